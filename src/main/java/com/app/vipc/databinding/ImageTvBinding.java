/*
 * Keeps an image-and-name row in step with three variables. Each setter stores its value, sets its
 * bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. Construction
 * maps the layout's three views, clears their tags and marks everything dirty, so the first pass
 * both loads the image and sets the name. bind() is the entry for an already inflated root and
 * rejects a view whose tag names another layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.app.vipc.BR;

/**
 * Binds image_tv: an image loaded from imageUrl (placeHolder while loading and on error) over a
 * name.
 */
public class ImageTvBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private String mImageUrl;
    private String mName;
    private Drawable mPlaceHolder;
    // 0x1: imageUrl, 0x2: name, 0x4: placeHolder, 0x8: everything
    private long mDirtyFlags = -1;

    /**
     * Needs a root inflated from image_tv, where mapBindings finds three views by their binding
     * tags; those tags are then cleared. invalidateAll then replaces the field's initial -1 with
     * the everything bit 0x8, so the first pass fills both views.
     */
    public ImageTvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers false for ids this layout does not use, so the caller learns the variable is not
        // here. A value of the wrong class throws ClassCastException at the cast.
        switch (variableId) {
            case BR.imageUrl:
                setImageUrl((String) variable);
                return true;
            case BR.name:
                setName((String) variable);
                return true;
            case BR.placeHolder:
                setPlaceHolder((Drawable) variable);
                return true;
        }
        return false;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        // The bit is set under the same lock executeBindings uses to take the flags. A set that
        // happens during a pass is therefore kept for the next pass rather than lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public void setPlaceHolder(Drawable placeHolder) {
        this.mPlaceHolder = placeHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter racing this pass leaves
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The image is loaded again when the url or the placeholder changes.
        if ((dirtyFlags & 0xdL) != 0) {
            Common.imageLoader(this.mboundView1, mImageUrl, mPlaceHolder);
        }
        // 0xa is name or everything. After only setPlaceHolder the flags are 0x4: 0x4 & 0xa is 0,
        // so the text is left alone, while 0x4 & 0xd is nonzero, so the image is reloaded.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mName);
        }
    }

    public static ImageTvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag marks the image_tv layout is accepted; any other root throws
        // before the constructor tries to map views.
        if (!"layout/image_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageTvBinding(bindingComponent, view);
    }
}
