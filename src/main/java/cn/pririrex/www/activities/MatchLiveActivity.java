/*
 * Hosts a two-tab pager of live match lists for one sport at a time, chosen by a radio pair in a
 * custom action bar view. The "defaultLive" extra picks the starting sport: 0 is soccer, any other
 * value is basketball. Toggling the radios removes the current fragments and installs a new
 * adapter with fresh ones, then rebinds the tab indicator. Tapping a radio scrolls the visible
 * page to the top, and the filter menu item only posts an event. Radio labels, tab titles and page
 * lists come from overridable methods.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import cn.pririrex.www.event.StartMatchLiveFilterActivity;
import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.TabsIndicator;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Every replacement adapter is set on this one pager, and onCheckedChanged and onClick read
     * the current adapter back from it.
     */
    protected ViewPager viewPager;
    protected TabsIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);

        // 默认显示哪个类型的直播
        int live = getIntent().getIntExtra("defaultLive", 0);
        MatchLiveViewPagerAdapter adapter;
        // Any value other than 0 selects basketball, matching the radio that is checked at the end
        // of onCreate.
        if (live == 0) {
            adapter = new MatchLiveViewPagerAdapter(getSupportFragmentManager(), getSoccerFragment());
        } else {
            adapter = new MatchLiveViewPagerAdapter(getSupportFragmentManager(), getBasketballFragment());
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        indicator = (TabsIndicator) findViewById(R.id.indicator);
        // Binds the tab strip to the pager, starting at tab 0.
        indicator.setViewPager(0, viewPager);

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View view = LayoutInflater.from(this).inflate(R.layout.navi_radio_group, null);
        AQuery aq = new AQuery(view);
        aq.id(R.id.radioGroupOne).text(getLeftRadioName());
        aq.id(R.id.radioGroupTwo).text(getRightRadioName());
        aq.id(R.id.radioGroupOne).checked(true);
        aq.id(R.id.date).clicked(this);
        RadioGroup rg = (RadioGroup) aq.id(R.id.topBarRadioGroup).getView();

        float width = getResources().getDimension(R.dimen.custom_view_width);
        // Width comes from a dimension resource in pixels, and height is 35dp converted to pixels
        // for this device.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams((int) width, Common.dip2px(this, 35.0F));
        layoutParams.gravity = Gravity.CENTER;
        getSupportActionBar().setCustomView(view, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        aq.id(R.id.radioGroupOne).clicked(this);
        aq.id(R.id.radioGroupTwo).clicked(this);
        // Both initial checks happen before the listener below is attached. Setting the starting
        // radio therefore does not trigger onCheckedChanged and rebuild the pager that was just
        // set up.
        aq.id(live == 0 ? R.id.radioGroupOne : R.id.radioGroupTwo).checked(true);

        rg.setOnCheckedChangeListener(this);

        // Records an analytics event each time the screen is created.
        MobclickAgent.onEvent(this, "Score_Live");
    }

    /**
     * Hook for the left radio label, overridden together with the right label.
     */
    public String getLeftRadioName() {
        return "足球直播";
    }

    public String getRightRadioName() {
        return "篮球直播";
    }

    /**
     * Position 0 is the unfinished list and position 1 the finished list, matching getPageTitle.
     * New fragment instances are built on every call.
     */
    public List<MatchLiveFragment> getSoccerFragment() {
        List<MatchLiveFragment> list = new ArrayList<>();
        list.add(new SoccerLiveFragment());
        list.add(new SoccerLiveEndFragment());
        return list;
    }

    public List<MatchLiveFragment> getBasketballFragment() {
        List<MatchLiveFragment> list = new ArrayList<>();
        list.add(new BasketBallLiveFragment());
        list.add(new BasketballLiveEndFragment());
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.match_live_menu_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rs = true;
        switch (item.getItemId()) {
            case R.id.action_right1:
                // This screen starts nothing itself; it only posts the event on the EventBus.
                StartMatchLiveFilterActivity event = new StartMatchLiveFilterActivity();
                EventBus.getDefault().post(event);
                break;
            default:
                rs = super.onOptionsItemSelected(item);
                break;
        }
        return rs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // FragmentPagerAdapter reuses fragments already held by the fragment manager for the same
        // pager position, so the old pages are removed first. Without that, the new adapter would
        // show the previous sport's fragments.
        MatchLiveViewPagerAdapter adapter = (MatchLiveViewPagerAdapter) viewPager.getAdapter();
        adapter.removeALlFragments();
        switch (checkedId) {
            case R.id.radioGroupOne:
                adapter = new MatchLiveViewPagerAdapter(getSupportFragmentManager(), getSoccerFragment());
                viewPager.setAdapter(adapter);
                break;
            case R.id.radioGroupTwo:
                adapter = new MatchLiveViewPagerAdapter(getSupportFragmentManager(), getBasketballFragment());
                viewPager.setAdapter(adapter);
                break;
        }
        // The indicator must be rebound because the pager now has a different adapter, and it
        // returns to tab 0.
        indicator.setViewPager(0, viewPager);
    }

    public String getLeftTabName() {
        return "未结束";
    }

    public String getRightTabName() {
        return "已结束";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioGroupOne:
            case R.id.radioGroupTwo:
                MatchLiveViewPagerAdapter adapter = (MatchLiveViewPagerAdapter) viewPager.getAdapter();
                MatchLiveFragment fg = (MatchLiveFragment) adapter.getFragment(viewPager.getCurrentItem());
                fg.scrollToTop();
                break;
        }
    }

    /**
     * Keeps an explicit fragment list so the activity can fetch a page by position and remove all
     * pages in one transaction.
     */
    private class MatchLiveViewPagerAdapter extends FragmentPagerAdapter {
        private List<MatchLiveFragment> list;

        public MatchLiveViewPagerAdapter(FragmentManager fm, List<MatchLiveFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 have titles; any other position gets null.
            String title = null;
            switch (position) {
                case 0:
                    title = getLeftTabName();
                    break;
                case 1:
                    title = getRightTabName();
                    break;
            }
            return title;
        }

        /**
         * Same lookup as getItem, used by onClick to reach the visible page.
         */
        public Fragment getFragment(int pos) {
            return list.get(pos);
        }

        /**
         * The removal commit is scheduled, not run at once. Clearing the list makes this adapter
         * report zero pages until the pager is given its replacement.
         */
        private void removeALlFragments() {
            FragmentTransaction trans = MatchLiveActivity.this.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                Fragment fg = list.get(i);
                trans.remove(fg);
            }
            trans.commit();
            list.clear();
        }
    }

    public enum Type {Soccer, Basketball}
}
