/*
 * Binds a scrolling analysis tab that holds four included sections, each with its own binding. One
 * analysis object set on this binding is handed to all four child bindings in executeBindings, and
 * invalidation and pending-binding checks are passed down to them, so the tab and its sections
 * rebind together. Bit 0x1 marks a new analysis object and bit 0x2 forces a full pass.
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

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.R;

public class MatchDetailBbTabAnalyseBinding extends ViewDataBinding {

    // includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; the four included layouts sit inside the view in slot 1 and take
        // slots 2 to 5, in the order the name, index and layout arrays list them.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"match_detail_bb_analyse_predict", "match_detail_bb_analyse_expert", "match_detail_bb_analyse_odds", "match_detail_bb_analyse_league"},
                new int[] {2, 3, 4, 5},
                new int[] {R.layout.match_detail_bb_analyse_predict, R.layout.match_detail_bb_analyse_expert, R.layout.match_detail_bb_analyse_odds, R.layout.match_detail_bb_analyse_league});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.app.vipc.databinding.MatchDetailBbAnalysePredictBinding mboundView11;
    private final com.app.vipc.databinding.MatchDetailBbAnalyseExpertBinding mboundView12;
    private final com.app.vipc.databinding.MatchDetailBbAnalyseOddsBinding mboundView13;
    private final com.app.vipc.databinding.MatchDetailBbAnalyseLeagueBinding mboundView14;
    // variables
    private MatchDetailBbAnalyseInfo mAnalyse;
    // 0x1: analyse, 0x2: everything
    private long mDirtyFlags = -1L;

    public MatchDetailBbTabAnalyseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null because every view needed here is found through binding tags or
        // the includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Included layouts come back from mapBindings as their own binding objects, not raw views,
        // so they are cast to the child binding types.
        this.mboundView11 = (com.app.vipc.databinding.MatchDetailBbAnalysePredictBinding) bindings[2];
        this.mboundView12 = (com.app.vipc.databinding.MatchDetailBbAnalyseExpertBinding) bindings[3];
        this.mboundView13 = (com.app.vipc.databinding.MatchDetailBbAnalyseOddsBinding) bindings[4];
        this.mboundView14 = (com.app.vipc.databinding.MatchDetailBbAnalyseLeagueBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting the full-pass bit, each child is invalidated so it also
                // refreshes all of its own views.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending changes of its own while this mask is clear, so each is asked
        // in turn; the first true answer ends the check.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id setAnalyse notifies, is accepted; a value of another type throws
        // ClassCastException in the cast.
        if (1 == variableId) {
            setAnalyse((MatchDetailBbAnalyseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnalyse(MatchDetailBbAnalyseInfo analyse) {
        this.mAnalyse = analyse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public MatchDetailBbAnalyseInfo getAnalyse() {
        return mAnalyse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailBbAnalyseInfo analyse = mAnalyse;
        // Passes the same object, null included, to all four children when it changed or on a full
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setAnalyse(analyse);
            this.mboundView12.setAnalyse(analyse);
            this.mboundView13.setAnalyse(analyse);
            this.mboundView14.setAnalyse(analyse);
        }
        // Runs on every pass, so each child applies its own pending work, such as the
        // invalidateAll from its construction, within this parent's pass.
        this.mboundView11.executePendingBindings();
        this.mboundView12.executePendingBindings();
        this.mboundView13.executePendingBindings();
        this.mboundView14.executePendingBindings();
    }

    public static MatchDetailBbTabAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbTabAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (MatchDetailBbTabAnalyseBinding) DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_tab_analyse,
                root, attachToRoot, bindingComponent);
    }

    public static MatchDetailBbTabAnalyseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbTabAnalyseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_detail_bb_tab_analyse, null, false), bindingComponent);
    }

    public static MatchDetailBbTabAnalyseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbTabAnalyseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, so this binding is never built
        // over another layout's views.
        if (!"layout/match_detail_bb_tab_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbTabAnalyseBinding(bindingComponent, view);
    }
}
