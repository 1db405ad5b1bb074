/*
 * Adds the double-colour-ball pick screen on top of NumberLotterySelectActivity: it supplies red
 * balls 01–33, blue balls 01–16 and the selection bounds, builds two pick pages, and turns the
 * picks into a NumberLotteryInfo. initViews must run first so both pages exist with adapters and
 * min/max tags. sendPlan then reads the pages back from the ViewPager, checks the first page's
 * minimums, and opens the sending screen for the lottery type. isSavePlan uses the same first-page
 * adapters to decide between an exit dialog and closing.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.NumberLotteryInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SSQActivity extends NumberLotterySelectActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("选择方案－双色球");
    }

    /**
     * A new array is built on each call; the values are zero-padded strings, so later sorting of
     * picked numbers as strings matches numeric order.
     */
    public String[] getRedBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33"};
    }

    /**
     * Blue bounds for the first page: at least 1 and at most 3. initViews stores them as grid
     * tags.
     */
    public int getJHBlueMin() {
        return 1;
    }

    public int getJHBlueMax() {
        return 3;
    }

    /**
     * Red minimum for the first page. initViews uses it both as a tag and in the red hint text.
     */
    public int getJHRedMin() {
        return 6;
    }

    /**
     * Blue maximum for the second page, whose minimums are 0.
     */
    public int getSHBlueMax() {
        return 10;
    }

    /**
     * sendPlan compares this value to choose the sending screen, so it must stay "ssq" for
     * SendSsqActivity to open.
     */
    public String getType() {
        return "ssq";
    }

    public String[] getBlueBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                "12", "13", "14", "15", "16"};
    }

    /**
     * Both pages inflate the same layout, so each holds a redGrid and a blueGrid. Page 0 is
     * bounded red 6–9 and blue 1–3. Page 1 is bounded red 0–20 and blue 0–10.
     */
    protected void initViews() {
        View numSelectView = getLayoutInflater().inflate(R.layout.layout_daletou_bet_select_number, null);
        View numSelectViewTwo = getLayoutInflater().inflate(R.layout.layout_daletou_bet_select_number, null);
        List<View> list = new ArrayList<>();
        list.add(numSelectView);
        list.add(numSelectViewTwo);
        // With two pages this gives a limit of 4, so no page is detached. sendPlan and isSavePlan
        // need that, because they reach page views through mViewPager.getChildAt.
        mViewPager.setOffscreenPageLimit(list.size() + 2);
        mViewPager.setAdapter(new SelectNumViewPagerAdapter(list));
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mIndicator.setCurrentItem(0);
        mAq.id(R.id.btn_ready).clicked(this);
        mAq.id(R.id.btn_clear).clicked(this);

        // The tabs exist only after setViewPager has attached the indicator, so the background is
        // set after that.
        setTabIndicatorBg();

        for (int i = 0; i < list.size(); i++) {
            View numSelectedInfo = list.get(i);
            GridView mBlueGridView = (GridView) numSelectedInfo.findViewById(R.id.blueGrid);
            GridView mRedGridView = (GridView) numSelectedInfo.findViewById(R.id.redGrid);
            switch (i) {
                case 0:
                    // The tags go on before the adapters are made, so each NumGridAdapter can read
                    // its grid's bounds when it is created.
                    mRedGridView.setTag(R.id.tag_max, 9);
                    mRedGridView.setTag(R.id.tag_min, getJHRedMin());
                    mBlueGridView.setTag(R.id.tag_max, getJHBlueMax());
                    mBlueGridView.setTag(R.id.tag_min, getJHBlueMin());
                    break;
                case 1:
                    mRedGridView.setTag(R.id.tag_max, 20);
                    mRedGridView.setTag(R.id.tag_min, 0);
                    mBlueGridView.setTag(R.id.tag_max, getSHBlueMax());
                    mBlueGridView.setTag(R.id.tag_min, 0);
                    break;
            }
            mRedGridView.setAdapter(new NumGridAdapter(R.color.red, mRedGridView));

            if (list.indexOf(numSelectedInfo) != 2) {
                mBlueGridView.setAdapter(new NumGridAdapter(R.color.blue, mBlueGridView));
            } else {
                numSelectedInfo.findViewById(R.id.divider).setVisibility(View.GONE);
                numSelectedInfo.findViewById(R.id.blueText).setVisibility(View.GONE);
                numSelectedInfo.findViewById(R.id.blueGrid).setVisibility(View.GONE);
            }
        }
        // The hint texts are set only on page 0, which is the page with nonzero minimums.
        TextView blueTextHint = ((TextView) numSelectView.findViewById(R.id.blueText));
        blueTextHint.setText("蓝球：最少选择" + getJHBlueMin() + "个");
        setSelectBallText(blueTextHint);

        TextView redTextHint = ((TextView) numSelectView.findViewById(R.id.redText));
        redTextHint.setText("红球：最少选择" + getJHRedMin() + "个");
        setSelectBallText(redTextHint);
        GridView jhblueGridView = (GridView) numSelectView.findViewById(R.id.blueGrid);
        GridView jhredGridView = (GridView) numSelectView.findViewById(R.id.redGrid);

        GridView shblueGridView = (GridView) numSelectViewTwo.findViewById(R.id.blueGrid);
        GridView shredGridView = (GridView) numSelectViewTwo.findViewById(R.id.redGrid);
        // Each call pairs the same-coloured grid of page 0 with that of page 1.
        setNumSelectedListener(jhredGridView, shredGridView);
        setNumSelectedListener(jhblueGridView, shblueGridView);
        setIsNumberSelectedListener(jhredGridView);
    }

    /**
     * The page-0 red adapter is cast to IsNumberSelectedListener and added as its own listener.
     */
    private void setIsNumberSelectedListener(GridView jhredGridView) {
        NumGridAdapter numGridAdapter = ((NumGridAdapter) jhredGridView.getAdapter());
        numGridAdapter.addIsNumberSelectedListener((IsNumberSelectedListener) jhredGridView.getAdapter());
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Nothing is sent until the countdown timer exists, because the issue numbers come from it.
     */
    protected void sendPlan() {
        if (mCountDownTimer == null) return;
        NumberLotteryInfo numberLotteryInfo = new NumberLotteryInfo();
        numberLotteryInfo.setIssue(mCountDownTimer.issue + "");
        numberLotteryInfo.setDisplayIssue(mCountDownTimer.displayIssue);
        numberLotteryInfo.setType(getType());

        // Pages are walked from last to first, so page 1's map is stored with setSh before page 0
        // is checked; the empty-page rule below depends on that order.
        for (int i = mViewPager.getChildCount() - 1; i >= 0; i--) {
            NumGridAdapter numRedAdapter;
            NumGridAdapter numBlueAdapter;
            numRedAdapter = ((NumGridAdapter) ((GridView) mViewPager.getChildAt(i).findViewById(R.id.redGrid)).getAdapter());
            numBlueAdapter = ((NumGridAdapter) ((GridView) mViewPager.getChildAt(i).findViewById(R.id.blueGrid)).getAdapter());

            boolean hasPlan = false;
            HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
            // The picked numbers are sorted as strings, e.g. ["12","03"] becomes ["03","12"]. Only
            // non-empty colours go into the map, so a page with no picks gives an empty map.
            ArrayList<String> red = numRedAdapter.getSelectedNumbers();
            if (red.size() > 0) {
                Collections.sort(red);
                map.put("red", red);
                hasPlan = true;
            }
            // numBlueAdapter can be null here, since the blue-grid adapter is only set in one
            // branch of initViews.
            if (numBlueAdapter != null) {
                ArrayList<String> blue = numBlueAdapter.getSelectedNumbers();
                if (blue.size() > 0) {
                    Collections.sort(blue);
                    map.put("blue", blue);
                    hasPlan = true;
                }
            }

            switch (i) {
                case 0:
                    // An empty first page is only allowed when the second page already holds numbers
                    boolean silanzhuxuanNull = true;
                    if (!hasPlan) {
                        silanzhuxuanNull = numberLotteryInfo.getSh().size() <= 0;
                    }
                    // Example: page 0 is empty and page 1 has reds ["05","11"]. Then
                    // silanzhuxuanNull is false, both checks are skipped, and an empty map is
                    // stored as Jh. If page 1 were empty too, the red hint would show as a toast
                    // and page 0 would be brought forward.
                    if (!numRedAdapter.isGreaterMin() && silanzhuxuanNull) {
                        mViewPager.setCurrentItem(0, true);
                        ToastUtils.show(this, mAq.id(R.id.redText).getText());
                        return;
                    } else if (numBlueAdapter != null && (!numBlueAdapter.isGreaterMin()) && silanzhuxuanNull) {
                        mViewPager.setCurrentItem(0, true);
                        ToastUtils.show(this, mAq.id(R.id.blueText).getText());
                        return;
                    } else {
                        numberLotteryInfo.setJh(map);
                    }
                    break;
                case 1:
                    numberLotteryInfo.setSh(map);
                    break;
            }
        }

        // This catches the case where both maps are empty and shows the red hint instead of
        // opening the send screen.
        if (numberLotteryInfo.getJh().size() <= 0 && numberLotteryInfo.getSh().size() <= 0) {
            ToastUtils.show(this, mAq.id(R.id.redText).getText());
            return;
        }

        // Request code 100 is used for both sending screens; each screen gets the filled
        // NumberLotteryInfo under "lottery_info".
        if ("ssq".equals(getType())) {
            startActivityForResult(new Intent(this, SendSsqActivity.class).putExtra("lottery_info", numberLotteryInfo), 100);
        } else if ("dlt".equals(getType())) {
            startActivityForResult(new Intent(this, SendDltActivity.class).putExtra("lottery_info", numberLotteryInfo), 100);
        }

    }

    /**
     * Only page 0 is checked. When both its adapters pass isGreaterMin, the confirm dialog
     * appears; otherwise the screen closes at once. The method always returns true.
     */
    protected boolean isSavePlan() {
        NumGridAdapter numRedAdapter = ((NumGridAdapter) ((GridView) mViewPager.getChildAt(0).findViewById(R.id.redGrid)).getAdapter());
        NumGridAdapter numBlueAdapter = ((NumGridAdapter) ((GridView) mViewPager.getChildAt(0).findViewById(R.id.blueGrid)).getAdapter());
        if (numRedAdapter.isGreaterMin() && numBlueAdapter.isGreaterMin()) {
            ExitDialog(getString(R.string.planHint), getString(R.string.planHintTwo), getString(R.string.confirm), getString(R.string.cancel));
        } else {
            finish();
        }
        return true;
    }
}
