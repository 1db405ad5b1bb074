/*
 * Binds one string to a history row, where it becomes the text of itemHistory and also the tag of
 * the itemHistoryDelete image. setText1 stores the value, marks bit 0x1 under the object lock and
 * requests a rebind. executeBindings takes and clears the flags, then writes both views together
 * when bit 0x1 or the full refresh bit 0x2 is set. The two child views are public so callers can
 * reach them directly.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class LayoutSearchItemHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    public final android.widget.TextView itemHistory;
    public final android.widget.ImageView itemHistoryDelete;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String mText1;

    public LayoutSearchItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root LinearLayout, 1 the text view and 2 the delete image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemHistory = (android.widget.TextView) bindings[1];
        this.itemHistory.setTag(null);
        this.itemHistoryDelete = (android.widget.ImageView) bindings[2];
        // The tag is cleared here and later set by executeBindings, so after the first rebind it
        // holds the bound string rather than a layout marker.
        this.itemHistoryDelete.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full refresh bit, which the 0x3 mask includes, so the first rebind
                // writes both views.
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
        boolean variableSet = true;
        switch (variableId) {
            case 72 :
                setText1((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText1(String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text1 = mText1;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both writes share one condition, so after each pass the delete view's tag matches
            // the shown text, and a null text1 gives a null tag. Code that reads the delete
            // image's tag gets the same string as the row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemHistory, text1);
            this.itemHistoryDelete.setTag(text1);
        }
    }

    public static LayoutSearchItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutSearchItemHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.layout_search_item_history, root, attachToRoot, bindingComponent);
    }
    public static LayoutSearchItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the layout tag.
        return bind(inflater.inflate(R.layout.layout_search_item_history, null, false), bindingComponent);
    }
    public static LayoutSearchItemHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchItemHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's marker.
        if (!"layout/layout_search_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchItemHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text1
        flag 1 (0x2L): null
      flag mapping end*/
}
