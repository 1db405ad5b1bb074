/*
 * Shows a fixed header row at position 0 and one data-bound row per CircleRecommendFocusInfo after
 * it. getItemViewType marks position 0 as HEADER, and onCreateViewHolder inflates the header
 * layout for it and the attention-item binding for every other type. onBindViewHolder shifts the
 * position by one to index the list.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.fragments.CircleProRecommendRecyclerViewAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;

import java.util.List;

public class CircleRecommendFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so the owner's later changes show after it notifies the
     * adapter.
     */
    protected final List<CircleRecommendFocusInfo> mValues;
    /**
     * Distinct from 0, the value the base getItemViewType returns for every other row here.
     */
    public final static int HEADER = 10000;

    public CircleRecommendFocusAdapter(List<CircleRecommendFocusInfo> items) {
        mValues = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_focus_header, parent, false);
                // The header holder is never bound: onBindViewHolder only fills ViewHolder
                // instances.
                holder = new CircleProRecommendRecyclerViewAdapter.NewPlanHeaderVH(v);
                break;
            }
            default: {
                ItemRecommendAttentionBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recommend_attention, parent, false);
                holder = new ViewHolder(b);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int position) {
        if (h instanceof ViewHolder) {
            ViewHolder v = (ViewHolder) h;
            // Subtracting one skips the header: position 1 shows mValues[0], and the last
            // position, size, shows mValues[size - 1].
            v.getBinding().setInfo(mValues.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone.
        return mValues.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return HEADER;
        }
        // Every non-zero position gets the base value 0 and takes the default branch in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemRecommendAttentionBinding binding;

        public ViewHolder(ItemRecommendAttentionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemRecommendAttentionBinding getBinding() {
            return binding;
        }
    }
}
