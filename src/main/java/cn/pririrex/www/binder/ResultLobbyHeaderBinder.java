/*
 * Renders a section header row from the same ResultInfo list as its parent, using
 * item_lobby_result_header and showing only the item's game string in tvCategrory. bindViewHolder
 * does not call super, so the parent's issue text, balls and click-through are not applied. The
 * item count is the parent's, mData.size().
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class ResultLobbyHeaderBinder extends ResultLobbyLotteryBinder {

    public ResultLobbyHeaderBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<ResultInfo> resultInfos) {
        super(dataBindAdapter, resultInfos);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_result_header, parent, false);
        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        AQuery tvCategrory = aQuery.id(R.id.tvCategrory);
        // The header shows the raw game string from getGame, not the display name returned by
        // getRealName.
        tvCategrory.text(mData.get(position).getGame());
    }
}
