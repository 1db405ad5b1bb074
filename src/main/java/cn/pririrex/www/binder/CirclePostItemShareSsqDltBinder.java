/*
 * Binds a circle post that carries an ssq or dlt number plan, on top of the common post binding
 * done by the base binder's bindView. bindViewHolder inflates the plan section, then
 * initSsqAndDltPlan picks the ssq or dlt data by solution type, writes the issue title and draw
 * label, and calls executeNumberLayout for the jh, sh and dh groups in turn. executeNumberLayout
 * fills a group's FlowLayout children in order, red balls first and blue balls straight after, and
 * hides the slots it does not use. Views are passed around through the inherited viewHolder
 * fields, which each call overwrites, so those fields only describe the group bound last.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 双色球大乐透推荐解析
 */
public class CirclePostItemShareSsqDltBinder extends CircleBaseDataBinder {

    public CirclePostItemShareSsqDltBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // Inflated against the parent for layout params but not attached; the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_item_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        CirclePostItemInfo itemInfo = mData.get(position);
        // The plan section starts as a ViewStub; inflating it removes the stub from the hierarchy,
        // so on a recycled row the lookup no longer returns a ViewStub and inflation is skipped.
        View view = holder.itemView.findViewById(R.id.ShareSsqDltPlanLayout);
        if (view instanceof ViewStub) {
            ((ViewStub) view).inflate();
        }
        // Rebuilt on every bind so AQuery lookups resolve inside this row rather than a row bound
        // earlier.
        viewHolder.aq = new AQuery(holder.itemView);
        initSsqAndDltPlan(viewHolder.aq, itemInfo.getSolution(), holder.itemView);
        // The plan section is filled first, then the rest of the post is bound by the base binder.
        bindView(holder.itemView, itemInfo, position);
    }

    /**
     * 初始化双色球和大乐透方案数据
     */
    private void initSsqAndDltPlan(AQuery aq, CircleSolutionPostItemInfo solutionPlanInfo, View view) {

        // Status decides which switch branch runs below and whether win data is passed to the
        // number groups.
        String status = solutionPlanInfo.getStatus();
        ((AQuery) aq.id(R.id.matchCount)).visibility(View.GONE);
        CircleSolutionPostItemInfo.SsqAndDltInfo ssqAndDltInfo = null;
        // The solution type picks which SsqAndDltInfo feeds the title and all three number groups.
        if (solutionPlanInfo.getType().equals("ssq")) {
            ssqAndDltInfo = solutionPlanInfo.getSsq();
            // The title is the ssq string, the display issue and the cycle string joined with no
            // separator; an issue of "123" sits directly between the two resource strings.
            String displayType = aq.getContext().getString(R.string.ssq) + ssqAndDltInfo.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
            ((AQuery) aq.id(R.id.planType)).text(displayType);
        } else if (solutionPlanInfo.getType().equals("dlt")) {
            ssqAndDltInfo = solutionPlanInfo.getDlt();
            String displayType = aq.getContext().getString(R.string.dlt) + ssqAndDltInfo.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
            ((AQuery) aq.id(R.id.planType)).text(displayType);
        }

        // These lookups only find stubs on a row's first bind; once a group is inflated its stub
        // is gone, the lookup yields null, and executeNumberLayout finds the group by its
        // inflateLayoutId instead.
        ViewStub jianHaoView = (ViewStub) view.findViewById(R.id.JianHao);
        ViewStub shaHaoView = (ViewStub) view.findViewById(R.id.ShaHao);
        ViewStub danHaoView = (ViewStub) view.findViewById(R.id.DanHao);

        switch (status) {
            case "init":
            case "processing":
                ((AQuery) aq.id(R.id.matchCount).visibility(View.VISIBLE)).text("未开奖");
                // Before the draw both winBalls and results are null, so every ball takes its
                // background from CircleCommonMethod with no result data.
                executeNumberLayout(aq, view, ssqAndDltInfo.getJh(), jianHaoView, aq.getContext().getString(R.string.jianhao), R.drawable.ssq_tuijian, R.id.JianHaoLayout, null, null);
                executeNumberLayout(aq, view, ssqAndDltInfo.getSh(), shaHaoView, aq.getContext().getString(R.string.shahao), R.drawable.ssq_sha, R.id.ShaHaoLayout, null, null);
                executeNumberLayout(aq, view, ssqAndDltInfo.getDh(), danHaoView, aq.getContext().getString(R.string.danhao), R.drawable.ssq_dan, R.id.DanHaoLayout, null, null);
                break;
            case "bonus":
            case "done":
                ((AQuery) aq.id(R.id.matchCount).visibility(View.VISIBLE)).text("已开奖");
                //获取中奖号码

                CircleSolutionPostItemInfo.SsqAndDltInfo.Results jhBonus = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results shBonus = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results dhBonus = null;
                // Bonus can be missing after the draw; then all three winBalls stay null and each
                // group is coloured from getResult through CircleCommonMethod instead of
                // per-position hits.
                if (ssqAndDltInfo.getBonus() != null) {
                    jhBonus = ssqAndDltInfo.getBonus().getJh();
                    shBonus = ssqAndDltInfo.getBonus().getSh();
                    dhBonus = ssqAndDltInfo.getBonus().getDh();
                }
                // Each group gets its own bonus entry, while all three share the same draw result.
                executeNumberLayout(aq, view, ssqAndDltInfo.getJh(), jianHaoView, aq.getContext().getString(R.string.jianhao), R.drawable.ssq_tuijian, R.id.JianHaoLayout, jhBonus, ssqAndDltInfo.getResult());
                executeNumberLayout(aq, view, ssqAndDltInfo.getSh(), shaHaoView, aq.getContext().getString(R.string.shahao), R.drawable.ssq_sha, R.id.ShaHaoLayout, shBonus, ssqAndDltInfo.getResult());
                executeNumberLayout(aq, view, ssqAndDltInfo.getDh(), danHaoView, aq.getContext().getString(R.string.danhao), R.drawable.ssq_dan, R.id.DanHaoLayout, dhBonus, ssqAndDltInfo.getResult());
                break;
            default:
                break;
        }
    }

    /**
     * Fills one number group. Child m of the FlowLayout shows red number m when m < redCount and
     * blue number m - redCount for the next blueCount children; later children are hidden.
     * winBalls, when present, lists the positions of hit numbers for each colour; results goes to
     * CircleCommonMethod whenever that per-colour list is missing.
     */
    private void executeNumberLayout(AQuery aq, View view, CircleSolutionPostItemInfo.SsqAndDltInfo.Balls balls, ViewStub viewstub, String tagName, int tagResId, int inflateLayoutId, CircleSolutionPostItemInfo.SsqAndDltInfo.Results winBalls, CircleSolutionPostItemInfo.SsqAndDltInfo.Balls results) {
        if (balls != null) {
            String[] jhRed = balls.getRed();
            String[] jhBlue = balls.getBlue();
            // Null arrays count as zero, so a group with neither colour is treated as empty and
            // hidden.
            int redCount = 0;
            int blueCount = 0;

            if (jhRed != null) {
                redCount = jhRed.length;
            }
            if (jhBlue != null) {
                blueCount = jhBlue.length;
            }

            // Only a group with at least one number is shown; for example 5 red and 2 blue fill 7
            // children.
            if ((redCount + blueCount) > 0) {
                View layoutView = null;
                // On first use the stub is inflated; on a recycled row the layout inflated earlier
                // is found by id and shown again, because an earlier bind with no numbers may have
                // hidden it.
                if (viewstub instanceof ViewStub) {
                    layoutView = ((ViewStub) viewstub).inflate();
                } else {
                    layoutView = view.findViewById(inflateLayoutId);
                    layoutView.setVisibility(View.VISIBLE);
                }
                // The tag text and background mark which group this is, e.g. the jh group uses
                // R.string.jianhao with R.drawable.ssq_tuijian.
                viewHolder.tag = (TextView) layoutView.findViewById(R.id.typeTag);
                viewHolder.tag.setText(tagName);
                viewHolder.tag.setBackgroundResource(tagResId);
                viewHolder.flowLayout = (FlowLayout) layoutView.findViewById(R.id.numberLayout);
                // The loop runs over the layout's ball slots, not over the numbers, so the slot
                // count caps how many numbers appear.
                for (int m = 0; m < viewHolder.flowLayout.getChildCount(); m++) {
                    viewHolder.views = viewHolder.flowLayout.getChildAt(m);
                    if (m < redCount) {
                        // A slot may still be a stub on first use; later binds reuse the inflated
                        // TextView and show it again, since the surplus branch below may have
                        // hidden it on a previous bind.
                        if (viewHolder.views instanceof ViewStub) {
                            viewHolder.ball = (TextView) ((ViewStub) viewHolder.views).inflate();
                        } else {
                            viewHolder.ball = (TextView) viewHolder.views;
                            viewHolder.ball.setVisibility(View.VISIBLE);
                        }
                        if (winBalls != null) {
                            if (winBalls.getRed() != null) {
                                int[] winNums = winBalls.getRed();
                                // The loss background is set first so an empty winNums array still
                                // leaves the ball marked as a loss; the loop switches to the hit
                                // background on the first matching position and stops. Example:
                                // winNums {0, 2} with 3 reds marks children 0 and 2 as hits and
                                // child 1 as a loss.
                                viewHolder.ball.setBackgroundResource(R.drawable.red_ball_lose);
                                for (int position : winNums) {
                                    if (m == position) {
                                        viewHolder.ball.setBackgroundResource(R.drawable.circle_red_ball);
                                        break;
                                    } else {
                                        viewHolder.ball.setBackgroundResource(R.drawable.red_ball_lose);
                                    }
                                }
                            } else {
                                // Without per-position red data the colour comes from
                                // CircleCommonMethod.setRedBall using the draw result.
                                CircleCommonMethod.setRedBall(results, viewHolder.ball);
                            }
                        } else {
                            CircleCommonMethod.setRedBall(results, viewHolder.ball);
                        }
                        // Text is set after the background, from the red number at the same index
                        // as the child.
                        viewHolder.ball.setText(jhRed[m]);
                    } else if (m >= redCount && m < (redCount + blueCount)) {
                        if (viewHolder.views instanceof ViewStub) {
                            viewHolder.ball = (TextView) ((ViewStub) viewHolder.views).inflate();
                        } else {
                            viewHolder.ball = (TextView) viewHolder.views;
                            viewHolder.ball.setVisibility(View.VISIBLE);
                        }
                        if (winBalls != null) {
                            if (winBalls.getBlue() != null) {
                                int[] winNums = winBalls.getBlue();
                                viewHolder.ball.setBackgroundResource(R.drawable.blue_ball_lose);
                                for (int position : winNums) {
                                    // Blue win positions count from the first blue ball, so
                                    // redCount is added: with 5 reds, blue position 1 matches
                                    // child 6.
                                    if (m == position + redCount) {
                                        viewHolder.ball.setBackgroundResource(R.drawable.circle_blue_ball);
                                        break;
                                    } else {
                                        viewHolder.ball.setBackgroundResource(R.drawable.blue_ball_lose);
                                    }
                                }
                            } else {
                                CircleCommonMethod.setBlueBall(results, viewHolder.ball);
                            }
                        } else {
                            CircleCommonMethod.setBlueBall(results, viewHolder.ball);
                        }
                        // m - redCount turns the child index back into a blue array index, e.g.
                        // child 6 with 5 reds reads jhBlue[1].
                        viewHolder.ball.setText(jhBlue[m - redCount]);
                    } else {
                        // Surplus slots are hidden; a slot that is still a ViewStub is left alone,
                        // as an uninflated stub draws nothing.
                        if (!(viewHolder.views instanceof ViewStub)) {
                            viewHolder.views.setVisibility(View.GONE);
                        }
                    }
                }
                viewHolder.resultView = aq.id(R.id.lottery_result).getView();

            } else {
                // An empty group stays uninflated while it is still a stub; once inflated, its
                // layout is hidden so a recycled row does not show another post's numbers.
                if (!(viewstub instanceof ViewStub)) {
                    view.findViewById(inflateLayoutId).setVisibility(View.GONE);
                }
            }
        } else {
            // A null Balls object is handled the same way as a group with no numbers.
            if (!(viewstub instanceof ViewStub)) {
                view.findViewById(inflateLayoutId).setVisibility(View.GONE);
            }
        }
    }
}
