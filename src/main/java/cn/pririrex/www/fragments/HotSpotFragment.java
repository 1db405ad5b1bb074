/*
 * Loads hot community posts page by page. Each page URL is APIParams.COMMUNITY_MAIN plus
 * "community/posts/hot/" plus a page number, and the page is fetched as a string through AQuery
 * with the loading manager's callback handler. First-page requests pass code 100 and next-page
 * requests pass 200. Loading further pages needs a logged-in user; otherwise the first page is
 * reloaded and the login screen opens.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.CircleMainPostAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.state.StateManager;

import java.util.List;

import retrofit.Call;

public class HotSpotFragment extends CircleBaseFragment {

    @Override
    protected String generateURL() {
        // The first page is fixed at 1, giving COMMUNITY_MAIN + "community/posts/hot/1".
        int pageIndex = 1;
        String url = APIParams.COMMUNITY_MAIN + "community/posts/hot/" + pageIndex;
        return url;
    }

    @Override
    protected String generateNextPageURL(String forward) {
        // The forward argument is ignored; the page is the current page plus one, so from page 2
        // the URL ends in "hot/3".
        int pageIndex = mListInfo.getCurrentPage() + 1;
        String url = APIParams.COMMUNITY_MAIN + "community/posts/hot/" + pageIndex;
        return url;
    }

    @Override
    public void getFirstPageData(boolean flag) {
        String url = generateURL();
        aQuery.ajax(url, String.class, mLoadingManager.getDataCallBackHandler(100));
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int totalItemCount, int lastVisibleItemPosition) {
        return null;
    }


    @Override
    public List<CirclePostItemInfo> jsonToList(Object items, int where) {
        return null;
    }

    @Override
    public boolean needLoadMore() {
        return true;
    }

    @Override
    public void showFirstPageNoDataView() {
        mUltimateRecyclerView.setAdapter(null);
    }

    @Override
    public void getNextPageData(int totalItemCount, int lastVisibleItemPosition) {
        // Without a login, paging is not attempted: the first page is fetched again and
        // LoginActivity is started.
        if (!StateManager.getDefaultInstance().isLogin()) {
            getFirstPageData(false);
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            String url = generateNextPageURL(null);
            aQuery.ajax(url, String.class,
                    mLoadingManager.getDataCallBackHandler(200));
        }

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<CirclePostItemInfo> items) {
        // The adapter is given the post types it renders, from text-and-image posts to shared
        // plans and PL3.
        return new CircleMainPostAdapter(items,
                new Enum[]{CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                        CirclePostItemInfo.Type.TEXT, CirclePostItemInfo.Type.TEXT_IMAGES,
                        CirclePostItemInfo.Type.SHARE_ARTICLE, CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                        CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN, CirclePostItemInfo.Type.FUCAI_3D,
                        CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                        CirclePostItemInfo.Type.PL3});
    }
}
