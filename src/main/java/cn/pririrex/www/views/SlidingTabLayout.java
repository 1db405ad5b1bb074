/*
 * Tab bar over a ViewPager. setViewPager rebuilds one tab per adapter page inside a private
 * TabStrip and installs a page-change listener. Scroll callbacks move the strip's indicator and
 * scroll the bar so the current tab's left edge follows the page offset, and page selection marks
 * only that tab selected. A tap sets the pager's current item, which leads back to the same
 * callbacks. setCustomTabView and setDistributeEvenly are read only while tabs are built, so they
 * take effect on the next setViewPager call.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page titled by getPageTitle, with a line under the
 * selected tab that follows the pager as it scrolls. Child 0 is the LinearLayout holding the tabs;
 * the selected tab view is marked selected. A tap on a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets the strip stretch to the bar's width, so evenly weighted tabs share
        // all of it when they fit.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        // The strip is the only child, as HorizontalScrollView allows.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each tab is inflated from layoutResId and its title goes to the TextView textViewId in it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Whether the tabs share the width equally instead of taking their own width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * Colours of the selected-tab line, used in turn by tab position.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Colours repeat by tab index modulo their count, e.g. with two colours tab 3 gets the
        // second; an empty array hides the line.
        mTabStrip.mColors = colors;
        mTabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first so a repeat call does not duplicate them; a null pager leaves
        // an empty bar.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        // This replaces any listener the pager already had.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabStrip.onPageScrolled(position, positionOffset);
                View tab = mTabStrip.getChildAt(position);
                if (tab != null) {
                    // Example: a tab at left 200 and width 100 with offset 0.5 scrolls the bar to
                    // 250.
                    scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager must already have an adapter, since it is used here without a check.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            // Zero means no custom layout, so a padded, centred TextView is built instead.
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // The result is used without a null check, so textViewId must exist in the layout.
                titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                // 16 dp in pixels, truncated: density 1.5 gives 24.
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, 0, padding, 0);
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            // Zero width with weight 1 gives each tab an equal share.
            LinearLayout.LayoutParams lp = mDistributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Final copy so each click listener keeps its own tab's index.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView, lp);
        }
        // Places the indicator under the current page before any scroll event arrives.
        mTabStrip.onPageScrolled(viewPager.getCurrentItem(), 0);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();
        private final int mThickness;
        private int[] mColors = {0xFF33B5E5};
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            // Without this, LinearLayout skips onDraw and no indicator is drawn.
            setWillNotDraw(false);
            // 3 dp line height, truncated to whole pixels.
            mThickness = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void onPageScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // After the tabs change, mPosition can point past the last child; then nothing is
            // drawn.
            View tab = getChildAt(mPosition);
            if (tab == null || mColors.length == 0) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(mPosition + 1);
            // Moves the line toward the next tab: offset 0.25 between tabs spanning 0 to 100 and
            // 100 to 300 gives 25 to 150.
            if (mOffset > 0 && next != null) {
                left += mOffset * (next.getLeft() - left);
                right += mOffset * (next.getRight() - right);
            }
            mPaint.setColor(mColors[mPosition % mColors.length]);
            // Drawn along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - mThickness, right, getHeight(), mPaint);
        }
    }
}
