/*
 * Shows multi-image posts with CirclePostItemImagesBinder's thumbnail loading and click handling
 * but a different row layout. That binding looks up ImagesLayout and Image1 to Image3, so
 * circle_home_page_post_item is expected to carry those ids.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemHomeImagesBinder extends CirclePostItemImagesBinder {

    public CirclePostItemHomeImagesBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Same layout as the other home binders; it is passed with attachToRoot false, as
        // RecyclerView requires.
        View v = inflater.inflate(R.layout.circle_home_page_post_item, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

}
