/*
 * ListView adapter for CardsInfo items, each shown in a MainListViewItemLayout that holds a header
 * view and an item view. getView creates a row, or reuses a recycled one. It caches the child view
 * lookups in a NewsHolder stored as the row's tag. Item type 1 fills the header fields and type 2
 * fills the article fields. Finally it hands the item type to the layout. Favicons load through
 * AQuery, with a placeholder bitmap fetched once.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.views.MainListViewItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CardsInfo> mList;
    /**
     * Holds the holder of the row currently being bound. It is reassigned on every getView call,
     * so it only means something during that call.
     */
    private NewsHolder cardsHolder;
    private AQuery mAq;
    /**
     * Fetched once in the constructor and passed to every favicon load as the preset image shown
     * before the download completes.
     */
    private Bitmap placeHolder=null;

    public CardsAdapter(Context context, List<CardsInfo> list) {
        mContext = context;
        mList = list;
        mAq = new AQuery(mContext);
        placeHolder = mAq.getCachedImage(R.drawable.icon_place_holder);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup){
        int itemType = mList.get(position).getItemType();

        // A new row builds the layout and looks up each child view once. A recycled row takes its
        // holder from the tag, which works only for views created here.
        if (convertView==null){
            convertView = new MainListViewItemLayout(mContext);
            MainListViewItemLayout mainListViewItemLayout= (MainListViewItemLayout) convertView;
            cardsHolder = new NewsHolder();
            convertView.setTag(cardsHolder);

            //Header View
            LinearLayout headerView = mainListViewItemLayout.getHeaderView();
            cardsHolder.icon = (ImageView)headerView.findViewById(R.id.ivHeaderImage);
            cardsHolder.siteName = (TextView)headerView.findViewById(R.id.tvHeaderName);
            cardsHolder.ratingBar = (RatingBar)headerView.findViewById(R.id.rbHeaderRatingBar);
            cardsHolder.commentCount = (TextView)headerView.findViewById(R.id.tvHeaderCommentCount);
            cardsHolder.commentIcon = (ImageView)headerView.findViewById(R.id.ivHeaderCommentIcon);
            cardsHolder.cycle = (TextView)headerView.findViewById(R.id.tvCycle);

            //Item View
            RelativeLayout itemView = mainListViewItemLayout.getItemView();
            cardsHolder.Title = (TextView)itemView.findViewById(R.id.tvTitle);
            cardsHolder.Description = (TextView)itemView.findViewById(R.id.tvDescription);
            cardsHolder.Date = (TextView)itemView.findViewById(R.id.tvCommentCount);
            cardsHolder.TagImage = (ImageView)itemView.findViewById(R.id.ivTagImage);
        }else{
            cardsHolder = (NewsHolder)convertView.getTag();
        }
        //set view data
        switch (itemType) {
            case 1:
                // The favicon URL is IMAGE_SERVER followed by the item's favicon path. The two
                // true flags turn on AQuery's memory and file caching.
                mAq.id(cardsHolder.icon).image(APIParams.IMAGE_SERVER+mList.get(position).getItemFavicon(),true,true,0, 0, placeHolder,0);
                cardsHolder.siteName.setText(mList.get(position).getSiteName());
                // Page 1 shows the rating and comment count. Other pages hide the rating, comment
                // count and comment icon and show the cycle text instead.
                if (mList.get(position).getPageIndex()==1){
                    cardsHolder.ratingBar.setRating(mList.get(position).getItemScore());
                    cardsHolder.commentCount.setText(mList.get(position).getCommentCount());
                }else{
                    cardsHolder.ratingBar.setVisibility(View.GONE);
                    cardsHolder.commentCount.setVisibility(View.GONE);
                    cardsHolder.commentIcon.setVisibility(View.GONE);
                    cardsHolder.cycle.setVisibility(View.VISIBLE);
                    cardsHolder.cycle.setText(mList.get(position).getCycle());
                }
                break;

            case 2:
                cardsHolder.Title.setText(mList.get(position).getTitle());
                // The description is HTML, so it is rendered through Html.fromHtml and not set as
                // plain text.
                cardsHolder.Description.setText(Html.fromHtml(mList.get(position).getDescription()));
                cardsHolder.Date.setText(mList.get(position).getSubmitDate());
                cardsHolder.TagImage.setVisibility(View.VISIBLE);

                // The tag string selects the badge drawable. A tag matching none of the cases
                // leaves the image unchanged.
                switch (mList.get(position).getTag()){
                    case "jiajiang":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_coupon);
                        break;
                    case "huodong":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_activity);
                        break;
                    case "redian":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_hotspot);
                        break;
                    case "jiqiao":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_skill);
                        break;
                    case "toutiao":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_headline);
                        break;
                    case "dujia":
                        cardsHolder.TagImage.setImageResource(R.drawable.tag_exclusive);
                        break;
                }
                break;
        }
        ((MainListViewItemLayout)convertView).setType(itemType);
        return convertView;
    }


}
