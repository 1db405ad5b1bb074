/*
 * Shows the circle post feed for the fixed circle type 4 and loads it page by page through the
 * base class's URL hooks. The activity stays registered with the default EventBus for its whole
 * life, so a SendCircleSuccessEvent makes it reload the first page. It also records an analytics
 * event each time it is created.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Call;

public class CircleLotteryActivity extends CircleBaseMainActivity {
    private static final int type = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, so the activity stops receiving
        // events once it is destroyed.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "onNumberClicked");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String generateURL() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        // type + "" turns the int into the string "4" for the ":type" token; the next-page URL
        // uses the same value.
        url = mLoadingManager.getBaseUrl(url, ":type", type + "");
        return url;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object result, int dataType) {
        return null;
    }

    @Override
    protected String generateNextPageURL(String lastNext) {
        String gotoNextPageUrl = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        gotoNextPageUrl = mLoadingManager.getBaseUrl(gotoNextPageUrl, ":type", type + "");
        return gotoNextPageUrl + lastNext;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    protected int getCircleType() {
        return CircleLotteryActivity.type;
    }

    /**
     * EventBus calls this on the main thread when a SendCircleSuccessEvent is posted, and the feed
     * is refreshed from its first page.
     */
    public void onEventMainThread(SendCircleSuccessEvent event) {
        getFirstPageData(false);
    }
}
