/*
 * Shows up to three images of a post by pushing the post and three list positions into three
 * included image-view bindings held in a LinearLayout. Each setter stores its value, sets one
 * dirty bit (1 post, 2 first position, 8 second, 4 third) and asks for a rebind. The value 16
 * marks a full refresh. executeBindings later reads and clears those bits under the object lock,
 * looks up each position's image key and pushes only the changed values into the child bindings
 * before flushing them.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class LayoutImagesBinding extends ViewDataBinding {
    /**
     * The root layout at index 0 includes three copies of imageview_circle_post, filled into
     * binding slots 1, 2 and 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CircleBasePostItemInfo mChat;
    /**
     * Bits: 1 post, 2 pos, 4 pos3, 8 pos2, 16 full refresh; guarded by synchronizing on this
     * binding.
     */
    private long mDirtyFlags;
    private int mPos;
    private int mPos2;
    private int mPos3;
    private final ImageviewCirclePostBinding mboundView0;
    private final LinearLayout mboundView01;
    private final ImageviewCirclePostBinding mboundView02;
    private final ImageviewCirclePostBinding mboundView03;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"imageview_circle_post", "imageview_circle_post", "imageview_circle_post"}, new int[]{1, 2, 3}, new int[]{R.layout.imageview_circle_post, R.layout.imageview_circle_post, R.layout.imageview_circle_post});
        sViewsWithIds = null;
    }

    public LayoutImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below replaces them with the full-refresh bit.
        this.mDirtyFlags = -1;
        // The array holds four entries: the container at index 0 and the three included bindings
        // at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ImageviewCirclePostBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ImageviewCirclePostBinding) bindings[2];
        this.mboundView03 = (ImageviewCirclePostBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 16, so a full refresh runs every
            // branch.
            this.mDirtyFlags = 16;
        }
        this.mboundView0.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, since this binding flushes them in
        // executeBindings.
        if (this.mboundView0.hasPendingBindings() || this.mboundView02.hasPendingBindings() || this.mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for unknown ids. A null value for a position id fails on unboxing with a
     * NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setChat((CircleBasePostItemInfo) variable);
                return true;
            case 55:
                setPos(((Integer) variable).intValue());
                return true;
            case 56:
                setPos2(((Integer) variable).intValue());
                return true;
            case 57:
                setPos3(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    public void setChat(CircleBasePostItemInfo Chat) {
        this.mChat = Chat;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getChat() {
        return this.mChat;
    }

    public void setPos(int Pos) {
        this.mPos = Pos;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public int getPos() {
        return this.mPos;
    }

    /**
     * The third position uses bit 4 while the second uses bit 8, so the masks in executeBindings
     * for pos3 and pos2 are 21 and 25.
     */
    public void setPos3(int Pos3) {
        this.mPos3 = Pos3;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public int getPos3() {
        return this.mPos3;
    }

    public void setPos2(int Pos2) {
        this.mPos2 = Pos2;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getPos2() {
        return this.mPos2;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step lets setters called during binding
        // mark fresh work for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo chat = this.mChat;
        int pos = this.mPos;
        int pos3 = this.mPos3;
        int pos2 = this.mPos2;
        List<CircleBasePostItemInfo.Images> chatImages = null;
        String chatImagesPosKey = null;
        String chatImagesPos2Key = null;
        String chatImagesPos3Key = null;
        // The mask 31 covers every bit, so the image list is fetched on any change. A null post
        // leaves it null, and every key then stays null.
        if ((31 & dirtyFlags) != 0 && chat != null) {
            chatImages = chat.getImages();
        }
        // 19 is 16|2|1, so the first slot's key is recomputed when the post, pos or the
        // full-refresh bit changed. For example, setPos(1) alone sets 2 and reaches here.
        if ((19 & dirtyFlags) != 0) {
            CircleBasePostItemInfo.Images chatImagesPos = chatImages != null ? getFromList(chatImages, pos) : null;
            if (chatImagesPos != null) {
                chatImagesPosKey = chatImagesPos.getKey();
            }
        }
        // 21 is 16|4|1: the post, pos3 or a full refresh.
        if ((21 & dirtyFlags) != 0) {
            CircleBasePostItemInfo.Images chatImagesPos3 = chatImages != null ? getFromList(chatImages, pos3) : null;
            if (chatImagesPos3 != null) {
                chatImagesPos3Key = chatImagesPos3.getKey();
            }
        }
        // 25 is 16|8|1: the post, pos2 or a full refresh.
        if ((25 & dirtyFlags) != 0) {
            CircleBasePostItemInfo.Images chatImagesPos2 = chatImages != null ? getFromList(chatImages, pos2) : null;
            if (chatImagesPos2 != null) {
                chatImagesPos2Key = chatImagesPos2.getKey();
            }
        }
        // 17 is 16|1, so children get the post only when it changed or on a full refresh, not when
        // only a position moved.
        if ((17 & dirtyFlags) != 0) {
            this.mboundView0.setChat(chat);
            this.mboundView02.setChat(chat);
            this.mboundView03.setChat(chat);
        }
        if ((19 & dirtyFlags) != 0) {
            this.mboundView0.setImageUrl(chatImagesPosKey);
        }
        // The indices 0, 1 and 2 never change, so they are pushed only on a full refresh.
        if ((16 & dirtyFlags) != 0) {
            this.mboundView0.setIndex(0);
            this.mboundView02.setIndex(1);
            this.mboundView03.setIndex(2);
        }
        if ((25 & dirtyFlags) != 0) {
            this.mboundView02.setImageUrl(chatImagesPos2Key);
        }
        if ((21 & dirtyFlags) != 0) {
            this.mboundView03.setImageUrl(chatImagesPos3Key);
        }
        // Children are flushed right away so their views match this binding within the same pass.
        this.mboundView0.executePendingBindings();
        this.mboundView02.executePendingBindings();
        this.mboundView03.executePendingBindings();
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to create for the inflated view.
        return (LayoutImagesBinding) DataBindingUtil.inflate(inflater, R.layout.layout_images, root, attachToRoot, bindingComponent);
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, then bound through the tag
        // check below.
        return bind(inflater.inflate(R.layout.layout_images, null, false), bindingComponent);
    }

    public static LayoutImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted. Any other tag throws a
        // RuntimeException that shows the tag found.
        if ("layout/layout_images_0".equals(view.getTag())) {
            return new LayoutImagesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
