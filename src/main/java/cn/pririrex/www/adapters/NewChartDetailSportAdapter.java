/*
 * Ranked list adapter for sport chart entries. Each row inflates item_new_chart_sport via data
 * binding and is populated from one entry of the inherited data list. Positions 0 to 2 show gold,
 * silver and bronze images, and later rows show their 1-based rank as text. The holder keeps the
 * generated binding for reuse across binds.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemNewChartSportBinding;

import java.util.List;

public class NewChartDetailSportAdapter extends NewChartDetailBaseAdapter {

    /**
     * Captured in onCreateViewHolder, so binding depends on at least one view having been created
     * first.
     */
    private Context mContext;

    public NewChartDetailSportAdapter(List<CircleNewChartBaseInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed only for layout params; attachToRoot false leaves attaching to
        // RecyclerView.
        ItemNewChartSportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_chart_sport, parent, false);

        ViewHolder vh = new ViewHolder(binding.getRoot(), binding);
        mContext = parent.getContext();

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        ViewHolder vh = (ViewHolder) holder;
        ItemNewChartSportBinding binding = vh.getBinding();

        CircleNewChartBaseInfo.ListEntity item = data.get(position);
        binding.setInfo(item);

        // The new-plan marker is set in both branches because recycled holders keep earlier
        // visibility.
        if(item.isHasNew()){
            binding.newPlan.setVisibility(View.VISIBLE);
        }else {
            binding.newPlan.setVisibility(View.GONE);
        }
        // Forces the info binding through at once instead of waiting for the next frame.
        binding.executePendingBindings();

        // Example: position 1 gets the silver image, position 7 gets the text "8".
        switch (position){
            case 0:
                binding.setRankImage(mContext.getResources().getDrawable(R.drawable.gold));
                // The rank text is blanked so the medal stands alone.
                binding.setRank("");
                break;
            case 1:
                binding.setRankImage(mContext.getResources().getDrawable(R.drawable.silver));
                binding.setRank("");
                break;
            case 2:
                binding.setRankImage(mContext.getResources().getDrawable(R.drawable.bronze));
                binding.setRank("");
                break;
            default:
                // Integer addition happens before string concatenation, so position 9 yields "10".
                binding.setRank(position+1 +"");
                // Removes a medal that a reused holder may still show.
                binding.setRankImage(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder{
        private ItemNewChartSportBinding binding;
        public ItemNewChartSportBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemNewChartSportBinding binding) {
            this.binding = binding;
        }

        public ViewHolder(View itemView, ItemNewChartSportBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }



}
