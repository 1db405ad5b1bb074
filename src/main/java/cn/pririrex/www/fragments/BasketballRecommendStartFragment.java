/*
 * Shows the recommend schedule's matches that are running or finished, inheriting its URL, adapter
 * and cache key. This parser replaces the parent's, so it posts no pager-page event. It drops
 * not-started states and reverses the kept list, and it opens the filter screen when asked.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.event.StartMatchLiveFilterActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketballRecommendStartFragment extends BasketballRecommendFragment {
    @Override
    public List<BasketballRecommendInfo> jsonToInfo(String json, int page) {
        Gson gson = new Gson();
        List<BasketballRecommendInfo> joz_jCGDinfos = null;
        joz_jCGDinfos = gson.fromJson(json, new
                TypeToken<List<BasketballRecommendInfo>>() {
                }.getType());
        if (joz_jCGDinfos == null) {
            joz_jCGDinfos = new ArrayList<>();
        }
        List<BasketballRecommendInfo> joz_jCGDinfosResults = new ArrayList<BasketballRecommendInfo>();
        List<BasketballRecommendInfo> recyclerList = new ArrayList<>();

        for (BasketballRecommendInfo j : joz_jCGDinfos) {
            // A non-null filterList must map every league present; false drops the match.
            if (filterList != null) {
                boolean iFilter = filterList.get(j.getLeague()).booleanValue();
                if (!iFilter) {
                    continue;
                }
            }
            // -5, -2 and 0 are dropped; -4 and -3 are appended after the others, so after the
            // reversal below they come first.
            switch (j.getMatchState()) {
                case -5:
                case -2:
                case 0:
                    break;
                case -1:
                case 4:
                case 3:
                case 2:
                case 1:
                case 50: {
                    joz_jCGDinfosResults.add(j);
                    break;
                }
                case -4:
                case -3:
                    recyclerList.add(j);
                    break;
                default:
                    joz_jCGDinfosResults.add(j);
                    break;
            }
        }
        joz_jCGDinfosResults.addAll(recyclerList);
        if (joz_jCGDinfosResults.size() <= 0) {
            joz_jCGDinfosResults = null;
        } else {
            // For example, [1, -3, 2] first becomes [1, 2, -3] and is then reversed to [-3, 2, 1].
            Collections.reverse(joz_jCGDinfosResults);
        }
        return joz_jCGDinfosResults;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartMatchLiveFilterActivity event) {
        // Shares the StartMatchLiveFilterActivity event with BasketballLiveEndFragment, so every
        // registered receiver opens the filter screen.
        startMatchFilterActivity();
    }
}
