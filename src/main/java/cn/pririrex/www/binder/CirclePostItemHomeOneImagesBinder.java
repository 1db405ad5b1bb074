/*
 * Single-image posts on the home layout. The override replaces the parent's newViewHolder entirely
 * instead of calling super, so it repeats the parent's steps and then sizes the image view. All
 * binding is inherited from CirclePostItemOneImageBinder.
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

public class CirclePostItemHomeOneImagesBinder extends CirclePostItemOneImageBinder {

    public CirclePostItemHomeOneImagesBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.circle_home_page_post_item, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        // This must run here because super.newViewHolder is skipped. It inflates the OneImageView
        // stub once for the fresh row and clears its minimum sizes.
        setImageViewMinSize(viewHolder);
        return viewHolder;
    }


}
