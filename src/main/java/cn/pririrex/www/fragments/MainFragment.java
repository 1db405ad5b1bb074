/*
 * Home screen holding four list tabs in a ViewPager. onCreateView sets the layout, hides the
 * action bar, installs MainViewPagerAdapter and listens for page changes. Each tab selection sends
 * an analytics event named for that tab. The adapter maps positions 0 to 3 to the recommend,
 * industry, competition and number tabs, with matching titles.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.application.MyApplication;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	public static final String TAG = "MainFragment";

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.main_fragment);
		viewPager = (ViewPager) findViewById(R.id.ViewPager);
		hideActionBarDisplay();

		// A limit of 4 retains up to four pages on each side of the current one. With four pages
		// the farthest is three away, so swiping never tears down a tab's view and never repeats
		// its first-page request for that reason.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(new MainViewPagerAdapter(getFragmentManager()));
		viewPager.addOnPageChangeListener(this);

		setTopPadding();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 3 send no event.
		switch (position) {
			case 0:
				MobclickAgent.onEvent(getContext(), "RcmTab");
				break;
			case 1:
				MobclickAgent.onEvent(getContext(), "IdtTab");
				break;
			case 2:
				MobclickAgent.onEvent(getContext(), "SptTab");
				break;
			case 3:
				MobclickAgent.onEvent(getContext(), "DgtTab");
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	/**
	 * Returns null until onCreateView has run.
	 */
	@Override
	public ViewPager getViewPager() {
		return viewPager;
	}

	private ViewPager viewPager;


	private class MainViewPagerAdapter extends FragmentPagerAdapter {


		public MainViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions follow the event names in onPageSelected and the tabs' cache keys:
			// recommend, industry, competition, number lottery. Any other position returns null,
			// so getCount must match these cases.
			MainBaseFragment fragment = null;
			switch (position) {
				case 0:
					fragment = new MainRecommendationFragment();
					break;
				case 1:
					fragment = new MainIndustryFragment();
					break;
				case 2:
					fragment = new MainCompetitionLotteryFragment();
					break;
				case 3:
					fragment = new MainNumberLotteryFragment();
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Must stay equal to the number of cases in getItem and getPageTitle, because any
			// other position yields a null fragment and a null title.
			return 4;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = null;
			switch (position) {
				case 0:
					title = MyApplication.context.getString(R.string.MainTabRecommend);
					break;
				case 1:
					title = MyApplication.context.getString(R.string.MainTabIndustry);
					break;
				case 2:
					title = MyApplication.context.getString(R.string.sportsResult);
					break;
				case 3:
					title = MyApplication.context.getString(R.string.numberResult);
					break;
			}
			return title;
		}
	}

}
