/*
 * Shows a grouped, expandable list of football matches with odds so the user can build a betting
 * plan, then hands the plan to a sending screen. On create it either rebuilds the list from a plan
 * and odds passed in the launching extras, or fetches the match list over the network. Either path
 * ends in expandListView, which opens the groups and reveals the bottom bar. The attached
 * SoccerBetListAdapter is the shared state: the ready button reads the plan and odds back from it,
 * and remainTimes from the last successful fetch gates sending. When the sending screen returns
 * RESULT_OK, a SendPlanSuccessEvent is posted and this screen closes.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.SoccerBetListAdapter;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.event.SendPlanSuccessEvent;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class SoccerBetListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the sending screen; onActivityResult only reacts to this code.
     */
    public static final int REQUSET = 1;

    /**
     * Preference key for the one-time introduction overlay. It defaults to true and is written
     * false the first time the overlay is shown.
     */
    protected static final String SPORT_INTRODUCE = "sportIntroduceSwitch";

    protected PinnedHeaderExpandableListView mListView;

    /**
     * Weekly sends left. It is set only from a successful fetch and stays 0 until then, and 0
     * blocks the ready button.
     */
    protected int remainTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_soccer_bet_list_activity);

        getSupportActionBar().setTitle(getActiongBarTitle());

        mListView = (PinnedHeaderExpandableListView) findViewById(R.id.expandListView);

        boolean sportIntroduceSwitch = PreferencesUtils.getBoolean(this, SPORT_INTRODUCE, true);

        // The flag is cleared right away, so the overlay appears on the first launch only. Tag 1
        // marks its first page for onClick.
        if (sportIntroduceSwitch) {
            mAq.id(R.id.Introduction).getImageView().setVisibility(View.VISIBLE);
            mAq.id(R.id.Introduction).getImageView().setTag(1);
            mAq.id(R.id.Introduction).getImageView().setOnClickListener(this);
            PreferencesUtils.putBoolean(this, SPORT_INTRODUCE, false);
        }


        ((AQuery) mAq.id(R.id.btn_clear)).clicked(this);
        ((AQuery) mAq.id(R.id.btn_ready)).clicked(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Any extras at all take this branch, so a bundle without both plan and odds leaves the
        // list empty and starts no fetch.
        if (bundle != null) {
            bundleBotEmptyHandler(bundle);
        } else {
            getData();
        }
    }

    protected void bundleBotEmptyHandler(Bundle bundle) {
        SoccerBetPlanInfo soccerBetPlanInfo = bundle.getParcelable("bet_plan");
        ArrayList<SoccerBetOddsInfo> betOdds = bundle.getParcelableArrayList("bet_odds");

        if (soccerBetPlanInfo != null && betOdds != null) {
            SoccerBetListAdapter adapter = new SoccerBetListAdapter(betOdds, this, soccerBetPlanInfo);
            mListView.setAdapter(adapter);
            expandListView(adapter);
        }
    }

    protected void getData() {

        final ProgressDialog dialog = ProgressDialog.show(this, "", "请稍后……");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // getCalls is protected, so a subclass can fetch a different list through the same display
        // code.
        Call<SoccerBetListInfo> call = getCalls();
        call.enqueue(new MyRetrofitCallback<SoccerBetListInfo>(dialog) {

            @Override
            protected void responseSuccessful(Response<SoccerBetListInfo> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                remainTimes = response.body().getRemainTimes();
                List<SoccerBetOddsInfo> days = response.body().getDays();

                TextView tv = (TextView) findViewById(R.id.tv_select_match);

                String selected = getString(R.string.selected);

                // The label is the selected prefix, the count and a suffix. Red runs from offset 6
                // to 6 plus the count's digits, and black from there to the end. For example,
                // remainTimes 12 gives red over 6 to 8 and black from 8.
                SpannableString ss = new SpannableString(selected + remainTimes + getString(R.string.match));

                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6, ("" + remainTimes).length() + 6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)), ("" + remainTimes).length() + 6, ss.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(ss);

                // A null days list changes nothing on screen. An empty one shows the no-match hint
                // and keeps the old adapter.
                if (days != null) {
                    if (days.size() == 0) {
                        ((AQuery) mAq.id(R.id.noMatchHint)).visibility(View.VISIBLE);
                    } else {
                        ((AQuery) mAq.id(R.id.noMatchHint)).visibility(View.GONE);
                        SetListAdapter(days);
                    }
                }
            }

            @Override
            protected void responseFail(Response<SoccerBetListInfo> response, Retrofit retrofit) {
                super.responseFail(response, retrofit);
                // With nothing loaded yet, the tappable empty view stands in for the list. Once
                // data is shown, a failed refresh only toasts.
                if (mListView.getAdapter() == null) {
                    showEmptyView();
                } else {
                    ToastUtils.show(getApplicationContext(), R.string.networkError);
                }
            }
        });
    }

    protected void SetListAdapter(List<SoccerBetOddsInfo> dateInfos) {
        SoccerBetListAdapter adapter = new SoccerBetListAdapter(dateInfos, this);
        mListView.setAdapter(adapter);
        expandListView(adapter);
    }

    protected Call<SoccerBetListInfo> getCalls(){
        return VipcDataClient.getCircleData().getSoccerBetList();
    }

    /**
     * The empty view is still an uninflated ViewStub on first use; later calls just unhide it.
     * Tapping it refetches and hides it again.
     */
    protected void showEmptyView() {
        View view = findViewById(R.id.emptyView);
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                v.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Registers the adapter to redraw the pinned header, then expands groups by index up to the
     * list's count.
     */
    protected void expandListView(SoccerBetListAdapter adapter) {
        mListView.setOnHeaderUpdateListener(adapter);

        int groupCount = mListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            mListView.expandGroup(i);
        }
        ((AQuery) mAq.id(R.id.bottomActionBar)).visibility(View.VISIBLE);
        ((AQuery) mAq.id(R.id.emptyView)).visibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Dropping the adapter first means a failed refetch shows the empty view rather
                // than a toast.
                mListView.setAdapter((ExpandableListAdapter) null);
                getData();
                break;
            case R.id.btn_ready:
                if (remainTimes == 0) {
                    ToastUtils.show(this, "本周推荐次数已经用完");
                    return;
                }
                toSendNewData(true);
                break;
            case R.id.Introduction:
                // The overlay steps through two images: tag 1 switches to the second image and
                // sets tag 2, and tag 2 hides it.
                switch ((Integer) v.getTag()) {
                    case 1:
                        v.setTag(2);
                        ((ImageView) v).setImageResource(R.drawable.introduce_jc_2);
                        break;
                    case 2:
                        v.setVisibility(View.GONE);
                        break;
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new SendPlanSuccessEvent());
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }

        return super.onOptionsItemSelected(item);
    }

    protected void toSendNewData(boolean isNew) {
        // Needs a SoccerBetListAdapter attached to the list; without one, only a toast is shown.
        if (mListView.getExpandableListAdapter() == null) {
            ToastUtils.show(this, getString(R.string.atLeastSelectMatch));
            return;
        }
        SoccerBetPlanInfo soccerBetPlanInfo = ((SoccerBetListAdapter) mListView.getExpandableListAdapter()).getSoccerBetPlanInfo();
        ArrayList<SoccerBetOddsInfo> betOdds = ((SoccerBetListAdapter) mListView.getExpandableListAdapter()).getData();
        Intent intent = getCurrentIntent();
        Bundle lastBundle = getIntent().getExtras();
        Bundle bundle = new Bundle();


        // Sending needs at least one issue chosen in the plan. With isNew, the adapter's current
        // plan and odds go forward. Otherwise the extras this screen was opened with are passed
        // on, and if there are none the screen just closes.
        if (soccerBetPlanInfo != null && (soccerBetPlanInfo.getIssues().values().size() != 0)) {
            if (isNew) {
                bundle.putParcelable("bet_plan", soccerBetPlanInfo);
                bundle.putParcelableArrayList("bet_odds", betOdds);
            } else {
                if (lastBundle==null){
                    finish();
                    return;
                }
                bundle.putParcelable("bet_plan", lastBundle.getParcelable("bet_plan"));
                bundle.putParcelableArrayList("bet_odds", lastBundle.getParcelableArrayList("bet_odds"));
            }

            intent.putExtras(bundle);
            MobclickAgent.onEvent(this, "onSendFootBallPlanClicked");
            // Launched for a result, so a successful send can close this screen through
            // onActivityResult.
            startActivityForResult(intent,REQUSET);
        } else {
            ToastUtils.show(this, getString(R.string.atLeastSelectMatch));

        }
    }

    /**
     * Protected hook that chooses which sending screen to open.
     */
    protected Intent getCurrentIntent(){
        return  new Intent(this, SendFootballPlanActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen resets the TEMP_TYPE preference to 0.
        PreferencesUtils.putInt(this, PreferencesNames.TEMP_TYPE, 0);
    }

    protected String getActiongBarTitle() {
        return "竞彩足球";
    }


}
