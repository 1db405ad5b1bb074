/*
 * Shows a fixed "no comment" row on the post detail list. There is no data to bind, and
 * getItemCount always reports one row, so the placeholder takes exactly one position in the
 * adapter.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public class CirclePostDeatailNoCommentBinder extends DataBinder {
    public CirclePostDeatailNoCommentBinder(UltimateDifferentViewTypeAdapter dataBindAdapter) {
        super(dataBindAdapter);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_comment,parent,false);
        return new UltimateRecyclerviewViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Constant, whatever the adapter holds, so the placeholder is never counted as zero rows.
        return 1;
    }
}
