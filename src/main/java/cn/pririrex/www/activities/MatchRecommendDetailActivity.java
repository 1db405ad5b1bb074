/*
 * Shows a match's analysis detail screen. onCreate inflates a data-bound layout and fetches
 * analysis data for the "issue" extra on an IO thread, then sets the result on the binding on the
 * main thread. It also fills a three-page tab pager with odds fragments. The static binding
 * adapters set a view's layout weight and a status label from bound integers. Scroll callbacks
 * move the flexible header space up to a fixed limit, keep one pager child's scroll view in step,
 * and shrink or restore the left and right views once the scroll passes the action bar height.
 */
package cn.pririrex.www.activities;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.fragments.MatchRecommendDetailOddsFragment;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityMatchRecommendDetailBinding;
import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import data.VipcDataClient;
import data.VipcDataProviders;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchRecommendDetailActivity extends BaseActivity implements MatchRecommendDetailOddsFragment.OnFragmentInteractionListener,
        ObservableScrollViewCallbacks
{
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tab_indicator)
    PagerSlidingTabStrip tabStrip;
    @Bind(R.id.flexible_space)
    View mFlexibleSpaceView;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.leftImageTv)
    LinearLayout left;
    @Bind(R.id.rightImageTv)
    LinearLayout right;
    @Bind(R.id.root)
    FrameLayout root;

    /**
     * True while left and right are at full scale; they start visible, and the flag makes each
     * threshold crossing start only one animation.
     */
    private boolean isShown = true;
    /**
     * Kept so onDestroy can cancel the request if it is still running.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The subscriber below captures this binding, so the fetched info lands on this layout.
        ActivityMatchRecommendDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_match_recommend_detail);
        tintManager.setStatusBarTintResource(R.color.transparent);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Transparent)));
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run after the content view is set, because it looks up views in the inflated
        // layout; viewPager and tabStrip below depend on it.
        ButterKnife.bind(this);
        VipcDataProviders service =
                VipcDataClient.getRetrofit(VipcDataClient.baseUrl).create(VipcDataProviders.class);
        Observable<MatchDetailBbAnalyseInfo> observable =
                service.getAnalyseData(this.getIntent().getExtras().getString("issue"));
        // The request runs on an IO thread, and results are delivered on the main thread because
        // setInfo updates views.
        subscription = observable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailBbAnalyseInfo>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Failures are only logged; the binding keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchDetailBbAnalyseInfo matchDetailBbAnalyseInfo)
                    {
                        binding.setInfo(matchDetailBbAnalyseInfo);
                    }
                });
        // A limit of 6 exceeds the three pages, so every page fragment stays alive while swiping.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The strip reads page titles from the pager's adapter, so the adapter is set first.
        tabStrip.setViewPager(viewPager);

    }

    /**
     * Casts the layout params to LinearLayout's, so the view must sit in a LinearLayout. Example:
     * percent 60 beside a sibling bound to 40 gives this view 60% of the free space.
     */
    @BindingAdapter("bind:percent")
    public static void ssetPercent(View v, int percent)
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.weight = percent;
    }

    @BindingAdapter("bind:status")
    public static void setStatus(final TextView v, int status)
    {
        // Zero or negative codes show the label; positive codes hide it but keep its space.
        v.setVisibility(status <= 0 ? View.VISIBLE : View.INVISIBLE);
        if (v.getId() == R.id.tv_status)
        {
            // status codes 0..-5 map to the text at index -status
            final Integer[] statusCodes = new Integer[]{0, -1, -2, -3, -4, -5};
            final String[] statusTexts = new String[]{"未开场", "已结束", "赛事待定", "赛事中断", "赛事取消", "赛事推迟"};
            // Example: status -3 passes the filter, and Math.abs gives index 3. A value with no
            // match, such as -6, emits nothing, so the text stays unchanged.
            Observable.from(statusCodes).filter(integer -> integer == status).map(integer -> statusTexts[Math.abs(integer)]).subscribe(text -> v.setText(text));
        }
    }


    @Override
    public void onFragmentInteraction(Uri uri)
    {
    }

    @Override
    protected void onDestroy()
    {
        // Unsubscribing stops a late response from calling setInfo after the activity is
        // destroyed.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * Maps page 0 to SF, page 1 to RF and page 2 to DXF odds fragments, with titles from
     * getPageTitle at the same positions.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter
    {

        public ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            MatchRecommendDetailOddsFragment.OddsType o = null;
            switch (position)
            {
                case 0:
                    o = MatchRecommendDetailOddsFragment.OddsType.SF;
                    break;
                case 1:
                    o = MatchRecommendDetailOddsFragment.OddsType.RF;
                    break;
                case 2:
                    o = MatchRecommendDetailOddsFragment.OddsType.DXF;
                    break;
                case 3:
                    break;
            }
            return MatchRecommendDetailOddsFragment.newInstance(o);
        }

        @Override
        public int getCount()
        {
            // Three pages, so only positions 0 to 2 are requested.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String s = null;
            switch (position)
            {
                case 0:
                    s = "欧赔";
                    break;
                case 1:
                    s = "让分";
                    break;
                case 2:
                    s = "总分";
                    break;
                case 3:
                    s = "";
                    break;
            }
            return s;
        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1)
    {
        // Only the scroll offset is used; the two flags are ignored.
        updateFlexibleSpaceText(i);
    }

    @Override
    public void onDownMotionEvent()
    {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState)
    {
        // Negated scroll limit, the same one updateFlexibleSpaceText uses. If 250 dp converts to
        // 750 px and the action bar is 168 px tall, i is -582.
        int i = -(Common.dip2px(this, 250) - getSupportActionBar().getHeight());
        if (scrollState == ScrollState.DOWN)
        {

        }
        else if (scrollState == ScrollState.UP)
        {

        }
        else
        {

        }
    }

    private void updateFlexibleSpaceText(final int y)
    {
        // Within the limit the header moves up exactly y pixels. Example: y = 300 with a 582 px
        // limit gives a translationY of -300.
        if (y <= Common.dip2px(this, 250) - getSupportActionBar().getHeight())
        {
            ViewHelper.setTranslationY(mFlexibleSpaceView, -y);
            // Unless page 2 is current, the pager child at index 2 is moved by the same amount and
            // its scroll view is scrolled to y.
            if (viewPager.getCurrentItem() != 2)
            {
                ViewHelper.setTranslationY(viewPager.getChildAt(2), -y);
                // The ObservableScrollView is looked up inside the child at index 2.
                ObservableScrollView b = (ObservableScrollView) viewPager.getChildAt(2).findViewById(R.id.scroll);
                b.scrollVerticallyTo(y);
            }
        }
        else
        {
            // Past the limit the header is pinned at the negated limit; the check skips redundant
            // sets on further scrolling.
            if (ViewHelper.getTranslationY(mFlexibleSpaceView) != -(Common.dip2px(this, 250) - getSupportActionBar().getHeight()))
            {
                ViewHelper.setTranslationY(mFlexibleSpaceView, -(Common.dip2px(this, 250) - getSupportActionBar().getHeight()));
            }
        }
        // The action bar height is the threshold. Any running animation is cancelled first, so a
        // half-finished opposite animation cannot overwrite the new target scale.
        if (y >= getSupportActionBar().getHeight())
        {
            if (isShown)
            {
                ViewPropertyAnimator.animate(left).cancel();
                ViewPropertyAnimator.animate(left).scaleX(0).scaleY(0).setDuration(200).start();
                ViewPropertyAnimator.animate(right).cancel();
                ViewPropertyAnimator.animate(right).scaleX(0).scaleY(0).setDuration(200).start();
                isShown = false;
            }
        }
        else
        {
            if (!isShown)
            {
                ViewPropertyAnimator.animate(left).cancel();
                ViewPropertyAnimator.animate(left).scaleX(1).scaleY(1).setDuration(200).start();
                ViewPropertyAnimator.animate(right).cancel();
                ViewPropertyAnimator.animate(right).scaleX(1).scaleY(1).setDuration(200).start();
                isShown = true;
            }
        }

    }
}
