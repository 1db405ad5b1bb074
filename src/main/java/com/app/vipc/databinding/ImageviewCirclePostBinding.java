/*
 * Binds one ImageView for a post. Its visibility follows whether an image URL is set. Each change
 * of URL or chat hands the view, chat, URL and a placeholder drawable to Common.setViewTag.
 * setImageUrl sets dirty bit 1, setChat sets bit 2 and invalidateAll sets bit 16. executeBindings
 * snapshots and clears these bits under the lock before deciding which updates to apply.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class ImageviewCirclePostBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageView9;
    private CircleBasePostItemInfo mChat;
    private String mImageUrl;
    /**
     * Bits: 1 is imageUrl, 2 is chat and 16 is full invalidation. Bits 32 and 64 only mark
     * branches on the local copy.
     */
    private long mDirtyFlags = -1;

    public ImageviewCirclePostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView9 = (ImageView) bindings[0];
        this.imageView9.setTag(null);
        setRootTag(root);
        // With no URL set, the first pass makes the image INVISIBLE and still calls
        // Common.setViewTag with a null chat and a null URL.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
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
            case 28:
                setImageUrl((String) variable);
                break;
            case 29:
            case 53:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIndex(int Index) {
    }

    public int getIndex() {
        return 0;
    }

    public void setPlaceHolder(Drawable PlaceHolder) {
    }

    public Drawable getPlaceHolder() {
        return null;
    }

    public void setImageUrl(String ImageUrl) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public void setChat(CircleBasePostItemInfo Chat) {
        this.mChat = Chat;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getChat() {
        return this.mChat;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass re-marks its bit
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        int imageView9AndroidVisibilityImageUrlInt0 = 0;
        String ImageUrl = this.mImageUrl;
        CircleBasePostItemInfo Chat = this.mChat;
        // The double test reduces to mask 17 (URL change or invalidateAll), because 17's bits are
        // a subset of 19's. A lone setChat therefore leaves visibility alone.
        if (!((19 & dirtyFlags) == 0 || (17 & dirtyFlags) == 0)) {
            boolean imageUrlNotNull = ImageUrl != null;
            if ((17 & dirtyFlags) != 0) {
                if (imageUrlNotNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // A non-null URL gives VISIBLE (0). A null URL gives INVISIBLE (4), which, unlike
            // GONE, keeps the view's space in the layout.
            if (imageUrlNotNull) {
                imageView9AndroidVisibilityImageUrlInt0 = 0;
            } else {
                imageView9AndroidVisibilityImageUrlInt0 = 4;
            }
        }
        if ((17 & dirtyFlags) != 0) {
            this.imageView9.setVisibility(imageView9AndroidVisibilityImageUrlInt0);
        }
        // Mask 19 means either input or invalidateAll. The placeholder drawable is looked up from
        // resources on every such pass and passed along with the current chat and URL.
        if ((19 & dirtyFlags) != 0) {
            Common.setViewTag(this.imageView9, Chat, ImageUrl, DynamicUtil.getDrawableFromResource(this.imageView9, R.drawable.news_image_place_holder));
        }
    }

    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ImageviewCirclePostBinding) DataBindingUtil.inflate(inflater, R.layout.imageview_circle_post, root, attachToRoot, bindingComponent);
    }

    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the inflated root must carry this
     * layout's tag.
     */
    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.imageview_circle_post, null, false), bindingComponent);
    }

    public static ImageviewCirclePostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageviewCirclePostBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, including null,
        // throws.
        if ("layout/imageview_circle_post_0".equals(view.getTag())) {
            return new ImageviewCirclePostBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
