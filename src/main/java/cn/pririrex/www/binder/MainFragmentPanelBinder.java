/*
 * Flattens the articles of a list of panels into one list and shows each one as a title row. A tap
 * on a row opens the article web view with that article's id. The constructor copies the articles
 * in panel order, so the row count is the total across all panels and later changes to the input
 * list are not seen. bindViewHolder picks the article at the row position and passes the row's
 * ItemLayout to setView, which sets the title and replaces the click listener.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.views.ItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPanelBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * For example, panels with 4 and 1 articles give 5 rows, and position 4 is the second panel's
     * only article.
     */
    protected List<CompetitionInfo.Panel.Articles> mData = new ArrayList<>();

    public MainFragmentPanelBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<CompetitionInfo.Panel> data) {
        super(dataBindAdapter);
        // An empty panel list yields no rows.
        for ( CompetitionInfo.Panel itemInfo: data) {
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
        final CompetitionInfo.Panel.Articles Articles = mData.get(position);
        // The cast relies on the itemLayout view in number_list_item being an ItemLayout.
        setView((ItemLayout)aQuery.id(R.id.itemLayout).getView(), Articles);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void setView(ItemLayout itemLayout, final CompetitionInfo.Panel.Articles Articles) {
        AQuery itemLayoutQuery = new AQuery(itemLayout);

        itemLayoutQuery.id(R.id.contentText).text(Articles.getTitle());
        // A new listener is set on each bind, so a recycled row opens the article it now shows.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The article id is passed under the "webview_params" extra.
                v.getContext().startActivity(new Intent(v.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", Articles.get_id()));
            }
        });
    }
}
