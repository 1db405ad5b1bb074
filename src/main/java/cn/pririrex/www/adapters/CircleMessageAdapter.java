/*
 * Shows message items, each drawn in a common reply item layout whose ViewStub is inflated for the
 * item's kind. getItemViewType returns the item's postType. onCreateViewHolder inflates the chat
 * stub for 1 or the solution stub for 2 and builds the matching holder. onBindViewHolder fills the
 * outer binding with the message and the stub binding with its first reply and its chat or
 * solution. getLastId reads the id of the last item, and addData appends items and redraws the
 * whole list.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleMessageReplyChatBinding;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;
import com.app.vipc.databinding.CircleMessageReplySolutionBinding;

import java.util.List;

public class CircleMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CircleMessageInfos.CircleMessageItemInfo> mValues;

    public CircleMessageAdapter(List<CircleMessageInfos.CircleMessageItemInfo> items) {
        this.mValues = items;
    }

    /**
     * The outer reply item is inflated before the type is checked; each view type inflates only
     * its own stub, and any postType other than 1 or 2 falls through to return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleMessageReplyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.circle_message_reply_item, parent, false);

        switch (viewType) {
                case 1:
                if (!binding.replyChat.isInflated()) {
                    View replyPostInflate = binding.replyChat.getViewStub().inflate();
                    // DataBindingUtil.bind attaches the stub's own binding to the inflated view,
                    // so the holder can set chat data on it separately from the outer binding.
                    CircleMessageReplyChatBinding bindingReplyChat = DataBindingUtil.bind(replyPostInflate);
                    RecyclerView.ViewHolder holder = new ChatViewHolder(binding.getRoot(), binding, bindingReplyChat);
                    return holder;
                }
                break;
                case 2:
                if (!binding.replySolution.isInflated()) {
                    View replyPostInflate = binding.replySolution.getViewStub().inflate();
                    CircleMessageReplySolutionBinding replySolutionBinding = DataBindingUtil.bind(replyPostInflate);
                    RecyclerView.ViewHolder holder = new SolutionViewHolder(binding.getRoot(), binding, replySolutionBinding);
                    return holder;
                }
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The two instanceof checks are independent, but a holder is only one of the two unrelated
        // classes, so at most one block runs.
        if (holder instanceof CircleMessageAdapter.ChatViewHolder) {
            {
                ((ChatViewHolder) holder).getBinding().setInfo(mValues.get(position));
                ((ChatViewHolder) holder).getBinding().executePendingBindings();
                List<CirclePostItemCommentInfo> reply = mValues.get(position).getReplies();
                // Only the first reply is shown; setting null when there are none clears a reply
                // left on a recycled holder by an earlier message.
                if (reply != null && reply.size() > 0) {
                    ((ChatViewHolder) holder).getBindingChat().setReplyInfo(reply.get(0));
                } else
                    ((ChatViewHolder) holder).getBindingChat().setReplyInfo(null);
                ((ChatViewHolder) holder).getBindingChat().setChatInfo(mValues.get(position).getChat());
                ((ChatViewHolder) holder).getBindingChat().executePendingBindings();
            }
        }
        if (holder instanceof CircleMessageAdapter.SolutionViewHolder) {
            {
                ((SolutionViewHolder) holder).getBinding().setInfo(mValues.get(position));
                ((SolutionViewHolder) holder).getBinding().executePendingBindings();
                List<CirclePostItemCommentInfo> reply = mValues.get(position).getReplies();
                if (reply != null && reply.size() > 0) {
                    ((SolutionViewHolder) holder).getBindingS().setReplyInfo(reply.get(0));
                } else
                    ((SolutionViewHolder) holder).getBindingS().setReplyInfo(null);
                ((SolutionViewHolder) holder).getBindingS().setSolution(mValues.get(position).getSolution());
                ((SolutionViewHolder) holder).getBindingS().executePendingBindings();
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; getLastId and addData still need a non-null list.
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * 1 = 聊球
     * 2 = 专家解法
     */
    @Override
    public int getItemViewType(int position) {
        return mValues.get(position).getPostType();
    }

    /**
     * Needs at least one item: on an empty list size() - 1 is -1, and get throws
     * IndexOutOfBoundsException.
     */
    public String getLastId(){
        return mValues.get(mValues.size() - 1).get_id();
    }

    /**
     * Appends to the same list object that was passed to the constructor and redraws every row,
     * not only the new range.
     */
    public void addData(List<CircleMessageInfos.CircleMessageItemInfo> newItems){
        mValues.addAll(newItems);
        this.notifyDataSetChanged();
    }

    /**
     * Holds both bindings for one chat row, the outer reply item and the inflated chat stub, so
     * binding needs no view lookups.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        private CircleMessageReplyItemBinding binding;
        private CircleMessageReplyChatBinding bindingChat;

        public ChatViewHolder(View view, CircleMessageReplyItemBinding binding, CircleMessageReplyChatBinding bindingChat) {
            super(view);
            this.binding = binding;
            this.bindingChat = bindingChat;
        }
        public CircleMessageReplyItemBinding getBinding() {
            return binding;
        }
        public CircleMessageReplyChatBinding getBindingChat() {
            return bindingChat;
        }
    }

    public static class SolutionViewHolder extends RecyclerView.ViewHolder {
        private CircleMessageReplyItemBinding binding;
        private CircleMessageReplySolutionBinding bindingS;

        public SolutionViewHolder(View view, CircleMessageReplyItemBinding binding, CircleMessageReplySolutionBinding bindingChat) {
            super(view);
            this.binding = binding;
            this.bindingS = bindingChat;
        }
        public CircleMessageReplyItemBinding getBinding() {
            return binding;
        }
        public CircleMessageReplySolutionBinding getBindingS() {
            return bindingS;
        }
    }
}
