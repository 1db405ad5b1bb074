/*
 * Shows one title string in a text view and falls back to a fixed default title when the value is
 * null. setText stores the value, sets bit 0x1 under the object lock and requests a rebind.
 * executeBindings takes and clears the flags in one locked step, then writes the chosen text when
 * bit 0x1 or the full refresh bit 0x2 is set. The constructor calls invalidateAll, so the default
 * title appears even if setText is never called.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class LayoutNewPlanTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    // variables
    private String mText;

    public LayoutNewPlanTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: index 0 is the root LinearLayout and index 1 the title view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full refresh bit, which the 0x3 mask below includes.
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
            case 71 :
                setText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set, so a rebind triggered by this call reads the new
     * value.
     */
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public String getText() {
        return this.mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock lets a setText that runs later in this
            // method set a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean textJavaLangObjectNull = false;
        java.lang.String textJavaLangObjectString0 = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // The null test picks the displayed text: setText(null) gives the default title,
                // while setText("A") gives "A". An empty string is not null and is shown as is.
                textJavaLangObjectNull = (text) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

                textJavaLangObjectString0 = ((textJavaLangObjectNull) ? ("最新方案") : (text));
        }
        // The view is written only when the text bit or the refresh bit is set, so a rebind with
        // no change leaves it untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textJavaLangObjectString0);
        }
    }

    public static LayoutNewPlanTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNewPlanTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutNewPlanTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_new_plan_title, root, attachToRoot, bindingComponent);
    }
    public static LayoutNewPlanTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNewPlanTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and binds; bind throws RuntimeException unless the root's tag is this
        // layout's marker.
        return bind(inflater.inflate(R.layout.layout_new_plan_title, null, false), bindingComponent);
    }
    public static LayoutNewPlanTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNewPlanTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_new_plan_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNewPlanTitleBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
      flag mapping end*/
}
