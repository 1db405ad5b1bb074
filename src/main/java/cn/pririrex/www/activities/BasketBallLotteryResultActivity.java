/*
 * Shows basketball lottery results by specialising the athletic lottery results screen: it sets
 * the result type to jclq, parses server data into BasketballLotteryResultInfo with Gson, and
 * supplies an expandable list adapter that turns each match's full score, concede line and total
 * line into display text. Choosing a date builds a new adapter and fetches data into it before the
 * parent handles the selection. A bottom bar of three buttons opens a browser page, the live-match
 * screen or the recommendation screen.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.BasketballLotteryResultInfo;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class BasketBallLotteryResultActivity extends
		AthleticLotteryResultActivity {

	/**
	 * Holds the most recent adapter from generateAdapter; each call replaces it.
	 */
	private BasketBallLotteryAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDateUnselected(Date date) {

	}

	@Override
	public void onDateSelected(Date date) {
		// A fresh adapter is made for every selected date and data is loaded into it before the
		// parent's own date handling runs.
		getData(generateAdapter(), date);
		super.onDateSelected(date);
	}

	@Override
	protected void initViews() {
		super.initViews();
		getSupportActionBar().setTitle(getString(R.string.BasketLottery));
		mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
		// Each bottom button gets its label and this activity as click listener; onClick below
		// routes by view id.
		mAq.id(R.id.bottomOne).text("专家分析").clicked(this);
		mAq.id(R.id.bottomTwo).text("比分直播").clicked(this);
		mAq.id(R.id.bottomThree).text("单场推荐").clicked(this);
	}

	@Override
	public void onClick(View v) {
		// The parent sees every click first; only the three bottom ids are handled here, and any
		// other id falls to default.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bottomOne:
			startActivity(new Intent(getApplicationContext(),
					BrowserWebviewActivity.class).putExtra("webview_params",
					APIParams.EXPERT_NEWS + "&in=jczq_result"));
			break;
		case R.id.bottomTwo:
			// Both the live and the recommendation screens are started with defaultLive set to 1.
			startActivity(new Intent(getApplicationContext(),
					MatchLiveActivity.class).putExtra("defaultLive", 1));
			break;
		case R.id.bottomThree:
			startActivity(new Intent(getApplicationContext(),
					MatchRecommendActivity.class).putExtra("defaultLive", 1));
			break;
		default:
			break;
		}
	}

	@Override
	protected String getType() {
		return "jclq";
	}

	@Override
	protected AthleticLotteryResultInfo[] getInfoArray(String data) {
		Gson gson = new Gson();
		// Gson maps the JSON array straight to the basketball subtype, which the casts in the
		// adapter below depend on.
		BasketballLotteryResultInfo[] info = gson.fromJson(data,
				BasketballLotteryResultInfo[].class);
		return info;
	}

	@Override
	protected MyExpandableListAdapter generateAdapter() {
		mAdapter = new BasketBallLotteryAdapter(this);
		return mAdapter;
	}

	public class BasketBallLotteryAdapter extends MyExpandableListAdapter {

		public BasketBallLotteryAdapter(Context context) {
			super(context);
		}

		@Override
		protected int getLayout() {
			return R.layout.list_item_basketball_lottery_result;
		}

		@Override
		protected String getResult1(AthleticLotteryResultInfo info) {
			// Prefixes 主 to the win or lose text unless getFullResult returned the -- placeholder.
			String res = getFullResult(info.getFull());
			if (!"--".equals(res)) {
				res = "主" + res;
			}
			return res;
		}

		@Override
		protected String getResult2(AthleticLotteryResultInfo info) {
			String res;
			// Adds the concede to full[0] and compares the sum with full[1]; for example full
			// {98,100} with concede 6.5 gives 104.5 > 100, so the text is 主胜(+6.5). A tie after
			// the concede falls to the 主负 branch.
			int[] full = info.getFull();
			if (full != null && full.length > 0) {
				float con = Float.valueOf(info.getConcede());
				float result = full[0] + con;
				if (result > full[1])
					res = "主胜(" + getConcedeString(con) + ")";
				else
					res = "主负(" + getConcedeString(con) + ")";
			} else {
				res = "--";
			}

			return res;
		}

		public String getConcedeString(float con) {
			// Adds an explicit plus sign only for positive values; zero and negatives use the
			// float's own text, so -1.5 stays -1.5 and 0 becomes 0.0.
			if (con > 0f)
				return "+" + con;
			return "" + con;
		}

		@Override
		protected String getResult3(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo binfo = (BasketballLotteryResultInfo) info;
			String res;
			int[] full = info.getFull();
			// A total line of -- yields --; otherwise the summed score is compared with the line,
			// so 150 against 146.5 gives the bigScore text followed by (146.5). A sum equal to the
			// line counts as small.
			if (full != null && full.length > 0 && !"--".equals(binfo.getDxfx())) {
				if (full[0] + full[1] > Float.valueOf(binfo.getDxfx())) {
					res = getString(R.string.bigScore) + "("
							+ binfo.getDxfx() + ")";
				} else {
					res = getString(R.string.smallScore) + "("
							+ binfo.getDxfx() + ")";
				}
			} else {
				res = "--";
			}

			return res;
		}

		@Override
		protected String getResult4(AthleticLotteryResultInfo info) {
			String res;
			int[] full = info.getFull();
			if (full != null && full.length > 0) {
				// Names the winning side and its margin; a draw falls to the second branch with a
				// margin of 0.
				if (full[0] > full[1]) {
					res = "主胜 " + (full[0] - full[1]);
				} else {
					res = "客胜 " + (full[1] - full[0]);
				}
			} else {
				res = "--";
			}

			return res;
		}

		@Override
		protected String getResult5(AthleticLotteryResultInfo info) {
			String res;
			int[] full = info.getFull();
			if (full != null && full.length > 0) {

				if (full[0] > full[1]) {
					// Same margin logic as getResult4, but the labels come from string resources.
					res = (getString(R.string.homeWin) + (full[0] - full[1]));
				} else {
					res = (getString(R.string.awayWin) + (full[1] - full[0]));
				}
			} else {
				res = "--";
			}

			return res;
		}

		@Override
		protected String getSp1(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo rinfo = (BasketballLotteryResultInfo) info;
			// An spf value of -1 or less is shown as a single dash instead of the number.
			if (rinfo.getSpf() <= -1) {
				return "-";
			}
			return rinfo.getSpf() + "";
		}

		@Override
		protected String getSp2(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo rinfo = (BasketballLotteryResultInfo) info;
			return rinfo.getRfspf() + "";
		}

		@Override
		protected String getSp3(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo rinfo = (BasketballLotteryResultInfo) info;
			return rinfo.getDxf() + "";
		}

		@Override
		protected String getSp4(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo rinfo = (BasketballLotteryResultInfo) info;
			return rinfo.getSfc() + "";
		}

		@Override
		protected String getSp5(AthleticLotteryResultInfo info) {
			BasketballLotteryResultInfo rinfo = (BasketballLotteryResultInfo) info;
			return rinfo.getSfc() + "";
		}

		@Override
		protected String getResult6(AthleticLotteryResultInfo info) {

			String res;
			int score[] = info.getFull();
			if (score != null && score.length > 0) {
				// Total points of both sides, or -- when there is no score.
				res = (score[0] + score[1]) + "";
			} else {
				res = "--";
			}

			return res;

		}

		@Override
		protected String getHomeAway(AthleticLotteryResultInfo info) {
			// The away name comes first, and getBF prints score[1] before score[0] in the same
			// order.
			return info.getAway() + " vs " + info.getHome();
		}

		@Override
		protected String getBF(AthleticLotteryResultInfo info) {
			// Cancelled matches show 取消 in place of any score.
			if (info.isCancel()) {
				return "取消";
			} else {
				String res;
				int score[] = info.getFull();
				if (score != null && score.length > 0) {
					res = score[1] + ":" + score[0];
				} else {
					res = "--";
				}
				return res;
			}
		}

		@Override
		public String getFullResult(int[] full) {
			String res;
			if (full != null && full.length > 0) {
				// full[0] greater than full[1] gives the win text; equal scores give the lose
				// text.
				res = full[0] > full[1] ? getString(R.string.win)
						: getString(R.string.lose);
			} else {
				res = "--";
			}

			return res;
		}
	}

	@Override
	protected int getResultTime() {
		// Returns 15 as this screen's value for the parent's result-time hook.
		return 15;
	}
}
