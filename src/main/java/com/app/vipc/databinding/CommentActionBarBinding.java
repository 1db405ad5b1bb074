/*
 * Binds a single boolean to a comment bar holding an edit field, a vote button and a share button.
 * setBtnGone stores the flag and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * turns the flag into one visibility value and applies it to both buttons, leaving the edit field
 * untouched.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class CommentActionBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found through its ID entry rather than a binding tag, and no binding code here writes to it.
     */
    public final EditText commentActionBarEdt;
    public final LinearLayout commentActionBarRoot;
    public final ImageView commentActionBarShareBtn;
    public final ImageView commentActionBarVoteBtn;
    /**
     * True hides both buttons, false shows them; the default false leaves them visible.
     */
    private boolean mBtnGone;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps the edit field's ID to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentActionBarEdt, 3);
    }

    public CommentActionBarBinding(DataBindingComponent DataBindingComponent, View root) {
        super(DataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 the root, 1 the vote button, 2 the share button, 3 the edit field.
        Object[] bindings = mapBindings(DataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commentActionBarEdt = (EditText) bindings[3];
        this.commentActionBarRoot = (LinearLayout) bindings[0];
        // Clears the binding tags on the three tagged views; the edit field's tag is left as it
        // is.
        this.commentActionBarRoot.setTag(null);
        this.commentActionBarShareBtn = (ImageView) bindings[2];
        this.commentActionBarShareBtn.setTag(null);
        this.commentActionBarVoteBtn = (ImageView) bindings[1];
        this.commentActionBarVoteBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the (flags & 3) test, so visibility is reapplied on full invalidation.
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
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                // The Boolean is unboxed for the parameter, so a null value throws
                // NullPointerException.
                setBtnGone((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBtnGone(boolean BtnGone) {
        this.mBtnGone = BtnGone;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean getBtnGone() {
        return this.mBtnGone;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setBtnGone made during the pass
        // sets a fresh bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int commentActionBarShareBtnInt8VISIBLEInt0 = 0;
        boolean btnGone = this.mBtnGone;
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (btnGone) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 is View.GONE and the initial 0 is View.VISIBLE, so true hides the buttons and
            // false shows them.
            if (btnGone) {
                commentActionBarShareBtnInt8VISIBLEInt0 = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both buttons always get the same visibility, so neither can be hidden on its own.
            this.commentActionBarShareBtn.setVisibility(commentActionBarShareBtnInt8VISIBLEInt0);
            this.commentActionBarVoteBtn.setVisibility(commentActionBarShareBtnInt8VISIBLEInt0);
        }
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent DataBindingComponent) {
        return (CommentActionBarBinding) DataBindingUtil.inflate(inflater, R.layout.comment_action_bar, root, attachToRoot, DataBindingComponent);
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, DataBindingComponent DataBindingComponent) {
        return bind(inflater.inflate(R.layout.comment_action_bar, null, false), DataBindingComponent);
    }

    public static CommentActionBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding bind(View view, DataBindingComponent DataBindingComponent) {
        // The inflated root must carry this layout's binding tag; any other view throws a
        // RuntimeException that includes the tag.
        if ("layout/comment_action_bar_0".equals(view.getTag())) {
            return new CommentActionBarBinding(DataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
