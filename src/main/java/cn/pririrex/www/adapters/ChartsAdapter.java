/*
 * RecyclerView adapter for chart units. The constructor registers one binder for each requested
 * ChartType: a lottery binder, a sporttery binder that receives the week flag, or a no-data
 * binder. Each row then gets its binder from its unit's getInfoType.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.activities.ChartsBaseActivity;
import cn.pririrex.www.binder.ChartLotteryBinder;
import cn.pririrex.www.binder.ChartSportteryBinder;
import cn.pririrex.www.binder.NoDataBinder;
import cn.pririrex.www.entities.ChartsInfo;

import java.util.List;

public class ChartsAdapter extends RecyclerViewBaseAdapter {

    private List<ChartsInfo.ChartsUnit> mList;

    public ChartsAdapter(List<ChartsInfo.ChartsUnit> list, boolean isWeek, Enum... types) {

        mList = list;
        for (Enum type : types) {
            if (type==ChartsBaseActivity.ChartType.LOTTERY){
                putBinder(type,new ChartLotteryBinder(this,mList));
            }
            if (type==ChartsBaseActivity.ChartType.SPORTTERY){
                putBinder(type,new ChartSportteryBinder(this,mList,isWeek));
            }
            if (type==ChartsBaseActivity.ChartType.NODATA){
                putBinder(type,new NoDataBinder(this,4));
            }
        }
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        return mList.get(position).getInfoType();
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Maps a stored ordinal back to its constant through ChartType.values(). Ordinals must
        // therefore come from that same enum.
        return ChartsBaseActivity.ChartType.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return mList!=null?mList.size():0;
    }

    public void addItem(List<ChartsInfo.ChartsUnit> list){
        // Appends to the shared list that the binders were built on, then refreshes every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void noData(){
        // Registers the no-data binder so NODATA rows can be bound. It does not change the list or
        // notify the view.
        putBinder(ChartsBaseActivity.ChartType.NODATA,new NoDataBinder(this,4));
    }



}
