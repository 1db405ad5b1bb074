/*
 * Binds one MatchDetailBbHistoryInfo to a ScrollView whose inner LinearLayout hosts three included
 * layouts (pk, recently, future), and forwards that object to each of their bindings. setHistory
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the lock, pushes the history into the three child bindings when
 * needed, then makes each child flush its own pending work. The static inflate and bind methods
 * build an instance from the tab history layout, and bind rejects views whose tag does not match
 * it.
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

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

public class MatchDetailBbTabHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MatchDetailBbHistoryPkBinding pkInclude;
    private final MatchDetailBbHistoryRecentlyBinding recentlyInclude;
    private final MatchDetailBbHistoryFutureBinding futureInclude;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private MatchDetailBbHistoryInfo mHistory;
    /**
     * Bit 0x1 marks a changed history and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so nothing can be skipped before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Five slots in all: 0 is the ScrollView root, 1 the LinearLayout, and 2 to 4 the included
        // layouts under slot 1, each paired with its layout resource, which is what lets the
        // constructor cast bindings[2..4] to child binding types.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"match_detail_bb_history_pk", "match_detail_bb_history_recently", "match_detail_bb_history_future"},
                new int[]{2, 3, 4},
                new int[]{R.layout.match_detail_bb_history_pk, R.layout.match_detail_bb_history_recently, R.layout.match_detail_bb_history_future});
        sViewsWithIds = null;
    }

    public MatchDetailBbTabHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tagged view tree and returns views and include bindings indexed by
        // the slots declared in sIncludes.
        final Object[]bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.pkInclude = (MatchDetailBbHistoryPkBinding) bindings[2];
        this.recentlyInclude = (MatchDetailBbHistoryRecentlyBinding) bindings[3];
        this.futureInclude = (MatchDetailBbHistoryFutureBinding) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass binds the current history, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit; that loses nothing, because
                // 0x2 alone already matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Each child keeps its own dirty state, so it must be invalidated too or its views would
        // not be refreshed.
        pkInclude.invalidateAll();
        recentlyInclude.invalidateAll();
        futureInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside this binding's lock; any one with pending work makes
        // the whole tab pending.
        if (pkInclude.hasPendingBindings()) {
            return true;
        }
        if (recentlyInclude.hasPendingBindings()) {
            return true;
        }
        if (futureInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted and routed to setHistory through a cast, so a value of
     * another type throws ClassCastException; every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setHistory((MatchDetailBbHistoryInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHistory(MatchDetailBbHistoryInfo history) {
        this.mHistory = history;
        synchronized (this) {
            // OR keeps a pending 0x2 invalidation bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public MatchDetailBbHistoryInfo getHistory() {
        return mHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailBbHistoryInfo history = mHistory;
        // Mask 0x3 covers both bits: after only invalidateAll the flags are 0x2, 0x2 & 0x3 = 0x2,
        // so all three children still receive the current history.
        if ((dirtyFlags & 0x3L) != 0) {
            pkInclude.setHistory(history);
            recentlyInclude.setHistory(history);
            futureInclude.setHistory(history);
        }
        // Children are flushed on every pass, whatever the mask, so their own pending changes are
        // applied here in the same call.
        pkInclude.executePendingBindings();
        recentlyInclude.executePendingBindings();
        futureInclude.executePendingBindings();
    }
    public static MatchDetailBbTabHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MatchDetailBbTabHistoryBinding>inflate(inflater, R.layout.match_detail_bb_tab_history, root, attachToRoot, bindingComponent);
    }
    public static MatchDetailBbTabHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then goes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.match_detail_bb_tab_history, null, false), bindingComponent);
    }
    public static MatchDetailBbTabHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbTabHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry exactly this tag; any other view, or one with no tag,
        // throws rather than being mapped to the wrong slots.
        if (!"layout/match_detail_bb_tab_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbTabHistoryBinding(bindingComponent, view);
    }
}
