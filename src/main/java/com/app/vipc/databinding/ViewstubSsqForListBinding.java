/*
 * Binds a CircleBasePostItemInfo, its CircleBasePostItemInfo.Digit info and an isHide flag into a
 * LinearLayout that holds a TextView and three included layouts: two ItemSendSsqNumbersBinding
 * instances, JianHao and ShaHao, and one ItemLotteryResultBinding. Each setter records which input
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings takes those bits, derives
 * values from info and data, and pushes each group of values only when its own bit or the
 * full-invalidation bit is set. The titles and types of the two number blocks are set only on full
 * invalidation, and every pass ends by flushing all three included bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSsqForListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * JianHao and ShaHao both come from item_send_ssq_numbers and differ only in the title and
     * type that executeBindings gives them (type 1 and type 2).
     */
    public final ItemSendSsqNumbersBinding JianHao;
    public final ItemSendSsqNumbersBinding ShaHao;
    public final ItemLotteryResultBinding lotteryResult;
    @Nullable
    private CircleBasePostItemInfo mData;
    @Nullable
    private CircleBasePostItemInfo.Digit mInfo;
    private boolean mIsHide;
    /**
     * Bits 0x1, 0x2 and 0x4 record a change reported by lotteryResult, JianHao and ShaHao; 0x8,
     * 0x10 and 0x20 record info, isHide and data; 0x40 is a full rebind. The initial -1 sets every
     * bit until invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TextView mboundView1;
    @NonNull
    public final LinearLayout sendSsqRoot;

    static {
        // The root at slot 0 holds three includes, bound into slots 2, 3 and 4 in that order; slot
        // 1 is the TextView, which makes five slots in all.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[]{"item_send_ssq_numbers", "item_send_ssq_numbers", "item_lottery_result"},
            new int[]{2, 3, 4},
            new int[]{R.layout.item_send_ssq_numbers, R.layout.item_send_ssq_numbers, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    public ViewstubSsqForListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields, indices 0 to 2, which onFieldChange maps to
        // lotteryResult, JianHao and ShaHao.
        super(bindingComponent, root, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.JianHao = (ItemSendSsqNumbersBinding) bindings[2];
        this.ShaHao = (ItemSendSsqNumbersBinding) bindings[3];
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sendSsqRoot = (LinearLayout) bindings[0];
        this.sendSsqRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every mask in executeBindings includes it, so every group
                // is rebound; each child keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x40L;
        }
        JianHao.invalidateAll();
        ShaHao.invalidateAll();
        lotteryResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (JianHao.hasPendingBindings()) {
            return true;
        }
        if (ShaHao.hasPendingBindings()) {
            return true;
        }
        if (lotteryResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30, 12 and 34 are the ids that the setters pass to notifyPropertyChanged. For 34 the
            // object is unboxed to boolean, so null throws NullPointerException; a value of the
            // wrong type fails the cast in every case.
            case 30 :
                setInfo((CircleBasePostItemInfo.Digit) variable);
                break;
            case 12 :
                setData((CircleBasePostItemInfo) variable);
                break;
            case 34 :
                setIsHide((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and then sets its bit under the lock that executeBindings uses
     * to take and clear the flags, so a change made during a pass is kept for the next one.
     */
    public void setInfo(@Nullable CircleBasePostItemInfo.Digit Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public CircleBasePostItemInfo.Digit getInfo() {
        return mInfo;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsHide() {
        return mIsHide;
    }

    public void setData(@Nullable CircleBasePostItemInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public CircleBasePostItemInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the local field slot counted in the constructor: 0 is lotteryResult, 1 is
        // JianHao and 2 is ShaHao.
        switch (localFieldId) {
            case 0 :
                return onChangeLotteryResul((ItemLotteryResultBinding) object, fieldId);
            case 1 :
                return onChangeJianHao((ItemSendSsqNumbersBinding) object, fieldId);
            case 2 :
                return onChangeShaHao((ItemSendSsqNumbersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLotteryResul(ItemLotteryResultBinding LotteryResul, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit; other ids report no change. Bits 0x1, 0x2 and 0x4 appear
            // in none of the masks in executeBindings, so they only cause a rebind pass, whose
            // closing executePendingBindings calls flush the children.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeJianHao(ItemSendSsqNumbersBinding JianHao, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShaHao(ItemSendSsqNumbersBinding ShaHao, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Derived values start as null, so a null info, a null info.bonus or a null data sends
        // null to the children and to the TextView.
        java.lang.String dataDigitIssue = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit info = mInfo;
        cn.pririrex.www.entities.CircleBasePostItemInfo.RedBlue infoSh = null;
        java.lang.String infoRedResult = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.BonusRedBlue infoBonus = null;
        boolean isHide = mIsHide;
        java.lang.String infoBlueResult = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.RedBlueNumber infoBonusSh = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.RedBlueNumber infoBonusJh = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo data = mData;
        cn.pririrex.www.entities.CircleBasePostItemInfo.RedBlue infoJh = null;

        // 0x48 means info (0x8) or a full rebind (0x40). Example: after setInfo alone the flags
        // are 0x8, so these reads and the matching pushes below run, while 0x8 & 0x60 and 0x8 &
        // 0x50 are zero, leaving the issue text and isHide untouched.
        if ((dirtyFlags & 0x48L) != 0) {



                if (info != null) {
                    // read info.sh
                    infoSh = info.getSh();
                    // read info.redResult
                    infoRedResult = info.getRedResult();
                    // read info.bonus
                    infoBonus = info.getBonus();
                    // read info.blueResult
                    infoBlueResult = info.getBlueResult();
                    // read info.jh
                    infoJh = info.getJh();
                }


                // The bonus parts are read only through a non-null bonus, so a Digit without a
                // bonus passes null bonus values to both number blocks.
                if (infoBonus != null) {
                    // read info.bonus.sh
                    infoBonusSh = infoBonus.getSh();
                    // read info.bonus.jh
                    infoBonusJh = infoBonus.getJh();
                }
        }
        // 0x60 means data (0x20) or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {



                if (data != null) {
                    // read data.digitIssue
                    dataDigitIssue = data.getDigitIssue();
                }
        }
        // Titles and types do not depend on any variable, so they are set only on full
        // invalidation: at construction and on each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.JianHao.setTitle(getRoot().getResources().getString(R.string.jh));
            this.JianHao.setType(1);
            this.ShaHao.setTitle(getRoot().getResources().getString(R.string.sh));
            this.ShaHao.setType(2);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Each number block receives its own part of info: JianHao gets jh and bonus.jh, and
            // ShaHao gets sh and bonus.sh.
            this.JianHao.setSsqDltBallData(infoJh);
            this.JianHao.setBonus(infoBonusJh);
            this.ShaHao.setSsqDltBallData(infoSh);
            this.ShaHao.setBonus(infoBonusSh);
            this.lotteryResult.setRedText(infoRedResult);
            this.lotteryResult.setBlueText(infoBlueResult);
        }
        // 0x50 means isHide (0x10) or a full rebind; the flag is passed to lotteryResult
        // unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            this.lotteryResult.setIsHide(isHide);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The issue string is written into the root's TextView through the library's text
            // adapter.
            TextViewBindingAdapter.setText(this.mboundView1, dataDigitIssue);
        }
        // These run on every pass, so changes queued inside each child are applied even when this
        // binding set no values.
        JianHao.executePendingBindings();
        ShaHao.executePendingBindings();
        lotteryResult.executePendingBindings();
    }

    @NonNull
    public static ViewstubSsqForListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSsqForListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewstubSsqForListBinding)DataBindingUtil.<ViewstubSsqForListBinding>inflate(inflater, R.layout.viewstub_ssq_for_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewstubSsqForListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSsqForListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then checks the
        // root tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_ssq_for_list, null, false), bindingComponent);
    }
    @NonNull
    public static ViewstubSsqForListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewstubSsqForListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, makes
        // this throw.
        if (!"layout/viewstub_ssq_for_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubSsqForListBinding(bindingComponent, view);
    }
}
