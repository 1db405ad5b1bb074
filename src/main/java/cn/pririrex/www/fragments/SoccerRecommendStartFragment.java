/*
 * Reuses the schedule URL, adapter and cache key of SoccerRecommendFragment but selects a
 * different set of match states. States 1 to 4 and -1 come first, then -13, -12 and -10, and the
 * combined list is reversed. It also opens the match filter screen when
 * StartMatchLiveFilterActivity is posted.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.event.StartMatchLiveFilterActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoccerRecommendStartFragment extends SoccerRecommendFragment {
    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        List<SoccerRecommendInfo> info = gson.fromJson(json, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        info = info == null ? new ArrayList<SoccerRecommendInfo>() : info;
        List<SoccerRecommendInfo> resultStart = new ArrayList<>();
        List<SoccerRecommendInfo> resultEnd = new ArrayList<>();
        for (SoccerRecommendInfo soccerRecommendInfo : info) {
            // When filterList is set, an entry is kept only if filterList maps its league to true.
            if (filterList != null && !filterList.get(soccerRecommendInfo.getLeague())) {
                continue;
            }

            // Grouping and then reversing puts the second group first, each group in reverse feed
            // order. For example, [A(1), B(-10), C(-1), D(-12)] gives [A, C] and [B, D], which
            // combine to [A, C, B, D] and are returned as [D, B, C, A].
            switch (soccerRecommendInfo.getMatchState()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case -1:
                    resultStart.add(soccerRecommendInfo);
                    break;
                case -13:
                case -12:
                case -10:
                    resultEnd.add(soccerRecommendInfo);
                    break;
            }
        }
        resultStart.addAll(resultEnd);
        // No rows returns null, which generateAdapter maps to no adapter. Unlike the parent's
        // jsonToInfo, this override posts no SetViewPagerCurrentItemEvent.
        if (resultStart.size() <= 0) {
            resultStart = null;
        } else {
            Collections.reverse(resultStart);
        }
        return resultStart;
    }

    /**
     * Runs on the main thread when StartMatchLiveFilterActivity is posted, and opens the filter
     * screen.
     */
    public void onEventMainThread(StartMatchLiveFilterActivity activity) {
        startMatchFilterActivity();
    }
}
