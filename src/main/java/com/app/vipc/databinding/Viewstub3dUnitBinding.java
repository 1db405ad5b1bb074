/*
 * Binds one unit of a three-digit entry: a RelativeLayout that holds a FlowLayout, ballRoot, with
 * eight included ball bindings. It takes an info object, a bonus object and an int type, and
 * passes each changed value to all eight balls. On a full rebind it also gives each ball a fixed
 * position from 0 to 7. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, pushes the values, then flushes every ball. No
 * observable fields are watched, so only the setters and invalidateAll schedule work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class Viewstub3dUnitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public final FlowLayout ballRoot;
    private final RelativeLayout mboundView0;
    private final Lottery3dBallBinding mboundView1;
    private final Lottery3dBallBinding mboundView11;
    private final Lottery3dBallBinding mboundView12;
    private final Lottery3dBallBinding mboundView13;
    private final Lottery3dBallBinding mboundView14;
    private final Lottery3dBallBinding mboundView15;
    private final Lottery3dBallBinding mboundView16;
    private final Lottery3dBallBinding mboundView17;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private CircleBasePostItemInfo.Digit3.ZH mInfo;
    private int mType;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is type, 2 is info, 4 is bonus, and 16 is the full rebind set by invalidateAll. The
     * constructor replaces the -1 start value with 16.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dUnitBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has only a default branch.
        super(bindingComponent, root, 0);
        // Slots are 0 for the root, 1 for ballRoot, and 2 to 9 for the eight included balls, with
        // mboundView1 at slot 2 and mboundView17 at slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ballRoot = (FlowLayout)bindings[1];
        this.ballRoot.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Lottery3dBallBinding)bindings[2];
        this.mboundView11 = (Lottery3dBallBinding)bindings[3];
        this.mboundView12 = (Lottery3dBallBinding)bindings[4];
        this.mboundView13 = (Lottery3dBallBinding)bindings[5];
        this.mboundView14 = (Lottery3dBallBinding)bindings[6];
        this.mboundView15 = (Lottery3dBallBinding)bindings[7];
        this.mboundView16 = (Lottery3dBallBinding)bindings[8];
        this.mboundView17 = (Lottery3dBallBinding)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because bit 16 alone reruns every block in
                // executeBindings and earlier bits would add nothing.
                this.mDirtyFlags = 16L;
        }

        // Each ball is invalidated as well, so its own bindings are rebuilt when it is flushed at
        // the end of executeBindings.
        this.mboundView1.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.mboundView17.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if(this.mDirtyFlags != 0L) {
                    return true;
                }
        }

        // A pending ball makes the unit pending. A caller polling this binding therefore sees work
        // still owed by any of the eight balls.
        if(!this.mboundView1.hasPendingBindings()) {
                if(!this.mboundView11.hasPendingBindings()) {
                    if(!this.mboundView12.hasPendingBindings()) {
                        if(!this.mboundView13.hasPendingBindings()) {
                            if(!this.mboundView14.hasPendingBindings()) {
                                if(!this.mboundView15.hasPendingBindings()) {
                                    if(!this.mboundView16.hasPendingBindings()) {
                                        if(!this.mboundView17.hasPendingBindings()) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4, 30 and 85 go to bonus, info and type. An id not listed returns false.
        switch(variableId) {
        case 4:
            this.setBonus((CircleBasePostItemInfo.Digit3.Bonus)variable);
            break;
        case 30:
            this.setInfo((CircleBasePostItemInfo.Digit3.ZH)variable);
            break;
        case 70:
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

    public void setTagType(String TagType) {
    }

    public String getTagType() {
        return null;
    }

    public void setType(int Type) {
        this.mType = Type;
        // The bit is set after the value is stored. A pass that snapshots before the bit lands
        // therefore leaves bit 1 set for the next pass.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setInfo(CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return this.mInfo;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.mBonus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to route, so every change report is declined.
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during the pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int type = this.mType;
        CircleBasePostItemInfo.Digit3.ZH info = this.mInfo;
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.mBonus;
        // Positions 0 to 7 never change, so they are pushed only on a full rebind. mboundView1
        // gets 0, mboundView11 gets 1, and so on up to mboundView17 with 7.
        if((dirtyFlags & 16L) != 0L) {
            this.mboundView1.setPl3Fc3dBallPosition(0);
            this.mboundView11.setPl3Fc3dBallPosition(1);
            this.mboundView12.setPl3Fc3dBallPosition(2);
            this.mboundView13.setPl3Fc3dBallPosition(3);
            this.mboundView14.setPl3Fc3dBallPosition(4);
            this.mboundView15.setPl3Fc3dBallPosition(5);
            this.mboundView16.setPl3Fc3dBallPosition(6);
            this.mboundView17.setPl3Fc3dBallPosition(7);
        }

        // Each mask is 16 plus the value's bit: 18 for info, 20 for bonus, 17 for type. A lone
        // setInfo leaves the flags at 2, and 2 & 18 is nonzero, so only info is pushed to all
        // eight balls; 2 & 20 and 2 & 17 are both zero.
        if((dirtyFlags & 18L) != 0L) {
            this.mboundView1.setInfo(info);
            this.mboundView11.setInfo(info);
            this.mboundView12.setInfo(info);
            this.mboundView13.setInfo(info);
            this.mboundView14.setInfo(info);
            this.mboundView15.setInfo(info);
            this.mboundView16.setInfo(info);
            this.mboundView17.setInfo(info);
        }

        if((dirtyFlags & 20L) != 0L) {
            this.mboundView1.setBonus(bonus);
            this.mboundView11.setBonus(bonus);
            this.mboundView12.setBonus(bonus);
            this.mboundView13.setBonus(bonus);
            this.mboundView14.setBonus(bonus);
            this.mboundView15.setBonus(bonus);
            this.mboundView16.setBonus(bonus);
            this.mboundView17.setBonus(bonus);
        }

        if((dirtyFlags & 17L) != 0L) {
            this.mboundView1.setType(type);
            this.mboundView11.setType(type);
            this.mboundView12.setType(type);
            this.mboundView13.setType(type);
            this.mboundView14.setType(type);
            this.mboundView15.setType(type);
            this.mboundView16.setType(type);
            this.mboundView17.setType(type);
        }

        // The balls are flushed in slot order, so the values pushed above take effect in this same
        // pass.
        this.mboundView1.executePendingBindings();
        this.mboundView11.executePendingBindings();
        this.mboundView12.executePendingBindings();
        this.mboundView13.executePendingBindings();
        this.mboundView14.executePendingBindings();
        this.mboundView15.executePendingBindings();
        this.mboundView16.executePendingBindings();
        this.mboundView17.executePendingBindings();
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated layout, and the result is cast to
        // this class.
        return (Viewstub3dUnitBinding)DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_unit, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.viewstub_3d_unit, null, false), bindingComponent);
    }

    public static Viewstub3dUnitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag, null included, throws
        // a RuntimeException that quotes it.
        if(!"layout/viewstub_3d_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new Viewstub3dUnitBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Eight copies of the ball layout are included inside slot 1, ballRoot, filling slots 2 to
        // 9 in order.
        sIncludes.setIncludes(1, new String[]{"lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball});
        // No view is looked up by id; every bound view comes from a binding tag or an include.
        sViewsWithIds = null;
    }
}
