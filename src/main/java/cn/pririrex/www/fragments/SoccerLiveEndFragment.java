/*
 * Shows a second subset of the soccer live feed. It reuses the parent's URL, adapter and cache
 * key, but keeps only entries with match states -13, -12, -10 or -1 and returns them in reverse
 * order. The first page loads as soon as the view is built. Later reloads go through the cached
 * first-page path, either from onRefresh or from an UpdateEndMatch event, which
 * SoccerLiveFragment.jsonToInfo posts.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.event.StartMatchLiveFilterActivity;
import cn.pririrex.www.event.UpdateEndMatch;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoccerLiveEndFragment extends SoccerLiveFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The first page is requested with a GET right after the parent builds the view, so the
        // list fills without any user action.
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
        return view;
    }

    @Override
    public List<SoccerLiveInfo> jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        List<SoccerLiveInfo> info = gson.fromJson(json, new TypeToken<List<SoccerLiveInfo>>() {
        }.getType());
        info = info == null ? new ArrayList<SoccerLiveInfo>() : info;
        List<SoccerLiveInfo> result = new ArrayList<>();
        for (SoccerLiveInfo soccerLiveInfo : info) {
            // When filterList is set, an entry is kept only if filterList maps its league to true.
            if (filterList != null && !filterList.get(soccerLiveInfo.getLeague())) {
                continue;
            }

            // Only these four state codes are kept, and every other code is dropped. No break is
            // needed because the add is the last statement.
            switch (soccerLiveInfo.getMatchState()) {
                case -13:
                case -12:
                case -10:
                case -1:
                    result.add(soccerLiveInfo);
            }
        }
        // An empty result becomes null, which generateAdapter maps to no adapter. Otherwise the
        // order is reversed, so input [A(-1), B(-10)] comes back as [B, A].
        if (result.size() <= 0) {
            result = null;
        } else {
            Collections.reverse(result);
        }
        return result;
    }

    /**
     * SoccerLiveFragment posts this each time its parse yields rows, so this list reloads
     * alongside it.
     */
    public void onEventMainThread(UpdateEndMatch updateEndMatch) {
        mLoadingManager.getFirstPageDataWithCache();
    }

    /**
     * Runs on the main thread when StartMatchLiveFilterActivity is posted, and opens the match
     * filter screen.
     */
    public void onEventMainThread(StartMatchLiveFilterActivity activity) {
        startMatchFilterActivity();
    }

    /**
     * Returns -1 instead of an interval; here refreshing comes from onRefresh and UpdateEndMatch.
     */
    @Override
    public int getRefreshTime() {
        return -1;
    }

    @Override
    public void onRefresh() {
        mLoadingManager.getFirstPageDataWithCache();
    }
}
