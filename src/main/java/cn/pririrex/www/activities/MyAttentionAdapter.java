package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.binder.AttentionItemBinder;
import cn.pririrex.www.binder.NoDataBinder;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;

import java.util.List;

/**
 * An adapter to convert a list data to a recyclerView item;
 * null or empty data is shown as a no data item.
 */
public class MyAttentionAdapter extends RecyclerViewBaseAdapter
{
    private List<MyAttentionOrFansInfo.AttentionOrFans> aData;

    /**
     * When the data set is null,attention/fans list of this user is empty.
     * @param adata data set of this MyAttentionAdapter
     * @param type passed on to the item binder.
     * @param en an enum to indicate which kind of view should be inflated.
     */
    public MyAttentionAdapter(List adata, int type, Enum en)
    {
        aData = adata;
        // Only the binder for the given kind is registered. It must match what getEnumFromPosition
        // returns for this data.
        if (en == BaseAttentionFansActivity.FansOrAttentionType.ATTENTION)
        {
            putBinder(en, new AttentionItemBinder(this, type, aData));
        }
        if (en == BaseAttentionFansActivity.FansOrAttentionType.NoData)
        {
            putBinder(en, new NoDataBinder(this, 1));
        }
    }


    @Override
    public boolean isBinderSameDataSet()
    {
        return false;
    }

    @Override
    public Enum getEnumFromPosition(int pos)
    {
        // Null or empty data gives NoData for every position. Otherwise every position is
        // ATTENTION.
        return aData == null
                ? BaseAttentionFansActivity.FansOrAttentionType.NoData
                : (aData.size() == 0
                ? BaseAttentionFansActivity.FansOrAttentionType.NoData
                : BaseAttentionFansActivity.FansOrAttentionType.ATTENTION);
    }

    @Override
    public Enum getEnumFromOrdinal(int pos)
    {
        // pos is read back through FansOrAttentionType.values(), so it must be a valid ordinal.
        return BaseAttentionFansActivity.FansOrAttentionType.values()[pos];
    }

    @Override
    public int getAdapterItemCount()
    {
        return  aData.size();
    }

    /**
     * Append the data to adapter data set.
     * @param List1 the new data to append
     */
    public void addData(List<MyAttentionOrFansInfo.AttentionOrFans> List1)
    {
        // This appends to the list given to the constructor, which AttentionItemBinder also holds,
        // then redraws every item. That list must be non-null and modifiable.
        aData.addAll(List1);
        this.notifyDataSetChanged();
    }
}
