/*
 * Holds the views of the match_detail_bb_analyse_predict layout and shows a
 * MatchDetailBbAnalyseInfo's strategy text and star rating in them. setAnalyse or setVariable sets
 * a dirty bit and requests a rebind; executeBindings then reads and clears the bits under the
 * object's lock and writes both views together. The header and confidence views are exposed to
 * callers, but nothing here writes them.
 */
package com.app.vipc.databinding;

import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbAnalysePredictBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header and confidence carry no binding tag, so they are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.confidence, 4);
    }
    // views
    public final android.widget.TextView confidence;
    public final android.widget.TextView header;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RatingBar rbCommentRatingbar;
    public final android.widget.TextView strategy;
    // variables
    private cn.pririrex.www.entities.MatchDetailBbAnalyseInfo mAnalyse;

    public MatchDetailBbAnalysePredictBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0, strategy in 1, the rating bar in 2, then the two untagged
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confidence = (android.widget.TextView) bindings[4];
        this.header = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view; header and confidence keep their
        // tags.
        this.rootLayout.setTag(null);
        this.rbCommentRatingbar = (android.widget.RatingBar) bindings[2];
        this.rbCommentRatingbar.setTag(null);
        this.strategy = (android.widget.TextView) bindings[1];
        this.strategy.setTag(null);
        setRootTag(root);
        // Narrows the all-set initial flags to 0x2 and schedules a first pass, which with no
        // analyse shows a 0 rating and empty strategy.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it passes the same 0x3 mask as the analyse bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1 (analyse) is accepted; other ids return false, and a wrong type for id 1
        // throws ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setAnalyse((cn.pririrex.www.entities.MatchDetailBbAnalyseInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAnalyse(cn.pririrex.www.entities.MatchDetailBbAnalyseInfo Analyse) {
        this.mAnalyse = Analyse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then defers the rebind, so repeated calls collapse into one
        // pass using the last value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.MatchDetailBbAnalyseInfo getAnalyse() {
        return mAnalyse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bound object only show after
        // setAnalyse is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setAnalyse during this pass
            // schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String analyseStrategy = null;
        // Stays 0f when analyse is null, so the rating bar is reset instead of keeping an old
        // value.
        float analyseStars = 0f;
        cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyse = mAnalyse;

        if ((dirtyFlags & 0x3L) != 0) {

                if (analyse != null) {
                    // read analyse.strategy
                    analyseStrategy = analyse.getStrategy();
                    // read analyse.stars
                    analyseStars = analyse.getStars();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that recomputes, from the values read above or
            // their null and 0f defaults.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbCommentRatingbar, analyseStars);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.strategy, analyseStrategy);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static MatchDetailBbAnalysePredictBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalysePredictBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for the inflated root; with attachToRoot true the
        // view is also added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_analyse_predict, root, attachToRoot, bindingComponent);
    }
    public static MatchDetailBbAnalysePredictBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalysePredictBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.match_detail_bb_analyse_predict, null, false), bindingComponent);
    }
    public static MatchDetailBbAnalysePredictBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalysePredictBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws
        // RuntimeException.
        if (!"layout/match_detail_bb_analyse_predict_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalysePredictBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): analyse
        flag 1 (0x2L): null
    flag mapping end*/
}
