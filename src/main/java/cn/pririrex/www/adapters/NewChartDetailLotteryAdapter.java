/*
 * Ranked list adapter for lottery chart entries. Each row inflates item_new_chart_digit through
 * data binding and is filled from one entry of the base class's data list. The top three positions
 * get a medal image and later ones a numeric rank. The holder keeps the generated binding, so
 * binds need no view lookups.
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
import com.app.vipc.databinding.ItemNewChartDigitBinding;

import java.util.List;

public class NewChartDetailLotteryAdapter extends NewChartDetailBaseAdapter {

    /**
     * Taken from the parent at view creation, so onBindViewHolder relies on onCreateViewHolder
     * having run first.
     */
    private Context mContext;
    public NewChartDetailLotteryAdapter(List<CircleNewChartBaseInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemNewChartDigitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_chart_digit, parent, false);

        ViewHolder vh = new ViewHolder(binding.getRoot(), binding);
        mContext = parent.getContext();

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        ViewHolder vh = (ViewHolder) holder;
        ItemNewChartDigitBinding binding = vh.getBinding();

        CircleNewChartBaseInfo.ListEntity item = data.get(position);
        binding.setInfo(item);

        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if(item.isHasNew()){
            binding.newPlan.setVisibility(View.VISIBLE);
        }else {
            binding.newPlan.setVisibility(View.GONE);
        }

        // Applies the info binding now rather than on the next frame, so the row's content is set
        // before it is drawn.
        binding.executePendingBindings();

        // Rank follows position: 0 is gold, 1 silver, 2 bronze; position 5 shows "6" with no
        // image.
        switch (position){
            case 0:
                binding.setRankImage(mContext.getResources().getDrawable(R.drawable.gold));
                // Empty text, so only the medal shows.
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
                // position+1 is added first and then joined with "", so position 3 becomes "4".
                binding.setRank(position+1 +"");
                // Clears any medal left on a recycled holder.
                binding.setRankImage(null);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private ItemNewChartDigitBinding binding;

        public ViewHolder(View itemView, ItemNewChartDigitBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemNewChartDigitBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemNewChartDigitBinding binding) {
            this.binding = binding;
        }
    }
}
