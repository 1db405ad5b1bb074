/*
 * Shows a two-page swipeable view with tabs from a TabsIndicator. onCreateView inflates the
 * layout, finds the pager and the indicator, installs the inner adapter and only then binds the
 * indicator to the pager, so the pager already has its pages when the indicator is attached.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.views.TabsIndicator;

import com.app.vipc.R;

public class MatchFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabsIndicator indicator;


    @Override
    protected void onCreateView(Bundle savedInstanceState){

        setContentView(R.layout.fragment_match);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        indicator = (TabsIndicator)findViewById(R.id.indicator);


        viewPager.setAdapter(new MatchLiveViewPagerAdapter(getFragmentManager()));
        indicator.setViewPager(0, viewPager);

    }


    /**
     * Supplies exactly two pages; getItem builds a new MainIndustryFragment for either position,
     * so only the titles tell the pages apart.
     */
    private class MatchLiveViewPagerAdapter extends FragmentPagerAdapter {

        public MatchLiveViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            MainIndustryFragment fragment = new MainIndustryFragment();

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the unfinished label and position 1 the finished label; any other
            // position leaves the title null.
            String title = null;
            switch (position)
            {
                case 0:
                    title = "未结束";
                    break;

                case 1:
                    title = "已结束";
                    break;
            }

            return title;
        }
    }

}
