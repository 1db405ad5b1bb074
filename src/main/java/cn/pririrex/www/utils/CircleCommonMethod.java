/*
 * Static helpers shared by the community screens: they send like and follow requests, build login
 * credentials and cookies, style post and match text, open confirm dialogs and home pages, and
 * show the bottom popup for starting a post. Login data is never cached. Each call reads the
 * current state from StateManager's default instance, so uid, token and vid follow whatever
 * session is active at that moment. AQuery callbacks run after the HTTP reply and update views
 * found by id in the AQuery's root. Deletion goes through an Rx observable from VipcDataClient and
 * reports success to other screens over RxBus.
 */
package cn.pririrex.www.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.BasketBallBetListActivity;
import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.DaletouActivity;
import cn.pririrex.www.activities.FC3DLotterySelectActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.Pl3LotterySelectActivity;
import cn.pririrex.www.activities.SSQActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.activities.SoccerBetListActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.event.DeletePostItemEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields and no instances; every member is static, so its only shared state is the
 * StateManager session it reads.
 */
public class CircleCommonMethod {
    /**
     * Sends the like for a post to the server. The caller has already updated the screen, so
     * nothing here changes the UI. A non-200 reply is ignored, and a 200 reply only records an
     * analytics event.
     */
    public static void sendSupport(final AQuery aQuery, CirclePostItemInfo circlePostItemInfo){
        // For a post id "p1" this builds COMMUNITY_MAIN + "community/posts/p1/wonderful".
        String url = APIParams.COMMUNITY_MAIN + "community/posts/" + circlePostItemInfo.get_id() + "/wonderful";
        aQuery.post(url, getUserInfo(), JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                if (status.getCode() == 200) {
                    MobclickAgent.onEvent(aQuery.getContext(), "onCircleSupportClicked");
                }
            }
        });
    }

    /**
     * Builds the request body holding the user's id and token. When no one is logged in it returns
     * an empty object, so the request goes out with no credentials. It assumes that isLogin()
     * being true means the current state is a LoginState; otherwise the cast would throw.
     */
    public static JSONObject getUserInfo(){
        JSONObject userInfo = new JSONObject();
        if(StateManager.getDefaultInstance().isLogin()){
            LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
            try {
                userInfo.put("uid", loginState.get_id());
                userInfo.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }
    /**
     * Gives the same uid/utk pair as getUserInfo, as a string map for APIs that take one. The map
     * is empty when logged out.
     */
    public static ArrayMap<String,String> getUserInfoMap(){
        ArrayMap<String,String> userInfo = new ArrayMap<>();
        if(StateManager.getDefaultInstance().isLogin()){
            LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
            userInfo.put("uid", loginState.get_id());
            userInfo.put("utk", loginState.getToken());
        }
        return userInfo;
    }

    /**
     * Unfollows userId by sending a PUT to the cancel URL. The ":uid" placeholder in the path is
     * replaced with the id first.
     */
    public static void attentionCancel(final AQuery aQuery, String userId){
        String urlAttentionCancel = getUrl(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid/cancel", ":uid", userId);
        aQuery.put(urlAttentionCancel, getUserInfo(), JSONObject.class, new AjaxCallback<JSONObject>(){
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                // A null object means the request or the JSON parse failed, and the button is then
                // left unchanged.
                if(object != null){
                    try {
                        // A reply without a "status" key throws JSONException, which the catch
                        // below swallows.
                        if (object.getString("status").equals("ok")){
                            // Puts the button back to its follow look with no text. The AQuery
                            // must have a root that contains my_attention_button.
                            aQuery.id(R.id.my_attention_button).background(R.drawable.selector_focus_button).text((String) null);}} catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Follows userId. When the reply status is "ok", canUnfocues picks the button look: a selector
     * the user can tap to unfollow, or a fixed already-followed drawable.
     */
    public static void attentionAdd(final AQuery aQuery, String userId, final boolean canUnfocues){
        String urlAttentionAdd = getUrl(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid", ":uid", userId);
        aQuery.put(urlAttentionAdd, getUserInfo(), JSONObject.class, new AjaxCallback<JSONObject>(){
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                if(object != null){
                    try {
                        if (object.getString("status").equals("ok")){
                            if (canUnfocues){
                                aQuery.id(R.id.my_attention_button).background(R.drawable.selector_unfocus_button).text(" ");
                            }else {
                                aQuery.id(R.id.my_attention_button).background(R.drawable.already_focused).text(" ");
                            }
                        }} catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaces every match of the regex compile in mainURL with replace. A null argument returns
     * "" instead of throwing. Because Matcher replacement syntax applies, a '$' or '\' in replace
     * is read as a group reference or an escape.
     */
    public static String getUrl(String mainURL, String compile, String replace){
        if (mainURL == null || compile == null || replace == null){
            return "";
        }
        // For example, getUrl("x/interests/:uid/cancel", ":uid", "42") gives
        // "x/interests/42/cancel".
        Pattern pattern = Pattern.compile(compile);
        Matcher matcher = pattern.matcher(mainURL);
        String s = matcher.replaceAll(replace);
        return s;
    }


    /**
     * Maps a circle type code to its localized name. Codes 1 to 5 are handled, and any other value
     * returns the empty string.
     */
    public static String getCircleName(int type, Context context){
        String name = "";
        switch(type) {
            case 1://美女
                name = context.getString(R.string.beauty);
                break;
            case 2://足球
                name = context.getString(R.string.soccer);
                break;
            case 3://篮球
                name = context.getString(R.string.basketball);
                break;
            case 4://彩票
                name = context.getString(R.string.lottery);
                break;
            case 5://八卦
                name = context.getString(R.string.gossip);
                break;
        }
        return name;
    }
    /**
     * Sets up the like counter in the Support view of a list item. If the item is already liked,
     * or liking is not allowed, it shows the blue selected look and removes the click handler.
     * Otherwise it shows grey and installs a handler that either sends a logged-out user to login
     * or applies the like locally and then sends it.
     */
    public static void executeSupport(final CirclePostItemInfo itemInfo, final AQuery aq) {
        if(itemInfo.isSupport() || !itemInfo.isCanWonderful()){
            aq.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support_selected, 0, 0, 0);
            aq.id(R.id.Support).textColor(aq.getContext().getResources().getColor(R.color.textBlue));
            // clicked(null) clears any listener left on a recycled view, so a liked item cannot be
            // liked again.
            aq.id(R.id.Support).text("" + itemInfo.getWonderful()).clicked(null);
        }else {
            aq.id(R.id.Support).textColor(aq.getContext().getResources().getColor(R.color.textGrey));
            aq.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support, 0, 0, 0);
            aq.id(R.id.Support).text("" + itemInfo.getWonderful()).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out tap only opens LoginActivity; the count and the item stay as
                    // they were.
                    if (!StateManager.getDefaultInstance().isLogin()) {
                        aq.getContext().startActivity(new Intent(aq.getContext(), LoginActivity.class));
                    } else {
                        aq.id(R.id.Support).getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.support_selected, 0, 0, 0);
                        // The text is computed from the old count before setWonderful runs. For
                        // example, with 7 likes it shows "8", then stores 8. Swapping these two
                        // steps would show 9.
                        aq.id(R.id.Support).textColor(aq.getContext().getResources().getColor(R.color.textBlue)).text("" + (itemInfo.getWonderful() + 1));
                        itemInfo.setIsSupport(true);
                        itemInfo.setWonderful(itemInfo.getWonderful() + 1);
                        // The request is sent after the local change and its reply is not awaited.
                        // If the request fails, the item stays marked as liked with the higher
                        // count.
                        sendSupport(aq, itemInfo);
                        // Removing the listener stops a second tap from sending a second like
                        // before the view is rebound.
                        v.setOnClickListener(null);
                    }
                }
            });
        }
    }

    /**
     * Colors part of the text. When checked, the whole string gets the planChecked color. When not
     * checked, only the range from startPosition to the end is grey; for "Home 1.85" with
     * startPosition 5, only "1.85" changes. startPosition must be between 0 and text.length(), or
     * setSpan throws.
     */
    public static SpannableString generateSpannableString(String text, Context context, boolean isChecked, int startPosition) {
        SpannableString spannableString = new SpannableString(text);
        if (isChecked) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.planChecked)),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGreyFour)),
                    startPosition, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Appends the handicap to the team name and colors it: red for a positive value, green for a
     * negative one. A zero handicap returns the bare team name. For football, the float text is
     * cut so that 1.0f gives "(+1)" and -1.0f gives "(-1)". Otherwise the full text is kept, for
     * example "(+1.5)".
     */
    public static SpannableString generateSoccerConcedeString(Context context, String homeTeam, float concede, boolean isFootball) {
        // Float-to-string always gives at least one decimal, so "1.0" and "-1.0" are long enough
        // for the cuts below.
        String concedeText = "" + concede;
        String concedeString = "";
        if (concede > 0) {
            if (isFootball) concedeText = concedeText.substring(0, 1);
            concedeString = "(+" + concedeText + ")";
        } else {
            if (isFootball) concedeText = concedeText.substring(0, 2);
            concedeString = "(" + concedeText + ")";
        }
        String string = homeTeam + concedeString;
        SpannableString spannableString = new SpannableString(string);
        // The span starts at homeTeam.length(), so only the bracketed handicap is colored and the
        // team name keeps its default color.
        if (concede > 0){
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textNewRed)),
                    homeTeam.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (concede < 0){
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.backgroundGreen)),
                    homeTeam.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(homeTeam);
        }
        return spannableString;
    }

    /**
     * Shows a confirm dialog. Its positive button closes the current activity with result code 1.
     * If toActivity is not null, that activity is opened first. Its negative button only closes
     * the dialog.
     */
    public static void ExitDialog(final String titleText, final String messageText, final String positiveText,
           final String negativeText, final Activity activity, final Class toActivity){
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // dimAmount darkens the screen behind the dialog, but only because FLAG_DIM_BEHIND is
        // added below. alpha makes the dialog window itself slightly see-through.
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button negativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);
        title.setText(titleText);
        message.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (toActivity != null) {
                    Intent intent = new Intent(activity, toActivity);
                    // Passes on the circle type saved in preferences (0 if none is saved) and
                    // marks the target with send_circle_activity_type 1.
                    intent.putExtra("circle_type", PreferencesUtils.getInt(activity, "circle_type", 0));
                    intent.putExtra("send_circle_activity_type", 1);
                    // A negative request code means no result comes back to this activity, so this
                    // behaves like startActivity.
                    activity.startActivityForResult(intent, -1 );
                }
                // setResult must come before finish() for the result to reach the caller.
                activity.setResult(1);
                activity.finish();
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

    /**
     * Same dialog setup as ExitDialog, with fixed prompt text. Its positive button opens
     * LoginActivity but leaves the current activity open. Its negative button only closes the
     * dialog.
     */
    public static void loginDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button negativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);
        title.setText("登陆");
        message.setText("登陆可以查看更多精彩内容哦");
        positiveButton.setText("登陆");
        negativeButton.setText("继续");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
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

    /**
     * Shows the server's "message" field from an HTTP error body as a toast. It uses the
     * application context, so it does not need an activity. Throwables that are not HttpException
     * are ignored here without any message.
     */
    public static void toastError(Throwable e){
            if(e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                String s = null;
                try {
                    // The error body can be read only once. A missing body, a body that is not
                    // JSON, or a missing "message" key all fall into the catch, and no toast is
                    // shown.
                    s = exception.response().errorBody().string();
                    String message = new JSONObject(s).getString("message");
                    ToastUtils.show(MyApplication.context, message);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
    }

    /**
     * Confirm dialog that deletes a post on the server when the positive button is pressed. On
     * success it tells other screens over RxBus and closes the given activity.
     */
    public static void deleteDialog(final String titleText, final String messageText, final String positiveText,
            final String negativeText, final Activity activity, final CircleBasePostItemInfo itemInfo) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button negativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);
        title.setText(titleText);
        message.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable<CircleRequestInfo> requestInfoObservable;
                // Type 1 posts are deleted as chats. Any other type is deleted as a solution.
                switch (itemInfo.getType()){
                    case 1:{
                        requestInfoObservable = VipcDataClient.getCircleData().deleteChat(itemInfo.get_id());
                        break;
                    }
                    default:{
                        requestInfoObservable = VipcDataClient.getCircleData().deleteSolution(itemInfo.get_id());
                        break;
                    }
                }
                // subscribeOn(io) runs the network call in the background whatever its position in
                // the chain. observeOn(mainThread) delivers the callbacks on the UI thread, where
                // finish() and the toasts need to run.
                requestInfoObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleRequestInfo>() {
                    @Override
                    public void onCompleted() {
                        // Screens listening for DeletePostItemEvent can drop this item from their
                        // lists. The event is sent before finish(), while the item is still in
                        // hand.
                        RxBus.getDefault().send(new DeletePostItemEvent(itemInfo));
                        activity.finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(e instanceof HttpException) {
                            CircleCommonMethod.toastError(e);
                        }else {
                            ToastUtils.show(activity, "删除失败");
                        }
                    }
                    @Override
                    public void onNext(CircleRequestInfo circleRequestInfo) {
                    }
                });
                // The dialog closes as soon as the request starts, without waiting for its result.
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

    /**
     * Opens the user's own PersonalActivity when the post's uid matches the logged-in id. In every
     * other case, including when logged out, it opens the other user's home page with the whole
     * post item as the "post_item_info" extra.
     */
    public static void startHomePageActivity (CirclePostItemInfo itemInfo, Context context){
            if (StateManager.getDefaultInstance().isLogin()) {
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

    /**
     * Greys out each view whose odds are not positive. textViews and odds are parallel arrays, so
     * odds needs at least as many entries as textViews. Views with positive odds are left
     * untouched.
     */
    public static void setSelectionBackgroundColor(AQuery aQuery, int textViews[], double odds[]){
        int i = 0;
        for (int temp : textViews){
            // The negated test also catches NaN as well as zero and negative values.
            if (!(odds[i] > 0)){
                aQuery.id(temp).backgroundColor(aQuery.getContext().getResources().getColor(R.color.textGrey3))
                        .textColor(aQuery.getContext().getResources().getColor(R.color.textGreyFour));
            }
            i++;
        }
    }

    /**
     * Returns the logged-in user's id, or null for any state that is not a LoginState. It checks
     * the state type rather than isLogin().
     */
    public static String getUid(){
        BaseState state = StateManager.getDefaultInstance().getCurState();
        if (state instanceof LoginState ) {
            return ((LoginState) state).get_id();
        } else {
            return null;
        }
    }

    /**
     * Returns the login token by the same rule as getUid, or null.
     */
    public static String getUtk(){
        BaseState state = StateManager.getDefaultInstance().getCurState();
        if (state instanceof LoginState ) {
            return ((LoginState) state).getToken();
        } else {
            return null;
        }
    }

    /**
     * Every state carries a vid, so this returns it whether or not the user is logged in.
     * getCurState() must not be null here.
     */
    public static String getVid(){
        BaseState state = StateManager.getDefaultInstance().getCurState();
        return state.getVId();
    }

    @NonNull
    public static Map<String, String> getCookies(Context context) {
        Map<String,String> cookies = new HashMap<>();
        if(StateManager.getDefaultInstance().isLogin()){
            cookies.put("uid",CircleCommonMethod.getUid());
            cookies.put("utk",CircleCommonMethod.getUtk());
        }
        cookies.put("vid",CircleCommonMethod.getVid());
        cookies.put("imei", Common.getIMEI(context));
        return cookies;
    }

    /**
     * Builds the same cookies as one header string, using the application context for the IMEI.
     * When logged in the result looks like ";uid=U;utk=T;vid=V;imei=I;". When logged out, the uid
     * and utk parts are left out.
     */
    public static String getCookies(){
        if(StateManager.getDefaultInstance().isLogin()){
            return ";uid=" + CircleCommonMethod.getUid() + ";utk=" + CircleCommonMethod.getUtk()
            + ";vid=" + CircleCommonMethod.getVid() + ";imei=" + Common.getIMEI(MyApplication.context) + ";";
        }else {
            return ";vid=" + CircleCommonMethod.getVid() + ";imei=" + Common.getIMEI(MyApplication.context) + ";";
        }
    }

    /**
     * Marks a selection cell as a win when the match result equals the selected option, and greys
     * it otherwise. spfResult must not be null, since equals is called on it.
     */
    public static void SetAllSelectionResultDisplay (AQuery aQuery,int selection,String spfResult,String selected){
        if (spfResult.equals(selected)) {
            CircleCommonMethod.setWinBg(aQuery,selection);
        }else {
            aQuery.id(selection).backgroundColor(aQuery.getContext().getResources().getColor(R.color.GreyBg));
        }
    }



    /**
     * Resets the score area to a grey "VS" label and sets the given view's background to the
     * textRedTwo color.
     */
    public static void planDisplayInit(AQuery aQuery,int backgroundView){
        aQuery.id(R.id.vs).textColor(aQuery.getContext().getResources().getColor(R.color.textGreyFour))
                .text("VS");
        aQuery.id(backgroundView).backgroundColor(aQuery.getContext().getResources().getColor(R.color.textRedTwo));
    }


    public static void setWinBg(AQuery aQuery,int background){
        aQuery.id(background).background(R.drawable.win_bg);
    }

    /**
     * A non-null results object gets the lost-ball drawable, and null gets the normal blue ball.
     */
    public static void setBlueBall(CircleSolutionPostItemInfo.SsqAndDltInfo.Balls results, View view){
        if (results != null){
           view.setBackgroundResource(R.drawable.blue_ball_lose);
        }else {
            view.setBackgroundResource(R.drawable.circle_blue_ball);
        }
    }

    /**
     * Same rule as setBlueBall, using the red-ball drawables.
     */
    public static void setRedBall(CircleSolutionPostItemInfo.SsqAndDltInfo.Balls results, View view){
        if (results != null){
            view.setBackgroundResource(R.drawable.red_ball_lose);
        }else {
            view.setBackgroundResource(R.drawable.circle_red_ball);
        }
    }

    /**
     * Builds a minimal post item from a chart entry, with only uid, avatar and nickname, so the
     * home page gets the same "post_item_info" extra as other callers. Unlike
     * startHomePageActivity, it does not send the user's own entry to PersonalActivity.
     */
    public static void toHomePage(ChartsInfo.ChartsUnit unit, Context context){
        CirclePostItemInfo itemInfo = new CirclePostItemInfo();
        itemInfo.setUid(unit.getUid());
        itemInfo.setAvatar(unit.getAvatar());
        itemInfo.setNickName(unit.getNickname());
        Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", itemInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the other-user home page for any item, with no check for the user's own uid.
     */
    public static void normalToHomePage(CirclePostItemInfo itemInfo,Context context){
        Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", itemInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Rates are fractions, and a negative rate means there is no data, shown as "--". Otherwise
     * the rate is shown as a one-decimal percentage: 0.4567 becomes "45.7%". jRate goes to
     * winsText1 and sRate to winsText3. String.format uses the default locale, so some locales
     * show a comma as the decimal mark.
     */
    public static void setLotteryPercent(ChartsInfo.ChartsUnit unit, AQuery aq){
        if(unit.getjRate() < 0)aq.id(R.id.winsText1).text("--");else{ double jhPercent = unit.getjRate() * 100;String rate = String.format("%.1f", jhPercent);aq.id(R.id.winsText1).text(rate + "%");
                    }if(unit.getsRate() < 0){aq.id(R.id.winsText3).text("--");}else{double shPercent = unit.getsRate() * 100;String rate = String.format("%.1f",shPercent);aq.id(R.id.winsText3).text(rate + "%");
        }
    }

    /**
     * Keeps characters 5 through 15. For input shaped like "yyyy-MM-dd HH:mm:ss" that leaves
     * "MM-dd HH:mm". A non-null string shorter than 16 characters throws, and null gives "".
     */
    public static String subMatchTime(String s){
        if (s != null){
            return s.substring(5, 16);
        }else {
            return "";
        }
    }

    /**
     * Shows a full-width popup at the bottom of mainViewId. It holds two panels:
     * circle_select_root, which has the chat button, and plan_select_root, which has the lottery
     * grid. plan_button switches to the grid with fades and slides, back reverses those
     * animations, and close or any selection dismisses the popup.
     */
    public static void planPopupWindow(final Activity activity, final int mainViewId){
        final RelativeLayout relativePopupView = (RelativeLayout) View.inflate(activity, R.layout.view_plan_popup_window, null);
        // The fourth argument makes the popup focusable, so it takes key and touch focus while it
        // is shown.
        final PopupWindow mPopupWindow = new PopupWindow(relativePopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // The image and text lists must stay the same length and in the same order. Index i pairs
        // them into one grid cell, and that index is also the position handled in the click switch
        // below.
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        List<Integer> imageArray = new ArrayList<>();
        imageArray.add(R.drawable.jczq);
        imageArray.add(R.drawable.ssq);
        imageArray.add(R.drawable.dlt);
        imageArray.add(R.drawable.fc3d);
        imageArray.add(R.drawable.pl3);
        imageArray.add(R.drawable.jclq);

        List<String> textArray = new ArrayList<>();
        textArray.add(activity.getString(R.string.SoccerLottery));
        textArray.add(activity.getString(R.string.ssq));
        textArray.add(activity.getString(R.string.dlt));
        textArray.add(activity.getString(R.string.fc3d));
        textArray.add(activity.getString(R.string.pl3));
        textArray.add(activity.getString(R.string.basketball));

        for (int i = 0; i < imageArray.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("Image", imageArray.get(i));
            hashMap.put("Text", textArray.get(i));
            list.add(hashMap);
        }

        GridView gridView = (GridView) relativePopupView.findViewById(R.id.plan_popup_grid_view);

        // SimpleAdapter puts each "Image" resource id into plan_popup_grid_image and each "Text"
        // string into plan_popup_grid_text.
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity, list, R.layout.view_plan_popup_gird_item,
                new String[]{"Image", "Text"}, new int[]{R.id.plan_popup_grid_image, R.id.plan_popup_grid_text});

        gridView.setAdapter(simpleAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The popup is dismissed before the switch, so it is gone whichever screen starts.
                // For example, position 3 opens FC3DLotterySelectActivity.
                mPopupWindow.dismiss();
                switch (position){
                    case 0:{
                        MobclickAgent.onEvent(activity, "onBetListClicked");
                        activity.startActivity(new Intent(activity, SoccerBetListActivity.class));
                        break;
                    }
                    case 1:{ activity.startActivity(new Intent(activity, SSQActivity.class));
                        break;
                    }
                    case 2:{ activity.startActivity(new Intent(activity, DaletouActivity.class));
                        break;
                    }
                    case 3:{
                        activity.startActivity(new Intent(activity, FC3DLotterySelectActivity.class));
                        break;
                    }
                    case 4:{
                        activity.startActivity(new Intent(activity, Pl3LotterySelectActivity.class));
                        break;
                    }
                    case 5:{
                        activity.startActivity(new Intent(activity, BasketBallBetListActivity.class));
                        break;
                    }
                }
            }
        });

        mPopupWindow.setTouchable(true);
        // Touches outside do not dismiss the popup. It closes only through the close button, a
        // grid choice or the chat button.
        mPopupWindow.setOutsideTouchable(false);
        // The y offset is the navigation bar height, which lifts the popup above the on-screen
        // keys. mainViewId must name a view in the activity's current layout.
        mPopupWindow.showAtLocation((View) activity.findViewById(mainViewId), Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(activity));
        TextView textView = (TextView) relativePopupView.findViewById(R.id.plan_button);



        final View planRoot = relativePopupView.findViewById(R.id.plan_select_root);
        final View circleRoot = relativePopupView.findViewById(R.id.circle_select_root);

        final View back = relativePopupView.findViewById(R.id.back);
        final View close = relativePopupView.findViewById(R.id.close);

        // Fade-ins take 300 ms and fade-outs take 200 ms, so a panel can finish hiding before the
        // other is fully shown.
        final ObjectAnimator planRootFadeIn = ObjectAnimator.ofFloat(planRoot, "alpha", 0, 1);

        final ObjectAnimator planRootFadeOut = ObjectAnimator.ofFloat(planRoot, "alpha", 1, 0);

        final ObjectAnimator circleRootFadeIn = ObjectAnimator.ofFloat(circleRoot, "alpha", 0, 1);
        final ObjectAnimator circleRootFadeOut = ObjectAnimator.ofFloat(circleRoot, "alpha", 1, 0);

        planRootFadeIn.setDuration(300);
        planRootFadeOut.setDuration(200);
        circleRootFadeIn.setDuration(300);
        circleRootFadeOut.setDuration(200);


        planRootFadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The plan panel is set to GONE once it has faded out, so it stops taking touches
                // when back is pressed.
                planRoot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        planRootFadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The plan panel is made visible when its fade-in starts; without this, an alpha
                // change on a GONE view would not be seen.
                planRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                planRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // translationX is in pixels from the layout position. back slides 150 px left while fading
        // in, and close slides 150 px right.
        final ObjectAnimator backAnimationFadeIn = ObjectAnimator.ofFloat(back, "translationX", 0 , -150);
        final ObjectAnimator backAnimationAlpha = ObjectAnimator.ofFloat(back, "alpha", 0, 1);
        final ObjectAnimator closeAnimationTranslate = ObjectAnimator.ofFloat(close, "translationX" , 0, 150);

        closeAnimationTranslate.setDuration(350);
        backAnimationFadeIn.setDuration(350);
        backAnimationAlpha.setDuration(350);


        backAnimationAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // back is made visible at the start of its fade so it can be seen from the first
                // frame.
                back.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });



        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the plan grid. All five animators start together, each with the
                // duration set above.
                planRootFadeIn.start();
                circleRootFadeOut.start();
                closeAnimationTranslate.start();
                backAnimationFadeIn.start();
                backAnimationAlpha.start();
            }
        });



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planRootFadeOut.start();
                circleRootFadeIn.start();
                // reverse() runs each animator from its current value back to its start, which
                // returns close and back to their layout positions.
                closeAnimationTranslate.reverse();
                backAnimationFadeIn.reverse();
                backAnimationAlpha.reverse();
            }
        });


          /*circle select view*/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close dismisses the whole popup, whichever panel is showing.
                mPopupWindow.dismiss();
            }
        });

        relativePopupView.findViewById(R.id.ChatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before SendCircleChatActivity is started.
                mPopupWindow.dismiss();
                activity.startActivity(new Intent(activity, SendCircleChatActivity.class));
            }
        });
    }
}
