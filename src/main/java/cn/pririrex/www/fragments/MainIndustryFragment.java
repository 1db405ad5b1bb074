/*
 * Industry tab: requests v2/index/industry, parses it with Gson into MainIndustryInfo, caches it
 * under main_tab_2_cache and lists it through MainIndustryFragmentAdapter, with analytics page
 * timing on resume and pause.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MainIndustryFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.MainIndustryInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MainIndustryFragment extends MainBaseFragment {
    private static final String TAG = "MainIndustryFragment";

    public MainIndustryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(MainFragmentBaseInfo mainFragmentBaseInfo) {
        // The cast relies on jsonToInfo in this class, which yields only MainIndustryInfo; an info
        // of another type fails with ClassCastException.
        return new MainIndustryFragmentAdapter((MainIndustryInfo) mainFragmentBaseInfo);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER+"v2/index/industry";
    }

    @Override
    public String getCacheKey() {
        return "main_tab_2_cache";
    }



    @Override
    public MainFragmentBaseInfo jsonToInfo(String json, int requestType) {
        // A new Gson is made on each call. fromJson returns null for null or empty input and
        // throws JsonSyntaxException on malformed JSON.
        Gson gson = new Gson();
        MainIndustryInfo result = gson.fromJson(json,MainIndustryInfo.class);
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
