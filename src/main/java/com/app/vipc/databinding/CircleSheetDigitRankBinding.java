/*
 * Binds a ranking record to a layout of six included rank rows: a header row, one row each for
 * four draw games and a last row for the blue-ball tally. setRank stores a Rank, marks bit 1 dirty
 * and schedules a rebind, while invalidateAll marks bit 2 and also invalidates every row.
 * executeBindings reads the Rank, turns its numbers into strings, pushes them into the rows
 * through their setters and then flushes each row in the same pass. Instances come from the static
 * inflate and bind methods, which require the root view to carry this layout's tag.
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

import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleSheetDigitRankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    private final CircleSheetRankRowBinding mboundView1;
    private final CircleSheetRankRowBinding mboundView2;
    private final CircleSheetRankRowBinding mboundView3;
    private final CircleSheetRankRowBinding mboundView4;
    private final CircleSheetRankRowBinding mboundView5;
    private final CircleSheetRankRowBinding mboundView6;
    /**
     * Current data record. It may be null, in which case every figure renders as zero.
     */
    private CircleSheetPlanDigitInfo.Rank mRank;
    /**
     * Bit 1 means mRank changed and bit 2 means a full refresh that also writes the fixed header
     * labels. All bits start set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Declares that binding slots 1 to 6 under the root (slot 0) are each an inclusion of the
        // rank row layout, so mapBindings creates one CircleSheetRankRowBinding per slot.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row});
        // No views are looked up by id. Every bound view is the root or one of the included slots.
        viewsWithIds = null;
    }

    public CircleSheetDigitRankBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Length 7 covers the root plus six included rows, and the casts below depend on that slot
        // order.
        Object[] bindings = mapBindings(dataBindingComponent, view, 7, includes, viewsWithIds);
        this.mboundView1 = (CircleSheetRankRowBinding) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        this.mboundView2 = (CircleSheetRankRowBinding) bindings[2];
        this.mboundView3 = (CircleSheetRankRowBinding) bindings[3];
        this.mboundView4 = (CircleSheetRankRowBinding) bindings[4];
        this.mboundView5 = (CircleSheetRankRowBinding) bindings[5];
        this.mboundView6 = (CircleSheetRankRowBinding) bindings[6];
        setRootTag(view);
        // Schedules the first bind so the header labels and the figures for a still-null rank
        // appear even before any setRank call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 still passes the
            // mask 3 test in executeBindings, so the rank figures are recomputed anyway.
            this.mDirtyFlags = 2;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are set or if any of the six rows still
     * holds unapplied values. The flag check uses the same lock as the setters.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView1.hasPendingBindings() || this.mboundView2.hasPendingBindings() || this.mboundView3.hasPendingBindings() || this.mboundView4.hasPendingBindings() || this.mboundView5.hasPendingBindings() || this.mboundView6.hasPendingBindings();
    }

    /**
     * Accepts only variable id 59 and routes it to setRank. Any other id returns false. A value
     * that is not a Rank makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 59) {
            return false;
        }
        setRank((CircleSheetPlanDigitInfo.Rank) variable);
        return true;
    }

    /**
     * Stores the rank and then ORs bit 1 under the lock that executeBindings uses when it swaps
     * the flags. It then notifies listeners of property 59 and schedules a rebind.
     */
    public void setRank(CircleSheetPlanDigitInfo.Rank rank) {
        this.mRank = rank;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public CircleSheetPlanDigitInfo.Rank getRank() {
        return this.mRank;
    }

    /**
     * The constructor registered 0 observable fields, so a field change never causes a rebind
     * here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags atomically, so a setter that runs during this pass re-marks
        // its bit for the next pass and the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleSheetPlanDigitInfo.Rank rank = this.mRank;
        String ssqWeek = null;
        String ssqMonth = null;
        String ssqRate = null;
        String dltWeek = null;
        String dltMonth = null;
        String dltRate = null;
        String fc3dWeek = null;
        String fc3dMonth = null;
        String fc3dRate = null;
        String pl3Week = null;
        String pl3Month = null;
        String pl3Rate = null;
        String blueMasterText = null;
        // Mask 3 matches both a new Rank (bit 1) and a full refresh (bit 2). Each missing level,
        // whether a null rank or a null game entry, falls back to 0 or 0.0. For example, a null
        // rank yields week and month texts of "0" and a blue-ball text of "0中0".
        if ((dirtyFlags & 3) != 0) {
            CircleSheetPlanDigitInfo.Digit ssq = null;
            CircleSheetPlanDigitInfo.Digit pl3 = null;
            CircleSheetPlanDigitInfo.Digit dlt = null;
            CircleSheetPlanDigitInfo.BlueMaster blueMaster = null;
            CircleSheetPlanDigitInfo.Digit fc3d = null;
            if (rank != null) {
                ssq = rank.getSsq();
                pl3 = rank.getPl3();
                dlt = rank.getDlt();
                blueMaster = rank.getBluemaster();
                fc3d = rank.getFc3d();
            }
            int ssqMonthRanking = 0;
            double ssqRateValue = 0.0d;
            int ssqWeekRanking = 0;
            if (ssq != null) {
                ssqMonthRanking = ssq.getMonthRanking();
                ssqRateValue = ssq.getRate();
                ssqWeekRanking = ssq.getWeekRanking();
            }
            int pl3MonthRanking = 0;
            double pl3RateValue = 0.0d;
            int pl3WeekRanking = 0;
            if (pl3 != null) {
                pl3MonthRanking = pl3.getMonthRanking();
                pl3RateValue = pl3.getRate();
                pl3WeekRanking = pl3.getWeekRanking();
            }
            int dltWeekRanking = 0;
            int dltMonthRanking = 0;
            double dltRateValue = 0.0d;
            if (dlt != null) {
                dltWeekRanking = dlt.getWeekRanking();
                dltMonthRanking = dlt.getMonthRanking();
                dltRateValue = dlt.getRate();
            }
            int bonusCount = 0;
            int count = 0;
            if (blueMaster != null) {
                bonusCount = blueMaster.getBonusCount();
                count = blueMaster.getCount();
            }
            double fc3dRateValue = 0.0d;
            int fc3dWeekRanking = 0;
            int fc3dMonthRanking = 0;
            if (fc3d != null) {
                fc3dRateValue = fc3d.getRate();
                fc3dWeekRanking = fc3d.getWeekRanking();
                fc3dMonthRanking = fc3d.getMonthRanking();
            }
            // Rankings become plain decimal strings, and rates go through Common.doubleToPercent.
            ssqMonth = String.valueOf(ssqMonthRanking);
            ssqRate = Common.doubleToPercent(ssqRateValue);
            ssqWeek = String.valueOf(ssqWeekRanking);
            pl3Month = String.valueOf(pl3MonthRanking);
            pl3Rate = Common.doubleToPercent(pl3RateValue);
            pl3Week = String.valueOf(pl3WeekRanking);
            dltWeek = String.valueOf(dltWeekRanking);
            dltMonth = String.valueOf(dltMonthRanking);
            dltRate = Common.doubleToPercent(dltRateValue);
            String countText = count + "中";
            fc3dRate = Common.doubleToPercent(fc3dRateValue);
            fc3dWeek = String.valueOf(fc3dWeekRanking);
            fc3dMonth = String.valueOf(fc3dMonthRanking);
            // Joins count, the literal 中 and bonusCount, so a count of 5 and a bonusCount of 3
            // give "5中3".
            blueMasterText = countText + bonusCount;
        }
        // Header labels and the red highlight never change, so they are written only on a full
        // refresh (bit 2) and not on every setRank. Row 1 gets an empty first label rather than
        // null, which keeps the row's "--" placeholder out of that cell.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setText1("");
            this.mboundView1.setText2("本周排名");
            this.mboundView1.setText3("本月排名");
            this.mboundView1.setText4("周命中率");
            this.mboundView1.setText5("蓝球命中");
            this.mboundView2.setText1("双色球");
            this.mboundView2.setTextRed(true);
            this.mboundView3.setText1("大乐透");
            this.mboundView3.setTextRed(true);
            this.mboundView4.setText1("福彩3D");
            this.mboundView4.setTextRed(true);
            this.mboundView5.setText1("排列三");
            this.mboundView5.setTextRed(true);
            this.mboundView6.setText1("定蓝");
            this.mboundView6.setTextRed(true);
        }
        // Rows 2 to 5 take the ssq, dlt, fc3d and pl3 figures in that order, and row 6 fills only
        // its fifth column. Row 6's columns 2 to 4 and the game rows' fifth column are never set,
        // so they show the row's null placeholder.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView2.setText2(ssqWeek);
            this.mboundView2.setText3(ssqMonth);
            this.mboundView2.setText4(ssqRate);
            this.mboundView3.setText2(dltWeek);
            this.mboundView3.setText3(dltMonth);
            this.mboundView3.setText4(dltRate);
            this.mboundView4.setText2(fc3dWeek);
            this.mboundView4.setText3(fc3dMonth);
            this.mboundView4.setText4(fc3dRate);
            this.mboundView5.setText2(pl3Week);
            this.mboundView5.setText3(pl3Month);
            this.mboundView5.setText4(pl3Rate);
            this.mboundView6.setText5(blueMasterText);
        }
        // Flushes every row at once so the values just set appear in this same pass rather than on
        // each row's own later rebind.
        this.mboundView1.executePendingBindings();
        this.mboundView2.executePendingBindings();
        this.mboundView3.executePendingBindings();
        this.mboundView4.executePendingBindings();
        this.mboundView5.executePendingBindings();
        this.mboundView6.executePendingBindings();
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static CircleSheetDigitRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetDigitRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (CircleSheetDigitRankBinding) DataBindingUtil.inflate(layoutInflater, R.layout.circle_sheet_digit_rank, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static CircleSheetDigitRankBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetDigitRankBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(layoutInflater.inflate(R.layout.circle_sheet_digit_rank, (ViewGroup) null, false), dataBindingComponent);
    }

    public static CircleSheetDigitRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetDigitRankBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The tag check accepts only a view inflated from circle_sheet_digit_rank. Any other tag,
        // including none, throws with the actual tag in the message.
        if ("layout/circle_sheet_digit_rank_0".equals(view.getTag())) {
            return new CircleSheetDigitRankBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
