/*
 * Reuses the lottery result rows of its parent binder but makes them static: after the parent
 * binds, the row's click listener is removed and its background is forced to white.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.ResultInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class HighFrequencyLotteryBinder extends ResultLobbyLotteryBinder{


    public HighFrequencyLotteryBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<ResultInfo> resultInfos) {
        super(dataBindAdapter, resultInfos);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // The parent must bind first so that these two calls override whatever it set.
        super.bindViewHolder(holder,position);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setBackgroundResource(R.color.White);
    }
}
