/*
 * Binds the same basketball recommendation row, but every bind also runs castInfo after the parent
 * bind, so each row gets its percent bars and colours.
 */
package cn.pririrex.www.binder;

import com.androidquery.AQuery;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class BasketballRecommendMatchPercentBinder extends BasketballRecommendMatchBinder {
    public BasketballRecommendMatchPercentBinder(UltimateDifferentViewTypeAdapter mDataBindAdapter, List data) {
        super(mDataBindAdapter, data);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int pos) {
        // The parent bind runs first so that castInfo's percent values and colours are applied on
        // top of it.
        super.bindViewHolder(holder, pos);
        AQuery aq = new AQuery(holder.itemView);
        castInfo(aq, pos);

    }
}
