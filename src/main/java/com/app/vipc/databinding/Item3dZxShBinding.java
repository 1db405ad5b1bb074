/*
 * Binds a type number, an info object and a bonus object onto a row whose FrameLayout includes a
 * viewstub_3d_unit_zx child binding. All three values are forwarded to that child, and the root is
 * handed info and type through CircleDigitPlanUtil. Setters record a dirty bit and request a
 * rebind; executeBindings later applies only the changed values, then flushes the child. typeTag
 * is exposed, but no binding writes to it. Nothing is observed, so changes inside the child never
 * mark this binding dirty.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class Item3dZxShBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    /**
     * Dirty bits: 0x1 type, 0x2 info, 0x4 bonus, 0x8 full refresh.
     */
    private long mDirtyFlags;
    private int mType;
    public final FrameLayout numberLayout;
    private final LinearLayout mboundView0;
    private final Viewstub3dUnitZxBinding mboundView1;
    public final TextView typeTag;

    static {
        sIncludes = new IncludedLayouts(4);
        // numberLayout, slot 1, includes one viewstub_3d_unit_zx layout, whose binding is stored
        // in slot 2 of the four slots.
        Item3dZxShBinding.sIncludes.setIncludes(1, new String[]{"viewstub_3d_unit_zx"}, new int[]{2}, new int[]{R.layout.viewstub_3d_unit_zx});
        sViewsWithIds = new SparseIntArray();
        // typeTag has no binding expression, so it is found by its id and placed in slot 3. Unlike
        // the bound views, its tag is not cleared in the constructor.
        Item3dZxShBinding.sViewsWithIds.put(R.id.typeTag, 3);
    }

    public Item3dZxShBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, Item3dZxShBinding.sIncludes, Item3dZxShBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (Viewstub3dUnitZxBinding) bindings[2];
        this.numberLayout = (FrameLayout) bindings[1];
        this.numberLayout.setTag((Object) null);
        this.typeTag = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit 0x8 alone; every mask in executeBindings contains it. The
            // child is invalidated too, so it also rebinds.
            this.mDirtyFlags = 8L;
        }
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Handles ids 30, 4 and 85 only; any other id, such as 82, returns false and changes
        // nothing.
        switch (variableId) {
            case 30:
                this.setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            case 4:
                this.setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 85:
                // A null value throws NullPointerException when it is unboxed to int; a
                // non-Integer value throws ClassCastException.
                this.setType((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 here, 0x2 for info and 0x4 for bonus. Each setter writes the field, sets its bit
     * under the lock, notifies listeners and requests a rebind.
     */
    public void setType(final int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setInfo(final CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    public void setBonus(final CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Takes and clears the flags together under the lock, so a setter that runs during the
        // pass sets bits for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int Type = this.mType;
        final CircleBasePostItemInfo.Digit3.Zx Info = this.mInfo;
        final CircleBasePostItemInfo.Digit3.BonusZx Bonus = this.mBonus;
        // 0xB means type, info or full refresh. For example, setInfo alone gives 0x2, which
        // matches here and at 0xA, so the root call and the child's info are redone while type and
        // bonus are left alone.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            CircleDigitPlanUtil.set3DZhixuanLayoutVisibility(this.mboundView0, Info, Type);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.mboundView1.setInfo(Info);
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.mboundView1.setType(Type);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.mboundView1.setBonus(Bonus);
        }
        // Runs the child's pending bindings now, so its views update in this same pass.
        this.mboundView1.executePendingBindings();
    }

    public static Item3dZxShBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZxShBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_3d_zx_sh, root, attachToRoot, bindingComponent);
    }

    public static Item3dZxShBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZxShBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the new root's tag and binds
        // it.
        return bind(inflater.inflate(R.layout.item_3d_zx_sh, null, false), bindingComponent);
    }

    public static Item3dZxShBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZxShBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; a null or different tag throws, with the
        // tag in the message.
        if ("layout/item_3d_zx_sh_0".equals(view.getTag())) {
            return new Item3dZxShBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
