/*
 * Binds the send screen's layout. The one variable, isEditplanHide, shows or hides a single text
 * view, and seven view stubs are wrapped so their layouts can be inflated later. setIsEditplanHide
 * or invalidateAll sets dirty bits and schedules a rebind. executeBindings then takes a snapshot
 * of the bits and clears them, applies the visibility and flushes each stub that is already
 * inflated with a binding. The other views are exposed as fields so the owning screen can use them
 * directly.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.vipc.R;

public class ActivitySendMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each ViewStubProxy holds a stub until it is inflated; its binding stays null before that.
     */
    public final ViewStubProxy ShareArticle;
    public final ViewStubProxy ShareBasketPlanPlan;
    public final ViewStubProxy ShareFootballPlan;
    public final EditText etComments;
    private boolean mIsEditplanHide;
    /**
     * Bit 0x1 marks a new isEditplanHide and 0x2 a full invalidation; executeBindings adds 0x4 or
     * 0x8 to its local copy for the chosen branch. The field starts at -1 until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    private final TextView mboundView1;
    public final ScrollView root;
    public final ViewStubProxy send3d;
    public final ViewStubProxy send3dZhixuan;
    public final ViewStubProxy sendCircle;
    public final LinearLayout sendCirclesRoot;
    public final ViewStubProxy sendSsq;

    static {
        // No included layouts: slot 1 is found by its binding tag and slots 2 to 10 by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sendCirclesRoot, 2);
        sViewsWithIds.put(R.id.etComments, 3);
        sViewsWithIds.put(R.id.ShareArticle, 4);
        sViewsWithIds.put(R.id.ShareFootballPlan, 5);
        sViewsWithIds.put(R.id.ShareBasketPlanPlan, 6);
        sViewsWithIds.put(R.id.sendCircle, 7);
        sViewsWithIds.put(R.id.sendSsq, 8);
        sViewsWithIds.put(R.id.send3d, 9);
        sViewsWithIds.put(R.id.send3dZhixuan, 10);
    }

    public ActivitySendMainBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are reserved, so onFieldChange has no field to handle and returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ShareArticle = new ViewStubProxy((ViewStub) bindings[4]);
        // Registering this binding as the container lets the layout inflated later be bound with
        // this binding's component.
        this.ShareArticle.setContainingBinding(this);
        this.ShareBasketPlanPlan = new ViewStubProxy((ViewStub) bindings[6]);
        this.ShareBasketPlanPlan.setContainingBinding(this);
        this.ShareFootballPlan = new ViewStubProxy((ViewStub) bindings[5]);
        this.ShareFootballPlan.setContainingBinding(this);
        this.etComments = (EditText) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        this.send3d = new ViewStubProxy((ViewStub) bindings[9]);
        this.send3d.setContainingBinding(this);
        this.send3dZhixuan = new ViewStubProxy((ViewStub) bindings[10]);
        this.send3dZhixuan.setContainingBinding(this);
        this.sendCircle = new ViewStubProxy((ViewStub) bindings[7]);
        this.sendCircle.setContainingBinding(this);
        this.sendCirclesRoot = (LinearLayout) bindings[2];
        this.sendSsq = new ViewStubProxy((ViewStub) bindings[8]);
        this.sendSsq.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the full-invalidation bit, which executeBindings handles
            // like a flag change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31:
                // The value is unboxed, so a null passed for id 31 throws NullPointerException
                // instead of returning false.
                setIsEditplanHide(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setIsEditplanHide(boolean IsEditplanHide) {
        this.mIsEditplanHide = IsEditplanHide;
        synchronized (this) {
            // The OR keeps other pending bits; requestRebind then schedules executeBindings
            // instead of running it now.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public boolean getIsEditplanHide() {
        return this.mIsEditplanHide;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set during this pass gets a new
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isEditplanHide = this.mIsEditplanHide;
        int editplanVisibility = 0;
        // 0x1: isEditplanHide changed, 0x2: full invalidation
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (isEditplanHide) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // true gives GONE, so the view takes no space; false gives VISIBLE. The default false
            // shows it on the first bind.
            if (isEditplanHide) {
                editplanVisibility = View.GONE;
            } else {
                editplanVisibility = View.VISIBLE;
            }
        }
        // This also runs on the first bind, because invalidateAll's bit 0x2 falls inside mask 3.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setVisibility(editplanVisibility);
        }
        // A stub that was never inflated has no binding and is skipped; an inflated one is flushed
        // on every pass, even when no bit here changed.
        if (this.ShareArticle.getBinding() != null) {
            this.ShareArticle.getBinding().executePendingBindings();
        }
        if (this.ShareBasketPlanPlan.getBinding() != null) {
            this.ShareBasketPlanPlan.getBinding().executePendingBindings();
        }
        if (this.ShareFootballPlan.getBinding() != null) {
            this.ShareFootballPlan.getBinding().executePendingBindings();
        }
        if (this.send3d.getBinding() != null) {
            this.send3d.getBinding().executePendingBindings();
        }
        if (this.send3dZhixuan.getBinding() != null) {
            this.send3dZhixuan.getBinding().executePendingBindings();
        }
        if (this.sendCircle.getBinding() != null) {
            this.sendCircle.getBinding().executePendingBindings();
        }
        if (this.sendSsq.getBinding() != null) {
            this.sendSsq.getBinding().executePendingBindings();
        }
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default one; this path lets DataBindingUtil
        // inflate and bind in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySendMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_main, root, attachToRoot, bindingComponent);
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result; bind throws if the root lacks the expected
        // tag.
        return bind(inflater.inflate(R.layout.activity_send_main, null, false), bindingComponent);
    }

    public static ActivitySendMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; a view with any other tag, or none, is
        // rejected with a RuntimeException.
        if ("layout/activity_send_main_0".equals(view.getTag())) {
            return new ActivitySendMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
