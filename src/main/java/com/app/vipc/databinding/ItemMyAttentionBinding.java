/*
 * Binds one followed-user entry to a row holding an avatar, a nickname and a follow toggle button,
 * all drawn from a single user-info variable. setInfo and invalidateAll record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, derives the button's label, top drawable and colour from
 * info.isUnfoucus(), and writes every value into the views. Instances come from bind or inflate,
 * which check the root view's layout tag. The constructor ends with invalidateAll, so the first
 * pass fills every view even if no variable is ever set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

/**
 * Keeps direct references to the row's views, captured once by mapBindings, so binding passes need
 * no view lookups.
 */
public class ItemMyAttentionBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings locates all four views from their binding tags alone and
     * builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CircleImageView myAttentionAvatar;
    public final TextView myAttentionButton;
    public final RelativeLayout myAttentionLayout;
    public final TextView myAttentionNickname;
    // variables
    private cn.pririrex.www.entities.FocusFansInfo.UserInfo mInfo;

    public ItemMyAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots are 0 the root RelativeLayout, 1 the avatar, 2 the nickname and 3 the
        // button. Each setTag(null) below clears the tag that mapBindings matched on once the view
        // has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.myAttentionAvatar = (CircleImageView) bindings[1];
        this.myAttentionAvatar.setTag(null);
        this.myAttentionButton = (TextView) bindings[3];
        this.myAttentionButton.setTag(null);
        this.myAttentionLayout = (RelativeLayout) bindings[0];
        this.myAttentionLayout.setTag(null);
        this.myAttentionNickname = (TextView) bindings[2];
        this.myAttentionNickname.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Example of the first pass: the flags are 0x2 and info is still null. The nickname and
        // avatar get null, and the button gets the second label, the has_focused drawable and the
        // textGrey colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (30 == variableId) {
                setInfo((cn.pririrex.www.entities.FocusFansInfo.UserInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the reference without reading it, sets bit 0x1 under the lock, notifies listeners for
     * id 30 and requests a rebind. Several calls before that rebind fold into one pass, which sees
     * only the last value.
     */
    public void setInfo(cn.pririrex.www.entities.FocusFansInfo.UserInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        android.graphics.drawable.Drawable infoUnfoucusInfoAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableNot_focus_yetAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableHas_focused = null;
        java.lang.String infoAvatar = null;
        cn.pririrex.www.entities.FocusFansInfo.UserInfo info = mInfo;
        int infoUnfoucusInfoAndroidColorTextColorRedColorTextGrey = 0;
        boolean infoUnfoucusInfo = false;
        java.lang.String infoUnfoucusInfoText = null;

        // Mask 0x3 covers a new info (0x1) or a full invalidate (0x2). Example: setInfo(u) with
        // u.isUnfoucus() true leaves 0x1, so the button gets the first label, not_focus_yet and
        // focusTextColor.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null info skips these reads, so nickname and avatar stay null and unfoucus
                // stays false. The views below still receive those values.
                if (info != null) {
                    // read info.nickname
                    infoNickname = info.getNickname();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                    // read info.unfoucus
                    infoUnfoucusInfo = info.isUnfoucus();
                }


                // read info.unfoucus ? follow label : unfollow label
                infoUnfoucusInfoText = ((infoUnfoucusInfo) ? ("\u52a0\u5173\u6ce8")
                    : ("\u53d6\u6d88\u5173\u6ce8"));
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUnfoucusInfo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read info.unfoucus ? @drawable/not_focus_yet : @drawable/has_focused
                infoUnfoucusInfoAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableNot_focus_yetAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableHas_focused = ((infoUnfoucusInfo) ? (DynamicUtil.getDrawableFromResource(myAttentionButton, R.drawable.not_focus_yet))
                    : (DynamicUtil.getDrawableFromResource(myAttentionButton, R.drawable.has_focused)));
                // read info.unfoucus ? @color/focusTextColor : @color/textGrey
                infoUnfoucusInfoAndroidColorTextColorRedColorTextGrey = ((infoUnfoucusInfo) ? (DynamicUtil.getColorFromResource(myAttentionButton, R.color.focusTextColor))
                    : (DynamicUtil.getColorFromResource(myAttentionButton, R.color.textGrey)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five view writes share one mask, so any change to info rewrites the avatar, the
            // nickname and all three button properties together.
            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.myAttentionAvatar, infoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionButton, infoUnfoucusInfoText);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.myAttentionButton, infoUnfoucusInfoAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableNot_focus_yetAndroidDrawableMyAttentionButtonAndroidImageComponentsViewImplGetDrawablefromResourceMyAttentionButtonR_drawableHas_focused);
            this.myAttentionButton.setTextColor(infoUnfoucusInfoAndroidColorTextColorRedColorTextGrey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionNickname, infoNickname);
        }
    }

    /**
     * The overloads without a DataBindingComponent use DataBindingUtil's default component. The
     * ones taking a parent go through DataBindingUtil.inflate, and the parentless ones inflate
     * with no parent and then pass through bind.
     */
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_attention, root, attachToRoot, bindingComponent);
    }
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_attention, null, false), bindingComponent);
    }
    public static ItemMyAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag raises a RuntimeException quoting the actual
        // tag, so this class is never built over another layout's view tree.
        if (!"layout/item_my_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAttentionBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches of info.unfoucus
    flag mapping end*/
}
