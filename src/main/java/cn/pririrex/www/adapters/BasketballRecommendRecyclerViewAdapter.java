/*
 * Adapter for basketball recommendation rows with two binders built on the same liveInfos list: a
 * plain match row and a row with percentages. getEnumFromPosition chooses the row kind for each
 * item. setInfo replaces the list and rebuilds both binders on the new one.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.BasketballRecommendMatchBinder;
import cn.pririrex.www.binder.BasketballRecommendMatchPercentBinder;
import cn.pririrex.www.entities.BasketballRecommendInfo;

import java.util.List;

public class BasketballRecommendRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<BasketballRecommendInfo> {
    public BasketballRecommendRecyclerViewAdapter(List<BasketballRecommendInfo> infos) {
        super(infos);
        putBinder(Type.MATCH_RECOMMEND,new BasketballRecommendMatchBinder(this,liveInfos));
        putBinder(Type.MATCH_RECOMMEND_PERCENT,new BasketballRecommendMatchPercentBinder(this,liveInfos));
    }

    @Override
    public void setInfo(Object o) {
        // This is an unchecked cast; the object must be a List of BasketballRecommendInfo.
        liveInfos = (List<BasketballRecommendInfo>)o;
        putBinder(Type.MATCH_RECOMMEND,new BasketballRecommendMatchBinder(this,liveInfos));
        putBinder(Type.MATCH_RECOMMEND_PERCENT,new BasketballRecommendMatchPercentBinder(this,liveInfos));
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // The percent row is used only when the item has a title and both percents are above zero.
        // For example, home 60 with guest 0 falls back to MATCH_RECOMMEND.
        BasketballRecommendInfo basketballRecommendInfo = liveInfos.get(position);
        if(basketballRecommendInfo.getTitle() != null &&
                basketballRecommendInfo.getGuestPercent() > 0 &&
                basketballRecommendInfo.getHomePercent() > 0){
            return Type.MATCH_RECOMMEND_PERCENT;
        }else {
            return Type.MATCH_RECOMMEND;
        }
    }

    @Override
    public boolean isBinderSameDataSet() {
        // Both binders are built on the same liveInfos list, so every position indexes one shared
        // data set.
        return true;
    }
}
