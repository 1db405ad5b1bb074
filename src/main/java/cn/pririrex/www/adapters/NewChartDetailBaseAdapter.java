package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import java.util.List;

/**
 * Base of the ranking lists: holds the ranked users, the chart type (0 sport, 1 digit) and the
 * next page to load. Subclasses create and bind the rows.
 */
public abstract class NewChartDetailBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<CircleNewChartBaseInfo.ListEntity> data;
    private int type;
    /** Page 1 comes with the adapter; setNextPage moves on once a response reports more. */
    private int currentPage = 1;

    public NewChartDetailBaseAdapter(List<CircleNewChartBaseInfo.ListEntity> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are bound by the subclasses.
    }

    public void addData(List<CircleNewChartBaseInfo.ListEntity> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setNextPage() {
        currentPage++;
    }

    public void setType(int type) {
        this.type = type;
    }
}
