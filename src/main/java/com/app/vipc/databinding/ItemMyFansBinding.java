/*
 * Binds one fan entry to an avatar, a nickname and a red-point indicator, fed by two variables:
 * the user info and a boolean for the red point. Each setter sets its own bit in mDirtyFlags, so
 * executeBindings refreshes only the views tied to what changed. Bits 0x2 and 0x4 rewrite the
 * avatar and nickname, and bits 0x1 and 0x4 rewrite the red point. Instances come from bind or
 * inflate, which check the layout tag. The constructor invalidates everything, so the first pass
 * writes all three bound views.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ItemMyFansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The button is located by its id into slot 4 rather than by a binding tag. The constructor
     * therefore leaves its tag alone, and no binding pass writes to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_fans_button, 4);
    }
    // views
    public final CircleImageView myFansAvatar;
    public final ImageView myFansButton;
    public final RelativeLayout myFansLayout;
    public final TextView myFansNickname;
    public final ImageView redPoint;
    // variables
    private boolean mIsShowRedPoint;
    private cn.pririrex.www.entities.FocusFansInfo.UserInfo mInfo;

    public ItemMyFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five slots are 0 the root layout, 1 the avatar, 2 the nickname, 3 the red point and
        // 4 the id-mapped button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.myFansAvatar = (CircleImageView) bindings[1];
        this.myFansAvatar.setTag(null);
        this.myFansButton = (ImageView) bindings[4];
        this.myFansLayout = (RelativeLayout) bindings[0];
        this.myFansLayout.setTag(null);
        this.myFansNickname = (TextView) bindings[2];
        this.myFansNickname.setTag(null);
        this.redPoint = (ImageView) bindings[3];
        this.redPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both executeBindings masks, 0x6 and 0x5, so one full pass
                // updates every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 38 goes to the red-point flag, id 30 goes to the info, and any other id returns
        // false. The (boolean) cast unboxes, so a null or non-Boolean value for id 38 throws.
        boolean variableSet = true;
            if (38 == variableId) {
                setIsShowRedPoint((boolean) variable);
            }
            else if (30 == variableId) {
                setInfo((cn.pririrex.www.entities.FocusFansInfo.UserInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets only bit 0x1. The next pass therefore updates the red point and skips the avatar and
     * nickname.
     */
    public void setIsShowRedPoint(boolean IsShowRedPoint) {
        this.mIsShowRedPoint = IsShowRedPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public boolean getIsShowRedPoint() {
        return mIsShowRedPoint;
    }

    /**
     * Sets only bit 0x2. Example: 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero, so only the avatar
     * and nickname are rewritten.
     */
    public void setInfo(cn.pririrex.www.entities.FocusFansInfo.UserInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.FocusFansInfo.UserInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter that runs mid-pass leave a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        java.lang.String infoAvatar = null;
        boolean isShowRedPoint = mIsShowRedPoint;
        cn.pririrex.www.entities.FocusFansInfo.UserInfo info = mInfo;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null info, avatar and nickname stay null and are still handed to their
                // setters below.
                if (info != null) {
                    // read info.nickname
                    infoNickname = info.getNickname();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.myFansAvatar, infoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myFansNickname, infoNickname);
        }
        // Example: after only setIsShowRedPoint(true), the flags are 0x1. This block runs and the
        // 0x6 block above does not.
        if ((dirtyFlags & 0x5L) != 0) {

            cn.pririrex.www.utils.DataBindingStaticMethodUtil.redPoint(this.redPoint, isShowRedPoint);
        }
    }

    /**
     * The overloads without a DataBindingComponent use the default component. The parentless ones
     * inflate with no parent and then go through bind's tag check.
     */
    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyFansBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_fans, root, attachToRoot, bindingComponent);
    }
    public static ItemMyFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyFansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_fans, null, false), bindingComponent);
    }
    public static ItemMyFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying any other tag raises a RuntimeException that quotes the tag it found.
        if (!"layout/item_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFansBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowRedPoint
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
