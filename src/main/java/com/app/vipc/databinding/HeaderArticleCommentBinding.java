/*
 * Binds a single TextView header to a long type value. executeBindings reads the type and picks
 * the text, text color and left drawable for tvHint together as one set. setType, or setVariable
 * with id 85, stores the value, marks dirty bit 1 and requests a rebind; invalidateAll marks bit 2
 * so that every binding is recomputed. The dirty bits are read and cleared under the instance
 * lock, and the computed values are applied to the view outside it. Instances come from the
 * inflate overloads or from bind, and bind accepts only a view whose tag matches this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

public class HeaderArticleCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvHint;
    /**
     * Set of pending-work bits: 1 means mType changed and 2 means full invalidation. Higher bits
     * are only ever set on the local copy inside executeBindings, to record which branch was
     * taken. The -1 start value is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private long mType;

    public HeaderArticleCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the view carrying the layout's 0 tag, which is the root that bind
        // checked, so tvHint is that root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvHint = (TextView) bindings[0];
        this.tvHint.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply text, color and drawable even if setType is never called.
        // In that case mType is 0 and the neutral branch applies.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 start value, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 85:
                // Unboxes as Long, so a null or non-Long argument throws here instead of making
                // the method return false.
                setType(((Long) variable).longValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(long Type) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public long getType() {
        return this.mType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String tvHintAndroidStringLatestComment;
        int tvHintAndroidColorLatestCommentHintTvHintAndroidColorHotCommentHint;
        Drawable tvHintAndroidDrawableNewCommnetPlaceholderTvHintAndroidDrawableHotCommentPalceholder;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setType arriving during this pass sets
            // bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long Type = this.mType;
        boolean TypeEqual1 = false;
        String tvHintAndroidStringHotComment = null;
        Drawable tvHintAndroidDrawableHotCommentPalceholder = null;
        boolean TypeEqual2 = false;
        int tvHintAndroidColorLatestCommentHint = 0;
        Drawable tvHintAndroidDrawableNewCommnetPlaceholder = null;
        int tvHintAndroidColorHotCommentHint = 0;
        // Mask 3 matches a type change (1) or invalidateAll (2).
        if ((3 & dirtyFlags) != 0) {
            if (Type == 1) {
                TypeEqual1 = true;
            }
            if ((3 & dirtyFlags) != 0) {
                // Type 1 records branch bits 8, 32 and 8192. Any other type records 4, 16 and
                // 4096, which together make up mask 4116, so the type-2 block below runs only when
                // type is not 1.
                if (TypeEqual1) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                    dirtyFlags |= 4096;
                }
            }
        }
        // Type 2 selects the first string literal, the LatestCommentHint color and the
        // new_commnet_placeholder drawable. Any other value yields empty text, color 0 and no
        // drawable.
        if ((4116 & dirtyFlags) != 0) {
            if (Type == 2) {
                TypeEqual2 = true;
            }
            if ((4 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((4096 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((16 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((4 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    tvHintAndroidStringHotComment = "最新评论";
                } else {
                    tvHintAndroidStringHotComment = "";
                }
            }
            if ((4096 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    tvHintAndroidDrawableNewCommnetPlaceholder = DynamicUtil.getDrawableFromResource(this.tvHint, R.drawable.new_commnet_placeholder);
                } else {
                    tvHintAndroidDrawableNewCommnetPlaceholder = null;
                }
            }
            if ((16 & dirtyFlags) != 0) {
                if (TypeEqual2) {
                    tvHintAndroidColorLatestCommentHint = DynamicUtil.getColorFromResource(this.tvHint, R.color.LatestCommentHint);
                } else {
                    tvHintAndroidColorLatestCommentHint = 0;
                }
            }
        }
        // Type 1 takes its own literal, the HotCommentHint color and the hot_comment_palceholder
        // drawable; otherwise the values from the type-2 block pass through. Example: type 3 gives
        // an empty string, color 0 and a null drawable.
        if ((3 & dirtyFlags) != 0) {
            if (TypeEqual1) {
                tvHintAndroidStringLatestComment = "热门评论";
            } else {
                tvHintAndroidStringLatestComment = tvHintAndroidStringHotComment;
            }
            if (TypeEqual1) {
                tvHintAndroidColorHotCommentHint = DynamicUtil.getColorFromResource(this.tvHint, R.color.HotCommentHint);
            } else {
                tvHintAndroidColorHotCommentHint = tvHintAndroidColorLatestCommentHint;
            }
            if (TypeEqual1) {
                tvHintAndroidDrawableHotCommentPalceholder = DynamicUtil.getDrawableFromResource(this.tvHint, R.drawable.hot_comment_palceholder);
            } else {
                tvHintAndroidDrawableHotCommentPalceholder = tvHintAndroidDrawableNewCommnetPlaceholder;
            }
        } else {
            tvHintAndroidStringLatestComment = null;
            tvHintAndroidColorHotCommentHint = 0;
            tvHintAndroidDrawableHotCommentPalceholder = null;
        }
        // All three view properties are written together under the same mask, so text, color and
        // drawable always reflect one type value.
        if ((3 & dirtyFlags) != 0) {
            this.tvHint.setTextColor(tvHintAndroidColorHotCommentHint);
            TextViewBindingAdapter.setDrawableLeft(this.tvHint, tvHintAndroidDrawableHotCommentPalceholder);
            TextViewBindingAdapter.setText(this.tvHint, tvHintAndroidStringLatestComment);
        }
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderArticleCommentBinding) DataBindingUtil.inflate(inflater, R.layout.header_article_comment, root, attachToRoot, bindingComponent);
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.header_article_comment, null, false), bindingComponent);
    }

    public static HeaderArticleCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if ("layout/header_article_comment_0".equals(view.getTag())) {
            return new HeaderArticleCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
