/*
 * Lists basketball matches that are live or upcoming, feeding MatchLiveFragment with its adapter,
 * URL, parser, cache key and 10-second refresh. jsonToInfo filters by league, keeps the relevant
 * states in a set order and, when anything remains, posts UpdateEndMatch so the finished-match
 * list reloads as well.
 */
package cn.pririrex.www.fragments;

import android.view.animation.Animation;

import cn.pririrex.www.adapters.BasketballLiveRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.event.UpdateEndMatch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasketBallLiveFragment extends MatchLiveFragment<BasketballLiveInfo> {
    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<BasketballLiveInfo> list) {
        // Returns null for an empty list, so no adapter is built.
        return list != null && !list.isEmpty() ? new BasketballLiveRecyclerViewAdapter(list) : null;
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.BET_ODDS_MAIN + "now/basketball/";
    }

    @Override
    public List<BasketballLiveInfo> jsonToInfo(String json, int page) {
        Gson gson = new Gson();
        List<BasketballLiveInfo> joz_jCGDinfos = null;
        joz_jCGDinfos = gson.fromJson(json, new
                TypeToken<List<BasketballLiveInfo>>() {
                }.getType());
        // Gson returns null for empty input; an empty list keeps the loop safe.
        if (joz_jCGDinfos == null) {
            joz_jCGDinfos = new ArrayList<>();
        }
        List<BasketballLiveInfo> joz_jCGDinfosResults = new ArrayList<BasketballLiveInfo>();
        List<BasketballLiveInfo> recyclerList = new ArrayList<>();

        for (BasketballLiveInfo j : joz_jCGDinfos) {
            // When filterList is set, each match's league needs an entry in it; a false value
            // drops the match.
            if (filterList != null) {
                boolean iFilter = filterList.get(j.getLeague()).booleanValue();
                if (!iFilter) {
                    continue;
                }
            }
            // States -5 and -2 are held back and appended at the end, -4, -3 and -1 are dropped,
            // and all other states stay in received order. For example, states [-2, 1, -1, 0] give
            // [1, 0, -2].
            switch (j.getMatchState()) {
                case -5:
                case -2:
                    recyclerList.add(j);
                    break;
                case -4:
                case -3:
                case -1:
                    break;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 50: {
                    joz_jCGDinfosResults.add(j);
                    break;
                }
                default:
                    joz_jCGDinfosResults.add(j);
                    break;
            }
        }
        joz_jCGDinfosResults.addAll(recyclerList);
        if (joz_jCGDinfosResults.size() <= 0) {
            // An empty result is returned as null rather than as an empty list.
            joz_jCGDinfosResults = null;
        } else {
            // BasketballLiveEndFragment reloads its list when this event arrives.
            EventBus.getDefault().post(new UpdateEndMatch());
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = mRecyclerView.getCustomFloatingActionView().getAnimation();
                    if (animation != null) {
                        // Runs 600 ms later and sets the floating view's animation repeat count to
                        // 0, so it stops after the current cycle.
                        animation.setRepeatCount(0);
                    }
                }
            }, 600);
        }
        return joz_jCGDinfosResults;
    }

    @Override
    public String getCacheKey() {
        return "basketball_live";
    }

    @Override
    public int getRefreshTime() {
        return 10 * 1000;
    }
}
