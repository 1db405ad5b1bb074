/*
 * Stands in for DataBinder of the served UltimateRecyclerView 0.3.11, which keeps the adapter in a
 * private field; the app's binders read it as mDataBindAdapter to reach their adapter. The three
 * abstract methods are the ones the served UltimateDifferentViewTypeAdapter calls. This copy comes before the served one on the class path.
 */
package com.marshalchen.ultimaterecyclerview.multiViewTypes;

import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public abstract class DataBinder<T extends UltimateRecyclerviewViewHolder> {

    protected UltimateDifferentViewTypeAdapter mDataBindAdapter;

    public DataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter) {
        mDataBindAdapter = dataBindAdapter;
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();
}
