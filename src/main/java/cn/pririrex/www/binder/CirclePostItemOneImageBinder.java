/*
 * Shows a post with a single image sized to the picture's own size. newViewHolder inflates the
 * OneImageView stub once per row. Each bindViewHolder reads the first image's width and height
 * from getImages2(), caps each at three times mMinHeight, and uses them both as the view's minimum
 * size and to choose the thumbnail URL suffix. The image at index 0 of getImages() supplies the
 * URL, and a click opens the browser at index 0.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.views.PostItemImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CirclePostItemOneImageBinder extends CirclePostItemImagesBinder {

    public CirclePostItemOneImageBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        UltimateRecyclerviewViewHolder holder = super.newViewHolder(parent);
        // After this call the row's image view exists, so bindViewHolder can reach it under
        // ViewStubLayout without inflating anything.
        setImageViewMinSize(holder);
        return holder;
    }

    protected void setImageViewMinSize(UltimateRecyclerviewViewHolder holder) {
        View view = holder.itemView.findViewById(R.id.OneImageView);
        // The view must still be a ViewStub here, so this runs once per new holder. A second call
        // on the same row fails the cast.
        ImageView imageView = (ImageView) ((ViewStub) view).inflate();

        // The minimum sizes start at zero and are set again on every bind below.
        imageView.setMinimumHeight(0);
        imageView.setMinimumWidth(0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        CirclePostItemInfo itemInfo = mData.get(position);

        AQuery aq = bindView(holder.itemView, itemInfo, position);

        // After inflation the image is found by the ViewStubLayout id, not by the stub's id
        // OneImageView.
        PostItemImageView imageView = (PostItemImageView) aq.id(R.id.ViewStubLayout).getImageView();
        imageView.setBackgroundColor(aq.getContext().getResources().getColor(R.color.ListViewDivider));

        // Both arrays must have at least one element. The size comes from getImages2() and the URL
        // from getImages(), both at index 0.
        int h = itemInfo.getImages2()[0].getHeight();
        int w = itemInfo.getImages2()[0].getWidth();

        // With mMinHeight 238 the cap is 714, so a 1000 x 600 image becomes 714 x 600.
        if (h > mMinHeight * 3) h = mMinHeight * 3;
        if (w > mMinHeight * 3) w = mMinHeight * 3;
        // The thumbnail is bounded by width unless the image is wider than tall, in which case it
        // is bounded by height. 714 x 600 gives "?imageMogr2/thumbnail/x600", and 400 x 714 gives
        // "?imageMogr2/thumbnail/400x".
        mThumbnailsUrl = "?imageMogr2/thumbnail/" + w + "x";
        if (w > h) {
            mThumbnailsUrl = "?imageMogr2/thumbnail/x" + h;
        }

        // The minimum size keeps the view at the capped picture size before the bitmap arrives.
        imageView.setMinimumWidth(w);
        imageView.setMinimumHeight(h);

        ImageOptions imageOptions = new ImageOptions();
        String imageUrl = itemInfo.getImages()[0] + mThumbnailsUrl;
        // Default ImageOptions are used, so no placeholder preset is set here. The background
        // color set above shows until the image loads.
        aq.id(R.id.ViewStubLayout).image(imageUrl, imageOptions);
        setImageHandler(aq, R.id.ViewStubLayout, itemInfo, 1);
    }
}
