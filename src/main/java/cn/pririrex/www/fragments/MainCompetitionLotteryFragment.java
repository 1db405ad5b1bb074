/*
 * Sports lottery tab: fetches v3/index/sporttery, parses it with Gson into CompetitionInfo, caches
 * it under its own key and shows it through MainSportteryFragmentAdapter, reporting page start and
 * end to the analytics agent.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MainSportteryFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.MainFragmentBaseInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MainCompetitionLotteryFragment extends MainBaseFragment {
    private static final String TAG = "MainCompetitionLotteryFragment";

    public MainCompetitionLotteryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo mainFragmentBaseInfo) {
        // The cast holds for info made by jsonToInfo below, which only returns CompetitionInfo;
        // any other subtype throws ClassCastException.
        return new MainSportteryFragmentAdapter((CompetitionInfo) mainFragmentBaseInfo);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER+"v3/index/sporttery";
    }

    @Override
    public String getCacheKey() {
        // Each tab uses a different key, numbered one more than its ViewPager position (this one
        // is position 2), so the tabs' cached pages stay apart.
        return "main_tab_3_cache";
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        CompetitionInfo result = gson.fromJson(json,CompetitionInfo.class);
        return result;
    }
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same TAG, so the page is
        // timed only while it is resumed.
        MobclickAgent.onPageStart(TAG);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
