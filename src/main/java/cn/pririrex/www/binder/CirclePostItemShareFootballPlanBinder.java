/*
 * Binds a circle post row that shares a football plan. The base binder fills the common post view
 * first, and then a plan section inside the row is inflated or revealed and filled from the post's
 * solution. bindViewHolder sets the shared status, matchCount and doneCount fields before
 * initPlanDisplay runs. initPlanDisplay reads the first issue, resets the six selection cells and
 * highlights the picked outcomes through setPlanData and setRqPlanData, which call
 * winOrLoseDisplay and read the status field. Protected hooks supply the layout id, plan label,
 * selection arrays and data lookups.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Row binder whose per-bind state lives in instance fields, so those fields only hold the values
 * of the row most recently bound.
 */
public class CirclePostItemShareFootballPlanBinder extends CircleBaseDataBinder {


    /**
     * Plan section of the last bound row: either a ViewStub not yet inflated, or the already
     * inflated layout found by getLayoutResId.
     */
    private View inflateView;

    /**
     * Solution status copied in bindViewHolder; setPlanData and setRqPlanData pass it to
     * winOrLoseDisplay, so it must be set before initPlanDisplay runs.
     */
    protected String status;
    /**
     * matchCount is the number of issues in the football data (0 without a solution); doneCount is
     * only written by getDoneCount and is read right after that call.
     */
    protected int matchCount = 0,doneCount;

    public CirclePostItemShareFootballPlanBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> mData) {
        super(dataBindAdapter, mData);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // Every row of this type uses the shared post layout, and the plan section lives in a
        // ViewStub inside it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_item_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        CirclePostItemInfo itemInfo = mData.get(position);
        // The common post fields are bound by the base class before the plan section is touched.
        bindView(holder.itemView, itemInfo,position);

        // Once a ViewStub is inflated, its layout takes the stub's place in the hierarchy, so a
        // recycled row is found by the layout id and a fresh row by the stub id.
        inflateView = holder.itemView.findViewById(getLayoutResId());
        matchCount = itemInfo.getSolution() != null ? getMatchCount(itemInfo.getSolution()) : 0;
        if (inflateView == null) inflateView = holder.itemView.findViewById(R.id.ViewStubLayout);

        // With a solution the section is shown; with none it is hidden, except that a stub not yet
        // inflated is simply left as it is.
        if (itemInfo.getSolution() != null) {
            status = itemInfo.getSolution().getStatus();
            // The first bind inflates the stub; later binds of a recycled row reuse the inflated
            // layout and only need to be made visible again.
            if (inflateView instanceof ViewStub) {
                inflateView = ((ViewStub) inflateView).inflate();
            } else {
                inflateView.setVisibility(View.VISIBLE);
            }

            // isDataExist returns true when the football data is null, so this branch runs only
            // when football data is present.
            if (!isDataExist(itemInfo)) {

                AQuery aq = new AQuery(inflateView);

                // With a null status no label is written, so a recycled row keeps whatever label
                // it last showed.
                if (status != null) {
                    String matchCountText ;
                    // For example, 3 issues give "3" followed by the matchCount string resource; 0
                    // or 1 issue gives "单关".
                    if (matchCount > 1) {
                        matchCountText = matchCount + aq.getContext().getString(R.string.matchCount);
                    } else {
                        matchCountText = "单关";
                    }
                    switch (status) {
                        case "init":
                            ((AQuery) aq.id(R.id.matchCount)).text(
                                   matchCountText + "(未开奖)"
                            );
                            break;
                        case "bonus":
                            ((AQuery) aq.id(R.id.matchCount)).text(
                                    matchCountText + "(中奖)"
                            );
                            break;
                        case "processing":
                        case "done":
                            // Processing and done share the doneCount lookup: with at least one
                            // finished match, processing shows that count and done shows "(未中奖)";
                            // with none, both fall back to "(未开奖)".
                            getDoneCount(itemInfo);
                            if (doneCount > 0) {
                                if("processing".equals(status)){
                                    ((AQuery) aq.id(R.id.matchCount)).text(
                                            matchCountText + "(已开" + doneCount + "场)"
                                    );
                                }else {
                                    ((AQuery) aq.id(R.id.matchCount)).text(
                                            matchCountText + "(未中奖)"
                                    );
                                }

                            } else {
                                ((AQuery) aq.id(R.id.matchCount)).text(
                                        matchCountText + "(未开奖)"
                                );

                            }
                            break;
                        default:
                            ((AQuery) aq.id(R.id.matchCount)).text(
                                    matchCountText + "(未开奖)"
                            );
                            break;
                    }
                }

                // The selection cells are filled for every known or unknown status, including
                // null.
                initPlanDisplay(aq, itemInfo.getSolution());

            } else {
                // The section is hidden when the football data is absent even though the solution
                // exists.
                inflateView.setVisibility(View.GONE);
            }

        } else {

            if (!(inflateView instanceof ViewStub)) {
                inflateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when there is no football data; bindViewHolder fills the section only when this
     * is false.
     */
    protected boolean isDataExist(CirclePostItemInfo itemInfo){
        return  itemInfo.getSolution().getFootball() == null;
    }

    protected void initPlanDisplay(AQuery aq, CircleSolutionPostItemInfo soccerBetPlanInfo) {
        // Only the first issue is shown, even when the plan spans several matches.
        CircleSolutionPostItemInfo.Sport.Issues issues = getIssue(soccerBetPlanInfo);

        if (issues != null) {

            // The selections hold outcome codes: "3" for a win, "1" for a draw and "0" for a loss.
            String[] spf = getSelectionsArray(issues);
            String[] rqspf = getRqSelectionsArray(issues);
            //胜平负
            initSpfDisplay(aq, issues);

            //让球胜平负
            initRqspfDisplay(aq, issues);

            // The cells are first reset to the unselected look, and then each chosen code is drawn
            // over its cell; an empty array leaves the reset look in place.
            if (spf != null) {
                if (spf.length > 0) {
                    for (int i = 0; i < spf.length; i++) {
                        setPlanData(aq, issues, spf[i]);
                    }
                } else {
                    initSpfDisplay(aq, issues);
                }
            }

            if (rqspf != null) {
                if (rqspf.length > 0) {
                    for (int i = 0; i < rqspf.length; i++) {
                        setRqPlanData(aq, issues, rqspf[i]);
                    }
                } else {
                    initRqspfDisplay(aq, issues);
                }
            }

            ((AQuery) aq.id(R.id.host)).text(CircleCommonMethod.generateSoccerConcedeString(aq.getContext(), issues.getHomeTeam(), issues.getConcede(),getIsFootball()));
            ((AQuery) aq.id(R.id.away)).text(issues.getGuestTeam());
            ((AQuery) aq.id(R.id.planType)).text(getPlanType());
            // An issue of 0 leaves the match info text untouched. Otherwise, Date.getDay gives 0
            // to 6 starting at Sunday, and only the last three characters of the issue number are
            // shown (issue 201603015 shows "015"), so the number needs at least three digits.
            if (issues.getIssue() != 0) {
                String issue = "" + issues.getIssue();
                Date date = new Date(issues.getMatchTime());
                ((AQuery) aq.id(R.id.matchInfo)).text("周" + Common.toChineseString(date.getDay(), aq.getContext()) + " " +
                        issue.substring(issue.length() - 3, issue.length())
                        + "\n" + issues.getLeague()
                        + "\n" + issues.getDisplayMatchTime());
            }
        }
    }


    /**
     * Counts the issues in the football data; it is 0 when that data is null.
     */
    protected int getMatchCount(CircleSolutionPostItemInfo soccerBetPlanInfo){
        return  soccerBetPlanInfo.getFootball() != null ? soccerBetPlanInfo.getFootball().getIssues().length : 0;
    }

    /**
     * Returns the first issue, or null when the football data or its issue array is null.
     */
    protected CircleSolutionPostItemInfo.Sport.Issues getIssue(CircleSolutionPostItemInfo circleSolutionPostItemInfo){
        return circleSolutionPostItemInfo.getFootball() != null &&
                circleSolutionPostItemInfo.getFootball().getIssues() != null ?
                circleSolutionPostItemInfo.getFootball().getIssues()[0] : null;
           }

    /**
     * Maps a spf code to its cell and its odds index ("3" gives win and index 0, "1" gives draw
     * and index 1, "0" gives lose and index 2). Other codes are ignored. The result styling is
     * applied before the text is set as the selected span.
     */
    protected void setPlanData(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues, String result) {
        switch (result) {
            case "3": {
                //胜
                winOrLoseDisplay(status,aq, R.id.win, issues,false);
                ((AQuery) aq.id(R.id.win)).text(
                        CircleCommonMethod.generateSpannableString("胜" + issues.getSpfOdds()[0], aq.getContext(), true, 1));
                break;
            }
            case "1": {
                //平
                winOrLoseDisplay(status,aq, R.id.draw, issues,false);
                ((AQuery) aq.id(R.id.draw)).text(
                        CircleCommonMethod.generateSpannableString("平" + issues.getSpfOdds()[1], aq.getContext(), true, 1));
                break;
            }
            case "0": {
                //负
                winOrLoseDisplay(status,aq, R.id.lose, issues,false);

                ((AQuery) aq.id(R.id.lose)).text(
                        CircleCommonMethod.generateSpannableString("负" + issues.getSpfOdds()[2], aq.getContext(), true, 1));
                break;
            }

        }
    }

    /**
     * Same mapping as setPlanData, applied to the handicap (rqspf) cells and their odds.
     */
    protected void setRqPlanData(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues, String result) {
        switch (result) {
            case "3": {
                //胜
                winOrLoseDisplay(status,aq, R.id.JCWin, issues,false);
                ((AQuery) aq.id(R.id.JCWin)).text(
                        CircleCommonMethod.generateSpannableString("胜" + issues.getRqspfOdds()[0], aq.getContext(), true, 1));
                break;
            }
            case "1": {
                //平
                winOrLoseDisplay(status,aq, R.id.JCDraw, issues,false);
                ((AQuery) aq.id(R.id.JCDraw)).text(
                        CircleCommonMethod.generateSpannableString("平" + issues.getRqspfOdds()[1], aq.getContext(), true, 1));
                break;
            }
            case "0": {
                winOrLoseDisplay(status,aq, R.id.JCLose, issues,false);
                //负
                ((AQuery) aq.id(R.id.JCLose)).text(
                        CircleCommonMethod.generateSpannableString("负" + issues.getRqspfOdds()[2], aq.getContext(), true, 1));
                break;
            }
        }
    }



    /**
     * Handicap selections of the issue; returned as is so the caller can tell null from empty.
     */
    protected String[] getRqSelectionsArray(CircleSolutionPostItemInfo.Sport.Issues issues){
        return issues.getRqspf();
    }

    protected String[] getSelectionsArray(CircleSolutionPostItemInfo.Sport.Issues issues){
        return issues.getSpf();
    }

    /**
     * Writes each handicap cell as an unselected span on the list background, then lets
     * setSelectionBackgroundColor restyle the cells by their odds.
     */
    protected void initRqspfDisplay(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues) {
        ((AQuery)(aq.id(R.id.JCWin).text(
                CircleCommonMethod.generateSpannableString("胜" + issues.getRqspfOdds()[0], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
        ((AQuery)(aq.id(R.id.JCDraw).text(
                CircleCommonMethod.generateSpannableString("平" + issues.getRqspfOdds()[1], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
        ((AQuery)(aq.id(R.id.JCLose).text(
                CircleCommonMethod.generateSpannableString("负" + issues.getRqspfOdds()[2], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));

        // The ids are ordered win, lose, draw, and the odds array below is reordered to match,
        // because the odds themselves are stored as win, draw, lose.
        int[] resIds = {R.id.JCWin, R.id.JCLose, R.id.JCDraw};

        double[] odds = {issues.getRqspfOdds()[0], issues.getRqspfOdds()[2], issues.getRqspfOdds()[1]};

        CircleCommonMethod.setSelectionBackgroundColor(aq, resIds, odds);
    }

    /**
     * Same reset as initRqspfDisplay for the plain spf cells, using spfOdds.
     */
    protected void initSpfDisplay(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues) {
        ((AQuery)(aq.id(R.id.win).text(
                CircleCommonMethod.generateSpannableString("胜" + issues.getSpfOdds()[0], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
        ((AQuery)(aq.id(R.id.draw).text(
                CircleCommonMethod.generateSpannableString("平" + issues.getSpfOdds()[1], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
        ((AQuery)(aq.id(R.id.lose).text(
                CircleCommonMethod.generateSpannableString("负" + issues.getSpfOdds()[2], aq.getContext(), false, 1)))).backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));

        // Ordered win, lose, draw to line up index by index with the odds array built below.
        int[] resIds = {R.id.win, R.id.lose, R.id.draw};

        double[] odds = {issues.getSpfOdds()[0], issues.getSpfOdds()[2], issues.getSpfOdds()[1]};


        CircleCommonMethod.setSelectionBackgroundColor(aq, resIds, odds);

    }

    protected int getLayoutResId(){
        return R.id.ShareFootballPlanLayout;
    }

    /**
     * String resource used as the plan type label.
     */
    protected int getPlanType(){
        return R.string.soccer;
    }

    /**
     * Passed to generateSoccerConcedeString when building the host team text.
     */
    protected boolean getIsFootball(){
        return true;
    }

    /**
     * Styles one selection cell and the score view from the match result. Football uses the codes
     * 3 and 0 with goals shown home:guest; basketball uses the codes 1 and 2 with scores shown
     * guest:home. Draws, and the first over/under option, always use "1".
     */
    public void winOrLoseDisplay( String status, AQuery aQuery,int resId, CircleSolutionPostItemInfo.Sport.Issues issues,boolean isBasketball) {
        String winValue = "3";
        String loseValue = "0";
        String homeResult = "" + issues.getHomeGoal();
        String guestResult = "" + issues.getGuestGoal();

        if (isBasketball) {
            winValue = "1";
            loseValue = "2";
            homeResult = "" + issues.getHomeScore();
            guestResult = "" + issues.getGuestScore();
        }

        // A null status is mapped to an empty string so the switch does not throw, and it then
        // takes the default branch.
        switch (status == null ? "" : status) {
            case "processing":
            case "bonus":
            case "done":
                // Settled statuses with bonus data show the red score. Without bonus data, the
                // score view shows "VS" and the cell gets the red background.
                if (issues.getBonus() != null) {
                    if (isBasketball) {
                        ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2))).text(guestResult
                                + " : " + homeResult);
                    } else {
                        ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2))).text(homeResult + " : "
                                + guestResult);
                    }
                    // Once the result is known, SetAllSelectionResultDisplay compares the result
                    // code of the cell's market with the code that cell stands for. Cells that are
                    // not settled, or ids with no case, get the grey background.
                    if (issues.getBonus().isBonus()) {
                        String result = issues.getBonus().getSpfResult();
                        String rqResult = issues.getBonus().getRqspfResult();
                        String dxfDesult = null;
                        if (isBasketball) {
                            result = issues.getBonus().getSfResult();
                            rqResult = issues.getBonus().getRfsfResult();
                            dxfDesult = issues.getBonus().getDxfResult();
                        }
                        // The resId chooses both the market (spf, handicap or over/under) and the
                        // expected code; for example, JCLose checks rqResult against loseValue,
                        // which is "0" for football.
                        switch (resId) {
                            case R.id.win:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, winValue);
                                break;
                            case R.id.draw:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, "1");
                                break;
                            case R.id.lose:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, result, loseValue);
                                break;
                            case R.id.JCWin:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, rqResult, winValue);
                                break;
                            case R.id.JCDraw:
                                CircleCommonMethod.SetAllSelectionResultDisplay(aQuery, resId, rqResult,  "1");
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
                            default:
                                ((AQuery) (aQuery.id(resId))).backgroundColor(aQuery.getContext().getResources().getColor(R.color.GreyBg));
                                break;
                        }

                    } else {
                        ((AQuery) (aQuery.id(resId))).backgroundColor(aQuery.getContext().getResources().getColor(R.color.GreyBg));
                    }
                } else {
                    ((AQuery) aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textGreyFour))).text("VS");
                    ((AQuery) (aQuery.id(resId))).backgroundColor(aQuery.getContext().getResources().getColor(R.color.textNewRed2));
                }
                break;
            // Init falls through to default, so every unsettled status resets the cell with
            // planDisplayInit.
            case "init":
                CircleCommonMethod.planDisplayInit(aQuery, resId);
            default:
                CircleCommonMethod.planDisplayInit(aQuery, resId);
                break;
        }
    }
    /**
     * Stores the count of finished matches in doneCount. It reads the football data without a null
     * check, so it relies on the caller having confirmed that the data is present.
     */
    protected void getDoneCount(CirclePostItemInfo circlePostItemInfo){
        doneCount = circlePostItemInfo.getSolution().getFootball().getDoneCount();
    }
}
