/*
 * Binds one row showing a match and its odds to two variables: a CircleBasePostItemInfo.Games
 * object and a status string. Setting either variable raises its own dirty bit and requests a
 * rebind. executeBindings then builds the match caption and the six odds labels from the Games
 * object and styles the odds and score views using both variables. Texts that depend only on the
 * Games object are recomputed when it changes or on a full invalidate. Calls that also take status
 * run whenever either variable or the full-invalidate bit changes. The static inflate and bind
 * methods create instances for item_jclq_bet_display views only.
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
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ItemJclqBetDisplayBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView JCLose;
    public final TextView JCWin;
    public final TextView away;
    public final TextView dxfLarge;
    public final TextView dxfSmall;
    public final TextView host;
    public final TextView lose;
    public final TextView matchInfo;
    private final LinearLayout mboundView0;
    public final TextView vs;
    public final TextView win;
    // variables
    private java.lang.String mStatus;
    private CircleBasePostItemInfo.Games mInfo;

    /**
     * Bit 0x1 marks a new status, 0x2 a new info object and 0x4 a full invalidate; the initial -1
     * gives way to 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemJclqBetDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns eleven views indexed by binding position, with the root LinearLayout
        // in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.JCLose = (TextView) bindings[7];
        // Each odds view gets a fixed tag in place of its binding marker: "2" on JCLose, lose and
        // dxfSmall, and "1" on JCWin, win and dxfLarge. The views that share an odds list
        // therefore carry different tags.
        this.JCLose.setTag("2");
        this.JCWin = (TextView) bindings[8];
        this.JCWin.setTag("1");
        this.away = (TextView) bindings[2];
        this.away.setTag(null);
        this.dxfLarge = (TextView) bindings[9];
        this.dxfLarge.setTag("1");
        this.dxfSmall = (TextView) bindings[10];
        this.dxfSmall.setTag("2");
        this.host = (TextView) bindings[4];
        this.host.setTag(null);
        this.lose = (TextView) bindings[5];
        this.lose.setTag("2");
        this.matchInfo = (TextView) bindings[1];
        this.matchInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vs = (TextView) bindings[3];
        this.vs.setTag(null);
        this.win = (TextView) bindings[6];
        this.win.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit 0x4 covers both the 0x6 and the 0x7 tests in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Two variable ids are accepted: 69 goes to setStatus and 30 to setInfo. Any other id
            // returns false, and a value of the wrong type fails its cast.
            case 69 :
                setStatus((java.lang.String) variable);
                return true;
            case 30 :
                setInfo((CircleBasePostItemInfo.Games) variable);
                return true;
        }
        return false;
    }

    /**
     * A status change raises only bit 0x1, so executeBindings reruns the style and score calls but
     * leaves the texts built from info untouched.
     */
    public void setStatus(java.lang.String status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public java.lang.String getStatus() {
        return mStatus;
    }
    /**
     * A new info object raises bit 0x2, which passes both the 0x6 and the 0x7 masks, so every text
     * and style is refreshed.
     */
    public void setInfo(CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Games getInfo() {
        return mInfo;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and zeroed under the lock, so a setter called during this pass raises
        // a new bit and triggers another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        CircleBasePostItemInfo.Games info = mInfo;
        double infoDxfBase = 0;
        java.lang.String infoLeague = null;
        java.lang.String infoHomeTeam = null;
        double infoConcede = 0;
        java.lang.String infoDisplayIssue = null;
        java.lang.String infoDisplayMatchTime = null;
        java.lang.String infoGuestTeam = null;
        java.util.List<java.lang.Double> infoRfsfOdds = null;
        java.util.List<java.lang.Double> infoDxfOdds = null;
        java.util.List<java.lang.Double> infoSfOdds = null;
        java.lang.Double infoRfsfOddsIdx0 = null;
        java.lang.Double infoRfsfOddsIdx1 = null;
        java.lang.Double infoDxfOddsIdx0 = null;
        java.lang.Double infoDxfOddsIdx1 = null;
        java.lang.Double infoSfOddsIdx0 = null;
        java.lang.Double infoSfOddsIdx1 = null;
        java.lang.String infoMatchText = null;
        java.lang.String infoRfsfLoseText = null;
        java.lang.String infoRfsfWinText = null;
        java.lang.String infoDxfLargeText = null;
        java.lang.String infoDxfSmallText = null;
        java.lang.String infoSfLoseText = null;
        java.lang.String infoSfWinText = null;
        int infoHomeScore = 0;
        int infoGuestScore = 0;
        java.util.List<java.lang.String> infoRfsf = null;
        java.util.List<java.lang.String> infoDxf = null;
        java.util.List<java.lang.String> infoSf = null;
        CircleBasePostItemInfo.Bonus infoBonus = null;
        java.lang.String infoBonusRfsf = null;
        java.lang.String infoBonusDxf = null;
        java.lang.String infoBonusSf = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // This block builds texts that depend only on info, so a status-only change (bit 0x1)
            // skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    // read info.dxfBase
                    infoDxfBase = info.getDxfBase();
                    // read info.league
                    infoLeague = info.getLeague();
                    // read info.homeTeam
                    infoHomeTeam = info.getHomeTeam();
                    // read info.concede
                    infoConcede = info.getConcede();
                    // read info.displayIssue
                    infoDisplayIssue = info.getDisplayIssue();
                    // read info.rfsfOdds
                    infoRfsfOdds = info.getRfsfOdds();
                    // read info.dxfOdds
                    infoDxfOdds = info.getDxfOdds();
                    // read info.displayMatchTime
                    infoDisplayMatchTime = info.getDisplayMatchTime();
                    // read info.sfOdds
                    infoSfOdds = info.getSfOdds();
                    // read info.guestTeam
                    infoGuestTeam = info.getGuestTeam();
                }
                // ViewDataBinding.getFromList returns null for an index outside the list, so a
                // list shorter than two leaves that odd null.
                if (infoRfsfOdds != null) {
                    // read info.rfsfOdds[0], info.rfsfOdds[1]
                    infoRfsfOddsIdx0 = getFromList(infoRfsfOdds, 0);
                    infoRfsfOddsIdx1 = getFromList(infoRfsfOdds, 1);
                }
                if (infoDxfOdds != null) {
                    // read info.dxfOdds[0], info.dxfOdds[1]
                    infoDxfOddsIdx0 = getFromList(infoDxfOdds, 0);
                    infoDxfOddsIdx1 = getFromList(infoDxfOdds, 1);
                }
                if (infoSfOdds != null) {
                    // read info.sfOdds[0], info.sfOdds[1]
                    infoSfOddsIdx0 = getFromList(infoSfOdds, 0);
                    infoSfOddsIdx1 = getFromList(infoSfOdds, 1);
                }
                // read info.league + "\n" + info.displayIssue + "\n" + info.displayMatchTime
                infoMatchText = (infoLeague) + ("\n") + (infoDisplayIssue) + ("\n") + (infoDisplayMatchTime);
                // read "负" + info.rfsfOdds[0]
                infoRfsfLoseText = ("\u8d1f") + (infoRfsfOddsIdx0);
                // read "胜" + info.rfsfOdds[1]
                infoRfsfWinText = ("\u80dc") + (infoRfsfOddsIdx1);
                // read "大" + info.dxfOdds[0] + "\n" + "总分" + info.dxfBase
                infoDxfLargeText = ("\u5927") + (infoDxfOddsIdx0) + ("\n") + ("\u603b\u5206") + (infoDxfBase);
                // read "小" + info.dxfOdds[1] + "\n" + "总分" + info.dxfBase
                infoDxfSmallText = ("\u5c0f") + (infoDxfOddsIdx1) + ("\n") + ("\u603b\u5206") + (infoDxfBase);
                // read "负" + info.sfOdds[0]
                infoSfLoseText = ("\u8d1f") + (infoSfOddsIdx0);
                // read "胜" + info.sfOdds[1]
                infoSfWinText = ("\u80dc") + (infoSfOddsIdx1);
            }
            // These fields feed only the style and score calls, which also need status, so they
            // are read under the broader 0x7 mask.
            if (info != null) {
                // read info.homeScore
                infoHomeScore = info.getHomeScore();
                // read info.rfsf
                infoRfsf = info.getRfsf();
                // read info.bonus
                infoBonus = info.getBonus();
                // read info.dxf
                infoDxf = info.getDxf();
                // read info.sf
                infoSf = info.getSf();
                // read info.guestScore
                infoGuestScore = info.getGuestScore();
            }
            // With no bonus object, the three bonus strings stay null when they reach
            // setOddsStyle.
            if (infoBonus != null) {
                // read info.bonus.rfsf
                infoBonusRfsf = infoBonus.getRfsf();
                // read info.bonus.dxf
                infoBonusDxf = infoBonus.getDxf();
                // read info.bonus.sf
                infoBonusSf = infoBonus.getSf();
            }
        }
        // Texts built only from info are written when info changed or on a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.JCLose, infoRfsfLoseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.JCWin, infoRfsfWinText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.away, infoGuestTeam);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dxfLarge, infoDxfLargeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dxfSmall, infoDxfSmallText);
            // host is not given plain text; setTextColor receives the home team name, the concede
            // value and the constant 1.
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setTextColor(this.host, infoHomeTeam, infoConcede, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lose, infoSfLoseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchInfo, infoMatchText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.win, infoSfWinText);
        }
        // These calls depend on status as well as info, so they run for any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // Each pair of odds views shares a result list and a bonus string (rfsf, dxf or sf);
            // within a pair only the view, and therefore its fixed tag, differs.
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCLose, infoRfsf, status, infoBonusRfsf);
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCWin, infoRfsf, status, infoBonusRfsf);
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.dxfLarge, infoDxf, status, infoBonusDxf);
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.dxfSmall, infoDxf, status, infoBonusDxf);
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.lose, infoSf, status, infoBonusSf);
            // vs gets the guest score, the home score and status; with a null info both scores are
            // 0.
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setGoalTextView(this.vs, infoGuestScore, infoHomeScore, status);
            cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.win, infoSf, status, infoBonusSf);
        }
    }

    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemJclqBetDisplayBinding)DataBindingUtil.<ItemJclqBetDisplayBinding>inflate(inflater, R.layout.item_jclq_bet_display, root, attachToRoot, bindingComponent);
    }
    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_jclq_bet_display, null, false), bindingComponent);
    }
    public static ItemJclqBetDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJclqBetDisplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for item_jclq_bet_display passes; any other view, or one with a
        // null tag, throws a RuntimeException.
        if (!"layout/item_jclq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJclqBetDisplayBinding(bindingComponent, view);
    }
}
