/*
 * Shows the "interest" post feed, loading pages through aQuery POSTs that carry the user info. The
 * first page uses generateURL, and each further page uses the id of the post at the last visible
 * position as a cursor. When the first page is empty, the list is swapped for an adapter of
 * recommended users. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroy, and each RefreshFocusListEvent in between redraws the current adapter. The Retrofit
 * hooks return null, so loading goes only through aQuery.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.adapters.CircleMainPostAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.event.RefreshFocusListEvent;
import cn.pririrex.www.utils.AjaxCallbackWithCookies;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Call;

public class MyFocusFragment extends CircleBaseFragment {

    /**
     * Value put in place of ":type" in the feed URLs.
     */
    private static final String type = "interest";
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Must pair with the unregister in onDestroy, since the bus delivers onEventMainThread to
        // registered objects.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String generateURL() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        return mLoadingManager.getBaseUrl(url,":type",type);
    }

    @Override
    protected String generateNextPageURL(String id) {
        String url = APIParams.COMMUNITY_MAIN+"community/posts/:type/next/";
        url = mLoadingManager.getBaseUrl(url,":type",type);
        // The cursor id is appended after the trailing slash of ".../next/".
        return url+id;
    }

    @Override
    public void getFirstPageData(boolean firstLoad) {
        String url = generateURL();
        // Code 100 here and 200 in getNextPageData are passed to the same handler factory for the
        // two kinds of page.
        aQuery.post(url, CircleCommonMethod.getUserInfo(), String.class, mLoadingManager.getDataCallBackHandler(100));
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
    public boolean needLoadMore() {
        // More pages are requested only while list info exists and reports a residue above zero.
        return mListInfo!=null&&mListInfo.getResidue()>0;
    }

    @Override
    public void showFirstPageNoDataView() {
       // An empty first page is replaced by a recommended-users list rather than an empty view.
       getRecommendFocus();
    }

    @Override
    public void getNextPageData(int itemCount, int maxLastVisiblePosition) {
        CircleBasePostAdapter adapter = (CircleBasePostAdapter) mUltimateRecyclerView.getAdapter();
        // The post at the last visible position supplies the id that the next page starts after.
        CirclePostItemInfo postItemInfo = adapter.getItem(maxLastVisiblePosition);
        String url = generateNextPageURL(postItemInfo.get_id());
        aQuery.post(url, CircleCommonMethod.getUserInfo(),String.class, mLoadingManager.getDataCallBackHandler(200));
    }


    @Override
    public List jsonToList(String json, int type) {
        return super.jsonToList(json, type);
    }

    /**
     * The Object overload returns null, while the String overload above defers to the base class.
     */
    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int type) {
        return null;
    }

    private void getRecommendFocus(){
        // The session goes with it, so the server leaves out the viewer and whom they follow.
        AjaxCallback<String> callback = new AjaxCallbackWithCookies<String>(getActivity()){
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                super.callback(url, object, status);
                // Success requires a body and the status message "OK". The parsed array is wrapped
                // in an ArrayList so the adapter gets a growable list.
                if(object!=null && status.getMessage().equals("OK")) {
                    Gson gson = new Gson();
                    CirclePostItemInfo[] circlePostItemInfos = gson.fromJson(object, CirclePostItemInfo[].class);
                    List<CirclePostItemInfo> l = new ArrayList<CirclePostItemInfo>(Arrays.asList(circlePostItemInfos));
                    CircleBasePostAdapter adapter = new CircleMainPostAdapter(l, CirclePostItemInfo.Type.HEADER, CirclePostItemInfo.Type.RECOMMEND_FOCUS);
                    mUltimateRecyclerView.setAdapter(adapter);
                }
                else {
                    // On failure, an adapter already in place is kept and a network-error toast
                    // shown; otherwise the list is left without an adapter.
                    if(mUltimateRecyclerView.getAdapter() != null){
                        ToastUtils.show(getActivity(), R.string.networkError);
                    }
                    else {
                        mUltimateRecyclerView.setAdapter(null);
                    }
                }
            }
        };
        // This endpoint's placeholder takes "interests", not the feed's "interest".
        aQuery.ajax(mLoadingManager.getBaseUrl(APIParams.COMMUNITY_MAIN + "community/user/:type/recommend", ":type", "interests")
                , String.class, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //刷新关注列表
    public void onEventMainThread(RefreshFocusListEvent evnet) {
        // Works on whichever adapter is set, including the recommendation adapter, and does
        // nothing when none is set.
        CircleBasePostAdapter mAdapter = (CircleBasePostAdapter)mUltimateRecyclerView.getAdapter();
        if(mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<CirclePostItemInfo> list) {

        // The type arguments list the post layouts this feed's adapter can show.
        return new CircleMainPostAdapter(list,
                true,
                0,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.TEXT,
                CirclePostItemInfo.Type.TEXT_IMAGES,
                CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN,
                CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3);
    }
}
