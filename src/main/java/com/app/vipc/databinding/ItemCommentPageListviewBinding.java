/*
 * Binds one comment-list row to a CommentInfo object. The constructor collects the row's views
 * from the inflated layout and calls invalidateAll to schedule a first bind. setData stores the
 * object, marks it dirty and requests a rebind. executeBindings then reads the object's fields and
 * pushes them onto the views. A long bit mask, read and written under the instance's lock, records
 * what has changed since the last bind, and the static inflate and bind methods create an instance
 * for an item_comment_page_listview view.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.views.CircleImageView;
import cn.pririrex.www.views.FloorView;

import com.app.vipc.R;

public class ItemCommentPageListviewBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ReplyRoot, 7);
    }
    // views
    public final FloorView ReplyRoot;
    public final TextView Source;
    public final CircleImageView avatar;
    private final RelativeLayout mboundView0;
    public final TextView tvComment;
    public final TextView tvNickName;
    public final TextView tvSupportCount;
    public final TextView tvTime;
    // variables
    private CommentInfo mData;

    /**
     * Bit 0x1 marks a new data object and bit 0x2 a full invalidate. The starting value of -1
     * marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemCommentPageListviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and returns the views indexed by binding position, with
        // the root RelativeLayout in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ReplyRoot = (FloorView) bindings[7];
        this.Source = (TextView) bindings[4];
        // Clearing the tag removes the binding marker the layout put on each bound view; ReplyRoot
        // is left alone because it was located by id.
        this.Source.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvSupportCount = (TextView) bindings[5];
        this.tvSupportCount.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil.getBinding return it for the
        // row later.
        setRootTag(root);
        // Schedules the first bind, so the views show the state for a null mData even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask instead of OR-ing into it; executeBindings
                // still rebinds every view because 0x2 falls inside its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by setData or invalidateAll that executeBindings has not yet consumed
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 12 is accepted, and it goes to setData. Any other id returns false so the
            // caller knows this layout has no such variable, and a value that is not a CommentInfo
            // fails the cast with ClassCastException.
            case 12 :
                setData((CommentInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is assigned before the dirty bit is set, so the bind requested here reads the new
     * object. Passing null is allowed and empties the row.
     */
    public void setData(CommentInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public CommentInfo getData() {
        return mData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setData arriving during this pass
        // sets a fresh bit and causes another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSource = null;
        boolean dataIssupported = false;
        boolean dataIssupportedTvSupportCountAndroidClickableTrue = false;
        java.lang.String dataNickname = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataContent = null;
        int dataWonderful = 0;
        android.graphics.drawable.Drawable dataIssupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport = null;
        CommentInfo data = mData;
        java.lang.String dataSubmitTime = null;
        java.lang.String dataWonderfulJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data every string stays null, isSupported is false and the count is 0, so
            // the row binds empty texts, the count "0" and the unselected support icon.
            if (data != null) {
                // read data.source
                dataSource = data.getSource();
                // read data.issupported
                dataIssupported = data.isSupported();
                // read data.nickname
                dataNickname = data.getNickname();
                // read data.avatar
                dataAvatar = data.getAvatar();
                // read data.content
                dataContent = data.getContent();
                // read data.wonderful
                dataWonderful = data.getWonderful();
                // read data.submitTime
                dataSubmitTime = data.getSubmitTime();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIssupported) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.issupported ? false : true
                dataIssupportedTvSupportCountAndroidClickableTrue = dataIssupported ? false : true;

                // read data.issupported ? @drawable/support_selected : @drawable/support
                dataIssupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport = dataIssupported ? android.databinding.DynamicUtil.getDrawableFromResource(tvSupportCount, R.drawable.support_selected) : android.databinding.DynamicUtil.getDrawableFromResource(tvSupportCount, R.drawable.support);

                // read (data.wonderful) + ("")
                dataWonderfulJavaLangString = (dataWonderful) + ("");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Source, avatar and tvTime receive the raw strings through static helper methods
            // instead of setText, so any formatting or image loading happens inside those helpers.
            cn.pririrex.www.adapters.CommentsAdapter.getSource(this.Source, dataSource);
            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.avatar, dataAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, dataNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportCount, dataWonderfulJavaLangString);
            // Worked case: isSupported true leaves the count non-clickable with the
            // support_selected drawable, and false makes it clickable with the support drawable.
            this.tvSupportCount.setClickable(dataIssupportedTvSupportCountAndroidClickableTrue);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvSupportCount, dataIssupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport);
            cn.pririrex.www.adapters.CommentsAdapter.time(this.tvTime, dataSubmitTime);
        }
    }
    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters to the inflated row.
     */
    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCommentPageListviewBinding)DataBindingUtil.<ItemCommentPageListviewBinding>inflate(inflater, R.layout.item_comment_page_listview, root, attachToRoot, bindingComponent);
    }
    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root's tag before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.item_comment_page_listview, null, false), bindingComponent);
    }
    public static ItemCommentPageListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentPageListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this fixed tag. Any other view, including one with a null tag,
        // throws a RuntimeException instead of being bound as this layout.
        if (!"layout/item_comment_page_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentPageListviewBinding(bindingComponent, view);
    }
}
