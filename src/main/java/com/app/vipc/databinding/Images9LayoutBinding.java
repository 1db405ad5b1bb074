/*
 * Binds a post's image block. From the chat's image list it sets a count label's text and
 * visibility, and it hides the whole ImagesLayout when the list is empty. setChat and
 * setImageCount store their value, set dirty bit 1 or 2 and request a rebind; invalidateAll sets
 * bit 4. executeBindings snapshots and clears the bits under the lock, derives the values, and
 * writes only the views whose inputs changed. It then flushes pending bindings of whichever of the
 * stubs images, images2 and images3 already have a binding. This class never inflates those stubs
 * itself.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class Images9LayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three ViewStub ids to slots 2, 3 and 4 of the bindings array read in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView ImageCount;
    public final RelativeLayout ImagesLayout;
    public final ViewStubProxy images;
    public final ViewStubProxy images2;
    public final ViewStubProxy images3;
    private CircleBasePostItemInfo mChat;
    private int mImageCount;
    /**
     * Bits: 1 is chat, 2 is imageCount and 4 is full invalidation. Bits from 8 up only mark
     * branches on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.images, 2);
        sViewsWithIds.put(R.id.images2, 3);
        sViewsWithIds.put(R.id.images3, 4);
    }

    public Images9LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ImageCount = (TextView) bindings[1];
        this.ImageCount.setTag(null);
        this.ImagesLayout = (RelativeLayout) bindings[0];
        this.ImagesLayout.setTag(null);
        // Each stub is wrapped and given its containing binding, so that once inflated its own
        // binding is reachable through getBinding() for the flush at the end of executeBindings.
        this.images = new ViewStubProxy((ViewStub) bindings[2]);
        this.images.setContainingBinding(this);
        this.images2 = new ViewStubProxy((ViewStub) bindings[3]);
        this.images2.setContainingBinding(this);
        this.images3 = new ViewStubProxy((ViewStub) bindings[4]);
        this.images3.setContainingBinding(this);
        setRootTag(root);
        // With mChat null, the first pass sees zero images: ImagesLayout and the count label start
        // GONE, and the text is "0" plus the suffix character.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setChat((CircleBasePostItemInfo) variable);
                break;
            case 27:
                // Unboxes Integer, so a null value throws.
                setImageCount(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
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

    public void setImageCount(int imageCount) {
        this.mImageCount = imageCount;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public int getImageCount() {
        return this.mImageCount;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean chatImagesSizeChatImagesSize0 = false;
        boolean chatImagesSizeChatImagesSize3 = false;
        CircleBasePostItemInfo Chat = this.mChat;
        int ImageImageCount = this.mImageCount;
        int ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Int8Int0 = 0;
        boolean ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean1 = false;
        int ImagesLayoutAndroidVisibilityImageCountAndroidStringChatImages88 = 0;
        String ChatImagesSizeText = null;
        boolean ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean0 = false;
        List<CircleBasePostItemInfo.Images> ChatImages = null;
        int ChatImagesSize = 0;
        // Mask 7 means any input changed. The list size feeds both the chat-only label and the
        // visibility rule that also uses imageCount. A null chat or a null list counts as zero
        // images.
        if ((7 & dirtyFlags) != 0) {
            if (Chat != null) {
                ChatImages = Chat.getImages();
            }
            if (ChatImages != null) {
                ChatImagesSize = ChatImages.size();
            }
            // Mask 5 means chat or full invalidation. The text is the size followed by a fixed
            // suffix character. ImagesLayout is VISIBLE (0) for a size above 0 and GONE (8)
            // otherwise. Example: 5 images give "5" plus the suffix and a visible layout.
            if ((5 & dirtyFlags) != 0) {
                ChatImagesSizeText = new StringBuilder().append(ChatImagesSize).append("图").toString();
                if (ChatImagesSize > 0) {
                    chatImagesSizeChatImagesSize0 = true;
                }
                if ((5 & dirtyFlags) != 0) {
                    if (chatImagesSizeChatImagesSize0) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (chatImagesSizeChatImagesSize0) {
                    ImagesLayoutAndroidVisibilityImageCountAndroidStringChatImages88 = 0;
                } else {
                    ImagesLayoutAndroidVisibilityImageCountAndroidStringChatImages88 = 8;
                }
            }
            // More than 3 images records branch bit 16, which gates the imageCount check below.
            if (ChatImagesSize > 3) {
                chatImagesSizeChatImagesSize3 = true;
            }
            if ((7 & dirtyFlags) != 0) {
                if (chatImagesSizeChatImagesSize3) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // imageCount is consulted only in the more-than-3 case.
        if ((16 & dirtyFlags) != 0) {
            if (ImageImageCount == 0) {
                ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean0 = true;
            }
        }
        // The label is VISIBLE (0) only when size exceeds 3 and imageCount is 0; otherwise it is
        // GONE (8). Example: 5 images with imageCount 0 show it, while 5 images with imageCount 2,
        // or 3 images, hide it.
        if ((7 & dirtyFlags) != 0) {
            if (chatImagesSizeChatImagesSize3) {
                ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean1 = ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean0;
            }
            if ((7 & dirtyFlags) != 0) {
                if (ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean1) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Boolean1) {
                ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Int8Int0 = 0;
            } else {
                ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Int8Int0 = 8;
            }
        }
        // Text and layout visibility depend only on the chat, so a lone setImageCount (bit 2)
        // skips them and only recomputes the label's visibility.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ImageCount, ChatImagesSizeText);
            this.ImagesLayout.setVisibility(ImagesLayoutAndroidVisibilityImageCountAndroidStringChatImages88);
        }
        if ((7 & dirtyFlags) != 0) {
            this.ImageCount.setVisibility(ImageCountAndroidVisibilityChatImagesSize3IntegerImageCount0Int8Int0);
        }
        // Stub bindings are flushed on every pass, whatever the dirty bits, so their pending
        // changes apply in the same pass as this layout's.
        if (this.images.getBinding() != null) {
            this.images.getBinding().executePendingBindings();
        }
        if (this.images2.getBinding() != null) {
            this.images2.getBinding().executePendingBindings();
        }
        if (this.images3.getBinding() != null) {
            this.images3.getBinding().executePendingBindings();
        }
    }

    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Images9LayoutBinding) DataBindingUtil.inflate(inflater, R.layout.images_9_layout, root, attachToRoot, bindingComponent);
    }

    public static Images9LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Images9LayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.images_9_layout, null, false), bindingComponent);
    }

    public static Images9LayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Images9LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag throws.
        if ("layout/images_9_layout_0".equals(view.getTag())) {
            return new Images9LayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
