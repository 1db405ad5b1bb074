/*
 * Binds a lottery ranking row. The shared fields come from bindViews, then the two hit-rate labels
 * are set and setLotteryPercent fills in their figures. Tapping the row sends a logged-out user to
 * login. A logged-in user gets a web view of the ranked user's plans, opened at the "#digit"
 * anchor.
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
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class ChartLotteryBinder extends ChartBaseBinder {
    /**
     * Taken from an inflated row in newViewHolder, so a bind or click before any holder is created
     * would find it null; it is used to start activities.
     */
    private Context mContext;
    private List<ChartsInfo.ChartsUnit> mList;


    public ChartLotteryBinder(UltimateDifferentViewTypeAdapter mDataBindAdapter,List<ChartsInfo.ChartsUnit> list) {
        super(mDataBindAdapter);
        this.mList=list;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_chart_sport, parent, false);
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
                    // The URL is MY_PLANS, a slash, the uid, then a fixed query and the "#digit"
                    // anchor, e.g. uid 42 gives MY_PLANS + "/42?fr=android&in=userPlans#digit".
                    mContext.startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.MY_PLANS+"/"+unit.getUid()+"?fr=android&in=userPlans#digit"));
                }
            }
        });
        // The labels are set on each bind because the layout is shared with other ranking rows.
        aq.id(R.id.text1).text("荐号命中");
        aq.id(R.id.text3).text("杀号命中");
        CircleCommonMethod.setLotteryPercent(unit,aq);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty ranking.
        return mList==null?0:mList.size();
    }
}
