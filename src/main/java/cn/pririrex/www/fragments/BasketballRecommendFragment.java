/*
 * Lists scheduled basketball matches for the inherited date, supplying the adapter, the date-based
 * URL, the parser and the cache key "basketball_recommend" to MatchRecommendFragment. The parser
 * keeps state 0 and then states -5 and -2, and drops everything else. It then posts which pager
 * page to show: page 0 when matches remain and page 1 when none do.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BasketballRecommendRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasketballRecommendFragment extends MatchRecommendFragment<BasketballRecommendInfo> {
    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<BasketballRecommendInfo> list) {
        return list != null && !list.isEmpty() ? new BasketballRecommendRecyclerViewAdapter(list) : null;
    }

    @Override
    public String generateFirstPageURL() {
        // date comes from MatchRecommendFragment and forms the last path segment.
        return APIParams.BET_ODDS_MAIN + "basketball/schedule/date/" + date;
    }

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
        List<BasketballRecommendInfo> data_jCGDinfos = null;
        data_jCGDinfos = joz_jCGDinfos;
        List<BasketballRecommendInfo> recyclerList = new ArrayList<>();

        for (BasketballRecommendInfo j : data_jCGDinfos) {
            if (filterList != null) {
                boolean iFilter = filterList.get(j.getLeague()).booleanValue();
                if (!iFilter) {
                    continue;
                }
            }
            // No default branch: only 0, -5 and -2 are kept, with -5 and -2 after every 0. For
            // example, [-2, 0, 1] gives [0, -2].
            switch (j.getMatchState()) {
                case -5:
                case -2:
                    recyclerList.add(j);
                    break;
                case 0: {
                    joz_jCGDinfosResults.add(j);
                    break;
                }
            }
        }
        joz_jCGDinfosResults.addAll(recyclerList);
        if (joz_jCGDinfosResults.size() <= 0) {
            // An empty list moves the pager to page 1 and returns null; otherwise the pager moves
            // to page 0.
            EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(1));
            joz_jCGDinfosResults = null;
        } else {
            EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(0));
        }
        return joz_jCGDinfosResults;
    }

    @Override
    public String getCacheKey() {
        return "basketball_recommend";
    }
}
