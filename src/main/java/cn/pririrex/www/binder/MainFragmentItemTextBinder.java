/*
 * Flattens the articles of several digit-lottery extract items into one list and shows each
 * article as a row with its title. A tap on a row opens the article web view for that article's
 * id. The constructor copies the articles once in input order, so later changes to the input list
 * are not seen. bindViewHolder looks up the article at the row position and hands the row's
 * ItemLayout to setView, which sets the text and the click listener.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.DigitLotteryExtractItemInfo;
import cn.pririrex.www.entities.LotteryArticlesInfo;
import cn.pririrex.www.views.ItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentItemTextBinder extends DataBinder<UltimateRecyclerviewViewHolder> implements View.OnClickListener {
    /**
     * Both getItemCount and bindViewHolder read this flat list. For example, extract items with 3
     * and 2 articles give 5 rows: positions 0–2 come from the first item and 3–4 from the second.
     */
    protected List<LotteryArticlesInfo> mData = new ArrayList<>();

    public MainFragmentItemTextBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<DigitLotteryExtractItemInfo> data) {
        super(dataBindAdapter);
        // An empty input list yields zero rows.
        for (DigitLotteryExtractItemInfo itemInfo : data) {
            mData.addAll(itemInfo.getArticles());
        }
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_list_item, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        final LotteryArticlesInfo lotteryArticlesInfo = mData.get(position);
        // The cast relies on the itemLayout view in number_list_item being an ItemLayout.
        setView((ItemLayout)aQuery.id(R.id.itemLayout).getView(), lotteryArticlesInfo);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This does nothing. Row taps are handled by the listener that setView installs on each
     * ItemLayout.
     */
    @Override
    public void onClick(View v) {

    }

    private void setView(ItemLayout itemLayout, final LotteryArticlesInfo lotteryArticlesInfo) {
        AQuery itemLayoutQuery = new AQuery(itemLayout);

        itemLayoutQuery.id(R.id.contentText).text(lotteryArticlesInfo.getTitle());
        // The listener is replaced on every bind, so a recycled row opens the article it now
        // shows.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The article id is passed to the web view screen under the "webview_params"
                // extra.
                v.getContext().startActivity(new Intent(v.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", lotteryArticlesInfo.get_id()));
            }
        });
    }
}
