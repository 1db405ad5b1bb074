/*
 * Supplies a header row inflated from view_myfocus_header and wrapped in a plain
 * UltimateRecyclerviewViewHolder. bindViewHolder leaves the row untouched, so the header shows
 * only what the layout itself defines. The data list is only handed to the base binder; nothing
 * here reads it.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CircleRecommendHeaderBinder extends CircleBaseDataBinder{
    public CircleRecommendHeaderBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_myfocus_header, parent, false);
        UltimateRecyclerviewViewHolder viewHolder = new UltimateRecyclerviewViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }
}
