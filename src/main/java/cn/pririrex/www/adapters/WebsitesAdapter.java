/*
 * Binds NavigationInfo items to data-bound rows, using the websites layout when the type is 1 and
 * the games layout for any other type. Each row gets a click listener that opens
 * DetailMainActivity for that row's item. A recycled row reuses the binding already attached to
 * its view, so a row is inflated only when none is passed in.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.ItemWebsitesBinding;

import java.util.List;

/**
 * Navigation list rows: games for type 0, websites (with their position, which styles the first
 * rows) for type 1.
 */
public class WebsitesAdapter extends BaseAdapter {
    /**
     * Type 1 selects the websites layout and any other value the games layout; the same value is
     * sent as page_index when a row is tapped.
     */
    private int mType;
    private List<NavigationInfo> mList;

    public WebsitesAdapter(int type, List<NavigationInfo> list) {
        mType = type;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        LayoutInflater inflater = LayoutInflater.from(vg.getContext());
        if (mType == 1) {
            // DataBindingUtil.getBinding returns the binding already tied to the recycled view, so
            // that view must have come from the layout this adapter inflates for mType.
            ItemWebsitesBinding binding = v == null ? ItemWebsitesBinding.inflate(inflater, vg, false) : DataBindingUtil.<ItemWebsitesBinding>getBinding(v);
            binding.setData(mList.get(i));
            binding.setPosition(i);
            // Applies the new data and position now rather than on the next frame, so a reused row
            // is measured with its current item's values.
            binding.executePendingBindings();
            return opensDetail(binding.getRoot(), i);
        }
        ItemGamesBinding binding = v == null ? ItemGamesBinding.inflate(inflater, vg, false) : DataBindingUtil.<ItemGamesBinding>getBinding(v);
        binding.setData(mList.get(i));
        binding.executePendingBindings();
        return opensDetail(binding.getRoot(), i);
    }

    /** A row opens its game's or website's detail page, with the extras VIPCUrlDecoder's "game" and "site" links give. */
    private View opensDetail(View row, int i) {
        // The listener is set again on each bind, so a recycled row opens the item at its current
        // position i, not the one it showed first.
        row.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), DetailMainActivity.class)
                .putExtra("channel_id", mList.get(i).get_id()).putExtra("page_index", mType)));
        return row;
    }
}
