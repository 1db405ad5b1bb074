/*
 * Shared base for result lists. A subclass names the keys to read from the digit and sporttery
 * objects of a response, the child of R.id.lobbyLayout that each key fills, and the layout to
 * inflate. handleData is the entry point, and it must be called after onCreateView has set the
 * layout. It turns each named JSON entry into a ResultInfo, passes it to a bind method chosen by
 * category and row index, and then stops the refresh indicator. Each bind method writes texts and
 * ball views through AQuery, shows the divider and arrow, and sets a click listener that opens a
 * detail activity chosen by the game value.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开奖公告公共部分
 */
public abstract class LotteryResultBaseFragment extends BaseFragment {
    /**
     * Keys looked up in the digit object; the entry at the same index in getDigitPosArray gives
     * the row each key fills.
     */
    protected abstract String[] getDigitArray();

    protected abstract int[] getDigitPosArray();

    /**
     * Keys for the sporttery object, paired by index with getSportPosArray; in handleData the row
     * index also decides which bind method draws the entry.
     */
    protected abstract String[] getSportArray();

    protected abstract int[] getSportPosArray();

    /**
     * Layout inflated in onCreateView; it must contain lobbyLayout with a child at every position
     * listed in both position arrays.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(getLayoutId());
    }

    /**
     * Null-checked, so calling this before the refresh layout exists does nothing.
     */
    public void setRefreshing(boolean b) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(b);
        }
    }

    /**
     * digit must be present whenever getDigitArray is non-empty, and sporttery whenever
     * getSportArray is non-empty, because each is dereferenced inside its loop. Rows are filled in
     * place, and a row whose key is not found stays as it was.
     */
    public void handleData(JSONObject result) {
        JSONObject digit = JSONUtils.getJSONObject(result, "digit", null);
        JSONObject sport = JSONUtils.getJSONObject(result, "sporttery", null);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lobbyLayout);
        // A key missing from digit throws JSONException inside the try, so that row is skipped
        // while the other keys are still processed.
        for (int i = 0; i < getDigitArray().length; i++) {
            try {
                final ResultInfo resultInfo = new ResultInfo();
                String name = getDigitArray()[i];
                JSONObject item = digit.getJSONObject(name);
                // Category 1 marks a digit result; sport entries get 2. Each field below is set
                // only when its key is present.
                resultInfo.setCategory(1);
                if (item.has("_id")) {
                    resultInfo.set_id(JSONUtils.getString(item, "_id", ""));
                }
                if (item.has("name")) {
                    resultInfo.setRealName(JSONUtils.getString(item, "name", ""));
                }
                if (item.has("game")) {
                    resultInfo.setGame(JSONUtils.getString(item, "game", ""));
                }
                if (item.has("cycle")) {
                    resultInfo.setCycle(JSONUtils.getString(item, "cycle", ""));
                }
                if (item.has("issue")) {
                    resultInfo.setIssue(JSONUtils.getString(item, "issue", ""));
                }
                if (item.has("numbers")) {
                    // A null array leaves numbers null; otherwise each element is stored in its
                    // string form, so 7 becomes "7".
                    JSONArray jsonArray = JSONUtils.getJSONArray(item, "numbers", null);
                    List<String> numbers = null;
                    if (jsonArray != null) {
                        numbers = new ArrayList<String>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            numbers.add(jsonArray.get(j).toString());
                        }
                    }
                    resultInfo.setNumbers(numbers);
                }
                if (item.has("sjh")) {
                    // For the fc3d game, bindDigitView loops over getSjh, so fc3d rows rely on
                    // this key being present.
                    resultInfo.setSjh(JSONUtils.getStringArray(item, "sjh", new String[]{}));
                }
                if (item.has("luckyBlue")) {
                    resultInfo.setLuckyBlue(JSONUtils.getString(item, "luckyBlue", ""));
                }
                // Rows are found by child position, not by id, so the layout's child order must
                // match the position array.
                View v = linearLayout.getChildAt(getDigitPosArray()[i]);
                bindDigitView(resultInfo, v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Unlike the digit loop, only the lookup of the entry is guarded here; a missing key is
        // logged and skipped with continue.
        for (int i = 0; i < getSportArray().length; i++) {
            ResultInfo resultInfo = new ResultInfo();
            JSONObject item = null;
            String name = getSportArray()[i];
            try {
                item = sport.getJSONObject(name);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // game is always set, with an empty-string default, because both sport bind methods
            // switch on it and switching on a null String throws NullPointerException.
            resultInfo.setGame(JSONUtils.getString(item, "game", ""));
            if (item.has("issue")) {
                resultInfo.setIssue(JSONUtils.getString(item, "issue", ""));
            }
            resultInfo.setCategory(2);
            if (item.has("time")) {
                resultInfo.setTime(JSONUtils.getString(item, "time", ""));
            }
            if (item.has("total")) {
                // total and finished default to 0; they feed the two counters in bindSportView's
                // colour-bar text.
                resultInfo.setTotal(JSONUtils.getInt(item, "total", 0));
            }
            if (item.has("finished")) {
                resultInfo.setFinished(JSONUtils.getInt(item, "finished", 0));
            }
            if (item.has("numbers")) {
                JSONArray jsonArray = JSONUtils.getJSONArray(item, "numbers", null);
                List<String> numbers = null;
                if (jsonArray != null) {
                    numbers = new ArrayList<String>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // An element that throws is logged and skipped, which leaves the list
                        // shorter than the array.
                        try {
                            numbers.add(jsonArray.get(j).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                resultInfo.setNumbers(numbers);
            }
            if (item.has("name")) {
                resultInfo.setRealName(JSONUtils.getString(item, "name", ""));
            }
            if (item.has("cycle")) {
                resultInfo.setCycle(JSONUtils.getString(item, "cycle", ""));
            }
            View v = linearLayout.getChildAt(getSportPosArray()[i]);
            // Rows 3, 5, 6 and 7 get the colour-bar layout of bindSportView, and any other row
            // gets bindSport2View. The choice follows the row position, not the game, so moving a
            // sport to another row can change how it is drawn.
            switch (getSportPosArray()[i]) {
                case 3:
                case 5:
                case 6:
                case 7:
                    bindSportView(resultInfo, v);
                    break;
                default:
                    bindSport2View(resultInfo, v);
                    break;
            }
        }
        // Stops the refresh indicator once every row has been bound.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The lucky ball shows only when getLuckyBlue is non-null. For fc3d, the sjh values are joined
     * with a leading space each, so ["1","2","3"] gives " 1 2 3". The hint view is visible only
     * when that array is empty. A click opens ResultDetailActivity with game, real_name, issue and
     * categrory set to 1.
     */
    private void bindDigitView(final ResultInfo resultInfo, View v) {
        final AQuery query = new AQuery(v);
        query.id(R.id.tvGamesName).text(resultInfo.getRealName());
        query.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
        LuckyBallView luckyBallView = (LuckyBallView) query.id(R.id.lbLuckBall).getView();
        if (resultInfo.getLuckyBlue() != null) {
            luckyBallView.setVisibility(View.VISIBLE);
            luckyBallView.setNumber(resultInfo.getLuckyBlue(), true);
        } else {
            luckyBallView.setVisibility(View.GONE);
        }
        if ("fc3d".equals(resultInfo.getGame())) {
            String text = "";
            for (String item : resultInfo.getSjh()) {
                text = text + " " + item;
            }
            query.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + text);
            if (resultInfo.getSjh().length == 0) {
                query.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                query.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            query.id(R.id.sjh).visibility(View.GONE);
        }
        query.id(R.id.tvCycle).text(resultInfo.getCycle());
        RedBallView redBallView = (RedBallView) query.id(R.id.rvRedballView).getView();
        redBallView.setNumberArray(resultInfo.getNumbers(), resultInfo.getGame(), true);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 1);
                bundle.putString("issue", resultInfo.getIssue());
                query.getContext().startActivity(new Intent(query.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });
        showDividerArrow(query);
    }

    /**
     * Called last by each bind method, so every filled row shows its divider and arrow.
     */
    private void showDividerArrow(AQuery query) {
        query.id(R.id.divider).visibility(View.VISIBLE);
        query.id(R.id.arrow).visibility(View.VISIBLE);
    }

    /**
     * Colour bar, icon and issue text depend on the game: jczq and jclq show the match-day time,
     * while dc and dcsfgg show the issue with the cycle suffix. For any other game these keep the
     * layout's values, but the name and counters are still written. The counter text places total
     * and then finished between string resources; for example, total 12 and finished 5 give
     * jcTextOne, 12, jcTextTwo, a space, jcTextThree, 5, jcTextTwo.
     */
    private void bindSportView(final ResultInfo resultInfo, View v) {
        final AQuery query = new AQuery(v);
        query.id(R.id.tvGamesName).text(resultInfo.getRealName());
        switch (resultInfo.getGame()) {
            case "jczq":
                query.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                query.id(R.id.ivJCIcon).image(R.drawable.jczq);
                query.id(R.id.tvIssue).text("比赛日" + resultInfo.getTime());
                break;
            case "jclq":
                query.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                query.id(R.id.ivJCIcon).image(R.drawable.jclq);
                query.id(R.id.tvIssue).text("比赛日" + resultInfo.getTime());
                break;
            case "dc":
                query.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                query.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                query.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
                break;
            case "dcsfgg":
                query.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                query.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                query.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
                break;
        }

        query.id(R.id.tvColorBar).text(
                getString(R.string.jcTextOne) + resultInfo.getTotal() + getString(R.string.jcTextTwo) + " " +
                        getString(R.string.jcTextThree) + resultInfo.getFinished() + getString(R.string.jcTextTwo)
        );
        // jczq and jclq start their activity with no extras, dc and dcsfgg pass the issue as an
        // extra, and any other game does nothing on click.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 2);
                if (resultInfo.getGame().equals("jczq")) {
                    startActivity(new Intent(query.getContext(), SoccerLotteryResultActivity.class));
                } else if(resultInfo.getGame().equals("jclq")){
                    startActivity(new Intent(query.getContext(), BasketBallLotteryResultActivity.class));
                }else if(resultInfo.getGame().equals("dc")){
                    Intent intent = new Intent(query.getContext(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue",resultInfo.getIssue());
                    startActivity(intent);
                }else if(resultInfo.getGame().equals("dcsfgg")){
                    Intent intent = new Intent(query.getContext(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue",resultInfo.getIssue());
                    startActivity(intent);
                }
            }
        });
        showDividerArrow(query);
    }

    /**
     * Fills the rows not handled by bindSportView: name, issue and cycle texts, plus a click that
     * opens ResultDetailActivity with categrory 2 and the issue. SFC numbers are drawn only for
     * sfc, lcbqc and scjqc; other games leave the SFCResultView as it is.
     */
    private void bindSport2View(final ResultInfo resultInfo, View v) {
        final AQuery query = new AQuery(v);
        query.id(R.id.tvGamesName).text(resultInfo.getRealName());
        query.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
        query.id(R.id.tvCycle).text(resultInfo.getCycle());
        SFCResultView sfcResultView = (SFCResultView) query.id(R.id.sfcView).getView();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 2);
                bundle.putString("issue", resultInfo.getIssue());
                startActivity(new Intent(query.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });
        switch (resultInfo.getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                sfcResultView.setNumbers(resultInfo.getNumbers(), true);
                break;
        }
        showDividerArrow(query);
    }

    private void bindHeader(View v, String name) {
        AQuery query = new AQuery(v);
        query.id(R.id.tvCategrory).text(name);
        showDividerArrow(query);
    }
}
