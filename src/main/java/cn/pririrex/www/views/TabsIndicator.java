package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Equal-width tabs over a ViewPager, starting on a given page.
 */
public class TabsIndicator extends SlidingTabLayout {

    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDistributeEvenly(true);
    }

    /**
     * Shows page position and builds one tab per page of the pager's current adapter.
     */
    public void setViewPager(int position, ViewPager viewPager) {
        viewPager.setCurrentItem(position);
        setViewPager(viewPager);
    }
}
