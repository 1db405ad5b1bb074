/*
 * Binds two strings to the left and right text views of a row. Each setter stores its string, sets
 * its own bit under the object lock and requests a rebind. executeBindings takes and clears the
 * bits in one locked step and updates only the views whose bit, or the full refresh bit 0x4, is
 * set. text1 owns bit 0x2 and text2 owns bit 0x1.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class LayoutSearchItemHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    public final android.widget.TextView keyLeft;
    public final android.widget.TextView keyRight;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String mText1;
    private String mText2;

    public LayoutSearchItemHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root LinearLayout, 1 keyLeft and 2 keyRight.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.keyLeft = (android.widget.TextView) bindings[1];
        this.keyLeft.setTag(null);
        this.keyRight = (android.widget.TextView) bindings[2];
        this.keyRight.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full refresh bit, which both masks below include, so the first
                // rebind fills both labels.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 72 :
                setText1((String) variable);
                break;
            case 74 :
                setText2((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 reaches only keyRight.
     */
    public void setText2(String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public String getText2() {
        return this.mText2;
    }
    /**
     * Bit 0x2 reaches only keyLeft.
     */
    public void setText1(String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public String getText1() {
        return this.mText1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text2 = mText2;
        java.lang.String text1 = mText1;
        // Example: after only setText2 the flags are 0x1, so 0x6 & 0x1 is 0 and keyLeft is
        // skipped, while 0x5 & 0x1 is 1 and keyRight gets text2. After invalidateAll the flags are
        // 0x4 and both labels are written.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyLeft, text1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyRight, text2);
        }
    }

    public static LayoutSearchItemHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutSearchItemHotBinding) DataBindingUtil.inflate(inflater, R.layout.layout_search_item_hot, root, attachToRoot, bindingComponent);
    }
    public static LayoutSearchItemHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the layout marker tag.
        return bind(inflater.inflate(R.layout.layout_search_item_hot, null, false), bindingComponent);
    }
    public static LayoutSearchItemHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a null tag, throws
        // RuntimeException.
        if (!"layout/layout_search_item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchItemHotBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text2
        flag 1 (0x2L): text1
        flag 2 (0x4L): null
      flag mapping end*/
}
