/*
 * Lists comments as data-bound rows grouped under two sticky headers by index: the first
 * hotListCount entries get header id 1 and the rest get id 2. Binding a row wires a support tap
 * that sends a request and raises the count locally. It also fills a nested reply view when the
 * comment has replies, and posts a ReplyButtonClick on the default EventBus when the row is
 * tapped. Two static @BindingAdapter methods format a source label and a time string for TextViews
 * in the layouts.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.event.ReplyButtonClick;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.SubFloorFactory;

import com.app.vipc.R;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public class CommentsAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: addItems appends to the caller's own list.
     */
    private List<CommentInfo> mList;
    private Context mContext;
    /**
     * Count of leading entries placed under header id 1.
     */
    private int hotListCount;

    public CommentsAdapter(List<CommentInfo> list, Context context, int hotListCount) {
        mList = list;
        mContext = context;
        this.hotListCount = hotListCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        ItemCommentPageListviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_comment_page_listview, parent, false);
        return new ChildViewHolder(binding.getRoot(), binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentInfo commentInfo = mList.get(position);
        final ItemCommentPageListviewBinding binding = ((ChildViewHolder) holder).getBinding();
        binding.setData(mList.get(position));

        // The listener is replaced on every bind, so a recycled row always acts on the comment
        // currently bound to it.
        binding.tvSupportCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a request and raises the displayed count by one at once, without
                // waiting for the server's reply.
                sendSupport(commentInfo);

                commentInfo.setWonderful(commentInfo.getWonderful() + 1);
                commentInfo.setSupported(true);
                CommentsAdapter.this.notifyDataSetChanged();
            /*由于上一句notifyDataSetChanged()后子布局不会更新,所以须调用以下一句*/
                binding.executePendingBindings();
            }
        });

        // Removes reply views left from the comment a recycled row showed before.
        binding.ReplyRoot.removeAllViews();
        // Null or empty replies hide the reply container.
        if (commentInfo.getReplies() == null || commentInfo.getReplies().size() == 0) {
            binding.ReplyRoot.setVisibility(View.GONE);

        } else {
            binding.ReplyRoot.setVisibility(View.VISIBLE);
            // The reply container receives its replies, floor factory, border drawable, comment
            // and position, and this adapter; init() runs only after every setter.
            SubComments cmts = new SubComments(commentInfo.getReplies());
            binding.ReplyRoot.setComments(cmts);
            binding.ReplyRoot.setFactory(new SubFloorFactory());
            binding.ReplyRoot.setBoundDrawer(mContext.getResources().getDrawable(R.drawable.shape_sub_floor));
            binding.ReplyRoot.setCommentInfo(commentInfo, position);
            binding.ReplyRoot.setBinder(CommentsAdapter.this);
            binding.ReplyRoot.init();
        }

        //点击评论,评论输入框显示
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the comment id, content and nickname to whatever listens on
                // the default EventBus.
                ReplyButtonClick replyButtonClick = new ReplyButtonClick();
                replyButtonClick.setCommentId(commentInfo.get_id());
                replyButtonClick.setContent(commentInfo.getContent());
                replyButtonClick.setNickName(commentInfo.getNickname());
                EventBus.getDefault().post(replyButtonClick);
            }
        });

        // Forces the bound data onto the views now rather than on the next frame, so a recycled
        // row never briefly shows the old comment.
        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public CommentInfo getItem(int position) {
        // No bounds check: an out-of-range position throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    public void addItems(List<CommentInfo> list) {
        // Appends to the shared list and redraws every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //---------stickyHeadersRecyclerview---------
    @Override
    public long getHeaderId(int position) {
        // Rows with the same id share one sticky header. With hotListCount 3, positions 0 to 2
        // give 1 and position 3 onward gives 2; with hotListCount 0, every row gives 2.
        return (position < hotListCount ? 1L : 2L);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        HeaderArticleCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.header_article_comment, parent, false);
        return new HeaderViewHolder(binding.getRoot(), binding);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The header binding receives 1 or 2, the group id of the row at this position.
        headerViewHolder.getBinding().setType(getHeaderId(position));

        /*由于上一句setType()后子布局不会更新,所以须调用以下一句*/
        headerViewHolder.getBinding().executePendingBindings();
    }

    /**
     * Known source keys map to a label prefixed with the "from" text; any other value clears the
     * text. source must be non-null, since a switch on a null String throws NullPointerException.
     */
    @BindingAdapter("bind:source")
    public static void getSource(TextView textView, String source) {
        String temp = "来自 ";
        switch (source) {
            case "web":
                textView.setText(temp + "网页版");
                break;
            case "ios":
                textView.setText(temp + "iOS客户端");
                break;
            case "android":
                textView.setText(temp + "Android客户端");
                break;
            case "weixin":
                textView.setText(temp + "微信");
                break;
            case "mars":
                textView.setText(temp + "火星");
                break;
            default:
                textView.setText("");
                break;
        }
    }

    @BindingAdapter("bind:time")
    public static void time(TextView textView, String time) {
        // Strings of 16 or fewer characters, or null, leave the text unchanged.
        if (time != null && time.length() > 16) {
            // Shows characters 5 to 9, a space, then characters 11 to 15; for example,
            // "abcdefghijklmnopq" becomes "fghij lmnop".
            textView.setText(time.substring(5, 10) + " " + time.substring(11, 16));
        }
    }

    /**
     * The request body carries the comment id and the current state's vid, and the id is also
     * passed as the call's first argument. On a successful response an analytics event is logged
     * with this adapter's context.
     */
    private void sendSupport(CommentInfo commentInfo) {
        JsonObject ids = new JsonObject();
        BaseState state = StateManager.getDefaultInstance().getCurState();
        ids.addProperty("commentId", commentInfo.get_id());
        ids.addProperty("vid", state.getVId());
        VipcDataClient.getCommentData().articleCommentSupport(commentInfo.get_id(), ids).enqueue(new MyRetrofitCallback<JsonObject>(null) {
            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                MobclickAgent.onEvent(mContext, "onCommentSupportClicked");

            }
        });
    }

    /**
     * Sticky header holder keeping the header binding that onBindHeaderViewHolder fills.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderArticleCommentBinding binding;

        public HeaderViewHolder(View itemView, HeaderArticleCommentBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public HeaderArticleCommentBinding getBinding() {
            return binding;
        }
    }

    /**
     * Row holder keeping the comment item binding that onBindViewHolder fills and rewires.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentPageListviewBinding binding;

        public ChildViewHolder(View itemView, ItemCommentPageListviewBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemCommentPageListviewBinding getBinding() {
            return binding;
        }
    }
}
