/*
 * Inflates and binds article message-center rows for an UltimateDifferentViewTypeAdapter.
 * bindViewHolder takes the item at the position and lets the base binder's bindViews fill the
 * common fields, keeping the AQuery it returns. It then sets the avatar and name according to the
 * channel type, writes the time, and finally hands the item to execReply for the reply labelling.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Message-center rows of article comments. Replies to the user show the sender's avatar and name;
 * the user's own comments hide the avatar and are labelled by execReply.
 */
public class ArticleMessageCenterBinder extends MessageCenterBaseBinder {
    /**
     * Compared by identity with MessageBaseFragment.Type.ARTICLE_REPLY; any other value takes the
     * branch that hides the avatar.
     */
    private Enum channelType;

    public ArticleMessageCenterBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MessageItemInfo> data, Enum channelType) {
        super(dataBindAdapter, data);
        this.channelType = channelType;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_message_center, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        MessageItemInfo itemInfo = messageItemInfoList.get(position);
        AQuery aq = bindViews(holder.itemView, itemInfo, position);
        if (channelType == MessageBaseFragment.Type.ARTICLE_REPLY) {
            // A null avatar url falls back to the cached placeholder drawable. The view is made
            // visible in both branches because rows are reused.
            if (itemInfo.getAvatar() != null) {
                aq.id(R.id.ivAvatar).visibility(View.VISIBLE).image(itemInfo.getAvatar(), options);
            } else {
                aq.id(R.id.ivAvatar).visibility(View.VISIBLE).image(aq.getCachedImage(R.drawable.avatar_place_holder));
            }
            aq.id(R.id.tvUserName).text(itemInfo.getNickname());
        } else {
            aq.id(R.id.ivAvatar).visibility(View.GONE);
        }
        // submitTime is milliseconds since the epoch, as 13 digits.
        if (itemInfo.getSubmitTime() != null && itemInfo.getSubmitTime().length() == 13) {
            // For example, "1500000000000" has 13 digits, so it is parsed to a long and formatted
            // by Common.getTimeFormatText; a null value or one of any other length leaves tvTime
            // unchanged.
            aq.id(R.id.tvTime).text(Common.getTimeFormatText(new Date(Long.parseLong(itemInfo.getSubmitTime()))));
        }
        // Passes colour resource ids, not resolved colours, together with channelType, which
        // decides how execReply labels the row.
        execReply(itemInfo, aq, channelType, R.color.textBlue, R.color.textGrey, 0);
    }
}
