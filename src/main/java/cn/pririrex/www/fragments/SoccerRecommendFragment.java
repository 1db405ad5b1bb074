/*
 * Loads the soccer schedule for the day held in date from BET_ODDS_MAIN plus
 * "football/schedule/date/". The result is cached under "soccer_recommend" and shown with
 * SoccerRecommendRecyclerViewAdapter. jsonToInfo honours the filterList league filter and keeps
 * state 0 entries first, then -14 or -11 entries. Every parse posts a
 * SetViewPagerCurrentItemEvent: it carries 0 when rows remain and 1 when none do, so a pager
 * subscriber can pick the page to show.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerRecommendRecyclerViewAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SoccerRecommendFragment extends MatchRecommendFragment<SoccerRecommendInfo> {

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<SoccerRecommendInfo> soccerRecommendInfos) {
        // A null or empty list produces no adapter rather than an empty one.
        return soccerRecommendInfos == null || soccerRecommendInfos.isEmpty() ? null : new SoccerRecommendRecyclerViewAdapter(soccerRecommendInfos);
    }

    @Override
    public String generateFirstPageURL() {
        // date is appended verbatim as the last path segment, so each value of date fetches a
        // different day's schedule.
        return APIParams.BET_ODDS_MAIN + "football/schedule/date/" + date;
    }

    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        List<SoccerRecommendInfo> info = gson.fromJson(json, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        info = info == null ? new ArrayList<SoccerRecommendInfo>() : info;
        List<SoccerRecommendInfo> result = new ArrayList<>();
        List<SoccerRecommendInfo> resultEnd = new ArrayList<>();
        for (SoccerRecommendInfo soccerRecommendInfo : info) {
            // When filterList is set, an entry is kept only if filterList maps its league to true.
            if (filterList != null && !filterList.get(soccerRecommendInfo.getLeague())) {
                continue;
            }

            // State 0 goes to result and -14 or -11 goes to resultEnd, which is appended
            // afterwards. For example, [A(-11), B(0)] returns [B, A]. Other states are dropped.
            switch (soccerRecommendInfo.getMatchState()) {
                case 0:
                    result.add(soccerRecommendInfo);
                    break;
                case -14:
                case -11:
                    resultEnd.add(soccerRecommendInfo);
                    break;
            }
        }
        result.addAll(resultEnd);
        // An empty result returns null and asks for pager item 1, while any rows ask for item 0.
        if (result.size() <= 0) {
            result = null;
            EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(1));
        } else {
            EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(0));
        }
        return result;
    }

    @Override
    public String getCacheKey() {
        return "soccer_recommend";
    }
}
