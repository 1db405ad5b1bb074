/*
 * Fills a header that sums up one draw result from a JSONObject: game name, issue, numbers, time,
 * sales and prize pool. Only the constructor taking a type inflates the layout and looks up the
 * child views, so setData works only on instances built that way. Type 1 shows the numbers as
 * balls in RedBallView, with optional test numbers and a lucky ball. Any other type shows them in
 * SFCResultView.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;

import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDetailHeader extends RelativeLayout {
    private Context mContext;
    private TextView mGameName;
    private TextView mIssue;
    private RedBallView mRedBallView;
    private LuckyBallView mLuckyBallView;
    private TextView mTime;
    private TextView mSellCount;
    private TextView mMoneyPoolCount;
    private TextView mSjh;
    private TextView mHint;
    private int mType;
    private SFCResultView sfcResultView;

    public ResultDetailHeader(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
        LayoutInflater.from(mContext).inflate(R.layout.view_number_result_header, this, true);
        init();
    }

    /**
     * Built this way, the layout is not inflated and every view field stays null.
     */
    public ResultDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultDetailHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        mGameName = ((TextView) findViewById(R.id.tvGamesName));
        mIssue = ((TextView) findViewById(R.id.tvIssue));
        mRedBallView = ((RedBallView) findViewById(R.id.rvRedballView));
        mLuckyBallView = ((LuckyBallView) findViewById(R.id.lbLuckBall));
        mTime = ((TextView) findViewById(R.id.tvTime));
        mSellCount = ((TextView) findViewById(R.id.tvSellCount));
        mMoneyPoolCount = ((TextView) findViewById(R.id.tvMoneyPoolCount));
        sfcResultView = (SFCResultView) findViewById(R.id.sfcView);
        mSjh = ((TextView) findViewById(R.id.sjh));
        mHint = ((TextView) findViewById(R.id.hint));
    }

    public void setData(JSONObject mData, String mRealName, DecimalFormat mDecimalFormat) {
        mGameName.setText(mRealName + "");
        // Wraps the issue value, so issue "123" shows as 第123期 and a missing one as 第期.
        mIssue.setText("第" + JSONUtils.getString(mData, "issue", "") + "期");

        JSONArray numbers = JSONUtils.getJSONArray(mData, "numbers", null);
        // Stays null when the data has no numbers array, which both grid views treat as zero
        // cells; an element that throws JSONException is logged and skipped.
        List<String> numberList = null;
        if (numbers != null) {
            numberList = new ArrayList<>();
            for (int i = 0; i < numbers.length(); i++) {
                try {
                    numberList.add((String) numbers.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (mType == 1) {
            mRedBallView.setVisibility(View.VISIBLE);
            sfcResultView.setVisibility(GONE);
            // Passes true as isCurrentIssue, so here the balls are always drawn in the filled
            // style.
            mRedBallView.setNumberArray(numberList, JSONUtils.getString(mData, "game", ""), true);


            String[] sjhs = JSONUtils.getStringArray(mData, "sjh", new String[0]);
            if (sjhs.length > 0) {
                String number = "";
                try {
                    for (String sjh : sjhs) {
                        // Each value gets a leading space: ["1","2","3"] yields " 1 2 3", shown as
                        // 试机号: 1 2 3.
                        number = number + " " + sjh;
                    }
                    mSjh.setVisibility(VISIBLE);
                    mSjh.setText("试机号:" + number);
                } catch (Exception e) {
                    Log.e("ResultDetailHeader", " 福彩3d 试机号数据异常");
                }
                // The hint appears only when test numbers exist but the draw numbers are still
                // empty; with no test numbers its visibility is left as it was.
                String[] redNumbers = JSONUtils.getStringArray(mData, "numbers", new String[0]);
                if (redNumbers.length == 0) {
                    mHint.setVisibility(VISIBLE);
                } else {
                    mHint.setVisibility(INVISIBLE);
                }
            } else {
                mSjh.setVisibility(GONE);
            }
            // An empty luckyBlue string, including a missing one, hides the lucky ball.
            if (JSONUtils.getString(mData, "luckyBlue", "").length() != 0) {
                mLuckyBallView.setVisibility(VISIBLE);
                mLuckyBallView.setNumber(JSONUtils.getString(mData, "luckyBlue", ""), true);
            } else {
                mLuckyBallView.setVisibility(GONE);
            }
        } else {
            mRedBallView.setVisibility(View.GONE);
            sfcResultView.setVisibility(View.VISIBLE);
            sfcResultView.setNumbers(numberList, true);
        }

        mTime.setText(JSONUtils.getString(mData, "time", ""));
        double pool = 0, sale = 0;

        try {
            // Each value is parsed in its own try, so one that fails to parse stays 0 alone.
            pool = Double.parseDouble(JSONUtils.getString(mData, "pool", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sale = Double.parseDouble(JSONUtils.getString(mData, "sale", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value that reads as the integer -1 shows as --; otherwise the parsed double is
        // formatted with the caller's DecimalFormat and 元 is appended, so 1234.5 with a pattern
        // such as #,##0.00 shows 1,234.50 元.
        mSellCount.setText(JSONUtils.getInt(mData, "sale", 0) == -1 ? "--" : mDecimalFormat.format(sale) + " 元");
        mMoneyPoolCount.setText(JSONUtils.getInt(mData, "pool", 0) == -1 ? "--" : mDecimalFormat.format(pool) + " 元");
    }
}
