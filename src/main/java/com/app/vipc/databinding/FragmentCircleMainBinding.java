/*
 * Holds a circle screen layout: a root LinearLayout with an included tab indicator and a
 * ViewPager. It has no bindable variables, so setVariable always returns false. Its own dirty flag
 * only marks that a pass is due, and each pass clears it and flushes the tab indicator's binding.
 * invalidateAll and hasPendingBindings both pass through to that child as well.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class FragmentCircleMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reached by its ID entry, not a binding tag, and left for callers to set up.
     */
    public final ViewPager circleMainViewPager;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Kept private; it is only invalidated, polled and flushed from here.
     */
    private final TabIndicatorLayoutBinding tabIndicator;

    static {
        // Three slots: 0 the root, 1 the included tab_indicator_layout hosted by the root, 2 the
        // ViewPager by ID.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.circle_main_viewPager, 2);
    }

    public FragmentCircleMainBinding(DataBindingComponent DataBindingComponent, View root) {
        super(DataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The tab indicator binding must be mapped before invalidateAll, since invalidateAll calls
        // into it.
        Object[] bindings = mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.circleMainViewPager = (ViewPager) bindings[2];
        this.tabIndicator = (TabIndicatorLayoutBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There is a single flag bit because nothing else here can be dirty.
            this.mDirtyFlags = 1;
        }
        this.tabIndicator.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's own flags are clear, the answer depends on whether the tab indicator
        // has pending bindings.
        return this.tabIndicator.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings depend only on the tab indicator after this
        // pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, so a pass here also updates the tab indicator.
        this.tabIndicator.executePendingBindings();
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent DataBindingComponent) {
        // DataBindingUtil inflates fragment_circle_main and creates this binding for it.
        return (FragmentCircleMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, root, attachToRoot, DataBindingComponent);
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, DataBindingComponent DataBindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_circle_main, null, false), DataBindingComponent);
    }

    public static FragmentCircleMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding bind(View view, DataBindingComponent DataBindingComponent) {
        // Fails with a RuntimeException that includes the tag when the view was not inflated from
        // fragment_circle_main.
        if ("layout/fragment_circle_main_0".equals(view.getTag())) {
            return new FragmentCircleMainBinding(DataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
