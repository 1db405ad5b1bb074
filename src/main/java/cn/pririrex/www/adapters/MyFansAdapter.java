/*
 * Fans list adapter: given a list and a type, it registers a FansItemBinder for FANS or a
 * NoDataBinder for NoData. It picks each row's kind from whether the list has entries, and addData
 * appends to the same list and refreshes.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.activities.BaseAttentionFansActivity;
import cn.pririrex.www.binder.FansItemBinder;
import cn.pririrex.www.binder.NoDataBinder;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;

import java.util.List;

public class MyFansAdapter extends RecyclerViewBaseAdapter {

    private List<MyAttentionOrFansInfo.AttentionOrFans> fData;


    public MyFansAdapter(List data,Enum type){
        fData = data;
        if(type == BaseAttentionFansActivity.FansOrAttentionType.FANS){
            putBinder(type,new FansItemBinder(this, fData));
        }
        if(type == BaseAttentionFansActivity.FansOrAttentionType.NoData){
            putBinder(type,new NoDataBinder(this, 2));
        }
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
       // A null or empty list gives NoData, for example at size 0; any entry makes every position
       // FANS.
       return fData == null ? BaseAttentionFansActivity.FansOrAttentionType.NoData : fData.size() == 0 ? BaseAttentionFansActivity.FansOrAttentionType.NoData : BaseAttentionFansActivity.FansOrAttentionType.FANS;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // View-type ints are FansOrAttentionType ordinals.
        return BaseAttentionFansActivity.FansOrAttentionType.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return fData.size();
    }

    public void addData(List<MyAttentionOrFansInfo.AttentionOrFans> list) {
        // fData is the list the FansItemBinder holds, so appended items reach it directly.
        this.fData.addAll(list);
        notifyDataSetChanged();
    }

}
