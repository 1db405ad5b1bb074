/*
 * Builds the header row of the recommendation list. Its view holder fetches an extra banner for
 * this install's channel and puts it in front of the banner list. It also wires the two subscribe
 * grids and the search bar, and listens on RxBus for a hot entity to show as a badge on the fourth
 * entrance. MainRecommendHotBinder sends that entity when it creates its own holder, so the badge
 * appears only if that happens while this binder's subscription is live. onClick handles the four
 * entrance views by id: it logs an analytics event and opens the matching screen, and the fourth
 * entrance first requires a login and passes the session to the web view as cookies.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.event.UpdateRecommendMatchCountEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.MainListBanner;
import cn.pririrex.www.views.SubscribeGridView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.readystatesoftware.viewbadger.BadgeView2;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;

import rx.Subscription;
import rx.functions.Action1;

public class MainRecommendBannerBinder extends MainFragmentBaseBannerBinder {

    /**
     * Static, so one subscription is shared by every instance; newViewHolder unsubscribes the old
     * one before subscribing again, so only the most recently created header reacts to hot
     * entities.
     */
    private static Subscription mHotSubscription;

    public MainRecommendBannerBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BannerInfo> data) {
        super(dataBindAdapter, data);
        // Registration lets onEventMainThread receive UpdateRecommendMatchCountEvent posts on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_recommendation_header;
    }

    public void onEventMainThread(UpdateRecommendMatchCountEvent event) {
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // The holder from the base class is the one whose views are wired below and whose banner
        // receives the fetched item.
        final UltimateRecyclerviewViewHolder holder = super.newViewHolder(parent);
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        // The URL ends in the channel ID, so each distribution channel can be given its own
        // recommended banner; the callback reaches the banner through the final holder because it
        // runs after the request completes.
        builder
                .url(APIParams.MAIN_SERVER + "settings/recommend/android/" + Common.getChannelID(parent.getContext()))
                .get(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // A response that fails Common.isGoodJson or parses to null is dropped,
                        // and the banner view keeps whatever visibility it had.
                        if (Common.isGoodJson(response)) {
                            BannerInfo bannerInfo = gson.fromJson(response, BannerInfo.class);
                            if (bannerInfo != null){
                                // Inserting at index 0 puts the fetched banner ahead of the
                                // banners passed to the constructor before the whole list is
                                // handed to the view.
                                mData.add(0, bannerInfo);
                                MainListBanner mainListBanner = (MainListBanner) new AQuery(holder.itemView).id(R.id.mainListBanner).getView();
                                mainListBanner.setData(mData);
                                mainListBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // Both grids share this AQuery and differ only in the mode value passed, 0 for the games
        // grid and 1 for the sites grid.
        final AQuery aq = new AQuery(holder.itemView);
        ((SubscribeGridView) aq.id(R.id.subscribeGames).getView()).setParams(aq, 0);
        ((SubscribeGridView) aq.id(R.id.subscribeSites).getView()).setParams(aq, 1);

        /**
         * Shows the hot entity's pop tips as a badge on the fourth entrance.
         */
        if (mHotSubscription != null) {
            mHotSubscription.unsubscribe();
        }
        // RxBus delivers every object sent on it; only HotEntity instances are handled, and each
        // one builds and shows a new badge with that entity's pop tips on the fourth entrance.
        mHotSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof RecommendationInfo.HotEntity){
                    RecommendationInfo.HotEntity entity = (RecommendationInfo.HotEntity) obj;
                    final ViewGroup viewGroup = (ViewGroup) aq.id(R.id.entranceViewFour).getView();
                    BadgeView2 badge = new BadgeView2(aq.getContext(), viewGroup);

                    badge.setText(entity.getPopTips());
                    badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    badge.setTextColor(Color.WHITE);
                    badge.setBadgeBackgroundColor(MyApplication.context.getResources().getColor(R.color.newOrange));
                    badge.setBadgePosition(2);
                    // The badge margin is 8 dp converted to pixels with the item view's resources,
                    // and its text size is 10 in dip units.
                    badge.setBadgeMargin(Common.dpToPx(holder.itemView.getResources(), 8));
                    badge.show();
                }
            }
        });

        // The search bar opens MainSearchActivity from the item view's context.
        aq.id(R.id.layout_search_bar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aq.getContext().startActivity(new Intent(aq.getContext(), MainSearchActivity.class));
            }
        });
        return holder;
    }


    /**
     * Every branch logs an analytics event named after the entrance before starting its screen;
     * ids outside the four entrances do nothing.
     */
    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        switch (v.getId()) {
            case R.id.entranceViewOne:
                MobclickAgent.onEvent(context, "RcmTab_Icon1");
                // The first entrance opens a fixed page in BrowserWebviewActivity, passed through
                // the "webview_params" extra.
                Intent intentWebView = new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", "https://lottery.example/ssq/checkup");
                context.startActivity(intentWebView);
                break;

            case R.id.entranceViewTwo:
                MobclickAgent.onEvent(context, "RcmTab_Icon2");
                context.startActivity(new Intent(context, MatchRecommendActivity.class));
                break;

            case R.id.entranceViewThree:
                MobclickAgent.onEvent(context, "RcmTab_Icon3");
                context.startActivity(new Intent(context, MatchLiveActivity.class));
                break;

            case R.id.entranceViewFour:
                MobclickAgent.onEvent(context, "RcmTab_Icon4");
                // Signed-out users are sent to LoginActivity instead of the bet game page.
                if (StateManager.getDefaultInstance().isLogin()) {
                    // The cast relies on the current state being a LoginState whenever isLogin is
                    // true.
                    LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();

                    String guid = loginState.get_id();
                    String utk = loginState.getToken();

                    CookieManager cookieManager = CookieManager.getInstance();
                    // createInstance must run before CookieSyncManager.getInstance at the sync
                    // step, which throws IllegalStateException if no instance was created.
                    CookieSyncManager.createInstance(context);
                    cookieManager.setAcceptCookie(true);
                    // Both cookies get a far-future expiry so they outlive the session, and the
                    // token cookie is HttpOnly so page scripts cannot read it.
                    String uid = "uid=" + guid + "; Domain=lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
                    String utkStr = "utk=" + utk + "; Domain=lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
                    // The cookies are set for the same URL the activity then loads, so that page
                    // receives the user id and token.
                    cookieManager.setCookie(APIParams.VIPCBETGAME, uid);
                    cookieManager.setCookie(APIParams.VIPCBETGAME, utkStr);
                    CookieSyncManager.getInstance().sync();
                    MobclickAgent.onEvent(context, "onBetGameClicked");
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.VIPCBETGAME));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

                break;
        }
    }
}
