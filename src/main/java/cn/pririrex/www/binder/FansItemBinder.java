/*
 * Binds a list of follower entries into rows of a multi-type RecyclerView adapter, inflating one
 * row layout per holder and filling it for each position. Each row shows the nickname and an
 * avatar. A tap opens either the signed-in user's own personal page or the tapped user's home
 * page, depending on the login state and whether the uids match. The list is held by reference, so
 * the row count and contents follow whatever the owner puts into it.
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

public class FansItemBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Held by reference and may be null, which getItemCount treats as zero rows.
     */
    private List<MyAttentionOrFansInfo.AttentionOrFans> mList;

    public FansItemBinder(UltimateDifferentViewTypeAdapter fansDataBindAdapter, List<MyAttentionOrFansInfo.AttentionOrFans> mList) {
        super(fansDataBindAdapter);
        this.mList = mList;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fans, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        final MyAttentionOrFansInfo.AttentionOrFans myAttentionOrFansInfo = mList.get(position);
        final AQuery aQuery = new AQuery(holder.itemView);
        // The arrow is set on every bind, so a recycled row always shows it.
        aQuery.id(R.id.my_fans_button).visibility(View.VISIBLE).image(R.drawable.arrow);
        aQuery.id(R.id.my_fans_nickname).text(myAttentionOrFansInfo.getNickname());
        // With no avatar URL the row shows this cached bitmap of the default avatar. With a URL,
        // the same drawable is the fallback if loading fails.
        Bitmap placeholder = aQuery.getCachedImage(R.drawable.avatar_fans);
        ImageOptions options = new ImageOptions();
        // Rounded corners, disk caching and memory caching apply only to the URL load below.
        options.round = 15;
        options.fileCache = true;
        options.memCache = true;
        options.fallback = R.drawable.avatar_fans;
        if (myAttentionOrFansInfo.getAvatar() == null) {
            aQuery.id(R.id.my_fans_avatar).image(placeholder);
        } else {
            aQuery.id(R.id.my_fans_avatar).image(myAttentionOrFansInfo.getAvatar(), options);
        }

        //点击粉丝，进入用户详情
        aQuery.id(R.id.my_fans_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation helpers take a CirclePostItemInfo, so the follower's uid, avatar
                // and nickname are copied into one.
                CirclePostItemInfo itemInfo = new CirclePostItemInfo();
                itemInfo.setUid(myAttentionOrFansInfo.getUid());
                itemInfo.setAvatar(myAttentionOrFansInfo.getAvatar());
                itemInfo.setNickName(myAttentionOrFansInfo.getNickname());

                // Only a signed-in user can match the tapped uid. That case opens the personal
                // page. Any other uid, or a signed-out user, goes to the normal home page.
                if (StateManager.getDefaultInstance().isLogin()) {
                    if (CircleCommonMethod.getUid().equals(itemInfo.getUid())) {
                        aQuery.getContext().startActivity(new Intent(aQuery.getContext(), PersonalActivity.class));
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
