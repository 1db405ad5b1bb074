/*
 * Binds one row of the message-center list for the circle channels. The shared parts of the row
 * are filled by the base binder, then the layout branches on the channel type. Reply rows show the
 * sender's avatar, name and time, and the avatar opens that sender's homepage. Other rows hide the
 * avatar and show the time in a different view. When the message refers to a post, the row shows a
 * preview of the post and the whole row opens the post's detail screen. The reply section is
 * filled last by the base class.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.Date;
import java.util.List;

public class CircleMessageCenterBinder extends MessageCenterBaseBinder{
    /**
     * Compared by identity with MessageBaseFragment.Type.CIRCLE_REPLY in bindViewHolder to choose
     * between the reply layout and the plain layout.
     */
    private Enum channelType;

    public CircleMessageCenterBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MessageItemInfo> data, Enum channelType) {
        super(dataBindAdapter, data);
        this.channelType = channelType;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cirlce_message_center, parent, false);
        final RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        final MessageItemInfo itemInfo = messageItemInfoList.get(position);

        // bindViews comes from the base binder. It fills the views all channels share and returns
        // an AQuery scoped to this row, which every later call reuses.
        final AQuery aq = bindViews(holder.itemView, itemInfo, position);
        if(channelType == MessageBaseFragment.Type.CIRCLE_REPLY) {
            if(itemInfo.getAvatar() != null){
                aq.id(R.id.ivAvatar).visibility(View.VISIBLE).image(itemInfo.getAvatar(),options);
            }else {
                // With no avatar URL the cached placeholder drawable is shown. The visibility is
                // not changed here.
                aq.id(R.id.ivAvatar).image(aq.getCachedImage(R.drawable.avatar_place_holder));
            }
            aq.id(R.id.ivAvatar).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar click does nothing while logged out.
                    if (StateManager.getDefaultInstance().isLogin()) {
                        // Tapping your own avatar opens the personal page. For anyone else, a
                        // minimal CirclePostItemInfo holding only uid, avatar and nickname is
                        // built and passed as "post_item_info".
                        if (itemInfo.getUid().equals(((LoginState) StateManager.getDefaultInstance().getCurState()).get_id())) {
                            aq.getContext().startActivity(new Intent(aq.getContext(), PersonalActivity.class));
                        } else {
                            CirclePostItemInfo circlePostItemInfo = new CirclePostItemInfo();
                            circlePostItemInfo.setUid(itemInfo.getUid());
                            circlePostItemInfo.setAvatar(itemInfo.getAvatar());
                            circlePostItemInfo.setNickName(itemInfo.getNickname());
                            Intent intent = new Intent(aq.getContext(), CircleOtherHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_item_info", circlePostItemInfo);
                            intent.putExtras(bundle);
                            aq.getContext().startActivity(intent);
                        }
                    }
                }
            });
            aq.id(R.id.tvUserName).text(itemInfo.getNickname());
            // The time is shown only when submitTime is exactly 13 characters, read as epoch
            // milliseconds. For example, "1500000000000" becomes a Date and then formatted text.
            // Other lengths leave tvTimeTwo untouched, and a 13-character value that is not digits
            // makes Long.parseLong throw.
            if (itemInfo.getSubmitTime().length() == 13) {
                aq.id(R.id.tvTimeTwo).visibility(View.VISIBLE).text(Common.getTimeFormatText(new Date(Long.parseLong(itemInfo.getSubmitTime()))));
            }
        }else {
            // Rows are recycled, so the avatar listener and visibility that a reply row may have
            // set are cleared here.
            aq.id(R.id.ivAvatar).clicked(null);
            aq.id(R.id.ivAvatar).visibility(View.GONE);
            // The text size is set to zero along with INVISIBLE, so the unused second time view
            // keeps its slot but has no visible text.
            aq.id(R.id.tvTimeTwo).textSize(0).visibility(View.INVISIBLE);
            if (itemInfo.getSubmitTime().length() == 13) {
                aq.id(R.id.tvTime).visibility(View.VISIBLE).text(Common.getTimeFormatText(new Date(Long.parseLong(itemInfo.getSubmitTime()))));
            }
        }
        if(itemInfo.getPost() != null){
            if(itemInfo.getPost().getAvatar() != null){
                aq.id(R.id.ivContentImage).visibility(View.VISIBLE).image(itemInfo.getPost().getAvatar(),options);
            }else{
                aq.id(R.id.ivContentImage).visibility(View.VISIBLE).image(aq.getCachedImage(R.drawable.avatar_place_holder));
            }
            String username = itemInfo.getPost().getNickname();
            // The nickname and the post content are joined by a newline, with the nickname's
            // length as the split between the two styles (textBlue, then textGrey at size 12).
            aq.id(R.id.PostText).text(generateSpannableString(username + "\n" + itemInfo.getPost().getContent(), aq.getContext(),username.length(), R.color.textBlue,R.color.textGrey, 12));
            aq.id(holder.itemView).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CirclePostItemInfo circlePostItemInfo = new CirclePostItemInfo();
                    circlePostItemInfo.set_id(itemInfo.getPostId());
                    Intent intent = new Intent(aq.getContext(),CirclePostDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("post_item_info", circlePostItemInfo);
                    // comment_info is added only when logged in and the message's sender is not
                    // the current user. It carries the sender's nickname and the message id.
                    if(StateManager.getDefaultInstance().isLogin() && !itemInfo.getUid().equals(((LoginState) StateManager.getDefaultInstance().getCurState()).get_id())){
                        CircleCommentItemInfo circleCommentItemInfo = new CircleCommentItemInfo();
                        circleCommentItemInfo.setNickname(itemInfo.getNickname());
                        circleCommentItemInfo.set_id(itemInfo.get_id());
                        bundle.putSerializable("comment_info",circleCommentItemInfo);
                    }
                    intent.putExtras(bundle);
                    aq.getContext().startActivity(intent);
                    // Opening the post also hides the unread red point if it is showing.
                    if(aq.id(R.id.redPoint).getImageView().getVisibility() == View.VISIBLE)
                    aq.id(R.id.redPoint).visibility(View.GONE);
                }
            });
        }else{
            aq.id(R.id.ivContentImage).visibility(View.GONE);
            // The row click is removed so a recycled row without a post cannot open the previous
            // item's post.
            aq.id(holder.itemView).clicked(null);
        }
        // The reply section is filled by the base class in textBlue and textBlack.
        execReply(itemInfo, aq, channelType, R.color.textBlue, R.color.textBlack, 0);
    }
}
