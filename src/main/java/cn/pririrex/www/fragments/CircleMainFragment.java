/*
 * Hosts the circle home screen: four tabbed pages in a ViewPager under a SlidingTabLayout strip,
 * with a red dot on the second tab that follows the new-interest count. onCreateView inflates the
 * layout through data binding, titles the action bar and builds the pager. A second later it
 * registers with MessageCenterManager, whose callbacks arrive in updateRedPoint.
 * CirclePagerAdapter creates pages by position, and the page-change listener asks a list page for
 * data when it is selected while still empty.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleMainFragment extends BaseFragment implements MessageCenterManager.RedPointListener {
    public final static String TAG = "CircleMainFragment";
    @Bind(R.id.circle_main_viewPager)
    ViewPager viewPager;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        FragmentCircleMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, container, false);
        setContentView(binding.getRoot());

        getActionB().setDisplayShowTitleEnabled(true);
        getActionB().setTitle(R.string.Circles);
        setTopPadding();
        initViewPager();

        // The listener is added one second after the view is built. Red-point callbacks reach into
        // the tab strip's children, so they only begin after the posted setViewPager call has had
        // time to fill the strip.
        mSlidingTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.CIRCLE_MAIN_FRAGMENT, CircleMainFragment.this);
            }
        }, 1000);
    }

    private void initViewPager() {
        // A limit of 10 is larger than the four pages, so the pager keeps every page alive once
        // created instead of destroying the ones that go off screen.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new CirclePagerAdapter(getFragmentManager()));
        // Posted, so the strip builds its tabs on a later turn of the main thread's queue, after
        // the pager already has its adapter.
        viewPager.post(() -> mSlidingTabLayout.setViewPager(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                CirclePagerAdapter adapter = (CirclePagerAdapter) viewPager.getAdapter();
                // Lazy loading: a list page gets its first request when it is selected and found
                // empty, for example page 1 opened for the first time. A page that already has
                // rows keeps them, and pages that are not list pages are skipped.
                if (adapter.getFragment(position) instanceof RecyclerViewBaseFragment) {
                    RecyclerViewBaseFragment recyclerViewBaseFragment = (RecyclerViewBaseFragment) adapter.getFragment(position);
                    if (recyclerViewBaseFragment.isRecyclerViewEmpty()) {
                        recyclerViewBaseFragment.getFirstPageData(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Data-binding adapter, called for a SlidingTabLayout that sets bind:color in the layout. It
     * styles the tabs with tab_indicator, spreads them evenly and uses color for the selection
     * indicator.
     */
    @BindingAdapter("bind:color")
    public static void setColor(SlidingTabLayout v, int color) {
        v.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        v.setDistributeEvenly(true);
        v.setSelectedIndicatorColors(color);
    }

    @Override
    public void updateRedPoint() {
        // Walks the strip's view tree. Child 0 is the tab container; its child 1 is the second tab
        // ("我的关注"), and that tab's child 1 is the dot image. The casts throw if these children are
        // of other types.
        LinearLayout linearLayout = (LinearLayout) mSlidingTabLayout.getChildAt(0);
        ImageView imageView = (ImageView) ((ViewGroup) linearLayout.getChildAt(1)).getChildAt(1);
        int interestCount = MessageCenterManager.getInstance().getNewInterestCount();
        // A count above zero shows the dot; zero or less hides it with GONE.
        imageView.setVisibility(interestCount > 0 ? View.VISIBLE : View.GONE);
    }

    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Filled in the order createItem is called.
         */
        public List<BaseFragment> list = new ArrayList<>();

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // A position outside 0–3 leaves baseFragment null, and that null is still added to
            // list and returned. getCount keeps the pager's positions within 0–3.
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = CircleNewPlanFragment.newInstance();
                    break;
                case 1:
                    baseFragment = CircleSheetMyfocusFragment.newInstance();
                    break;
                case 2:
                    baseFragment = new CircleNewChartFragment();
                    break;
                case 3:
                    baseFragment = CircleChatItemFragment.newInstance();
                    break;
            }
            list.add(baseFragment);
            return baseFragment;
        }

        public BaseFragment getFragment(int pos) {
            // By position, from the pages the adapter holds, restored ones included.
            return (BaseFragment) getItemAt(pos);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = "高手作客";
                    break;
                case 1:
                    title = "我的关注";
                    break;
                case 2:
                    title = "排行榜";
                    break;
                case 3:
                    title = "聊天区";
                    break;
            }
            return title;
        }
    }
}
