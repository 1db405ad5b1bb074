/*
 * Picks one of two binders for each row, and both binders read the same liveInfos list. Because
 * the data set is shared, each binder is given the adapter position of the row.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SoccerRecommendMatchBinder;
import cn.pririrex.www.binder.SoccerRecommendMatchPercentBinder;
import cn.pririrex.www.entities.SoccerRecommendInfo;

import java.util.List;

/**
 * Soccer recommendation list: a row with the percentage bar when the match has a recommendation
 * title and both shares, a plain row otherwise.
 */
public class SoccerRecommendRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<SoccerRecommendInfo> {
    public SoccerRecommendRecyclerViewAdapter(List<SoccerRecommendInfo> infos) {
        super(infos);
        setInfo(infos);
    }

    @Override
    public void setInfo(Object o) {
        liveInfos = (List<SoccerRecommendInfo>) o;
        // Both binders wrap the same liveInfos list, and getEnumFromPosition reads that list too.
        putBinder(Type.MATCH_RECOMMEND, new SoccerRecommendMatchBinder(this, liveInfos));
        putBinder(Type.MATCH_RECOMMEND_PERCENT, new SoccerRecommendMatchPercentBinder(this, liveInfos));
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        SoccerRecommendInfo info = liveInfos.get(position);
        // Example: a match with a title, home share 60 and guest share 40 gets the percent row; a
        // null title or a 0 on either side falls back to the plain row.
        if (info.getTitle() != null && info.getHomePercent() > 0 && info.getGuestPercent() > 0) {
            return Type.MATCH_RECOMMEND_PERCENT;
        }
        return Type.MATCH_RECOMMEND;
    }

    @Override
    public boolean isBinderSameDataSet() {
        // True makes each binder get the adapter position, which indexes liveInfos directly.
        return true;
    }
}
