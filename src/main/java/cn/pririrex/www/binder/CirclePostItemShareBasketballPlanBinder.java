/*
 * Renders a shared basketball plan card by reusing the football plan binder with basketball data.
 * The overrides point the parent at the post's jclq block: its first issue, its sf and rfsf picks
 * and odds, and its issue count. initPlanDisplay runs the parent's rendering and then adds a
 * total-points row. That row is drawn with both cells unselected, and then each pick is
 * highlighted. Picks are the codes "1" and "2", which map to the 主胜 and 主负 cells.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class CirclePostItemShareBasketballPlanBinder extends CirclePostItemShareFootballPlanBinder {

  public CirclePostItemShareBasketballPlanBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> mData) {
    super(dataBindAdapter, mData);
  }

  @Override protected String[] getSelectionsArray(CircleSolutionPostItemInfo.Sport.Issues issues) {
    return issues.getSf();
  }

  @Override protected String[] getRqSelectionsArray(CircleSolutionPostItemInfo.Sport.Issues issues) {
    return issues.getRfsf();
  }

  @Override protected int getPlanType() {
    return R.string.basketball;
  }

  @Override
  protected void initRqspfDisplay(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues) {
    // Odds index 1 fills the 主胜 cell and index 0 the 主负 cell; the sf row below uses the same
    // order.
    aq.id(R.id.JCWin).text(
        CircleCommonMethod.generateSpannableString("主胜" + issues.getRfsfOdds()[1], aq.getContext(),
            false, 2))
        .backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
    aq.id(R.id.JCLose).text(
        CircleCommonMethod.generateSpannableString("主负" + issues.getRfsfOdds()[0], aq.getContext(),
            false, 2))
        .backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));

    // resIds and odds are paired by position, so both list the win cell first.
    int[] resIds = { R.id.JCWin, R.id.JCLose };
    double[] odds = { issues.getRfsfOdds()[1], issues.getRfsfOdds()[0] };
    CircleCommonMethod.setSelectionBackgroundColor(aq, resIds, odds);
  }

  @Override
  protected void initSpfDisplay(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues) {
    aq.id(R.id.win)
        .text(CircleCommonMethod.generateSpannableString("主胜" + issues.getSfOdds()[1],
            aq.getContext(), false, 2))
        .backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));
    aq.id(R.id.lose)
        .text(CircleCommonMethod.generateSpannableString("主负" + issues.getSfOdds()[0],
            aq.getContext(), false, 2))
        .backgroundColor(aq.getContext().getResources().getColor(R.color.ListViewBg));

    int[] resIds = { R.id.win, R.id.lose };
    double[] odds = { issues.getSfOdds()[1], issues.getSfOdds()[0] };
    CircleCommonMethod.setSelectionBackgroundColor(aq, resIds, odds);
  }

  @Override protected void setPlanData(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues,
      String result) {

    // Only "1" and "2" are handled, and any other code leaves the cells unchanged. A matched case
    // marks its cell through winOrLoseDisplay, then rewrites its text with the flag set to true
    // where the initial draw passed false.
    switch (result) {
      case "1":
        winOrLoseDisplay(status, aq, R.id.win, issues, true);
        aq.id(R.id.win).text(
            CircleCommonMethod.generateSpannableString("主胜" + issues.getSfOdds()[1], aq.getContext(),
                true, 2));
        break;
      case "2":
        winOrLoseDisplay(status, aq, R.id.lose, issues, true);
        aq.id(R.id.lose).text(
            CircleCommonMethod.generateSpannableString("主负" + issues.getSfOdds()[0], aq.getContext(),
                true, 2));
        break;
    }
  }

  @Override protected void setRqPlanData(AQuery aq, CircleSolutionPostItemInfo.Sport.Issues issues,
      String result) {

    switch (result) {
      case "1":
        winOrLoseDisplay(status, aq, R.id.JCWin, issues, true);
        aq.id(R.id.JCWin).text(
            CircleCommonMethod.generateSpannableString("主胜" + issues.getRfsfOdds()[1],
                aq.getContext(), true, 2));
        break;
      case "2":
        winOrLoseDisplay(status, aq, R.id.JCLose, issues, true);
        aq.id(R.id.JCLose).text(
            CircleCommonMethod.generateSpannableString("主负" + issues.getRfsfOdds()[0],
                aq.getContext(), true, 2));
        break;
    }
  }

  @Override
  protected CircleSolutionPostItemInfo.Sport.Issues getIssue(CircleSolutionPostItemInfo circleSolutionPostItemInfo) {
    // Returns the first issue of the jclq block, or null when jclq or its issues array is missing.
    return circleSolutionPostItemInfo.getJclq() != null
        && circleSolutionPostItemInfo.getJclq().getIssues() != null ? circleSolutionPostItemInfo.getJclq()
        .getIssues()[0] : null;
  }

  @Override protected int getLayoutResId() {
    return R.id.ShareBasketballPlanLayout;
  }

  @Override protected int getMatchCount(CircleSolutionPostItemInfo PlanInfo) {
    // Number of issues in jclq, or 0 when the post has no jclq block.
    return PlanInfo.getJclq() != null ? PlanInfo.getJclq().getIssues().length : 0;
  }

  @Override protected boolean getIsFootball() {
    return false;
  }

  @Override protected void getDoneCount(CirclePostItemInfo circlePostItemInfo) {
    // Stores into the inherited doneCount field rather than returning. It calls getJclq() without
    // a null check, so the post must hold jclq data.
    doneCount = circlePostItemInfo.getSolution().getJclq().getDoneCount();
  }

  @Override protected boolean isDataExist(CirclePostItemInfo itemInfo) {
    // Returns true exactly when the solution has no jclq block.
    return itemInfo.getSolution().getJclq() == null;
  }

  @Override
  protected void initPlanDisplay(AQuery aq, CircleSolutionPostItemInfo soccerBetPlanInfo) {
    // The parent's rendering runs first, and the total-points row is then filled on top of it.
    super.initPlanDisplay(aq, soccerBetPlanInfo);
    setDxfData(aq, soccerBetPlanInfo);
  }

  private void setDxfData(AQuery aq, CircleSolutionPostItemInfo soccerBetPlanInfo) {
    // getDxf() is called directly on the result of getIssue, so this needs a non-null first issue.
    // getIssue is re-evaluated for every field read below.
    String[] dxf = getIssue(soccerBetPlanInfo).getDxf();
    // Both cells are reset to unselected before any pick is applied, so only cells named by a
    // current pick end up highlighted, even on a reused view.
    initDxfDisplay(aq, soccerBetPlanInfo);

    if (dxf != null) {
      if (dxf.length > 0) {
        // Each pick is handled on its own, so an array holding both "1" and "2" highlights both
        // cells, and unknown codes are skipped.
        for (String seleted : dxf) {
          switch (seleted) {
            case "1":
              winOrLoseDisplay(status, aq, R.id.dxfLarge, getIssue(soccerBetPlanInfo), true);

              aq.id(R.id.dxfLarge).text(
                  CircleCommonMethod.generateSpannableString(
                      "大分 " + getIssue(soccerBetPlanInfo).getDxfBase() + "\n" + getIssue(
                          soccerBetPlanInfo).getDxfOdds()[0], aq.getContext(), true, 0));

              break;
            case "2":
              winOrLoseDisplay(status, aq, R.id.dxfSmall, getIssue(soccerBetPlanInfo), true);

              aq.id(R.id.dxfSmall).text(
                  CircleCommonMethod.generateSpannableString(
                      "小分 " + getIssue(soccerBetPlanInfo).getDxfBase() + "\n" + getIssue(
                          soccerBetPlanInfo).getDxfOdds()[1], aq.getContext(), true, 0));

              break;
          }
        }
      } else {
        // An empty array leaves both cells unselected. A null array skips this block and keeps the
        // reset state as well.
        initDxfDisplay(aq, soccerBetPlanInfo);
      }
    }
  }

  /**
   * Each cell has two lines: the label plus the base, then the odds, with index 0 for 大分 and index
   * 1 for 小分. The count passed is the base length plus 3, the three characters of "大分 " with its
   * space. For a base of "215.5" that gives 8, the length of the first line.
   */
  private void initDxfDisplay(AQuery aq, CircleSolutionPostItemInfo soccerBetPlanInfo) {
    aq.id(R.id.dxfLarge)
        .text(CircleCommonMethod.generateSpannableString(
            "大分 " + getIssue(soccerBetPlanInfo).getDxfBase() + "\n" + getIssue(soccerBetPlanInfo)
                .getDxfOdds()[0], aq.getContext(), false,
            getIssue(soccerBetPlanInfo).getDxfBase().length() + 3)).background(R.color.ListViewBg);

    aq.id(R.id.dxfSmall)
        .text(CircleCommonMethod.generateSpannableString(
            "小分 " + getIssue(soccerBetPlanInfo).getDxfBase() + "\n" + getIssue(soccerBetPlanInfo)
                .getDxfOdds()[1], aq.getContext(), false,
            getIssue(soccerBetPlanInfo).getDxfBase().length() + 3)).background(R.color.ListViewBg);
  }
}
