/*
 * Binds a list of LotterySkillInfo into rows from simple_news_layout. Each row shows the game
 * name, a "more" image and up to fifteen article slots. Tapping the content area opens
 * DetailMainActivity for the game's channel, and tapping a slot opens ArticleWebviewActivity for
 * that article. bindViewHolder looks up slots by position through getNewsNames, fills one slot per
 * article, then hides the remaining inflated slots so a recycled row keeps no articles from an
 * earlier item.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.LotterySkillInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public class NumberSkillItemBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Kept by reference, so later changes to the caller's list show on the next bind. getItemCount
     * reports zero when it is null.
     */
    protected List<LotterySkillInfo> mDataSet;
    /**
     * Scratch field that bindViewHolder reuses for each slot. It only holds the last slot it
     * touched, and no other method reads it.
     */
    private View newsItem;


    public NumberSkillItemBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<LotterySkillInfo> data) {
        super(dataBindAdapter);
        this.mDataSet = data;
    }


    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_news_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {

        final LotterySkillInfo lotterySkillInfo = mDataSet.get(position);
        final AQuery aQuery = new AQuery(holder.itemView);


        AQuery vAQuery = aQuery.id(R.id.content_item);
        vAQuery.clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the game's channel on its first page as a second-level page. The game id
                // comes from the item captured when the row was bound.
                Intent intent = new Intent(aQuery.getContext(), DetailMainActivity.class);
                intent.putExtra("channel_id", lotterySkillInfo.getGame().get_id());
                intent.putExtra("page_index", 0);
                intent.putExtra("second_page", true);
                aQuery.getContext().startActivity(intent);
            }
        });


        AQuery rightBtn = aQuery.id(R.id.rightBtn);
        rightBtn.visibility(View.VISIBLE).image(R.drawable.more);

        AQuery contentText = aQuery.id(R.id.contentText);
        contentText.text(lotterySkillInfo.getGame().getName());


        // With a null or empty article list no slot is filled and the hide loop below hides them all.
        if (lotterySkillInfo.getArticles() != null && lotterySkillInfo.getArticles().size() > 0) {
            // The cap of 15 matches the fifteen slot ids in getNewsNames. With 20 articles only
            // indexes 0 to 14 are shown, and position 15 would map to id 0.
            for (int i = 0; i < lotterySkillInfo.getArticles().size() && i < 15; i++) {
                newsItem = aQuery.id(getNewsNames(i)).getView();
                final CompetitionInfo.Panel.Articles articles = lotterySkillInfo.getArticles().get(i);

                // A slot that has never been used is still a ViewStub and is inflated on first
                // use. Otherwise it was inflated on an earlier bind and may have been hidden by
                // the loop below, so it is made visible again.
                if (newsItem instanceof ViewStub) {
                    newsItem = ((ViewStub) newsItem).inflate();
                } else {
                    newsItem.setVisibility(View.VISIBLE);
                }

                AQuery newsAquery = new AQuery(newsItem);
                newsAquery.id(R.id.contentText).text(articles.getTitle());
                // Each listener captures its own final article, so every slot opens the article it
                // shows, not the last one in the loop.
                newsAquery.id(newsItem).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", articles.get_id()));
                    }
                });
            }
        }

        // Starts right after the last filled slot. For example, 4 articles hide slots 4 to 14, and
        // 15 or more articles skip the loop. Stubs that were never inflated are left alone because
        // an uninflated ViewStub draws nothing.
        for (int p = lotterySkillInfo.getArticles() == null ? 0 : lotterySkillInfo.getArticles().size(); p < 15; p++) {
            newsItem = aQuery.id(getNewsNames(p)).getView();
            if (!(newsItem instanceof ViewStub)) newsItem.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }


    /**
     * Maps a slot index 0 to 14 to its view id in the row layout. Any other index returns 0.
     */
    protected int getNewsNames(int position) {

        int id = 0;
        switch (position) {

            case 0:
                id = R.id.news_one;
                break;

            case 1:
                id = R.id.news_two;
                break;

            case 2:
                id = R.id.news_three;
                break;

            case 3:
                id = R.id.news_four;
                break;

            case 4:
                id = R.id.news_five;
                break;

            case 5:
                id = R.id.news_six;
                break;
            case 6:
                id = R.id.news_seven;
                break;
            case 7:
                id = R.id.news_eight;
                break;
            case 8:
                id = R.id.news_nine;
                break;

            case 9:
                id = R.id.news_ten;
                break;

            case 10:
                id = R.id.news_eleven;
                break;

            case 11:
                id = R.id.news_twelve;
                break;

            case 12:
                id = R.id.news_thirteen;
                break;

            case 13:
                id = R.id.news_fourteen;
                break;

            case 14:
                id = R.id.news_fifteen;
                break;

            default:
                break;
        }
        return id;
    }

}
