/*
 * Binds issue header rows for a result list: each entry of the supplied AthleticLotteryInfo list
 * becomes one header that reads "第" + date + "期". The item count is the list size, so headers map
 * one-to-one onto list entries by position. The list is kept by reference and read again on every
 * bind.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 开奖期号抬头
 */
public class DCSFGGHeaderDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Held by reference, so each bind shows the list's contents at that moment.
     */
    private List<AthleticLotteryInfo> mData;

    public DCSFGGHeaderDataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<AthleticLotteryInfo> data) {
        super(dataBindAdapter);
        mData = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result_header, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // A new AQuery per bind keeps the tvIssue lookup inside this row.
        AQuery aQuery = new AQuery(holder.itemView);
        AthleticLotteryInfo info = mData.get(position);
        ((AQuery) aQuery.id(R.id.tvIssue)).text("第" + info.getDate() + "期");


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
