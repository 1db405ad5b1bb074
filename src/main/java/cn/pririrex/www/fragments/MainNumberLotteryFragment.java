/*
 * Number lottery tab: loads index/digit from the main server, parses it with Gson into
 * DigitLotteryInfo, caches it under main_tab_4_cache and shows it with
 * MainDigitLotteryFragmentAdapter; onResume and onPause bracket the analytics page view.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MainDigitLotteryFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.DigitLotteryInfo;
import cn.pririrex.www.entities.MainFragmentBaseInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MainNumberLotteryFragment extends MainBaseFragment {
    private static final String TAG = "MainNumberLotteryFragment";

    public MainNumberLotteryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo mainFragmentBaseInfo) {
        // Receives the object that jsonToInfo produced; the cast fails with ClassCastException for
        // anything that is not a DigitLotteryInfo.
        return new MainDigitLotteryFragmentAdapter((DigitLotteryInfo) mainFragmentBaseInfo);
    }
    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER+"index/digit";
    }

    @Override
    public String getCacheKey() {
        // Key 4 is this tab's ViewPager position 3 plus one, which keeps its cache apart from the
        // other three tabs.
        return "main_tab_4_cache";
    }


    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        DigitLotteryInfo result = gson.fromJson(json, DigitLotteryInfo.class);
        return result;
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
}
