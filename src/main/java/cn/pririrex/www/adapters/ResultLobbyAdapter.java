/*
 * Drives a result lobby RecyclerView through RecyclerViewBaseAdapter, mapping each ResultInfo to
 * one of four binders that all share the same list. A row marked isFirst is a header. Otherwise,
 * category 1 selects the lottery binder, and any other category chooses between two sport binders
 * by game code.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ResultLobbyHeaderBinder;
import cn.pririrex.www.binder.ResultLobbyLotteryBinder;
import cn.pririrex.www.binder.ResultLobbySportLottery2Binder;
import cn.pririrex.www.binder.ResultLobbySportLotteryBinder;
import cn.pririrex.www.entities.ResultInfo;

import java.util.List;

public class ResultLobbyAdapter extends RecyclerViewBaseAdapter {
    private List<ResultInfo> mList;

    public ResultLobbyAdapter(List<ResultInfo> list) {
        super();
        mList = list;
        putBinder(Type.LOTTERY, new ResultLobbyLotteryBinder(this, mList));
        putBinder(Type.HEADER, new ResultLobbyHeaderBinder(this, mList));
        putBinder(Type.SPORT_LOTTERY, new ResultLobbySportLotteryBinder(this, mList));
        putBinder(Type.SPORT_LOTTERY2, new ResultLobbySportLottery2Binder(this, mList));
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // isFirst is tested before category, so a first row is always a header.
        if (mList.get(position).isFirst())
            return Type.HEADER;
        else {
            switch (mList.get(position).getCategory()) {
                case 1:
                    return Type.LOTTERY;
                default:
                    // Switching on a String requires getGame to be non-null, or it throws
                    // NullPointerException. Example: category 2 with game sfc gives
                    // SPORT_LOTTERY2, while any unlisted game gives SPORT_LOTTERY.
                    switch (mList.get(position).getGame()) {
                        case "sfc":
                        case "lcbqc":
                        case "scjqc":
                            return Type.SPORT_LOTTERY2;
                        default:
                            return Type.SPORT_LOTTERY;
                    }
            }
        }
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Turns an ordinal back into its constant, so the declaration order of Type fixes those
        // numbers.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }

    public enum Type {
        HEADER, LOTTERY, SPORT_LOTTERY, SPORT_LOTTERY2
    }
}
