/*
 * Binds a post item to a layout that holds one text view and three included sub-layouts
 * (JianHaoLayout, ShaHaoLayout, lotteryResult), each with its own binding. Each of the five
 * variables has a setter that ORs its own dirty bit and asks for a rebind. executeBindings takes a
 * snapshot of the bits, forwards only the changed values to the child bindings and the text view,
 * then runs the children's pending bindings so the whole tree updates in one pass. invalidateAll
 * and hasPendingBindings also cascade to the three children, and onFieldChange sets a bit when an
 * included binding reports a change.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Viewstub3dForListZxBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots; the include entry at slot 0 places the three
        // sub-layouts under the root at slots 2, 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"viewstub_3d_item_zx", "item_3d_zx_sh", "item_lottery_result"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewstub_3d_item_zx,
                R.layout.item_3d_zx_sh,
                R.layout.item_lottery_result});
        sViewsWithIds = null;
    }
    // views
    public final Viewstub3dItemZxBinding JianHaoLayout;
    public final Item3dZxShBinding ShaHaoLayout;
    public final ItemLotteryResultBinding lotteryResult;
    private final android.widget.TextView mboundView1;
    public final android.widget.LinearLayout send3DRoot;
    // variables
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private cn.pririrex.www.entities.CircleBasePostItemInfo mData;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx mInfo;
    private boolean mIsHide;
    private java.lang.String mRedText;

    /**
     * Bits: 0x1, 0x2 and 0x4 record changes reported by JianHaoLayout, lotteryResult and
     * ShaHaoLayout; 0x8 info, 0x10 redText, 0x20 isHide, 0x40 bonus, 0x80 data; 0x100 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dForListZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots 2 to 4 hold child bindings rather than views, so only the two plain views below
        // get their tags cleared.
        this.JianHaoLayout = (Viewstub3dItemZxBinding) bindings[2];
        this.ShaHaoLayout = (Item3dZxShBinding) bindings[3];
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.send3DRoot = (android.widget.LinearLayout) bindings[0];
        this.send3DRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 passes every mask in executeBindings (0x180, 0x108, 0x100, 0x140, 0x120,
                // 0x110), so all values are pushed again, and each child is invalidated so its
                // views are redrawn too.
                mDirtyFlags = 0x100L;
        }
        JianHaoLayout.invalidateAll();
        ShaHaoLayout.invalidateAll();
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
        // Checked after this binding's own flags; any child with pending work makes the whole tree
        // report pending.
        if (JianHaoLayout.hasPendingBindings()) {
            return true;
        }
        if (ShaHaoLayout.hasPendingBindings()) {
            return true;
        }
        if (lotteryResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false. For id 34 the value is cast to Boolean and unboxed, so null
        // throws NullPointerException and a non-Boolean throws ClassCastException.
        boolean variableSet = true;
            // variable ids: 4 bonus, 12 data, 30 info, 34 isHide, 61 redText
            if (4 == variableId) {
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx) variable);
            }
            else if (12 == variableId) {
                setData((cn.pririrex.www.entities.CircleBasePostItemInfo) variable);
            }
            else if (30 == variableId) {
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx) variable);
            }
            else if (34 == variableId) {
                setIsHide((Boolean) variable);
            }
            else if (61 == variableId) {
                setRedText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx Info) {
        // Each setter stores the value, ORs its bit under the lock, notifies observers with the
        // variable's id and requests a rebind.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return mInfo;
    }
    public void setRedText(java.lang.String redText) {
        this.mRedText = redText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public java.lang.String getRedText() {
        return mRedText;
    }
    public void setIsHide(boolean isHide) {
        this.mIsHide = isHide;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsHide() {
        return mIsHide;
    }
    public void setBonus(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return mBonus;
    }
    public void setData(cn.pririrex.www.entities.CircleBasePostItemInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to JianHaoLayout, lotteryResult and ShaHaoLayout, matching
        // bits 0x1, 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeJianHaoLayou((Viewstub3dItemZxBinding) object, fieldId);
            case 1 :
                return onChangeLotteryResul((ItemLotteryResultBinding) object, fieldId);
            case 2 :
                return onChangeShaHaoLayout((Item3dZxShBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJianHaoLayou(Viewstub3dItemZxBinding JianHaoLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a bit and returns true; any other field id of the child is
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLotteryResul(ItemLotteryResultBinding lotteryResult, int fieldId) {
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
    private boolean onChangeShaHaoLayout(Item3dZxShBinding ShaHaoLayout, int fieldId) {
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
        // The snapshot is cleared under the lock, so a setter that runs during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx info = mInfo;
        java.lang.String redText = mRedText;
        boolean isHide = mIsHide;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        cn.pririrex.www.entities.CircleBasePostItemInfo data = mData;
        java.lang.String dataDigitIssue = null;

        // The issue text is read when data changed or on a full rebind; null data leaves it null,
        // which clears mboundView1.
        if ((dirtyFlags & 0x180L) != 0) {

                if (data != null) {
                    // read data.digitIssue
                    dataDigitIssue = data.getDigitIssue();
                }
        }
        // info goes to both JianHaoLayout and ShaHaoLayout; for example, setInfo sets 0x8 and only
        // this block and the final executePendingBindings calls do work.
        if ((dirtyFlags & 0x108L) != 0) {

            this.JianHaoLayout.setInfo(info);
            this.ShaHaoLayout.setInfo(info);
        }
        // The fixed types 1 and 2 are pushed only on a full rebind, since nothing else changes
        // them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.JianHaoLayout.setType(1);
            this.ShaHaoLayout.setType(2);
        }
        // Like info, one bonus value feeds both children.
        if ((dirtyFlags & 0x140L) != 0) {

            this.JianHaoLayout.setBonus(bonus);
            this.ShaHaoLayout.setBonus(bonus);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.lotteryResult.setIsHide(isHide);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.lotteryResult.setRedText(redText);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataDigitIssue);
        }
        // Runs each child's pending bindings now, after its variables were set above, so the
        // children update in the same pass instead of waiting for their own scheduled rebinds.
        JianHaoLayout.executePendingBindings();
        ShaHaoLayout.executePendingBindings();
        lotteryResult.executePendingBindings();
    }
    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without an explicit component the default one set through DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Viewstub3dForListZxBinding>inflate(inflater, R.layout.viewstub_3d_for_list_zx, root, attachToRoot, bindingComponent);
    }
    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.viewstub_3d_for_list_zx, null, false), bindingComponent);
    }
    public static Viewstub3dForListZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dForListZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout, otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/viewstub_3d_for_list_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dForListZxBinding(bindingComponent, view);
    }
}
