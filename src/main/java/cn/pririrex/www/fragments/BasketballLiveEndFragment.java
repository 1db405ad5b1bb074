/*
 * Lists finished basketball matches, reusing the live fragment's URL, adapter and cache key
 * "basketball_live" but parsing with its own rules. It keeps only states -1, -3 and -4, in reverse
 * order. It reloads when the live list posts UpdateEndMatch, on pull-to-refresh, and opens the
 * filter screen on request.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.event.StartMatchLiveFilterActivity;
import cn.pririrex.www.event.UpdateEndMatch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketballLiveEndFragment extends BasketBallLiveFragment {

    @Override
    public List<BasketballLiveInfo> jsonToInfo(String json, int page) {
        Gson gson = new Gson();
        List<BasketballLiveInfo> joz_jCGDinfos = null;
        joz_jCGDinfos = gson.fromJson(json, new
                TypeToken<List<BasketballLiveInfo>>() {
                }.getType());
        if (joz_jCGDinfos == null) {
            joz_jCGDinfos = new ArrayList<>();
        }
        List<BasketballLiveInfo> joz_jCGDinfosResults = new ArrayList<BasketballLiveInfo>();
        List<BasketballLiveInfo> data_jCGDinfos = null;
        data_jCGDinfos = joz_jCGDinfos;
        for (BasketballLiveInfo j : data_jCGDinfos) {
            // Uses the same league filter as the live list; a league missing from a non-null
            // filterList cannot be unboxed.
            if (filterList != null) {
                boolean iFilter = filterList.get(j.getLeague()).booleanValue();
                if (!iFilter) {
                    continue;
                }
            }
            // No default branch, so only these three states survive.
            switch (j.getMatchState()) {
                case -1:
                case -3:
                case -4:
                    joz_jCGDinfosResults.add(j);
                    break;
            }
        }
        if (joz_jCGDinfosResults.size() <= 0) {
            joz_jCGDinfosResults = null;
        } else {
            // Reversing puts the match received last first; for example, [a, b, c] becomes [c, b,
            // a].
            Collections.reverse(joz_jCGDinfosResults);
        }
        return joz_jCGDinfosResults;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateEndMatch updateEndMatch) {
        // Reloads through the first-page cache path each time the live list parses a non-empty
        // result.
        mLoadingManager.getFirstPageDataWithCache();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartMatchLiveFilterActivity event) {
        startMatchFilterActivity();
    }

    @Override
    public void onRefresh() {
        mLoadingManager.getFirstPageDataWithCache();
    }
}
