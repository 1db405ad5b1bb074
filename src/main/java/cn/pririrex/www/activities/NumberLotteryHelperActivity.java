/*
 * Hosts a two-page pager of check-up selection fragments under a tab strip whose selected title is
 * drawn larger and in an accent color. onCreate registers the tab-change listener, attaches the
 * adapter and strip, styles the first tab by hand, and then jumps to the page given by the
 * POSITION extra. The options menu reuses a shared menu resource. It hides the first item and
 * turns the second into a text item. That item opens the plans page in a web view for logged-in
 * users and the login screen for everyone else.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.fragments.DltCheckUpSelectFragment;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.SharePopUpView;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

public class NumberLotteryHelperActivity extends BaseActivity
{

    /**
     * Intent extra key read in onCreate to choose the starting page; when the extra is absent,
     * page 0 is shown.
     */
    public final static String POSITION = "viewpager_position";
    private ViewPager viewPager;
    private PagerSlidingTabStrip indicator;
    private SharePopUpView sharePopUpView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_lottery_helper);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        // The strip's first child is the row that holds one TextView per tab, and the casts here
        // and in onPageSelected depend on that layout. The row is filled once setViewPager runs
        // below.
        LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);

        indicator.setTypeface(Typeface.DEFAULT, 0);

        // Highlight the selected tab title, reset the others
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Every selection restyles all tabs: the tab whose index equals the selected page
                // gets the accent color at 18dp, and every other tab gets black at 16dp.
                LinearLayout ll = (LinearLayout) indicator.getChildAt(0);
                for (int j = 0; j < ll.getChildCount(); j++)
                {
                    TextView tv = (TextView) ll.getChildAt(j);
                    if (j == i)
                    {
                        tv.setTextColor(getResources().getColor(R.color.indicatorBg));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    }
                    else
                    {
                        tv.setTextColor(getResources().getColor(android.R.color.black));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
        // A limit of 4 is larger than the two pages, so neither fragment is torn down when the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new HelperViewPagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewPager);
        // Page 0 is shown without a selection event, so its tab is highlighted here. The row only
        // has children after setViewPager, so this must come after that call.
        TextView tv = (TextView) linearLayout.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.indicatorBg));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        getSupportActionBar().setTitle("体检室");
        if (getIntent() != null)
        {
            // With a POSITION of 1, setCurrentItem fires onPageSelected, which moves the highlight
            // from tab 0 to tab 1.
            int position = getIntent().getIntExtra(POSITION, 0);
            viewPager.setCurrentItem(position);
        }

    }


    private class HelperViewPagerAdapter extends FragmentPagerAdapter
    {
        public HelperViewPagerAdapter (FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            // Any position other than 0 or 1 yields null, and getCount keeps requests inside that
            // range.
            switch (position)
            {
                case 0:
                    fragment = new SsqCheckUpSelectFragment();
                    break;
                case 1:
                    fragment = new DltCheckUpSelectFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String title = null;
            switch (position)
            {
                case 0:
                    title = getString(R.string.ssq);
                    break;
                case 1:
                    title = getString(R.string.dlt);
                    break;
            }
            return title;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right2:
                if (StateManager.getDefaultInstance().isLogin()) {
                    // The plans URL gets the query fr=android and the fragment #digit appended.
                    this.startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.MY_PLANS + "?fr=android#digit"));
                } else {
                    this.startActivity(new Intent(this, LoginActivity.class));
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_actions, menu);

        // Assumes menu_actions defines at least two items; the second becomes a text-only "my
        // plans" action.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(null);
        menu.getItem(1).setTitle("我的方案");

        return true;
    }
}
