package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.FocusFansInfo;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * Base of the fans and follow lists: one row per user, inflated from the data-binding layout
 * getResId() names; a tap on a row opens that user's sheet. Only rows are counted, never the
 * load-more footer, as subclasses bind every position from mData.
 */
public abstract class CircleFansFocusBaseAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> {

    protected List<FocusFansInfo.UserInfo> mData;

    public CircleFansFocusBaseAdapter(List<FocusFansInfo.UserInfo> data) {
        mData = data;
    }

    public abstract int getResId();

    public FocusFansInfo.UserInfo getLastItem() {
        return mData.get(mData.size() - 1);
    }

    public void addItems(List<FocusFansInfo.UserInfo> items) {
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FansFocusViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FocusFansInfo.UserInfo info = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), CircleOtherSheetActivity.class)
                        .putExtra("uid", info.getUid()).putExtra("nickName", info.getNickname()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Only footer and header rows are made from a view, and every row here is of type 0.
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class FansFocusViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public FansFocusViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
