/*
 * Feeds the soccer circle, type 2, into the shared circle screen. It builds the first-page and
 * next-page post URLs, reports type 2, and returns null from the Retrofit and JSON hooks. It stays
 * registered with EventBus from onCreate to onDestroy, and it reloads the first page whenever a
 * SendCircleSuccessEvent arrives.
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

public class CircleSoccerActivity extends CircleBaseMainActivity {

    /**
     * 足球类型为2
     */
    private static final int type = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration lets onEventMainThread receive SendCircleSuccessEvent. onDestroy
        // unregisters before the base teardown.
        EventBus.getDefault().register(this);

        MobclickAgent.onEvent(this, "onFootballClicked");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String generateURL() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        // Hands the template, the ":type" token and the value "2" to the loading manager's
        // getBaseUrl.
        return mLoadingManager.getBaseUrl(url, ":type", String.valueOf(2));
    }

    @Override
    protected String generateNextPageURL(String id) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        url = mLoadingManager.getBaseUrl(url, ":type", String.valueOf(2));
        // The id goes straight after the trailing slash, so an id "abc" gives a URL ending in
        // "/next/abc".
        return url+"" + id;
    }

    @Override
    protected int getCircleType() {
        return type;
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
    public List<CirclePostItemInfo> jsonToList(Object obj, int page) {
        return null;
    }

    public void onEventMainThread(SendCircleSuccessEvent evt) {
        getFirstPageData(false);
    }
}
