/*
 * Shows the beauty circle feed through the shared list screen: the base onCreate builds the list
 * and loads page one, then this class registers for post events. Both URL builders put
 * getCircleType() in the ":type" token, so a subclass that only overrides the type, such as the
 * basketball feed, reuses both URLs unchanged.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Call;

/**
 * 美女圈 (beauty circle) feed. Pages are loaded from the URLs built below, so the Retrofit and JSON
 * hooks return null.
 */
public class CircleBeautyActivity extends CircleBaseMainActivity {

    private static final int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; a successful post reloads the feed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String generateURL() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        // getBaseUrl is given the ":type" token and the circle type as a string to put in its
        // place, so an override of getCircleType changes the path.
        return mLoadingManager.getBaseUrl(url, ":type", String.valueOf(getCircleType()));
    }

    @Override
    protected String generateNextPageURL(String id) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        // The id of the last loaded post goes after the trailing slash of the path, outside
        // getBaseUrl.
        return mLoadingManager.getBaseUrl(url, ":type", String.valueOf(getCircleType())) + id;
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

    /**
     * EventBus finds this handler by its onEventMainThread name and runs it on the main thread;
     * the false passed on is the headerClick flag, which getFirstPageData here does not read.
     */
    public void onEventMainThread(SendCircleSuccessEvent evt) {
        getFirstPageData(false);
    }
}
