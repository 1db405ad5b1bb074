/*
 * Shows football lottery results for a chosen date by reusing the athletic result screen and
 * plugging in football-specific pieces: the type key, JSON parsing into SoccerLotteryResultInfo,
 * and an adapter that turns each match record into column texts. Picking a date builds a fresh
 * adapter and fetches that date's data into it before the parent handles the date. Unless
 * isHideEntrance returns true, three bottom buttons are shown, and onClick sends each to a web
 * page or to the match recommendation screen. The adapter's score methods all read index 0 of the
 * full and half arrays as the first side's goals and index 1 as the second side's.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class SoccerLotteryResultActivity extends AthleticLotteryResultActivity{
    /**
     * Left false here, so the bottom entrance bar is shown; isHideEntrance reads this field and is
     * public, so it can be overridden.
     */
    protected boolean isHideEntrance = false;
    private SoccerLotteryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        getSupportActionBar().setTitle(getString(R.string.SoccerLottery));

        // When entrances are hidden, the bar keeps whatever visibility the layout gives it; when
        // shown, each button sends its taps to onClick below.
        if(!isHideEntrance()){
            ((AQuery) mAq.id(R.id.bottomBarRoot)).visibility(View.VISIBLE);
            ((AQuery) mAq.id(R.id.bottomOne).text("专家分析")).clicked(this);
            ((AQuery) mAq.id(R.id.bottomTwo).text("买量分布")).clicked(this);
            ((AQuery) mAq.id(R.id.bottomThree).text("单场推荐")).clicked(this);
        }

    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first; ids not matched in this switch fall out of it with
        // no further action.
        super.onClick(v);
        switch (v.getId()){
            case R.id.bottomOne:
                // Both web entries open the same browser screen under the webview_params extra,
                // differing only in the API address; each appends the same in=jczq_result
                // parameter.
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.EXPERT_NEWS+"&in=jczq_result"));
                break;
            case R.id.bottomTwo:
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.JC_BUY+"&in=jczq_result"));
                break;
            case R.id.bottomThree:
                startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class));
                break;
        }
    }

    @Override
    protected String getType() {
        return "jczq";
    }

    @Override
    protected AthleticLotteryResultInfo[] getInfoArray(String object) {
        Gson gson = new Gson();
        // Gson builds football records directly, and the casts in the adapter getters below depend
        // on every element being created here as SoccerLotteryResultInfo.
        SoccerLotteryResultInfo[] soccerLotteryResultInfos = gson.fromJson(object, SoccerLotteryResultInfo[].class);
        return soccerLotteryResultInfos;
    }

    @Override
    protected MyExpandableListAdapter generateAdapter() {
        // Each call replaces mAdapter with a new instance, so the field always holds the most
        // recently generated adapter.
        mAdapter = new SoccerLotteryAdapter(this);
         return mAdapter;
    }

    @Override
    protected int getResultTime() {
        return 12;
    }

    @Override
    public void onDateSelected(Date date) {
        // Loads the chosen date's results into a newly built adapter before passing the date on to
        // the parent.
        getData(generateAdapter(), date);
        super.onDateSelected(date);
    }

    /**
     * Deselecting a date does nothing, so the list keeps the last loaded results.
     */
    @Override
    public void onDateUnselected(Date date) {

    }

    public boolean isHideEntrance() {
        return isHideEntrance;
    }

    /**
     * Maps one result record to the text of each column; the getters built on full return -- when
     * that array is null or empty, and getResult6 does the same for half.
     */
    public class SoccerLotteryAdapter extends MyExpandableListAdapter{

        public SoccerLotteryAdapter(Context context) {
            super(context);
        }

        @Override
        protected String getResult1(AthleticLotteryResultInfo resultInfo) {
            return getFullResult(resultInfo.getFull());
        }

        @Override
        protected String getResult2(AthleticLotteryResultInfo resultInfo) {
            String result2 = "";
            int[] full = resultInfo.getFull();
            if (full != null && full.length > 0) {
                // Normalizes the handicap text in place on the record: empty becomes 0 and a plus
                // sign is removed by dropping the first character, so later calls see the cleaned
                // value. Text that is still not an integer, such as a decimal, makes
                // Integer.valueOf throw NumberFormatException.
                if(resultInfo.getConcede().equals("")) {
                    resultInfo.setConcede("0");
                }else if(resultInfo.getConcede().contains("+")) {
                    resultInfo.setConcede(resultInfo.getConcede().substring(1));
                }
                int concede = Integer.valueOf(resultInfo.getConcede());
                // Difference is second side minus first, so the first side wins when its goals
                // plus the handicap exceed the second's. Example: 1:0 with +1 gives concede 1 and
                // result -1, below 1, so 胜; 1:2 with -1 gives result 1, above -1, so 负; 2:1 with
                // -1 gives -1, equal, so 平.
                int result = full[1] - full[0];
                if (result > concede) {
                    result2 = "负(" + getConcedeString(concede) + ")";
                } else if (result == concede) {
                    result2 = "平(" + getConcedeString(concede) + ")";
                } else {
                    result2 = "胜(" + getConcedeString(concede) + ")";
                }
            } else {
                result2 = "--";
            }
            return result2;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String result3 = "";
            if (full != null && full.length > 0) {
                // Printed first:second, the same order as the home vs away text from getHomeAway.
                result3 = full[0] + ":" + full[1];
            } else {
                result3 = "--";
            }
            return result3;
        }

        @Override
        protected String getResult4(AthleticLotteryResultInfo resultInfo) {
            String result4 = "";
            int[] full = resultInfo.getFull();
            if (full != null && full.length > 0) {
                // Sums both sides, so a 2:1 score gives 3球.
                int totalGoals = full[0] + full[1];
                result4 = totalGoals + "球";
            } else {
                result4 = "--";
            }
            return result4;
        }

        @Override
        protected String getResult5(AthleticLotteryResultInfo resultInfo) {
            String result5 = "";
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            int[] half = soccerLotteryResultInfo.getHalf();
            int[] full = resultInfo.getFull();
            // Only full is checked; a missing half score still reaches getFullResult, which yields
            // -- for that half, so the text becomes -- followed by the full-time outcome.
            if (full != null && full.length > 0) {
                String halfResult = getFullResult(half);
                String fullResult = getFullResult(full);
                result5 = halfResult + fullResult;
            } else {
                result5 = "--";
            }
            return result5;
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo resultInfo) {
            // Each getSp method turns one record value into text by string concatenation; all of
            // them except this one read football-only fields and therefore cast the record first.
            String sp1 = "" + resultInfo.getSpf();
            return sp1;
        }

        @Override
        protected String getSp2(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String sp2 = "" + soccerLotteryResultInfo.getRqspf();
            return sp2;
        }

        @Override
        protected String getSp3(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String sp3 = "" + soccerLotteryResultInfo.getBf();
            return sp3;
        }

        @Override
        protected String getSp4(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String sp4 = "" + soccerLotteryResultInfo.getJq();
            return sp4;
        }

        @Override
        protected String getSp5(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String sp5 = "" + soccerLotteryResultInfo.getBqc();
            return sp5;
        }

        @Override
        protected String getResult6(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String result6 = "";
            int [] half = soccerLotteryResultInfo.getHalf();
            if (half != null && half.length > 0) {
                result6 = half[0] + ":" + half[1];
            } else {
                result6 = "--";
            }
            return result6;
        }

        @Override
        protected int getLayout() {
            return R.layout.list_item_athletic_lottery_result;
        }

        @Override
        protected String getBF(AthleticLotteryResultInfo resultInfo) {
            String BF = null;
            // A cancelled match shows 取消 in place of the score, whatever full holds.
            if (resultInfo.isCancel()) {
                BF = "取消";
            }else {
                BF = getResult3(resultInfo);
            }
            return BF;
        }

        @Override
        public String getFullResult(int[] score) {
            String fullResult = "";
            if (score != null && score.length > 0) {
                // Judged from the first side: more goals than the second gives the win string,
                // equal gives draw, fewer gives lose, so 0:0 is a draw.
                if (score[0] > score[1]) {
                    fullResult = SoccerLotteryResultActivity.this.getString(R.string.win);
                } else if (score[0] == score[1]) {
                    fullResult = SoccerLotteryResultActivity.this.getString(R.string.draw);
                } else {
                    fullResult = SoccerLotteryResultActivity.this.getString(R.string.lose);
                }
            } else {
                fullResult = "--";
            }
            return fullResult;
        }

        @Override
        protected String getHomeAway(AthleticLotteryResultInfo resultInfo) {
            return resultInfo.getHome() + " vs " + resultInfo.getAway();
        }
    }
}
