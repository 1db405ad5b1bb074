/*
 * Fills one row of a follow or fan list: the avatar, the nickname, an optional follow toggle
 * button, and a tap on the whole row that opens a profile. The binder keeps the caller's list and
 * reads it by position on every bind. The type given at construction decides whether the toggle
 * button is wired up or hidden. Pressing the button calls the shared follow or unfollow helper and
 * flips the entry's focus flag in place. It then asks the adapter to rebind that position, so the
 * button background is redrawn from the new flag.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public class AttentionItemBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Kept by reference, so entries the caller changes show up on the next bind; a null list gives
     * zero items.
     */
    private List<MyAttentionOrFansInfo.AttentionOrFans> mList;
    /**
     * A value of 1 wires up the follow toggle and 2 hides the button; any other value leaves the
     * button as inflated, with no listener set here.
     */
    private  int type;
    public AttentionItemBinder(UltimateDifferentViewTypeAdapter attentionDataBindAdapter,int type, List<MyAttentionOrFansInfo.AttentionOrFans> list) {
        super(attentionDataBindAdapter);
        mList = list;
        this.type=type;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // attachToRoot is false because the recycler view adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_attention, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final MyAttentionOrFansInfo.AttentionOrFans attentionOrFans = mList.get(position);
        // AQuery is built over this row's view, so each id lookup below finds only this row's
        // children.
        final AQuery aQuery = new AQuery(holder.itemView);
        // This cached placeholder is used only when the entry has no avatar URL.
        Bitmap placeHolderBitmap = aQuery
                .getCachedImage(R.drawable.avatar_fans);
        ImageOptions options = new ImageOptions();//AQuery加载头像的配置
        // The avatar is drawn with rounded corners of radius 15 and kept in memory and file cache;
        // the fan avatar drawable is shown if the load fails.
        options.round = 15;
        options.fileCache = true;
        options.memCache = true;
        options.fallback = R.drawable.avatar_fans;
        if (attentionOrFans.getAvatar() == null) {//设置头像
            aQuery.id(R.id.my_attention_avatar).image(placeHolderBitmap);
        } else {
            aQuery.id(R.id.my_attention_avatar).image(attentionOrFans.getAvatar(), options);
        }
        aQuery.id(R.id.my_attention_nickname).text(attentionOrFans.getNickname());
        switch (type){
            case 1:
                // A followed entry gets the unfocus background with a single-space text; an
                // unfollowed one gets the focus background with null text.
                if (attentionOrFans.isFocus()){
                    aQuery.id(R.id.my_attention_button).background(R.drawable.selector_unfocus_button).text(" ");
                }else {
                    aQuery.id(R.id.my_attention_button).background(R.drawable.selector_focus_button).text(null);
                }

                aQuery.id(R.id.my_attention_button).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消关注或关注 按钮点击事件
                        String userId = mList.get(position).getUid();
                        if (attentionOrFans.isFocus()){
                            CircleCommonMethod.attentionCancel(aQuery,userId);
                            attentionOrFans.setIsFocus(false);
                        }else {
                            CircleCommonMethod.attentionAdd(aQuery,userId,true);
                            attentionOrFans.setIsFocus(true);
                        }
                        // Rebinding this position runs bindViewHolder again, which picks the
                        // background from the flag just flipped.
                        mDataBindAdapter.notifyItemChanged(position);
                    }
                });
                break;
            case 2:
                // In type 2 rows the button is removed from the layout, and no click listener is
                // attached.
                aQuery.id(R.id.my_attention_button).visibility(View.GONE);
                break;
        }

        aQuery.id(R.id.my_attention_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile target carries only the uid, avatar and nickname copied from the
                // list entry.
                CirclePostItemInfo itemInfo = new CirclePostItemInfo();
                itemInfo.setUid(attentionOrFans.getUid());
                itemInfo.setAvatar(attentionOrFans.getAvatar());
                itemInfo.setNickName(attentionOrFans.getNickname());

                //根据当前用户的状态来决定点击后的动作
                if (StateManager.getDefaultInstance().isLogin()) {
                    // Only a logged-in user tapping their own row opens PersonalActivity; every
                    // other case, including logged out, goes through normalToHomePage.
                    if (CircleCommonMethod.getUid().equals(itemInfo.getUid())) {
                        aQuery.getContext().startActivity(new Intent(
                                aQuery.getContext(), PersonalActivity.class));
                    } else {
                        CircleCommonMethod.normalToHomePage(itemInfo, aQuery.getContext());
                    }
                } else {
                    CircleCommonMethod.normalToHomePage(itemInfo, aQuery.getContext());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
