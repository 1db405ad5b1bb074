/*
 * Base for message-centre row binders that read MessageItemInfo from a shared list and fill a
 * row's content and reply views. Subclasses call bindViews to wrap the row and set its content
 * text, then execReply to show or hide the first reply. execReply in turn builds two-colour text
 * through generateSpannableString. The single ImageOptions instance is kept on the binder and
 * reconfigured on every bindViews call.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public abstract class MessageCenterBaseBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * List shared with the owner; its size is the item count, so adding or removing items changes
     * what the adapter reports.
     */
    protected List<MessageItemInfo> messageItemInfoList;
    protected ImageOptions options;

    public MessageCenterBaseBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MessageItemInfo> dataList) {
        super(dataBindAdapter);
        this.messageItemInfoList = dataList;
        this.options = new ImageOptions();
    }

    protected AQuery bindViews(View parent, MessageItemInfo messageItemInfo, int position) {

        AQuery aQuery = new AQuery(parent);
        // These settings are written on each call to the one shared options object, so every row
        // gets the same values: a rounding of 15, the avatar placeholder as preset and fallback,
        // and both caches on.
        options.round = 15;
        options.preset = aQuery.getCachedImage(R.drawable.avatar_place_holder);
        options.fallback = R.drawable.avatar_place_holder;
        options.fileCache = true;
        options.memCache = true;

        ((AQuery) aQuery.id(R.id.tvContent)).text(messageItemInfo.getContent());

        return aQuery;
    }

    protected void execReply(MessageItemInfo messageItemInfo, AQuery aQuery, Enum type, int userNameColor, int textColor, int textSize) {
        // Only the first reply is shown, and getReplies must not be null. ARTICLE_REPLY and
        // CIRCLE_REPLY prefix it with 我 (me); other types prefix the replier's nickname and
        // relabel tvUserName as 我的回复 (my reply) in grey.
        if (messageItemInfo.getReplies().size() > 0) {
            if (type == MessageBaseFragment.Type.ARTICLE_REPLY || type == MessageBaseFragment.Type.CIRCLE_REPLY) {
                String userName = "我 : ";
                SpannableString spannableString = generateSpannableString(userName + messageItemInfo.getReplies().get(0).getContent(), aQuery.getContext(), userName.length(), userNameColor, textColor, textSize);

                ((AQuery) aQuery.id(R.id.reply).visibility(View.VISIBLE)).text(spannableString);
            } else {
                String userName = messageItemInfo.getReplies().get(0).getNickname() + " : ";
                SpannableString spannableString = generateSpannableString(userName + messageItemInfo.getReplies().get(0).getContent(), aQuery.getContext(), userName.length(), userNameColor, textColor, textSize);
                ((AQuery) aQuery.id(R.id.tvUserName).textColor(aQuery.getContext().getResources().getColor(R.color.textGrey))).text("我的回复");

                ((AQuery) aQuery.id(R.id.reply).visibility(View.VISIBLE)).text(spannableString);
            }
        } else {
            // With no replies the reply view is hidden, so a recycled row drops an earlier reply;
            // only ARTICLE_MY and CIRCLE_MY relabel tvUserName as 我的评论 (my comment).
            if (type == MessageBaseFragment.Type.ARTICLE_MY || type == MessageBaseFragment.Type.CIRCLE_MY) {
                ((AQuery) aQuery.id(R.id.tvUserName).textColor(aQuery.getContext().getResources().getColor(R.color.textGrey))).text("我的评论");
            }
            ((AQuery) aQuery.id(R.id.reply)).visibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return messageItemInfoList.size();
    }

    /**
     * Colours the first usernameLendth characters with usernameColor and the rest with
     * contentColor; a nonzero textSize also sizes the rest in dip. Example: "我 : hi" with length 4
     * colours "我 : " one way and "hi" the other. Both colour arguments are resource ids resolved
     * through the context.
     */
    protected SpannableString generateSpannableString(String text, Context context, int usernameLendth, int usernameColor, int contentColor, int textSize) {
        SpannableString sp = new SpannableString(text);

        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(usernameColor)), 0, usernameLendth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(contentColor)), usernameLendth, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize != 0) {
            sp.setSpan(new AbsoluteSizeSpan(textSize, true), usernameLendth, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
