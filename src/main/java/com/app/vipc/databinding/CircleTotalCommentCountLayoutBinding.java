/*
 * Shows an int comment count as text in a TextView inside a FrameLayout. setCommentCount stores
 * the value and sets dirty bit 1, and invalidateAll sets bit 2. On the next pass, executeBindings
 * takes and clears the flags under the lock and writes String.valueOf of the count when either bit
 * is set.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class CircleTotalCommentCountLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so callers can reach the TextView directly; it shares its name with the setter's
     * parameter.
     */
    public final TextView CommentCount;
    public final FrameLayout bar;
    /**
     * Starts at 0, so a pass with no count ever set shows "0".
     */
    private int mCommentCount;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CircleTotalCommentCountLayoutBinding(DataBindingComponent DataBindingComponent, View root) {
        super(DataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two view slots: slot 0 is the FrameLayout root and slot 1 is the TextView, both found by
        // binding tag.
        Object[] bindings = mapBindings(DataBindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.CommentCount = (TextView) bindings[1];
        // Clears the binding tags that mapBindings read on both views.
        this.CommentCount.setTag(null);
        this.bar = (FrameLayout) bindings[0];
        this.bar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the (flags & 3) test, so the count is rewritten on full
            // invalidation.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                // The Integer is unboxed for the int parameter, so a null value throws
                // NullPointerException, and a non-Integer throws ClassCastException.
                setCommentCount((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommentCount(int CommentCount) {
        // Every call marks the binding dirty, even when the value is unchanged.
        this.mCommentCount = CommentCount;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public int getCommentCount() {
        return this.mCommentCount;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String commentCountJavaLangString = null;
        // Copying and clearing the flags under the lock lets a setter call that arrives mid-pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the lock is released, so it holds the newest value at that moment.
        int commentCount = this.mCommentCount;
        if ((dirtyFlags & 3) != 0) {
            // Negative counts are shown as they are: -3 becomes "-3".
            commentCountJavaLangString = String.valueOf(commentCount);
        }
        if ((dirtyFlags & 3) != 0) {
            // Goes through TextViewBindingAdapter.setText rather than setting the TextView's text
            // directly.
            TextViewBindingAdapter.setText(this.CommentCount, commentCountJavaLangString);
        }
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent DataBindingComponent) {
        return (CircleTotalCommentCountLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.circle_total_comment_count_layout, root, attachToRoot, DataBindingComponent);
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent DataBindingComponent) {
        return bind(inflater.inflate(R.layout.circle_total_comment_count_layout, null, false), DataBindingComponent);
    }

    public static CircleTotalCommentCountLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding bind(View view, DataBindingComponent DataBindingComponent) {
        if ("layout/circle_total_comment_count_layout_0".equals(view.getTag())) {
            return new CircleTotalCommentCountLayoutBinding(DataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
