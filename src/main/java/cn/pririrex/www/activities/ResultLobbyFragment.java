/*
 * Hosts three tabs of lottery results (nationwide, local and high frequency) in a ViewPager and
 * loads one lobby response that every tab shares. Each tab fragment is given this fragment as its
 * refresh listener, so a pull-to-refresh in any tab calls onRefresh, which runs getFirstPageData
 * after a 500 ms delay. That request turns on refreshing in all tabs, converts the body to a
 * JSONObject and passes it to each LotteryResultBaseFragment found in the fragment manager, then
 * turns refreshing off when the call ends either way. isFirst reports whether a load has succeeded
 * yet.
 */
package cn.pririrex.www.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.LotteryResultBaseFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;

import data.VipcDataClient;

import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public class ResultLobbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "ResultLobbyFragment";
    private ViewPager viewPager;
    /**
     * True until the first successful lobby response; read through isFirst.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_result_lobby);
        init();
        setTopPadding();
    }


    private PagerSlidingTabStrip initIndicator(final ViewPager viewPager, final PagerSlidingTabStrip indicator) {

        indicator.setViewPager(viewPager);
        indicator.setTypeface(Typeface.DEFAULT, 0);

        //把item1字体改大
        LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);
        // Tab 0 starts selected, so it gets the selected style before any page change happens.
        TextView item1 = (TextView) linearLayout.getChildAt(0);
        item1.setTextColor(getResources().getColor(R.color.indicatorBg));
        item1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    TextView tab1 = (TextView) linearLayout.getChildAt(i);
                    if (i == position) {
                        tab1.setTextColor(getResources().getColor(R.color.indicatorBg));
                        tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    } else {
                        tab1.setTextColor(getResources().getColor(android.R.color.black));
                        tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return indicator;
    }


    public void init() {
        ACache aCache = ACache.get(getApplicationContext());

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        //强制预加载两页
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new LotteryResultPagerAdapter(getFragmentManager()));

        // Runs on a later pass of the message queue; the tab strip is inflated only when the
        // fragment has arguments, otherwise no strip is shown.
        viewPager.post(() -> {
            if (getArguments() != null) {
                //view stub inflate 指示器
                ViewStub indicatorStub = (ViewStub) findViewById(R.id.indicator);
                PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) indicatorStub.inflate();
                initIndicator(viewPager, indicator);
            }
        });

    }

    public void getFirstPageData() {
        // The request starts 500 ms after the call, posted on the pager.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Every tab shows its spinner before the request is sent.
                setRefreshing(true);
                VipcDataClient.getMainData().getResultLobby().enqueue(new MyRetrofitCallback<ResultLobbyInfo>(null) {
                    @Override
                    public void onResponse(Response<ResultLobbyInfo> response, Retrofit retrofit) {
                        // onResponse and onFailure both clear refreshing, so the spinner stops
                        // whichever way the call ends.
                        super.onResponse(response, retrofit);
                        setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        setRefreshing(false);
                    }

                    @Override
                    protected void responseSuccessful(Response<ResultLobbyInfo> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        Gson gson = new Gson();
                        // The typed body goes back through Gson to JSON text so the tabs receive
                        // an org.json object.
                        String json = gson.toJson(response.body());
                        // If parsing fails this stays null, and handleData passes null to every
                        // tab.
                        JSONObject array = null;
                        try {
                            array = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared only on the success path, before the tabs get the data.
                        isFirst = false;
                        handleData(array);
                    }
                });

            }
        }, 500);

    }

    private void handleData(JSONObject data) {
        // Only fragments the manager holds right now receive the data; a tab whose fragment is not
        // yet created misses this response.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LotteryResultBaseFragment) {
                LotteryResultBaseFragment f = (LotteryResultBaseFragment) fragment;
                f.handleData(data);
            }
        }

    }

    private void setRefreshing(boolean refreshing) {
        // Same walk as handleData, so every current tab shows the same refreshing state.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LotteryResultBaseFragment) {
                LotteryResultBaseFragment f = (LotteryResultBaseFragment) fragment;
                f.setRefreshing(refreshing);
            }
        }
    }


    public boolean isFirst() {
        return isFirst;
    }

    @Override
    public void onRefresh() {
        getFirstPageData();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    private class LotteryResultPagerAdapter extends FragmentPagerAdapter {


        public LotteryResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LotteryResultBaseFragment finalResultBaseFragment = null;
            switch (position) {
                case 0:
                    finalResultBaseFragment = new NationwideLotteryResultFragment();
                    break;
                case 1:
                    finalResultBaseFragment = new LocalLotteryResultFragment();
                    break;
                case 2:
                    finalResultBaseFragment = new HighFrequencyLotteryFragment();
                    break;
                default:
                    break;
            }
            LotteryResultBaseFragment resultBaseFragment1 = finalResultBaseFragment;
            // Links each tab's refresh gesture to onRefresh on a later message-queue pass, after
            // getItem has returned the fragment.
            viewPager.post(() -> resultBaseFragment1.setDefaultOnRefreshListener(ResultLobbyFragment.this));
            return finalResultBaseFragment;
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getItem and getPageTitle; the other positions
            // return null.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    // Titles are read through the application context, not this fragment's.
                    title = MyApplication.context.getString(R.string.NationwideLottery);
                    break;
                case 1:
                    title = MyApplication.context.getString(R.string.LocalLottery);
                    break;
                case 2:
                    title = MyApplication.context.getString(R.string.HighFrequencyLottery);
                    break;
                default:
                    break;
            }
            return title;
        }


    }
}
