/*
 * Binds a plain-text circle post: newViewHolder inflates the shared circle_post_item_layout, and
 * bindViewHolder hands the item at that position straight to the base binder's bindView with no
 * extra sections. The ssq/dlt binder uses the same layout and adds its plan section through a
 * ViewStub before calling bindView, so the two row types differ only in that section.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;

import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemTextBinder extends CircleBaseDataBinder{

    public CirclePostItemTextBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> mData) {
        super(dataBindAdapter, mData);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return new RecyclerViewBaseAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_item_layout, parent, false));
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        bindView(holder.itemView, mData.get(position), position);
    }
}
