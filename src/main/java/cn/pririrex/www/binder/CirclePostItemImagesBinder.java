/*
 * Shows posts with up to three thumbnails. newViewHolder inflates the post layout. On each bind,
 * bindViewHolder inflates the ImagesLayout stub if needed, lets bindView fill the common fields,
 * then calls bindImageView, which loads the first three URLs with a square size suffix. A fourth
 * or later URL is not shown as a thumbnail, but every URL reaches ImageBrowserActivity through
 * ImageClickHandler. mThumbnailsUrl is instance state that subclasses may replace.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CirclePostItemImagesBinder extends CircleBaseDataBinder {

    /**
     * This is the side, in pixels, of the square thumbnail size requested, and the base for the
     * single-image cap in CirclePostItemOneImageBinder.
     */
    protected int mMinHeight = getMinHeight();
    /**
     * This must stay below mMinHeight, since it reads that value. With mMinHeight 238 it becomes
     * "?imageView2/1/w/238/h/238".
     */
    protected String mThumbnailsUrl = "?imageView2/1/w/" + mMinHeight + "/h/" + mMinHeight;

    public CirclePostItemImagesBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    public static int getMinHeight() {
        // This uses system display metrics, not an activity's, and integer division rounds down.
        // If dpToPx gives 366 on a 1080-pixel-wide screen, the result is (1080 - 366) / 3 = 238.
        return (Resources.getSystem().getDisplayMetrics().widthPixels - Common.dpToPx(Resources.getSystem(), 122)) / 3;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.circle_post_item_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * It acts on all three slots at once. bindImageView then hides the slots past the image count.
     */
    private void setImageViewVisibility(AQuery aq, int vis) {
        aq.id(R.id.Image1).visibility(vis);
        aq.id(R.id.Image2).visibility(vis);
        aq.id(R.id.Image3).visibility(vis);
    }

    /**
     * Resetting to the placeholder keeps a recycled row from briefly showing the previous post's
     * images before the new ones load.
     */
    private void clearImageView(AQuery aq) {
        aq.id(R.id.Image1).image(R.drawable.news_image_place_holder);
        aq.id(R.id.Image2).image(R.drawable.news_image_place_holder);
        aq.id(R.id.Image3).image(R.drawable.news_image_place_holder);
    }

    /**
     * The index is 1-based (1, 2, 3); ImageClickHandler passes it on 0-based to ImageBrowserActivity.
     */
    protected void setImageHandler(AQuery aq, int id, CirclePostItemInfo itemInfo, int index) {
        // A new listener is set on each bind, so a recycled view always opens the current item's
        // images.
        ImageClickHandler clickHandler = new ImageClickHandler(itemInfo, index);
        aq.id(id).clicked(clickHandler);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        CirclePostItemInfo itemInfo = mData.get(position);

        // The stub is replaced on the first bind only. On later binds findViewById returns the
        // inflated layout and the check is false.
        View view = holder.itemView.findViewById(R.id.ImagesLayout);
        if (view instanceof ViewStub) {
            ((ViewStub) view).inflate();
        }

        // bindView returns the AQuery on the row, and bindImageView reuses it for every image
        // slot.
        AQuery aq = bindView(holder.itemView, itemInfo, position);

        bindImageView(itemInfo, aq);
    }

    protected void bindImageView(final CirclePostItemInfo itemInfo, final AQuery aq) {
        // getImages() must not be null. Slots follow the array length, so for example a length of
        // 2 fills Image1 and Image2 and hides Image3.
        int length = itemInfo.getImages().length;
        String url;
        ImageOptions imageOptions = new ImageOptions();
        // The placeholder shows while a URL loads, and the fallback is used if the load fails.
        imageOptions.preset = aq.getCachedImage(R.drawable.news_image_place_holder);
        imageOptions.fallback = R.drawable.news_image_place_holder;

        if (length > 0) {
            // Clearing and showing all three slots here, before the length checks below, means
            // each later branch only needs to hide an unused slot. With length 0 none of this runs
            // and Image1 is hidden directly.
            clearImageView(aq);
            setImageViewVisibility(aq, View.VISIBLE);
            setImageHandler(aq, R.id.Image1, itemInfo, 1);
            // The URL is the image URL with the size suffix appended, for example "…" +
            // "?imageView2/1/w/238/h/238".
            url = itemInfo.getImages()[0] + mThumbnailsUrl;
            aq.id(R.id.Image1).image(url, imageOptions);
        } else
            aq.id(R.id.Image1).visibility(View.GONE);
        // Image2's visibility was already set to VISIBLE in the length > 0 branch, so only the
        // load and the click handler are needed here.
        if (length > 1) {
            url = itemInfo.getImages()[1] + mThumbnailsUrl;
            aq.id(R.id.Image2).image(url, imageOptions);
            setImageHandler(aq, R.id.Image2, itemInfo, 2);
        } else
            aq.id(R.id.Image2).visibility(View.GONE);
        // The third slot uses its own callback so that the total count label appears once that
        // thumbnail arrives.
        if (length > 2) {
            url = itemInfo.getImages()[2] + mThumbnailsUrl;
            BitmapAjaxCallback bitmapAjaxCallback = new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    super.callback(url, iv, bm, status);
                    // A null bitmap means the load failed. In that case the count label is left as
                    // it was.
                    if (bm != null) {
                        // The label is the full image count followed by the R.string.pic text, for
                        // example 5 followed by that text for five images, even though only three
                        // thumbnails are shown.
                        aq.id(R.id.ImageCount).visibility(View.VISIBLE).text(itemInfo.getImages().length + iv.getContext().getString(R.string.pic));
                    }
                }
            };
            bitmapAjaxCallback.url(url);
            bitmapAjaxCallback.memCache(true);
            bitmapAjaxCallback.memCache(true);
            // These two lines set the same fallback and preset as imageOptions does for the other
            // slots.
            bitmapAjaxCallback.fallback(R.drawable.news_image_place_holder);
            bitmapAjaxCallback.preset(aq.getCachedImage(R.drawable.news_image_place_holder));
            aq.id(R.id.Image3).image(bitmapAjaxCallback);
            // The 1-based index 3 becomes 2 in ImageBrowserActivity.
            setImageHandler(aq, R.id.Image3, itemInfo, 3);

        } else
            aq.id(R.id.Image3).visibility(View.GONE);
    }

    /**
     * Hands the item's image URLs and the 0-based index to ImageBrowserActivity under the keys
     * "imageUrls" and "index", as ClickHandlers.onClickImage does.
     */
    class ImageClickHandler implements View.OnClickListener {

        /**
         * The item is held by reference, so the URL list is built at click time from the current
         * getImages() array.
         */
        private CirclePostItemInfo mItemInfo;
        private int mIndex;

        public ImageClickHandler(CirclePostItemInfo postItemInfo, int index) {
            mItemInfo = postItemInfo;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ImageBrowserActivity.class);
            Bundle bundle = new Bundle();
            // The whole image array is passed, not just the shown thumbnails, so the browser can
            // page through every image.
            bundle.putStringArrayList("imageUrls", new ArrayList<>(Arrays.asList(mItemInfo.getImages())));
            // This converts the 1-based slot number to an array index, for example slot 3 becomes
            // index 2.
            bundle.putInt("index", mIndex - 1);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

}
