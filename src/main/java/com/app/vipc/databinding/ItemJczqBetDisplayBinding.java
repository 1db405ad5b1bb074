/*
 * Binds one match row: a Games info object and a status string fill ten TextViews and a root
 * LinearLayout inflated from item_jczq_bet_display. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. Team names, odds text and match info depend on
 * info alone, while odds styling and the vs view also depend on status, so a status change
 * restyles views without rewriting their text. Instances come from the static inflate and bind
 * methods, which check the root view tag.
 */
package com.app.vipc.databinding;

import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;

/**
 * Exposes the row's views as public fields so callers use them without findViewById; the root
 * layout stays private.
 */
public class ItemJczqBetDisplayBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView JCDraw;
    public final android.widget.TextView JCLose;
    public final android.widget.TextView JCWin;
    public final android.widget.TextView away;
    public final android.widget.TextView draw;
    public final android.widget.TextView host;
    public final android.widget.TextView lose;
    public final android.widget.TextView matchInfo;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView vs;
    public final android.widget.TextView win;
    // variables
    private String mStatus;

    /**
     * Maps the 11 views of the inflated root into an array by index and stores each in its field.
     * The win, draw and lose views and their JC counterparts are tagged "3", "1" and "0", and
     * every other view gets null, replacing the tag the layout used for binding. The closing
     * invalidateAll schedules the first full bind, so a new instance is filled without any setter
     * call.
     */
    public ItemJczqBetDisplayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.JCDraw = (android.widget.TextView) bindings[9];
        this.JCDraw.setTag("1");
        this.JCLose = (android.widget.TextView) bindings[10];
        this.JCLose.setTag("0");
        this.JCWin = (android.widget.TextView) bindings[8];
        this.JCWin.setTag("3");
        this.away = (android.widget.TextView) bindings[4];
        this.away.setTag(null);
        this.draw = (android.widget.TextView) bindings[6];
        this.draw.setTag("1");
        this.host = (android.widget.TextView) bindings[2];
        this.host.setTag(null);
        this.lose = (android.widget.TextView) bindings[7];
        this.lose.setTag("0");
        this.matchInfo = (android.widget.TextView) bindings[1];
        this.matchInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vs = (android.widget.TextView) bindings[3];
        this.vs.setTag(null);
        this.win = (android.widget.TextView) bindings[5];
        this.win.setTag("3");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setStatus((String) variable);
        }
        else if (30 == variableId) {
            setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Games) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which only the 0x7 mask covers, so a status change alone reruns the styling
     * calls while all view text stays as it was.
     */
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public String getStatus() {
        return mStatus;
    }
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Games mInfo;
    /**
     * Marks bit 0x2, which both masks cover, so a new info redoes both text and styling. A null
     * info leaves every value read from it at its default: null, 0 or 0.0.
     */
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Games getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a setter called while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoHomeTeam = null;
        java.lang.Double rqspfOddsGetInt0 = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Bonus infoBonus = null;
        java.lang.String infoBonusSpf = null;
        double infoConcede = 0.0;
        int infoConcedeInt = 0;
        java.lang.String infoBonusRqspf = null;
        java.lang.String infoDisplayMatchTime = null;
        java.lang.Double spfOddsGetInt0 = null;
        int infoGuestGoal = 0;
        java.lang.Double spfOddsGetInt1 = null;
        java.lang.Double spfOddsGetInt2 = null;
        java.lang.String rqspfOddsString1 = null;
        java.lang.String infoDisplayIssue = null;
        java.util.List<java.lang.Double> rqspfOdds = null;
        java.lang.String rqspfOddsString0 = null;
        java.lang.String spfOddsString1 = null;
        java.lang.String spfOddsString2 = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Games info = mInfo;
        java.util.List<java.lang.Double> spfOdds = null;
        java.lang.String infoLeague = null;
        java.lang.String status = mStatus;
        java.lang.String spfOddsString0 = null;
        java.lang.Double rqspfOddsGetInt2 = null;
        java.lang.Double rqspfOddsGetInt1 = null;
        java.lang.String rqspfOddsString2 = null;
        java.lang.String infoGuestTeam = null;
        int infoHomeGoal = 0;
        java.lang.String expression4 = null;
        java.lang.String matchInfoString = null;
        java.util.List<java.lang.String> infoRqspf = null;
        java.util.List<java.lang.String> infoSpf = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Any dirty bit rereads the styling inputs: both goal counts, the spf and rqspf
                // selection lists and the bonus. The bonus strings stay null when info or its
                // bonus is null.
                if (info != null) {
                    // read info.homeGoal
                    infoHomeGoal = info.getHomeGoal();
                    // read info.rqspf
                    infoRqspf = info.getRqspf();
                    // read info.bonus
                    infoBonus = info.getBonus();
                    // read info.guestGoal
                    infoGuestGoal = info.getGuestGoal();
                    // read info.spf
                    infoSpf = info.getSpf();
                }
                if (infoBonus != null) {
                    // read info.bonus.spf
                    infoBonusSpf = infoBonus.getSpf();
                    // read info.bonus.rqspf
                    infoBonusRqspf = infoBonus.getRqspf();
                }
            // Only info or a full invalidate (0x2 or 0x4) recomputes the display text. A
            // status-only pass leaves these locals null, which does no harm because the
            // text-setting block below uses the same 0x6 test.
            if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    // read info.rqspfOdds
                    rqspfOdds = info.getRqspfOdds();
                    // read info.league
                    infoLeague = info.getLeague();
                    // read info.homeTeam
                    infoHomeTeam = info.getHomeTeam();
                    // read info.concede
                    infoConcede = info.getConcede();
                    // read info.spfOdds
                    spfOdds = info.getSpfOdds();
                    // read info.displayIssue
                    infoDisplayIssue = info.getDisplayIssue();
                    // read info.displayMatchTime
                    infoDisplayMatchTime = info.getDisplayMatchTime();
                    // read info.guestTeam
                    infoGuestTeam = info.getGuestTeam();
                }
                // Odds are read by position 0, 1 and 2 and later prefixed with "胜", "平" and "负".
                // For rqspfOdds of [1.85, 3.2, 4.1], JCWin shows "胜1.85", JCDraw "平3.2" and JCLose
                // "负4.1". getFromList returns null for an index past the end, and that null prints
                // as "null" after the prefix.
                if (rqspfOdds != null) {
                    // read info.rqspfOdds.get(0)
                    rqspfOddsGetInt0 = getFromList(rqspfOdds, 0);
                    // read info.rqspfOdds.get(2)
                    rqspfOddsGetInt2 = getFromList(rqspfOdds, 2);
                    // read info.rqspfOdds.get(1)
                    rqspfOddsGetInt1 = getFromList(rqspfOdds, 1);
                }
                // read info.league + "\n"
                expression4 = (infoLeague + "\n");
                // read (int) info.concede
                infoConcedeInt = (int) infoConcede;
                // spfOdds uses the same positions for win, draw and lose. Below, the match info is
                // joined as league, issue and match time on three lines, with infoDisplayIssue
                // reused to hold the first two joined lines before the time is appended.
                if (spfOdds != null) {
                    // read info.spfOdds.get(0)
                    spfOddsGetInt0 = getFromList(spfOdds, 0);
                    // read info.spfOdds.get(1)
                    spfOddsGetInt1 = getFromList(spfOdds, 1);
                    // read info.spfOdds.get(2)
                    spfOddsGetInt2 = getFromList(spfOdds, 2);
                }
                // read "胜" + info.rqspfOdds.get(0)
                rqspfOddsString0 = ("胜" + rqspfOddsGetInt0);
                // read "负" + info.rqspfOdds.get(2)
                rqspfOddsString2 = ("负" + rqspfOddsGetInt2);
                // read "平" + info.rqspfOdds.get(1)
                rqspfOddsString1 = ("平" + rqspfOddsGetInt1);
                // read info.league + "\n" + info.displayIssue
                infoDisplayIssue = (expression4 + infoDisplayIssue);
                // read "胜" + info.spfOdds.get(0)
                spfOddsString0 = ("胜" + spfOddsGetInt0);
                // read "平" + info.spfOdds.get(1)
                spfOddsString1 = ("平" + spfOddsGetInt1);
                // read "负" + info.spfOdds.get(2)
                spfOddsString2 = ("负" + spfOddsGetInt2);
                // read (info.league + "\n" + info.displayIssue) + "\n"
                matchInfoString = (infoDisplayIssue + "\n");
                // read ((info.league + "\n" + info.displayIssue) + "\n") + info.displayMatchTime
                matchInfoString = (matchInfoString + infoDisplayMatchTime);
            }
        }
        // Text is written only under the same 0x6 test that computed it, so a status-only pass
        // never overwrites text with nulls.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.JCDraw, rqspfOddsString1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.JCLose, rqspfOddsString2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.JCWin, rqspfOddsString0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.away, infoGuestTeam);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.draw, spfOddsString1);
            // The home team goes through setTextColor with the concede truncated toward zero by
            // the int cast, so -1.5 becomes -1 and 0.7 becomes 0, together with the constant 2.
            MyCirclePlanRecyclerViewAdapter.setTextColor(this.host, infoHomeTeam, infoConcedeInt, 2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lose, spfOddsString2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchInfo, matchInfoString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.win, spfOddsString0);
        }
        // Styling runs on any dirty bit because it depends on status as well as info. The three JC
        // views are passed rqspf and bonus.rqspf, and win, draw and lose are passed spf and
        // bonus.spf.
        if ((dirtyFlags & 0x7L) != 0) {
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCDraw, infoRqspf, status, infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCLose, infoRqspf, status, infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCWin, infoRqspf, status, infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.draw, infoSpf, status, infoBonusSpf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.lose, infoSpf, status, infoBonusSpf);
            // The vs view receives both goal counts, which are 0 when info is null, along with
            // status.
            MyCirclePlanRecyclerViewAdapter.setGoalTextView(this.vs, infoHomeGoal, infoGuestGoal, status);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.win, infoSpf, status, infoBonusSpf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/

    public static ItemJczqBetDisplayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemJczqBetDisplayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only if
        // attachToRoot is true, and returns this binding.
        return android.databinding.DataBindingUtil.<ItemJczqBetDisplayBinding>inflate(inflater, R.layout.item_jczq_bet_display, root, attachToRoot, bindingComponent);
    }

    public static ItemJczqBetDisplayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemJczqBetDisplayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.item_jczq_bet_display, null, false), bindingComponent);
    }

    public static ItemJczqBetDisplayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemJczqBetDisplayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one from a different
        // layout, throws before any view is mapped.
        if (!"layout/item_jczq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJczqBetDisplayBinding(bindingComponent, view);
    }
}
