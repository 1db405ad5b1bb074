/*
 * Fills one post row of a multi-view-type recycler list from a CirclePostItemInfo and wires up its
 * taps. Subclasses call bindView with the row view and its item. It sets the avatar, texts,
 * labels, delete button and red dot, and attaches listeners that look the item up again through
 * the owning adapter by position when tapped. Two flags, set through enableDeletePost and
 * setIsMyFocus before rows are bound, decide whether the delete button shows and whether the
 * red-dot logic runs. Deleting goes through a confirm dialog, then a PUT request carrying the
 * login id and token, then removal from the adapter's data when the reply is "ok".
 */
package cn.pririrex.www.binder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleFragment;
import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.adapters.CirclePostDetailAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CircleBaseDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Backs getItemCount, so the binder reports exactly as many rows as this list holds.
     */
    protected List<? extends CirclePostItemInfo> mData;
    private boolean enableDelete;
    private boolean isMyFocus = false;
    /**
     * Copied from CircleFragment.NewCircleCount on each bind while isMyFocus is set, and only read
     * inside bindView.
     */
    private int count;

    public CircleBaseDataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter);
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the AQuery bound to the row so a subclass can go on setting its own views after the
     * shared ones. The listeners capture the position given here, so a row must be rebound if
     * items shift.
     */
    protected AQuery bindView(final View v,final CirclePostItemInfo itemInfo, final int position) {
        final AQuery aq = new AQuery(v);
        ImageOptions options = new ImageOptions();
        options.round = 15;
        // Rounded corners of 15 and a placeholder drawable used as both preset and fallback, with
        // memory and file caching on.
        options.preset = aq.getCachedImage(R.drawable.avatar_place_holder);
        options.fallback = R.drawable.avatar_place_holder;
        options.memCache = true;
        options.fileCache = true;
        if (itemInfo.getAvatar() != null) {
            aq.id(R.id.HeadPortrait).image(itemInfo.getAvatar(), options);
        } else {
            // Without an avatar a bare scheme string is still passed, so the call goes through the
            // same options with their placeholder preset and fallback.
            aq.id(R.id.HeadPortrait).image("http://", options);
        }
        aq.id(R.id.ImageCount).visibility(View.GONE);
        aq.id(R.id.NickName).text(itemInfo.getNickName());
        aq.id(R.id.Content).text(itemInfo.getContent());
        aq.id(R.id.PostTime).text(Common.getTimeFormatText(new Date(itemInfo.getSubmitTime())));
        //如果被加精或置顶则使用这两个控件中的一个显示
        aq.id(R.id.TagImage).image(itemInfo.getIcon(),true,true);
        //如果这个帖子被置顶或者是直播帖，则显示出来
        if(itemInfo.isTop()){
            // Top takes priority: a post that is both top and broadcast shows only the top label.
            aq.id(R.id.isTop).text(aq.getContext().getString(R.string.OnTop)).visibility(View.VISIBLE);
        } else if (itemInfo.isBroadcast()){
            aq.id(R.id.isTop).text(aq.getContext().getString(R.string.Broadcast)).visibility(View.VISIBLE);
        }else {
            // Hidden explicitly because the view may be recycled from a row that showed a label.
            aq.id(R.id.isTop).visibility(View.GONE);
        }
        aq.id(R.id.CommentCount).text(itemInfo.getCommentCount() + "");

        aq.id(R.id.circleType).visibility(View.VISIBLE).text(CircleCommonMethod.getCircleName(itemInfo.getTypeId(),aq.getContext()));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is resolved again through the adapter at tap time rather than taken
                // from the itemInfo captured in this call.
                toPostDetailActivity(position,aq);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken from the adapter, so with the detail adapter this is the main post's
                // author, whichever row was tapped.
                CirclePostItemInfo itemInfo = getCirclePostItemInfo(position);
                if(StateManager.getDefaultInstance().isLogin()){
                    LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
                    // Tapping one's own avatar or name opens the personal page; every other case,
                    // including not being logged in, opens the other-user homepage.
                    if(loginState.get_id().equals(itemInfo.getUid())){
                        aq.getContext().startActivity(new Intent(aq.getContext(), PersonalActivity.class));
                        return;
                    }
                }
                //跳到他人主页
                Intent i = new Intent(aq.getContext(),CircleOtherHomepageActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same "post_item_info" key as the detail screen, so the receiving
                // activity reads the whole item.
                bundle.putSerializable("post_item_info",itemInfo);
                i.putExtras(bundle);
                aq.getContext().startActivity(i);
            }
        };
        //设置头像以及用户名的点击事件
        aq.id(R.id.NickName).clicked(onClickListener);
        aq.id(R.id.HeadPortrait).clicked(onClickListener);
        //设置时间的显示
        Date date = new Date(itemInfo.getSubmitTime());
        // Absolute yyyy-MM-dd form of the timestamp shown relatively in PostTime; the long is read
        // as milliseconds since the epoch and formatted in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        aq.id(R.id.postTime).text(s);

        //是否显示删除控件
        if(enableDelete){
            aq.id(R.id.Delete).visibility(View.VISIBLE);
            aq.id(R.id.Delete).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(aq,itemInfo);
                }
            });
        } else {
            aq.id(R.id.Delete).visibility(View.GONE);
        }
        //设置是否要显示那个红点
        if (isMyFocus) {
            count = CircleFragment.NewCircleCount;
            if (count > position) {
                aq.id(R.id.red_point).visibility(View.VISIBLE);
            } else {
                aq.id(R.id.red_point).visibility(View.GONE);
            }
        }

        return aq;
    }

    protected void toPostDetailActivity(int position,AQuery aq){
        CirclePostItemInfo itemInfo = getCirclePostItemInfo(position);
        Intent i = new Intent(aq.getContext(),CirclePostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info",itemInfo);
        i.putExtras(bundle);
        aq.getContext().startActivity(i);
    }

    //根据Adapter不同的类型获取PostItemInfo
    private CirclePostItemInfo getCirclePostItemInfo(int position){
        CirclePostItemInfo itemInfo ;
        if(mDataBindAdapter instanceof CircleBasePostAdapter){
            itemInfo = ((CircleBasePostAdapter)mDataBindAdapter).getItem(position);
        } else {
            //CirclePostDetailAdapter的情况，itemInfo为主贴
            itemInfo = ((CirclePostDetailAdapter)mDataBindAdapter).getCirclePostItemInfo();
        }
        return itemInfo;
    }

    public void enableDeletePost(boolean b) {
        enableDelete = b;
    }

    //显示删除Dialog
    public void showDeleteDialog(final AQuery aq, final CirclePostItemInfo postItemInfo) {

        // The dim amount of 0.8 only takes effect together with FLAG_DIM_BEHIND, added below; an
        // alpha of 0.95 makes the dialog itself slightly see-through.
        final Dialog dialog = new Dialog(aq.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The four views looked up next must exist in view_dialog; otherwise findViewById returns
        // null and setText throws.
        dialog.setContentView(R.layout.view_dialog);

        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button negativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);

        title.setText(aq.getContext().getString(R.string.Tips));
        message.setText(aq.getContext().getString(R.string.DeletePostConfirm));

        positiveButton.setText(aq.getContext().getString(R.string.confirm));
        negativeButton.setText(aq.getContext().getString(R.string.cancel));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the request is sent; the list changes later, and
                // only if the server answers "ok".
                deletePost(aq,postItemInfo);
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //删除帖子
    protected void deletePost(AQuery aQuery, final CirclePostItemInfo postItemInfo) {
        StateManager stateManager = StateManager.getDefaultInstance();
        if (stateManager.isLogin()) {
            LoginState loginState = (LoginState) stateManager.getCurState();
            JSONObject j = new JSONObject();
            try {
                // A JSONException here is only printed, and the request is still sent with
                // whatever fields were added.
                j.put("uid", loginState.get_id());
                j.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The endpoint is COMMUNITY_MAIN followed by community/posts/<post id>/delete, sent as
            // a PUT with the JSON body.
            aQuery.put(APIParams.COMMUNITY_MAIN + "community/posts/" + postItemInfo.get_id() + "/delete", j, JSONObject.class, new AjaxCallback<JSONObject>() {
                @Override
                public void callback(String url, JSONObject object, AjaxStatus status) {
                    super.callback(url, object, status);
                    if(object != null){
                        try {
                            if(object.getString("status").equals("ok")){
                                // Requires the owning adapter to be a CircleBasePostAdapter, which
                                // owns deleteData.
                                CircleBasePostAdapter adapter =(CircleBasePostAdapter) mDataBindAdapter;
                                adapter.deleteData(postItemInfo);
                                // A full refresh rebinds every row, so the positions captured by
                                // the listeners match the shortened list.
                                adapter.notifyDataSetChanged();
                                adapter.getAdapterItemCount();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    /**
     * Must be set before rows bind; it switches on the red-dot logic in bindView.
     */
    public void setIsMyFocus(boolean isMyFocus) {
        this.isMyFocus = isMyFocus;
    }
}
