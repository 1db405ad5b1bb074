/*
 * Runs a paged guide: three full-screen images are shown in a JazzyViewPager with a circle
 * indicator, and the last page carries a button that saves the installed version code in shared
 * preferences, opens MainActivity and closes the guide. The adapter registers each page view with
 * the pager through setObjectForPosition and looks it up again by position when removing it, so
 * those two calls must stay paired.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.vipc.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BootPageActivity extends Activity {
	private JazzyViewPager jazzyViewPager;
	private CirclePageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_boot_page);
		jazzyViewPager = (JazzyViewPager) findViewById(R.id.bootViewPager);
		indicator = (CirclePageIndicator) findViewById(R.id.bootPagerIndicator);
		// List order is page order, and the last entry is the page that gets the finish button.
		List<Integer> arrayData = new ArrayList<Integer>();
		arrayData.add(R.drawable.boot_page_one);
		arrayData.add(R.drawable.boot_page_two);
		arrayData.add(R.drawable.boot_page_three);
		BootPageAdapter bootPageAdapter = new BootPageAdapter(arrayData);
		jazzyViewPager.setAdapter(bootPageAdapter);
		indicator.setViewPager(jazzyViewPager);
	}

	class BootPageAdapter extends PagerAdapter {
		private List<Integer> intData;

		public BootPageAdapter(List<Integer> intData) {
			this.intData = intData;
		}

		@Override
		public int getCount() {
			return this.intData.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are matched by identity, since instantiateItem returns the very view it added
			// to the container.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			RelativeLayout view = (RelativeLayout) LayoutInflater.from(
					BootPageActivity.this).inflate(
					R.layout.activity_boot_page, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.bootPagerImage);
			imageView.setImageResource(intData.get(position));
			// The last page shows the button that finishes the guide
			if (intData.size()-1 == position) {
				ImageView button = (ImageView) view
						.findViewById(R.id.bootPagerButton);
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Saves versionCode under VERSION_CODE in the sharedPreferencesName
							// store with mode 0, which is private; commit writes synchronously
							// before MainActivity starts.
							SharedPreferences preferences = getSharedPreferences(
									"sharedPreferencesName", 0);
							PackageInfo packageInfo = getPackageManager()
									.getPackageInfo(getPackageName(), 0);
							preferences.edit()
									.putInt("VERSION_CODE",
											packageInfo.versionCode).commit();
							startActivity(new Intent(BootPageActivity.this,
									MainActivity.class));
							BootPageActivity.this.finish();
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				});
			}
			// The two -1 values are MATCH_PARENT for width and height.
			container.addView(view, -1, -1);
			jazzyViewPager.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view stored for this position by setObjectForPosition, not the object
			// passed in.
			container.removeView(jazzyViewPager.findViewFromObject(position));
		}
	}
}
