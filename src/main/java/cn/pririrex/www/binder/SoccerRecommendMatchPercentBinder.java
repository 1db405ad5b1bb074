/*
 * Extends the soccer recommendation row with the percent bar and single tag: the parent binding
 * runs first, then castInfo draws on the same item view through a fresh AQuery.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.SoccerRecommendInfo;

import com.androidquery.AQuery;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerRecommendMatchPercentBinder extends SoccerRecommendMatchBinder{
    public SoccerRecommendMatchPercentBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<SoccerRecommendInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        castInfo(new AQuery(holder.itemView), position);
    }
}
