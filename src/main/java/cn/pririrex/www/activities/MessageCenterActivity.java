/*
 * Shows a two-tab message center. init builds the tab names from two string resources and styles a
 * fixed indicator with a color bar and selected and unselected text colors. It then links the
 * indicator and pager through IndicatorViewPager, whose adapter creates one
 * SubMessageCenterFragment per page, with its channel set to the page index. The home button
 * closes the screen.
 */
package cn.pririrex.www.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.fragments.SubMessageCenterFragment;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<String> tabNames;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // findViews must run first, because init uses viewPager.
        findViews();
        init();
    }

    private void findViews() {
        viewPager =  (ViewPager) findViewById(R.id.message_center_viewPager);
    }

    private void init(){

        final Resources res = getResources();

        //设置viewPager上的内容
        tabNames = new ArrayList<String>(Arrays.asList(getString(R.string.ReplyMe), getString(R.string.MyComment)));

        FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        // The selection bar uses the theme red and is 2 units thick.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), res.getColor(R.color.NewRedTheme), 2));

        float unSelectSize = 16;
        // Selected and unselected sizes are equal, so only the text color changes when switching
        // tabs.
        float selectSize = unSelectSize;

        int selectColor = res.getColor(R.color.NewRedTheme);
        int unSelectColor = res.getColor(R.color.MsgCenterTabUnselect);
        indicator.setOnTransitionListener(new OnTransitionTextListener(
                selectSize, unSelectSize, selectColor, unSelectColor));

        //为了让fragment中的内容不被销毁，建议设置viewPager.setOffscreenPageLimit大于列表的size 数量
        viewPager.setOffscreenPageLimit(2);

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Assigned before the adapter is set, because getViewForTab uses it to inflate tabs.
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.MsgCenter));
    }

    private class FragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public FragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The page count follows tabNames, so there are two pages.
            return tabNames.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the recycled tab view when one is given; the tab_top root must be a TextView
            // for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames.get(position));

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            SubMessageCenterFragment fragment = new SubMessageCenterFragment();
            // The channel equals the page index: 0 for the first tab and 1 for the second.
            fragment.setChannel(position);

            return fragment;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and reports the item as handled; other items go to the
        // superclass result.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
            break;
        }

        return ret;
    }
}
