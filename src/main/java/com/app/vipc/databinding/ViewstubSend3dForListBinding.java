/*
 * Binds a list-item layout whose root LinearLayout holds an issue TextView and three included
 * bindings: two item_3d_z3_z6 layouts and one lottery-result layout. Each of the five setters
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits, then sends info and bonus to both z3/z6 children, isHide and redText to the
 * result child, and issueInfo to the text view. The constructor's invalidateAll sets bit 256,
 * which also gives the two z3/z6 children fixed titles from string resources and the types 1 and
 * 2.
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

import com.app.vipc.R;

public class ViewstubSend3dForListBinding extends ViewDataBinding {
    /**
     * Five slots: 0 the root LinearLayout, 1 the issue TextView, 2 JianHaoLayout, 3 ShaHaoLayout
     * and 4 lotteryResult.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final Item3dZ3Z6Binding JianHaoLayout;
    public final Item3dZ3Z6Binding ShaHaoLayout;
    public final ItemLotteryResultBinding lotteryResult;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    /**
     * The bits are 1, 2 and 4 for changes in JianHaoLayout, lotteryResult and ShaHaoLayout; 8
     * info, 16 redText, 32 isHide, 64 bonus, 128 issueInfo; and 256 for a full refresh. The value
     * stays -1 until the constructor replaces it with 256.
     */
    private long mDirtyFlags = -1;
    private CircleBasePostItemInfo.Digit3.ZH mInfo;
    private String mIssueInfo;
    private boolean mIsHide;
    private String mRedText;
    private final TextView mboundView1;
    public final LinearLayout send3DRoot;

    static {
        // The three includes belong to slot 0, the root, and fill slots 2, 3 and 4 in that order.
        sIncludes.setIncludes(0, new String[]{"item_3d_z3_z6", "item_3d_z3_z6", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_3d_z3_z6, R.layout.item_3d_z3_z6, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    public ViewstubSend3dForListBinding(DataBindingComponent bindingComponent, View root) {
        // Room for three observed local fields, which onFieldChange maps to the three child
        // bindings.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.JianHaoLayout = (Item3dZ3Z6Binding) bindings[2];
        this.ShaHaoLayout = (Item3dZ3Z6Binding) bindings[3];
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.send3DRoot = (LinearLayout) bindings[0];
        this.send3DRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 256 already enables every block in executeBindings, so pending
            // bits need not be kept.
            this.mDirtyFlags = 256;
        }
        this.JianHaoLayout.invalidateAll();
        this.ShaHaoLayout.invalidateAll();
        this.lotteryResult.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.JianHaoLayout.hasPendingBindings() || this.ShaHaoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.lotteryResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A null Boolean for id 34 throws NullPointerException on unboxing; a value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                return true;
            case 30:
                setInfo((CircleBasePostItemInfo.Digit3.ZH) variable);
                return true;
            case 34:
                setIsHide(((Boolean) variable).booleanValue());
                return true;
            case 41:
                setIssueInfo((String) variable);
                return true;
            case 61:
                setRedText((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern as every setter here: store the value, OR in its bit under the lock, notify the
     * property id, then request a rebind.
     */
    public void setInfo(CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return this.mInfo;
    }

    public void setRedText(String RedText) {
        this.mRedText = RedText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getRedText() {
        return this.mRedText;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.mBonus;
    }

    public void setIssueInfo(String IssueInfo) {
        this.mIssueInfo = IssueInfo;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public String getIssueInfo() {
        return this.mIssueInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids 0, 1 and 2 map to JianHaoLayout, lotteryResult and ShaHaoLayout. This
        // order differs from the slot order, and bits 1, 2 and 4 follow these ids.
        switch (localFieldId) {
            case 0:
                return onChangeJianHaoLayout((Item3dZ3Z6Binding) object, fieldId);
            case 1:
                return onChangeLotteryResult((ItemLotteryResultBinding) object, fieldId);
            case 2:
                return onChangeShaHaoLayout((Item3dZ3Z6Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeJianHaoLayout(Item3dZ3Z6Binding JianHaoLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty; any other id returns false and leaves the
            // flags alone. Bits 1, 2 and 4 make hasPendingBindings report true, and no block in
            // executeBindings tests them.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLotteryResult(ItemLotteryResultBinding lotteryResult, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeShaHaoLayout(Item3dZ3Z6Binding ShaHaoLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so setters called during the pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.ZH info = this.mInfo;
        String redText = this.mRedText;
        boolean isHide = this.mIsHide;
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.mBonus;
        String issueInfo = this.mIssueInfo;
        // Runs only on a full refresh. Titles are read through the root's Resources at bind time;
        // JianHaoLayout gets type 1 and ShaHaoLayout type 2.
        if ((256 & dirtyFlags) != 0) {
            this.JianHaoLayout.setTitle(getRoot().getResources().getString(R.string.jh));
            this.JianHaoLayout.setType(1);
            this.ShaHaoLayout.setTitle(getRoot().getResources().getString(R.string.sh));
            this.ShaHaoLayout.setType(2);
        }
        // 264 is 256 plus 8. For example, after setInfo alone the flags are 8, and 8 & 264 = 8, so
        // both z3/z6 children get the info while the other blocks are skipped.
        if ((264 & dirtyFlags) != 0) {
            this.JianHaoLayout.setInfo(info);
            this.ShaHaoLayout.setInfo(info);
        }
        // 320 is 256 plus 64: bonus changed or full refresh.
        if ((320 & dirtyFlags) != 0) {
            this.JianHaoLayout.setBonus(bonus);
            this.ShaHaoLayout.setBonus(bonus);
        }
        // 288 is 256 plus 32: isHide changed or full refresh.
        if ((288 & dirtyFlags) != 0) {
            this.lotteryResult.setIsHide(isHide);
        }
        // 272 is 256 plus 16: redText changed or full refresh.
        if ((272 & dirtyFlags) != 0) {
            this.lotteryResult.setRedText(redText);
        }
        // 384 is 256 plus 128: issueInfo changed or full refresh.
        if ((384 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, issueInfo);
        }
        // All three children are flushed on every pass, including passes caused only by bits 1, 2
        // or 4.
        this.JianHaoLayout.executePendingBindings();
        this.ShaHaoLayout.executePendingBindings();
        this.lotteryResult.executePendingBindings();
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSend3dForListBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_3d_for_list, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewstub_send_3d_for_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewstubSend3dForListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's tag is bound; any other view throws a
        // RuntimeException that quotes the tag it found.
        if ("layout/viewstub_send_3d_for_list_0".equals(view.getTag())) {
            return new ViewstubSend3dForListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
