/*
 * Binds live match data and two overtime counts to a ScrollView whose LinearLayout hosts three
 * included layouts (scores, team statistics, player statistics). Each setter ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings clears the flags under the lock and, per bit,
 * forwards the live object to all three children and the two overtime values only to the scores
 * child. Every child is then flushed. The static inflate and bind methods create instances from
 * the tab live layout, after checking the root view's tag.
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
import android.widget.ScrollView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

public class MatchDetailBbTabLiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final MatchDetailBbLiveScoresBinding scoresInclude;
    private final MatchDetailBbLiveTeamStatisticsBinding teamStatisticsInclude;
    private final MatchDetailBbLivePlayerStatisticsBinding playerStatisticsInclude;
    /**
     * The overtime values are passed only to the scores child and are never read by this binding
     * itself.
     */
    private int mHomeOverTime;
    private MatchDetailBbLiveInfo mLive;
    private int mGuestOverTime;
    /**
     * Bits: 0x1 home overtime, 0x2 live, 0x4 guest overtime, 0x8 full invalidation; -1 sets them
     * all, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(5);
        // Slot 0 is the ScrollView root, 1 the LinearLayout holding the includes, and 2 to 4 the
        // child bindings in the same order as the constructor casts them.
        sIncludes.setIncludes(1,
                new String[]{"match_detail_bb_live_scores", "match_detail_bb_live_team_statistics", "match_detail_bb_live_player_statistics"},
                new int[]{2, 3, 4},
                new int[]{R.layout.match_detail_bb_live_scores, R.layout.match_detail_bb_live_team_statistics, R.layout.match_detail_bb_live_player_statistics});
        sViewsWithIds = null;
    }

    public MatchDetailBbTabLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the five tagged views and include bindings by slot, as declared in sIncludes.
        final Object[]bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scoresInclude = (MatchDetailBbLiveScoresBinding) bindings[2];
        this.teamStatisticsInclude = (MatchDetailBbLiveTeamStatisticsBinding) bindings[3];
        this.playerStatisticsInclude = (MatchDetailBbLivePlayerStatisticsBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone matches all three masks in executeBindings (0xa, 0xc and 0x9), so one
                // assignment forces every forward to the children.
                mDirtyFlags = 0x8L;
        }
        // Children track their own dirty bits and need their own invalidation to redraw.
        scoresInclude.invalidateAll();
        teamStatisticsInclude.invalidateAll();
        playerStatisticsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any child still has work; the children are checked after the
        // lock is released.
        if (scoresInclude.hasPendingBindings()) {
            return true;
        }
        if (teamStatisticsInclude.hasPendingBindings()) {
            return true;
        }
        if (playerStatisticsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 23 and 19 are cast to Integer and unboxed, so a null value throws NullPointerException
     * and a non-Integer throws ClassCastException; id 42 takes the live object, and any other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setHomeOverTime((Integer) variable);
                break;
            case 42:
                setLive((MatchDetailBbLiveInfo) variable);
                break;
            case 19:
                setGuestOverTime((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeOverTime(int homeOverTime) {
        this.mHomeOverTime = homeOverTime;
        synchronized (this) {
            // OR rather than assignment, so bits already pending from other setters or
            // invalidateAll survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public int getHomeOverTime() {
        return mHomeOverTime;
    }

    public void setLive(MatchDetailBbLiveInfo live) {
        this.mLive = live;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public MatchDetailBbLiveInfo getLive() {
        return mLive;
    }

    public void setGuestOverTime(int guestOverTime) {
        this.mGuestOverTime = guestOverTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public int getGuestOverTime() {
        return mGuestOverTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so setter calls made during this pass mark the
            // next one rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so all children in this pass see the same values.
        int homeOverTime = mHomeOverTime;
        MatchDetailBbLiveInfo live = mLive;
        int guestOverTime = mGuestOverTime;
        // 0xa is live (0x2) or invalidation (0x8); all three children display live data, so each
        // one gets it.
        if ((dirtyFlags & 0xaL) != 0) {
            scoresInclude.setLive(live);
            teamStatisticsInclude.setLive(live);
            playerStatisticsInclude.setLive(live);
        }
        // Example: after only setGuestOverTime the flags are 0x4; 0x4 & 0xa = 0 and 0x4 & 0x9 = 0,
        // but 0x4 & 0xc = 0x4, so only this call runs.
        if ((dirtyFlags & 0xcL) != 0) {
            scoresInclude.setGuestOverTime(guestOverTime);
        }
        // 0x9 is home overtime (0x1) or invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            scoresInclude.setHomeOverTime(homeOverTime);
        }
        // All children are flushed each pass, even when nothing was forwarded, so their own
        // pending changes land now.
        scoresInclude.executePendingBindings();
        teamStatisticsInclude.executePendingBindings();
        playerStatisticsInclude.executePendingBindings();
    }
    public static MatchDetailBbTabLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MatchDetailBbTabLiveBinding>inflate(inflater, R.layout.match_detail_bb_tab_live, root, attachToRoot, bindingComponent);
    }
    public static MatchDetailBbTabLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabLiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_detail_bb_tab_live, null, false), bindingComponent);
    }
    public static MatchDetailBbTabLiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not the live tab layout's root tag, including a null
        // tag.
        if (!"layout/match_detail_bb_tab_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbTabLiveBinding(bindingComponent, view);
    }
}
