/*
 * Binds one comment record to a list-item view that shows an avatar, nickname, user title,
 * content, post time and at most one reply. setInfo stores the record, sets bit 1 of mDirtyFlags
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears
 * those flags under the same lock and, when either bit is set, derives every display value from
 * the current record and writes it to the views. The static inflate and bind helpers create the
 * binding, and the constructor looks up the views once and then forces a first full bind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

import java.util.List;

public class CirclePostCommentItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView Content;
    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView PostTime;
    public final TextView ReplyContent;
    public final TextView ReplyNickName;
    public final RelativeLayout circleCommentItem;
    // 用户类型
    public final TextView expert;
    private CirclePostItemCommentInfo mInfo;
    /**
     * Starts with every bit set. Bit 1 means a new record and bit 2 means a full refresh. Other
     * bits are added only to a local copy inside executeBindings. After construction it is read
     * and written inside synchronized (this) blocks.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private because only the binding decides whether it is shown, which happens only when the
     * record has at least one reply.
     */
    private final LinearLayout replyContainer;

    public CirclePostCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the nine views of the layout; the indices used below, 0 to 8, are their slots in
        // this array, with slot 0 the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Content = (TextView) bindings[4];
        // Each view's tag is cleared once the view has been found, which leaves the tag of
        // circleCommentItem free to hold the record later.
        this.Content.setTag(null);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.NickName = (TextView) bindings[2];
        this.NickName.setTag(null);
        this.PostTime = (TextView) bindings[5];
        this.PostTime.setTag(null);
        this.ReplyContent = (TextView) bindings[8];
        this.ReplyContent.setTag(null);
        this.ReplyNickName = (TextView) bindings[7];
        this.ReplyNickName.setTag(null);
        this.circleCommentItem = (RelativeLayout) bindings[0];
        this.circleCommentItem.setTag(null);
        // 用户类型
        this.expert = (TextView) bindings[3];
        this.expert.setTag(null);
        this.replyContainer = (LinearLayout) bindings[6];
        this.replyContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before setInfo is called; with
        // mInfo still null the texts are empty and the title is the empty string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 alone is enough, because executeBindings tests bits 1 and 2 together
            // through the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setInfo or invalidateAll until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 30 is the only variable this layout accepts; any other id returns false so the
            // caller knows nothing was applied.
            case 30:
                setInfo((CirclePostItemCommentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(CirclePostItemCommentInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding hear about the new record before the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public CirclePostItemCommentInfo getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside the record show only after
        // another setInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String infoNickname = null;
        String infoAvatar = null;
        String infoPostTime = null;
        String postTimeText = null;
        List<CirclePostItemCommentInfo> infoReplies = null;
        String infoContent = null;
        CircleBasePostItemInfo.UserTitle infoUserTitle = null;
        CirclePostItemCommentInfo commentReplies = null;
        String commentReplyContent = null;
        String commentReplyNickname = null;
        String repliesNickNameText = null;
        boolean hasReplies;
        boolean isExpert = false;
        boolean isAdmin = false;
        int replyVisibility = 0;
        // 用户类型
        String expertAdmin = null;
        String adminTitle = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setInfo arriving during this
            // pass sets them again and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CirclePostItemCommentInfo circlePostItemCommentInfo = this.mInfo;
        if ((dirtyFlags & 3) != 0) {
            if (circlePostItemCommentInfo != null) {
                infoNickname = circlePostItemCommentInfo.getNickname();
                infoAvatar = circlePostItemCommentInfo.getAvatar();
                infoPostTime = circlePostItemCommentInfo.getPostTime();
                infoReplies = circlePostItemCommentInfo.getReplies();
                infoContent = circlePostItemCommentInfo.getContent();
                // 用户类型
                infoUserTitle = circlePostItemCommentInfo.getUserTitle();
            }
            postTimeText = String.valueOf(infoPostTime);
            // Both a null list and an empty list count as no replies.
            hasReplies = infoReplies != null && !infoReplies.isEmpty();
            if ((dirtyFlags & 3) != 0) {
                if (hasReplies) {
                    // Bits 4 and 8 record which branch was taken; this method does not read them
                    // again.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (hasReplies) {
                // Only the first reply is shown, and only when the list holds at least one item.
                commentReplies = infoReplies.get(0);
            }
            // 用户类型
            if (infoUserTitle != null) {
                isExpert = infoUserTitle.isExpert();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isExpert) {
                    // Bit 64 marks a non-expert and is what gates the admin lookup below.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (hasReplies) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the reply row disappears and takes no
                // space when there are no replies.
                replyVisibility = 0;
            } else {
                replyVisibility = 8;
            }
            if (commentReplies != null) {
                commentReplyContent = commentReplies.getContent();
                commentReplyNickname = commentReplies.getNickname();
            }
            // The reply line is "回复:" followed by the first reply's nickname. It is built even
            // with no replies, but the container holding it is hidden in that case.
            repliesNickNameText = new StringBuilder().append("回复:").append(commentReplyNickname).toString();
        }
        // Admin title is only needed when the user is not an expert
        if ((64 & dirtyFlags) != 0) {
            // Runs only when bit 64 was set above, that is, when the title is not an expert, so
            // isAdmin stays false for experts.
            if (infoUserTitle != null) {
                isAdmin = infoUserTitle.isAdmin();
            }
            if ((64 & dirtyFlags) != 0) {
                if (isAdmin) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isAdmin) {
                adminTitle = " 管理员";
            } else {
                adminTitle = "";
            }
        }
        // 用户类型
        if ((dirtyFlags & 3) != 0) {
            // An expert shows " 特约专家" whatever the admin flag is. A non-expert admin shows " 管理员",
            // and a user with neither flag or no title shows an empty string. Both titles begin
            // with a space.
            if (isExpert) {
                expertAdmin = " 特约专家";
            } else {
                expertAdmin = adminTitle;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.Content, infoContent);
            // Common.setViewTag receives the avatar view, the record, its avatar address and the
            // placeholder drawable to use for it.
            Common.setViewTag(this.HeadPortrait, circlePostItemCommentInfo, infoAvatar, DynamicUtil.getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, infoNickname);
            TextViewBindingAdapter.setText(this.PostTime, postTimeText);
            TextViewBindingAdapter.setText(this.ReplyContent, commentReplyContent);
            TextViewBindingAdapter.setText(this.ReplyNickName, repliesNickNameText);
            // Holds the current record on the row view, where anything given that view can read it
            // through getTag.
            this.circleCommentItem.setTag(circlePostItemCommentInfo);
            // 用户类型
            TextViewBindingAdapter.setText(this.expert, expertAdmin);
            // Applied last, after the reply texts, so the hidden row carries the same pass's
            // values.
            this.replyContainer.setVisibility(replyVisibility);
        }
    }

    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, returning the
        // binding for the new layout.
        return (CirclePostCommentItemBinding) DataBindingUtil.<CirclePostCommentItemBinding>inflate(inflater, R.layout.circle_post_comment_item, root, attachToRoot, bindingComponent);
    }

    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.circle_post_comment_item, null, false), bindingComponent);
    }

    public static CirclePostCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker, so a view from any other layout throws
        // instead of being bound.
        if ("layout/circle_post_comment_item_0".equals(view.getTag())) {
            return new CirclePostCommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts and no extra views with plain ids are passed to mapBindings for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
