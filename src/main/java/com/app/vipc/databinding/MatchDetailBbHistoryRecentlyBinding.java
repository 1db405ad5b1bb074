/*
 * Shows a basketball match's recent form for the guest and home sides by copying a
 * MatchDetailBbHistoryInfo into twelve text views: each side's name plus its total, win, lose, df
 * and xf counts. The constructor finds the views through mapBindings, then marks everything dirty.
 * setHistory marks only the history bit. Both schedule a rebind rather than touching views
 * directly; the data binding runtime later calls executeBindings, which takes and clears the dirty
 * bits under a lock, reads the data through a chain of nullable getters and formats each count
 * with string resources. The static inflate and bind methods create instances, and bind refuses
 * any view whose tag does not name this layout.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

/**
 * header, recentGuestRoot and recentHomeRoot are public for callers to reach. The twelve private
 * text views are written only by executeBindings.
 */
public class MatchDetailBbHistoryRecentlyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array returned by mapBindings, for views that have an id
     * but no tag of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the constructor: header is read from slot 13,
        // recentGuestRoot from 14 and recentHomeRoot from 15.
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.recentGuestRoot, 14);
        sViewsWithIds.put(R.id.recentHomeRoot, 15);
    }

    // views
    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final android.widget.LinearLayout recentGuestRoot;
    @NonNull
    public final android.widget.LinearLayout recentHomeRoot;
    // variables
    @Nullable
    private MatchDetailBbHistoryInfo mHistory;

    @NonNull
    private final android.widget.LinearLayout historyRoot;
    @NonNull
    private final android.widget.TextView guestName;
    @NonNull
    private final android.widget.TextView guestRecentTotal;
    @NonNull
    private final android.widget.TextView guestWin;
    @NonNull
    private final android.widget.TextView guestLose;
    @NonNull
    private final android.widget.TextView guestDf;
    @NonNull
    private final android.widget.TextView guestXf;
    @NonNull
    private final android.widget.TextView homeName;
    @NonNull
    private final android.widget.TextView homeRecentTotal;
    @NonNull
    private final android.widget.TextView homeWin;
    @NonNull
    private final android.widget.TextView homeLose;
    @NonNull
    private final android.widget.TextView homeDf;
    @NonNull
    private final android.widget.TextView homeXf;
    /**
     * Bit 0x1 means history was replaced and bit 0x2 means a full invalidation. The starting value
     * of -1 sets every bit, but invalidateAll in the constructor overwrites it with 0x2. Every
     * read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Callers normally reach this through bind or inflate, which check the root's tag first.
     */
    public MatchDetailBbHistoryRecentlyBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument of zero means this binding observes no observable fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Returns 16 slots. Slots 0 to 12 are views the layout tagged for binding, and slots 13 to
        // 15 come from sViewsWithIds. The count must be greater than the highest index used, which
        // is 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.header = (android.widget.TextView) bindings[13];
        this.historyRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag through which mapBindings found this view, so the tag is free for
        // other use.
        this.historyRoot.setTag(null);
        this.guestName = (android.widget.TextView) bindings[1];
        this.guestName.setTag(null);
        this.guestRecentTotal = (android.widget.TextView) bindings[2];
        this.guestRecentTotal.setTag(null);
        this.guestWin = (android.widget.TextView) bindings[3];
        this.guestWin.setTag(null);
        this.guestLose = (android.widget.TextView) bindings[4];
        this.guestLose.setTag(null);
        this.guestDf = (android.widget.TextView) bindings[5];
        this.guestDf.setTag(null);
        this.guestXf = (android.widget.TextView) bindings[6];
        this.guestXf.setTag(null);
        this.homeName = (android.widget.TextView) bindings[7];
        this.homeName.setTag(null);
        this.homeRecentTotal = (android.widget.TextView) bindings[8];
        this.homeRecentTotal.setTag(null);
        this.homeWin = (android.widget.TextView) bindings[9];
        this.homeWin.setTag(null);
        this.homeLose = (android.widget.TextView) bindings[10];
        this.homeLose.setTag(null);
        this.homeDf = (android.widget.TextView) bindings[11];
        this.homeDf.setTag(null);
        this.homeXf = (android.widget.TextView) bindings[12];
        this.homeXf.setTag(null);
        this.recentGuestRoot = (android.widget.LinearLayout) bindings[14];
        this.recentHomeRoot = (android.widget.LinearLayout) bindings[15];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Ensures the first pass fills every view even if setHistory is never called. With a null
        // history, the names are set to null and every count shows as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing can drop a pending 0x1 bit. No update is lost, because
            // executeBindings treats either bit the same way through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidation until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 22 is the id this binding uses for the history variable. Any other id returns false, telling
     * the caller that this layout declares no such variable and nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22 :
                setHistory((MatchDetailBbHistoryInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference and sets bit 0x1. It then notifies listeners of property 22 and
     * schedules a rebind. The views keep their old text until executeBindings runs.
     */
    public void setHistory(@Nullable MatchDetailBbHistoryInfo History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MatchDetailBbHistoryInfo getHistory() {
        return mHistory;
    }

    /**
     * Always false, since no observable fields are registered with this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A setHistory call that arrives
        // while views are being set therefore raises new bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo History = mHistory;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.MatchEntity historyMatch = null;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.RecentEntity historyRecent = null;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.RecentEntity.HomeEntity historyRecentHome = null;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.RecentEntity.GuestEntity historyRecentGuest = null;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.RecentEntity.HomeEntity.SummaryEntity homeSummary = null;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.RecentEntity.GuestEntity.SummaryEntity guestSummary = null;
        int homeDfCount = 0;
        int homeXfCount = 0;
        int homeWinCount = 0;
        int homeLoseCount = 0;
        int homeAllCount = 0;
        int guestDfCount = 0;
        int guestXfCount = 0;
        int guestWinCount = 0;
        int guestLoseCount = 0;
        int guestAllCount = 0;
        java.lang.String guestNameText = null;
        java.lang.String guestRecentTotalText = null;
        java.lang.String guestWinText = null;
        java.lang.String guestLoseText = null;
        java.lang.String guestDfText = null;
        java.lang.String guestXfText = null;
        java.lang.String homeNameText = null;
        java.lang.String homeRecentTotalText = null;
        java.lang.String homeWinText = null;
        java.lang.String homeLoseText = null;
        java.lang.String homeDfText = null;
        java.lang.String homeXfText = null;

        // Either bit triggers a full recompute, because every view depends on the same single
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null at any level leaves everything below it at null or 0. For example, if match
            // is present but recent.home is null, the home name still shows, while the home counts
            // all render as 0.
            if (History != null) {
                // read history.match
                historyMatch = History.getMatch();
                // read history.recent
                historyRecent = History.getRecent();
            }

            if (historyMatch != null) {
                // read history.match.guest
                guestNameText = historyMatch.getGuest();
                // read history.match.home
                homeNameText = historyMatch.getHome();
            }
            if (historyRecent != null) {
                // read history.recent.home
                historyRecentHome = historyRecent.getHome();
                // read history.recent.guest
                historyRecentGuest = historyRecent.getGuest();
            }

            if (historyRecentHome != null) {
                // read history.recent.home.summary
                homeSummary = historyRecentHome.getSummary();
            }
            if (historyRecentGuest != null) {
                // read history.recent.guest.summary
                guestSummary = historyRecentGuest.getSummary();
            }

            // Values stay at 0 when the summary is missing, so the number parts of the texts below
            // are never empty.
            if (homeSummary != null) {
                homeDfCount = homeSummary.getDf();
                homeXfCount = homeSummary.getXf();
                homeWinCount = homeSummary.getWin();
                homeLoseCount = homeSummary.getLose();
                homeAllCount = homeSummary.getAll();
            }
            if (guestSummary != null) {
                guestDfCount = guestSummary.getDf();
                guestXfCount = guestSummary.getXf();
                guestWinCount = guestSummary.getWin();
                guestLoseCount = guestSummary.getLose();
                guestAllCount = guestSummary.getAll();
            }

            // Resources are taken from each target view, so strings follow that view's context.
            // Example: a df count of 3 gives "3", then the match string, then two spaces. The df,
            // lose and total texts end with two spaces; the xf and win texts do not.
            homeDfText = homeDfCount + this.homeDf.getResources().getString(R.string.match) + "  ";
            homeXfText = homeXfCount + this.homeXf.getResources().getString(R.string.match);
            homeWinText = homeWinCount + this.homeWin.getResources().getString(R.string.win);
            homeLoseText = homeLoseCount + this.homeLose.getResources().getString(R.string.lose) + "  ";
            // Example: an all count of 10 gives the recently string, then "10", then the match
            // string and two spaces.
            homeRecentTotalText = this.homeRecentTotal.getResources().getString(R.string.recently) + homeAllCount
                    + this.homeRecentTotal.getResources().getString(R.string.match) + "  ";

            guestDfText = guestDfCount + this.guestDf.getResources().getString(R.string.match) + "  ";
            guestXfText = guestXfCount + this.guestXf.getResources().getString(R.string.match);
            guestWinText = guestWinCount + this.guestWin.getResources().getString(R.string.win);
            guestLoseText = guestLoseCount + this.guestLose.getResources().getString(R.string.lose) + "  ";
            guestRecentTotalText = this.guestRecentTotal.getResources().getString(R.string.recently) + guestAllCount
                    + this.guestRecentTotal.getResources().getString(R.string.match) + "  ";
        }
        // Repeats the same mask as the compute block, so views are only touched when values were
        // just recomputed. TextViewBindingAdapter.setText skips the update when the new text
        // equals the current one.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, guestNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeLose, homeLoseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeDf, homeDfText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeXf, homeXfText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestRecentTotal, guestRecentTotalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestWin, guestWinText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestLose, guestLoseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestDf, guestDfText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestXf, guestXfText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, homeNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeRecentTotal, homeRecentTotalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeWin, homeWinText);
        }
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group that these views will be attached to.
     * @param attachToRoot true to attach the inflated view to the given root. If root is null, attachToRoot must be false
     * @return A new MatchDetailBbHistoryRecentlyBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group that these views will be attached to.
     * @param attachToRoot true to attach the inflated view to the given root. If root is null, attachToRoot must be false
     * @param bindingComponent The DataBindingComponent used for the inflation of the Views
     * @return A new MatchDetailBbHistoryRecentlyBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the app's binding
        // mapper. The cast holds only for this layout's resource id.
        return (MatchDetailBbHistoryRecentlyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_history_recently, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new MatchDetailBbHistoryRecentlyBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with the default component; the result is not attached to any parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent used for the inflation of the Views
     * @return A new MatchDetailBbHistoryRecentlyBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores the root's layout parameters, and the result is not
        // attached. bind then checks the tag before building the binding.
        return bind(inflater.inflate(R.layout.match_detail_bb_history_recently, null, false), bindingComponent);
    }

    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding bind(@NonNull final View view) {
        // Uses the default component. The view must be the root of this layout as inflated, or
        // bind throws.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchDetailBbHistoryRecentlyBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this fixed tag. A view from any other layout, or one with a
        // null tag, fails here and throws with the tag it found.
        if (!"layout/match_detail_bb_history_recently_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding and queues its first full pass.
        return new MatchDetailBbHistoryRecentlyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
