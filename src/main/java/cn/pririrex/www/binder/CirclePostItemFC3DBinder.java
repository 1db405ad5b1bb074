/*
 * Displays 福彩3D posts. newViewHolder inflates circle_post_item_layout. For the item at the given
 * position in mData, bindViewHolder first makes the Share3DPlanLayout stub a real view, then hands
 * the post's solution to initPlan, and last calls the inherited bindView on the whole row. getData
 * is the one place that reads the FC3DInfo, and getTypeName supplies this binder's label.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

/**
 * 福彩3d
 *
 */
public class CirclePostItemFC3DBinder extends CircleBaseDataBinder {


    public CirclePostItemFC3DBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.circle_post_item_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(final UltimateRecyclerviewViewHolder holder, int position) {
        // mData belongs to the base class, and position must lie inside it or get throws.
        final CirclePostItemInfo itemInfo = mData.get(position);
        AQuery aq = new AQuery(holder.itemView);
        View layoutRoot = aq.id(R.id.Share3DPlanLayout).getView();
        // A new row still holds the stub. Inflating replaces it, so this branch runs only on a
        // row's first bind; on a recycled row the stub is already gone.
        if (layoutRoot instanceof ViewStub) {
            ((ViewStub) layoutRoot).inflate();
        }
        // The stub inflation above must come first so the plan views exist before they are filled.
        // getSolution() must not be null, because getData dereferences it.
        initPlan(aq, itemInfo.getSolution());
        bindView(holder.itemView, itemInfo, position);
    }

    protected String getTypeName() {
        return "福彩3D";
    }

    private void initPlan(AQuery aq, CircleSolutionPostItemInfo solutionPostItemInfo) {
        getData(solutionPostItemInfo);
    }

    /**
     * Subclasses can override this to read another part of the solution. A null argument throws
     * NullPointerException.
     */
    protected FC3DInfo getData(CircleSolutionPostItemInfo solutionPostItemInfo) {
        return solutionPostItemInfo.getFc3d();
    }
}
