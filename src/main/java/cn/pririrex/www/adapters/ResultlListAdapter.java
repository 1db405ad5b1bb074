/*
 * Shows a result list in which every row uses a single binder, chosen once by category in the
 * constructor. Categories 1 to 4 each pick a specific binder, and any unknown value falls back to
 * the same binder as category 2. Category 5 marks an empty result: every position then maps to
 * NODATA, whose binder exists only after setDate has run.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.HighFrequencyLotteryBinder;
import cn.pririrex.www.binder.Kuai3Binder;
import cn.pririrex.www.binder.NoDataBinder;
import cn.pririrex.www.binder.ResultLobbyLotteryBinder;
import cn.pririrex.www.binder.ResultLobbySportLottery2Binder;
import cn.pririrex.www.entities.ResultInfo;

import java.util.List;

public class ResultlListAdapter extends RecyclerViewBaseAdapter {

    private List<ResultInfo> mList;
    private int mCategory;

    public ResultlListAdapter(List datas, int category) {
        super();
        mList = datas;
        mCategory = category;
        // Example: category 3 registers HighFrequencyLotteryBinder under DIGIT, and
        // getEnumFromPosition then returns DIGIT for every position.
        switch (category) {
            case 1:
                putBinder(Type.DIGIT, new ResultLobbyLotteryBinder(this, mList));
                break;
            case 2:
                putBinder(Type.DIGIT, new ResultLobbySportLottery2Binder(this, mList));
                break;
            case 3:
                putBinder(Type.DIGIT, new HighFrequencyLotteryBinder(this, mList));
                break;
            case 4:
                putBinder(Type.DIGIT, new Kuai3Binder(this, datas));
                break;
            case 5:
                // No data: the binder is added later by setDate
                break;
            default:
                putBinder(Type.DIGIT, new ResultLobbySportLottery2Binder(this, mList));
                break;
        }
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // The choice depends only on the category, never on the position.
        if (mCategory == 5) {
            return Type.NODATA;
        } else {
            return Type.DIGIT;
        }
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Ordinals map to Type in declaration order, with DIGIT first.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }

    public void addData(List<ResultInfo> data) {
        // Only asks for a full redraw; rows are read from the list given to the constructor.
        notifyDataSetChanged();
    }

    public void setDate(String mDate) {
        // Registers under NODATA a new NoDataBinder carrying the given date string, passing 5 as
        // it stands.
        NoDataBinder binder = new NoDataBinder(this, 5);
        binder.setDate(mDate);
        putBinder(Type.NODATA, binder);
    }

    public enum Type {
        DIGIT, NODATA
    }

    public ResultInfo getItem(int position) {
        return mList.get(position);
    }

}
