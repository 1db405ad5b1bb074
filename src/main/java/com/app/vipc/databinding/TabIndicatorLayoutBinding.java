/*
 * Binds a single SlidingTabLayout root and, on each full invalidation, sets its color from the
 * TabTextSelect color resource through CircleMainFragment.setColor. It has no variables:
 * setVariable rejects every id, and the only dirty bit is the one invalidateAll sets. The static
 * inflate and bind methods build the binding from the tab indicator layout after checking the root
 * tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class TabIndicatorLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SlidingTabLayout slidingTabs;
    /**
     * Only bit 0x1 is ever used; -1 also passes the 0x1 test, so the color is applied on the first
     * pass.
     */
    private long mDirtyFlags = -1;

    public TabIndicatorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the SlidingTabLayout is the root and the only mapped view.
        final Object[]bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.slidingTabs = (SlidingTabLayout) bindings[0];
        this.slidingTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // invalidateAll is the only thing that sets this bit, so after the first pass the
                // color is reapplied only when invalidateAll is called again.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused and the object is ignored.
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, as in every binding, so a concurrent
            // invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // DynamicUtil resolves the color resource through the tab view's own context, so the
            // value follows that context's resources.
            CircleMainFragment.setColor(this.slidingTabs, DynamicUtil.getColorFromResource(this.slidingTabs, R.color.TabTextSelect));
        }
    }
    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TabIndicatorLayoutBinding>inflate(inflater, R.layout.tab_indicator_layout, root, attachToRoot, bindingComponent);
    }
    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.tab_indicator_layout, null, false), bindingComponent);
    }
    public static TabIndicatorLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TabIndicatorLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tab indicator layout's tag is accepted; anything else throws.
        if (!"layout/tab_indicator_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabIndicatorLayoutBinding(bindingComponent, view);
    }
}
