/*
 * Shows the prize breakdown for one issue of one game. init reads the game code, issue, display
 * name and category from the launching intent, then builds a list with a header view and an
 * adapter over mList. getData fetches that issue's result and appends one row per prize tier, plus
 * one row per match for the football games "sfc", "scjqc" and "lcbqc". The header then gets the
 * whole response object to draw its own part. For "ssq" and "dlt" a bottom bar opens web pages,
 * and the menu can switch to the recent results list for the same game.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.adapters.NumberResultDetailFormAdapter;
import cn.pririrex.www.entities.NumberDetailFormInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.ResultDetailHeader;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 开奖详情列表
 */
public class ResultDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Display name from the "real_name" extra; it is used as the title and is passed to the header
     * and to the results list screen.
     */
    private String mRealName;
    private AQuery mAq;
    private ListView mListView;
    /**
     * Issue from the intent; together with mGameCode it selects which draw getData requests.
     */
    private String mIssue;
    /**
     * Game code from the "game" extra; it decides whether the bottom bar is shown, whether match
     * rows are parsed, and which web pages the bottom buttons open.
     */
    private String mGameCode;
    /**
     * Groups digits by thousands and drops the fraction, e.g. 1234567 is shown as "1,234,567".
     */
    private DecimalFormat mDecimalFormat;
    /**
     * Rows behind mAdapter; it is created once in init and getData only appends to it.
     */
    private List<NumberDetailFormInfo> mList;
    private NumberResultDetailFormAdapter mAdapter;
    private ResultDetailHeader numberResultDetailHeader;
    /**
     * Category from the "categrory" extra; it is given to the header and forwarded when the list
     * screen is opened.
     */
    private int mCategrory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_detail);
        // init has to run first because the request callback writes into mList, mAdapter and the
        // header, which init creates.
        init();
        getData();
    }

    public void init() {
        mAq = new AQuery(this);
        mDecimalFormat = new DecimalFormat("#,###,###");
        mListView = (ListView) findViewById(R.id.lvListView);
        // Requires the intent to carry extras; getExtras() is called without a null check.
        mRealName = getIntent().getExtras().getString("real_name");
        mIssue = getIntent().getExtras().getString("issue");
        mGameCode = getIntent().getExtras().getString("game");
        mCategrory = getIntent().getExtras().getInt("categrory");

        // Only these two games get a visible bottom bar and click handlers, so onClick is never
        // reached for other games.
        if ("ssq".equals(mGameCode)||"dlt".equals(mGameCode)) {
            mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
            mAq.id(R.id.bottomOne).text("中奖助手").clicked(this);
            mAq.id(R.id.bottomTwo).text("走势图").clicked(this);
            mAq.id(R.id.bottomThree).text("专家杀号").clicked(this);

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(mRealName);
        mList = new ArrayList<>();
        mAdapter = new NumberResultDetailFormAdapter(ResultDetailActivity.this, mList);

        numberResultDetailHeader = new ResultDetailHeader(this,mCategrory);
        // The header is added before setAdapter; older Android versions reject addHeaderView once
        // an adapter is set.
        mListView.addHeaderView(numberResultDetailHeader);

        mListView.setAdapter(mAdapter);
    }

    public void getData() {
        ProgressDialog progressDialog = ProgressDialog.show(this, "",getString(R.string.HoldOn));
        progressDialog.show();
        VipcDataClient.getMainData().getResultDetail(mGameCode, mIssue).enqueue(new MyRetrofitCallback<JsonObject>(progressDialog) {
            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                // The Gson JsonObject is written back to text so org.json and the JSONUtils
                // helpers, with their default values, can read it.
                String object1 = response.body().toString();
                try {
                    JSONObject object = new JSONObject(object1);
                    // A missing "details" key gives an empty array, so no tier rows are added.
                    JSONArray details = JSONUtils.getJSONArray(object, "details", new JSONArray());
                    for (int i = 0; i < details.length(); i++) {
                        NumberDetailFormInfo numberDetailFormInfo = new NumberDetailFormInfo();
                        try {
                            JSONObject detailsobject = details.getJSONObject(i);
                            // Only the row at index 0 is flagged as first.
                            if (i == 0) {
                                numberDetailFormInfo.setFirst(true);
                            } else {
                                numberDetailFormInfo.setFirst(false);
                            }
                            // Type 1 marks a prize tier row; match rows below use type 2.
                            numberDetailFormInfo.setType(1);
                            numberDetailFormInfo.setAwards(JSONUtils.getString(detailsobject, "awards", ""));
                            String countstr = JSONUtils.getString(detailsobject, "count", "");
                            // "--" passes through as is; any other value is parsed and formatted,
                            // e.g. "1520" becomes "1,520". An empty or non-numeric count throws
                            // NumberFormatException, which is caught below before mList.add runs,
                            // so that tier is left out.
                            if(!"--".equals(countstr)){
                                countstr = mDecimalFormat.format(Double.parseDouble(countstr));
                            }
                            numberDetailFormInfo.setCount(countstr);
                            String bonusstr =JSONUtils.getString(detailsobject, "bonus", "");
                            // The count checked here is the already formatted string, so the bonus
                            // is formatted unless either field is "--"; e.g. "5000000" becomes
                            // "5,000,000".
                            if(!"--".equals(countstr) && !"--".equals(bonusstr)){
                                bonusstr = mDecimalFormat.format(Double.parseDouble(bonusstr));
                            }
                            numberDetailFormInfo.setBonus(bonusstr);
                            numberDetailFormInfo.setGame(mGameCode);
                            mList.add(numberDetailFormInfo);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // These three games also carry a "matches" array, shown after the tier rows.
                    if (mGameCode.equals("sfc")
                            || mGameCode.equals("scjqc")
                            || mGameCode.equals("lcbqc")) {
                        JSONArray array2 = JSONUtils.getJSONArray(object, "matches", new JSONArray());
                        Gson gson = new Gson();
                        if (array2 != null) {
                            for (int i = 0; i < array2.length(); i++) {
                                NumberDetailFormInfo numberDetailFormInfo = new NumberDetailFormInfo();
                                // The entry is added before its fields are read, so if reading
                                // throws JSONException it stays in the list with only the fields
                                // set so far.
                                mList.add(numberDetailFormInfo);
                                try {
                                    JSONObject detailsobject = array2.getJSONObject(i);
                                    if (i == 0) {
                                        numberDetailFormInfo.setFirst(true);
                                    } else {
                                        numberDetailFormInfo.setFirst(false);
                                    }
                                    numberDetailFormInfo.setType(2);

                                    numberDetailFormInfo.setWinnum(JSONUtils.getString(detailsobject, "winnum", "-"));
                                    // A missing "seq" gives 0 and a missing "winnum" gives "-".
                                    numberDetailFormInfo.setSeq(JSONUtils.getInt(detailsobject, "seq", 0));
                                    numberDetailFormInfo.setHome(JSONUtils.getString(detailsobject, "home", ""));
                                    numberDetailFormInfo.setAway(JSONUtils.getString(detailsobject, "away", ""));
                                    numberDetailFormInfo.setGame(mGameCode);

                                    // Score and result fields are set only when their key exists,
                                    // so otherwise the entity keeps its own default; -1 is used
                                    // when the key exists but cannot be read as an int.
                                    if (detailsobject.has("homeScore")) {
                                        numberDetailFormInfo.setHomeScore(JSONUtils.getInt(detailsobject, "homeScore", -1));
                                    }
                                    if (detailsobject.has("awayScore")) {
                                        numberDetailFormInfo.setAwayScore(JSONUtils.getInt(detailsobject, "awayScore", -1));
                                    }
                                    if (detailsobject.has("halfResult")) {
                                        numberDetailFormInfo.setHalfResult(JSONUtils.getInt(detailsobject, "halfResult", -1));
                                    }
                                    if (detailsobject.has("fullResult")) {
                                        numberDetailFormInfo.setFullResult(JSONUtils.getInt(detailsobject, "fullResult", -1));
                                    }
                                    if (detailsobject.has("homeResult")) {
                                        numberDetailFormInfo.setHomeResult(JSONUtils.getInt(detailsobject, "homeResult", -1));
                                    }
                                    if (detailsobject.has("awayResult")) {
                                        numberDetailFormInfo.setAwayResult(JSONUtils.getInt(detailsobject, "awayResult", -1));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    // The header is filled after the rows, from the same response object.
                    numberResultDetailHeader.setData(object,mRealName,mDecimalFormat);
                    // Setting the adapter again makes the list redraw with the rows just appended.
                    mListView.setAdapter(mAdapter);
                } catch (JSONException e) {
                    // If the body cannot be parsed as a whole, no rows are added and the header is
                    // not updated.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Opens the recent results list with the same game, name and category, and finishes
            // this screen so Back does not return here.
            case R.id.recent_list://最近开奖
                Bundle bundle = new Bundle();
                bundle.putString("game", mGameCode);
                bundle.putString("real_name", mRealName);
                bundle.putInt("categrory", mCategrory);
                startActivity(new Intent(ResultDetailActivity.this, ResultListActivity.class).putExtras(bundle));
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_list, menu);
        // The first item of the menu resource is always made visible here.
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomOne:
                // The page path is built from the current game code.
                Intent intent = new Intent(this,BrowserWebviewActivity.class).putExtra("webview_params","https://app.example/"+mGameCode+"/checkup");
                startActivity(intent);
                break;
            case R.id.bottomTwo:
                // Any code other than "ssq" opens the "dlt" page; only these two codes ever get
                // this click handler.
                if("ssq".equals(mGameCode)){
                    startActivity(new Intent(ResultDetailActivity.this,BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/ssq/trend?fr=android"));
                }else{
                    startActivity(new Intent(ResultDetailActivity.this,BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/dlt/trend?fr=android"));
                }
                break;
            case R.id.bottomThree:
                // Same choice as the trend button: "ssq" or else "dlt".
                if("ssq".equals(mGameCode)){
                    startActivity(new Intent(ResultDetailActivity.this,BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/ssq/excluder?fr=android"));
                }else{
                    startActivity(new Intent(ResultDetailActivity.this,BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/dlt/excluder?fr=android"));
                }
                break;
        }
    }
}
