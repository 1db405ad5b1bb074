/*
 * Builds the personal centre screen. onCreateView inflates the layout, loadViewForCode wires the
 * rows and subscribes to StateManager and EventBus, and checkUpdate shows the version row. Login
 * state drives the header: onStateChange fills in the name and avatar and stores uid and utk,
 * which onClick later writes as cookies before opening the game page; a logout resets the header
 * to defaults. EventBus events refresh the avatar, the update hint and the unread-comment badge.
 * onClick routes each row and sends logged-out users to LoginActivity for rows that need an
 * account, and onDetach drops both subscriptions.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.event.AvatarUploadSuccessEvent;
import cn.pririrex.www.event.UpdateHintEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.handlers.UpdateHandler;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.manager.UpdateVersionManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.ItemLayout;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 个人中心
 */
public class PersonalFragment extends BaseFragment implements
        View.OnClickListener, StateManager.StateListener, MessageCenterManager.RedPointListener {

    public static final String TAG = "PersonalFragment";

    /**
     * Created on the first positive unread count in showCommentCount and reused after that; it
     * stays null until then, so callers check it before hiding it.
     */
    private BadgeView commentBadgeView;

    /**
     * Set only in the login branch of onStateChange and read only when building the game-page
     * cookies in onClick.
     */
    private String uid;
    private String utk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent navigation exists from API 19 (KitKat) on; clearing it on the host
        // activity's window keeps the navigation bar opaque for this screen.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must be set first, because loadViewForCode and displayUpdate both look up
        // views inside it.
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        loadViewForCode();
        checkUpdate();
    }


    private void loadViewForCode() {
        // aQuery is an inherited field; scoping it to the scroll view makes every id lookup below
        // resolve inside that view.
        aQuery = new AQuery(findViewById(R.id.scrollView));

        aQuery.id(R.id.itemLayout).clicked(this);
        aQuery.id(R.id.itemLayout1).getView().setOnClickListener(this);
        aQuery.id(R.id.itemLayout2).clicked(this);
        aQuery.id(R.id.itemLayout3).clicked(this);
        aQuery.id(R.id.itemLayout4).clicked(this);
        aQuery.id(R.id.itemLayout6).clicked(this);
        aQuery.id(R.id.personal_head_portrait).clicked(this);

        // When the app-wall parameter is "WITHOUT_APP_WALL", the recommend row is hidden and its
        // click handler removed; otherwise it is shown and routed to onClick.
        if ("WITHOUT_APP_WALL".equals(Common.getAppWallParam(getApplicationContext()))) {
            aQuery.id(R.id.itemLayoutGoodApp).visibility(View.GONE).clicked(null);
        } else {
            aQuery.id(R.id.itemLayoutGoodApp).visibility(View.VISIBLE).clicked(this);
        }


        // After registering, onStateChange is called once with the current state so the header
        // shows the login state at once instead of waiting for the next change; it depends on
        // aQuery being set above.
        StateManager.getDefaultInstance().registe(this);
        onStateChange(StateManager.getDefaultInstance().getCurState());
        EventBus.getDefault().register(this);

        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
            setPersonalHeadPortrait(state.getAvatar());
        }
    }

    /**
     * A null avatar becomes an empty URL. The preset cached placeholder shows while the image
     * loads, and the fallback placeholder shows if loading fails.
     */
    private void setPersonalHeadPortrait(String avatar) {
        BitmapAjaxCallback callback = new BitmapAjaxCallback();
        callback.url(avatar == null ? "" : avatar)
                .fallback(R.drawable.new_avatar_place_holder)
                .preset(aQuery.getCachedImage(R.drawable.new_avatar_place_holder));
        aQuery.id(R.id.personal_head_portrait).image(callback);

    }

    /**
     * 更新检测
     */
    protected void checkUpdate() {
        // Only delegates to displayUpdate, which reads the update flag and refreshes the version
        // row.
        displayUpdate();
    }

    @Override
    public void onClick(View v) {
        // The state is read once; the avatar, itemLayout2 and itemLayout6 cases test its type,
        // while the other cases ask isLogin() directly.
        BaseState curState = StateManager.getDefaultInstance().getCurState();
        switch (v.getId()) {
            case R.id.personal_head_portrait:
            case R.id.itemLayout2:
                if (curState instanceof LoginState)
                    startActivity(new Intent(getApplicationContext(),
                            AccountManageActivity.class));
                else
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                break;
            case R.id.itemLayout:
                // 跳转消息中心

                if (commentBadgeView != null) {
                    commentBadgeView.hide();
                }

                if (StateManager.getDefaultInstance().isLogin()) {

                    Intent intent = new Intent(getApplicationContext(), MessageCenterActivity.class);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                }

                break;
            case R.id.itemLayout1:
                if (StateManager.getDefaultInstance().isLogin()) {
                    // 设置cookie
                    CookieManager cookieManager = CookieManager.getInstance();
                    // The legacy CookieSyncManager must be created before getInstance() is used
                    // for the sync below.
                    CookieSyncManager.createInstance(getApplicationContext());
                    cookieManager.setAcceptCookie(true);
                    // Both cookies use a far-future expiry so they persist; utk is marked HttpOnly
                    // so scripts in the page cannot read it.
                    String uidCookies = "uid=" + uid
                            + "; Domain=app.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
                    String utkCookies = "utk=" + utk
                            + "; Domain=app.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
                    cookieManager.setCookie(APIParams.VIPCBETGAME, uidCookies);
                    cookieManager.setCookie(APIParams.VIPCBETGAME, utkCookies);
                    // Flushes the cookies to storage before the web view activity starts and loads
                    // the game page.
                    CookieSyncManager.getInstance().sync();

                    MobclickAgent.onEvent(getApplicationContext(), "onPersonalMyGameClicked");
                    startActivity(new Intent(getApplicationContext(),
                            BrowserWebviewActivity.class).putExtra(
                            "webview_params", APIParams.VIPCBETGAME));// 我的游戏
                } else {
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                }
                break;
            case R.id.itemLayout6:
                if (curState instanceof LoginState)
                    startActivity(new Intent(getApplicationContext(),
                            BrowserWebviewActivity.class).putExtra(
                            "webview_params", APIParams.MY_PLANS + "?fr=android"));// 我的计划
                else
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                break;
            case R.id.itemLayout3:
                startActivity(new Intent(getApplicationContext(),
                        FeedBackActivity.class));
                break;
            case R.id.itemLayout4:
                // The toast appears first so the user gets feedback while UpdateHandler does its
                // check.
                ToastUtils.show(getActivity().getApplicationContext(), "正在检查新版本……");
                UpdateHandler.checkUpdate(getActivity(), true);
                break;
            case R.id.itemLayoutGoodApp:
                startActivity(new Intent(getApplicationContext(), AppRecommendActivity.class));
                break;
        }
    }

    /**
     * Both branches hide rightBtn and show the current version name; only promptText differs, and
     * it is visible only when an update is needed. The AQuery is scoped to itemLayout4 so the ids
     * resolve within that row.
     */
    public void displayUpdate() {
        AQuery aq = new AQuery(findViewById(R.id.itemLayout4));
        if (UpdateVersionManager.getInstance().isNeedUpdate(getApplicationContext())) {
            aq.id(R.id.promptText).visibility(View.VISIBLE);
            aq.id(R.id.rightBtn).visibility(View.GONE);
            aq.id(R.id.rightPromptText).text(Common.getVersionName(MyApplication.context));
        } else {
            aq.id(R.id.promptText).visibility(View.GONE);
            aq.id(R.id.rightBtn).visibility(View.GONE);
            aq.id(R.id.rightPromptText).text(Common.getVersionName(MyApplication.context));
        }

    }

    @Override
    public void onDetach() {
        // Mirrors the registrations in loadViewForCode; without this, the singleton StateManager
        // and EventBus would keep calling into a detached fragment.
        super.onDetach();
        StateManager.getDefaultInstance().unregiste(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread handlers on the UI thread, which these need because they
     * change views.
     */
    public void onEventMainThread(AvatarUploadSuccessEvent event) {
        setPersonalHeadPortrait(event.getAvatar());
    }

    public void onEventMainThread(UpdateHintEvent event) {
        displayUpdate();
    }

    /**
     * The event only acts as a trigger; its contents are ignored and a fresh count is fetched.
     */
    public void onEventMainThread(ArticleUnreadInfo event) {
        getArtocleUnread();
    }

    /**
     * Runs only when logged in, with credentials from CircleCommonMethod rather than the uid and
     * utk fields. A successful response updates the badge; a failure or a non-success response
     * leaves the badge as it was.
     */
    public void getArtocleUnread() {
        if (StateManager.getDefaultInstance().isLogin()) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("uid", CircleCommonMethod.getUid());
            params.put("utk", CircleCommonMethod.getUtk());
            Call<ArticleUnreadInfo> call = VipcDataClient.getCommentData().getArticleUnread(params);
            call.enqueue(new Callback<ArticleUnreadInfo>() {
                @Override
                public void onResponse(Response<ArticleUnreadInfo> response, Retrofit retrofit) {
                    if (response.isSuccess()) {
                        showCommentCount(response.body().getCount());
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    @Override
    public void onStateChange(BaseState state) {
        // The name view is looked up on each call because this runs from loadViewForCode as well
        // as on every state change.
        TextView nickName = aQuery.id(R.id.personal_user_name).getTextView();
        if (state instanceof LoginState) {
            LoginState loginState = (LoginState) state;
            String name = loginState.getNickname();
            // The mobile number is shown first and replaced only by a non-empty nickname; for
            // example, a null or "" nickname leaves the mobile number showing.
            nickName.setText(loginState.getMobile());
            if (name != null && !name.equals("")) {
                nickName.setText(name);
            }
            setPersonalHeadPortrait(loginState.getAvatar());
            uid = loginState.get_id();
            utk = loginState.getToken();

            // Starts the red-point check once the user is known to be logged in.
            MessageCenterManager.getInstance().autoCheckRedPoint();
        }

        // A logout resets the name, the avatar and the three counters to "0".
        if (state instanceof LogoutState) {
            nickName.setText(getString(R.string.NotLogin));
            aQuery.id(R.id.personal_head_portrait).image(R.drawable.new_avatar_place_holder);
            aQuery.id(R.id.personalPostsNumber).text("0");
            aQuery.id(R.id.personalAttentionNumber).text("0");
            aQuery.id(R.id.personalFansNumber).text("0");
        }
    }

    /**
     * For count > 0, the badge is built once on the message-centre row's content text, which gets
     * a 15dp right padding to make room; it is then styled and shown with the count, so 3 displays
     * "3". For count <= 0, an existing badge is hidden, and nothing happens if none was ever
     * created.
     */
    private void showCommentCount(int count) {
        if (count > 0) {
            if (commentBadgeView == null) {
                TextView messageCenter = (TextView) ((ItemLayout) findViewById(R.id.itemLayout)).findViewById(R.id.contentText);
                messageCenter.setPadding(0, 0, Common.dip2px(getApplicationContext(), 15), 0);

                commentBadgeView = new BadgeView(getApplicationContext(), messageCenter, 20);
            }

            commentBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9); // 文本大小
            commentBadgeView.setTextColor(0xFFFFFFFF); // 文本颜色
            commentBadgeView.setBadgeBackground((GradientDrawable) getResources().getDrawable(R.drawable.shape_badge_view_bg)); // 文本背景色
            commentBadgeView.setBadgePosition(7); // 位置
            commentBadgeView.setText(count + "");
            commentBadgeView.show();
        } else {
            if (commentBadgeView != null) {
                commentBadgeView.hide();
            }
        }
    }

    @Override
    public void updateRedPoint() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
