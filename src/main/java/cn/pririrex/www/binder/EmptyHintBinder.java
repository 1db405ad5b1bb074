/*
 * Shows a single placeholder row in the message_center_empty layout, with its text taken from the
 * string resource id given to the constructor.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public class EmptyHintBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Resolved to text only at bind time against the row's context, so an id with no matching
     * string fails there with Resources.NotFoundException rather than in the constructor.
     */
    private int stringResId;

    public EmptyHintBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, int stringResId) {
        super(dataBindAdapter);
        this.stringResId = stringResId;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_center_empty, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        ((AQuery) aQuery.id(R.id.EmptyHint)).text(aQuery.getContext().getString(stringResId));

    }

    @Override
    public int getItemCount() {
        // Fixed at one: this binder contributes exactly one row, whatever data the rest of the
        // adapter holds.
        return 1;
    }
}
