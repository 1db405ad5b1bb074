/*
 * Binds one row layout to a CircleRecommendFocusInfo. The constructor looks up six views from the
 * inflated root, setInfo stores the object and marks it dirty, and executeBindings later copies
 * the nickname, avatar, recommendation text and expert flag into those views. mDirtyFlags records
 * what must be redrawn and is read and written while synchronized on this. The static inflate and
 * bind helpers create instances, and bind accepts only a view whose tag names this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ItemRecommendAttentionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView HeadPortrait;
    public final TextView myAttentionButton;
    public final TextView myAttentionExpert;
    public final RelativeLayout myAttentionLayout;
    public final TextView myAttentionNickname;
    public final TextView myAttentionRecommend;
    private CircleRecommendFocusInfo mInfo;
    /**
     * Bit 1 is set by setInfo and bit 2 by invalidateAll; executeBindings treats either one as a
     * reason to rebind everything.
     */
    private long mDirtyFlags;

    public ItemRecommendAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root RelativeLayout and slots 1 to 5 are the child views; each tag is
        // cleared after lookup, and executeBindings later puts info into the button's tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.myAttentionButton = (TextView) bindings[5];
        this.myAttentionButton.setTag(null);
        this.myAttentionExpert = (TextView) bindings[4];
        this.myAttentionExpert.setTag(null);
        this.myAttentionLayout = (RelativeLayout) bindings[0];
        this.myAttentionLayout.setTag(null);
        this.myAttentionNickname = (TextView) bindings[2];
        this.myAttentionNickname.setTag(null);
        this.myAttentionRecommend = (TextView) bindings[3];
        this.myAttentionRecommend.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2 and schedules the first bind, which runs even if
        // setInfo is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending setInfo bit is absorbed into the full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Id 30 is the info variable, the same id that setInfo passes to
            // notifyPropertyChanged; any other id returns false to report it was not handled.
            case 30:
                setInfo((CircleRecommendFocusInfo) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setInfo(CircleRecommendFocusInfo Info) {
        // The reference is stored before the flag is set, so the rebind it requests reads the new
        // object.
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CircleRecommendFocusInfo getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int infoUserTitleIsExpertViewVISIBLEViewGONE = 0;
        // Flags are copied and cleared under the lock, so a setInfo arriving during binding sets a
        // fresh bit and gets another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String infoNickname = null;
        String infoAvatar = null;
        CircleRecommendFocusInfo info = this.mInfo;
        String infoRecommendInfo = null;
        boolean infoUserTitleIsExpert1 = false;
        CircleBasePostItemInfo.UserTitle infoUserTitle = null;
        // Mask 3 covers both bits; for example, after only setInfo the flags are 1, and 1 & 3 is
        // nonzero.
        if ((dirtyFlags & 3) != 0) {
            if (info != null) {
                infoNickname = info.getNickname();
                infoAvatar = info.getAvatar();
                infoRecommendInfo = info.getRecommendInfo();
                infoUserTitle = info.getUserTitle();
            }
            // When info is null, every text stays null and infoUserTitleIsExpert1 stays false, so
            // the expert label is hidden.
            if (infoUserTitle != null) {
                infoUserTitleIsExpert1 = infoUserTitle.isExpert();
            }
            if ((dirtyFlags & 3) != 0) {
                if (infoUserTitleIsExpert1) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a non-expert's label takes up no space.
            if (infoUserTitleIsExpert1) {
                infoUserTitleIsExpertViewVISIBLEViewGONE = 0;
            } else {
                infoUserTitleIsExpertViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Passes the info object, the avatar string and the placeholder drawable to the shared
            // helper that handles the image view.
            Common.setViewTag(this.HeadPortrait, info, infoAvatar, DynamicUtil.getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            // Whatever reads the button's tag gets the info object from the most recent bind.
            this.myAttentionButton.setTag(info);
            this.myAttentionExpert.setVisibility(infoUserTitleIsExpertViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.myAttentionNickname, infoNickname);
            TextViewBindingAdapter.setText(this.myAttentionRecommend, infoRecommendInfo);
        }
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRecommendAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_attention, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.item_recommend_attention, null, false), bindingComponent);
    }

    public static ItemRecommendAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check, so binding a view from another layout throws
        // instead of mis-casting its children.
        if ("layout/item_recommend_attention_0".equals(view.getTag())) {
            return new ItemRecommendAttentionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
