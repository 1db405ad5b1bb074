/*
 * Binds one ball TextView to ball data, a position and a bonus set through two CircleDigitPlanUtil
 * calls on the view: getSsqDltBallBackground, which receives the bonus, and getValue, which does
 * not. Setters store values, set a dirty bit under the instance lock and request a rebind.
 * executeBindings takes and clears those bits and runs each call only when a bit it depends on is
 * set. The factories inflate the lottery_ball layout or bind an existing view after checking its
 * tag.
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

public class LotteryBallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvBall;
    private CircleBasePostItemInfo.RedBlueNumber mBonus;
    private CircleBasePostItemInfo.RedBlue mSsqDltBallData;
    private int mSsqDltBallPosition;
    /**
     * Starts as all bits set; invalidateAll in the constructor narrows it to 0x8, and the setters
     * use 0x1, 0x2 and 0x4.
     */
    private long mDirtyFlags = -1;

    public LotteryBallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (TextView) bindings[0];
        this.tvBall.setTag(null);
        setRootTag(root);
        // Queues the first pass; 0x8 satisfies both masks in executeBindings, so both helpers run
        // on it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        if (67 == variableId) {
            setSsqDltBallData((CircleBasePostItemInfo.RedBlue) variable);
        }
        else if (68 == variableId) {
            setSsqDltBallPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setBonus((CircleBasePostItemInfo.RedBlueNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSsqDltBallData(CircleBasePostItemInfo.RedBlue SsqDltBallData) {
        this.mSsqDltBallData = SsqDltBallData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlue getSsqDltBallData() {
        return mSsqDltBallData;
    }
    public void setSsqDltBallPosition(int SsqDltBallPosition) {
        this.mSsqDltBallPosition = SsqDltBallPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public int getSsqDltBallPosition() {
        return mSsqDltBallPosition;
    }
    public void setBonus(CircleBasePostItemInfo.RedBlueNumber Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlueNumber getBonus() {
        return mBonus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means bits set by a setter during this pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.RedBlue ssqDltBallData = mSsqDltBallData;
        int ssqDltBallPosition = mSsqDltBallPosition;
        CircleBasePostItemInfo.RedBlueNumber bonus = mBonus;
        // 0xf covers data, position, bonus and the invalidate bit, so every change reruns this
        // helper with all three current values.
        if ((dirtyFlags & 0xfL) != 0) {
            CircleDigitPlanUtil.getSsqDltBallBackground(this.tvBall, ssqDltBallPosition, ssqDltBallData, bonus);
        }
        // 0xb leaves out the bonus bit 0x4. setBonus alone yields dirtyFlags 0x4, which passes 0xf
        // but gives 0 against 0xb, so only the first helper runs.
        if ((dirtyFlags & 0xbL) != 0) {
            CircleDigitPlanUtil.getValue(this.tvBall, ssqDltBallPosition, ssqDltBallData);
        }
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LotteryBallBinding>inflate(inflater, R.layout.lottery_ball, root, attachToRoot, bindingComponent);
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach; the result goes through bind's tag check.
        return bind(inflater.inflate(R.layout.lottery_ball, null, false), bindingComponent);
    }
    public static LotteryBallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws RuntimeException. That includes a view
        // already bound, since the constructor clears the tag.
        if (!"layout/lottery_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryBallBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ssqDltBallData
        flag 1 (0x2L): ssqDltBallPosition
        flag 2 (0x4L): bonus
        flag 3 (0x8L): null
    flag mapping end*/
}
