/*
 * Recommendation tab: fetches v2/index/recommend, turns it into RecommendationInfo with Gson,
 * caches it under main_tab_1_cache and displays it through MainRecommendFragmentAdapter, timing
 * the page for analytics.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.MainRecommendFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.RecommendationInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MainRecommendationFragment extends MainBaseFragment {
    private static final String TAG = "MainRecommendationFragment";

    public MainRecommendationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo mainFragmentBaseInfo) {
        // Unlike the other tabs, this adapter also gets mRecyclerView. That field is already
        // assigned, because onCreateView creates the loading manager only after setting it.
        return new MainRecommendFragmentAdapter((RecommendationInfo) mainFragmentBaseInfo,mRecyclerView);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER+"v2/index/recommend";
    }

    @Override
    public String getCacheKey() {
        return "main_tab_1_cache";
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        RecommendationInfo result = gson.fromJson(json,RecommendationInfo.class);
        return result;
    }

}
