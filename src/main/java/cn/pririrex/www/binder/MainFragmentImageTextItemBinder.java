/*
 * Binds recommended articles as image-and-text rows and opens the matching page when a row is
 * tapped. bindViewHolder fills the text fields through setRecommendData and loads the thumbnail
 * through loadImage. It also attaches a per-row click listener that picks the target screen from
 * the item's type. The binder's own onClick does nothing; taps are handled only by the per-row
 * listener.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public class MainFragmentImageTextItemBinder extends DataBinder<UltimateRecyclerviewViewHolder> implements View.OnClickListener{

    /**
     * Held by reference, and must be non-null because getItemCount reads its size.
     */
    protected List<RecommendInfo> mData;

    public MainFragmentImageTextItemBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<RecommendInfo> data) {
        super(dataBindAdapter);
        mData = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        setRecommendData(aQuery, mData.get(position));
        loadImage(aQuery, mData.get(position));
        aQuery.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the constant keeps a null type from throwing. "article" opens
                // ArticleWebviewActivity with the article id, and "browser" opens
                // BrowserWebviewActivity with the link. Any other type, null included, opens the
                // article screen with the item's _id.
                if ("article".equals(mData.get(position).getType())) {
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params",mData.get(position).getArticleId()));
                }else if("browser".equals(mData.get(position).getType())) {
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BrowserWebviewActivity.class).putExtra("webview_params",mData.get(position).getLink()));
                } else {
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params",mData.get(position).get_id()));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        return;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * For normal items, shows the column tag and the comment count. For browser items, shows a
     * topic tag image with blank text and no count.
     */
    protected void setRecommendData(AQuery aQuery, RecommendInfo recommendInfo) {
        if ("browser".equals(recommendInfo.getType())) {
            aQuery.id(R.id.tvColumns).visibility(View.VISIBLE).text(" ").background(R.drawable.tag_topic);
            // INVISIBLE rather than GONE keeps the space the count takes up in the row.
            aQuery.id(R.id.tvCommentCount).visibility(View.INVISIBLE);
        } else {
            // Without a part name the tag is removed entirely. With one, background(0) drops any
            // topic image left by a recycled browser row.
            if (recommendInfo.getPart() == null) {
                aQuery.id(R.id.tvColumns).visibility(View.GONE);
            } else {
                aQuery.id(R.id.tvColumns).visibility(View.VISIBLE).text(recommendInfo.getPart()).background(0);
            }
            aQuery.id(R.id.tvCommentCount).visibility(View.VISIBLE).text(aQuery.getContext().getString(R.string.CommentCount) + " " + recommendInfo.getCommentCount());
        }
        aQuery.id(R.id.tvTitle).text(recommendInfo.getTitle());
        // Concatenating with an empty string turns the submit time into text, whatever its type.
        aQuery.id(R.id.tvDate).text("" + recommendInfo.getSubmitTime());
        // Clearing first stops a recycled row from showing the previous item's introduction when
        // the new title wraps onto more lines.
        aQuery.id(R.id.tvDescription).text(null);
        // Show the introduction only when the title fits on one line, once it has been laid out
        aQuery.getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aQuery.id(R.id.tvTitle).getTextView().getLineCount() <= 1) {
                    aQuery.id(R.id.tvDescription).text(recommendInfo.getIntroduction());
                }
            }
        }, 0);
    }

    protected void loadImage(AQuery aq, RecommendInfo recommendInfo){
        // The thumbnail URL goes through Common.AnalyseImageURL before Glide loads it into
        // ivNewsImage, with the news placeholder shown until the image arrives.
        Glide.with(aq.getContext()).load(Common.AnalyseImageURL(recommendInfo.getThumbnail())).placeholder(R.drawable.news_image_place_holder).into(aq.id(R.id.ivNewsImage).getImageView());
    }
}
