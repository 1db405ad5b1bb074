/*
 * Binds one reply-chat row from two nullable models, the chat info and the reply info, copying
 * their values into an avatar image and four text views. Each setter records a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose source changed; bit 0x4 from invalidateAll forces both groups. When
 * reply info is null, the reply name and reply content are emptied and hidden. Instances come from
 * the static inflate and bind helpers, which require the layout's root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyChatBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all six views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CircleImageView HeadPortrait;
    @NonNull
    public final TextView ReplyContent;
    @NonNull
    public final TextView ReplyNickName;
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView myContent;
    @NonNull
    public final TextView myNickName;
    // variables
    private CircleBasePostItemInfo mChatInfo;
    /**
     * Both model fields are written only by their setters and read once per executeBindings pass;
     * null is allowed for either.
     */
    private CirclePostItemCommentInfo mReplyInfo;
    // status
    private long mDirtyFlags = -1L;

    public CircleMessageReplyChatBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns six views by the index the layout assigns, with index 0 being the
        // root LinearLayout; each cast below must match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.HeadPortrait = (CircleImageView) bindings[3];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.HeadPortrait.setTag(null);
        this.ReplyContent = (TextView) bindings[2];
        this.ReplyContent.setTag(null);
        this.ReplyNickName = (TextView) bindings[1];
        this.ReplyNickName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myContent = (TextView) bindings[5];
        this.myContent.setTag(null);
        this.myNickName = (TextView) bindings[4];
        this.myNickName.setTag(null);
        setRootTag(root);
        // invalidate all to see if pending
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only bit 0x4. executeBindings tests 0x5 and 0x6,
            // so this bit alone refreshes both the chat views and the reply views.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters: 9 to setChatInfo and 62 to
        // setReplyInfo. Any other id returns false without touching state, and a value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 9:
                setChatInfo((CircleBasePostItemInfo) variable);
                break;
            case 62:
                setReplyInfo((CirclePostItemCommentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChatInfo(@Nullable CircleBasePostItemInfo chatInfo) {
        this.mChatInfo = chatInfo;
        // Bit 0x1 marks the chat group. It is set after the field is stored, so the next
        // executeBindings reads the new object.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that id 9 changed; the view update itself waits for the
        // scheduled rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo getChatInfo() {
        return this.mChatInfo;
    }

    public void setReplyInfo(@Nullable CirclePostItemCommentInfo replyInfo) {
        this.mReplyInfo = replyInfo;
        // Bit 0x2 marks the reply group, which every 0x6 test in executeBindings reads.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public CirclePostItemCommentInfo getReplyInfo() {
        return this.mReplyInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so no field change ever marks anything
        // dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // then sets fresh bits that trigger another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatInfoAvatar = null;
        java.lang.String replyInfoContent = null;
        java.lang.String chatInfoNickname = null;
        int replyInfoNicknameBuildJavaLangStringVisibility = 0;
        cn.pririrex.www.entities.CircleBasePostItemInfo chatInfo = mChatInfo;
        java.lang.String chatInfoContent = null;
        cn.pririrex.www.entities.CirclePostItemCommentInfo replyInfo = mReplyInfo;
        java.lang.String replyInfoNicknameBuild = null;
        java.lang.String replyInfoContentVisibility = null;
        boolean replyInfoNickname = false;
        java.lang.String replyInfoNickname1 = null;

        // 0x5 is the chat bit 0x1 or the invalidate bit 0x4. When chatInfo is null, the three
        // strings stay null and the chat views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

            if (chatInfo != null) {
                // read chatInfo.avatar
                chatInfoAvatar = chatInfo.getAvatar();
                // read chatInfo.content
                chatInfoContent = chatInfo.getContent();
                // read chatInfo.nickname
                chatInfoNickname = chatInfo.getNickname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read replyInfo != null
            replyInfoNickname = (replyInfo) != (null);
            // Records whether replyInfo is non-null; that one boolean drives the visibility and
            // the choice between real text and empty strings.
            if ((dirtyFlags & 0x6L) != 0) {
                if (replyInfoNickname) {
                    // Bits 0x10 and 0x40 exist only in the local copy. They select the reads of
                    // reply content and nickname below, so those getters run only when replyInfo
                    // is non-null.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;

                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // read replyInfo != null ? View.VISIBLE : View.GONE
            replyInfoNicknameBuildJavaLangStringVisibility = ((replyInfoNickname) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            if (replyInfo != null) {
                // read replyInfo.content
                replyInfoContent = replyInfo.getContent();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            if (replyInfo != null) {
                // read replyInfo.nickname
                replyInfoNickname1 = replyInfo.getNickname();
            }


            // read ("回复: ") + (replyInfo.nickname)
            replyInfoNicknameBuild = ("回复: ") + (replyInfoNickname1);
        }
        // Without reply info, both reply strings become empty, so a reused row keeps no earlier
        // reply text on its hidden views. replyInfoNickname1 is reused here, first holding the raw
        // nickname and then the final label.
        if ((dirtyFlags & 0x6L) != 0) {

            // read replyInfo != null ? replyInfo.content : ""
            replyInfoContentVisibility = ((replyInfoNickname) ? (replyInfoContent) : (""));
            // read replyInfo != null ? ("回复: ") + (replyInfo.nickname) : ""
            replyInfoNickname1 = ((replyInfoNickname) ? (replyInfoNicknameBuild) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Common.imageLoader receives the avatar string and a placeholder drawable resolved
            // through HeadPortrait; the avatar string is null when chatInfo is null.
            Common.imageLoader(this.HeadPortrait, chatInfoAvatar, DynamicUtil.getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.myContent, chatInfoContent);
            TextViewBindingAdapter.setText(this.myNickName, chatInfoNickname);
        }
        // The reply views change only when bit 0x2 or 0x4 was set, so a chat-only change leaves
        // them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.ReplyContent, replyInfoContentVisibility);
            this.ReplyContent.setVisibility(replyInfoNicknameBuildJavaLangStringVisibility);
            TextViewBindingAdapter.setText(this.ReplyNickName, replyInfoNickname1);
            this.ReplyNickName.setVisibility(replyInfoNicknameBuildJavaLangStringVisibility);
        }
    }

    @NonNull
    public static CircleMessageReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it. When attachToRoot is
        // false, the parent only supplies layout parameters.
        return (CircleMessageReplyChatBinding) DataBindingUtil.<CircleMessageReplyChatBinding>inflate(inflater, R.layout.circle_message_reply_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CircleMessageReplyChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, then
        // checks its tag and binds it.
        return bind(inflater.inflate(R.layout.circle_message_reply_chat, null, false), bindingComponent);
    }

    @NonNull
    public static CircleMessageReplyChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplyChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view is rejected, and its
        // actual tag is put in the message.
        if (!"layout/circle_message_reply_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyChatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chatInfo
        flag 1 (0x2L): replyInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
