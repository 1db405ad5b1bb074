/*
 * Shows a two-tab match summary: a ViewPager with a not-yet-started tab and a started tab, shown
 * with a SlidingTabLayout. The integer "type" extra picks the title and is passed on to
 * CircleMatchRecDetailActivity when an item is tapped. An options item opens a calendar dialog.
 * The picked date is sent to each CircleMatchRecLiveFragment the fragment manager holds, and the
 * dialog is dismissed through the shared theDialog field. Taps on summary items open the detail
 * screen with the item's tag.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.functions.Action1;

public class CircleMatchSummaryActivity extends BaseActivity implements CalendarPickerView.OnDateSelectedListener, View.OnClickListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    /**
     * Kept so the dialog created and shown by the menu handler can be dismissed in onDateSelected.
     */
    AlertDialog theDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_circle_match_summary);
        // Binding must come after setting the content, so the annotated views exist to be found.
        ButterKnife.bind(this);

        int type = getIntent().getIntExtra("type", 0);
        // 0, which is also the default when the extra is absent, gives the first title; any other
        // value gives the second.
        String title = type == 0 ? "胜平负" : "让球";
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CirclePagerAdapter(getSupportFragmentManager()));
        // Attaching the tabs is posted to the main thread's queue, so it runs after onCreate has
        // returned.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setViewPager(viewPager);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.action_right1:
                //show calendar dialog
                final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater()
                        .inflate(R.layout.calendar_picker_dialog, null, false);
                // Replaces the picker's handling of invalid dates with one that does nothing.
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });
                // Example of the range: opened on day D, endCal is D plus one day and startCal is
                // D minus 365 days, with today preselected.
                Calendar endCal = Calendar.getInstance();
                endCal.add(Calendar.DAY_OF_YEAR, 1);
                Calendar startCal = Calendar.getInstance();
                startCal.add(Calendar.DAY_OF_YEAR, -365);
                dialogView.init(startCal.getTime(), endCal.getTime()).withSelectedDate(new Date());

                theDialog = new AlertDialog.Builder(this)
                        .setView(dialogView).create();
                // fixDialogDimens is called from onShow, once the dialog is on screen, not before
                // show.
                theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        dialogView.fixDialogDimens();
                    }
                });
                theDialog.show();
                // The date listener is attached after show, and this activity receives the pick in
                // onDateSelected.
                dialogView.setOnDateSelectedListener(this);
                break;
            default:
                // Other items are left to the base class, and its result is returned.
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public void onDateSelected(final Date date) {
        // Dismisses first, then sends the date out. Fragments of other classes, and any null
        // entries in the list, fail the instanceof test and are skipped.
        theDialog.dismiss();
        Observable.from(getSupportFragmentManager().getFragments())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        Fragment f = (Fragment) o;
                        if (f instanceof CircleMatchRecLiveFragment) {
                            CircleMatchRecLiveFragment liveFragment = (CircleMatchRecLiveFragment) f;
                            liveFragment.getMatchData(date);
                        }
                    }
                });
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the live fragment and 1 the off-live one. getCount is 2, so no other
         * position is requested.
         */
        @Override
        protected Fragment createItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new CircleMatchRecLiveFragment();
                    break;
                case 1:
                    fragment = new CircleMatchRecOffLiveFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = "未开赛";
                    break;
                case 1:
                    title = "已开赛";
                    break;
            }
            return title;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_layout_circle_summary:
                Intent i = new Intent(this, CircleMatchRecDetailActivity.class);
                // The tag must be Serializable for this cast; the "type" extra is copied through
                // with the same default of 0.
                i.putExtra("info", (Serializable) view.getTag());
                i.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(i);
                break;
        }
    }

}
