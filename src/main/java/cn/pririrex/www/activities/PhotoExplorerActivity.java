/*
 * Shows each bitmap in Bimp.bmp as one page of a ViewPager built in code, with a title of the form
 * "n/total" kept in step with the page. The adapter makes a new ImageView for each page and
 * removes it when the pager drops that page. The pages display the bitmaps already held in
 * Bimp.bmp rather than decoding their own.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.utils.Bimp;

/**
 * Pages through the photos picked for a chat post (Bimp.bmp), starting at the one whose index
 * came as "ID".
 */
public class PhotoExplorerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        setContentView(viewPager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageTitle(position);
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Bimp.bmp.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoExplorerActivity.this);
                imageView.setImageBitmap(Bimp.bmp.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Without an "ID" extra the pager opens on the first photo.
        int position = getIntent().getIntExtra("ID", 0);
        viewPager.setCurrentItem(position);
        // When the position is already the current page, as at 0, no page change fires, so the
        // title is set here as well.
        setPageTitle(position);
    }

    private void setPageTitle(int position) {
        // Example: position 2 with 5 photos reads "3/5".
        getSupportActionBar().setTitle((position + 1) + "/" + Bimp.bmp.size());
    }
}
