/*
 * Shows the basketball betting list by reusing the soccer bet-list screen and swapping in
 * basketball pieces: a different data call, a basketball adapter, a different target screen for
 * the next step and its own title. The parent drives the flow and calls these overridden hooks, so
 * this class only decides what each hook returns or builds.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.adapters.BasketBallBetListAdapter;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

public class BasketBallBetListActivity extends
		SoccerBetListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the jclq_header block is made visible on top of whatever
		// the parent has already set up.
		mAq.id(R.id.jclq_header).visibility(View.VISIBLE);
	}

	@Override
	protected Call<SoccerBetListInfo> getCalls() {
		// Supplies the retrofit call the parent runs; basketball data comes back in the same
		// SoccerBetListInfo shape that soccer uses.
		return VipcDataClient.getCircleData().getBasketBallBetList();
	}

	@Override
	protected void SetListAdapter(List<SoccerBetOddsInfo> dateInfos) {
		// Builds the list from fetched odds; expandListView is called after setAdapter so it works
		// on the adapter just set.
		BasketBallBetListAdapter betadapter = new BasketBallBetListAdapter(
				dateInfos, this);
		mListView.setAdapter(betadapter);
		expandListView(betadapter);
	}

	@Override
	protected void bundleBotEmptyHandler(Bundle bundle) {
		// Restores a plan and its odds from the bundle under the keys bet_plan and bet_odds; the
		// list is rebuilt only when both are present, otherwise the current adapter is left as it
		// is.
		SoccerBetPlanInfo infoPlan = bundle.getParcelable("bet_plan");
		ArrayList<SoccerBetOddsInfo> dateInfos = bundle
				.getParcelableArrayList("bet_odds");

		if (infoPlan != null && dateInfos != null) {

			BasketBallBetListAdapter betadapter = new BasketBallBetListAdapter(
					dateInfos, this, infoPlan);
			mListView.setAdapter(betadapter);
			expandListView(betadapter);
		}

	}

	/**
	 * Builds a fixed JSONObject from an inline sample of two days with one match each; on a parse
	 * error the stack trace is printed and null is returned.
	 */
	protected JSONObject getTestObject() {
		String bulkData = "{\"days\":[{\"day\":1444060800000,\"displayDay\":\"2015-10-06 星期二\",\"issues\":[{\"matchTime\":1444176000000,\"issue\"\n"
				+ ":\"201510062301\",\"sfOdds\":[1.73,1.75],\"rfsfOdds\":[1.7,1.8],\"sfcOdds\":[5.75,6.25,13,30,70,90,3.9,3.45,4.3,8,15\n"
				+ ",17],\"dxfOdds\":[1.75,1.75],\"dxf\":146.5,\"concede\":-6.5,\"homeTeam\":\"天猫天猫天猫\",\"guestTeam\":\"狂热天猫天猫\",\"league\":\"美职女篮\",\"displayIssue\":\"周二 301\",\"endTime\":1444175700000,\"displayMatchTime\":\"10-07 08:00\"}]},{\"day\":1444320000000\n"
				+ ",\"displayDay\":\"2015-10-09 星期五\",\"issues\":[{\"matchTime\":1444435200000,\"issue\":\"201510095301\",\"sfOdds\":\n"
				+ "[0,0],\"rfsfOdds\":[1.75,1.75],\"sfcOdds\":[4.15,4.25,8.15,16.5,35,46,3.9,3.95,7.15,13,27,38],\"dxfOdds\":\n"
				+ "[1.75,1.75],\"dxf\":146.5,\"concede\":-1.5,\"homeTeam\":\"狂热\",\"guestTeam\":\"天猫\",\"league\":\"美职女篮\",\"displayIssue\"\n"
				+ ":\"周五 301\",\"endTime\":1444434900000,\"displayMatchTime\":\"10-10 08:00\"}]}]}";
		JSONObject json = null;

		try {
			json = new JSONObject(bulkData);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	protected Intent getCurrentIntent() {
		// The screen opened for the next step is SendBasketBallPlanActivity rather than the soccer
		// one.
		return (new Intent(this, SendBasketBallPlanActivity.class));
	}

	@Override
	protected String getActiongBarTitle() {
		return "竞彩篮球";
	}

}
