/*
 * Binds one comment row of a post detail list and passes replies back to the detail activity. At
 * construction it checks the activity's intent for a "comment_info" extra. If that extra is
 * present and the comment box is not yet open, it opens a reply to that comment and marks the box
 * open, so the activity's intent and state must be ready before this binder is built. Each bound
 * row shows the author, time, text, an optional quoted reply and an icon. Tapping the row starts a
 * reply through the activity, and tapping the avatar or name opens that user's homepage.
 */
package cn.pririrex.www.binder;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CircleCommentReplyInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.Date;
import java.util.List;

public class CircleCommentDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Held by reference; getItemCount and the positions given to bindViewHolder follow this list
     * directly.
     */
    private List<CircleCommentItemInfo> mDataSet;
    private CirclePostDetailActivity mActivity;

    public CircleCommentDataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<CircleCommentItemInfo> dataSet, CirclePostDetailActivity activity) {
        super(dataBindAdapter);
        mDataSet = dataSet;
        mActivity = activity;
        getCommentInfoFromMessageCenter();
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_circle_comment_item, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

        final CircleCommentItemInfo itemInfo = mDataSet.get(position);
        final AQuery aq = new AQuery(holder.itemView);
        if (itemInfo.getAvatar() != null) {
            ImageOptions options = new ImageOptions();
            options.round = 15;
            aq.id(R.id.HeadPortrait).image(itemInfo.getAvatar(),options);
        } else {
            // A row without an avatar gets the placeholder drawable rather than keeping whatever
            // image the view last held.
            aq.id(R.id.HeadPortrait).image(R.drawable.avatar_place_holder);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only uid, avatar and nickname are filled in, so the homepage receives a post
                // item built from the comment rather than a real post.
                CirclePostItemInfo postItemInfo = new CirclePostItemInfo();
                postItemInfo.setUid(itemInfo.getUid());
                postItemInfo.setAvatar(itemInfo.getAvatar());
                postItemInfo.setNickName(itemInfo.getNickname());
                CircleCommonMethod.startHomePageActivity(postItemInfo,aq.getContext());
            }
        };
        //设置头像以及用户名的点击事件
        aq.id(R.id.HeadPortrait).clicked(onClickListener);
        aq.id(R.id.NickName).clicked(onClickListener);

        aq.id(R.id.NickName).text(itemInfo.getNickname());
        aq.id(R.id.PostTime).text(Common.getTimeFormatText(new Date(itemInfo.getSubmitTime())));
        aq.id(R.id.Content).text(itemInfo.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.sendComment(itemInfo);
            }
        });

        if (itemInfo.getReplies() != null) {
            CircleCommentReplyInfo replyInfos = itemInfo.getReplies();
            // The text is the reply label, a space, the nickname, a colon and a newline, followed
            // by the replied content.
            SpannableString spannableString = new SpannableString(aq.getContext().getString(R.string.reply) + " " + replyInfos.getNickName() + ":" + "\n" + replyInfos.getContent());
            ForegroundColorSpan span = new ForegroundColorSpan(aq.getContext().getResources().getColor(R.color.textGrey));
            // The grey span ends at nickname length + 4, which reaches just past the colon when
            // the reply label is two characters long. For nickname "abc" the end is 7 = 2 label +
            // 1 space + 3 + 1 colon.
            spannableString.setSpan(span, 0, replyInfos.getNickName().length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            aq.id(R.id.Reply).visibility(View.VISIBLE);
            aq.id(R.id.Reply).text(spannableString);
        } else {
            // Hidden explicitly so a recycled row does not keep an earlier reply.
            aq.id(R.id.Reply).visibility(View.GONE);
        }

        if (itemInfo.getIcon() != null) {
            aq.id(R.id.TagImage).image(itemInfo.getIcon());
        }else {
            // Setting a null bitmap clears an icon left over from a recycled row.
            aq.id(R.id.TagImage).image((Bitmap)null);
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private void getCommentInfoFromMessageCenter() {
        // getExtras() returns null when the intent carries no extras, so the activity must always
        // be started with a bundle.
        CircleCommentItemInfo circleCommentItemInfo = (CircleCommentItemInfo) (mActivity.getIntent().getExtras().getSerializable("comment_info"));
        // The isCommentBoxOpened flag stops another binder built for the same activity from
        // opening the reply box a second time.
        if (circleCommentItemInfo != null &&!mActivity.isCommentBoxOpened()) {
            mActivity.sendComment(circleCommentItemInfo);
            mActivity.setIsCommentBoxOpened(true);
        }
    }

}
