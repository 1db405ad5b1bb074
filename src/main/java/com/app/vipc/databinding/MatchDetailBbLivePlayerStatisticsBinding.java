package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

/**
 * Shows the guest and home team names from a MatchDetailBbLiveInfo in the
 * match_detail_bb_live_player_statistics layout. The two statistics containers are only exposed as
 * fields; nothing here fills them.
 */
public class MatchDetailBbLivePlayerStatisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 2 are the bound views, so these id-only views take 3 to 5. The 6 passed in
        // the constructor is one more than the highest slot.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.guestPlayerStatistics, 4);
        sViewsWithIds.put(R.id.homePlayerStatistics, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout guestPlayerStatistics;
    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final android.widget.LinearLayout homePlayerStatistics;
    // variables
    @Nullable
    private MatchDetailBbLiveInfo mLive;

    @NonNull
    private final android.widget.LinearLayout statisticsRoot;
    @NonNull
    private final android.widget.TextView guestName;
    @NonNull
    private final android.widget.TextView homeName;
    /**
     * Every bit is set at start, so the first bind runs before setLive. Bit 0x1 means live
     * changed; 0x2 means invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MatchDetailBbLivePlayerStatisticsBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guestPlayerStatistics = (android.widget.LinearLayout) bindings[4];
        this.header = (android.widget.TextView) bindings[3];
        this.homePlayerStatistics = (android.widget.LinearLayout) bindings[5];
        this.statisticsRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that only served to locate the view during mapBindings.
        this.statisticsRoot.setTag(null);
        this.guestName = (android.widget.TextView) bindings[1];
        this.guestName.setTag(null);
        this.homeName = (android.widget.TextView) bindings[2];
        this.homeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x2 falls inside the 0x3 mask, so both names are read
            // again.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 42 matches the id passed to notifyPropertyChanged in setLive; other ids return
            // false.
            case 42 :
                setLive((MatchDetailBbLiveInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLive(@Nullable MatchDetailBbLiveInfo Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        // Deferred, so several setLive calls before the next frame bind once with the last value.
        super.requestRebind();
    }

    @Nullable
    public MatchDetailBbLiveInfo getLive() {
        return mLive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the same MatchDetailBbLiveInfo
        // appear only after another setLive or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so a setLive during binding keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.MatchDetailBbLiveInfo Live = mLive;
        java.lang.String liveGuest = null;
        java.lang.String liveHome = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no live object, both names stay null and both TextViews are cleared.
            if (Live != null) {
                // read Live.home
                liveHome = Live.getHome();
                // read Live.guest
                liveGuest = Live.getGuest();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, liveGuest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, liveHome);
        }
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group that these views will be attached to.
     * @param attachToRoot true to attach the inflated view to the given root. If root is null, attachToRoot must be false
     * @return A new MatchDetailBbLivePlayerStatisticsBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group that these views will be attached to.
     * @param attachToRoot true to attach the inflated view to the given root. If root is null, attachToRoot must be false
     * @param bindingComponent The DataBindingComponent used for the inflation of the Views
     * @return A new MatchDetailBbLivePlayerStatisticsBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return (MatchDetailBbLivePlayerStatisticsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_live_player_statistics, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new MatchDetailBbLivePlayerStatisticsBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent used for the inflation of the Views
     * @return A new MatchDetailBbLivePlayerStatisticsBinding with the views in the layout.
     */
    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_detail_bb_live_player_statistics, null, false), bindingComponent);
    }

    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchDetailBbLivePlayerStatisticsBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException.
        if (!"layout/match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLivePlayerStatisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): live
        flag 1 (0x2L): null
    flag mapping end*/
}
