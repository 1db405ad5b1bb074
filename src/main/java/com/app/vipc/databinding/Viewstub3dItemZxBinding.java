/*
 * Binds one row of a three-position entry. It holds a bonus object, an info object and an int
 * type, and hands them to three included unit bindings: hundreds, decade and unit, which sit
 * inside numbersLayout. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits under the object lock, pushes only the
 * changed values to the children, sets the root's visibility through CircleDigitPlanUtil, and
 * flushes the children in the same pass. The constructor calls invalidateAll before any bind, so
 * the fixed labels and unit numbers are set on the first pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class Viewstub3dItemZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public final Viewstub3dUnitZxBinding decade;
    public final Viewstub3dUnitZxBinding hundreds;
    private final LinearLayout mboundView0;
    public final LinearLayout numbersLayout;
    public final TextView typeTag;
    public final Viewstub3dUnitZxBinding unit;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    private int mType;
    /**
     * Maps typeTag's id to slot 5, so mapBindings can find that view by its id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 record a change reported by the hundreds, unit and decade children. Bit 8 is
     * type, 16 is info, 32 is bonus, and 64 means a full rebind. The constructor's call to
     * invalidateAll replaces the -1 start value with 64.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dItemZxBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange,
        // one for each child binding.
        super(bindingComponent, root, 3);
        // Slots are 0 for the root layout, 1 for numbersLayout, 2 to 4 for the included units
        // (hundreds, decade, unit in that order) and 5 for typeTag. The setTag(null) calls clear
        // the binding tags once mapping is done.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.decade = (Viewstub3dUnitZxBinding)bindings[3];
        this.hundreds = (Viewstub3dUnitZxBinding)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.numbersLayout = (LinearLayout)bindings[1];
        this.numbersLayout.setTag(null);
        this.typeTag = (TextView)bindings[5];
        this.unit = (Viewstub3dUnitZxBinding)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because bit 64 already forces every
                // value through executeBindings, so any earlier partial bits add nothing.
                this.mDirtyFlags = 64L;
        }

        // The children are invalidated too, so their own values are rebuilt when this binding
        // flushes them at the end of executeBindings.
        this.hundreds.invalidateAll();
        this.decade.invalidateAll();
        this.unit.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Own flags are checked under the lock. The children are asked outside it, and any
                // pending child makes this row pending as well.
                if(this.mDirtyFlags != 0L) {
                    return true;
                }
        }

        if(!this.hundreds.hasPendingBindings()) {
                if(!this.decade.hasPendingBindings()) {
                    if(!this.unit.hasPendingBindings()) {
                        return false;
                    }
                }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4, 30 and 85 select bonus, info and type. Any other id leaves the state untouched
        // and returns false.
        switch(variableId) {
        case 4:
            this.setBonus((CircleBasePostItemInfo.Digit3.BonusZx)variable);
            break;
        case 30:
            this.setInfo((CircleBasePostItemInfo.Digit3.Zx)variable);
            break;
        case 85:
            // Unboxing a null Integer here throws NullPointerException.
            this.setType((Integer)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // The bit is set after the value is stored. An executeBindings that takes its snapshot
            // before the bit lands therefore leaves bit 8 set for the following pass.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setInfo(CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 belong to hundreds, unit and decade, and each one marks its own
        // bit: 1, 2 or 4.
        switch(localFieldId) {
        case 0:
            return this.onChangeHundreds((Viewstub3dUnitZxBinding)object, fieldId);
        case 1:
            return this.onChangeUnit((Viewstub3dUnitZxBinding)object, fieldId);
        case 2:
            return this.onChangeDecade((Viewstub3dUnitZxBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeHundreds(Viewstub3dUnitZxBinding HundredsViewstub3dUnitZx, int fieldId) {
        switch(fieldId) {
        // Only fieldId 0 is acted on. It sets bit 1 and returns true; any other field id of the
        // child is declined.
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeUnit(Viewstub3dUnitZxBinding UnitViewstub3dUnitZx, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangeDecade(Viewstub3dUnitZxBinding DecadeViewstub3dUnitZx, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock. A setter that fires while the bindings
            // run then sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int type = this.mType;
        CircleBasePostItemInfo.Digit3.Zx info = this.mInfo;
        CircleBasePostItemInfo.Digit3.BonusZx bonus = this.mBonus;
        // Bit 64 only comes from invalidateAll. The labels and unit numbers (hundreds 1, decade 2,
        // unit 3) are therefore pushed once per full rebind, not on every change.
        if((dirtyFlags & 64L) != 0L) {
            this.decade.setTagType(this.getRoot().getResources().getString(R.string.decade));
            this.decade.setUnit(2);
            this.hundreds.setTagType(this.getRoot().getResources().getString(R.string.hundreds));
            this.hundreds.setUnit(1);
            this.unit.setTagType(this.getRoot().getResources().getString(R.string.unit));
            this.unit.setUnit(3);
        }

        // Each mask is 64 plus the value's own bit: 80 = 64 + 16 for info, 96 = 64 + 32 for bonus,
        // 72 = 64 + 8 for type. For example, a lone setBonus leaves the flags at 32, so only the
        // bonus block runs.
        if((dirtyFlags & 80L) != 0L) {
            this.decade.setInfo(info);
            this.hundreds.setInfo(info);
            this.unit.setInfo(info);
        }

        if((dirtyFlags & 96L) != 0L) {
            this.decade.setBonus(bonus);
            this.hundreds.setBonus(bonus);
            this.unit.setBonus(bonus);
        }

        if((dirtyFlags & 72L) != 0L) {
            this.decade.setType(type);
            this.hundreds.setType(type);
            this.unit.setType(type);
        }

        // 88 = 64 + 16 + 8. Visibility depends on both info and type, so a change to either one
        // recomputes it.
        if((dirtyFlags & 88L) != 0L) {
                CircleDigitPlanUtil.set3DZhixuanLayoutVisibility(this.mboundView0, info, type);
        }

        // The children are flushed after they receive their new values, so the whole row updates
        // in one pass. Hundreds goes first.
        this.hundreds.executePendingBindings();
        this.decade.executePendingBindings();
        this.unit.executePendingBindings();
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Viewstub3dItemZxBinding)DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_item_zx, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.viewstub_3d_item_zx, null, false), bindingComponent);
    }

    public static Viewstub3dItemZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with a
        // null tag, throws a RuntimeException that quotes the tag.
        if(!"layout/viewstub_3d_item_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new Viewstub3dItemZxBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three units are included inside slot 1, numbersLayout, at slots 2, 3 and 4, each
        // from the same unit layout.
        sIncludes.setIncludes(1, new String[]{"viewstub_3d_unit_zx", "viewstub_3d_unit_zx", "viewstub_3d_unit_zx"}, new int[]{2, 3, 4}, new int[]{R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeTag, 5);
    }
}
