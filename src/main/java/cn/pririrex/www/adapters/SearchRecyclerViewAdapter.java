/*
 * Lays out a search suggestion list as hot-keyword rows followed by history rows. Hot keywords are
 * grouped two per row, so the first mHot.size() / 2 positions are hot rows and each later position
 * shows one history keyword. getItemViewType, getItemCount and onBindViewHolder all use this same
 * split. Each view type has its own data-binding layout and holder class.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.vipc.R;
import com.app.vipc.databinding.LayoutSearchItemHistoryBinding;
import com.app.vipc.databinding.LayoutSearchItemHotBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Default hot keywords, used when the caller passes none.
     */
    private static final String[] HOT = new String[]{"双色球开奖", "王子扬", "大乐透", "彩票停售", "彩妹杀号", "走势图"};
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_HOT = 100;
    public static final int TYPE_HISTORY = 101;

    private List<String> mHot;
    private List<String> mHistory;

    public SearchRecyclerViewAdapter(List<String> hotKeywords, List<String> historyKeywords) {
        super();
        if (hotKeywords == null || hotKeywords.isEmpty()) {
            // Arrays.asList gives a fixed-size list backed by HOT, so the defaults cannot be added
            // to or removed from.
            mHot = Arrays.asList(HOT);
        } else {
            mHot = hotKeywords;
        }

        if (historyKeywords == null || historyKeywords.isEmpty()) {
            // A null or empty history becomes a new empty list, so getItemCount can call size.
            mHistory = new ArrayList<>();
        } else {
            mHistory = historyKeywords;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HOT:
                LayoutSearchItemHotBinding hotBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_search_item_hot, parent, false);
                holder = new SearchRecyclerViewAdapter.HotViewHolder(hotBinding);
                break;
            case TYPE_HISTORY:
                LayoutSearchItemHistoryBinding historyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_search_item_history, parent, false);
                holder = new SearchRecyclerViewAdapter.HistoryViewHolder(historyBinding);
                break;
            // getItemViewType returns only TYPE_HOT or TYPE_HISTORY, so this branch is not reached
            // from it.
            default:
                break;
        }
        return holder;
    }

    public void setHistory(List<String> new_history) {
        // Unlike the constructor, keeps the list exactly as given, with no fallback for null or
        // empty.
        mHistory = new_history;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each hot row shows two keywords
        List<String> successString = null;
        // Hot row n takes hot keywords [2n, 2n+2); history rows take none.
        if (position < mHot.size() / 2) {
            // Example: position 1 takes subList(2, 4), the third and fourth keywords.
            successString = mHot.subList(position * 2, position * 2 + 2);
        }

        if (holder instanceof HotViewHolder) {
            SearchRecyclerViewAdapter.HotViewHolder hotViewHolder = (SearchRecyclerViewAdapter.HotViewHolder) holder;
            hotViewHolder.getBinding().setText1(successString.get(0));
            hotViewHolder.getBinding().setText2(successString.get(1));
        }
        if (holder instanceof HistoryViewHolder) {
            SearchRecyclerViewAdapter.HistoryViewHolder historyViewHolder = (SearchRecyclerViewAdapter.HistoryViewHolder) holder;
            // History positions start after the hot rows. Example: six hot keywords make three hot
            // rows, so position 3 shows mHistory.get(0).
            historyViewHolder.getBinding().setText1(mHistory.get(position - mHot.size() / 2));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHot.size() / 2) {
            return TYPE_HOT;
        } else {
            return TYPE_HISTORY;
        }

    }

    @Override
    public int getItemCount() {
        // Integer division drops an unpaired last hot keyword: seven hot keywords still give three
        // hot rows.
        return mHot.size() / 2 + mHistory.size();
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        private LayoutSearchItemHotBinding binding;

        public HotViewHolder(LayoutSearchItemHotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSearchItemHotBinding getBinding() {
            return binding;
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private LayoutSearchItemHistoryBinding binding;

        public HistoryViewHolder(LayoutSearchItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSearchItemHistoryBinding getBinding() {
            return binding;
        }
    }
}
