/*
 * Shows another user's circle page: a two-tab pager holding a plan fragment and a chat fragment
 * for the uid taken from the launching intent, under a header filled by data binding once that
 * user's info loads in the background. The loaded info also drives the first options menu item,
 * which toggles following through the data client and flips both its title and the bound info's
 * interest flag on an "ok" reply. Because the menu and the user info can become ready in either
 * order, both paths call setMenuItem, and it only acts once both exist. Page changes are broadcast
 * on RxBus, and header clicks open fan and focus lists or go to shared click handlers.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.event.OnPageSelectedEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.fragments.CircleSheetPlanFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleOtherSheetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Data binding for the page layout; it also holds the loaded CircleUserInfo, which the follow
     * action reads back.
     */
    protected ActivityCircleNewHomePageBinding binding;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * First item of the options menu; null until onCreateOptionsMenu runs and hidden until user
     * info arrives.
     */
    protected MenuItem menuItem;

    /**
     * Kept so onDestroy can cancel the user-info request.
     */
    private Subscription userInfoSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_new_home_page);
        // ButterKnife binds after the content view is set, because it finds the annotated views in
        // that layout.
        ButterKnife.bind(this);
        setStatusActionBarColor(getActionBarColor());

        // Before API 21 the collapsing toolbar is shrunk by 1.5 times the theme's action bar
        // height, e.g. a 300px toolbar with a 56px bar becomes 300 - 84 = 216px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
            TypedArray typedArray = obtainStyledAttributes(textSizeAttr);
            float size = typedArray.getDimension(0, 0);
            // The typed array is recycled once the dimension is read; 0 is the fallback when the
            // attribute is absent.
            typedArray.recycle();
            toolbarLayout.getLayoutParams().height = (int) (toolbarLayout.getLayoutParams().height - size * 1.5);
        }

        // A limit of 10 exceeds the two pages, so both fragments stay alive once created.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(generateAdapter());
        // The tabs attach in a posted runnable, which runs after onCreate returns and the pager
        // already has its adapter.
        viewPager.post(() -> slidingTabLayout.setViewPager(viewPager));

        // Starts the async load whose result fills the header binding and the menu item.
        getUserInfo();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection is sent on the shared RxBus as the page index, for subscribers
                // elsewhere to react to.
                RxBus.getDefault().send(new OnPageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns a color resource id, not a color value; subclasses can override it to recolor the
     * bars.
     */
    public int getActionBarColor() {
        return R.color.purpleBg2;
    }

    /**
     * Tints the status bar at 0.9 alpha and paints the action bar with the resolved color.
     */
    protected void setStatusActionBarColor(int color) {
        tintManager.setStatusBarTintResource(color);
        tintManager.setStatusBarAlpha(0.9f);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(color)));
    }


    /**
     * Overridable factory for the pager adapter; the default builds the two-tab adapter below.
     */
    protected CacheFragmentStatePagerAdapter generateAdapter() {
        return new CircleSheetAdapter(getSupportFragmentManager());
    }

    protected void getUserInfo() {
        // The title shows the intent's nickname at once, before the network call returns.
        String uid = getUid();
        String nickName = getIntent().getStringExtra("nickName");
        getSupportActionBar().setTitle(nickName);

        // The request runs on the io scheduler and delivers on the main thread, so onNext may
        // touch the binding and views directly.
        userInfoSubscription = VipcDataClient.getCircleData().getCircleUserInfo(uid).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the title keeps the nickname and the menu item
                        // stays hidden.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleUserInfo circleUserInfo) {
                        // executePendingBindings pushes the new user into the views now rather
                        // than on the next frame.
                        binding.setUserInfo(circleUserInfo);
                        binding.executePendingBindings();
                        setMenuItem(circleUserInfo);
                    }
                });
    }

    /**
     * 未加载完userInfo中断menuItem设置
     * @param circleUserInfo
     */
    protected void setMenuItem(CircleUserInfo circleUserInfo){
        // The update is posted to the pager's queue and applied only when both the menu item and
        // the info exist; onCreateOptionsMenu and onNext each call this, so whichever comes second
        // shows the item.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (menuItem != null && circleUserInfo != null) {
                    String text;
                    // A followed user gets the unfollow title, anyone else the follow title.
                    if (circleUserInfo.isInterest()) {
                        text = "取消关注";
                    } else {
                        text = "关注TA";
                    }
                    menuItem.setTitle(text);
                    menuItem.setVisible(true);
                }
            }
        });
    }


    /**
     * Read from the intent on every call, so the fragments and list screens all see the same uid.
     */
    protected String getUid() {
        return getIntent().getStringExtra("uid");
    }

    /**
     * Page 0 is the plan fragment and page 1 the chat fragment, both built for the viewed uid with
     * the flag false.
     */
    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Fragments in the order createItem made them; getFragment indexes by that order.
         */
        public List<BaseFragment> list = new ArrayList<>();

        public CircleSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called by the caching adapter when a page needs a fragment; each call appends its result
         * to list.
         */
        @Override
        protected Fragment createItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = CircleSheetPlanFragment.newInstance(getUid(),
                            false);
                    break;
                case 1:
                    baseFragment = CircleSheetChatFragment.newInstance(getUid(),false);
                    break;
            }

            list.add(baseFragment);

            return baseFragment;
        }

        public BaseFragment getFragment(int pos) {
            return list.get(pos);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the cases in createItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles for the two pages; any other position yields null.
            String title = null;
            switch (position) {
                case 0:
                    title = "神单";
                    break;
                case 1:
                    title = "聊天";
                    break;
            }

            return title;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the follow action is handled here; every item still reaches the superclass call at
        // the end.
        switch (item.getItemId()) {
            case R.id.action_focus:
                // A logged-out user is sent to the login screen and no request is made.
                if (StateManager.getDefaultInstance().isLogin()) {
                    // The bound info decides the direction: not followed calls focus, followed
                    // calls unFocus.
                    final CircleUserInfo userInfo = binding.getUserInfo();
                    if (!userInfo.isInterest()) {
                        VipcDataClient.getCircleData().focus(userInfo.getUid()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<CircleRequestInfo>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        CircleCommonMethod.toastError(e);
                                    }

                                    @Override
                                    public void onNext(CircleRequestInfo circleRequestInfo) {
                                        // Only an "ok" status changes the title and flag; any
                                        // other status leaves both as they were.
                                        switch (circleRequestInfo.getStatus()) {
                                            case "ok":
                                                String title = "取消关注";
                                                menuItem.setTitle(title);
                                                // Setting the flag on the bound object makes the
                                                // next tap send unFocus.
                                                userInfo.setInterest(true);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        VipcDataClient.getCircleData().unFocus(userInfo.getUid()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<CircleRequestInfo>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        // Failures are printed and shown as a toast; the title and
                                        // flag stay unchanged.
                                        CircleCommonMethod.toastError(e);
                                    }

                                    @Override
                                    public void onNext(CircleRequestInfo circleRequestInfo) {
                                        switch (circleRequestInfo.getStatus()) {
                                            case "ok":
                                                String title = "关注TA";
                                                menuItem.setTitle(title);
                                                // Clearing the flag makes the next tap send focus
                                                // again.
                                                userInfo.setInterest(false);
                                                break;
                                        }
                                    }
                                });
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            default:
                break;
        }

        // Returns the superclass result for every item, including the handled follow action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the page menu and keeps its first item; setMenuItem shows it if the user info
        // has already loaded.
        getMenuInflater().inflate(R.menu.menu_circle_sheet_page, menu);
        menuItem = menu.getItem(0);
        setMenuItem(binding.getUserInfo());
        return true;
    }

    @Override
    protected void onDestroy() {
        if (userInfoSubscription != null) {
            // Cancelling the pending user-info request keeps its callback from touching the
            // binding after the activity is gone.
            userInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Fans and focus open list activities with the viewed uid under the targetUid extra; like,
        // post and image clicks each go to a new ClickHandlers instance.
        switch (v.getId()) {
            case R.id.fans:
                Intent intent = new Intent(this, CircleNewOtherFansActivity.class);
                intent.putExtra("targetUid", getUid());
                startActivity(intent);
                break;

            case R.id.focus:
                Intent i = new Intent(this, CircleNewOtherFocusActivity.class);
                i.putExtra("targetUid", getUid());
                startActivity(i);
                break;

            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;

            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(v,false);
                break;

            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
        }
    }
}
