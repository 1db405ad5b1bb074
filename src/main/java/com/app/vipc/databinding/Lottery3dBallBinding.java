/*
 * Binds one ball TextView to a type, a position, a number set and a bonus set, and styles it
 * through CircleDigitPlanUtil.getpl3Fc3dBallZ3Z6Background. Each setter stores its value, sets a
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits and picks the jh or sh list from both info and bonus, depending on whether
 * type equals 1. It then hands the two lists and the position to the helper. Instances come from
 * the inflate or bind factories, which check the root view's layout tag before constructing.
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

import java.util.List;

public class Lottery3dBallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvBall;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private CircleBasePostItemInfo.Digit3.ZH mInfo;
    private int mPl3Fc3dBallPosition;
    private int mType;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the 0x10 bit; the four setters use bits 0x1 to 0x8.
     */
    private long mDirtyFlags = -1;

    public Lottery3dBallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's single view (count 1) into an array; with no includes and no id
        // map, index 0 is the root TextView itself.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (TextView) bindings[0];
        // Clears the layout tag that bind checked, then setRootTag ties this binding to the root,
        // and invalidateAll queues the first full pass.
        this.tvBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags, so any pending bits collapse to 0x10; that
                // bit alone passes every 0x1f test in executeBindings, so all values are pushed
                // again.
                mDirtyFlags = 0x10L;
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
            setInfo((CircleBasePostItemInfo.Digit3.ZH) variable);
        }
        else if (4 == variableId) {
            setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(int Type) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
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
    public void setInfo(CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return mInfo;
    }
    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return mBonus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared flags under the lock, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        int pl3Fc3dBallPosition = mPl3Fc3dBallPosition;
        CircleBasePostItemInfo.Digit3.ZH info = mInfo;
        CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        boolean typeInt1 = false;
        List<Integer> shInfo = null;
        List<Integer> jhInfo = null;
        List<Integer> typeInt1JhBonusShBon = null;
        List<Integer> shBonus = null;
        List<Integer> typeInt1JhInfoShInfo = null;
        List<Integer> jhBonus = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Only 1 selects the jh lists; any other type, including the default 0, selects
                // sh. Derived bits record the choice: type 1 adds 0x40 (bonus.jh) and 0x100
                // (info.jh), otherwise 0x20 (bonus.sh) and 0x80 (info.sh).
                typeInt1 = (type) == (1);
            if((dirtyFlags & 0x1fL) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // With a null info both info lists stay null, and the helper receives null for
                // that list; the same holds for bonus below.
                if ((dirtyFlags & 0x80L) != 0 && info != null) {
                    // read info.sh
                    shInfo = info.getSh();
                }
                if ((dirtyFlags & 0x100L) != 0 && info != null) {
                    // read info.jh
                    jhInfo = info.getJh();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if ((dirtyFlags & 0x20L) != 0 && bonus != null) {
                    // read bonus.sh
                    shBonus = bonus.getSh();
                }
                if ((dirtyFlags & 0x40L) != 0 && bonus != null) {
                    // read bonus.jh
                    jhBonus = bonus.getJh();
                }
        }
        // Example: type 1 after invalidateAll gives dirtyFlags 0x10|0x40|0x100, so only jhInfo and
        // jhBonus are read and passed on; with type 2 the same pass reads shInfo and shBonus
        // instead.
        if ((dirtyFlags & 0x1fL) != 0) {
                if(typeInt1) {
                    typeInt1JhBonusShBon = jhBonus;
                }
                else {
                    typeInt1JhBonusShBon = shBonus;
                }
                if(typeInt1) {
                    typeInt1JhInfoShInfo = jhInfo;
                }
                else {
                    typeInt1JhInfoShInfo = shInfo;
                }
        }
        // Any change to type, position, info or bonus reruns the helper with all current values,
        // since the mask 0x1f covers every input bit and the invalidate bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            CircleDigitPlanUtil.getpl3Fc3dBallZ3Z6Background(this.tvBall, pl3Fc3dBallPosition, typeInt1JhInfoShInfo, typeInt1JhBonusShBon);
        }
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the view joins root.
        return DataBindingUtil.<Lottery3dBallBinding>inflate(inflater, R.layout.lottery_3d_ball, root, attachToRoot, bindingComponent);
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.lottery_3d_ball, null, false), bindingComponent);
    }
    public static Lottery3dBallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one already bound
        // here (the constructor clears the root's tag), throws RuntimeException.
        if (!"layout/lottery_3d_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): pl3Fc3dBallPosition
        flag 2 (0x4L): info
        flag 3 (0x8L): bonus
        flag 4 (0x10L): null
    flag mapping end*/
}
