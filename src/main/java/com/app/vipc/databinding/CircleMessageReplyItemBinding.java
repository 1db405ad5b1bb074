/*
 * Binds one message row from a single nullable item: nickname, content and post time go into three
 * text views, the item and its avatar go to Common.setViewTag for the head image, and the item
 * becomes the root layout's tag. The layout also holds two ViewStubs wrapped in ViewStubProxy
 * objects. Once a stub has been inflated into its own binding, every rebind of this row also
 * flushes that child's pending bindings. setInfo sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings refreshes the row when either bit is present.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are located by id rather than by binding tag, and they land at indexes 5, 6 and
     * 7 of the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circle_comment_item, 5);
        sViewsWithIds.put(R.id.reply_chat, 6);
        sViewsWithIds.put(R.id.reply_solution, 7);
    }

    // views
    @NonNull
    public final TextView Content;
    @NonNull
    public final CircleImageView HeadPortrait;
    @NonNull
    public final TextView NickName;
    @NonNull
    public final TextView PostTime;
    @NonNull
    public final RelativeLayout circleCommentItem;
    @NonNull
    public final LinearLayout circleMessageLayout;
    @NonNull
    public final ViewStubProxy replyChat;
    @NonNull
    public final ViewStubProxy replySolution;
    // variables
    private CircleMessageInfos.CircleMessageItemInfo mInfo;
    // status
    private long mDirtyFlags = -1L;

    public CircleMessageReplyItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: indexes 0 to 4 hold tagged views, and 5 to 7 hold the views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.Content = (TextView) bindings[3];
        this.Content.setTag(null);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.NickName = (TextView) bindings[2];
        this.NickName.setTag(null);
        this.PostTime = (TextView) bindings[4];
        this.PostTime.setTag(null);
        // circleCommentItem keeps its tag because it was found by id rather than by a binding tag,
        // and no bound value targets it.
        this.circleCommentItem = (RelativeLayout) bindings[5];
        this.circleMessageLayout = (LinearLayout) bindings[0];
        this.circleMessageLayout.setTag(null);
        // Each stub is wrapped so that its inflated view can get its own binding;
        // setContainingBinding links that child back to this row.
        this.replyChat = new ViewStubProxy((ViewStub) bindings[6]);
        this.replyChat.setContainingBinding(this);
        this.replySolution = new ViewStubProxy((ViewStub) bindings[7]);
        this.replySolution.setContainingBinding(this);
        setRootTag(root);
        // invalidate all to see if pending
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which the 0x3 test in executeBindings treats the same as a new
            // info object.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 30 is the only variable this layout accepts; every other id returns false.
            case 30:
                setInfo((CircleMessageInfos.CircleMessageItemInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(@Nullable CircleMessageInfos.CircleMessageItemInfo info) {
        this.mInfo = info;
        synchronized (this) {
            // Bit 0x1 marks the item as changed for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public CircleMessageInfos.CircleMessageItemInfo getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the lock, so setter calls during this pass schedule
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        java.lang.String infoContent = null;
        java.lang.String infoPostTime = null;
        java.lang.String infoAvatar = null;
        cn.pririrex.www.entities.CircleMessageInfos.CircleMessageItemInfo info = mInfo;

        // When info is null, all four strings stay null, so a reused row clears its text rather
        // than keeping the previous item's values.
        if ((dirtyFlags & 0x3L) != 0) {

            if (info != null) {
                // read info.nickname
                infoNickname = info.getNickname();
                // read info.content
                infoContent = info.getContent();
                // read info.post_time
                infoPostTime = info.getPostTime();
                // read info.avatar
                infoAvatar = info.getAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.Content, infoContent);
            // Common.setViewTag receives the item, its avatar string and a placeholder drawable
            // resolved through HeadPortrait; info and infoAvatar may both be null.
            Common.setViewTag(this.HeadPortrait, info, infoAvatar, DynamicUtil.getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, infoNickname);
            TextViewBindingAdapter.setText(this.PostTime, infoPostTime);

            // After each refresh, the root's plain tag holds the current item, or null when info
            // is null.
            this.circleMessageLayout.setTag(info);

        }
        // These child flushes run whatever flags were checked above, because the child bindings
        // keep their own dirty state. getBinding stays null until the stub is inflated.
        if (this.replyChat.getBinding() != null) {
            this.replyChat.getBinding().executePendingBindings();
        }
        if (this.replySolution.getBinding() != null) {
            this.replySolution.getBinding().executePendingBindings();
        }
    }

    @NonNull
    public static CircleMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the parent supplies layout
        // parameters even when attachToRoot is false.
        return (CircleMessageReplyItemBinding) DataBindingUtil.<CircleMessageReplyItemBinding>inflate(inflater, R.layout.circle_message_reply_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CircleMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.circle_message_reply_item, null, false), bindingComponent);
    }

    @NonNull
    public static CircleMessageReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws, with its actual
        // tag in the message.
        if (!"layout/circle_message_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
