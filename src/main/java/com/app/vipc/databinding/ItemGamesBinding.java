/*
 * Binds a list item's three text views to a NavigationInfo object. The constructor gathers the
 * views from the inflated item_games layout and schedules a first bind through invalidateAll.
 * setData stores the object, flags it dirty and asks for a rebind. executeBindings later copies
 * the object's name, feature and cycle strings into the title, description and cycle views. The
 * static inflate and bind methods create instances and reject views whose root tag does not match
 * this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.R;

public class ItemGamesBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Icon has an id but no bound expression, so mapBindings locates it by id in slot 4; the
        // constructor never clears its tag and this class never binds it.
        sViewsWithIds.put(R.id.Icon, 4);
    }
    // views
    public final ImageView Icon;
    public final RelativeLayout root;
    public final TextView tvCycle;
    public final TextView tvDescription;
    public final TextView tvTitle;
    // variables
    private NavigationInfo mData;

    /**
     * Bit 0x1 records a new data object and bit 0x2 a full invalidate; the initial -1 is replaced
     * by 0x2 once the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Icon = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from each bound view after
        // mapBindings has used it.
        this.root.setTag(null);
        this.tvCycle = (TextView) bindings[3];
        this.tvCycle.setTag(null);
        this.tvDescription = (TextView) bindings[2];
        this.tvDescription.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the texts are set from a null mData until setData supplies
        // an object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 12 is the only variable this layout accepts. It is routed to setData, and any
            // other id returns false.
            case 12 :
                setData((NavigationInfo) variable);
                return true;
        }
        return false;
    }

    public void setData(NavigationInfo Data) {
        // The object is stored before the dirty bit is raised, so the rebind requested below
        // always reads this value; null is accepted and clears all three texts.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public NavigationInfo getData() {
        return mData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so an update arriving mid-bind sets a new
        // bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationInfo data = mData;
        java.lang.String dataFeature = null;
        java.lang.String dataCycle = null;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data all three strings stay null, so every text view is cleared.
            if (data != null) {
                // read data.feature
                dataFeature = data.getFeature();
                // read data.cycle
                dataCycle = data.getCycle();
                // read data.name
                dataName = data.getName();
            }
        }
        // Both a new data object and a full invalidate fall inside the 0x3 mask, so either one
        // rewrites all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycle, dataCycle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataFeature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGamesBinding)DataBindingUtil.<ItemGamesBinding>inflate(inflater, R.layout.item_games, root, attachToRoot, bindingComponent);
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters come from the caller; bind then
        // checks the root tag before wrapping the view.
        return bind(inflater.inflate(R.layout.item_games, null, false), bindingComponent);
    }
    public static ItemGamesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for item_games passes. A view from any other layout, or one with
        // no tag, raises a RuntimeException.
        if (!"layout/item_games_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGamesBinding(bindingComponent, view);
    }
}
