/*
 * Binds the single post on a post detail screen into a recycler row: text, tag icon, up to nine
 * images, comment count, a shared-article card and, when the post carries a plan, a plan section.
 * bindViewHolder is the entry point. It calls the inherited bindView, then dispatches on the
 * solution type to setJczq, setJclq, setSsqAndDlt or setFc3d. The two sports builders call
 * setJCBetInfo to fill the plan header, then winOrLoseDisplay for each picked cell. The lottery
 * builder calls executeSsqDltData once per number group. The code shares mData, mThumbnailsUrl,
 * mMinHeight and viewHolder with the parent, and once a post with a plan has been bound the binded
 * flag stops every later bind.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Detail-screen variant of the image binder: it inflates its own row layout, replaces the
 * navigation hook with an empty one and adds the plan sections below the post body.
 */
public class CirclePostDetailBinder extends CirclePostItemImagesBinder {

    /**
     * Screen whose sendComment receives taps on the comment-count button; kept for the binder's
     * whole lifetime.
     */
    private CirclePostDetailActivity activity;
    /**
     * Becomes true only after a post with a solution has been bound, and from then on every
     * bindViewHolder call returns at once. Without it, each rebind would append the match rows to
     * sharePlan again and try to inflate ViewStubs that are already gone. It belongs to the
     * binder, not to a position, so it covers every row this binder serves.
     */
    private boolean binded;
    /**
     * bindViewHolder later reads its item from mData at the bound position, so data must hold an
     * entry there.
     */
    public CirclePostDetailBinder(UltimateDifferentViewTypeAdapter dataBindAdapter,
                                  List<CirclePostItemInfo> data, CirclePostDetailActivity activity) {
        super(dataBindAdapter, data);
        this.activity = activity;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; passing
        // parent still lets the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_circle_post_detail, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * Left empty, so any call to this hook from the parent does nothing here and does not open
     * another detail screen from within the detail screen.
     */
    @Override
    protected void toPostDetailActivity(int position, AQuery aq) {
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        // The gate that makes the whole method a one-time bind; see binded.
        if (!binded) {
            final CirclePostItemInfo itemInfo = mData.get(position);
            // bindView fills the shared parts of the row and returns the AQuery used for every
            // lookup below.
            final AQuery aq = bindView(holder.itemView, itemInfo, position);
            ((AQuery) aq.id(R.id.Content)).text(itemInfo.getContent());
            // A null icon clears TagImage explicitly instead of leaving whatever image the view
            // already showed.
            if (itemInfo.getIcon() != null) {
                ((AQuery) aq.id(R.id.TagImage)).image(itemInfo.getIcon());
            } else {
                ((AQuery) aq.id(R.id.TagImage)).image((Bitmap) null);
            }
            if (itemInfo.getImages() != null) {
                // A post with exactly one image gets a capped thumbnail size and a centred,
                // unscaled image; rows 2 and 3 are hidden because they can hold nothing.
                if ((itemInfo.getImages2() != null) && (itemInfo.getImages2().length == 1)) {
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.Image1);

                    // Both sides are capped at three times mMinHeight independently. For example,
                    // with mMinHeight 100, a 400x200 image keeps h 200 and w becomes 300.
                    int h = itemInfo.getImages2()[0].getHeight();
                    int w = itemInfo.getImages2()[0].getWidth();
                    if (h > mMinHeight * 3) {
                        h = mMinHeight * 3;
                    }
                    if (w > mMinHeight * 3) {
                        w = mMinHeight * 3;
                    }
                    // The suffix bounds the width by default and switches to bounding the height
                    // when the capped width exceeds the capped height. In the 400x200 example w
                    // 300 > h 200, so the suffix ends with "x200". A 200x400 image with the same
                    // mMinHeight gives "200x". It is stored in the inherited mThumbnailsUrl, which
                    // Image4 to Image9 below append to their URLs.
                    mThumbnailsUrl = "?imageMogr2/thumbnail/" + w + "x";
                    if (w > h) {
                        mThumbnailsUrl = "?imageMogr2/thumbnail/x" + h;
                    }
                    // CENTER draws the image at its own size without scaling, which is why the
                    // size is limited through the URL instead.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);

                    ((AQuery) aq.id(R.id.ImagesLayout2)).visibility(View.GONE);
                    ((AQuery) aq.id(R.id.ImagesLayout3)).visibility(View.GONE);
                }

                bindImageView(itemInfo, aq);

                // Slots past the third are filled one by one: index 3 goes to Image4, and so on up
                // to index 8 in Image9. With five images, row 2 becomes visible and shows Image4
                // and Image5, while Image6 and row 3 are left as they were.
                int length = itemInfo.getImages().length;
                ((AQuery) aq.id(R.id.ImagesLayout)).visibility(View.VISIBLE);
                if (length > 3) {
                    ((AQuery) aq.id(R.id.ImagesLayout2)).visibility(View.VISIBLE);
                    ((AQuery) aq.id(R.id.Image4)).image(itemInfo.getImages()[3] + mThumbnailsUrl);
                    // setImageHandler receives the 1-based slot number, so Image4 shows images[3]
                    // and passes 4.
                    setImageHandler(aq, R.id.Image4, itemInfo, 4);
                }
                if (length > 4) {
                    ((AQuery) aq.id(R.id.Image5)).image(itemInfo.getImages()[4] + mThumbnailsUrl);
                    setImageHandler(aq, R.id.Image5, itemInfo, 5);
                }
                if (length > 5) {
                    ((AQuery) aq.id(R.id.Image6)).image(itemInfo.getImages()[5] + mThumbnailsUrl);
                    setImageHandler(aq, R.id.Image6, itemInfo, 6);
                }
                // Row 3 is made visible only once a seventh image exists, just as row 2 needs a
                // fourth.
                if (length > 6) {
                    ((AQuery) aq.id(R.id.ImagesLayout3)).visibility(View.VISIBLE);
                    ((AQuery) aq.id(R.id.Image7)).image(itemInfo.getImages()[6] + mThumbnailsUrl);
                    setImageHandler(aq, R.id.Image7, itemInfo, 7);
                }
                if (length > 7) {
                    ((AQuery) aq.id(R.id.Image8)).image(itemInfo.getImages()[7] + mThumbnailsUrl);
                    setImageHandler(aq, R.id.Image8, itemInfo, 8);
                }
                if (length > 8) {
                    ((AQuery) aq.id(R.id.Image9)).image(itemInfo.getImages()[8] + mThumbnailsUrl);
                    setImageHandler(aq, R.id.Image9, itemInfo, 9);
                }
            }
            ((AQuery) aq.id(R.id.CommentCountButton).text("" + itemInfo.getCommentCount())).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the comment count asks the screen to start a comment with no view
                    // argument.
                    activity.sendComment(null);
                }
            });

            CircleCommonMethod.executeSupport(itemInfo, aq);

            // A shared article shows its card. tvPlayCode is made visible but only 1 pixel tall,
            // and the content text is set again before the title and introduction.
            if (itemInfo.getArticle() != null) {
                ((AQuery) aq.id(R.id.ShareArticle)).visibility(View.VISIBLE);
                ((AQuery)aq.id(R.id.tvPlayCode).visibility(View.VISIBLE)).height(1);
                ((AQuery) aq.id(R.id.Content)).text(itemInfo.getContent());
                ((AQuery) aq.id(R.id.Title)).text(itemInfo.getArticle().getTitle());
                ((AQuery) aq.id(R.id.Description)).text(itemInfo.getArticle().getIntroduction());
                ((AQuery) aq.id(R.id.ShareArticleRoot)).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The article id is the only extra the web view screen gets, under the key
                        // "webview_params"; the id is read at tap time, not at bind time.
                        Intent intent = new Intent(v.getContext(), ArticleWebviewActivity.class);
                        intent.putExtra("webview_params", itemInfo.getArticle().get_id());
                        v.getContext().startActivity(intent);
                    }
                });
            } else {
                ((AQuery) aq.id(R.id.ShareArticle)).visibility(View.GONE);
            }

            ((AQuery) aq.id(R.id.circleType)).text(CircleCommonMethod.getCircleName(itemInfo.getTypeId(), aq.getContext()));

            // Everything from here on, including setting binded, happens only for posts with a
            // solution, so a post without one is bound again on each call.
            if (itemInfo.getSolution() != null) {
                // The status, the ".00" format and the context are computed once and shared by
                // whichever plan builder the switch picks.
                final String status = itemInfo.getSolution().getStatus();
                final DecimalFormat decimalFormat = new DecimalFormat(".00");
                final Context context = aq.getContext();
                // Switching on a String requires getType to be non-null, or Java throws
                // NullPointerException. An unrecognised type adds no plan section but still wires
                // the avatar and name clicks below.
                switch (itemInfo.getSolution().getType()) {
                    case "football":
                        setJczq(itemInfo, aq, status, decimalFormat, context);
                        break;
                    case "jclq":
                        setJclq(itemInfo, aq, status, decimalFormat, context);
                        break;
                    case "ssq":
                    case "dlt":
                        setSsqAndDlt(holder, itemInfo, aq, status);
                        break;
                    case "pl3":
                        // pl3 and fc3d share one builder and differ only in the data object and
                        // the display name passed in.
                        setFc3d(holder, itemInfo.getSolution().getPl3(), aq, status, "排列三");
                        break;
                    case "fc3d":
                        setFc3d(holder, itemInfo.getSolution().getFc3d(), aq, status, "福彩3D");
                        break;
                    default:
                        break;
                }

                // One listener instance serves both the avatar and the nickname, and it reads the
                // item and context when tapped.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CircleCommonMethod.startHomePageActivity(itemInfo, aq.getContext());
                    }
                };

                ((AQuery) aq.id(R.id.HeadPortrait)).clicked(onClickListener);
                ((AQuery) aq.id(R.id.NickName)).clicked(onClickListener);

                // Clears the row-level click listener, so only the child views that have their own
                // listeners react to taps.
                holder.itemView.setOnClickListener(null);
                binded = true;
            }
        }
    }

    /**
     * Builds one football row per match in sharePlan. setJCBetInfo fills the header first; a true
     * result means the solution has no football data, and no rows are built.
     */
    private void setJczq(final CirclePostItemInfo itemInfo, final AQuery aq, String status,
                         DecimalFormat decimalFormat, final Context context) {
        boolean flag = setJCBetInfo(itemInfo.getSolution().getFootball(), aq, status, decimalFormat, R.string.soccer);
        if (!flag)
            for (int i = 0; i < itemInfo.getSolution().getFootball().getIssues().length; i++) {
                CircleSolutionPostItemInfo.Sport.Issues issues = itemInfo.getSolution().getFootball().getIssues()[i];
                // The match label is the last three characters of the issue number, then league
                // and time on separate lines. For example, issue 4001 gives "001". The issue
                // string needs at least three characters, or substring throws.
                String macthInfoText = "" + issues.getIssue();
                macthInfoText = macthInfoText.substring(macthInfoText.length() - 3);
                macthInfoText += "\n" + issues.getLeague();
                macthInfoText += "\n" + issues.getDisplayMatchTime();
                // Inflating with a null root means the row gets its layout parameters from addView
                // below, not from the item layout's root.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_jczq_bet_display, null);
                AQuery planAquery = new AQuery(view);
                ((AQuery) planAquery.id(R.id.matchInfo)).text(macthInfoText);
                ((AQuery) planAquery.id(R.id.host)).text(CircleCommonMethod.generateSoccerConcedeString(context, issues.getHomeTeam(), issues.getConcede(), true));
                ((AQuery) planAquery.id(R.id.away)).text(issues.getGuestTeam());


                ((AQuery) planAquery.id(R.id.win)).text(CircleCommonMethod.generateSpannableString("胜" + issues.getSpfOdds()[0], context, false, 1));
                ((AQuery) planAquery.id(R.id.draw)).text(CircleCommonMethod.generateSpannableString("平" + issues.getSpfOdds()[1], context, false, 1));
                ((AQuery) planAquery.id(R.id.lose)).text(CircleCommonMethod.generateSpannableString("负" + issues.getSpfOdds()[2], context, false, 1));

                ((AQuery) planAquery.id(R.id.JCWin)).text(CircleCommonMethod.generateSpannableString("胜" + issues.getRqspfOdds()[0], context, false, 1));
                ((AQuery) planAquery.id(R.id.JCDraw)).text(CircleCommonMethod.generateSpannableString("平" + issues.getRqspfOdds()[1], context, false, 1));
                ((AQuery) planAquery.id(R.id.JCLose)).text(CircleCommonMethod.generateSpannableString("负" + issues.getRqspfOdds()[2], context, false, 1));

                // resIds and odds are parallel arrays: each odds value belongs to the cell at the
                // same index, in win, lose, handicap win, handicap lose, draw, handicap draw
                // order.
                int[] resIds = {R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose, R.id.draw, R.id.JCDraw};
                double[] odds = {issues.getSpfOdds()[0], issues.getSpfOdds()[2], issues.getRqspfOdds()[0], issues.getRqspfOdds()[2], issues.getSpfOdds()[1], issues.getRqspfOdds()[1]};

                CircleCommonMethod.setSelectionBackgroundColor(planAquery, resIds, odds);

                String[] spf, rqspf;
                spf = issues.getSpf();
                rqspf = issues.getRqspf();


                // Pick codes map "3" to win, "1" to draw and "0" to lose. Any other code is
                // skipped, and a null array means no picks of that kind.
                if (spf != null) {
                    for (int j = 0; j < spf.length; j++) {
                        switch (spf[j]) {
                            case "3":
                                // winOrLoseDisplay runs first so it can set the cell's background
                                // for the current status; the text is then rewritten with the
                                // picked flag set to true.
                                winOrLoseDisplay(status, planAquery, R.id.win, issues, false);
                                ((AQuery) planAquery.id(R.id.win)).text(CircleCommonMethod.generateSpannableString( "胜" + issues.getSpfOdds()[0], aq.getContext(), true, 1));
                                break;
                            case "1":
                                winOrLoseDisplay(status, planAquery, R.id.draw, issues, false);
                                ((AQuery) planAquery.id(R.id.draw)).text(CircleCommonMethod.generateSpannableString( "平" + issues.getSpfOdds()[1], aq.getContext(), true, 1));
                                break;
                            case "0":
                                winOrLoseDisplay(status, planAquery, R.id.lose, issues, false);
                                ((AQuery) planAquery.id(R.id.lose)).text(CircleCommonMethod.generateSpannableString( "负" + issues.getSpfOdds()[2], aq.getContext(), true, 1));
                                break;
                        }
                    }
                }
                // Handicap picks use the same codes but mark the JC cells and take their odds from
                // getRqspfOdds.
                if (rqspf != null) {
                    for (int z = 0; z < rqspf.length; z++) {
                        switch (rqspf[z]) {
                            case "3":
                                winOrLoseDisplay(status, planAquery, R.id.JCWin, issues, false);
                                ((AQuery) planAquery.id(R.id.JCWin)).text(CircleCommonMethod.generateSpannableString("胜" + issues.getRqspfOdds()[0], aq.getContext(), true, 1));
                                break;
                            case "1":
                                winOrLoseDisplay(status, planAquery, R.id.JCDraw, issues, false);
                                ((AQuery) planAquery.id(R.id.JCDraw)).text(CircleCommonMethod.generateSpannableString("平" + issues.getRqspfOdds()[1], aq.getContext(), true, 1));
                                break;
                            case "0":
                                winOrLoseDisplay(status, planAquery, R.id.JCLose, issues, false);
                                ((AQuery) planAquery.id(R.id.JCLose)).text(CircleCommonMethod.generateSpannableString("负" + issues.getRqspfOdds()[2], aq.getContext(), true, 1));
                                break;
                        }
                    }
                }
                // Each finished row gets a framed background and is appended to sharePlan, so rows
                // appear in the order of getIssues.
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_box_frame));
                ((LinearLayout) aq.id(R.id.sharePlan).getView()).addView(view);
            }
    }

    /**
     * generate JCLQ layout list.
     *
     * @param itemInfo
     * @param aq
     * @param status
     * @param decimalFormat
     * @param context
     */
    private void setJclq(final CirclePostItemInfo itemInfo, final AQuery aq, String status
            , DecimalFormat decimalFormat, final Context context) {
        // Same flow as setJczq for basketball: the header comes from setJCBetInfo, a true result
        // skips all rows, and one row is added per issue.
        boolean flag = setJCBetInfo(itemInfo.getSolution().getJclq(), aq, status, decimalFormat, R.string.basketball);
        if (!flag)
            for (int i = 0; i < itemInfo.getSolution().getJclq().getIssues().length; i++) {
                CircleSolutionPostItemInfo.Sport.Issues issues = itemInfo.getSolution().getJclq().getIssues()[i];
                String macthInfoText = "" + issues.getIssue();
                macthInfoText = macthInfoText.substring(macthInfoText.length() - 3);
                macthInfoText += "\n" + issues.getLeague();
                macthInfoText += "\n" + issues.getDisplayMatchTime();
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_jclq_bet_display, null);
                AQuery planAquery = new AQuery(view);
                ((AQuery) planAquery.id(R.id.matchInfo)).text(macthInfoText);
                ((AQuery) planAquery.id(R.id.host)).text(CircleCommonMethod.generateSoccerConcedeString(context, issues.getHomeTeam(), issues.getConcede(), false));
                ((AQuery) planAquery.id(R.id.away)).text(issues.getGuestTeam());


                ((AQuery) planAquery.id(R.id.win)).text(CircleCommonMethod.generateSpannableString("主胜" + issues.getSfOdds()[1], context, false, 2));
                ((AQuery) planAquery.id(R.id.lose)).text(CircleCommonMethod.generateSpannableString("主负" + issues.getSfOdds()[0], context, false, 2));
                ((AQuery) planAquery.id(R.id.JCWin)).text(CircleCommonMethod.generateSpannableString("主胜" + issues.getRfsfOdds()[1], context, false, 2));
                ((AQuery) planAquery.id(R.id.JCLose)).text(CircleCommonMethod.generateSpannableString("主负" + issues.getRfsfOdds()[0], context, false, 2));
                ((AQuery) planAquery.id(R.id.dxfLarge).text(CircleCommonMethod.generateSpannableString("大分 " + issues.getDxfBase() + "\n" + issues.getDxfOdds()[0], planAquery.getContext(), false, issues.getDxfBase().length() + 3))).background(R.color.ListViewBg);
                ((AQuery) planAquery.id(R.id.dxfSmall).text(CircleCommonMethod.generateSpannableString("小分 " + issues.getDxfBase() + "\n" + issues.getDxfOdds()[1], planAquery.getContext(), false, issues.getDxfBase().length() + 3))).background(R.color.ListViewBg);
                // As in the football rows, resIds and odds pair by index; the last two entries are
                // the over and under cells, fed by getDxfOdds 0 and 1.
                int[] resIds = {R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose, R.id.dxfLarge, R.id.dxfSmall};
                double[] odds = {issues.getSfOdds()[1], issues.getSfOdds()[0], issues.getRfsfOdds()[1], issues.getRfsfOdds()[0], issues.getDxfOdds()[0], issues.getDxfOdds()[1]};

                CircleCommonMethod.setSelectionBackgroundColor(planAquery, resIds, odds);

                String[] spf, rqspf, dxf = null;
                spf = issues.getSf();
                rqspf = issues.getRfsf();
                dxf = issues.getDxf();

                // Basketball codes are "1" for a home win and "2" for a home loss, unlike the
                // football codes "3" and "0".
                if (spf != null) {
                    for (int j = 0; j < spf.length; j++) {
                        switch (spf[j]) {
                            case "1":
                                winOrLoseDisplay(status, planAquery, R.id.win, issues, true);
                                ((AQuery) planAquery.id(R.id.win)).text(CircleCommonMethod.generateSpannableString("主胜" + issues.getSfOdds()[1], planAquery.getContext(), true, 2));
                                break;
                            case "2":
                                winOrLoseDisplay(status, planAquery, R.id.lose, issues, true);
                                ((AQuery) planAquery.id(R.id.lose)).text(CircleCommonMethod.generateSpannableString("主负" + issues.getSfOdds()[0], planAquery.getContext(), true, 2));
                                break;
                        }
                    }
                }
                if (rqspf != null) {
                    for (int z = 0; z < rqspf.length; z++) {
                        switch (rqspf[z]) {
                            case "1":
                                winOrLoseDisplay(status, planAquery, R.id.JCWin, issues, true);
                                ((AQuery) planAquery.id(R.id.JCWin)).text(CircleCommonMethod.generateSpannableString("主胜" + issues.getRfsfOdds()[1], planAquery.getContext(), true, 2));
                                break;
                            case "2":
                                winOrLoseDisplay(status, planAquery, R.id.JCLose, issues, true);
                                ((AQuery) planAquery.id(R.id.JCLose)).text(CircleCommonMethod.generateSpannableString("主负" + issues.getRfsfOdds()[0], planAquery.getContext(), true, 2));
                                break;
                        }
                    }
                }
                // Over/under picks use "1" for the large side and "2" for the small side; an empty
                // array is skipped just like a null one.
                if (dxf != null && dxf.length > 0) {
                    for (String seleted : dxf) {
                        switch (seleted) {
                            case "1":
                                winOrLoseDisplay(status, planAquery, R.id.dxfLarge, issues, true);
                                ((AQuery) planAquery.id(R.id.dxfLarge)).text(CircleCommonMethod.generateSpannableString("大分 " + issues.getDxfBase() + "\n" + issues.getDxfOdds()[0], planAquery.getContext(), true, 0));
                                break;
                            case "2":
                                winOrLoseDisplay(status, planAquery, R.id.dxfSmall, issues, true);
                                ((AQuery) planAquery.id(R.id.dxfSmall)).text(CircleCommonMethod.generateSpannableString("小分 " + issues.getDxfBase() + "\n" + issues.getDxfOdds()[1], planAquery.getContext(), true, 0));
                                break;
                        }
                    }
                }
                // Rows are framed and appended to sharePlan exactly as the football rows are.
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_box_frame));
                ((LinearLayout) aq.id(R.id.sharePlan).getView()).addView(view);
            }
    }

    /**
     * set Fc3d
     * @param holder
     * @param info
     * @param aq
     * @param status
     * @param Name
     */
    private void setFc3d(final UltimateRecyclerviewViewHolder holder, final FC3DInfo info, final AQuery aq, String status, String Name) {
        // The plan area starts as a ViewStub. The first call inflates it; a later call may find
        // the inflated layout under the same id and reuse it.
        View Fc3dViewStub;
        View Fc3dView;
        View view = holder.itemView.findViewById(R.id.Share3DPlan);
        if (view instanceof ViewStub) {
            Fc3dViewStub = ((ViewStub) holder.itemView
                    .findViewById(R.id.Share3DPlan))
                    .inflate();
            Fc3dView = Fc3dViewStub;
        } else {
            Fc3dView = view;
        }
    }

    /**
     * set SSQ or DLT layout list.
     *
     * @param holder
     * @param itemInfo
     * @param aq
     * @param status
     */
    private void setSsqAndDlt(final UltimateRecyclerviewViewHolder holder, final CirclePostItemInfo itemInfo, final AQuery aq, String status) {
        View SsqDltViewStub;
        View SsqDltView;
        // Resolves the shared plan area the same way setFc3d does: it inflates the ViewStub on
        // first use and otherwise reuses the view found under that id.
        View view = holder.itemView.findViewById(R.id.ShareSsqDltPlan);
        if (view instanceof ViewStub) {
            SsqDltViewStub = ((ViewStub) holder.itemView
                    .findViewById(R.id.ShareSsqDltPlan))
                    .inflate();
            SsqDltView = SsqDltViewStub;
        } else {
            SsqDltView = view;
        }
        // Both header text views are looked up inside the SsqDltTitle block, so the layout must
        // nest matchCount and planType there.
        TextView planStatus = (TextView) SsqDltView.findViewById(R.id.SsqDltTitle).findViewById(R.id.matchCount);
        TextView planType = (TextView) SsqDltView.findViewById(R.id.SsqDltTitle).findViewById(R.id.planType);


        // The data object and the title prefix both come from the solution type. Only "ssq" and
        // "dlt" are handled, which are the two types bindViewHolder sends here.
        CircleSolutionPostItemInfo.SsqAndDltInfo ssqAndDltInfo = null;
        String issue = "";
        if (itemInfo.getSolution().getType().equals("ssq")) {
            ssqAndDltInfo = itemInfo.getSolution().getSsq();
            issue = aq.getContext().getString(R.string.ssq) + ssqAndDltInfo.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
        } else if (itemInfo.getSolution().getType().equals("dlt")) {
            ssqAndDltInfo = itemInfo.getSolution().getDlt();
            issue = aq.getContext().getString(R.string.dlt) + ssqAndDltInfo.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
        }
        planType.setText(issue);
        // Unlike setJCBetInfo, status is not mapped from null here, so it must be non-null.
        // Statuses other than the four listed set only the title and draw no number groups.
        switch (status) {
            case "init":
            case "processing":
                planStatus.setText("未开奖");
                // Before the draw, each present group (recommended, excluded, fixed) is drawn with
                // no win data and no draw result.
                if (ssqAndDltInfo.getJh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getJh(), R.id.JianHao, R.drawable.ssq_tuijian, aq.getContext().getString(R.string.jianhao), aq, null, null);
                }
                if (ssqAndDltInfo.getSh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getSh(), R.id.ShaHao, R.drawable.ssq_sha, aq.getContext().getString(R.string.shahao), aq, null, null);
                }
                if (ssqAndDltInfo.getDh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getDh(), R.id.DanHao, R.drawable.ssq_dan, aq.getContext().getString(R.string.danhao), aq, null, null);
                }
                break;
            case "bonus":
            case "done":
                planStatus.setText("已开奖");
                // Win lists stay null when getBonus is null. executeSsqDltData then colours the
                // balls from the draw result alone.
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results jhBonus = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results shBonus = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results dhBonus = null;
                if (ssqAndDltInfo.getBonus() != null) {
                    jhBonus = ssqAndDltInfo.getBonus().getJh();
                    shBonus = ssqAndDltInfo.getBonus().getSh();
                    dhBonus = ssqAndDltInfo.getBonus().getDh();
                }
                if (ssqAndDltInfo.getJh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getJh(), R.id.JianHao, R.drawable.ssq_tuijian, aq.getContext().getString(R.string.jianhao), aq, jhBonus, ssqAndDltInfo.getResult());
                }
                if (ssqAndDltInfo.getSh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getSh(), R.id.ShaHao, R.drawable.ssq_sha, aq.getContext().getString(R.string.shahao), aq, shBonus, ssqAndDltInfo.getResult());
                }
                if (ssqAndDltInfo.getDh() != null) {
                    executeSsqDltData(ssqAndDltInfo.getDh(), R.id.DanHao, R.drawable.ssq_dan, aq.getContext().getString(R.string.danhao), aq, dhBonus, ssqAndDltInfo.getResult());
                }
                break;
        }

    }

    /**
     * 设置JC主客队信息
     * @param itemInfo
     * @param aq
     * @param status
     * @param decimalFormat
     * @param planType
     * @return true,if no information, else, false.
     */

    private boolean setJCBetInfo(CircleSolutionPostItemInfo.Sport itemInfo, AQuery aq, String status, DecimalFormat decimalFormat, int planType) {
        // Fills the shared plan header (type label, match count and prize line) for a football or
        // basketball plan. It returns true only when itemInfo is null, which tells the caller to
        // build no rows.
        boolean flag;

        if (itemInfo == null)
            flag = true;
        else {
            ((AQuery) aq.id(R.id.planType)).text(planType);
            ((AQuery) aq.id(R.id.sharePlan)).visibility(View.VISIBLE);
            ((AQuery) aq.id(R.id.tvPlayCode)).visibility(View.VISIBLE);
            String matchCountText = "";
            // Several matches show the count plus the matchCount string, for example 3 plus that
            // text; one match shows "单关".
            if (itemInfo.getIssues().length > 1) {
                matchCountText = itemInfo.getIssues().length + aq.getContext().getString(R.string.matchCount);
            } else {
                matchCountText = "单关";
            }
            // A null status is treated as "" and falls into the default branch, like "init".
            switch (status == null ? "" : status) {
                case "bonus": {
                    // The shown prize is the bonus times 2.0, formatted with two decimals: a bonus
                    // of 3.5 shows "7.00".
                    double money = itemInfo.getBonus() * 2.0;
                    ((AQuery) aq.id(R.id.tvPlayCode)).text("中奖金额  " + decimalFormat.format(money));
                    ((AQuery) aq.id(R.id.matchCount)).text(matchCountText + "(中奖)");
                }
                break;
                case "done":
                    ((AQuery) aq.id(R.id.matchCount)).text(matchCountText + "(未中奖)");
                    ((AQuery) aq.id(R.id.tvPlayCode)).text("未中奖");
                    break;

                case "init":
                default: {
                    // While the plan is undecided, the header shows how many matches have
                    // finished, or "未开奖" when none have.
                    int finishGames = itemInfo.getDoneCount();
                    if (finishGames > 0) {
                        ((AQuery) aq.id(R.id.matchCount)).text(matchCountText + "(已开" + finishGames + "场)");
                    } else {
                        ((AQuery) aq.id(R.id.matchCount)).text(matchCountText + "(未开奖)");
                    }

                    double topMoney = itemInfo.getTopOdds() * 2.0;
                    double bottomMoney = itemInfo.getBottomOdds() * 2.0;
                    String playCode = itemInfo.getPlayCode();
                    // "1&1" is shown as "单关". Any other code has each "&" replaced by "串", so
                    // "3&1" becomes "3串1". getPlayCode must be non-null on this path, or replace
                    // throws.
                    if ("1&1".equals(playCode)) {
                        playCode = "单关";
                    } else {
                        playCode = playCode.replace("&", "串");
                    }
                    // The forecast is doubled like the bonus. Equal bounds show one value;
                    // otherwise the format is bottom-top, for example odds 1.8 and 2.5 give
                    // "3.60-5.00".
                    if (topMoney == bottomMoney) {
                        playCode += " 预测奖金" + decimalFormat.format(bottomMoney);
                    } else {
                        playCode += " 预测奖金" + decimalFormat.format(bottomMoney);
                        playCode += "-" + decimalFormat.format(topMoney);
                    }
                    ((AQuery) aq.id(R.id.tvPlayCode)).text(playCode);
                }
                break;
            }
            flag = false;
        }
        return flag;
    }

    /**
     * 根据不同彩种设置,不同的球(已开奖,红球或蓝球)
     *
     *
     * @param data           (当前彩种的结构)
     * @param viewStubId     (ViewStub.id, shaHao,jianHao,danHao)
     * @param tagResId       (标签图片资源id)
     * @param TagName        (标签名称, shaHao,jianHao,danHao)
     * @param aQuery         (当前的控件对象)
     * @param winBalls       (中奖信息, null if not drawn yet)
     * @param results        (开奖信息, null if not drawn yet)
     */
    protected void executeSsqDltData(CircleSolutionPostItemInfo.SsqAndDltInfo.Balls data, int viewStubId, int tagResId,
                                     String TagName, AQuery aQuery, CircleSolutionPostItemInfo.SsqAndDltInfo.Results winBalls,
                                     CircleSolutionPostItemInfo.SsqAndDltInfo.Balls results) {
        // Draws one number group (recommended, excluded or fixed) into the FlowLayout inside the
        // stub with id viewStubId. Red numbers fill the first slots and blue numbers the ones
        // after them. A group with both arrays null, or both empty, leaves the stub untouched.
        if ((data.getRed() != null) || (data.getBlue() != null)) {
            int redCount = 0, blueCount = 0;
            if (data.getBlue() != null) {
                blueCount = data.getBlue().length;
            }
            if (data.getRed() != null) {
                redCount = data.getRed().length;
            }
            if (redCount + blueCount > 0) {
                // A ViewStub can be inflated only once, so each group id is filled a single time
                // per row; the binded flag in bindViewHolder keeps later binds from reaching here.
                ViewStub TagViewStub = (ViewStub) aQuery.id(viewStubId).getView();
                View TagView = TagViewStub.inflate();
                TextView shahaoTag = (TextView) TagView.findViewById(R.id.typeTag);
                shahaoTag.setText(TagName);
                shahaoTag.setBackgroundDrawable(aQuery.getContext().getResources().getDrawable(tagResId));
                FlowLayout flowLayout = (FlowLayout) TagView.findViewById(R.id.numberLayout);
                // The inherited viewHolder serves as scratch storage for the current slot. Its
                // views and ball fields are overwritten on every pass, so they hold the last slot
                // when the loop ends.
                for (int m = 0; m < redCount + blueCount; m++) {
                    viewHolder.views = flowLayout.getChildAt(m);
                    // Slot m below redCount shows data.getRed()[m]. A slot that is still a stub is
                    // inflated, while an already inflated one is reused and made visible again.
                    if (m < redCount) {
                        if (viewHolder.views instanceof ViewStub) {
                            viewHolder.ball = (TextView) ((ViewStub) viewHolder.views).inflate();
                        } else {
                            viewHolder.ball = (TextView) viewHolder.views;
                            viewHolder.ball.setVisibility(View.VISIBLE);
                        }
                        if (winBalls != null) {
                            if (winBalls.getRed() != null) {
                                // A red slot keeps the winning background only if its index
                                // appears in the win list. Otherwise it keeps the losing one.
                                viewHolder.ball.setBackgroundResource(R.drawable.red_ball_lose);
                                for (int position : winBalls.getRed()) {
                                    if (m == position) {
                                        viewHolder.ball.setBackgroundResource(R.drawable.circle_red_ball);
                                        break;
                                    } else {
                                        viewHolder.ball.setBackgroundResource(R.drawable.red_ball_lose);
                                    }
                                }
                            } else {
                                CircleCommonMethod.setRedBall(results, viewHolder.ball);
                            }
                        } else {
                            CircleCommonMethod.setRedBall(results, viewHolder.ball);
                        }
                        viewHolder.ball.setText(data.getRed()[m]);
                    } else if ((redCount <= m) && (m < blueCount + redCount)) {
                        if (viewHolder.views instanceof ViewStub) {
                            viewHolder.ball = (TextView) ((ViewStub) viewHolder.views).inflate();
                        } else {
                            viewHolder.ball = (TextView) viewHolder.views;
                            viewHolder.ball.setVisibility(View.VISIBLE);
                        }
                        if (winBalls != null) {
                            if (winBalls.getBlue() != null) {
                                // Blue win positions count from the first blue ball, so they are
                                // shifted by redCount. With 6 red and 1 blue and a blue win list
                                // of [0], slot 6 gets circle_blue_ball.
                                viewHolder.ball.setBackgroundResource(R.drawable.blue_ball_lose);
                                for (int position : winBalls.getBlue()) {
                                    if (m == position + redCount) {
                                        viewHolder.ball.setBackgroundResource(R.drawable.circle_blue_ball);
                                        break;
                                    } else {
                                        viewHolder.ball.setBackgroundResource(R.drawable.blue_ball_lose);
                                    }
                                }
                            } else {
                                // With no blue win list, or no win data at all, the colour is left
                                // to setBlueBall with the draw result, which is null before the
                                // draw.
                                CircleCommonMethod.setBlueBall(results, viewHolder.ball);
                            }
                        } else {
                            CircleCommonMethod.setBlueBall(results, viewHolder.ball);
                        }
                        viewHolder.ball.setText(data.getBlue()[m - redCount]);
                    } else if (!(viewHolder.views instanceof ViewStub)) {
                        viewHolder.views.setVisibility(View.GONE);
                    }
                }
                // Only the lottery_result view is stored after the loop; no other part of the
                // result area is set here.
                viewHolder.resultView = (View) aQuery.id(R.id.lottery_result).getView();
            }
        }
    }

    /**
     *  1. change the color of Win, Lose, draw area.
     *  2. set the result to Vs field.
     *  3. if there is no result yet, set the selected area to RED.
     *  4. if the result did not win, set the area to GREY.
     * @param status
     * @param aQuery
     * @param resId
     * @param issues
     * @param isBasketball
     */
    public void winOrLoseDisplay(String status, AQuery aQuery, int resId, CircleSolutionPostItemInfo.Sport.Issues issues, boolean isBasketball) {
        // Marks one pick cell and the score field of a match row according to the plan status.
        // Football compares against "3"/"0" and uses goals; basketball compares against "1"/"2"
        // and uses scores. Draw and over/under cells always compare against "1" or "2".
        String winValue = "3", loseValue = "0";
        String homeResult = "" + issues.getHomeGoal(), guestResult = "" + issues.getGuestGoal();
        if (isBasketball) {
            winValue = "1";
            loseValue = "2";
            homeResult = "" + issues.getHomeScore();
            guestResult = "" + issues.getGuestScore();
        }
        // A null status is treated as "" and falls through to the initial display.
        switch (status == null ? "" : status) {
            case "processing":
            case "bonus":
            case "done": {
                // With result data present, the score replaces "VS" in red. Without it, "VS" stays
                // grey and the picked cell is filled red, meaning picked but not settled.
                if (issues.getBonus() != null) {
                    // Basketball shows the guest score first, football the home score first.
                    if (isBasketball) {
                        ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2))).text(guestResult + " : " + homeResult);
                    } else {
                        ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2))).text(homeResult + " : " + guestResult);
                    }
                    // Only a match with bonus results gets per-cell comparison; otherwise the
                    // picked cell is greyed.
                    if (issues.getBonus().isBonus()) {
                        String result = issues.getBonus().getSpfResult();
                        String rqResult = issues.getBonus().getRqspfResult();
                        String dxfDesult = null;
                        if (isBasketball) {
                            result = issues.getBonus().getSfResult();
                            rqResult = issues.getBonus().getRfsfResult();
                            dxfDesult = issues.getBonus().getDxfResult();
                        }

                        // Each cell is compared with the result of its own market. For example, a
                        // football JCWin cell checks getRqspfResult against "3", and a basketball
                        // JCWin cell checks getRfsfResult against "1".
                        switch (resId) {
                            case R.id.win:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, winValue);
                                break;
                            case R.id.lose:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, loseValue);
                                break;
                            case R.id.draw:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, "1");
                                break;

                            case R.id.JCWin:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, rqResult, winValue);
                                break;
                            case R.id.JCDraw:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, rqResult, "1");
                                break;
                            case R.id.JCLose:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, rqResult, loseValue);
                                break;
                            case R.id.dxfLarge:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, dxfDesult, "1");
                                break;

                            case R.id.dxfSmall:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, dxfDesult, "2");
                                break;
                            // An id not listed here is greyed instead of being compared.
                            default:
                                ((AQuery) aQuery.id(resId)).backgroundColor(aQuery.getContext().getResources().getColor(R.color.GreyBg));
                                break;
                        }
                    } else {
                        ((AQuery) aQuery.id(resId)).backgroundColor(aQuery.getContext().getResources().getColor(R.color.GreyBg));
                    }
                } else {
                    ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textGreyFour))).text("VS");
                    ((AQuery) aQuery.id(resId)).backgroundColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2));
                }
            }
            break;

            // "init", any other status and a null status all reset the cell through
            // planDisplayInit.
            case "init":
                CircleCommonMethod.planDisplayInit(aQuery, resId);
            default:
                CircleCommonMethod.planDisplayInit(aQuery, resId);
                break;

        }

    }
}
