/*
 * Shows football results for one issue of type "dc", reusing the parent result screen but loading
 * by issue instead of by date. getData reads the issue from the launching intent and fetches a
 * JSON object. Its list array becomes result rows, and its issues array feeds an issue picker in
 * the action bar. Choosing an issue writes it back into the intent and reloads with a fresh
 * adapter, so the intent extra is the state the picker and the loader share. The inner adapter
 * turns each row's full-time score into handicap, over/under, odd/even and colour labels.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public class SoccerDCLotteryResultActivity extends SoccerLotteryResultActivity {


    /**
     * Intent extra key holding the issue to load; the picker rewrites it.
     */
    public static final String ISSUE = "issue";
    private SoccerLotteryAdapter mAdapter;
    /**
     * Issues offered by the picker. The array is empty until a load succeeds, so the picker starts
     * with no items.
     */
    private String[] mIssues = new String[]{};
    /**
     * Issue of the last successful load, used to preselect it in the picker.
     */
    private String mCurIssue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.SoccerDCLottery));
    }

    @Override
    protected String getType() {
        return "dc";
    }

    @Override
    protected AthleticLotteryResultInfo[] getInfoArray(String object) {
        Gson gson = new Gson();
        // Rows are parsed as SoccerLotteryResultInfo, and the casts elsewhere in this class rely
        // on that.
        SoccerLotteryResultInfo[] soccerLotteryResultInfos = gson.fromJson(object, SoccerLotteryResultInfo[].class);
        return soccerLotteryResultInfos;
    }

    @Override
    protected void getData(final MyExpandableListAdapter adapter, Date date) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        final String issue = getIntent().getStringExtra(ISSUE);
        VipcDataClient.getMainData().getResultSportDC(getType(), issue)
                .enqueue(new MyRetrofitCallback<JsonObject>(progressDialog) {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit1) {
                        super.responseSuccessful(response, retrofit1);
                        try {
                            // The body is reparsed with org.json to pull out the list and issues
                            // arrays. A JSONException is only logged, and the previous list stays
                            // shown.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String listJson = jsonObject.getJSONArray("list").toString();
                            mIssues = new Gson().fromJson(jsonObject.getJSONArray("issues").toString(), String[].class);
                            mCurIssue = issue;

                            AthleticLotteryResultInfo[] resultInfos = getInfoArray(listJson);
                            if (resultInfos != null && resultInfos.length > 0) {
                                List<AthleticLotteryResultInfo> resultInfoList = new ArrayList<>();
                                for (AthleticLotteryResultInfo resultInfo : resultInfos) {
                                    resultInfoList.add(resultInfo);
                                }
                                if (resultInfoList.size() > 0) {
                                    // The issue is passed along with the rows, and
                                    // updatePinnedHeader later shows the group in the header. Only
                                    // the first group is expanded after loading.
                                    adapter.setData(issue, resultInfoList);
                                    mListView.setAdapter(adapter);
                                    mListView.setOnHeaderUpdateListener(adapter);
                                    mListView.expandGroup(0);
                                } else {
                                    noData();
                                }
                            } else {
                                noData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clears the list and toasts. Both an empty row array and a null one end here.
     */
    private void noData() {
        mListView.setAdapter((ExpandableListAdapter) null);
        ToastUtils.show(this,getString(R.string.withOutData));
    }

    @Override
    protected MyExpandableListAdapter generateAdapter() {
        mAdapter = new SoccerDCLotteryAdapter(this);
        return mAdapter;
    }
    @Override
    public boolean isHideEntrance() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case R.id.action_right1://选择期次
                showPopupMenu();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);

        }

        return ret;
    }

    /**
     * Returns the picker index of the current issue, or -1 so that no item is preselected when the
     * issue is not in the list.
     */
    private int getCheckedId() {
        for (int i = 0; i < mIssues.length; i++) {
            if (mCurIssue.equals(mIssues[i])) {
                return i;
            }
        }
        return -1;
    }

    private void showPopupMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个期次");
        builder.setSingleChoiceItems(mIssues, getCheckedId(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing the choice in the intent lets getData pick it up, and the new adapter
                // avoids reusing the old rows.
                getIntent().putExtra(ISSUE, mIssues[which]);
                getData(generateAdapter(), null);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected String getIssuesText(AthleticLotteryResultInfo resultInfo) {
        SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
        // Three lines: league, number and match.
        return resultInfo.getLeague()
                + "\n" + soccerLotteryResultInfo.getNo()
                + "\n" + soccerLotteryResultInfo.getMatch();
    }

    public class SoccerDCLotteryAdapter extends SoccerLotteryAdapter {

        public SoccerDCLotteryAdapter(Context context) {
            super(context);
        }

        @Override
        protected String getResult1(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String text;
            if (full != null && full.length > 0) {
                // The handicap is normalized in place on the row. Empty becomes 0, and a string
                // containing + loses its first character, so later calls see the cleaned value.
                if (resultInfo.getConcede().equals("")) {
                    resultInfo.setConcede("0");
                }
                if (resultInfo.getConcede().contains("+")) {
                    resultInfo.setConcede(resultInfo.getConcede().substring(1));
                }
                int concede = Integer.valueOf(resultInfo.getConcede());
                // The label compares the second score minus the first with the handicap. For
                // example, 3-1 with handicap -1 gives -2, below -1, so the win label. 2-1 with -1
                // gives -1, which is equal, so the draw label.
                int result = full[1] - full[0];
                if (result > concede) {
                    text = "负" + "(" + getConcedeString(concede) + ")";
                } else if (result == concede) {
                    text = "平" + "(" + getConcedeString(concede) + ")";
                } else {
                    text = "胜" + "(" + getConcedeString(concede) + ")";
                }
            } else {
                text = "--";
            }
            return text;
        }

        @Nullable
        @Override
        protected int getTextResultColor(AthleticLotteryResultInfo resultInfo) {
            // Black stays when there is no score. Otherwise the first score minus the second picks
            // the colour; for example, 2-1 gives 1 and the win colour.
            int color = getResources().getColor(android.R.color.black);
            int[] full = resultInfo.getFull();
            if (full != null && full.length > 0) {
                int result = full[0] - full[1];
                if (result > 0) {
                    color = getResources().getColor(R.color.winColor);
                } else if (result == 0) {
                    color = getResources().getColor(R.color.drawColor);
                } else {
                    color = getResources().getColor(R.color.loseColor);
                }
            }
            return color;
        }

        @Override
        protected String getResult2(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String text;
            if (full != null && full.length > 0) {
                String prefix;
                // The total goals pick the prefix, above 2 or not, and parity picks the suffix.
                // For example, 2-1 totals 3, odd and above 2, while 1-1 totals 2, even and not
                // above 2.
                if ((full[0] + full[1]) > 2) {
                    prefix = "上";
                } else {
                    prefix = "下";
                }
                text = prefix + (((full[0] + full[1]) % 2 == 0) ? "双" : "单");
            } else {
                text = "--";
            }
            return text;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            // Falls back to an empty string instead of the parent's text when there is no
            // full-time score. getResult6 does the same for the half-time score.
            return full != null && full.length > 0 ? super.getResult3(resultInfo) : "";
        }

        @Override
        public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
            ((AQuery) new AQuery(headerView).id(R.id.date)).text("第" + getGroup(firstVisibleGroupPos) + "期");
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            // Concatenating with an empty string turns the value into text.
            return soccerLotteryResultInfo.getRqspf() + "";
        }

        @Override
        protected String getResult6(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            int[] half = soccerLotteryResultInfo.getHalf();
            return half != null && half.length > 0 ? super.getResult6(resultInfo) : "";
        }

        @Override
        protected String getSp2(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            return soccerLotteryResultInfo.getSxds() + "";
        }
    }
}
