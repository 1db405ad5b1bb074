/*
 * Binds article cards in a RecyclerView through the UltimateViewAdapter base, one card per
 * OriginalArticleInfo. Each bind sets the section title, which opens PictureColumnActivity with
 * the whole entry, and loads the banner with Glide. It then fills up to three article titles, each
 * of which opens ArticleWebviewActivity with that article's id. Finally it shows the divider only
 * when a third title exists and replays a fade-in animation.
 */
package cn.pririrex.www.adapters;

import android.animation.Animator;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class OriginalRecyclerViewAdapter extends UltimateViewAdapter {
    private List<OriginalArticleInfo> mDataList;

    public OriginalRecyclerViewAdapter(List<OriginalArticleInfo> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every item uses this one card layout, so it must hold every id that onBindViewHolder,
        // setTitle and setDivider look up.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.original_article_card_item, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public int getAdapterItemCount() {
        return mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        // Each position gets the hashCode of its entry as its header id.
        return mDataList.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final AQuery aq = new AQuery(viewHolder.itemView);
        final OriginalArticleInfo originalArticleInfo = mDataList.get(i);
        aq.id(R.id.tv_title).text(originalArticleInfo.getPart());
        // Listeners are set again on every bind so that a recycled card opens the entry it now
        // shows; the final locals carry that entry into the listener.
        aq.id(R.id.tv_title).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the entry as an extra requires OriginalArticleInfo to be Serializable or
                // Parcelable.
                aq.getContext().startActivity(new Intent(aq.getContext(), PictureColumnActivity.class)
                        .putExtra("OriginalArticleInfo", originalArticleInfo));
            }
        });
        // The banner URL is first passed through Common.AnalyseImageURL. The same drawable stands
        // in both while loading and when loading fails.
        Glide.with(viewHolder.itemView.getContext())
                .load(Common.AnalyseImageURL(originalArticleInfo.getBanner()))
                .asBitmap()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(aq.id(R.id.iv_banner).getImageView());

        // Indexes 0 to 2 fill the three title slots, and slots past the end of the array are
        // hidden. Example: with two articles, tv_item1 and tv_item2 show, while tv_item3 and,
        // through setDivider, the divider are hidden.
        setTitle(aq, R.id.tv_item1, originalArticleInfo.getArticleInfos(), 0);
        setTitle(aq, R.id.tv_item2, originalArticleInfo.getArticleInfos(), 1);
        setTitle(aq, R.id.tv_item3, originalArticleInfo.getArticleInfos(), 2);

        setDivider(aq, originalArticleInfo.getArticleInfos());

        // The fade-in runs on every bind, recycled cards included, using mDuration and
        // mInterpolator.
        for (Animator anim : getAdapterAnimations(viewHolder.itemView, AdapterAnimationType.AlphaIn)) {
            anim.setDuration(mDuration).start();
            anim.setInterpolator(mInterpolator);
        }
    }

    private void setTitle(final AQuery aq, int id, final OriginalArticleInfo.ArticleInfo[] articleInfos, final int pos) {
        if (pos < articleInfos.length) {
            aq.id(id).visibility(View.VISIBLE);
            aq.id(id).text(articleInfos[pos].getTitle());

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The web view activity receives the id of the article at pos under the key
                    // webview_params.
                    aq.getContext().startActivity(new Intent(aq.getContext(), ArticleWebviewActivity.class)
                            .putExtra("webview_params", articleInfos[pos].get_id()));
                }
            };
            // The first article opens from the whole banner area
            if (pos > 0)
                aq.id(id).clicked(onClickListener);
            else
                aq.id(R.id.rl).clicked(onClickListener);
        } else
            aq.id(id).visibility(View.GONE);
    }

    private void setDivider(AQuery aq, OriginalArticleInfo.ArticleInfo[] articleInfos) {
        // The divider shows exactly when the third title slot is filled.
        if (articleInfos.length > 2)
            aq.id(R.id.divider).visibility(View.VISIBLE);
        else
            aq.id(R.id.divider).visibility(View.GONE);
    }

    /**
     * Fade-in length in milliseconds, the unit Animator.setDuration takes.
     */
    private int mDuration = 500;
    private Interpolator mInterpolator = new LinearInterpolator();

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View v, boolean isItem) {
            super(v);
        }
    }
}
