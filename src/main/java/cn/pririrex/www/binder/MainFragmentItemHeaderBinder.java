/*
 * Binds a list of header entries into rows of a multi-type recycler view, one row per entry.
 * newViewHolder inflates the header layout, and bindViewHolder fills in the title, an optional
 * left icon and the right button image. A row gets a click handler only when its entry has a right
 * image, and subclasses decide what a click does through onItemClick. The list is kept by
 * reference, so getItemCount follows its current size.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public abstract class MainFragmentItemHeaderBinder  extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * The caller's list is stored without copying, and the adapter position indexes straight into
     * it.
     */
    protected List<MainFragmentHeaderInfo> mData;

    public MainFragmentItemHeaderBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MainFragmentHeaderInfo> data) {
        super(dataBindAdapter);
        this.mData = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_fragment_header, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        AQuery aq = new AQuery(holder.itemView);
        aq.id(R.id.contentText).text(mData.get(position).getTitle());
        // A left image value of 0 means no icon, so the view is set to GONE and takes no space in
        // the row.
        if (mData.get(position).getLeftImage() != 0) {
            aq.id(R.id.leftImageView).visibility(View.VISIBLE).image(mData.get(position).getLeftImage());
        } else {
            aq.id(R.id.leftImageView).visibility(View.GONE);
        }
        aq.id(R.id.rightBtn).image(mData.get(position).getRightImage());
        // Only entries with a nonzero right image are clickable; the others get a null listener,
        // so a recycled row does not keep the handler of an entry it showed before.
        if (mData.get(position).getRightImage() != 0) {
              aq.id(R.id.content_item).clicked(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position captured at bind time is read again when the click happens, and
                    // the entry at that index in mData is passed on.
                    onItemClick(v, mData.get(position));
                }
            });

        } else {
            aq.id(R.id.content_item).clicked(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Called from the row click with the entry that row was bound to.
     */
    protected abstract void onItemClick(View v, MainFragmentHeaderInfo data);

}
