/*
 * Shows four leaderboards split across two tabs: a radio group picks either the sport pair (week
 * and total) or the digit pair. Each tab switch hides every row, retitles the two headers, points
 * header clicks at the matching detail activity and starts two network requests. Each response is
 * parsed with Gson into ChartsInfo and fills the rows of its own layout, one list entry per child
 * view, with setViewsData binding rank, name, avatar, stats and click targets. Login state decides
 * whether the list root or the login panel is visible, and a failed request reuses that panel with
 * retry text.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.ChartDigitAllActivity;
import cn.pririrex.www.activities.ChartDigitWeekActivity;
import cn.pririrex.www.activities.ChartSportteryTotalActivity;
import cn.pririrex.www.activities.ChartSportteryWeekActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.AjaxCallbackWithCookies;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.RippleView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.google.gson.Gson;

public class ChartsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRadioGroup;
    private RadioButton mRadioGroupOne;
    private RadioButton mRadioGroupTwo;
    private LinearLayout mSportWeekLayout;
    private LinearLayout mSportTotalLayout;
    private LinearLayout mDigitWeekLayout;
    private LinearLayout mDigitTotalLayout;
    private RippleView mWeekTitleLayout;
    private TextView mWeekTitle;
    private TextView mAllTitle;
    private RippleView mTotalTitleLayout;
    private LinearLayout root;
    private RelativeLayout loginLayout;
    private Button mLoginButton;
    private TextView hint;
    /**
     * Counts every getData call since the fragment was created; getData uses it to decide when to
     * show a progress dialog.
     */
    private int mLoadTimes;

    /**
     * Header click targets: onCheckedChanged attaches the sport pair or the digit pair to the two
     * title views, so a header always opens the detail screen for the tab that is checked.
     */
    private View.OnClickListener mSportWeekListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(),ChartSportteryWeekActivity.class));
        }
    };

    private View.OnClickListener mDigitWeekListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(),ChartDigitWeekActivity.class));
        }
    };


    private View.OnClickListener mSportTotalListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(),ChartSportteryTotalActivity.class));
        }
    };

    private View.OnClickListener mDigitTotalListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), ChartDigitAllActivity.class));
        }
    };

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.charts_layout);
        init();
    }

    /**
     * Caches the views and wires the tab listener. The order matters: the final setChecked call
     * triggers the first load, so every view that onCheckedChanged, getData and the callbacks
     * touch has to be assigned before it.
     */
    public void init() {
        mRadioGroup = (RadioGroup) findViewById(R.id.RadioGroup);
        mRadioGroupOne = (RadioButton) findViewById(R.id.radioGroupOne);
        mRadioGroupTwo = (RadioButton) findViewById(R.id.radioGroupTwo);
        mSportWeekLayout = (LinearLayout) findViewById(R.id.sportWeekRoot);
        mSportTotalLayout = (LinearLayout) findViewById(R.id.sportAllRoot);
        mDigitWeekLayout = (LinearLayout) findViewById(R.id.digitWeekRoot);
        mDigitTotalLayout = (LinearLayout) findViewById(R.id.digitAllRoot);
        mWeekTitleLayout = (RippleView) findViewById(R.id.WeekTitle);
        mTotalTitleLayout = (RippleView) findViewById(R.id.AllTitle);
        mWeekTitle = (TextView) mWeekTitleLayout.findViewById(R.id.leftText);
        mAllTitle = (TextView) mTotalTitleLayout.findViewById(R.id.leftText);
        mRadioGroup.setOnCheckedChangeListener(this);
        root = (LinearLayout) findViewById(R.id.root);
        loginLayout = (RelativeLayout) findViewById(R.id.loginLaout);
        mLoginButton = (Button) findViewById(R.id.login);
        hint=(TextView) findViewById(R.id.hint);
        // Because the listener is already attached, checking the first tab here fires
        // onCheckedChanged, which starts the first pair of requests.
        mRadioGroupOne.setChecked(true);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both cases follow the same pattern: recolour the two tab labels, swap the header click
        // targets, hide all rows, retitle the headers, then request the two lists for that tab.
        switch (checkedId) {
            case R.id.radioGroupOne:
                mRadioGroupOne.setTextColor(getActivity().getResources().getColor(R.color.White));
                mRadioGroupTwo.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
                mWeekTitleLayout.setOnClickListener(mSportWeekListener);
                mTotalTitleLayout.setOnClickListener(mSportTotalListener);
                // Rows are hidden before the requests go out, so rows from the other tab or from a
                // longer earlier list do not stay visible; only rows that a response fills are
                // shown again.
                hideAllViews();
                mWeekTitle.setText("竞技彩本周排行榜");
                mAllTitle.setText("竞技彩总排行榜");
                // The two requests run independently, and each callback fills only the layout for
                // its own type, so they can finish in either order.
                getData(0);
                getData(1);
                break;

            case R.id.radioGroupTwo:
                mRadioGroupOne.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
                mRadioGroupTwo.setTextColor(getActivity().getResources().getColor(R.color.White));
                mWeekTitleLayout.setOnClickListener(mDigitWeekListener);
                mTotalTitleLayout.setOnClickListener(mDigitTotalListener);
                hideAllViews();
                mWeekTitle.setText("数字彩本周排行榜");
                mAllTitle.setText("数字彩总排行榜");
                getData(2);
                getData(3);
                break;
        }
    }

    public void hideAllViews() {
        hideViews(mSportWeekLayout);
        hideViews(mSportTotalLayout);
        hideViews(mDigitWeekLayout);
        hideViews(mDigitTotalLayout);
    }

    /**
     * Request types. They select the endpoint in getUrl, the target layout in getData, and the
     * labels and click URL in setViewsData; onCheckedChanged and the retry button pass the same
     * values as the literals 0 to 3.
     */
    private final static int SPORT_WEEK = 0;
    private final static int SPORT_TOTAL = 1;
    private final static int DIGIT_WEEK = 2;
    private final static int DIGIT_TOTAL = 3;

    public void getData(final int type) {
        // Calls always come in pairs, so the dialog appears on the first request of every pair
        // except the initial one. For example, on the first tab load mLoadTimes is 0 and then 1,
        // so no dialog is shown; on the next switch it is 2 (dialog) and then 3 (none).
        if (mLoadTimes>0&&mLoadTimes%2==0) {
            ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // Hands the dialog to aQuery as the progress indicator for the ajax request that
            // follows.
            aQuery.progress(progressDialog);
        }
        // The counter is incremented before the request, so the test above sees how many calls
        // came before this one.
        mLoadTimes++;
        aQuery.ajax(getUrl(type), String.class, new AjaxCallbackWithCookies<String>(getActivity()) {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                super.callback(url, object, status);
                // A null body is treated as a failed load: the list root is hidden, and the login
                // panel is switched to retry text and a refresh button.
                if (object == null) {
                    root.setVisibility(View.GONE);
                    loginLayout.setVisibility(View.VISIBLE);
                    setHint(false);
                } else {
                    // Even when data arrives, checkLogin can still hide the list if the user is
                    // not logged in. It also resets the panel text to the login prompt.
                    checkLogin();
                    Gson gson = new Gson();
                    ChartsInfo info = gson.fromJson(object, ChartsInfo.class);
                    // Index of the row being filled. It is both the child position in the target
                    // layout and the rank passed to setViewsData.
                    int i = 0;
                    // Each list entry needs a matching child in the target layout. An entry past
                    // the layout's child count gets a null view.
                    for (ChartsInfo.ChartsUnit unit : info.getList()) {
                        View view = null;
                        if (type != SPORT_WEEK && type != DIGIT_WEEK) {
                            view = mSportTotalLayout.getChildAt(i);
                        } else {
                            view = mSportWeekLayout.getChildAt(i);
                        }
                        // The switch picks the final row view from the layout that belongs to this
                        // type.
                        switch (type) {
                            case SPORT_WEEK:
                                view = mSportWeekLayout.getChildAt(i);
                                break;

                            case SPORT_TOTAL:
                                view = mSportTotalLayout.getChildAt(i);
                                break;

                            case DIGIT_WEEK:
                                view = mDigitWeekLayout.getChildAt(i);
                                break;

                            case DIGIT_TOTAL:
                                view = mDigitTotalLayout.getChildAt(i);
                                break;
                        }
                        // An uninflated row is still a ViewStub. Inflating it replaces the stub in
                        // its parent at the same index, so on later loads getChildAt returns the
                        // real row, which only needs to be made visible again.
                        if (view instanceof ViewStub) {
                            view = ((ViewStub) view).inflate();
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                        setViewsData(unit, view, i++, type);
                    }
                }
            }

        });
    }

    /**
     * Builds the endpoint for a request type from the APIParams.CHARTS base. Any value outside 0
     * to 3 yields an empty string.
     */
    public String getUrl(int type) {
        String url = "";
        switch (type) {
            case SPORT_WEEK:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/sport/week/1";
                break;

            case SPORT_TOTAL:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/sport/all/1";
                break;

            case DIGIT_WEEK:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/week/1";
                break;

            case DIGIT_TOTAL:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/all/1";
                break;
        }
        return url;
    }


    /**
     * Only the direct children (one per rank row) are hidden. ViewStubs can be hidden this way
     * too, before they are inflated.
     */
    private void hideViews(LinearLayout layout) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Binds one list entry to a row view. position is the zero-based index, and the shown rank is
     * position + 1.
     */
    public void setViewsData(final ChartsInfo.ChartsUnit unit, View view, final int position, final int type) {
        int i = position + 1;
        AQuery aq = new AQuery(view);
        // Ranks 1 to 3 get the gold medal background with small white digits (size 9). From rank 4
        // on, the background is cleared and the number is drawn larger (size 14) in red. For
        // example, position 3 shows a plain red "4".
        if (i > 3) {
            aq.id(R.id.medal).background(0).text(i + "").textSize(14).textColor(getActivity().getResources().getColor(R.color.textNewRed));
        } else {
            aq.id(R.id.medal).background(R.drawable.medal_gold).text(i + "").textSize(9).textColor(getActivity().getResources().getColor(R.color.White));
        }
        aq.id(R.id.medal).text(i + "");
        // The new-plan marker is set both ways because row views are reused across loads and tabs.
        if (unit.isHasNew()) {
            aq.id(R.id.newPlan).visibility(View.VISIBLE);
        } else {
            aq.id(R.id.newPlan).visibility(View.GONE);
        }
        aq.id(R.id.tvUserName).text(unit.getNickname());

        // Row click: logged-out users go to the login screen. Logged-in users get the entry's
        // plans page in a web view, with "#digit" appended for the two digit types.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StateManager.getDefaultInstance().isLogin()) {
                  getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
                } else {
                    switch (type) {
                        case DIGIT_TOTAL:
                        case DIGIT_WEEK:
                            getActivity().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params",APIParams.MY_PLANS+"/"+unit.getUid()+"?fr=android#digit"));
                            break;

                        default:
                            getActivity().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params",APIParams.MY_PLANS+"/"+unit.getUid()+"?fr=android"));
                            break;
                    }
                }
            }
        });
        // A missing avatar becomes a bare scheme with no host, so the request returns no bitmap
        // and the callback below shows the default head portrait.
        String url;
        if (unit.getAvatar() == null) {
            url = "http://";
        } else {
            url = unit.getAvatar();
        }
        // Memory and file caching are on. The callback sets the bitmap itself when one loads, and
        // falls back to the default portrait when bm is null.
        aq.id(R.id.Avatar).image(url, true, true, 0, 0, new BitmapAjaxCallback() {

            @Override
            protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                super.callback(url, iv, bm, status);
                if (bm != null) {
                    iv.setImageBitmap(bm);
                } else {
                    iv.setImageResource(R.drawable.personal_default_head_portrait);
                }

            }
        });
        // Avatar click: a logged-in user whose own uid matches the entry opens their personal
        // screen. Every other case, including logged out, opens the entry's home page.
        aq.id(R.id.Avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StateManager.getDefaultInstance().isLogin()) {
                    if (CircleCommonMethod.getUid().equals(unit.getUid())) {
                        startActivity(new Intent(getActivity(), PersonalActivity.class));
                    } else {
                        CircleCommonMethod.toHomePage(unit, getActivity());
                    }
                } else {
                    CircleCommonMethod.toHomePage(unit, getActivity());
                }
            }
        });
        // Sport types fill text2 with a win-rate label and winsText2 with total, "中", then bonus.
        // Digit types fill text1 and text3 and let setLotteryPercent write the hit figures, then
        // show the divider.
        switch (type) {
            case SPORT_WEEK:
                aq.id(R.id.text2).text("本周胜率");
                aq.id(R.id.winsText2).text(unit.getTotal() + "中" + unit.getBonus());
                break;

            case SPORT_TOTAL:
                aq.id(R.id.text2).text("总胜率");
                aq.id(R.id.winsText2).text(unit.getTotal() + "中" + unit.getBonus());
                break;

            case DIGIT_WEEK:
                aq.id(R.id.text1).text("本周荐号命中");
                aq.id(R.id.text3).text("本周杀号命中");
                CircleCommonMethod.setLotteryPercent(unit, aq);
                aq.id(R.id.divider).visibility(View.VISIBLE);
                break;

            case DIGIT_TOTAL:
                aq.id(R.id.text1).text("荐号命中");
                aq.id(R.id.text3).text("杀号命中");
                CircleCommonMethod.setLotteryPercent(unit, aq);
                aq.id(R.id.divider).visibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is checked again on every resume, so a login completed in another activity
        // shows the list without a tab switch.
        checkLogin();
    }

    /**
     * Switches between the list root and the login panel by login state. It always resets the
     * panel to the login prompt, which also clears any earlier load-failure text.
     */
    public void checkLogin() {
        if (StateManager.getDefaultInstance().isLogin()) {
            root.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        setHint(true);
    }

    /**
     * true sets the panel to the login prompt, with a button that opens LoginActivity. false sets
     * it to the load-failed message, with a button that reloads the lists.
     */
    public void setHint(boolean isLogin){
        if (isLogin) {
            hint.setText("查看排行榜要先登录哦");
            mLoginButton.setText("点击登录");
            mLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
            });
        }else{
            hint.setText("载入数据失败，请点击刷新");
            mLoginButton.setText("点击刷新");
            mLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry button reloads the pair for whichever tab is checked at click
                    // time, not the tab that was checked when the failure happened.
                    switch (mRadioGroup.getCheckedRadioButtonId()){
                        case R.id.radioGroupOne:
                            getData(0);
                            getData(1);
                            break;

                        case   R.id.radioGroupTwo:
                            getData(2);
                            getData(3);
                            break;

                    }
                }
            });
        }
    }

}
