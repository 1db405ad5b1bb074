/*
 * Specialises the live-match list for soccer by registering a SoccerLiveBinder under MATCH_LIVE.
 * setInfo swaps the list and registers a new binder for that list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SoccerLiveBinder;
import cn.pririrex.www.entities.SoccerLiveInfo;

import java.util.List;

public class SoccerLiveRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<SoccerLiveInfo> {

    public SoccerLiveRecyclerViewAdapter(List<SoccerLiveInfo> infos) {
        super(infos);
        putBinder(Type.MATCH_LIVE, new SoccerLiveBinder(this, liveInfos));
    }

    @Override
    public void setInfo(Object o) {
        this.liveInfos = (List<SoccerLiveInfo>) o;
        putBinder(Type.MATCH_LIVE, new SoccerLiveBinder(this, liveInfos));
    }
}
