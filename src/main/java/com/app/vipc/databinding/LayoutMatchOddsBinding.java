/*
 * Binds a match odds panel made of a company name text and two included odds rows. The first row
 * shows current values and the second shows opening values, both read from one base info object,
 * plus one handicap figure taken from an rf info or a dxf info. Each setter stores its variable,
 * sets a bit in a shared dirty mask and requests a rebind. executeBindings later snapshots and
 * clears that mask under the lock, recomputes only the outputs whose bits are set, pushes text
 * into the included rows and then flushes the rows' own bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbRfsfInfo;
import cn.pririrex.www.entities.MatchDetailBbSfInfo;
import cn.pririrex.www.entities.MatchDetailDxfInfo;

import com.app.vipc.R;

import java.util.List;

/**
 * Dirty mask bits 1, 2 and 4 mark rfInfo, dxfInfo and baseInfo, and 8 marks a full refresh. Higher
 * bits are set only inside executeBindings, to record which branch each derived value takes during
 * that pass.
 */
public class LayoutMatchOddsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton arrow;
    private MatchDetailBbSfInfo mBaseInfo;
    /**
     * Guarded by this, because setters may run on a different thread from executeBindings.
     */
    private long mDirtyFlags;
    private MatchDetailDxfInfo mDxfInfo;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    /**
     * Row 3 gets the instant label and current odds, and row 4 gets the original label and first
     * odds.
     */
    private final LayoutMatchOddsItemBinding mboundView3;
    private final LayoutMatchOddsItemBinding mboundView4;
    private MatchDetailBbRfsfInfo mRfInfo;

    static {
        // Six binding slots: 0 is the root, 1 the company text and 2 the row container. Slots 3
        // and 4 are two copies of layout_match_odds_item included inside slot 2, and slot 5 is the
        // arrow button found by id.
        ViewDataBinding.IncludedLayouts inIncludedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = inIncludedLayouts;
        inIncludedLayouts.setIncludes(2, new String[]{"layout_match_odds_item", "layout_match_odds_item"}, new int[]{3, 4}, new int[]{R.layout.layout_match_odds_item, R.layout.layout_match_odds_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 5);
    }

    public LayoutMatchOddsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, replaces
        // it with 8.
        this.mDirtyFlags = -1;
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.arrow = (ImageButton) mapBindings[5];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clearing the tags that mapBindings used to locate these views stops them being matched
        // again as binding targets.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LayoutMatchOddsItemBinding) mapBindings[3];
        this.mboundView4 = (LayoutMatchOddsItemBinding) mapBindings[4];
        setRootTag(view);
        // Schedules the first full pass so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because bit 8 falls inside both the 11 and 12
            // masks, so every output path runs regardless of which other bits were set.
            this.mDirtyFlags = 8;
        }
        // The included rows keep their own dirty state, so they must be invalidated separately for
        // their views to refresh.
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel still counts as pending while either included row has unflushed changes, even
        // when its own mask is zero.
        if (!this.mboundView3.hasPendingBindings()) {
            if (!this.mboundView4.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unrecognised id returns false, telling the caller that this binding has no such
        // variable.
        switch (variableId) {
            case 2:
                setBaseInfo((MatchDetailBbSfInfo) variable);
                return true;
            case 15:
                setDxfInfo((MatchDetailDxfInfo) variable);
                return true;
            case 65:
                setRfInfo((MatchDetailBbRfsfInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRfInfo(MatchDetailBbRfsfInfo rfInfo) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mRfInfo = rfInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public MatchDetailBbRfsfInfo getRfInfo() {
        return this.mRfInfo;
    }

    public void setDxfInfo(MatchDetailDxfInfo dxfInfo) {
        this.mDxfInfo = dxfInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public MatchDetailDxfInfo getDxfInfo() {
        return this.mDxfInfo;
    }

    public void setBaseInfo(MatchDetailBbSfInfo baseInfo) {
        this.mBaseInfo = baseInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public MatchDetailBbSfInfo getBaseInfo() {
        return this.mBaseInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change callback is handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Read-and-clear happens under the lock. A setter that runs after this snapshot leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchDetailBbRfsfInfo rfInfo = this.mRfInfo;
        MatchDetailDxfInfo dxfInfo = this.mDxfInfo;
        MatchDetailBbSfInfo baseInfo = this.mBaseInfo;
        String companyName = null;
        String firstReturnRatio = null;
        String returnRatio = null;
        List<Double> odds = null;
        List<Integer> oddsTrend = null;
        List<Double> firstOdds = null;
        Double odds0 = null;
        Double odds1 = null;
        Integer oddsTrend0 = null;
        Integer oddsTrend1 = null;
        Double firstOdds0 = null;
        Double firstOdds1 = null;
        String odds0Str = null;
        String odds1Str = null;
        String firstOdds0Str = null;
        String firstOdds1Str = null;
        boolean oddsTrend0IsNull = false;
        int oddsTrend0Value = 0;
        boolean rfIsNull = false;
        boolean dxfIsNull = false;
        boolean hasHandicap = false;
        double rfValue = 0.0d;
        double firstRfValue = 0.0d;
        double dxfValue = 0.0d;
        double firstDxfValue = 0.0d;
        boolean rfPositive = false;
        boolean firstRfPositive = false;
        String rfValueStr = null;
        String rfSignedValue = null;
        String firstRfValueStr = null;
        String firstRfSignedValue = null;
        String dxfValueStr = null;
        String firstDxfValueStr = null;
        String rfText = null;
        String firstRfText = null;
        String handicapText = null;
        String firstHandicapText = null;
        String text3 = null;
        String firstText3 = null;
        // rfIsNull / dxfIsNull hold "is not null"
        if ((11 & j) != 0) {
            rfIsNull = rfInfo != null;
            if ((11 & j) != 0) {
                if (rfIsNull) {
                    j |= 32768;
                } else {
                    j |= 16384;
                }
            }
        }
        // With a null baseInfo every list stays null, so all base-derived outputs fall back to
        // null or default values.
        if ((12 & j) != 0) {
            if (baseInfo != null) {
                companyName = baseInfo.getCompanyName();
                firstReturnRatio = baseInfo.getFirstReturnRatio();
                returnRatio = baseInfo.getReturnRatio();
                odds = baseInfo.getOdds();
                oddsTrend = baseInfo.getOddsTrend();
                firstOdds = baseInfo.getFirstOdds();
            }
            if (odds != null) {
                odds1 = getFromList(odds, 1);
                odds0 = getFromList(odds, 0);
            }
            if (oddsTrend != null) {
                oddsTrend0 = getFromList(oddsTrend, 0);
                oddsTrend1 = getFromList(oddsTrend, 1);
            }
            if (firstOdds != null) {
                firstOdds0 = getFromList(firstOdds, 0);
                firstOdds1 = getFromList(firstOdds, 1);
            }
            // String concatenation turns a missing entry into the text "null". For example, a null
            // odds list makes both odds strings "null".
            odds1Str = odds1 + "";
            odds0Str = odds0 + "";
            oddsTrend0IsNull = oddsTrend0 == null;
            firstOdds0Str = firstOdds0 + "";
            firstOdds1Str = firstOdds1 + "";
            if ((12 & j) != 0) {
                if (oddsTrend0IsNull) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
        }
        if ((12 & j) != 0) {
            // A missing first trend entry is shown as trend 0 instead of being unboxed from null.
            oddsTrend0Value = oddsTrend0IsNull ? 0 : oddsTrend0;
        }
        // When rfInfo is absent, dxf presence is checked here so hasHandicap can use it.
        if ((16384 & j) != 0) {
            dxfIsNull = dxfInfo != null;
            if ((131072 & j) != 0) {
                if (dxfIsNull) {
                    j |= 2048;
                } else {
                    j |= 1024;
                }
            }
            if ((8192 & j) != 0) {
                if (dxfIsNull) {
                    j |= 524288;
                } else {
                    j |= 262144;
                }
            }
        }
        if ((11 & j) != 0) {
            // The handicap is shown when either info object is present. Bits 8192 and 131072
            // request the first and current handicap strings, while 4096 and 65536 mark that
            // neither is needed.
            hasHandicap = rfIsNull ? true : dxfIsNull;
            if ((11 & j) != 0) {
                if (hasHandicap) {
                    j = j | 8192 | 131072;
                } else {
                    j = j | 4096 | 65536;
                }
            }
        }
        // Recomputes dxf presence whenever handicap strings are needed, including the case where
        // rfInfo is present. Trace with both set: dxfIsNull becomes true, so bits 2048 and 524288
        // are set and the dxf values are used rather than rf.
        if ((139264 & j) != 0) {
            dxfIsNull = dxfInfo != null;
            if ((131072 & j) != 0) {
                if (dxfIsNull) {
                    j |= 2048;
                } else {
                    j |= 1024;
                }
            }
            if ((8192 & j) != 0) {
                if (dxfIsNull) {
                    j |= 524288;
                } else {
                    j |= 262144;
                }
            }
        }
        // Bits 1024 and 262144 mean the handicap must come from rfInfo because dxfInfo is absent.
        if ((263168 & j) != 0) {
            if ((1024 & j) != 0) {
                if (rfInfo != null) {
                    rfValue = rfInfo.getRf();
                }
                // Only strictly positive values get a sign prefix, so a value of 0.0 stays
                // unsigned.
                rfPositive = rfValue > 0.0d;
                if ((1024 & j) != 0) {
                    if (rfPositive) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
            }
            if ((262144 & j) != 0) {
                if (rfInfo != null) {
                    firstRfValue = rfInfo.getFirstRf();
                }
                firstRfPositive = firstRfValue > 0.0d;
                if ((262144 & j) != 0) {
                    if (firstRfPositive) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
            }
        }
        if ((524288 & j) != 0) {
            if (dxfInfo != null) {
                firstDxfValue = dxfInfo.getFirstDxf();
            }
            firstDxfValueStr = String.valueOf(firstDxfValue);
        }
        if ((2048 & j) != 0) {
            if (dxfInfo != null) {
                dxfValue = dxfInfo.getDxf();
            }
            dxfValueStr = String.valueOf(dxfValue);
        }
        // Examples: rf 3.5 gives "+3.5", rf -2.0 gives "-2.0" with its own sign, and rf 0.0 gives
        // "0.0".
        if ((48 & j) != 0) {
            rfValueStr = String.valueOf(rfValue);
            if ((32 & j) != 0) {
                rfSignedValue = "+" + rfValueStr;
            }
        }
        if ((768 & j) != 0) {
            firstRfValueStr = String.valueOf(firstRfValue);
            if ((512 & j) != 0) {
                firstRfSignedValue = "+" + firstRfValueStr;
            }
        }
        if ((1024 & j) != 0) {
            rfText = rfPositive ? rfSignedValue : rfValueStr;
        }
        if ((262144 & j) != 0) {
            firstRfText = firstRfPositive ? firstRfSignedValue : firstRfValueStr;
        }
        if ((131072 & j) != 0) {
            // When both info objects are present, the dxf value takes precedence over rf.
            handicapText = dxfIsNull ? dxfValueStr : rfText;
        }
        if ((8192 & j) != 0) {
            firstHandicapText = dxfIsNull ? firstDxfValueStr : firstRfText;
        }
        if ((11 & j) != 0) {
            // With neither rfInfo nor dxfInfo present, both rows show an empty handicap cell.
            firstText3 = hasHandicap ? firstHandicapText : "";
            text3 = hasHandicap ? handicapText : "";
        }
        // Base-derived fields are rewritten only when baseInfo changed or a full refresh is
        // running.
        if ((12 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, companyName);
            this.mboundView3.setText2(odds1Str);
            this.mboundView3.setText2Trend(oddsTrend0Value);
            this.mboundView3.setText4(odds0Str);
            this.mboundView3.setText4Trend(oddsTrend1);
            this.mboundView3.setText5(returnRatio);
            this.mboundView4.setText2(firstOdds1Str);
            this.mboundView4.setText4(firstOdds0Str);
            this.mboundView4.setText5(firstReturnRatio);
        }
        // The row labels come from resources and never change, so they are written only on a full
        // refresh.
        if ((j & 8) != 0) {
            this.mboundView3.setText1(getRoot().getResources().getString(R.string.instant));
            this.mboundView4.setText1(getRoot().getResources().getString(R.string.oringinal));
        }
        // The handicap cells are rewritten whenever rfInfo, dxfInfo or a full refresh is dirty.
        if ((11 & j) != 0) {
            this.mboundView3.setText3(text3);
            this.mboundView4.setText3(firstText3);
        }
        // Flushing the included rows here applies their new text in this same pass instead of
        // waiting for their own scheduled rebind.
        this.mboundView3.executePendingBindings();
        this.mboundView4.executePendingBindings();
    }

    public static LayoutMatchOddsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMatchOddsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil lets the layout attach to root when requested and
        // returns its binding.
        return (LayoutMatchOddsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_match_odds, root, attachToRoot, bindingComponent);
    }

    public static LayoutMatchOddsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMatchOddsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root is never attached
        // here.
        return bind(inflater.inflate(R.layout.layout_match_odds, (ViewGroup) null, false), bindingComponent);
    }

    public static LayoutMatchOddsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMatchOddsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag can be bound; any other view raises a
        // RuntimeException.
        if ("layout/layout_match_odds_0".equals(view.getTag())) {
            return new LayoutMatchOddsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
