/*
 * Binds one label-and-value row, a RelativeLayout root holding two TextViews, to three variables.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose inputs changed. The whole row is set to GONE when the hide flag is true. The static
 * inflate and bind factories all end in the constructor, which schedules the first full bind.
 */
package com.app.vipc.databinding;

import android.view.View;

public class ChartDataUnitBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null: the layout includes no other layouts and maps no views by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 shows the data string and mboundView2 the type string; see executeBindings.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private String mType;
    private boolean mIsHide;
    private String mData;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChartDataUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills three slots: index 0 is the root, 1 and 2
        // are the TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the initial null and false values until
        // a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough because 0x8 is part of every mask in
                // executeBindings (0xa, 0xc, 0x9), so all three views refresh.
                mDirtyFlags = 0x8L;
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

    /**
     * Maps generated variable ids to setters and returns false for any other id. An object of the
     * wrong type throws ClassCastException, and null for the boolean id throws
     * NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (85 == variableId) {
                setType((String) variable);
            }
            else if (34 == variableId) {
                setIsHide((Boolean) variable);
            }
            else if (12 == variableId) {
                setData((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setType(String Type) {
        this.mType = Type;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a bit
            // set during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable maps to this setter.
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public String getType() {
        return mType;
    }
    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsHide() {
        return mIsHide;
    }
    public void setData(String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public String getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then zero, under the lock: a setter racing with this pass sets fresh bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = mType;
        java.lang.String data = mData;
        boolean isHide = mIsHide;

        int typeBooleanViewGONEViewVISIBLE = 0;

        // 0xa is the hide bit plus full refresh. Example: setData alone gives flags 0x4; 0x4 & 0xa
        // is 0, so visibility is untouched, while 0x4 & 0xc is nonzero, so only mboundView1's text
        // is set.
        if ((dirtyFlags & 0xaL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                    if(isHide) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // true gives GONE, which removes the row from layout; false gives VISIBLE.
            typeBooleanViewGONEViewVISIBLE = ((isHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(typeBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, data);
        }
        // 0x9 is the type bit plus full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, type);
        }
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns this binding for
        // it.
        return android.databinding.DataBindingUtil.<ChartDataUnitBinding>inflate(inflater, com.app.vipc.R.layout.chart_data_unit, root, attachToRoot, bindingComponent);
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the detached root.
        return bind(inflater.inflate(com.app.vipc.R.layout.chart_data_unit, null, false), bindingComponent);
    }
    public static ChartDataUnitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartDataUnitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/chart_data_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChartDataUnitBinding(bindingComponent, view);
    }
}
