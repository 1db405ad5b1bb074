/*
 * Click callbacks for circle post views, each reading the model stored as a view tag and either
 * opening a screen with that model in the Intent, or calling the circle data client and updating
 * the clicked view when the reply arrives. Post, avatar and image clicks only start activities.
 * Follow and like/unlike first require login and otherwise open LoginActivity. Network calls
 * subscribe on the io scheduler and deliver on the main thread, so onNext can touch views
 * directly. Callers must tag views with the types each method casts to, under the plain tag or
 * under the R.string.tag and R.string.urlTag keys.
 */
package cn.pririrex.www.handlers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.io.Serializable;
import java.util.ArrayList;

import org.afinal.simplecache.ACache;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClickHandlers {

    /**
     * Opens the post detail screen with the tag under "info" and isReply under "reply". A
     * message-item tag also travels in a Bundle under "b", unless its post is deleted; then a
     * Snackbar is shown and no activity starts.
     */
    public void onClickPostItem(View view, boolean isReply){
        Intent intent = new Intent(view.getContext(), CirclePostItemDetailActivity.class);
        // The cast runs before any type check, so every tag reaching this method must be
        // Serializable.
        Serializable serData = (Serializable) view.getTag();
        intent.putExtra("info",serData);
        if (view.getTag() instanceof CircleMessageInfos.CircleMessageItemInfo){
            CircleMessageInfos.CircleMessageItemInfo circleMessageItemInfo = (CircleMessageInfos.CircleMessageItemInfo) view.getTag();
            if(!circleMessageItemInfo.isPostWasDeleted()){
                Bundle bundle = new Bundle();
                bundle.putSerializable("message_info",circleMessageItemInfo);
                intent.putExtra("b", bundle);
            }else {
                Snackbar.make(view, "帖子已经删除", Snackbar.LENGTH_LONG).show();
                return;
            }
        }
        intent.putExtra("reply",isReply);
        view.getContext().startActivity(intent);
    }

    /**
     * Does nothing unless the R.string.tag value is a post item. Otherwise it opens the other-user
     * page, or the own page when the logged-in user's id equals the author's uid.
     */
    public void onClickHeadPortrait(View view){
        if (view.getTag(R.string.tag) instanceof CircleBasePostItemInfo){
            Intent intent = new Intent(view.getContext(), CircleOtherSheetActivity.class);
            CircleBasePostItemInfo circleBasePostItemInfo = (CircleBasePostItemInfo) view.getTag(R.string.tag);
            // The cached "recommend_type" picks the tab index: "sport", which is also the default
            // when the key is absent, gives 0, and anything else gives 1.
            String circleType = ACache.get(MyApplication.context).getAsString("recommend_type", "sport");
            int index = 1;
            if(circleType != null && circleType.equals("sport"))
                index = 0;
            // isLogin is checked first, so the cast of getCurState to LoginState only runs for a
            // logged-in user.
            if (StateManager.getDefaultInstance().isLogin() && circleBasePostItemInfo.getUid().equals(((LoginState)StateManager.getDefaultInstance().getCurState()).get_id())) {
                intent = new Intent(view.getContext(), CircleMySheetActivity.class);
            }
            intent.putExtra("uid", circleBasePostItemInfo.getUid());
            intent.putExtra("nickName",circleBasePostItemInfo.getNickname());
            intent.putExtra("index",index);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Collects the keys of every image of the tagged post and passes the position of the clicked
     * URL, so the browser opens on it. For keys [a, b, c] and a clicked b, index is 1; a URL not
     * in the list gives -1.
     */
    public void onClickImage(final View view){
        CircleBasePostItemInfo item = (CircleBasePostItemInfo) view.getTag(R.string.tag);
        String s = (String) view.getTag(R.string.urlTag);
        Intent intent = new Intent(view.getContext(), ImageBrowserActivity.class);
        final ArrayList<String> list = new ArrayList<>();
        // Observable.from with a plain subscribe and no scheduler runs synchronously, so list is
        // full before indexOf runs.
        Observable.from(item.getImages()).subscribe(new Action1<CircleBasePostItemInfo.Images>() {
            @Override
            public void call(CircleBasePostItemInfo.Images s) {
                list.add(s.getKey());
            }
        });
        int index = list.indexOf(s);
        intent.putStringArrayListExtra("imageUrls", list);
        intent.putExtra("index", index);
        view.getContext().startActivity(intent);
    }


    /**
     * Follows the tagged post's author. On status "ok" the view is restyled as followed and its
     * click listener removed, so that view cannot send the request again. Other statuses leave the
     * view as it was.
     */
    public void onClickFocus(final View v){
        if (StateManager.getDefaultInstance().isLogin()) {
            CircleBasePostItemInfo response = (CircleBasePostItemInfo) v.getTag();
            VipcDataClient.getCircleData().focus(response.getUid()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleRequestInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    CircleCommonMethod.toastError(e);
                    e.printStackTrace();
                }

                @Override
                public void onNext(CircleRequestInfo circleRequestInfo) {
                    switch (circleRequestInfo.getStatus()) {
                        case "ok":
                            // The clicked view must be a TextView for this restyle.
                            TextView textView = (TextView) v;
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.has_focused, 0, 0);
                            textView.setTextColor(v.getContext().getResources().getColor(R.color.textColor));
                            textView.setText("已关注");
                            v.setOnClickListener(null);
                            break;
                    }
                }
            });
        } else {
            v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
        }
    }


    /**
     * Sends a like or unlike for the tagged post, chosen by the view id: R.id.like sends wonderful
     * 1 and R.id.unLike sends -1, each with its matching "already" drawable. Tags that are not
     * post items are ignored.
     */
    public void onClickLikeUnlike(final View view){
        if (view.getTag() instanceof CircleBasePostItemInfo){
            if (!StateManager.getDefaultInstance().isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }else {
                final CircleBasePostItemInfo circleBasePostItemInfo = (CircleBasePostItemInfo) view.getTag();
                CircleLikeRequestInfo data = new CircleLikeRequestInfo();
                boolean isLike=true;
                // An id other than like or unLike leaves drawableId at -1 and isLike at true.
                int drawableId=-1;
                switch (view.getId()){
                    case R.id.like:
                        data.setWonderful(1);
                        drawableId=R.drawable.like_already;
                        break;
                    case R.id.unLike:
                        data.setWonderful(-1);
                        drawableId=R.drawable.dislike_already;
                        isLike=false;
                        break;
                }
                // Final copies are needed because the anonymous Subscriber can only capture final
                // locals.
                final int finalDrawableId = drawableId;
                final boolean finalIsLike = isLike;
                VipcDataClient.getCircleData().setCircleLike(circleBasePostItemInfo.get_id(),data)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<CircleLikeRequestInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                CircleCommonMethod.toastError(e);
                            }

                            @Override
                            public void onNext(CircleLikeRequestInfo info) {
                                Log.i("dzj",info.getStatus()+"");
                                // On status code 200 the number shown in the view goes up by one
                                // and is written back to the model as the like or unlike count,
                                // and canWonder is set false. For example, text "12" becomes "13"
                                // and a like calls setWonderful(13) and setMyWonder(1). Any other
                                // code toasts the server message.
                                if (info.getStatusCode()==200){
                                    Drawable drawable = view.getResources().getDrawable(finalDrawableId);
                                    TextView v = (TextView) view;
                                    v.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                                    circleBasePostItemInfo.setCanWonder(false);
                                    int count = Integer.valueOf(v.getText().toString());
                                    v.setText((count+1)+"");
                                    if (finalIsLike){
                                        circleBasePostItemInfo.setWonderful(Integer.valueOf(v.getText().toString()));
                                        circleBasePostItemInfo.setMyWonder(1);
                                    }
                                    else {
                                        circleBasePostItemInfo.setUnWonderful(Integer.valueOf(v.getText().toString()));
                                        circleBasePostItemInfo.setMyWonder(-1);
                                    }
                                }else {
                                    ToastUtils.show(MyApplication.context,info.getMessage());
                                }
                            }
                        });
            }
        }
    }

}
