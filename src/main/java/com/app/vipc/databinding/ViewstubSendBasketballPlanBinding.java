/*
 * Binds one CircleBasePostItemInfo.Games value into a layout whose root RelativeLayout includes
 * item_jclq_bet_display, passing the value straight to the included ItemJclqBetDisplayBinding. The
 * static inflate and bind methods create the binding, and the constructor maps the views and then
 * calls invalidateAll. setInfo or setVariable records a change as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the instance lock,
 * forwards info when a relevant bit is set, and then always flushes the included binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSendBasketballPlanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ItemJclqBetDisplayBinding mboundView0;
    @Nullable
    private CircleBasePostItemInfo.Games mInfo;
    @NonNull
    public final RelativeLayout planRoot;

    /**
     * Bit 0x1 means info changed and bit 0x2 means a full rebind; starting at -1 (every bit set)
     * keeps the binding dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view at slot 0 holds one include, item_jclq_bet_display, whose binding is placed in
        // slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[]{"item_jclq_bet_display"},
            new int[]{1},
            new int[]{R.layout.item_jclq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendBasketballPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root RelativeLayout and slot 1 the included binding, as sIncludes
        // describes; the count 2 must equal the number of slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemJclqBetDisplayBinding) bindings[1];
        this.planRoot = (RelativeLayout) bindings[0];
        this.planRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings forwards info into the included
        // binding even while info is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because
                // executeBindings tests 0x3 and 0x2 alone triggers the same forwarding.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here, or one in the included binding below, means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the same id that setInfo reports through notifyPropertyChanged; a value of
            // another type fails the cast with ClassCastException, while null passes the cast.
            case 30 :
                setInfo((CircleBasePostItemInfo.Games) variable);
                break;
            default:
                // Unknown ids return false, so the caller can tell that this layout has no such
                // variable.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setInfo(@Nullable CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a call made after that snapshot stays recorded and schedules another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public CircleBasePostItemInfo.Games getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games info = mInfo;
        // Example: after setInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so info is
        // forwarded; after invalidateAll they are 0x2, and info is forwarded as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setInfo(info);
        }
        // Runs on every pass, even when this binding had no bits set, so changes queued inside the
        // included binding are applied too.
        mboundView0.executePendingBindings();
    }

    @NonNull
    public static ViewstubSendBasketballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendBasketballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewstubSendBasketballPlanBinding)DataBindingUtil.<ViewstubSendBasketballPlanBinding>inflate(inflater, R.layout.viewstub_send_basketball_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewstubSendBasketballPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendBasketballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then checks the
        // root tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_send_basketball_plan, null, false), bindingComponent);
    }
    @NonNull
    public static ViewstubSendBasketballPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendBasketballPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, makes
        // this throw.
        if (!"layout/viewstub_send_basketball_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubSendBasketballPlanBinding(bindingComponent, view);
    }
}
