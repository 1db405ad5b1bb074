package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class DiscoveryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery);
		// Only on first creation; after recreation the fragment manager restores the fragment
		// itself, so adding it again would stack a second copy.
		final NaviFragment fragment;
		if (savedInstanceState == null){
			fragment = new NaviFragment();
			Bundle bundle = getIntent().getExtras();
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
		} else {
			fragment = (NaviFragment) getSupportFragmentManager().findFragmentById(R.id.root);
		}
			View v =  findViewById(R.id.root);
			// Runs after onCreate returns, once the fragment is attached and has its
			// views, which init needs; the radio group then
			// sits centred in the action bar at 178 by 35 dp.
			v.post(new Runnable() {
				
				@Override
				public void run() {
					fragment.init();
					ActionBar.LayoutParams l = new ActionBar.LayoutParams(Common.dip2px(DiscoveryActivity.this, 178), Common.dip2px(DiscoveryActivity.this, 35));
					l.gravity = Gravity.CENTER;
					getSupportActionBar().setCustomView(fragment.getRadioGroup(), l);
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				}
			});
	}

}
