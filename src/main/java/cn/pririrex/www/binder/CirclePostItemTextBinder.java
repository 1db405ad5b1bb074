package cn.pririrex.www.binder;

import android.view.ViewGroup;

import cn.pririrex.www.entities.CirclePostItemInfo;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemTextBinder extends CircleBaseDataBinder{

    public CirclePostItemTextBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> mData) {
        super(dataBindAdapter, mData);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // Returns no holder, and bindViewHolder leaves the row untouched.
        return null;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }
}
