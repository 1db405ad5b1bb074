/*
 * Binds a layout whose root LinearLayout holds a unit TextView and a FlowLayout of eight included
 * ball bindings, and pushes five variables down to them. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock and forwards only the changed values to every child, and after that flushes each child.
 * Bit 128 marks a full refresh. The constructor sets it through invalidateAll, so the first pass
 * sets every child property, including the fixed positions 0 to 7.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class Viewstub3dUnitZxBinding extends ViewDataBinding {
    /**
     * Sized 11 to match the slots mapped in the constructor: 0 the root, 1 the unit text, 2 the
     * FlowLayout, and 3 to 10 the eight ball includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    public final FlowLayout ballRoot;
    private final Lottery3dBallZxBinding mBallZx0;
    private final Lottery3dBallZxBinding mBallZx1;
    private final Lottery3dBallZxBinding mBallZx2;
    private final Lottery3dBallZxBinding mBallZx3;
    private final Lottery3dBallZxBinding mBallZx4;
    private final Lottery3dBallZxBinding mBallZx5;
    private final Lottery3dBallZxBinding mBallZx6;
    private final Lottery3dBallZxBinding mBallZx7;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll replaces it with 128. The
     * bits are 1 for type, 8 for info, 16 for bonus, 32 for unit, 64 for tagType and 128 for a
     * full refresh; this class never sets bits 2 or 4.
     */
    private long mDirtyFlags = -1L;
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    private final LinearLayout mboundView0;
    private String mTagType;
    private int mType;
    private int mUnit;
    public final TextView unitText;

    static {
        // All eight includes live inside slot 2, the FlowLayout, and fill slots 3 to 10 in order,
        // each from the same ball layout.
        sIncludes.setIncludes(2, new String[]{"lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx});
        sViewsWithIds = null;
    }

    public Viewstub3dUnitZxBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0);
        // The casts below depend on this slot order; a layout with views in different slots would
        // fail with a ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ballRoot = (FlowLayout) bindings[2];
        this.ballRoot.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mBallZx0 = (Lottery3dBallZxBinding) bindings[3];
        this.mBallZx1 = (Lottery3dBallZxBinding) bindings[4];
        this.mBallZx2 = (Lottery3dBallZxBinding) bindings[5];
        this.mBallZx3 = (Lottery3dBallZxBinding) bindings[6];
        this.mBallZx4 = (Lottery3dBallZxBinding) bindings[7];
        this.mBallZx5 = (Lottery3dBallZxBinding) bindings[8];
        this.mBallZx6 = (Lottery3dBallZxBinding) bindings[9];
        this.mBallZx7 = (Lottery3dBallZxBinding) bindings[10];
        this.unitText = (TextView) bindings[1];
        this.unitText.setTag((Object) null);
        setRootTag(root);
        // Sets bit 128 and schedules the first binding pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are dropped because bit 128
            // already enables every block in executeBindings.
            this.mDirtyFlags = 128;
        }
        // Each child is also marked fully dirty so its own next pass rebuilds all of its views.
        this.mBallZx0.invalidateAll();
        this.mBallZx1.invalidateAll();
        this.mBallZx2.invalidateAll();
        this.mBallZx3.invalidateAll();
        this.mBallZx4.invalidateAll();
        this.mBallZx5.invalidateAll();
        this.mBallZx6.invalidateAll();
        this.mBallZx7.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first binding with pending work; the eighth child is checked
        // separately below with the same effect.
        if (this.mBallZx0.hasPendingBindings() || this.mBallZx1.hasPendingBindings() || this.mBallZx2.hasPendingBindings() || this.mBallZx3.hasPendingBindings() || this.mBallZx4.hasPendingBindings() || this.mBallZx5.hasPendingBindings() || this.mBallZx6.hasPendingBindings()) {
            return true;
        }
        if (this.mBallZx7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for ids this binding accepts. Ids 35 and 37 are accepted but nothing is stored.
     * A value of the wrong type throws ClassCastException, and a null Integer for 85 or 86 throws
     * NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                return true;
            case 30:
                setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
                return true;
            case 35:
            case 37:
                return true;
            case 70:
                setTagType((String) variable);
                return true;
            case 85:
                setType(((Integer) variable).intValue());
                return true;
            case 86:
                setUnit(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    /**
     * No-op accessor pair; the getter always returns null.
     */
    public void setIsShaHao(Boolean IsShaHao) {
    }

    public Boolean getIsShaHao() {
        return null;
    }

    public void setIsJianHaoEmpty(Boolean IsJianHaoEmpty) {
    }

    public Boolean getIsJianHaoEmpty() {
        return null;
    }

    /**
     * The field is written before bit 1 is set under the lock, so a pass that sees the bit also
     * sees the new value. Every setter below follows the same pattern with its own bit and
     * property id.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setInfo(CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }

    public void setUnit(int Unit) {
        this.mUnit = Unit;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public int getUnit() {
        return this.mUnit;
    }

    public void setTagType(String TagType) {
        this.mTagType = TagType;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public String getTagType() {
        return this.mTagType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int type;
        CircleBasePostItemInfo.Digit3.Zx info;
        CircleBasePostItemInfo.Digit3.BonusZx bonus;
        int unit;
        String tagType;
        // Snapshot and clear under the lock: a setter called while this pass runs sets a fresh bit
        // for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        type = this.mType;
        info = this.mInfo;
        bonus = this.mBonus;
        unit = this.mUnit;
        tagType = this.mTagType;
        // Positions are constants, so they are pushed only on a full refresh.
        if ((128 & dirtyFlags) != 0) {
            this.mBallZx0.setPl3Fc3dBallPosition(0);
            this.mBallZx1.setPl3Fc3dBallPosition(1);
            this.mBallZx2.setPl3Fc3dBallPosition(2);
            this.mBallZx3.setPl3Fc3dBallPosition(3);
            this.mBallZx4.setPl3Fc3dBallPosition(4);
            this.mBallZx5.setPl3Fc3dBallPosition(5);
            this.mBallZx6.setPl3Fc3dBallPosition(6);
            this.mBallZx7.setPl3Fc3dBallPosition(7);
        }
        // 136 is 128 plus 8. For example, after only setInfo the flags are 8, and 8 & 136 = 8, so
        // all eight children get the new info; the bonus test 144 & 8 is 0 and is skipped.
        if ((136 & dirtyFlags) != 0) {
            this.mBallZx0.setInfo(info);
            this.mBallZx1.setInfo(info);
            this.mBallZx2.setInfo(info);
            this.mBallZx3.setInfo(info);
            this.mBallZx4.setInfo(info);
            this.mBallZx5.setInfo(info);
            this.mBallZx6.setInfo(info);
            this.mBallZx7.setInfo(info);
        }
        if ((144 & dirtyFlags) != 0) {
            this.mBallZx0.setBonus(bonus);
            this.mBallZx1.setBonus(bonus);
            this.mBallZx2.setBonus(bonus);
            this.mBallZx3.setBonus(bonus);
            this.mBallZx4.setBonus(bonus);
            this.mBallZx5.setBonus(bonus);
            this.mBallZx6.setBonus(bonus);
            this.mBallZx7.setBonus(bonus);
        }
        // 129 is 128 plus 1: type changed or full refresh.
        if ((129 & dirtyFlags) != 0) {
            this.mBallZx0.setType(type);
            this.mBallZx1.setType(type);
            this.mBallZx2.setType(type);
            this.mBallZx3.setType(type);
            this.mBallZx4.setType(type);
            this.mBallZx5.setType(type);
            this.mBallZx6.setType(type);
            this.mBallZx7.setType(type);
        }
        // 160 is 128 plus 32: unit changed or full refresh.
        if ((160 & dirtyFlags) != 0) {
            this.mBallZx0.setUnit(unit);
            this.mBallZx1.setUnit(unit);
            this.mBallZx2.setUnit(unit);
            this.mBallZx3.setUnit(unit);
            this.mBallZx4.setUnit(unit);
            this.mBallZx5.setUnit(unit);
            this.mBallZx6.setUnit(unit);
            this.mBallZx7.setUnit(unit);
        }
        // 192 is 128 plus 64: tagType changed or full refresh.
        if ((192 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.unitText, tagType);
        }
        // 137 is 128 plus 8 plus 1: runs when type or info changed. Because it comes after the
        // tagType write, on a pass where both run, setUnitText is the last call to touch unitText.
        if ((dirtyFlags & 137) != 0) {
            CircleDigitPlanUtil.setUnitText(this.unitText, type, info);
        }
        // Children are flushed before this method returns, so their views show the values set
        // above in the same pass.
        this.mBallZx0.executePendingBindings();
        this.mBallZx1.executePendingBindings();
        this.mBallZx2.executePendingBindings();
        this.mBallZx3.executePendingBindings();
        this.mBallZx4.executePendingBindings();
        this.mBallZx5.executePendingBindings();
        this.mBallZx6.executePendingBindings();
        this.mBallZx7.executePendingBindings();
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and returns it cast to
        // this type.
        return (Viewstub3dUnitZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_unit_zx, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.viewstub_3d_unit_zx, (ViewGroup) null, false), bindingComponent);
    }

    public static Viewstub3dUnitZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other view throws a
        // RuntimeException that quotes the tag it found.
        if ("layout/viewstub_3d_unit_zx_0".equals(view.getTag())) {
            return new Viewstub3dUnitZxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
