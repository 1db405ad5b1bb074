/*
 * Binds a type number, an info object, a bonus object and a title onto a row whose root holds a
 * tag TextView and an included viewstub_3d_unit child binding. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views whose inputs changed. Info, bonus and type are also
 * forwarded to the child, which is flushed at the end of every pass. Instances come from the
 * static inflate and bind factories.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class Item3dZ3Z6Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Viewstub3dUnitBinding numberLayout;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private CircleBasePostItemInfo.Digit3.ZH mInfo;
    /**
     * Dirty bits: 0x1 child changed, 0x2 type, 0x4 info, 0x8 bonus, 0x10 title, 0x20 full refresh.
     * Every mask tested in executeBindings includes 0x20.
     */
    private long mDirtyFlags;
    private String mTitle;
    private int mType;
    private final LinearLayout mboundView0;
    public final TextView typeTag;

    static {
        sIncludes = new IncludedLayouts(3);
        // The root, slot 0, includes one viewstub_3d_unit layout. Its binding goes into slot 2 of
        // the three slots mapBindings fills, and the constructor reads it back as numberLayout.
        Item3dZ3Z6Binding.sIncludes.setIncludes(0, new String[]{"viewstub_3d_unit"}, new int[]{2}, new int[]{R.layout.viewstub_3d_unit});
        sViewsWithIds = null;
    }

    public Item3dZ3Z6Binding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 declares one observed local field, id 0: the child binding, whose changes arrive
        // in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills slot 0 with the root, slot 1 with typeTag and slot 2 with the included child
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, Item3dZ3Z6Binding.sIncludes, Item3dZ3Z6Binding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.numberLayout = (Viewstub3dUnitBinding) bindings[2];
        this.typeTag = (TextView) bindings[1];
        this.typeTag.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the all-ones value above with the full-refresh bit, so the first pass writes
        // every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x20 is left, and the next pass rewrites every
            // view. The child is invalidated too, so its own views are redone.
            this.mDirtyFlags = 32L;
        }
        this.numberLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included child still has
        // work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.numberLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Maps generic variable ids to the typed setters; an unknown id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException, and a null for id 85
        // throws NullPointerException when it is unboxed to int.
        switch (variableId) {
            case 30:
                this.setInfo((CircleBasePostItemInfo.Digit3.ZH) variable);
                break;
            case 4:
                this.setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                break;
            case 82:
                this.setTitle((String) variable);
                break;
            case 85:
                this.setType((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The value is written before the lock. The bit is set under the same lock that
     * executeBindings uses to read and clear flags, so a change made while a pass runs is kept for
     * the next pass.
     */
    public void setType(final int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Same pattern with bit 0x4; a null info is stored and passed on unchanged.
     */
    public void setInfo(final CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return this.mInfo;
    }

    /**
     * Bit 0x8; the bonus reaches only the child binding.
     */
    public void setBonus(final CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.mBonus;
    }

    /**
     * Bit 0x10; the title feeds only typeTag's text.
     */
    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onFieldChange;
        // Only local field 0, the included numberLayout, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                onFieldChange = this.onChangeNumberLayout((Viewstub3dUnitBinding) object, fieldId);
                break;
            default:
                onFieldChange = false;
                break;
        }
        return onFieldChange;
    }

    private boolean onChangeNumberLayout(final Viewstub3dUnitBinding numberLayout, final int fieldId) {
        // Field id 0 sets bit 0x1, and returning true makes the base class schedule a rebind.
        // Other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Takes and clears the flags in one locked step. Setters that run after this point set
        // fresh bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int Type = this.mType;
        final CircleBasePostItemInfo.Digit3.ZH Info = this.mInfo;
        final CircleBasePostItemInfo.Digit3.Bonus Bonus = this.mBonus;
        final String Title = this.mTitle;
        int integer0 = 0;
        // Mask 0x26 means type, info or full refresh; the color needs 0x22, which means type or
        // full refresh. For example, setType(1) gives flags 0x2, so equal is true and blueBg is
        // picked; any other value, such as 0 or 2, picks purpleBg.
        if ((mDirtyFlags & 0x26L) != 0L) {
            if ((mDirtyFlags & 0x22L) != 0x0L) {
                final boolean equal = Type == 1;
                if ((mDirtyFlags & 0x22L) != 0x0L) {
                    if (equal) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                if (equal) {
                    integer0 = DynamicUtil.getColorFromResource(this.typeTag, R.color.blueBg);
                } else {
                    integer0 = DynamicUtil.getColorFromResource(this.typeTag, R.color.purpleBg);
                }
            }
        }
        if ((mDirtyFlags & 0x26L) != 0x0L) {
            // Runs when info, type or the full-refresh bit is dirty, and hands the root, info and
            // type to CircleDigitPlanUtil.
            CircleDigitPlanUtil.set3DZhuxuanLayoutVisibility(this.mboundView0, Info, Type);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            // These child setters only mark the child dirty; its views change when it executes
            // below.
            this.numberLayout.setInfo(Info);
        }
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            this.numberLayout.setBonus(Bonus);
        }
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            this.numberLayout.setType(Type);
            // integer0 holds a resolved color only when 0x22 matched above, which is exactly this
            // branch's condition, so its default of 0 never reaches the background.
            ViewBindingAdapter.setBackground(this.typeTag, Converters.convertColorToDrawable(integer0));
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            TextViewBindingAdapter.setText(this.typeTag, Title);
        }
        // Flushes the child now rather than waiting for its own scheduled pass, so its views
        // change together with this row.
        this.numberLayout.executePendingBindings();
    }

    public static Item3dZ3Z6Binding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZ3Z6Binding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_3d_z3_z6, root, attachToRoot, bindingComponent);
    }

    public static Item3dZ3Z6Binding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZ3Z6Binding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_3d_z3_z6, null, false), bindingComponent);
    }

    public static Item3dZ3Z6Binding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZ3Z6Binding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; a null or different tag throws, with the
        // tag in the message.
        if ("layout/item_3d_z3_z6_0".equals(view.getTag())) {
            return new Item3dZ3Z6Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
