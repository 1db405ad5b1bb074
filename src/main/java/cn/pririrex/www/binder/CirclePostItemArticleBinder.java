/*
 * Binds article-type posts in the circle list. It inflates the article section lazily from a
 * ViewStub, lets the base binder fill the shared post views, then sets the article's title and
 * introduction. Tapping the article area opens ArticleWebviewActivity with the article's id.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemArticleBinder extends CircleBaseDataBinder {
    public CirclePostItemArticleBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }
    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_item_layout, parent,false);
        final RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        final CirclePostItemInfo itemInfo = mData.get(position);
        View view = holder.itemView.findViewById(R.id.ArticleLayout);
        // Once inflated, the stub is removed from the hierarchy, so a recycled row skips this and
        // each row inflates at most once.
        if(view instanceof ViewStub){
            ((ViewStub)view).inflate();
        }

        // bindView comes from the base binder. It fills the shared post views and returns an
        // AQuery scoped to this row.
        final AQuery aq = bindView(holder.itemView, itemInfo, position);

        aq.id(R.id.Title).text(itemInfo.getArticle().getTitle());
        aq.id(R.id.Description).text(itemInfo.getArticle().getIntroduction());
        aq.id(R.id.ViewStubLayout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),ArticleWebviewActivity.class);
                // The article id, not a URL, is passed under "webview_params".
                intent.putExtra("webview_params",itemInfo.getArticle().get_id());
                v.getContext().startActivity(intent);
            }
        });
    }
}
