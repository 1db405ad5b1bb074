/*
 * Binds one CircleBasePostItemInfo.Games value into a layout whose root RelativeLayout includes
 * item_jczq_bet_display, forwarding the value unchanged to the included ItemJczqBetDisplayBinding.
 * Static inflate and bind methods build the binding, and the constructor maps the views and then
 * calls invalidateAll. Setting info records bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the instance lock, forwards info when bit 0x1 or 0x2 is set, and then
 * always flushes the included binding.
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

public class ViewstubSendFootballPlanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ItemJczqBetDisplayBinding mboundView0;
    @Nullable
    private CircleBasePostItemInfo.Games mInfo;
    @NonNull
    public final RelativeLayout planRoot;

    /**
     * 0x1 marks a new info and 0x2 a full rebind; the initial -1 sets every bit until
     * invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // One include, item_jczq_bet_display, sits inside the view at slot 0, and its binding goes
        // into slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[]{"item_jczq_bet_display"},
            new int[]{1},
            new int[]{R.layout.item_jczq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendFootballPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The two slots are the root RelativeLayout (0) and the included binding (1); the count
        // passed here must match them.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemJczqBetDisplayBinding) bindings[1];
        this.planRoot = (RelativeLayout) bindings[0];
        this.planRoot.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to hand info, null or not, to the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears a pending 0x1, which is fine because the 0x3 test in
                // executeBindings treats 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        // The included binding tracks its own flags, so it is invalidated on its own.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included one has any bit set.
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
            // 30 is the id that setInfo passes to notifyPropertyChanged; an object of the wrong
            // type throws ClassCastException at the cast, and null is accepted.
            case 30 :
                setInfo((CircleBasePostItemInfo.Games) variable);
                break;
            default:
                // Returning false tells the caller that the id is not a variable of this layout.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setInfo(@Nullable CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        // Setting the bit under the lock that executeBindings uses means a change made after its
        // snapshot is kept and causes one more pass.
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
        // With 0 observed fields given to the super constructor, no field change ever dirties this
        // binding.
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
        // Example: setInfo alone leaves 0x1, and 0x1 & 0x3 is nonzero, so info is forwarded; a
        // full invalidation leaves 0x2, which also forwards it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setInfo(info);
        }
        // Always called, so the included binding applies its own queued changes even when this
        // binding's bits were zero.
        mboundView0.executePendingBindings();
    }

    @NonNull
    public static ViewstubSendFootballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendFootballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewstubSendFootballPlanBinding)DataBindingUtil.<ViewstubSendFootballPlanBinding>inflate(inflater, R.layout.viewstub_send_football_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewstubSendFootballPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendFootballPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are used, and then validates the
        // root through bind.
        return bind(inflater.inflate(R.layout.viewstub_send_football_plan, null, false), bindingComponent);
    }
    @NonNull
    public static ViewstubSendFootballPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSendFootballPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag, including a view with no tag,
        // throws here.
        if (!"layout/viewstub_send_football_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubSendFootballPlanBinding(bindingComponent, view);
    }
}
