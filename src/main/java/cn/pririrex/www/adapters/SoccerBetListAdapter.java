/*
 * Shows betting odds as an expandable list: one group per day and one child row per match, each
 * row holding checkboxes for plain and handicap win, draw and lose odds. getChildView fills a row,
 * and setOnCheckListener restores each box's checked state from soccerBetPlanInfo. That object's
 * issues map, keyed by the match's issue string, is the shared record of what the user picked.
 * Toggling a box runs onCheckedChanged, which applies the pick limits, rebuilds the row's
 * selection arrays from every checked box, and writes or removes the match's entry in that map.
 * The group layout also feeds the pinned header through getPinnedHeader and updatePinnedHeader,
 * and the adapter can be written to and rebuilt from a Parcel with its data and plan.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class SoccerBetListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.OnHeaderUpdateListener, CompoundButton.OnCheckedChangeListener, Parcelable {
    /**
     * Row checkbox ids handled by default: three plain and three handicap outcomes. The dxf ids
     * named in the switches below are reached only if getCheckboxids is overridden to include
     * them.
     */
    private static final int[] CHECKBOXIDS = {R.id.win, R.id.draw, R.id.lose, R.id.JCWin, R.id.JCDraw, R.id.JCLose};

    protected List<SoccerBetOddsInfo> mData;
    protected Activity activity;
    /**
     * Shared selection record: its issues map holds one plan item per match with picks, keyed by
     * the issue number as a string. It is read when binding rows and written by onCheckedChanged.
     */
    protected SoccerBetPlanInfo soccerBetPlanInfo;

    public SoccerBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity) {
        this.mData = data;
        this.activity = activity;
        soccerBetPlanInfo = new SoccerBetPlanInfo();
    }

    /**
     * Lets a caller pass an existing plan, so rows come up with its saved picks already checked.
     */
    public SoccerBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity, SoccerBetPlanInfo soccerBetPlanInfo) {
        this.mData = data;
        this.activity = activity;
        this.soccerBetPlanInfo = soccerBetPlanInfo;
    }


    /**
     * Reads back what writeToParcel wrote, in the same order: the list first, then the plan. The
     * activity is not parcelled, so it stays null on this path.
     */
    public SoccerBetListAdapter(Parcel in) {
        this.mData = in.readArrayList(SoccerBetOddsInfo.class.getClassLoader());
        this.soccerBetPlanInfo = in.readParcelable(SoccerBetPlanInfo.class.getClassLoader());
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).getIssues().length;
    }

    @Override
    public SoccerBetOddsInfo getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public SoccerBetOddsItemInfo getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getIssues()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mData.get(groupPosition).getDay();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getIssues()[childPosition].getIssue();
    }

    /**
     * Ids come from the group's day and the match's issue (see getGroupId and getChildId), so they
     * follow the data rather than list positions.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_soccer_bet_odds_date, null);
        }
        // Shares updateHeader with the pinned header, so both show the same day label and expand
        // indicator.
        updateHeader(convertView, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout comes from a hook, so a subclass can supply a row with other checkbox
            // ids.
            convertView = LayoutInflater.from(activity).inflate(getListItemLayoutResId(), null);
        }

        final SoccerBetOddsItemInfo itemInfo = mData.get(groupPosition).getIssues()[childPosition];
        // Null when the match has no saved picks; setOnCheckListener then leaves every box in the
        // row unchecked.
        SoccerBetPlanItemInfo planItemInfo = soccerBetPlanInfo.getIssues().get("" + itemInfo.getIssue());
        final AQuery aQuery = new AQuery(convertView);
        String IssueText = itemInfo.getIssue() + "";


        // Shows only the last three characters of the issue number above the league and kickoff
        // time, e.g. issue 1234567 shows as 567.
        String matchInfo = IssueText.substring(IssueText.length() - 3) + "\n" + itemInfo.getLeague() + "\n" + itemInfo.getDisplayMatchTime();
        aQuery.id(R.id.matchInfo).text(matchInfo);
        aQuery.id(R.id.host).text(CircleCommonMethod.generateSoccerConcedeString(aQuery.getContext(), itemInfo.getHomeTeam(), itemInfo.getConcede(), getIsFootball()));
        aQuery.id(R.id.away).text(itemInfo.getGuestTeam());

        double[] spfOdds = getSfOdds(itemInfo);
        double[] rqspfOdds = getRqspfOdds(itemInfo);

        int[] ids = getCheckboxids();
        // Each label is a prefix plus the odds. The draw slot is always index 1, while the win and
        // lose indices come from the position hooks.
        for (int id : ids) {
            SpannableString text = null;
            double odds = 0;
            switch (id) {
                case R.id.win:
                    odds = spfOdds[getWinPosition()];
                    text = CircleCommonMethod.generateSpannableString(getWinAndLoseString(true) + odds, aQuery.getContext(), false, getIsFootball() ? 1 : 2);
                    break;
                case R.id.lose:

                    odds = spfOdds[getLosePosition()];
                    text = CircleCommonMethod.generateSpannableString(getWinAndLoseString(false) + odds, aQuery.getContext(), false, getIsFootball() ? 1 : 2);
                    break;
                case R.id.draw:
                    odds = spfOdds[1];
                    text = CircleCommonMethod.generateSpannableString("平 " + odds, aQuery.getContext(), false, 1);
                    break;
                case R.id.JCWin:

                    odds = rqspfOdds[getWinPosition()];
                    text = CircleCommonMethod.generateSpannableString(getWinAndLoseString(true) + odds, aQuery.getContext(), false, getIsFootball() ? 1 : 2);
                    break;
                case R.id.JCLose:
                    odds = rqspfOdds[getLosePosition()];
                    text = CircleCommonMethod.generateSpannableString(getWinAndLoseString(false) + odds, aQuery.getContext(), false, getIsFootball() ? 1 : 2);
                    break;
                case R.id.JCDraw:
                    odds = rqspfOdds[1];
                    text = CircleCommonMethod.generateSpannableString("平 " + odds, aQuery.getContext(), false, 1);
                    break;
                // For the dxf boxes the last argument is the length of the label before the line
                // break, e.g. base "160.5" gives 5 + 3 = 8, which covers "大分 160.5".
                case R.id.dxfLarge:
                    odds = itemInfo.getDxfOdds()[0];
                    text = CircleCommonMethod.generateSpannableString("大分 " + itemInfo.getDxfBase() + "\n" + odds, aQuery.getContext(), false, itemInfo.getDxfBase().length() + 3);
                    break;
                case R.id.dxfSmall:
                    odds = itemInfo.getDxfOdds()[1];
                    text = CircleCommonMethod.generateSpannableString("小分 " + itemInfo.getDxfBase() + "\n" + odds, aQuery.getContext(), false, itemInfo.getDxfBase().length() + 3);
                    break;
            }
            // A box is disabled when its odds are zero or the match was already bet. With zero
            // odds the label ends in "0.0", since a double 0 prints that way, so cutting the last
            // three characters leaves only the prefix, e.g. "胜 0.0" becomes "胜 ".
            if (odds == 0 || itemInfo.isWasBet()) {
                aQuery.id(id).enabled(false);
                if (odds == 0) {
                    text = (SpannableString) text.subSequence(0, text.length() - 3);
                }
            } else aQuery.id(id).enabled(true);
            aQuery.id(id).text(text);
            // Must run after the text is set, because for a checked box it replaces the styled
            // text with a plain copy.
            setOnCheckListener(id, aQuery, itemInfo.getIssue() + "", planItemInfo, itemInfo);
        }

        // A tap on the row opens the match's single-match web page, under the jczq path for
        // football and the jclq path otherwise.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInfo != null) {
                    String url;
                    if (getIsFootball())
                        url = WebDefaultConfig.WEB + "/jczq/single/" + itemInfo.getIssue();
                    else
                        url = WebDefaultConfig.WEB + "/jclq/single/" + itemInfo.getIssue();
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", url));
                }
            }
        });


        return convertView;
    }

    @NonNull
    protected String getWinAndLoseString(boolean isWin) {
        return isWin ? "胜 " : "负 ";
    }

    protected double[] getRqspfOdds(SoccerBetOddsItemInfo itemInfo) {
        return itemInfo.getRqspfOdds();
    }

    protected double[] getSfOdds(SoccerBetOddsItemInfo itemInfo) {
        return itemInfo.getSpfOdds();
    }

    /**
     * When this is false, rows link to the jclq page, win and lose labels pass 2 instead of 1 to
     * generateSpannableString, and onCheckedChanged skips the two-pick and 1.8 odds rules.
     */
    protected boolean getIsFootball() {
        return true;
    }

    protected int getWinPosition() {
        return 0;
    }

    protected int getLosePosition() {
        return 2;
    }

    protected int[] getCheckboxids() {
        return CHECKBOXIDS;
    }

    protected int getListItemLayoutResId() {
        return R.layout.item_jczq_bet;
    }

    /**
     * Binds one box without firing onCheckedChanged: the listener is detached before setChecked
     * and reattached after it. The tags carry the row's AQuery (default tag), the issue string
     * (key -1) and the match item (key -2) for onCheckedChanged to read back.
     */
    public void setOnCheckListener(int id, AQuery aQuery, String issue, SoccerBetPlanItemInfo planItemInfo, SoccerBetOddsItemInfo soccerBetOddsItemInfo) {
        CheckBox checkBox = aQuery.id(id).getCheckBox();
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setTag(aQuery);
        checkBox.setTag(-1, issue);
        checkBox.setTag(-2, soccerBetOddsItemInfo);
        boolean checked = false;
        // A box is checked when its slot in the saved array holds that outcome's code: by default
        // win "3", draw "1" and lose "0", and for dxf large "1" and small "2".
        if (planItemInfo != null) {
            switch (id) {
                case R.id.win:
                    checked = getSelectionsArray(planItemInfo)[getWinPosition()].equals(getWinValue());
                    break;
                case R.id.lose:
                    checked = getSelectionsArray(planItemInfo)[getLosePosition()].equals(getLoseValue());
                    break;
                case R.id.draw:
                    checked = getSelectionsArray(planItemInfo)[1].equals("1");
                    break;
                case R.id.JCWin:
                    checked = getRqSelectionsArray(planItemInfo)[getWinPosition()].equals(getWinValue());
                    break;
                case R.id.JCLose:
                    checked = getRqSelectionsArray(planItemInfo)[getLosePosition()].equals(getLoseValue());
                    break;
                case R.id.JCDraw:
                    checked = getRqSelectionsArray(planItemInfo)[1].equals("1");
                    break;
                case R.id.dxfLarge:
                    checked = getDxf(planItemInfo)[0].equals("1");
                    break;
                case R.id.dxfSmall:
                    checked = getDxf(planItemInfo)[1].equals("2");
                    break;
            }
        }
        // Checked boxes show their label as plain text, dropping the styling that unchecked,
        // enabled boxes keep.
        if (checked) {
            aQuery.id(id).text(checkBox.getText().toString());
        }
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
    }

    protected String[] getDxf(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getDxf();
    }

    protected String[] getRqSelectionsArray(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getRqspf();
    }

    protected String[] getSelectionsArray(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getSpf();
    }

    /**
     * Unchecks every box in the row except checkBoxId and blanks the matching slot of the given
     * arrays, which need at least three entries for the position indices. Listeners stay attached,
     * so unchecking a box that was checked also runs onCheckedChanged.
     */
    public void refreshCheckBox(int checkBoxId, AQuery query, String[] playCode, String[] reverseSelection, String[] dxf) {
        int[] checkboxIds = getCheckboxids();
        for (int checkBoxid : checkboxIds) {
            if (checkBoxid != checkBoxId) {
                CheckBox checkBox = query.id(checkBoxid).getCheckBox();
                checkBox.setChecked(false);
                switch (checkBoxid) {
                    case R.id.win:
                        playCode[getWinPosition()] = "";
                        break;
                    case R.id.draw:
                        playCode[1] = "";
                        break;
                    case R.id.lose:
                        playCode[getLosePosition()] = "";
                        break;
                    case R.id.JCWin:
                        reverseSelection[getWinPosition()] = "";
                        break;
                    case R.id.JCDraw:
                        reverseSelection[1] = "";
                        break;
                    case R.id.JCLose:
                        reverseSelection[getLosePosition()] = "";
                        break;
                    case R.id.dxfLarge:
                        dxf[0] = "";
                        break;
                    case R.id.dxfSmall:
                        dxf[1] = "";
                        break;
                }
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getPinnedHeader() {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_soccer_bet_odds_date, null);
        // Inflated with no parent, the view has no layout params, so full width and wrapped height
        // are set here.
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Reads the expanded state from the activity's list with id expandListView, so the adapter
        // must be shown in that view.
        ExpandableListView listView = (ExpandableListView) activity.findViewById(R.id.expandListView);
        updateHeader(headerView, firstVisibleGroupPos, listView.isGroupExpanded(firstVisibleGroupPos));
    }

    public void updateHeader(View convertView, int groupPosition, boolean isExpanded) {
        AQuery aQuery = new AQuery(convertView);
        // Header text is the display day, a space, the number of matches in the group and a string
        // resource, e.g. a day with 12 matches shows the day followed by 12 and that text.
        aQuery.id(R.id.tv_issues).text(mData.get(groupPosition).getDisplayDay() + " " + mData.get(groupPosition).getIssues().length +
                activity.getString(R.string.matchCanBet));
        int resId = isExpanded ? R.drawable.group_open : R.drawable.group_close;
        aQuery.id(R.id.group_indicator).image(resId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final AQuery aQuery = (AQuery) buttonView.getTag();
        // A fresh plan item is built for this match on every change; it replaces any earlier entry
        // for the issue in the map below.
        SoccerBetPlanItemInfo planItemInfo = new SoccerBetPlanItemInfo(getType());
        planItemInfo.setIssue((String) buttonView.getTag(-1));
        SoccerBetOddsItemInfo itemInfo = (SoccerBetOddsItemInfo) buttonView.getTag(-2);
        int selectionCount = 0;
        if (itemInfo != null) selectionCount = itemInfo.getSelectionCount();

        // Only one match may hold picks. Once the plan has any issue, checking a box of a
        // different match is undone, with the listener detached, and a toast is shown.
        if (isMaxMatch() && (!isSelected((String) buttonView.getTag(-1))) && isChecked) {
            CheckBox checkBox = (CheckBox) buttonView;
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(this);
            ToastUtils.show(aQuery.getContext(), R.string.atMoreSelectMatch, Toast.LENGTH_SHORT);
        } else {
            int buttonId;
            // Football pick rules: at most two picks per match, and two picks only if both odds
            // are at least 1.8. E.g. win at 2.1 first takes the count from 0 to 1, then draw at
            // 1.6 is refused by checkOdd. If the first pick was at 1.5, setFirstSelectionFlag
            // marks it and any second pick is refused. A third pick, with the count at 2, is
            // refused.
            if (getIsFootball()) {
                buttonId = buttonView.getId();
                if (isChecked) {
                    if (selectionCount > 1) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(false);
                        buttonView.setOnCheckedChangeListener(this);
                        ToastUtils.show(buttonView.getContext(), "最多只能选择两个选项");
                        return;
                    } else if (itemInfo.isFirstSelectionUnqualified()) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(false);
                        buttonView.setOnCheckedChangeListener(this);
                        ToastUtils.show(buttonView.getContext(), "双选必须赔率都要在1.8以上哦");
                        return;
                    } else {
                        switch (buttonId) {
                            case R.id.win:
                                if (checkOdd(buttonView, itemInfo.getSpfOdds()[0], selectionCount)) return;
                                break;
                            case R.id.draw:
                                if (checkOdd(buttonView, itemInfo.getSpfOdds()[1], selectionCount)) return;
                                break;
                            case R.id.lose:
                                if (checkOdd(buttonView, itemInfo.getSpfOdds()[2], selectionCount)) return;
                                break;
                            case R.id.JCWin:
                                if (checkOdd(buttonView, itemInfo.getRqspfOdds()[0], selectionCount))
                                    return;
                                break;
                            case R.id.JCDraw:
                                if (checkOdd(buttonView, itemInfo.getRqspfOdds()[1], selectionCount))
                                    return;
                                break;
                            case R.id.JCLose:
                                if (checkOdd(buttonView, itemInfo.getRqspfOdds()[2], selectionCount))
                                    return;
                                break;
                        }
                        // Marks the match when the pick just made has odds under 1.8, so the next
                        // pick is caught by isFirstSelectionUnqualified.
                        setFirstSelectionFlag(itemInfo, buttonId, true);
                        selectionCount++;
                    }
                } else {
                    // Clears that mark when the unchecked box had odds under 1.8; the count then
                    // drops by one.
                    setFirstSelectionFlag(itemInfo, buttonId, false);
                    selectionCount--;
                }
            }
            // Assigned again here because the non-football path skips the assignment above.
            buttonId = buttonView.getId();
            String[] spf = generateStrings();
            String[] rqspf = generateStrings();
            String[] dxf = generateStrings();
            boolean selected = false;
            // Rebuilds the match's picks from every checked box in the row, not just the one that
            // changed, so the arrays match what is on screen.
            for (int checkboxId : getCheckboxids()) {
                CheckBox checkBox = aQuery.id(checkboxId).getCheckBox();
                if (checkBox.isChecked()) {
                    selected = true;
                    switch (checkboxId) {
                        case R.id.win:
                            spf[getWinPosition()] = getWinValue();
                            break;
                        case R.id.draw:
                            spf[1] = "1";
                            break;
                        case R.id.lose:
                            spf[getLosePosition()] = getLoseValue();
                            break;
                        case R.id.JCWin:
                            rqspf[getWinPosition()] = getWinValue();
                            break;
                        case R.id.JCDraw:
                            rqspf[1] = "1";
                            break;
                        case R.id.JCLose:
                            rqspf[getLosePosition()] = getLoseValue();
                            break;
                        case R.id.dxfLarge:
                            dxf[0] = "1";
                            break;
                        case R.id.dxfSmall:
                            dxf[1] = "2";
                            break;

                    }

                    // Subclass hook, empty here, called once for each checked box with the arrays
                    // filled so far.
                    selectionExcecute(aQuery, buttonId, spf, rqspf, dxf, checkboxId);
                    aQuery.id(checkboxId).text(checkBox.getText().toString());
                } else if (aQuery.id(checkboxId).getCheckBox().isEnabled()) {
                    int spanCount;
                    if (getIsFootball()) {
                        spanCount = 1;
                    } else if (checkboxId == R.id.dxfSmall || checkboxId == R.id.dxfLarge) {
                        spanCount = itemInfo.getDxfBase().length() + 3;
                    } else {
                        spanCount = 2;
                    }
                    aQuery.id(checkboxId).text(CircleCommonMethod.generateSpannableString(checkBox.getText().toString(), aQuery.getContext(), false, spanCount));
                }
            }

            // The default setSelectData keeps only the spf and rqspf arrays and clears the sf,
            // rfsf and dxf fields.
            setSelectData(planItemInfo, spf, rqspf, dxf);
            // A match stays in the plan only while at least one of its boxes is checked.
            if (selected) {
                soccerBetPlanInfo.getIssues().put(planItemInfo.getIssue(), planItemInfo);
            } else {
                soccerBetPlanInfo.getIssues().remove(planItemInfo.getIssue());
            }
            if (itemInfo != null) itemInfo.setSelectionCount(selectionCount);
            // The play code is the number of selected matches followed by "&1", e.g. one match
            // gives "1&1".
            soccerBetPlanInfo.setPlayCode(soccerBetPlanInfo.getIssues().size() + "&1");
        }
    }

    protected void selectionExcecute(AQuery aQuery, int buttonId, String[] spf, String[] rqspf, String[] dxf, int checkboxId) {
    }

    /**
     * Sets or clears the item's flag only when the given box's odds are below 1.8; other boxes
     * leave it unchanged. The dxf ids have no case here, so they never touch the flag.
     */
    private void setFirstSelectionFlag(SoccerBetOddsItemInfo itemInfo, int buttonId, boolean checked) {
        switch (buttonId) {
            case R.id.win:
                if (itemInfo.getSpfOdds()[0] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
            case R.id.draw:
                if (itemInfo.getSpfOdds()[1] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
            case R.id.lose:
                if (itemInfo.getSpfOdds()[2] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
            case R.id.JCWin:
                if (itemInfo.getRqspfOdds()[0] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
            case R.id.JCDraw:
                if (itemInfo.getRqspfOdds()[1] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
            case R.id.JCLose:
                if (itemInfo.getRqspfOdds()[2] < 1.8)
                    itemInfo.setFirstSelectionUnqualified(checked);
                break;
        }

    }

    /**
     * Refuses odds under 1.8 only when another pick already exists, so a first pick always passes.
     * Returns true after undoing the check, which tells the caller to stop.
     */
    protected boolean checkOdd(CompoundButton buttonView, double odd, int selectionCount) {
        if (selectionCount > 0 && odd < 1.8) {
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(false);
            buttonView.setOnCheckedChangeListener(this);
            ToastUtils.show(buttonView.getContext(), "双选必须赔率都要在1.8以上哦");
            return true;
        }
        return false;
    }

    protected void setSelectData(SoccerBetPlanItemInfo planItemInfo, String[] spf, String[] rqspf, String[] dxf) {
        planItemInfo.setSpf(spf);
        planItemInfo.setRqspf(rqspf);
        planItemInfo.setSf(null);
        planItemInfo.setRfsf(null);
        planItemInfo.setDxf(null);
    }

    /**
     * Three empty slots, enough for indices 0 to 2 used by the position hooks and the draw slot.
     */
    @NonNull
    protected String[] generateStrings() {
        return new String[]{"", "", ""};
    }

    /**
     * Outcome codes stored in the plan arrays: win "3", lose "0", with draw fixed at "1" in the
     * callers.
     */
    protected String getWinValue() {
        return "3";
    }

    protected String getLoseValue() {
        return "0";
    }

    /**
     * Returns the same list given to the constructor; the cast succeeds only if that list is an
     * ArrayList.
     */
    public ArrayList<SoccerBetOddsInfo> getData() {
        return (ArrayList) mData;
    }

    public SoccerBetPlanInfo getSoccerBetPlanInfo() {
        return soccerBetPlanInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mData);
        dest.writeParcelable(soccerBetPlanInfo, flags);
    }

    public static final Creator<SoccerBetListAdapter> CREATOR = new Creator<SoccerBetListAdapter>() {
        @Override
        public SoccerBetListAdapter createFromParcel(Parcel source) {
            return new SoccerBetListAdapter(source);
        }

        @Override
        public SoccerBetListAdapter[] newArray(int size) {
            return new SoccerBetListAdapter[size];
        }
    };

    /**
     * True once any match has picks; with one match allowed, this is the limit check used by
     * onCheckedChanged.
     */
    private boolean isMaxMatch() {
        return soccerBetPlanInfo.getIssues().size() >= 1;
    }


    private boolean isSelected(String issues) {
        return soccerBetPlanInfo.getIssues().get(issues) != null;
    }

    /**
     * Passed to each new SoccerBetPlanItemInfo built in onCheckedChanged.
     */
    protected int getType() {
        return 1;
    }

}
