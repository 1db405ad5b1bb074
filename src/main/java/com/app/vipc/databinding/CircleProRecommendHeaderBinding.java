/*
 * Binds the circle_pro_recommend_header layout, a RelativeLayout root with one TextView, to a
 * single String variable. setContent stores the text and sets dirty bit 0x1. executeBindings
 * copies the text into the view when that bit or the invalidate bit 0x2 is set. Static inflate and
 * bind factories create instances and check the root's generated tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class CircleProRecommendHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills only the two tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout headerLayout;
    private final TextView contentView;
    // variables
    private String mContent;

    /**
     * Slot 0 is the root layout and slot 1 the text view. Their layout tags are cleared, and
     * invalidateAll makes the first pass write the text.
     */
    public CircleProRecommendHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 makes the next executeBindings write the text even if setContent was never called,
     * in which case the text is null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11 :
                setContent((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setContent(java.lang.String content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public java.lang.String getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask 0x3 covers both a content change and a full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;


        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static CircleProRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CircleProRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleProRecommendHeaderBinding)DataBindingUtil.<CircleProRecommendHeaderBinding>inflate(inflater, R.layout.circle_pro_recommend_header, root, attachToRoot, bindingComponent);
    }
    public static CircleProRecommendHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CircleProRecommendHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_pro_recommend_header, null, false), bindingComponent);
    }
    public static CircleProRecommendHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's generated root tag by throwing
     * RuntimeException.
     */
    public static CircleProRecommendHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_pro_recommend_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleProRecommendHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
