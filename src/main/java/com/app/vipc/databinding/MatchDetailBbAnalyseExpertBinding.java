/*
 * Shows the content string of a MatchDetailBbAnalyseInfo in a TextView inside a LinearLayout root.
 * setAnalyse stores the object, sets dirty bit 0x1 under the instance lock and requests a rebind.
 * executeBindings takes and clears the bits, reads getContent when the object is non-null and
 * passes the result to TextViewBindingAdapter.setText. Both views are private, so callers change
 * the text only through setAnalyse or setVariable.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.R;

public class MatchDetailBbAnalyseExpertBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout analyseLayout;
    private final TextView analyseText;
    private MatchDetailBbAnalyseInfo mAnalyse;
    /**
     * -1 keeps the binding pending until invalidateAll sets only 0x2; setAnalyse adds 0x1.
     */
    private long mDirtyFlags = -1;

    public MatchDetailBbAnalyseExpertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views map here: index 0 is the root LinearLayout and index 1 the TextView, and both
        // have their layout tags cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.analyseLayout = (LinearLayout) bindings[0];
        this.analyseLayout.setTag(null);
        this.analyseText = (TextView) bindings[1];
        this.analyseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The 0x2 bit is inside the 0x3 mask, so the first pass writes the text even when
                // setAnalyse was never called.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnalyse((MatchDetailBbAnalyseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnalyse(MatchDetailBbAnalyseInfo Analyse) {
        this.mAnalyse = Analyse;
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
        // Stays null when analyse is null, so setText then receives null.
        String analyseContent = null;
        MatchDetailBbAnalyseInfo analyse = mAnalyse;

        // Example: invalidateAll before any setAnalyse gives 0x2, analyse is null, and setText
        // gets null. A later setAnalyse gives 0x1, and the text is replaced with that object's
        // content.
        if ((dirtyFlags & 0x3L) != 0) {
                if (analyse != null) {
                    // read analyse.content
                    analyseContent = analyse.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.analyseText, analyseContent);
        }
    }
    public static MatchDetailBbAnalyseExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MatchDetailBbAnalyseExpertBinding>inflate(inflater, R.layout.match_detail_bb_analyse_expert, root, attachToRoot, bindingComponent);
    }
    public static MatchDetailBbAnalyseExpertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseExpertBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.match_detail_bb_analyse_expert, null, false), bindingComponent);
    }
    public static MatchDetailBbAnalyseExpertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseExpertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views lacking this layout's root tag. Since the constructor clears the root's
        // tag, a second bind on the same view also throws.
        if (!"layout/match_detail_bb_analyse_expert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalyseExpertBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): analyse
        flag 1 (0x2L): null
    flag mapping end*/
}
