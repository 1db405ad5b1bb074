/*
 * Binds numbered-lottery draw results into item_lobby_numbers_result rows. Each row shows the
 * issue, the draw time, the drawn numbers in a RedBallView and an optional lucky ball. Only fc3d
 * rows also show trial numbers. Tapping a row calls toResultList, which opens ResultDetailActivity
 * for that game and issue. The header and sports binders extend this class to reuse mData,
 * getItemCount and the constructor while supplying their own layouts and binding.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public class ResultLobbyLotteryBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Shared with the subclasses. getItemCount does not check it for null, so a null list throws
     * when the count is read.
     */
    protected List<ResultInfo> mData;

    public ResultLobbyLotteryBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<ResultInfo> resultInfos) {
        super(dataBindAdapter);
        mData = resultInfos;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_numbers_result, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aQuery = new AQuery(holder.itemView);

        // The issue is wrapped as "第" + issue + the cycle string resource.
        aQuery.id(R.id.tvIssue).text("第" + mData.get(position).getIssue() + aQuery.getContext().getString(R.string.cycle));
        LuckyBallView luckyBallView = (LuckyBallView) aQuery.id(R.id.lbLuckBall).getView();
        // Only the first row counts as the current issue. The flag goes to both ball views.
        boolean isCurrentIssues = position == 0;
        // The lucky ball is hidden when the item has none, so a recycled row does not keep an
        // earlier item's ball.
        if (mData.get(position).getLuckyBlue() != null) {
            luckyBallView.setVisibility(View.VISIBLE);
            luckyBallView.setNumber(mData.get(position).getLuckyBlue(), isCurrentIssues);
        } else {
            luckyBallView.setVisibility(View.GONE);
        }

        if ("fc3d".equals(mData.get(position).getGame())) {
            try {
                String sjh = "";
                // Joins the trial numbers with a leading space each, so {"1","2","3"} becomes " 1
                // 2 3". A null array throws in the for-each and is caught. The visibility and text
                // call is then skipped, but the hint below is still shown.
                for (String tem : mData.get(position).getSjh()) {
                    sjh += " " + tem;
                }
                aQuery.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + sjh);
            } catch (Exception e) {
                //没有试机号
                Log.e("ResultLobbyLottery", "ResultLobbyLotteryBinder 福彩3d 试机号数据异常");
            }

            // Missing trial numbers show the hint. INVISIBLE keeps the hint's space in the layout.
            if (mData.get(position).getSjh() == null || mData.get(position).getSjh().length == 0) {
                aQuery.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                aQuery.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            // For games other than fc3d, the hint's visibility is not changed here.
            aQuery.id(R.id.sjh).visibility(View.GONE);
        }
        aQuery.id(R.id.tvCycle).text("开奖时间:" + mData.get(position).getTime());
        RedBallView rvRedBall = (RedBallView) aQuery.id(R.id.rvRedballView).getView();
        rvRedBall.setNumberArray(mData.get(position).getNumbers(), mData.get(position).getGame(), isCurrentIssues);

        // The listener captures the bound position and reads mData when it fires, so it uses
        // whatever the list holds at that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toResultList(position, aQuery);
            }
        });
    }

    /**
     * Category 1 marks a numbered lottery. Sports rows send 2 with the same key.
     */
    protected void toResultList(int position, AQuery aQuery) {
        Bundle bundle = new Bundle();
        bundle.putString("game", mData.get(position).getGame());
        bundle.putString("real_name", mData.get(position).getRealName());
        bundle.putInt("categrory", 1);
        bundle.putString("issue", mData.get(position).getIssue());
        Intent intent = new Intent(aQuery.getContext(), ResultDetailActivity.class).putExtras(bundle);
        aQuery.getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
