package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

/**
 * Base of the multi-type lists: one DataBinder per enum key (putBinder), the view type of a row is
 * the ordinal of getEnumFromPosition. When isBinderSameDataSet is true every binder reads the one
 * list of the adapter, so a binder gets the adapter position and the row count is that of the
 * largest binder; otherwise each binder holds its own rows, the count is their sum and a binder
 * gets its own index among the rows of its key.
 */
public abstract class RecyclerViewBaseAdapter extends UltimateDifferentViewTypeAdapter {

    public abstract boolean isBinderSameDataSet();

    @Override
    public int getItemCount() {
        if (!isBinderSameDataSet()) {
            return super.getItemCount();
        }
        int count = 0;
        for (Object binder : getBinderMap().values()) {
            count = Math.max(count, ((DataBinder) binder).getItemCount());
        }
        return count;
    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        getDataBinder(holder.getItemViewType()).bindViewHolder(holder,
                isBinderSameDataSet() ? position : getBinderPosition(position));
    }

    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        // Rows are made by the binder of their view type (onCreateViewHolder(ViewGroup, int)).
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
