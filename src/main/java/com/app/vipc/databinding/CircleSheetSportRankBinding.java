/*
 * Binds one sport rank record to a layout that includes the same row layout twice: the first copy
 * gets fixed header labels and the second gets the record's values. setRank sets dirty bit 1, and
 * invalidateAll sets bit 2 and also invalidates both row bindings. executeBindings takes and
 * clears the flags under the lock. It writes the header labels and red-text settings only for bit
 * 2, and writes the values for either bit. It then flushes both row bindings so their text is
 * applied in the same pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleSheetSportRankBinding extends ViewDataBinding {
    /**
     * Three view slots: slot 0 is the root LinearLayout, which hosts two includes of
     * circle_sheet_rank_row in slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CircleSheetRankRowBinding headerRow;
    /**
     * Bit 1 means the rank changed and bit 2 means full invalidation; executeBindings tests mask 3
     * for value updates.
     */
    private long mDirtyFlags;
    private CircleSheetPlanInfo.Sport mRank;
    private final LinearLayout rootLayout;
    private final CircleSheetRankRowBinding rankRow;

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] layoutNames = new String[2];
        layoutNames[0] = "circle_sheet_rank_row";
        layoutNames[1] = "circle_sheet_rank_row";
        int[] includeIndexes = new int[2];
        includeIndexes[0] = 1;
        includeIndexes[1] = 2;
        int[] layoutIds = new int[2];
        layoutIds[0] = R.layout.circle_sheet_rank_row;
        layoutIds[1] = R.layout.circle_sheet_rank_row;
        includedLayouts.setIncludes(0, layoutNames, includeIndexes, layoutIds);
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public CircleSheetSportRankBinding(DataBindingComponent DataBindingComponent, View root) {
        super(DataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The children must be mapped into their fields before invalidateAll runs below, because
        // invalidateAll calls into both row bindings.
        Object[] bindings = mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerRow = (CircleSheetRankRowBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read to locate the root layout.
        this.rootLayout.setTag(null);
        this.rankRow = (CircleSheetRankRowBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, but value updates test (flags & 3), so 2 & 3 = 2 still rebinds
            // the values along with the labels.
            this.mDirtyFlags = 2;
        }
        this.headerRow.invalidateAll();
        this.rankRow.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or either included row still has pending
            // bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.headerRow.hasPendingBindings()) {
            return this.rankRow.hasPendingBindings();
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The same id setRank passes to notifyPropertyChanged; any other id returns false so
            // the caller knows the variable was not taken.
            case 59:
                // A null value is accepted and binds as all zeros; a value of another type throws
                // ClassCastException.
                setRank((CircleSheetPlanInfo.Sport) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRank(CircleSheetPlanInfo.Sport Rank) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mRank = Rank;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public CircleSheetPlanInfo.Sport getRank() {
        return this.mRank;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String rankRowText2JavaLangString = null;
        String rankRowText5JavaLangStringCombo = null;
        String rankRowText3JavaLangStringDoubleToPe = null;
        // Flags are copied and cleared under the lock, so a setRank that arrives during this pass
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int rankRowText4JavaLangStringCount = 0;
        int rankCombo = 0;
        int rankMonthRanking = 0;
        int rankWeekRanking = 0;
        String rankRowText1JavaLangStringWeekRanking = null;
        String rankRowText4JavaLangStringCountMonthRanking = null;
        int rankBonusCount = 0;
        double rankRate = 0.0d;
        CircleSheetPlanInfo.Sport rank = this.mRank;
        if ((dirtyFlags & 3) != 0) {
            // With a null rank every number stays 0 and the rate stays 0.0, so the row shows "0"
            // in each rank cell.
            if (rank != null) {
                rankMonthRanking = rank.getMonthRanking();
                rankWeekRanking = rank.getWeekRanking();
                rankBonusCount = rank.getBonusCount();
                rankCombo = rank.getCombo();
                rankRate = rank.getRate();
                rankRowText4JavaLangStringCount = rank.getCount();
            }
            rankRowText2JavaLangString = String.valueOf(rankMonthRanking);
            rankRowText1JavaLangStringWeekRanking = String.valueOf(rankWeekRanking);
            // Appending an empty string gives the plain decimal form, the same as String.valueOf:
            // combo 4 becomes "4".
            rankRowText5JavaLangStringCombo = new StringBuilder().append(rankCombo).append("").toString();
            // The rate cell shows whatever string Common.doubleToPercent returns for the rate.
            rankRowText3JavaLangStringDoubleToPe = Common.doubleToPercent(rankRate);
            // Joins the count and the bonus count around a fixed character: count 10 and bonus
            // count 7 give "10中7".
            rankRowText4JavaLangStringCountMonthRanking = new StringBuilder().append(rankRowText4JavaLangStringCount).append("中").append(rankBonusCount).toString();
        }
        // Header labels and red settings never change, so they are written only on full
        // invalidation; a plain setRank skips them.
        if ((dirtyFlags & 2) != 0) {
            this.headerRow.setText1("本周排名");
            this.headerRow.setText1Red(false);
            this.headerRow.setText2("本月排名");
            this.headerRow.setText3("周命中率");
            this.headerRow.setText4("周战绩");
            this.headerRow.setText5("连红");
            this.headerRow.setTextRed(false);
            this.rankRow.setText1Red(true);
            this.rankRow.setTextRed(true);
        }
        if ((dirtyFlags & 3) != 0) {
            this.rankRow.setText1(rankRowText1JavaLangStringWeekRanking);
            this.rankRow.setText2(rankRowText2JavaLangString);
            this.rankRow.setText3(rankRowText3JavaLangStringDoubleToPe);
            this.rankRow.setText4(rankRowText4JavaLangStringCountMonthRanking);
            this.rankRow.setText5(rankRowText5JavaLangStringCombo);
        }
        // The row bindings are flushed last so the setters called above take effect now rather
        // than on a later frame.
        this.headerRow.executePendingBindings();
        this.rankRow.executePendingBindings();
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent DataBindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return (CircleSheetSportRankBinding) DataBindingUtil.inflate(inflater, R.layout.circle_sheet_sport_rank, root, attachToRoot, DataBindingComponent);
    }

    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, DataBindingComponent DataBindingComponent) {
        // Inflates with no parent and no attach, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.circle_sheet_sport_rank, null, false), DataBindingComponent);
    }

    public static CircleSheetSportRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetSportRankBinding bind(View view, DataBindingComponent DataBindingComponent) {
        // The root view must carry this layout's binding tag; any other view throws a
        // RuntimeException that shows the tag it found.
        if ("layout/circle_sheet_sport_rank_0".equals(view.getTag())) {
            return new CircleSheetSportRankBinding(DataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
