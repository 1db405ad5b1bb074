/*
 * Binds a title string to a TextView and a Drawable to an ImageView inside a RelativeLayout
 * header. setTitle and setTitleImage each set one dirty bit and request a rebind. executeBindings
 * then updates only the view whose bit, or the full-invalidation bit, is set. The static inflate
 * and bind methods create the binding from the chart header layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class NewChartHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout header;
    public final ImageView tag;
    private final TextView titleView;
    private Drawable mTitleImage;
    private String mTitle;
    /**
     * Bits: 0x1 title image, 0x2 title, 0x4 full invalidation; -1 starts with all set, so the
     * first pass fills both views.
     */
    private long mDirtyFlags = -1;

    public NewChartHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the header root, 1 the ImageView, 2 the TextView; there are no
        // includes or id lookups, so both tables are null.
        final Object[]bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (RelativeLayout) bindings[0];
        this.header.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.tag = (ImageView) bindings[1];
        // The tag field is the ImageView; this call clears that view's own tag, left by
        // mapBindings.
        this.tag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is part of both masks (0x6 and 0x5), so invalidation refreshes the text and
                // the image.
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

    /**
     * Id 83 expects a Drawable and id 82 a String; a mismatched type throws ClassCastException,
     * and unknown ids return false without any change.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 83:
                setTitleImage((Drawable) variable);
                break;
            case 82:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitleImage(Drawable titleImage) {
        this.mTitleImage = titleImage;
        synchronized (this) {
            // OR keeps other pending bits such as a queued title change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public Drawable getTitleImage() {
        return mTitleImage;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock ensures no concurrent setter's bit is
            // erased without being handled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable titleImage = mTitleImage;
        String title = mTitle;
        // Example: after setTitle only, flags are 0x2; 0x2 & 0x6 = 0x2 sets the text, while 0x2 &
        // 0x5 = 0 leaves the image untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The TextViewBindingAdapter accepts a null title as well as a real string.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when the image bit 0x1 or invalidation 0x4 is set; a null Drawable is passed
            // through to the adapter as is.
            ImageViewBindingAdapter.setImageDrawable(this.tag, titleImage);
        }
    }
    public static NewChartHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NewChartHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewChartHeaderBinding>inflate(inflater, R.layout.new_chart_header, root, attachToRoot, bindingComponent);
    }
    public static NewChartHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NewChartHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated and bound through bind.
        return bind(inflater.inflate(R.layout.new_chart_header, null, false), bindingComponent);
    }
    public static NewChartHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewChartHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking the chart header's root tag throws RuntimeException.
        if (!"layout/new_chart_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewChartHeaderBinding(bindingComponent, view);
    }
}
