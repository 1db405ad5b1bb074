/*
 * Shows a list of image urls as full-screen pages, one MatrixImageView each, built by the inner
 * ViewPagerAdapter. One tap listener is kept in a field and shared by all pages. Pages made after
 * setOnSingleTapListener read the field in instantiateItem, and pages made before get it through
 * the loop over the children.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.utils.Common;

import java.util.List;

/**
 * A pager of zoomable images (MatrixImageView); a single tap on any page goes to the
 * OnSingleTapListener. A zoomed image is dragged before the pager turns the page.
 */
public class AlbumViewPager extends ViewPager {
    private MatrixImageView.OnSingleTapListener onSingleTapListener;

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
        // Every child is cast to MatrixImageView, so the pager must hold only pages made by
        // ViewPagerAdapter.
        for (int i = 0; i < getChildCount(); i++) {
            ((MatrixImageView) getChildAt(i)).setOnSingleTapListener(onSingleTapListener);
        }
    }

    /**
     * One page per image url, in order.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private final List<String> imageUrls;

        public ViewPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the image view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MatrixImageView imageView = new MatrixImageView(container.getContext());
            // The field is read at creation time; a listener set later reaches this page through
            // the loop in setOnSingleTapListener.
            imageView.setOnSingleTapListener(onSingleTapListener);
            container.addView(imageView);
            Common.imageLoader(imageView, imageUrls.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The adapter keeps no reference to its views, so removing the view frees the page.
            container.removeView((View) object);
        }
    }
}
