/*
 * Shows two pages in a ViewPager under a fixed tab strip, and mirrors the current page in a pair
 * of radio buttons that are inflated apart from this layout and handed to a host through
 * getRadioGroup. Swipes, button taps and UpdateCheckStatusEvent all end in toPageLeft/toPageRight
 * or leftButtonChecked/rightButtonChecked, which check one button, recolor both labels and, for
 * the toPage pair, move the pager. The adapter is installed lazily by init(), which uses
 * indicatorViewPager and so needs onCreateView to have run first; init picks the starting page
 * from the stored update-check status. The fragment registers with EventBus when its view is
 * created and unregisters in onDestroy.
 */
package cn.pririrex.www.activities;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.event.UpdateCheckStatusEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.NavigationLotteryFragment;
import cn.pririrex.www.manager.UpdateVersionManager;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

public class NaviFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "NaviFragment";
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    private ViewPager viewPager;

    private RadioGroup mRadioGroup;
    private RadioButton mRadioButtonLeft;
    private RadioButton mRadioButtonRight;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tabmain);
        Resources res = getResources();
        viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);// 用来展示内容的
        FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        // The scroll bar is transparent with height 0, so no underline slides under the tabs; only
        // the text color transition below marks the selected tab.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.Transparent), 0));
        // Inflated with no parent, so the group is not part of this fragment's layout; its root
        // view is kept as the group's tag so getRadioGroup can give the whole view to whoever
        // places it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.navi_radio_group, null);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.topBarRadioGroup);
        mRadioGroup.setTag(v);
        mRadioButtonRight = (RadioButton) mRadioGroup.findViewById(R.id.radioGroupTwo);
        mRadioButtonLeft = (RadioButton) mRadioGroup.findViewById(R.id.radioGroupOne);

        getActionB().setDisplayShowTitleEnabled(false);
        getActionB().setDisplayHomeAsUpEnabled(false);
        mRadioGroup.setOnCheckedChangeListener(this);

        float unSelectSize = 16;
        // Both sizes are 16, so the transition changes only the text color, never the size.
        float selectSize = unSelectSize;

        int selectColor = res.getColor(R.color.TabTextSelected);
        int unSelectColor = res.getColor(R.color.TabText);
        indicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));

        // With only two pages, a limit of 2 keeps both page fragments alive when offscreen.
        viewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        // 注意这里的FragmentManager是    import android.support.v4.app.FragmentManager;
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                switch (currentItem) {
                    case 0:
                        leftButtonChecked();
                        break;
                    case 1:
                        rightButtonChecked();
                        break;
                }
            }
        });

        // The adapter is not set yet, so the pager's index is still 0 here and the first branch
        // decides the labels: AllGames on the left, AllWebsites on the right.
        if (viewPager.getCurrentItem() == 0) {
            mRadioButtonLeft.setText(getString(R.string.AllGames));
            mRadioButtonRight.setText(getString(R.string.AllWebsites));
        } else {
            mRadioButtonLeft.setText(getString(R.string.AllWebsites));
            mRadioButtonRight.setText(getString(R.string.AllGames));
        }

        setTopPadding();
        EventBus.getDefault().register(this);
    }

    /**
     * Called by EventBus on the main thread; status true selects the left page, false the right
     * one.
     */
    public void onEventMainThread(UpdateCheckStatusEvent updateCheckStatusEvent) {
        if (updateCheckStatusEvent.getStatus()) {
            toPageLeft();
        } else {
            toPageRight();
        }
    }

    /**
     * Two fixed pages; both tabs reuse the same tab_top layout, recycled through convertView.
     */
    private class adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new NavigationLotteryFragment is built per page, told which one it is through
            // page_index 0 or 1.
            NavigationLotteryFragment navigationFragment = new NavigationLotteryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_index", position);
            navigationFragment.setArguments(bundle);
            return navigationFragment;
        }


    }
    private void toPageLeft() {
        leftButtonChecked();
        viewPager.setCurrentItem(0);
    }

    public void init() {
        // The null check makes repeated calls do nothing, so a later call neither replaces the
        // adapter nor jumps back to the stored page.
        if (indicatorViewPager.getAdapter() == null) {
            indicatorViewPager.setAdapter(new adapter(getFragmentManager()));
            boolean uodateCheckStatus = UpdateVersionManager.getInstance().getCheckStatus(getActivity().getApplicationContext());
            if (uodateCheckStatus) {
                toPageLeft();
            } else {
                toPageRight();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radioGroupOne:
                toPageLeft();
                break;
            case R.id.radioGroupTwo:
                toPageRight();
                break;
        }
    }

    private void toPageRight() {
        rightButtonChecked();
        viewPager.setCurrentItem(1);
    }

    /**
     * The checked side gets the NewRedTheme color and the other side white; rightButtonChecked is
     * the mirror image.
     */
    public void leftButtonChecked() {
        mRadioButtonLeft.setChecked(true);
        mRadioButtonLeft.setTextColor(getResources().getColor(R.color.NewRedTheme));
        mRadioButtonRight.setTextColor(Color.WHITE);
    }

    public void rightButtonChecked() {
        mRadioButtonRight.setChecked(true);
        mRadioButtonLeft.setTextColor(Color.WHITE);
        mRadioButtonRight.setTextColor(getResources().getColor(R.color.NewRedTheme));
    }

    /**
     * Returns the inflated root stored as the tag in onCreateView, not the RadioGroup itself.
     */
    public View getRadioGroup() {
        return (View) mRadioGroup.getTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops update events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
