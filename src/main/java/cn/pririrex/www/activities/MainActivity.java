/*
 * Hosts the app's bottom-tab shell. On a fresh start it opens the welcome screen, then uses nested
 * posted runnables to start auto-login, visitor-id and statistics requests and to add four tagged
 * fragments into one container. About 1.5 s later it styles the bottom tabs, builds the action-bar
 * tab strips and inflates a dimming mask. Selecting a bottom tab runs onCheckedChanged, which
 * shows one fragment, hides the rest by tag and swaps the action bar's custom view and menu items.
 * The fields t1, t2, personalBadge and mask stay null until those delayed runnables run. The
 * menu-item fields stay null until onCreateOptionsMenu has run.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.AppManager;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.SubscribesCounts;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;
import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.fragments.MainFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.handlers.UpdateHandler;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.manager.WebConfigManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.BottomTab;
import cn.pririrex.www.views.BottomTabGroup;
import cn.pririrex.www.views.BottomTabImpl;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.afinal.simplecache.ACache;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Registers itself as the red-point listener of MessageCenterManager, the checked-change listener
 * of every bottom tab and a shared click handler, so these callbacks all land here and share the
 * fields below.
 */
public class MainActivity extends BaseActivity implements MessageCenterManager.RedPointListener, BottomTabImpl.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Each child is cast to BottomTab; position 0 starts checked and position 2 carries the unread
     * badge.
     */
    BottomTabGroup bottomTabGroup;

    /**
     * Tab strip for the MainFragment pager, built in the 1.5 s delayed runnable and shown in the
     * action bar for tab_01.
     */
    PagerSlidingTabStrip t1;
    /**
     * Tab strip for the ResultLobbyFragment pager, built 500 ms after t1 and shown for tab_02.
     */
    PagerSlidingTabStrip t2;

    /**
     * Starts the welcome screen before any other setup, without a transition animation, so it is
     * stacked above this activity while the work below runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startActivity(new Intent(getApplicationContext(), WelcomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        super.onCreate(savedInstanceState);

        // 重建时已有恢复的fragment，直接退出app
        if (getSupportFragmentManager().getFragments() != null) {
            // When fragments were restored by the framework, the app exits instead of building the
            // layout, so none of the setup below runs in that case.
            AppManager.AppExit(getApplicationContext());
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
            setContentView(R.layout.main);
            bottomTabGroup = (BottomTabGroup) findViewById(R.id.main_bottom_tab_group);
            // The first post runs once the view has been attached; it starts the login, visitor-id
            // and statistics requests and adds the first two fragments.
            bottomTabGroup.post(new Runnable() {

                @Override
                public void run() {
                    checkAutoLogin();
                    initVID();
                    sendStatistics();
                    MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.MAIN_ACTIVITY, MainActivity.this);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    MainFragment mainFragment = new MainFragment();
                    // Every fragment goes into the same main_layout container and is switched by
                    // hide/show; the tag strings are the only lookup keys used by
                    // onCheckedChanged, so renaming one breaks tab switching.
                    transaction.add(R.id.main_layout, mainFragment, "MainFragment");
                    final ResultLobbyFragment resultLobbyFragment = new ResultLobbyFragment();
                    transaction.add(R.id.main_layout, resultLobbyFragment, "ResultLobbyFragment");
                    // Committing with state loss lets the transaction go through even if the
                    // activity state has already been saved.
                    transaction.commitAllowingStateLoss();
                    // After 1500 ms the fragments' view pagers are read, so the fragments must
                    // have created their views by then.
                    bottomTabGroup.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Each tab button is stretched to full width with 13 dp text; tab 0 is
                            // checked before this activity is set as its listener in the same
                            // iteration.
                            for (int i = 0; i < bottomTabGroup.getChildCount(); i++) {
                                BottomTab tab = (BottomTab) bottomTabGroup.getChildAt(i);
                                tab.getTabButton().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                tab.getTabButton().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                                if (i == 0) {
                                    tab.setChecked(true);
                                }
                                tab.setOnCheckedChangeListener(MainActivity.this);
                                // Tab 2's hint becomes a 13 by 13 dp round badge aligned to the
                                // right edge of the tab button; it stays invisible until
                                // setBadgeViewText shows it.
                                if (i == 2) {
                                    personalBadge = tab;
                                    tab.getHint().setVisibility(View.INVISIBLE);
                                    RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) tab.getHint().getLayoutParams();
                                    l.width = Common.dip2px(MainActivity.this, 13);
                                    l.height = Common.dip2px(MainActivity.this, 13);
                                    l.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tab_btn);
                                    // Passing 0 as the anchor removes any RIGHT_OF rule from the
                                    // layout XML, so only the ALIGN_RIGHT rule places the badge.
                                    l.addRule(RelativeLayout.RIGHT_OF, 0);
                                    l.leftMargin = Common.dip2px(MainActivity.this, 5);
                                    l.rightMargin = Common.dip2px(MainActivity.this, 10);
                                    tab.getHint().setBackgroundResource(R.drawable.shape_badge_view_bg);
                                    tab.getHint().setGravity(Gravity.CENTER);
                                    tab.getHint().setTextColor(getResources().getColor(android.R.color.white));
                                    tab.getHint().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
                                }

                            }
                            // t1 is placed as the action bar's custom view at once, because tab 0
                            // is the checked tab at startup.
                            t1 = initIndicator(mainFragment.getViewPager());
                            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                            getSupportActionBar().setCustomView(t1, layoutParams);
                            bottomTabGroup.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    t2 = initIndicator(resultLobbyFragment.getViewPager());
                                }
                            }, 500);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // Hiding ResultLobbyFragment is committed in its own transaction,
                            // separate from the one that adds the next two fragments.
                            getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment")).commitAllowingStateLoss();
                            transaction.add(R.id.main_layout, new PersonalFragment(), "PersonalFragment");
                            // This CircleFragment instance is registered under the tag
                            // "CircleMainFragment", which is the tag the tab switching looks up.
                            transaction.add(R.id.main_layout, new CircleFragment(), "CircleMainFragment");
                            transaction.commitAllowingStateLoss();
                            // Posted after the add commit, so both new fragments can be found by
                            // tag when they are hidden here.
                            bottomTabGroup.post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                                    fragmentTransaction.commitAllowingStateLoss();
                                    ViewGroup rootView = (ViewGroup) findViewById(R.id.main_layout);
                                    // The mask layout is inflated with attachToRoot set to true
                                    // into main_layout, so it sits above the fragments; it is
                                    // shown while the summary popup is open.
                                    mask = (FrameLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_mask, rootView, true).findViewById(R.id.mask);
                                }
                            });
                        }
                    }, 1500);

                }
            });


            // These three calls run right away in onCreate rather than in the posted runnables, so
            // they start before the fragments exist.
            getWebconfig();
            getWelcomeImgaeUrl();
            UpdateHandler.checkUpdate(this, false);

        }

    }

    /**
     * Takes the first welcome image and rebuilds its URL: the last four characters are cut off,
     * then "-" plus the first size and ".jpg" are appended, and the result is prefixed with
     * IMAGE_SERVER. For example, "img/w.png" with sizes [720] becomes IMAGE_SERVER +
     * "img/w-720.jpg". The bitmap is downloaded only when this URL differs from the cached one,
     * and the URL and bitmap are cached together only once Glide delivers the image.
     */
    private void getWelcomeImgaeUrl() {
        VipcDataClient.getMainData().getWelcomeImage().enqueue(new MyRetrofitCallback<WelcomeInfo[]>(null) {
            @Override
            protected void responseSuccessful(Response<WelcomeInfo[]> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                final ACache aCache = ACache.get(MainActivity.this);
                String _url = "";
                WelcomeInfo[] welcomeInfos = response.body();
                // With an empty array, _url stays empty and still goes through the comparison with
                // the cached URL below.
                if (welcomeInfos.length > 0) {
                    _url = welcomeInfos[0].getImage();
                    int[] i = welcomeInfos[0].getSizes();
                    _url = _url.substring(0, _url.length() - 4).toString();
                    StringBuffer s = new StringBuffer(_url);
                    _url = APIParams.IMAGE_SERVER + s.append("-" + i[0] + ".jpg").toString();
                }
                String oldImgUrl = aCache.getAsString("welcome_image_url");
                if (!_url.equals(oldImgUrl)) {
                    final String finalImageUrl = _url;
                    Glide.with(MainActivity.this).load(_url).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The URL is written only after the bitmap is ready, so a failed
                            // download leaves the previous URL and image pair in the cache.
                            aCache.put("welcome_image_url", finalImageUrl);
                            aCache.put("welcome_image_cache", resource);
                        }
                    });
                }
            }
        });
    }


    /**
     * INVISIBLE rather than GONE keeps the badge's space in the tab layout. personalBadge is null
     * until the delayed tab setup has run, and calls before that only log.
     */
    private void setBadgeViewText(boolean isAllClear) {
        if (personalBadge != null && personalBadge.getHint() != null) {
            if (!isAllClear) {
                personalBadge.getHint().setVisibility(View.VISIBLE);
            } else {
                personalBadge.getHint().setVisibility(View.INVISIBLE);
            }
        } else {
            Log.i("MainActivity", "hint null");
        }
    }


    /**
     * Inflates a strip with no parent and binds it to the given pager. The first title is
     * pre-styled as selected (white, 20 dp) because the pager starts on page 0. The listener then
     * restyles every title on each page change: white 20 dp for the selected one and indicatorText
     * colour at 18 dp for the others.
     */
    final PagerSlidingTabStrip initIndicator(ViewPager viewPager) {
        final PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) LayoutInflater.from(this).inflate(R.layout.main_tabs_indicator, null);
        indicator.setViewPager(viewPager);
        indicator.setTypeface(Typeface.DEFAULT, 0);
        final LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);
        final TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout linearLayout = (LinearLayout) indicator.getChildAt(0);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    TextView textView = (TextView) linearLayout.getChildAt(i);
                    if (i == position) {
                        textView.setTextColor(getResources().getColor(android.R.color.white));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.indicatorText));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return indicator;
    }

    /**
     * The icon is reset first and swapped only when unread messages remain. This needs
     * onCreateOptionsMenu to have assigned menuItem2 before any red-point callback arrives.
     */
    @Override
    public void updateRedPoint() {
        menuItem2.setIcon(R.drawable.personal);
        // 修改未读消息红点
        boolean isAllClear = MessageCenterManager.getInstance().isAllClearWithoutInterestCount();
        if (!isAllClear) {
            menuItem2.setIcon(R.drawable.new_message_circle_home_page);
        }
        setBadgeViewText(isAllClear);
    }

    /**
     * The tab at index 2, assigned during the delayed tab setup.
     */
    BottomTab personalBadge;
    /**
     * menuItem, menuItem1 and menuItem2 are the menu's items at positions 0, 1 and 2; they are
     * visible only while tab_03 is selected.
     */
    private MenuItem menuItem;
    private MenuItem menuItem1;
    private MenuItem menuItem2;

    /**
     * Dimming overlay inside main_layout, shown while the summary popup is open and hidden by the
     * popup's dismiss listener.
     */
    FrameLayout mask;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.circle_menu_actions, menu);
        // The items are taken by position, so reordering circle_menu_actions changes which field
        // holds which item.
        menuItem2 = menu.getItem(2);
        menuItem1 = menu.getItem(1);
        menuItem = menu.getItem(0);
        return true;
    }


    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0; //退出计时器

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean consumed = true;

        // Without a login, every menu item opens the login screen and reports the event as
        // consumed, including items that would reach the default branch.
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return consumed;
        }

        switch (item.getItemId()) {

            case R.id.action_right3:
                // The inflated root is itself the GridView. It becomes the content of a focusable
                // popup that spans the full width with content height.
                View view = View.inflate(this, R.layout.layout_windows_summary, null);
                final GridView gridView = (GridView) view;
                final PopupWindow window = new PopupWindow(gridView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                List<Integer> imgResList = new ArrayList<>();
                List<String> strArray = new ArrayList<>();
                List<HashMap<String, String>> resultMapList = new ArrayList<>();
                imgResList.add(R.drawable.circle_spf);
                strArray.add("胜平负");
                imgResList.add(R.drawable.circle_rqspf);
                strArray.add("让球");
                imgResList.add(R.drawable.ssq);
                strArray.add("双色球");
                imgResList.add(R.drawable.dlt);
                strArray.add("大乐透");
                imgResList.add(R.drawable.fc3d);
                strArray.add("福彩3D");
                imgResList.add(R.drawable.pl3);
                strArray.add("排列3");
                strArray.add(getString(R.string.basketball));
                // Images and labels are paired by index into maps keyed "Image" and "Text", which
                // the SimpleAdapter below binds to iv_item and tv_item.
                for (int i = 0; i < imgResList.size(); i++) {
                    HashMap item2 = new HashMap<>();
                    item2.put("Image", imgResList.get(i));
                    item2.put("Text", strArray.get(i));
                    resultMapList.add(item2);
                }
                gridView.setAdapter(new SimpleAdapter(this, resultMapList, R.layout.circle_summary_popup_gird_item, new String[]{"Image", "Text"}, new int[]{R.id.iv_item, R.id.tv_item}));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions 0 and 1 open the same match summary, with position 1 adding
                        // type 1. Positions 2 to 5 open the lottery collection screen with a
                        // lottery_type key.
                        switch (position) {
                            case 0:
                                startActivity(new Intent(MainActivity.this, CircleMatchSummaryActivity.class));
                                break;
                            case 1:
                                Intent intent = new Intent(MainActivity.this, CircleMatchSummaryActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                            case 2:
                                startActivity(new Intent(MainActivity.this, CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "ssq"));
                                break;
                            case 3:
                                startActivity(new Intent(MainActivity.this, CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "dlt"));
                                break;
                            case 4:
                                startActivity(new Intent(MainActivity.this, CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "fc3d"));
                                break;
                            case 5:
                                startActivity(new Intent(MainActivity.this, CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "pl3"));
                                break;
                        }
                        // The popup is dismissed after any item click, which also hides the mask
                        // through the dismiss listener.
                        window.dismiss();
                    }
                });
                window.setTouchable(true);
                window.setOutsideTouchable(true);
                // The background is set at alpha 125 out of 255. Older platform versions need a
                // background drawable before outside touches dismiss a PopupWindow.
                ColorDrawable dw = new ColorDrawable(-16777216);
                dw.setAlpha(125);
                window.setBackgroundDrawable(dw);
                window.setAnimationStyle(R.style.alphaAnimation2);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mask.setVisibility(View.GONE);
                    }
                });
                // The popup is placed just below the status bar and action bar; with a 25 px
                // status bar and a 56 px action bar it appears 81 px from the top of main_layout.
                int offset = Common.getStatusBarHeight(this) + getSupportActionBar().getHeight();
                window.showAtLocation(findViewById(R.id.main_layout), Gravity.TOP, 0, offset);
                mask.setVisibility(View.VISIBLE);
                break;
            case R.id.action_right2:
                CircleCommonMethod.planPopupWindow(this, R.id.main_layout);
                break;
            case R.id.action_right1:
                Intent intent = new Intent(this, CircleMySheetActivity.class);
                // Casting to LoginState relies on the login check above having passed.
                LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
                intent.putExtra("uid", loginState.get_id());
                intent.putExtra("nickName", loginState.getNickname());
                startActivity(intent);
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by exit() without calling super, so the default back handling from
        // super.onKeyDown is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Exiting takes two back presses within 1000 ms. A press at 5000 ms shows the toast and stores
     * 5000. A press at 5600 ms (600 ms later) exits, while a press at 6200 ms (1200 ms later)
     * shows the toast again and stores 6200.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            ToastUtils.show(this, getString(R.string.exit));
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.AppExit(this);
            finish();
        }

    }

    /**
     * Uses the visitor id stored under "vid" in preferences. Only when it is missing or empty is
     * it fetched from the server and then stored. Either way the id is set on the current state
     * object, and that object is posted back through StateManager.
     */
    final void initVID() {

        String vid = PreferencesUtils.getString(this, "vid");
        if (vid == null || "".equals(vid)) {
            Call<VidInfo> call = VipcDataClient.getMainData().getVid();
            call.enqueue(new MyRetrofitCallback<VidInfo>(null) {
                @Override
                protected void responseSuccessful(Response<VidInfo> response, Retrofit retrofit) {
                    super.responseSuccessful(response, retrofit);
                    VidInfo vidInfo = response.body();
                    String vid = vidInfo.getVid();
                    BaseState state = StateManager.getDefaultInstance().getCurState();
                    state.setVId(vid);
                    StateManager.getDefaultInstance().post(state);
                    PreferencesUtils.putString(MainActivity.this, "vid", vid);
                }
            });
        } else {
            BaseState state = StateManager.getDefaultInstance().getCurState();
            state.setVId(vid);
            StateManager.getDefaultInstance().post(state);
        }
    }


    /**
     * Runs only when the stored isLogin flag is true and both a phone number and a password are
     * stored. A successful response is posted as the current state, the game and site subscription
     * counts are set from the sizes of its lists, and a red-point check follows.
     */
    final void checkAutoLogin() {
        boolean autoLogin = PreferencesUtils.getBoolean(getApplicationContext(), "isLogin", false);
        if (autoLogin) {
            String phone = PreferencesUtils.getString(getApplicationContext(), "phoneNum", null);
            String password = PreferencesUtils.getString(getApplicationContext(), "pass", null);
            if (phone != null && password != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", phone);
                params.put("password", password);

                Call<LoginState> call = VipcDataClient.getMainData().login(params);
                call.enqueue(new MyRetrofitCallback<LoginState>(null) {
                    @Override
                    protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        LoginState loginState = response.body();
                        StateManager.getDefaultInstance().post(loginState);
                        SubscribesCounts.GAME_COUNT = loginState.getGames().getList().size();
                        SubscribesCounts.WEBSITE_COUNT = loginState.getSites().getList().size();
                        MessageCenterManager.getInstance().autoCheckRedPoint();
                    }
                });

            }
        }
    }

    /**
     * Sends the device model, OS release, app version name, channel ID and IMEI; the response and
     * any failure are not acted on.
     */
    final void sendStatistics() {
        HashMap<String, String> param = new HashMap<>();
        param.put("model", Build.MODEL);
        param.put("sys_version", Build.VERSION.RELEASE);
        param.put("soft_version", Common.getVersionName(this));
        param.put("channel", Common.getChannelID(this));
        param.put("imei", Common.getIMEI(this));
        Call<StatisticsInfo> call = VipcDataClient.getMainData().sendStatistics(param);
        call.enqueue(new Callback<StatisticsInfo>() {
            @Override
            public void onResponse(Response<StatisticsInfo> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Acts only when a tab becomes checked. Common resets come first: custom view on, title off,
     * all three menu items hidden through a post, action bar shown and red status bar. The
     * selected tab then gets its own fragment and action-bar setup. All hide and show steps go
     * into one transaction committed at the end, and any other tab id gets only the common resets.
     */
    @Override
    public void onCheckedChanged(BottomTabImpl bottomTab, boolean isChecked) {
        if (isChecked) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // Menu visibility is changed through posts, so tab_03's later post that shows the
            // items runs after this hide and wins.
            bottomTabGroup.post(() -> {
                menuItem.setVisible(false);
                menuItem1.setVisible(false);
                menuItem2.setVisible(false);
            });
            setActionBarVisible(true);//显示系统自带导航条
            tintManager.setStatusBarTintResource(R.color.NewRedTheme);//恢复状态栏颜色
            switch (bottomTab.getId()) {
                case R.id.tab_01: {
                    MobclickAgent.onEvent(this, "Bottom_Tab1");
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    fragmentTransaction.show(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    getSupportActionBar().setCustomView(t1, layoutParams);
                    break;
                }
                case R.id.tab_02: {
                    MobclickAgent.onEvent(this, "Bottom_Tab2");
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    ResultLobbyFragment fragment = (ResultLobbyFragment) getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment");
                    fragmentTransaction.show(fragment);
                    // The result lobby loads its first page lazily, on the first time its tab is
                    // shown.
                    if (fragment.isFirst()) {
                        fragment.getFirstPageData();
                    }
                    getSupportActionBar().setCustomView(t2, layoutParams);
                    break;
                }
                case R.id.tab_03: {
                    MobclickAgent.onEvent(this, "Bottom_Tab3");
                    bottomTabGroup.post(() -> {
                        menuItem1.setVisible(true);
                        menuItem.setVisible(true);
                        menuItem2.setVisible(true);
                    });
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    CircleMainFragment circleMainFragment = (CircleMainFragment) getSupportFragmentManager().findFragmentByTag("CircleMainFragment");
                    fragmentTransaction.show(circleMainFragment);
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    setActionBarOnClickListener(getSupportActionBar());
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    break;
                }

                case R.id.tab_05: {
                    MobclickAgent.onEvent(this, "Bottom_Tab5");
                    // The personal tab uses a transparent status bar and a hidden action bar with
                    // the custom view turned off, and posts an ArticleUnreadInfo event on the
                    // default EventBus.
                    tintManager.setStatusBarTintResource(R.color.transparent);//透明
                    setActionBarVisible(false);//隐藏系统自带导航条
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    fragmentTransaction.show(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    getSupportActionBar().setDisplayShowCustomEnabled(false);
                    EventBus.getDefault().post(new ArticleUnreadInfo());
                    break;
                }
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Looks up the action bar container by resource name. On API 11 to 20 the id comes from the
     * framework resources, and otherwise from the app's own package. When no id exists, nothing is
     * changed. When the view is found, it is toggled between VISIBLE and INVISIBLE, so it keeps
     * its space; otherwise the support action bar is shown or hidden instead.
     */
    public void setActionBarVisible(boolean isVisible) {
        View decorView = getWindow().getDecorView();
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        int resId;

        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB && sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            resId = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        } else {
            resId = getResources().getIdentifier("action_bar_container", "id", getPackageName());
        }

        if (resId == 0) {
            return;
        }

        View view = decorView.findViewById(resId);

        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else if (isVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    /**
     * Dispatches clicks by view id to a new ClickHandlers instance; like and unLike share one
     * handler, and other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(v, false);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.my_attention_button:
                new ClickHandlers().onClickFocus(v);
                break;
        }
    }

    /**
     * Requests the web config with the current time in milliseconds as its parameter. A successful
     * body is stored in WebConfigManager, and failures leave the stored config unchanged.
     */
    private void getWebconfig() {
        long time = System.currentTimeMillis();
        Call<WebConfig> call = VipcDataClient.getWebConfig().getWebConfig(time);
        call.enqueue(new Callback<WebConfig>() {
            @Override
            public void onResponse(Response<WebConfig> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    WebConfigManager.getInstance().setWebConfig(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
