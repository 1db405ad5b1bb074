/*
 * Shows one post's detail as a list: the post itself at index 0, a total-comment-count row at
 * index 1, then the comments. The constructor inserts the post and a blank placeholder at the
 * front of the given list. getItemViewType maps position 1 and comment entries to the two extra
 * view types, and every other entry falls through to the parent adapter. Both extra types share
 * CommentViewHolder, which keeps whichever binding its constructor received. The count row reads
 * its number from the entry at index 0, so that slot must stay the post.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;

import java.util.List;

public class CirclePostDetailRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * View types for a comment row and the count row; the switches here rely on them not clashing
     * with types returned by the parent's getItemViewType.
     */
    public static final int COMMENT = 101;
    public static final int COMMENT_COUNT = 102;

    public CirclePostDetailRecyclerViewAdapter(List items, CircleBasePostItemInfo t) {
        super(items);
        // This changes the caller's list: the post goes first and an empty entry reserves index 1
        // for the count row, so comment data starts at index 2.
        items.add(0, t);
        items.add(1, new CircleBasePostItemInfo());
    }


    @Override
    public void addData(List list) {
        // Appends after the existing rows, so the post and the count row keep indexes 0 and 1.
        mValues.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public String getLastId() {
        return super.getLastId();
    }

    @Override
    public int getItemViewType(int position) {
        final int itemViewType;
        // Position is checked before the type test because the placeholder at index 1 is a plain
        // post object and would otherwise get the parent's type.
        if (position == 1) {
            itemViewType = COMMENT_COUNT;
        } else if (mValues.get(position) instanceof CirclePostItemCommentInfo) {
            itemViewType = COMMENT;
        } else {
            itemViewType = super.getItemViewType(position);
        }

        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case COMMENT:
                CirclePostCommentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_post_comment_item, parent, false);
                vh = new CommentViewHolder(binding);
                break;
            case COMMENT_COUNT:
                CircleTotalCommentCountLayoutBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_total_comment_count_layout, parent, false);
                vh = new CommentViewHolder(b);
                break;
            default:
                vh = super.onCreateViewHolder(parent, viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder at position 1 was built from the count-row binding, so only getB is non-null
        // on it; the other holders of this class use getBinding instead.
        if (position == 1) {
            ((CommentViewHolder) holder).getB().setCommentCount(mValues.get(0).getCommentCount());
        } else if (holder instanceof CommentViewHolder) {

            ((CommentViewHolder) holder).getBinding().setInfo((CirclePostItemCommentInfo) mValues.get(position));
            ((CommentViewHolder) holder).getBinding().executePendingBindings();

        } else {
            if (holder instanceof CirclePostItemBaseViewHolder) {
                CirclePostItemBaseViewHolder baseViewHolder = (CirclePostItemBaseViewHolder) holder;
                // Raises the line limit to 1000 before the parent binds the post.
                baseViewHolder.getBinding().setMaxLines(1000);
            }
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds one of two bindings; the field its constructor did not set stays null, so callers must
     * know which row type they have.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        private CirclePostCommentItemBinding binding;
        private CircleTotalCommentCountLayoutBinding b;

        public CommentViewHolder(CirclePostCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CommentViewHolder(CircleTotalCommentCountLayoutBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }

        public CirclePostCommentItemBinding getBinding() {
            return binding;
        }

        public CircleTotalCommentCountLayoutBinding getB() {
            return b;
        }


    }

}
