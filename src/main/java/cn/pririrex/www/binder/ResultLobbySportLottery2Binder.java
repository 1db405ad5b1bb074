/*
 * Shows football pool results such as sfc, lcbqc and scjqc in item_reslut_lobby_sporttery2_result.
 * It reuses the parent's mData and constructor but replaces the row binding. Each row shows the
 * issue and draw time, and the match outcomes go into an SFCResultView. Tapping a row opens
 * ResultDetailActivity with category 2 plus the game, name and issue.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class ResultLobbySportLottery2Binder extends ResultLobbyLotteryBinder {

    public ResultLobbySportLottery2Binder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<ResultInfo> resultInfos) {
        super(dataBindAdapter, resultInfos);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reslut_lobby_sporttery2_result, parent, false);
        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {

        final AQuery aQuery = new AQuery(holder.itemView);

        aQuery.id(R.id.tvIssue).text("第" + mData.get(position).getIssue() + aQuery.getContext().getString(R.string.cycle));
        // The view is fetched before the switch below and is filled only for the three pool games.
        SFCResultView sfcResultView = (SFCResultView) aQuery.id(R.id.sfcView).getView();

        aQuery.id(R.id.tvCycle).text("开奖时间:" + mData.get(position).getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", mData.get(position).getGame());
                bundle.putString("real_name", mData.get(position).getRealName());
                // Category 2 marks a sports lottery, in contrast to the 1 that toResultList sends.
                bundle.putInt("categrory", 2);
                bundle.putString("issue", mData.get(position).getIssue());
                aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });

        // A switch on a null game string throws NullPointerException. For games other than the
        // three listed, the SFCResultView is not touched. The first row is flagged as the current
        // issue, as in the parent.
        switch (mData.get(position).getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                sfcResultView.setNumbers(mData.get(position).getNumbers(), position == 0 ? true : false);
                break;
            default:
                break;
        }

    }
}
