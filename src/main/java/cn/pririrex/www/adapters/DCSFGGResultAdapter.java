/*
 * Shows results as a header row at position 0 followed by result rows; each kind of row is drawn
 * by its own binder, and both binders read the same list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.DCSFGGHeaderDataBinder;
import cn.pririrex.www.binder.DCSFGGResultDataBinder;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import java.util.List;

public class DCSFGGResultAdapter extends RecyclerViewBaseAdapter{
    public enum Type {HEADER, DCSFGG}

    private List<AthleticLotteryInfo> mList;
    public DCSFGGResultAdapter(List<AthleticLotteryInfo> list){
        mList=list;
        putBinder(Type.HEADER, new DCSFGGHeaderDataBinder(this, mList));
        putBinder(Type.DCSFGG, new DCSFGGResultDataBinder(this, mList));
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        switch (position) {
            case 0:
               return Type.HEADER;
            default:
                return Type.DCSFGG;
        }
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Turns a view-type ordinal back into its Type, so it accepts only 0 (HEADER) or 1
        // (DCSFGG).
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }
}
