/*
 * Builds and sends a circle post that shares a football betting plan. findViews reads the odds
 * list and the plan from the intent extras and takes the plan's first issue. setDataBinding
 * matches that issue against the odds and registers an inflate listener that shows the match in
 * the ViewStub. On send, getSendNewParams turns the post text and the plan's issues into JSON and
 * has Gson map it onto a football or basketball request, as isFootball chooses. Subclasses can
 * change the type tag, the per-issue JSON and the request class through getIssueType,
 * generateIssueObject and isFootball.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.FootballIssueInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.SolutionBasketBallRequest;
import cn.pririrex.www.entities.SolutionFootballRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.Common;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ItemJczqBetDisplayBinding;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

import rx.Observable;

public class SendFootballPlanActivity extends SendCircleBaseActivity {
    /**
     * Post category code that getSendType reports for this screen.
     */
    private static final int CIRCLE_TYPE = 3;
    /**
     * Filled from the extras in findViews, then read both for display and when building the send
     * request.
     */
    protected SoccerBetPlanInfo mSoccerBetPlanInfo;
    protected ArrayList<SoccerBetOddsInfo> mSoccerBetOddsInfo;

    @Override
    protected void findViews(ActivitySendMainBinding binding) {
        super.findViews(binding);
        final Intent intent = getIntent();
        final Bundle extra = intent.getExtras();
        // The extras must hold "bet_odds" and "bet_plan"; this activity has no path for starting
        // without them.
        mSoccerBetOddsInfo = extra.getParcelableArrayList("bet_odds");
        mSoccerBetPlanInfo = extra.getParcelable("bet_plan");
        final ArrayMap<String, SoccerBetPlanItemInfo> issues = mSoccerBetPlanInfo.getIssues();
        // Takes the first value in the ArrayMap's iteration order; an empty issue map makes the
        // [0] index throw ArrayIndexOutOfBoundsException.
        final SoccerBetPlanItemInfo firstIssue = (SoccerBetPlanItemInfo) issues.values().toArray()[0];
        setDataBinding(binding, firstIssue);
    }


    protected void setDataBinding(final ActivitySendMainBinding binding, final SoccerBetPlanItemInfo planItem) {
        // Flattens the issues of every odds entry and keeps only those whose issue matches the
        // plan item. Each match builds a Games view model that joins the plan's picks with that
        // match's odds and teams. The model is bound only when the stub inflates, not here.
        Observable.from(mSoccerBetOddsInfo)
                .map(SoccerBetOddsInfo::getIssues)
                .flatMap(Observable::from)
                .filter(oddsItem -> matchesPlanIssue(planItem, oddsItem))
                .subscribe(soccerBetOddsItemInfo -> {
                    final CircleBasePostItemInfo.Games games = new CircleBasePostItemInfo.Games();
                    games.setSpf(Arrays.asList(planItem.getSpf()));
                    games.setRqspf(Arrays.asList(planItem.getRqspf()));
                    games.setSpfOdds(getOddList(soccerBetOddsItemInfo.getSpfOdds()));
                    games.setRqspfOdds(getOddList(soccerBetOddsItemInfo.getRqspfOdds()));
                    games.setHomeTeam(soccerBetOddsItemInfo.getHomeTeam());
                    games.setGuestTeam(soccerBetOddsItemInfo.getGuestTeam());
                    games.setLeague(soccerBetOddsItemInfo.getLeague());
                    games.setDisplayMatchTime(soccerBetOddsItemInfo.getDisplayMatchTime());
                    games.setConcede(soccerBetOddsItemInfo.getConcede());
                    games.setDisplayIssue(soccerBetOddsItemInfo.getDisplayIssue());
                    // A listener is registered for each matching odds item.
                    getViewStubProxy(binding).setOnInflateListener((v, inflated) -> {
                        final ItemJczqBetDisplayBinding footballPlanBinding = DataBindingUtil.bind(inflated);
                        footballPlanBinding.setInfo(games);
                        footballPlanBinding.setStatus("init");
                    });
                });
    }

    private Boolean matchesPlanIssue(final SoccerBetPlanItemInfo planIssue, final SoccerBetOddsItemInfo itemInfo) {
        // The odds issue is turned into a string before comparing, so plan issue "7001" matches an
        // odds item whose getIssue() yields 7001.
        return planIssue.getIssue().equals("" + itemInfo.getIssue());
    }

    @Override
    protected int getSendType() {
        return CIRCLE_TYPE;
    }

    @Override
    protected AjaxCallback getAjaxCallback() {
        return null;
    }

    @Override
    protected JSONObject getSendParams() {
        return null;
    }

    @Override
    protected SolutionBaseRequest getSendNewParams() {
        SolutionBaseRequest solution = null;
        // A null JSON object, which comes from a JSONException, makes this method return a null
        // request.
        final JSONObject jsonObject = getJsonObJect(mSoccerBetPlanInfo);
        if (jsonObject != null) {
            Gson gson = new Gson();
            // Basketball subclasses that return false from isFootball get the same JSON parsed
            // into SolutionBasketBallRequest.
            solution = isFootball() ? gson.fromJson(jsonObject.toString(), SolutionFootballRequest.class) : gson.fromJson(jsonObject.toString(), SolutionBasketBallRequest.class);
        }
        return solution;
    }

    @Override
    protected String getActionBarTitle() {
        return "分享竞足方案";
    }

    @Override
    protected boolean isChat() {
        return false;
    }

    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        return binding.ShareFootballPlan;
    }

    @Override
    protected void sendSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
        mTempContent = "";
        ToastUtils.show(this, "发表成功！");
        EventBus.getDefault().post(new SendCircleSuccessEvent());
        final Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void sendFail(Throwable t) {

    }

    @Override
    protected void sendException(Response<StatusInfo> response, Retrofit retrofit) {

    }

    private JSONObject getJsonObJect(SoccerBetPlanInfo betPlanInfo) {
        final JSONObject sendParams = getPlanObject(betPlanInfo);
        final JSONObject jsonObject = new JSONObject();
        try {
            // An empty text box falls back to the action bar title as the post content.
            jsonObject.put("content", mContent.getText().toString() != null && mContent.getText().toString().length() != 0 ? mContent.getText().toString() : getActionBarTitle());
            jsonObject.put("solution", sendParams);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Gathers every issue of the plan into a "games" array, next to playCode and the type tag. A
     * JSONException is only printed, so a partly filled solution can still be returned.
     */
    private JSONObject getPlanObject(SoccerBetPlanInfo betPlanInfo) {
        final JSONObject solution = new JSONObject();
        final Gson gson = new Gson();
        JSONArray games = new JSONArray();
        try {
            solution.put("playCode", betPlanInfo.getPlayCode());
            for (final SoccerBetPlanItemInfo itemInfo : betPlanInfo.getIssues().values()) {
                generateIssueObject(gson, games, itemInfo);
            }
            solution.put("games", games);
            solution.put("type", getIssueType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return solution;
    }

    protected String getIssueType() {
        return "jczq";
    }

    protected void generateIssueObject(final Gson gson, final JSONArray games, final SoccerBetPlanItemInfo itemInfo) throws JSONException {
        final FootballIssueInfo footballIssueInfo = new FootballIssueInfo();
        // Empty picks are stripped, so ["3","","0"] is sent as ["3","0"]. A set with no picks at
        // all becomes null, and Gson then leaves the field out.
        footballIssueInfo.setSpf(deleteFootballEmptyElement(itemInfo.getSpf()));
        footballIssueInfo.setRqspf(deleteFootballEmptyElement(itemInfo.getRqspf()));
        footballIssueInfo.setIssue(itemInfo.getIssue());
        final JSONObject gw = new JSONObject(gson.toJson(footballIssueInfo));
        games.put(gw);
    }

    /**
     * Keeps the non-null, non-empty entries and returns null rather than an empty array. The input
     * array must not be null, because the loop reads it directly.
     */
    private String[] deleteFootballEmptyElement(String[] temp) {
        List<String> list = new ArrayList<>();
        String[] strArray = null;
        for (String aTemp : temp) {
            if (aTemp != null && !aTemp.equals(""))
                list.add(aTemp);
        }
        if (list.size() > 0)
            strArray = list.toArray(new String[list.size()]);
        return strArray;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Common.showIM(false, mContent);
        return super.onOptionsItemSelected(item);
    }

    protected Intent getIntentToBetList() {
        return new Intent(this, SoccerBetListActivity.class);
    }

    /**
     * Boxes the odds into a List so they can be set on the Games model; a null array throws in the
     * loop.
     */
    public List<Double> getOddList(double[] odds) {
        List<Double> doubleList = new ArrayList<>();
        for (final double odd : odds) {
            doubleList.add(odd);
        }
        return doubleList;
    }

    @Override
    public void onClick(final View v) {
        int itemId = v.getId();
        switch (itemId) {
            case R.id.planRoot:
                // Saves a non-blank trimmed draft in mTempContent before closing; sendSuccessful
                // instead resets it to an empty string.
                if (mContent.getText().toString().trim().length() > 0) {
                    mTempContent = mContent.getText().toString().trim();
                }
                finish();
            // The planRoot case runs on into default, which only breaks.
            default:
                break;
        }
    }

    protected boolean isFootball() {
        return true;
    }
}
