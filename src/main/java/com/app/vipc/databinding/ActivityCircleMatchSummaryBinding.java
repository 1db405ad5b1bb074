/*
 * Holds the view binding for the activity_circle_match_summary layout: a root LinearLayout that
 * includes the tab indicator layout, plus a ViewPager. The layout declares no variables, so this
 * binding keeps only one dirty bit, and invalidation, pending checks and execution mostly forward
 * to the included TabIndicatorLayoutBinding. Instances come only from the static inflate and bind
 * methods, which check the root's layout tag before wrapping it.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ActivityCircleMatchSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in total: index 0 is the root, index 1 is the included tab indicator
        // binding attached under the root, and index 2 is the ViewPager found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tab_indicator_layout"},
            new int[] {1},
            new int[] {R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    public final android.widget.LinearLayout layoutCircleSummary;
    private final TabIndicatorLayoutBinding tabIndicatorLayoutBinding;
    public final android.support.v4.view.ViewPager viewPager;

    public ActivityCircleMatchSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 3 using the include and id tables above, so the indexes read below
        // must match those tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutCircleSummary = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.layoutCircleSummary.setTag(null);
        this.tabIndicatorLayoutBinding = (TabIndicatorLayoutBinding) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Schedules the first bind, which also reaches the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1l;
        }
        tabIndicatorLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabIndicatorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id because the layout declares no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock, then runs only the included binding's pending work, since
     * no view of this layout depends on the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        tabIndicatorLayoutBinding.executePendingBindings();
    }
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCircleMatchSummaryBinding)DataBindingUtil.<ActivityCircleMatchSummaryBinding>inflate(inflater, R.layout.activity_circle_match_summary, root, attachToRoot, bindingComponent);
    }
    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_circle_match_summary, null, false), bindingComponent);
    }
    public static ActivityCircleMatchSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleMatchSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_circle_match_summary carries this tag; any other
        // view, including one with a null tag, makes bind throw a RuntimeException.
        if (!"layout/activity_circle_match_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleMatchSummaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
