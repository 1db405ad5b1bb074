/*
 * Binds the chart ranking screen: a header with an avatar and a combo label, three included row
 * bindings, and an empty-state hint. The rows hold the ranking, a chart-dependent middle value,
 * and a week or month description with a rate. Six setters each OR one input bit into mDirtyFlags
 * and request a rebind. executeBindings snapshots the flags, derives texts and visibilities only
 * for the changed inputs, pushes them into its own views and into the three ChartDataUnitBinding
 * children, then flushes those children in the same pass. invalidateAll and hasPendingBindings
 * cover the children too.
 */
package com.app.vipc.databinding;

import android.view.View;

public class ChartRankActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots. Slot 3, the LinearLayout, holds three includes of the row
        // layout, which fill slots 5, 6 and 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"chart_data_unit", "chart_data_unit", "chart_data_unit"},
            new int[] {5, 6, 7},
            new int[] {com.app.vipc.R.layout.chart_data_unit, com.app.vipc.R.layout.chart_data_unit, com.app.vipc.R.layout.chart_data_unit});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id alone fill slots 8 to 12. They receive no bound values, and the
        // constructor leaves their tags untouched.
        sViewsWithIds.put(com.app.vipc.R.id.radioGroup, 8);
        sViewsWithIds.put(com.app.vipc.R.id.radioGroupLeft, 9);
        sViewsWithIds.put(com.app.vipc.R.id.radioGroupRight, 10);
        sViewsWithIds.put(com.app.vipc.R.id.recyclerView, 11);
        sViewsWithIds.put(com.app.vipc.R.id.introduce, 12);
    }
    // views
    public final android.widget.TextView EmptyHint;
    public final cn.pririrex.www.views.CircleImageView avatar;
    public final android.widget.ImageView introduce;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    /**
     * Row roles, as set in executeBindings: mboundView31 shows the period title and ranking
     * number; mboundView32 shows the middle title and value from NewChartUtil; mboundView33 shows
     * the period description and rate percent, and is the only row whose hide flag depends on an
     * input.
     */
    private final com.app.vipc.databinding.ChartDataUnitBinding mboundView31;
    private final com.app.vipc.databinding.ChartDataUnitBinding mboundView32;
    private final com.app.vipc.databinding.ChartDataUnitBinding mboundView33;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton radioGroupLeft;
    public final android.widget.RadioButton radioGroupRight;
    public final com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;
    // variables
    private String mChartType;
    private boolean mIsEmpty;
    private boolean mIsSport;
    private boolean mIsWeek;
    private cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity mRank;
    private cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity mUser;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChartRankActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.EmptyHint = (android.widget.TextView) bindings[4];
        this.EmptyHint.setTag(null);
        this.avatar = (cn.pririrex.www.views.CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.introduce = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The included bindings come from the slots that mapBindings fills for the includes
        // declared in sIncludes; they are not created here.
        this.mboundView31 = (com.app.vipc.databinding.ChartDataUnitBinding) bindings[5];
        this.mboundView32 = (com.app.vipc.databinding.ChartDataUnitBinding) bindings[6];
        this.mboundView33 = (com.app.vipc.databinding.ChartDataUnitBinding) bindings[7];
        this.radioGroup = (android.widget.RadioGroup) bindings[8];
        this.radioGroupLeft = (android.widget.RadioButton) bindings[9];
        this.radioGroupRight = (android.widget.RadioButton) bindings[10];
        this.recyclerView = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of each top-level mask in executeBindings, so this alone makes
                // every own view and every child setter refresh. The children are also
                // invalidated, so their views rebind even when the values pushed into them are
                // unchanged.
                mDirtyFlags = 0x40L;
        }
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any included row still has unapplied changes.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps generated variable ids to setters and returns false for any other id. The three boolean
     * ids throw NullPointerException on a null variable, and a mismatched type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (32 == variableId) {
                setIsEmpty((Boolean) variable);
            }
            else if (7 == variableId) {
                setChartType((String) variable);
            }
            else if (39 == variableId) {
                setIsSport((Boolean) variable);
            }
            else if (40 == variableId) {
                setIsWeek((Boolean) variable);
            }
            else if (59 == variableId) {
                setRank((cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity) variable);
            }
            else if (87 == variableId) {
                setUser((cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Every setter follows the same order: store the value, set its bit under the lock,
            // notify with its id, then request a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public boolean getIsEmpty() {
        return mIsEmpty;
    }
    public void setChartType(String ChartType) {
        this.mChartType = ChartType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public String getChartType() {
        return mChartType;
    }
    public void setIsSport(boolean IsSport) {
        this.mIsSport = IsSport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public boolean getIsSport() {
        return mIsSport;
    }
    public void setIsWeek(boolean IsWeek) {
        this.mIsWeek = IsWeek;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public boolean getIsWeek() {
        return mIsWeek;
    }
    public void setRank(cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity getRank() {
        return mRank;
    }
    public void setUser(cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter survive into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userComboPositive = false;
        java.lang.String rankRatePercent = null;
        java.lang.String rankTitle = null;
        boolean isEmpty = mIsEmpty;
        java.lang.String userComboText = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity userWeekRank = null;
        java.lang.String emptyHintText = null;
        java.lang.String middleData = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.DisplayEntity userMonthRankDisplay = null;
        int rankRanking = 0;
        java.lang.String chartType = mChartType;
        java.lang.String userAvatar = null;
        java.lang.String rankRankingText = null;
        double rankDisplayRate = 0.0;
        boolean isSport = mIsSport;
        boolean isWeek = mIsWeek;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity rank = mRank;
        java.lang.String monthDescText = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity user = mUser;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.InfoEntity.RankEntity userMonthRank = null;
        java.lang.String userMonthRankDesc = null;
        boolean hideRateUnit = false;
        java.lang.String weekDescText = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.DisplayEntity userWeekRankDisplay = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.DisplayEntity rankDisplay = null;
        java.lang.String userWeekRankDesc = null;
        int userCombo = 0;
        java.lang.String middleText = null;
        java.lang.String rankDescText = null;
        int mIsEmptyViewVISIBLEViewGONE = 0;
        int mboundView2MIsSportViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x41L) != 0) {
                if ((dirtyFlags & 0x41L) != 0) {
                        if(isEmpty) {
                                dirtyFlags |= 0x40000L;
                        } else {
                                dirtyFlags |= 0x20000L;
                        }
                }
            // The empty hint shows only when isEmpty is true.
            mIsEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x64 is isSport, user and refresh. Bit 0x4000 marks the combo conditional's true arm, so
        // the user's combo is reread further down only when isSport is true.
        if ((dirtyFlags & 0x64L) != 0) {
                // 0x44 is isSport plus refresh, because hideRateUnit depends on isSport alone
                // while the combo label also depends on user.
                if ((dirtyFlags & 0x44L) != 0) {
                        if(isSport) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if(isSport) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                }
            if ((dirtyFlags & 0x44L) != 0) {
                // the third unit is hidden outside sport charts
                hideRateUnit = !isSport;
            }
        }
        // 0x6a is chartType, isWeek, user and refresh. Bit 0x10000 selects building the week
        // description and 0x8000 the month one, so only the description that rankDescText will use
        // is computed.
        if ((dirtyFlags & 0x6aL) != 0) {
                if ((dirtyFlags & 0x48L) != 0) {
                        if(isWeek) {
                                dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                        } else {
                                dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if(isWeek) {
                                dirtyFlags |= 0x10000L;
                        } else {
                                dirtyFlags |= 0x8000L;
                        }
                }
            if ((dirtyFlags & 0x48L) != 0) {
                // Each of these two texts picks its week literal when isWeek is true and its month
                // literal otherwise; both depend only on isWeek (mask 0x48).
                rankTitle = ((isWeek) ? ("本周排名") : ("本月排名"));
                emptyHintText = ((isWeek) ? ("本周还没有高手上榜哦") : ("本月还没有高手上榜哦"));
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // The middle title comes from NewChartUtil and depends on both the period and the
                // chart type (mask 0x4a).
                middleText = cn.pririrex.www.utils.NewChartUtil.MiddleTextExecute(isWeek, chartType);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The middle value depends on chartType and rank (0x52), but ranking and rate depend
            // only on rank (0x50), so a chartType change skips the block below.
            middleData = cn.pririrex.www.utils.NewChartUtil.MiddleDataExecute(chartType, rank);
            if ((dirtyFlags & 0x50L) != 0) {
                // With a null rank, the ranking stays 0 and shows as "0", and a rate of 0.0 is
                // formatted.
                if (rank != null) {
                        rankRanking = rank.getRanking();
                        rankDisplay = rank.getDisplay();
                }
                rankRankingText = String.valueOf(rankRanking);
                if (rankDisplay != null) {
                        rankDisplayRate = rankDisplay.getRate();
                }
                rankRatePercent = cn.pririrex.www.utils.NewChartUtil.formatPercent(rankDisplayRate);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // With a null user, the avatar URL stays null and the combo stays 0, so the label
                // becomes 0 followed by the fixed suffix.
                if (user != null) {
                        userAvatar = user.getAvatar();
                        userCombo = user.getCombo();
                }
                userComboText = userCombo + "连红";
        }
        // 0x1c000 is the union of the three branch bits set earlier. Each inner block walks user,
        // then period rank, then display, then desc, and stops at the first null.
        if ((dirtyFlags & 0x1c000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                if (user != null) {
                        userWeekRank = user.getWeekRank();
                }
                if (userWeekRank != null) {
                        userWeekRankDisplay = userWeekRank.getDisplay();
                }
                if (userWeekRankDisplay != null) {
                        userWeekRankDesc = userWeekRankDisplay.getDesc();
                }
                // Java string concatenation renders a null desc as the text "null" after the
                // prefix.
                weekDescText = "周" + userWeekRankDesc;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (user != null) {
                        userMonthRank = user.getMonthRank();
                }
                if (userMonthRank != null) {
                        userMonthRankDisplay = userMonthRank.getDisplay();
                }
                if (userMonthRankDisplay != null) {
                        userMonthRankDesc = userMonthRankDisplay.getDesc();
                }
                monthDescText = "月" + userMonthRankDesc;
            }
            // Set only when isSport is true; the combo must be above 0 for the label to show.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (user != null) {
                        userCombo = user.getCombo();
                }
                userComboPositive = userCombo > 0;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // the combo label only shows for sport charts with a positive combo
            boolean showCombo = ((isSport) ? (userComboPositive) : (false));
                if ((dirtyFlags & 0x64L) != 0) {
                        if(showCombo) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                }
            mboundView2MIsSportViewGONEViewVISIBLE = ((showCombo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Only the description computed above for the current period is non-null here.
            rankDescText = ((isWeek) ? (weekDescText) : (monthDescText));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.EmptyHint, emptyHintText);
            // The first row's title follows the period.
            this.mboundView31.setType(rankTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.EmptyHint.setVisibility(mIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.avatar, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userComboText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setVisibility(mboundView2MIsSportViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The first row shows the ranking number and the third row the rate percent; both
            // change only with rank.
            this.mboundView31.setData(rankRankingText);
            this.mboundView33.setData(rankRatePercent);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The first two rows have no input controlling their hide flag, so it is set to false
            // only on a full refresh.
            this.mboundView31.setIsHide(false);
            this.mboundView32.setIsHide(false);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView32.setData(middleData);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.mboundView32.setType(middleText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView33.setType(rankDescText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The third row is hidden whenever the chart is not a sport chart.
            this.mboundView33.setIsHide(hideRateUnit);
        }
        // Setters on the children only mark them dirty and request a rebind. Executing them here
        // applies the row values within this same pass.
        mboundView31.executePendingBindings();
        mboundView32.executePendingBindings();
        mboundView33.executePendingBindings();
    }
    public static ChartRankActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartRankActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChartRankActivityBinding>inflate(inflater, com.app.vipc.R.layout.chart_rank_activity, root, attachToRoot, bindingComponent);
    }
    public static ChartRankActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartRankActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the detached root.
        return bind(inflater.inflate(com.app.vipc.R.layout.chart_rank_activity, null, false), bindingComponent);
    }
    public static ChartRankActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartRankActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/chart_rank_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChartRankActivityBinding(bindingComponent, view);
    }
}
