/*
 * Shows the image URLs from the "imageUrls" list extra in a full-screen pager with a circle page
 * indicator. It opens at the "index" extra, defaulting to 0, and a single tap on an image closes
 * the screen.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.pririrex.www.views.AlbumViewPager;
import cn.pririrex.www.views.MatrixImageView;

import com.app.vipc.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ImageBrowserActivity extends Activity
{
    private CirclePageIndicator mIndicator;
    private AlbumViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The no-title feature and the full-screen flag are set before super.onCreate and
        // setContentView, since the window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.albumitem);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mViewPager = (AlbumViewPager) findViewById(R.id.albumviewpager);

        Intent currentIntent = getIntent();
        int index = currentIntent.getIntExtra("index", 0);

        List<String> imageUrls = currentIntent.getStringArrayListExtra("imageUrls");

        // ViewPagerAdapter is an inner class of AlbumViewPager, so it is created through the pager
        // instance.
        mViewPager.setAdapter(mViewPager.new ViewPagerAdapter(imageUrls));
        mViewPager.setOnSingleTapListener(new MatrixImageView.OnSingleTapListener() {
            @Override
            public void onSingleTap() {
                ImageBrowserActivity.this.finish();
            }
        });

        mIndicator.setViewPager(mViewPager);
        // Jumps straight to the requested page without animation; the indicator is attached first,
        // so it follows this jump.
        mViewPager.setCurrentItem(index, false);
    }
}
