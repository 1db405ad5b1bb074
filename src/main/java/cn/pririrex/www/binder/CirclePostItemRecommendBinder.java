/*
 * Renders a recommended user as a list card and wires two clicks. newViewHolder inflates
 * item_recommend_focus. bindViewHolder fills the avatar, nickname, tag icon and introduction from
 * the CirclePostItemInfo at the position. It also attaches a follow handler to the attention
 * button and makes the whole card open a homepage through startHomePageActivity. Both handlers
 * read the StateManager default login state when tapped, not when bound.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CirclePostItemRecommendBinder extends CircleBaseDataBinder{

    public CirclePostItemRecommendBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_focus, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(final UltimateRecyclerviewViewHolder holder, int position) {
        // mData belongs to the base class, and the cast expects every item this binder receives to
        // be a CirclePostItemInfo.
        final CirclePostItemInfo circlePostItemInfo = (CirclePostItemInfo) mData.get(position);
        // The AQuery is scoped to this row's view, and both listeners capture it, so id() lookups
        // inside them find this row's widgets.
        final AQuery aquery = new AQuery(holder.itemView);

        aquery.id(R.id.HeadPortrait).image(Common.AnalyseImageURL(circlePostItemInfo.getAvatar()), true, true);
        aquery.id(R.id.NickName).text(circlePostItemInfo.getNickName());
        aquery.id(R.id.TagImage).image(circlePostItemInfo.getIcon(), true, true);
        aquery.id(R.id.Introduction).text(circlePostItemInfo.getIntroduction());
        aquery.id(R.id.my_attention_button).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, a tap only opens LoginActivity and nothing is followed.
                if (StateManager.getDefaultInstance().isLogin() == false)
                {
                    aquery.getContext().startActivity(new Intent(aquery.getContext(), LoginActivity.class));
                }
                else
                {
                    String userId = circlePostItemInfo.getUid();
                    // The button's current label decides the action: only an empty label sends
                    // attentionAdd and logs the analytics event, so a button already showing text
                    // ignores taps.
                    String mingzhong = (String)aquery.id(R.id.my_attention_button).getText();
                    if (mingzhong.equals(""))
                    {
                        CircleCommonMethod.attentionAdd(aquery, userId, false);
                        MobclickAgent.onEvent(aquery.getContext(),"onRecommendFocusEvent");
                    }
                }
            }
        });



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startHomePageActivity(circlePostItemInfo,aquery.getContext());
            }
        });
    }

    /**
     * When the logged-in user's id equals the item's uid, this opens PersonalActivity. Otherwise,
     * including when logged out, it opens CircleOtherHomepageActivity with the whole item as a
     * Serializable extra under "post_item_info".
     */
    public void startHomePageActivity(CirclePostItemInfo itemInfo, Context context) {

        if (StateManager.getDefaultInstance().isLogin()) {
            // The cast relies on the current state being a LoginState whenever isLogin() returns
            // true.
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            if (loginState.get_id().equals(itemInfo.getUid())) {
                context.startActivity(new Intent(context, PersonalActivity.class));
                return;
            }
        }
        Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", itemInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
