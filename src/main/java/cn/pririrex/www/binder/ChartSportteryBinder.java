/*
 * Binds a sports ranking row. It works like the lottery row: shared fields come from bindViews,
 * and a tap sends the user to login or to the user's plans page, here with no anchor. The week
 * flag given at construction picks the first label. The three figures are computed here from the
 * unit's counts and rates.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class ChartSportteryBinder extends ChartBaseBinder {
    private Context mContext;
    private List<ChartsInfo.ChartsUnit> mList;
    /**
     * Changes only the first label; the second and third labels are the same either way.
     */
    private boolean isWeek;

    public ChartSportteryBinder(UltimateDifferentViewTypeAdapter mDataBindAdapter, List<ChartsInfo.ChartsUnit> list, boolean isWeek) {
        super(mDataBindAdapter);
        this.mList = list;
        this.isWeek = isWeek;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewstub_chart_sport_all, parent, false);
        mContext = v.getContext();
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aq = new AQuery(holder.itemView);
        final ChartsInfo.ChartsUnit unit = mList.get(position);
        bindViews(aq, unit, position, mContext, holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StateManager.getDefaultInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.MY_PLANS + "/" + unit.getUid() + "?fr=android&in=userPlans"));
                }
            }
        });

        if (isWeek) {
            aq.id(R.id.text1).text("本周胜率");
            aq.id(R.id.text2).text("总盈利率");
            aq.id(R.id.text3).text("单场次胜率");
        } else {

            aq.id(R.id.text1).text("累计胜率");
            aq.id(R.id.text2).text("总盈利率");
            aq.id(R.id.text3).text("单场次胜率");
        }
        // The profit rate fraction is scaled to a percent, e.g. 0.1234 becomes 12.34, then "12.3"
        // after formatting; it fills winsText2, labelled as the total profit rate.
        double weekly_winner_rate = unit.getProfitRate() * 100;
        // The issue rate is scaled the same way and fills winsText3, labelled as the single-match
        // win rate.
        double winner_rate = unit.getIssueRate() * 100;
        // String.format with no locale uses the device default, so the decimal separator follows
        // the device settings.
        String weekly = String.format("%.1f", weekly_winner_rate);
        String all = String.format("%.1f", winner_rate);

        // Shows the total, then "中", then the bonus, e.g. total 10 and bonus 6 give "10中6".
        aq.id(R.id.winsText1).text(unit.getTotal() + "中" + unit.getBonus());
        aq.id(R.id.winsText2).text(weekly + "%");
        aq.id(R.id.winsText3).text(all + "%");
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty ranking.
        return mList == null ? 0 : mList.size();
    }
}
