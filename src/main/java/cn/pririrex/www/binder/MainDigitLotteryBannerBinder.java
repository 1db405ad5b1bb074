/*
 * Header binder for the digit-lottery screen. It supplies the header layout, fetches a recommended
 * banner from the server when the holder is created, and routes taps on the eight entrance views.
 * The base class has already filled or hidden the banner from the initial list. A successful
 * response replaces that list's contents with the single fetched banner and makes the banner
 * visible. Most entrances open a web page in BrowserWebviewActivity through the webview_params
 * extra. The first entrance also requires login and passes the session to the page as cookies.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.NumberLotterySkillActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.MainListBanner;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;

public class MainDigitLotteryBannerBinder extends MainFragmentBaseBannerBinder {

    public MainDigitLotteryBannerBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BannerInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_number_lottery_header;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // The base holder, with its banner and click wiring, is created first; the request only
        // updates it later.
        final UltimateRecyclerviewViewHolder holder = super.newViewHolder(parent);
        // The URL is the main server path followed by the channel id read from the parent's
        // context.
        new OkHttpRequest.Builder().url(APIParams.MAIN_SERVER + "settings/recommend/android/" + Common.getChannelID(parent.getContext()))
                .get(new ResultCallback<String>() {
                    // Failures are ignored. The banner then keeps the state set by the base class:
                    // showing data, or hidden if the initial list was empty.
                    @Override
                    public void onError(Request request, Exception e) {

                    }
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // Only a response that passes the JSON check is parsed, and it becomes
                        // exactly one BannerInfo.
                        if (Common.isGoodJson(response)) {
                            BannerInfo bannerInfo = gson.fromJson(response, BannerInfo.class);
                            if (bannerInfo != null) {
                                // mData is the list given to the constructor, not a copy, so
                                // clearing and adding here also change the caller's list.
                                // Afterwards the banner holds just this one entry.
                                mData.clear();
                                mData.add(bannerInfo);
                                MainListBanner banner = (MainListBanner) new AQuery(holder.itemView).id(R.id.mainListBanner).getView();
                                banner.setData(mData);
                                // Visibility is set explicitly because the base class hides the
                                // banner when the initial list is empty.
                                banner.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        return holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Dispatches on the id of the tapped entrance view; ids that are not listed are ignored.
        switch (v.getId()) {
            case R.id.entranceViewOne:
                MobclickAgent.onEvent(context, "DgtTab_Icon1");
                // While logged in, the current state is cast to LoginState to read the user id and
                // token.
                if (StateManager.getDefaultInstance().isLogin()) {
                    // Hand the login session to the web page through cookies
                    LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
                    CookieManager cookieManager = CookieManager.getInstance();
                    // createInstance must run before CookieSyncManager.getInstance() is used for
                    // the sync below.
                    CookieSyncManager.createInstance(MyApplication.context);
                    cookieManager.setAcceptCookie(true);
                    String uidCookies = "uid=" + loginState.get_id() + "; Domain=lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
                    // The token cookie is marked HttpOnly so page scripts cannot read it. Both
                    // cookies are set for the VIPCBETGAME address and then synced, so the web view
                    // has them before it loads the page.
                    String utkCookies = "utk=" + loginState.getToken() + "; Domain=lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
                    cookieManager.setCookie(APIParams.VIPCBETGAME, uidCookies);
                    cookieManager.setCookie(APIParams.VIPCBETGAME, utkCookies);
                    CookieSyncManager.getInstance().sync();
                    MobclickAgent.onEvent(MyApplication.context, "onPersonalMyGameClicked");
                    v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.VIPCBETGAME));
                } else {
                    // Logged-out users are sent to login instead, and the game page is not opened.
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.entranceViewTwo:
                MobclickAgent.onEvent(context, "DgtTab_Icon2");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.SSQ_ANALYSE));
                break;
            case R.id.entranceViewThree:
                MobclickAgent.onEvent(context, "DgtTab_Icon3");
                context.startActivity(new Intent(context, NumberLotterySkillActivity.class));
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(context, "DgtTab_Icon4");
                Intent intent = new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", "https://lottery.example/ssq/checkup");
                context.startActivity(intent);
                break;
            case R.id.entranceView5:
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", "http://lottery.example/ssq/excluder?fr=android"));
                break;
            case R.id.entranceView6:
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", "http://lottery.example/ssq/calculator?fr=android"));
                break;
            case R.id.entranceView7:
                // Opens the news list filtered by a fixed game name and a fixed game id, passed as
                // bundle extras.
                Bundle bundle = new Bundle();
                bundle.putString("game_name", "诗迷");
                bundle.putString("game", "56139e07b44a8c420311fe65");
                v.getContext().startActivity(new Intent(v.getContext(), CommonNewsListActivity.class).putExtras(bundle));
                break;
            case R.id.entranceView8:
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", "http://lottery.example/columns/digit?fr=android"));
                break;
        }
    }
}
