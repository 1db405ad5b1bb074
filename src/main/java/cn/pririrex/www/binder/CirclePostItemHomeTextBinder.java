/*
 * Text posts in the home feed. newViewHolder inflates circle_home_page_post_item_text, a layout
 * separate from the one the other home binders share. bindView is overridden but delegates to
 * CirclePostItemTextBinder and returns its AQuery unchanged.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemHomeTextBinder extends CirclePostItemTextBinder {

    public CirclePostItemHomeTextBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> mData) {
        super(dataBindAdapter, mData);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This is the only home binder with its own text-only layout. The others all inflate
        // circle_home_page_post_item.
        View v = inflater.inflate(R.layout.circle_home_page_post_item_text, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    protected AQuery bindView(View view, CirclePostItemInfo itemInfo, int position) {
        // Extra per-row changes for the home text layout would go after this call, on the AQuery
        // it returns.
        AQuery aq = super.bindView(view, itemInfo, position);
        return aq;
    }
}
