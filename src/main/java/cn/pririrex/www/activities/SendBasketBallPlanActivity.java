/*
 * Extends the football plan sender so it can share a basketball plan. It swaps in the basketball
 * title, send type, bet-list screen, issue type and view stub. generateIssueObject strips blank
 * picks from each selected issue and appends the issue as JSON to the outgoing array.
 * setDataBinding finds the odds entry whose issue matches the chosen plan, builds a Games object
 * from the picks and odds, and binds it once the stub inflates.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;

import cn.pririrex.www.entities.BasketballIssueInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ItemJclqBetDisplayBinding;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class SendBasketBallPlanActivity extends SendFootballPlanActivity {
    /**
     * Send type returned to the base class. Because it is not 2, the draft restore and save steps
     * in SendCircleBaseActivity stay active.
     */
    private static final int TYPE = 7;

    @Override
    protected void findViews(ActivitySendMainBinding binding) {
        super.findViews(binding);
        // Runs after the inherited setup, so this label replaces whatever the parent wrote.
        mAq.id(R.id.planType).text(R.string.basketball);
    }

    @Override
    protected int getSendType() {
        return TYPE;
    }

    @Override
    protected Intent getIntentToBetList() {
        return new Intent(this, BasketBallBetListActivity.class);
    }

    @Override
    protected void generateIssueObject(Gson gson, JSONArray issues, SoccerBetPlanItemInfo planItemInfo) throws JSONException {
        // The result, win/handicap/over-under picks with blanks removed, is turned into JSON by
        // Gson and then parsed into a JSONObject so it can go into the org.json array.
        BasketballIssueInfo info = new BasketballIssueInfo();
        info.setSf(deleteEmptyElement(planItemInfo.getSf()));
        info.setRfsf(deleteEmptyElement(planItemInfo.getRfsf()));
        info.setIssue(planItemInfo.getIssue());
        info.setDxf(deleteEmptyElement(planItemInfo.getDxf()));
        info.setDisplayMatchTime(planItemInfo.getDisplayMatchTime());
        JSONObject object = new JSONObject(gson.toJson(info));
        issues.put(object);
    }

    @Override
    protected String getActionBarTitle() {
        return "分享竞篮方案";
    }

    @Override
    protected String getIssueType() {
        return "jclq";
    }

    /**
     * Returns null when no slot is non-empty. With one non-empty slot it keeps that value: {"",
     * "3"} gives {"3"}. With two it copies slots 0 and 1 as they are: {"0", "3"} gives {"0", "3"}.
     */
    private String[] deleteEmptyElement(String[] array) {
        String mArray[] = null;
        String mTempValue = null;
        int count = 0;
        for (int a = 0; a < array.length; a++) {
            if (array[a] != null && !array[a].equals("")) {
                count++;
                mTempValue = array[a];
            }
        }

        if (count > 0) {
            mArray = new String[count];
            switch (count) {
                case 1:
                    mArray[0] = mTempValue;
                    break;
                case 2:
                    mArray[0] = array[0];
                    mArray[1] = array[1];
                    break;
            }
        }

        return mArray;
    }

    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        return binding.ShareBasketPlanPlan;
    }

    @Override
    protected void setDataBinding(ActivitySendMainBinding binding, SoccerBetPlanItemInfo planItemInfo) {
        // Goes through every issue of every odds entry and keeps those whose number, converted to
        // text, equals the plan's issue. For example, issue 301 becomes "301".
        Observable.from(mSoccerBetOddsInfo)
                .map(SoccerBetOddsInfo::getIssues)
                .flatMap(Observable::from)
                .filter(basketballIssue -> planItemInfo.getIssue().equals("" + basketballIssue.getIssue()))
                .subscribe(issue -> {
                    final CircleBasePostItemInfo.Games games = new CircleBasePostItemInfo.Games();
                    games.setSf(Arrays.asList(planItemInfo.getSf()));
                    games.setRfsf(Arrays.asList(planItemInfo.getRfsf()));
                    games.setSfOdds(getOddList(issue.getSfOdds()));
                    games.setRfsfOdds(getOddList(issue.getRfsfOdds()));
                    games.setHomeTeam(issue.getHomeTeam());
                    games.setGuestTeam(issue.getGuestTeam());
                    games.setLeague(issue.getLeague());
                    games.setDisplayMatchTime(issue.getDisplayMatchTime());
                    games.setDxf(Arrays.asList(planItemInfo.getDxf()));
                    games.setDxfOdds(getOddList(issue.getDxfOdds()));
                    // dxfBase must be numeric text, or parseDouble throws NumberFormatException
                    // inside the subscriber.
                    games.setDxfBase(Double.parseDouble(issue.getDxfBase()));
                    games.setConcede(issue.getConcede());
                    games.setDisplayIssue(issue.getDisplayIssue());

                    // The binding is made only when the stub fires its inflate event, so the Games
                    // object reaches the layout at that moment.
                    getViewStubProxy(binding).setOnInflateListener((stub, inflated) -> {
                        ItemJclqBetDisplayBinding basketBallBinding = DataBindingUtil.bind(inflated);
                        basketBallBinding.setInfo(games);
                        basketBallBinding.setStatus("init");
                    });
                });
    }

    @Override
    protected boolean isFootball() {
        return false;
    }
}
