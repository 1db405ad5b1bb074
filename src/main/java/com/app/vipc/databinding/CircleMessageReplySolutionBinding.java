/*
 * Binds a card that shows either a solution summary or a reply, driven by two nullable models.
 * Reply info switches the layout: with reply info, the reply area with avatar, nickname and
 * content is VISIBLE and the solution area is GONE, and without it the reverse holds. The
 * solution's type, issue and submit time fill two text views independently of that switch. Setters
 * mark bit 0x1 for the solution and 0x2 for the reply, invalidateAll marks 0x4, and
 * executeBindings consumes the bits under the lock and refreshes only the matching group.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplySolutionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With sViewsWithIds null, all eight views are found through binding tags, at indexes 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CircleImageView HeadPortrait;
    @NonNull
    private final FrameLayout frameLayout;
    // variables
    private CirclePostItemCommentInfo mReplyInfo;
    private CircleMessageInfos.Solution mSolution;
    /**
     * These four views are set only by this class: the two layouts have their visibility toggled,
     * and the two text views show solution fields.
     */
    private final LinearLayout solutionLayout;
    private final TextView typeText;
    private final TextView timeText;
    private final RelativeLayout replyLayout;
    @NonNull
    public final TextView myContent;
    @NonNull
    public final TextView myNickName;
    // status
    private long mDirtyFlags = -1L;

    public CircleMessageReplySolutionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root FrameLayout; each cast below must match the view type at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.HeadPortrait = (CircleImageView) bindings[5];
        this.HeadPortrait.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.solutionLayout = (LinearLayout) bindings[1];
        this.solutionLayout.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.replyLayout = (RelativeLayout) bindings[4];
        this.replyLayout.setTag(null);
        this.myContent = (TextView) bindings[7];
        this.myContent.setTag(null);
        this.myNickName = (TextView) bindings[6];
        this.myNickName.setTag(null);
        setRootTag(root);
        // invalidate all to see if pending
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 remains, and it satisfies both the 0x5 and 0x6 tests, so every view is
            // refreshed.
            mDirtyFlags = 0x4L;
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
        // 62 goes to setReplyInfo and 66 goes to setSolution, the same ids those setters pass to
        // notifyPropertyChanged; a wrong value type throws ClassCastException.
        switch (variableId) {
            case 62:
                setReplyInfo((CirclePostItemCommentInfo) variable);
                break;
            case 66:
                setSolution((CircleMessageInfos.Solution) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSolution(@Nullable CircleMessageInfos.Solution solution) {
        this.mSolution = solution;
        // Bit 0x1 marks the solution texts for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public CircleMessageInfos.Solution getSolution() {
        return this.mSolution;
    }

    public void setReplyInfo(@Nullable CirclePostItemCommentInfo replyInfo) {
        this.mReplyInfo = replyInfo;
        // Bit 0x2 marks the reply views and both visibilities for the next pass.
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
        // The constructor registers 0 observed fields, so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set by a setter during this
            // pass trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String solutionDisplayIssue = null;
        cn.pririrex.www.entities.CircleMessageInfos.Solution solution = mSolution;
        java.lang.String replyInfoContent = null;
        java.lang.String replyInfoNickname = null;
        int replyInfoNicknameBuildJavaLangStringVisibility = 0;
        java.lang.String solutionTypeBuildJavaLangStringSolutionDisplayIssue = null;
        java.lang.String solutionType = null;
        java.lang.String solutionDisplaySubmitTime = null;
        int replyInfoNicknameBuildJavaLangStringVisibility1 = 0;
        cn.pririrex.www.entities.CirclePostItemCommentInfo replyInfo = mReplyInfo;
        java.lang.String replyInfoAvatar = null;
        java.lang.String solutionTypeBuild = null;
        boolean replyInfoNickname1 = false;

        // 0x5 means a new solution or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            if (solution != null) {
                // read solution.display_issue
                solutionDisplayIssue = solution.getDisplayIssue();
                // read solution.display_submit_time
                solutionDisplaySubmitTime = solution.getDisplaySubmitTime();
                // read solution.type
                solutionType = solution.getType();
            }


            // read solution.type + " "
            solutionTypeBuild = solutionType + " ";


            // read (solution.type + " ") + (solution.display_issue)
            solutionTypeBuildJavaLangStringSolutionDisplayIssue = solutionTypeBuild + solutionDisplayIssue;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The three reply strings are read only when replyInfo is non-null; otherwise they
            // stay null and clear the reply views.
            if (replyInfo != null) {
                // read replyInfo.content
                replyInfoContent = replyInfo.getContent();
                // read replyInfo.nickname
                replyInfoNickname = replyInfo.getNickname();
                // read replyInfo.avatar
                replyInfoAvatar = replyInfo.getAvatar();
            }


            // read replyInfo != null
            replyInfoNickname1 = (replyInfo) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (replyInfoNickname1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;

                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read replyInfo != null ? View.VISIBLE : View.GONE
            replyInfoNicknameBuildJavaLangStringVisibility1 = ((replyInfoNickname1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read replyInfo != null ? View.GONE : View.VISIBLE
            replyInfoNicknameBuildJavaLangStringVisibility = ((replyInfoNickname1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar comes from the reply info, not from the solution. With replyInfo null, a
            // null string and the placeholder are passed.
            Common.imageLoader(this.HeadPortrait, replyInfoAvatar, DynamicUtil.getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            this.solutionLayout.setVisibility(replyInfoNicknameBuildJavaLangStringVisibility);
            this.replyLayout.setVisibility(replyInfoNicknameBuildJavaLangStringVisibility1);
            TextViewBindingAdapter.setText(this.myContent, replyInfoContent);
            TextViewBindingAdapter.setText(this.myNickName, replyInfoNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The solution texts refresh only on bit 0x1 or 0x4, so a reply change does not
            // rewrite them.
            TextViewBindingAdapter.setText(this.typeText, solutionTypeBuildJavaLangStringSolutionDisplayIssue);
            TextViewBindingAdapter.setText(this.timeText, solutionDisplaySubmitTime);
        }
    }

    @NonNull
    public static CircleMessageReplySolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplySolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the parent supplies layout
        // parameters even when attachToRoot is false.
        return (CircleMessageReplySolutionBinding) DataBindingUtil.<CircleMessageReplySolutionBinding>inflate(inflater, R.layout.circle_message_reply_solution, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CircleMessageReplySolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplySolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.circle_message_reply_solution, null, false), bindingComponent);
    }

    @NonNull
    public static CircleMessageReplySolutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageReplySolutionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws, with its actual
        // tag in the message.
        if (!"layout/circle_message_reply_solution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplySolutionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): solution
        flag 1 (0x2L): replyInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
