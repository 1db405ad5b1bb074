/*
 * Turns the soccer live feed from BET_ODDS_MAIN plus "now/football/" into rows for
 * SoccerLiveRecyclerViewAdapter, cached under "soccer_live". jsonToInfo drops leagues rejected by
 * filterList and puts states 0 to 4 first, followed by -14 and -11. Whenever rows remain, it posts
 * UpdateEndMatch on EventBus so subscribers such as SoccerLiveEndFragment reload. Shortly after
 * each non-empty parse, it also stops the floating action view's animation from repeating.
 */
package cn.pririrex.www.fragments;

import android.view.animation.Animation;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerLiveRecyclerViewAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.event.UpdateEndMatch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分直播的比赛直播Fragment
 */
public class SoccerLiveFragment extends MatchLiveFragment<SoccerLiveInfo> {

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<SoccerLiveInfo> soccerLiveInfos) {
        // A null or empty list produces no adapter rather than an empty one.
        return soccerLiveInfos == null || soccerLiveInfos.isEmpty() ? null : new SoccerLiveRecyclerViewAdapter(soccerLiveInfos);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.BET_ODDS_MAIN + "now/football/";
    }

    @Override
    public List<SoccerLiveInfo> jsonToInfo(String json, int requestType) {
        Gson gson = new Gson();
        List<SoccerLiveInfo> info = gson.fromJson(json, new TypeToken<List<SoccerLiveInfo>>() {
        }.getType());
        // Gson returns null for empty input, and that case is treated as an empty list.
        info = info == null ? new ArrayList<SoccerLiveInfo>() : info;
        List<SoccerLiveInfo> result = new ArrayList<>();
        List<SoccerLiveInfo> resultEnd = new ArrayList<>();
        for (SoccerLiveInfo soccerLiveInfo : info) {
            if (filterList != null && !filterList.get(soccerLiveInfo.getLeague())) {
                continue;
            }

            // Two buckets keep the feed order within each group: states 0 to 4 go first and -14 or
            // -11 go after. For example, [A(-11), B(2), C(0)] becomes [B, C, A]. Any other state
            // is dropped.
            switch (soccerLiveInfo.getMatchState()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    result.add(soccerLiveInfo);
                    break;
                case -14:
                case -11:
                    resultEnd.add(soccerLiveInfo);
                    break;
            }
        }
        result.addAll(resultEnd);
        // No rows yields null and posts nothing. Otherwise subscribers are told to reload before
        // the list is returned.
        if (result.size() <= 0) {
            result = null;
        } else {
            EventBus.getDefault().post(new UpdateEndMatch());

            // After 600 ms, any animation on the floating action view has its repeat count set to
            // 0, so it stops after the current run. A null animation is left alone.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Animation animation = mRecyclerView.getCustomFloatingActionView().getAnimation();
                    if (animation != null) {
                        animation.setRepeatCount(0);
                    }
                }
            }, 600);

        }
        return result;
    }

    @Override
    public String getCacheKey() {
        return "soccer_live";
    }
}
