/*
 * Binds a post-detail layout that declares no variables of its own. It holds the root layout, a
 * mask frame and an included comment action bar, and on the first pass it sets the action bar's
 * BtnGone variable to true. A change reported by the included binding sets a local dirty bit, and
 * every pass also runs the action bar's own pending bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class ActivityCirclePostItemDetailBinding extends ViewDataBinding {

    /**
     * There are three slots: the root in slot 0 hosts the included comment action bar, whose
     * binding is in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"comment_action_bar"},
                new int[]{1},
                new int[]{R.layout.comment_action_bar});
        sViewsWithIds = new SparseIntArray();
        // The mask frame is found only by its id and is stored in slot 2.
        sViewsWithIds.put(R.id.mask, 2);
    }

    /**
     * Flag for invalidate needed
     */
    private long mDirtyFlags = -1L;
    public final CommentActionBarBinding commentActionBar;
    public final FrameLayout mask;
    // views
    private final RelativeLayout rootLayout;

    public ActivityCirclePostItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of locally observed fields, and local field 0 is the included action
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commentActionBar = (CommentActionBarBinding) bindings[1];
        this.mask = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the initial-binding bit, while 0x1 is set only by a change in the
                // included action bar.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it refreshes in the same pass.
        commentActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if a local bit is set or if the action bar still has work.
        if (commentActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the comment action bar binding, and every other id is ignored.
            case 0 :
                return onChangeCommentActio((CommentActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentActio(CommentActionBarBinding CommentActionBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the action bar sets bit 0x1 and returns true; any other field id
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the initial-binding bit triggers setBtnGone. A pass caused by bit 0x1 alone skips
        // it and just runs the action bar's bindings.
        if ((dirtyFlags & 0x02L) != 0) {
                commentActionBar.setBtnGone(true);
        }
        // The action bar's pending bindings are executed on every pass, whichever bits were set.
        commentActionBar.executePendingBindings();
    }

    public static ActivityCirclePostItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCirclePostItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent component) {
            return (ActivityCirclePostItemDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_circle_post_item_detail, root, attachToParent, component);
    }
    public static ActivityCirclePostItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCirclePostItemDetailBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // The layout is inflated with no parent and not attached, then passed to bind, which
        // checks its root tag.
        return bind(inflater.inflate(R.layout.activity_circle_post_item_detail, null, false), component);
    }
    public static ActivityCirclePostItemDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCirclePostItemDetailBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_circle_post_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCirclePostItemDetailBinding(component, view);
    }
}
