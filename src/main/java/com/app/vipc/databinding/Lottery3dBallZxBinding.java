/*
 * Drives one ball TextView from five inputs: type, position, info, bonus and unit. Setters store a
 * value, set a dirty bit under the instance lock, notify the matching id and request a rebind.
 * executeBindings then takes and clears the bits and, if any is set, passes all five values
 * unchanged to CircleDigitPlanUtil.executeZhixuanBalls. All reads of info and bonus happen inside
 * that helper. The static inflate and bind factories build instances and reject views whose layout
 * tag does not match.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class Lottery3dBallZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvBall;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    private int mPl3Fc3dBallPosition;
    private int mType;
    private int mUnit;
    /**
     * -1 marks everything pending until the constructor's invalidateAll resets it to 0x20; the
     * five setters use bits 0x1 through 0x10.
     */
    private long mDirtyFlags = -1;

    public Lottery3dBallZxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (TextView) bindings[0];
        // The only mapped view is the root TextView; clearing its layout tag means this same view
        // cannot pass bind again.
        this.tvBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the 0x20 bit, which lies inside the 0x3f mask, so the next pass calls
                // the helper even if no setter ran.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            setType((Integer) variable);
        }
        else if (52 == variableId) {
            setPl3Fc3dBallPosition((Integer) variable);
        }
        else if (30 == variableId) {
            setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
        }
        else if (4 == variableId) {
            setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
        }
        else if (86 == variableId) {
            setUnit((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setPl3Fc3dBallPosition(int Pl3Fc3dBallPosition) {
        this.mPl3Fc3dBallPosition = Pl3Fc3dBallPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public int getPl3Fc3dBallPosition() {
        return mPl3Fc3dBallPosition;
    }
    public void setInfo(CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return mInfo;
    }
    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return mBonus;
    }
    public void setUnit(int Unit) {
        // Like the other setters, writes the field before taking the lock, which guards only the
        // dirty bit.
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public int getUnit() {
        return mUnit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps a concurrent setter's bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        int pl3Fc3dBallPosition = mPl3Fc3dBallPosition;
        CircleBasePostItemInfo.Digit3.Zx info = mInfo;
        CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        // Values are read into locals after the flags are cleared, so a setter that runs during
        // this pass may change a value seen here and also schedules another pass.
        int unit = mUnit;
        // One coarse mask covers all five inputs and the invalidate bit. Nothing is read from info
        // or bonus here, so a null info or bonus goes straight to the helper. Example: setUnit(2)
        // alone gives 0x10, which passes 0x3f and reruns the whole helper.
        if ((dirtyFlags & 0x3fL) != 0) {
            CircleDigitPlanUtil.executeZhixuanBalls(this.tvBall, pl3Fc3dBallPosition, info, bonus, type, unit);
        }
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Lottery3dBallZxBinding>inflate(inflater, R.layout.lottery_3d_ball_zx, root, attachToRoot, bindingComponent);
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then the tag check in bind runs.
        return bind(inflater.inflate(R.layout.lottery_3d_ball_zx, null, false), bindingComponent);
    }
    public static Lottery3dBallZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException quoting the actual tag, which may be null, when the view is not
        // this layout's root.
        if (!"layout/lottery_3d_ball_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallZxBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): pl3Fc3dBallPosition
        flag 2 (0x4L): info
        flag 3 (0x8L): bonus
        flag 4 (0x10L): unit
        flag 5 (0x20L): null
    flag mapping end*/
}
