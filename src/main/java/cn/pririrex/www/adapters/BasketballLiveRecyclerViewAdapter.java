/*
 * Live basketball list adapter that registers a BasketballLiveBinder for MATCH_LIVE over
 * liveInfos. setInfo replaces the list and builds a new binder on it, so the binder works on the
 * current list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.BasketballLiveBinder;
import cn.pririrex.www.entities.BasketballLiveInfo;

import java.util.List;

public class BasketballLiveRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<BasketballLiveInfo> {
    public BasketballLiveRecyclerViewAdapter(List<BasketballLiveInfo> infos) {
        super(infos);
        putBinder(Type.MATCH_LIVE,new BasketballLiveBinder(this,liveInfos));
    }

    @Override
    public void setInfo(Object o) {
        // This is an unchecked cast, so the caller must pass a List of BasketballLiveInfo.
        liveInfos = (List<BasketballLiveInfo>) o;
        putBinder(Type.MATCH_LIVE,new BasketballLiveBinder(this,liveInfos));
    }
}
