/*
 * Lists match recommendation rows from mList in front of the post rows that
 * MyCirclePlanRecyclerViewAdapter keeps in mValues, shifting positions between the two sources.
 * getItemViewType, getItemCount and onBindViewHolder must agree on one layout. With no posts, a
 * date header sits at position 0 and the match rows follow. With posts, position 0 is a match row
 * and each later position goes to the superclass one lower. Each match row's win, draw and lose
 * bars get layout weights from the spf or rqspf odds, chosen by type.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.fragments.CircleProRecommendRecyclerViewAdapter;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.LayoutCircleMatchRecommendBinding;
import com.app.vipc.databinding.LayoutNewPlanTitleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CircleMatchRecInfo}.
 */
public class CircleMatchRecAdapter extends MyCirclePlanRecyclerViewAdapter {

    private List<CircleMatchRecInfo> mList;
    public static final int CIRCLE_MATCH_REC = 1000;
    public static final int DATE_HEADER = 1001;

    // 0 = 标准 (spf), otherwise 让球 (rqspf)
    private int type;

    /**
     * Starts with an empty post list, so the list shows the date header followed by the match
     * rows.
     */
    public CircleMatchRecAdapter(List<CircleMatchRecInfo> items, int type) {
        super(new ArrayList<CircleBasePostItemInfo>());
        this.mList = items;
        this.type = type;
    }

    public CircleMatchRecAdapter(List<CircleBasePostItemInfo> post, List<CircleMatchRecInfo> rec, int type) {
        super(post);
        this.mList = rec;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case CIRCLE_MATCH_REC:
                LayoutCircleMatchRecommendBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_circle_match_recommend, parent, false);
                holder = new CircleMatchRecViewHolder(binding.getRoot(),binding);
                break;

            // The header text is fixed when the holder is created and comes from the first match
            // only: its match time cut to 10 characters and its display time cut to 3. Those
            // strings must be at least that long, or substring throws
            // StringIndexOutOfBoundsException. An empty mList shows the no-data text instead.
            case DATE_HEADER:

                LayoutNewPlanTitleBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.layout_new_plan_title, parent, false);

                binding1.setText(mList.isEmpty()? "暂时没有赛事数据": mList.get(0).getMatchTime().substring(0,10) +" " + mList.get(0).getDisplayTime().substring(0,3));

                binding1.executePendingBindings();
                holder = new CircleProRecommendRecyclerViewAdapter.NewPlanHeaderVH(binding1.getRoot());


                break;

            default:
                holder = super.onCreateViewHolder(parent,viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no posts, position 0 is the date header, so position 1 maps to mList index 0; with
        // posts, the match row is at position 0 and that position is used as is.
        if (holder instanceof CircleMatchRecViewHolder) {

            //处理空数据时当前数据位置
            if (mValues.isEmpty())
                position -= 1;

            final CircleMatchRecViewHolder recViewHolder = (CircleMatchRecViewHolder) holder;
            AQuery aq = new AQuery(holder.itemView);

            CircleMatchRecInfo.BetInfo betInfo = mList.get(position).getBetInfo();

            // A null betInfo, null odds, or a null win, draw or lose value each count as weight 0.
            CircleMatchRecInfo.Odds odds = betInfo == null ? null : type == 0 ? betInfo.getSpf() : betInfo.getRqspf();
            float winWeight = odds == null || odds.getWin() == null ? 0 : odds.getWin();
            float drawWeight = odds == null || odds.getDraw() == null ? 0 : odds.getDraw();
            float loseWeight = odds == null || odds.getLose() == null ? 0 : odds.getLose();

            View winPercent = aq.id(R.id.winPercent).getView();
            View drawPercent = aq.id(R.id.drawPercent).getView();
            View losePercent = aq.id(R.id.losePercent).getView();

            // no bets yet: split the bar evenly
            if (winWeight + drawWeight + loseWeight == 0) {
                winWeight = 1;
                drawWeight = 1;
                loseWeight = 1;
            }

            // Weights 6, 3 and 1 give the three bars a 6:3:1 share of the free space in their
            // LinearLayout; when all three were 0 they were reset to 1 each, giving equal thirds.
            setPercent(winPercent, winWeight);
            setPercent(drawPercent, drawWeight);
            setPercent(losePercent, loseWeight);

            recViewHolder.getBinding().setType(type);

            recViewHolder.getBinding().setInfo(mList.get(position));

            recViewHolder.getBinding().executePendingBindings();
        }else if (holder instanceof CircleProRecommendRecyclerViewAdapter.NewPlanHeaderVH){
            // the date header is filled in when it is created
        }else {
            // Skips the one slot in front of the posts, whether that slot is the date header or
            // the match row, so position 1 binds the superclass's item 0.
            position--;
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // With 3 posts and 1 match this gives 4 rows; with no posts and 2 matches it gives 3 rows,
        // the extra one being the date header.
        return mList.size() + mValues.size() + (mValues.isEmpty() ? 1: 0);
    }

    public static class CircleMatchRecViewHolder extends RecyclerView.ViewHolder {
        protected LayoutCircleMatchRecommendBinding binding;

        public CircleMatchRecViewHolder(View view, LayoutCircleMatchRecommendBinding binding) {
            super(view);
            this.binding = binding;
        }

        public LayoutCircleMatchRecommendBinding getBinding() {
            return binding;
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (mValues.isEmpty()) {
            if (position == 0)
                return DATE_HEADER;
            else
                return CIRCLE_MATCH_REC;
        }else {
            if (position == 0)
                return CIRCLE_MATCH_REC;
            else
                position--;
        }

      return super.getItemViewType(position);
    }

    public void setStateMarginTop(TextView view, boolean hasPayed) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (hasPayed) {
            lp.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_bf);
        } else {
            // -1 equals RelativeLayout.TRUE, the value for rules that take no anchor view; the
            // paid case instead aligns the view's baseline with R.id.tv_bf.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        }
        Log.i("dzj", "stared");
        view.setLayoutParams(lp);
    }

    /**
     * Sets a layout weight, not a percentage; the view must sit directly in a LinearLayout, or the
     * cast throws ClassCastException.
     */
    public void setPercent(View view, float percent) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.weight = percent;
        view.setLayoutParams(lp);
    }
}
