/*
 * Abstract base for number-lottery picking screens. Subclasses supply the ball lists, the lottery
 * type, view setup and plan sending, while this class loads the current issue, counts down to its
 * deadline and limits sending by the remaining daily recommendations. onCreate inflates the
 * layout, calls initViews, shows a one-time intro overlay, and then requests issue info
 * asynchronously. A successful reply starts MyCount and sets remainTimes, which the back, home and
 * ready handlers all consult. NumGridAdapter draws the balls as circle check boxes, tracks picks
 * up to a maximum, and notifies paired adapters so that a number picked in one grid is disabled in
 * the other.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.CircleCheckBox;

import com.app.vipc.R;
import com.viewpagerindicator.TabPageIndicator;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class NumberLotterySelectActivity extends BaseActivity implements View.OnClickListener
{
    protected TabPageIndicator mIndicator;
    protected ViewPager mViewPager;
    /**
     * Request code checked in onActivityResult: an activity launched with it that returns result
     * code 1 closes this screen too.
     */
    protected static final int CLOSE_ACTIVITY = 100;
    /**
     * Created only when the issue request succeeds, so it stays null until then; onDestroy checks
     * for that.
     */
    protected MyCount mCountDownTimer;

    /**
     * Stays 0 until issue info arrives. Until then, back and home finish directly and the ready
     * button shows the used-up toast.
     */
    protected int remainTimes = 0;
    /**
     * Preference key whose default of true shows the intro on the first visit; onCreate sets it to
     * false right after showing it.
     */
    protected static final String DIGIT_INTRODUCE = "digitGuide";

    /**
     * Implemented by NumGridAdapter. pos is a child index within a grid, so paired grids must list
     * their numbers in the same order.
     */
    public interface OnNumberSelectedListener
    {
        void onNumberSelected(int pos);
        void onNumberUnSelected(int pos);
    }

    public interface IsNumberSelectedListener
    {
        boolean isNumberSelected(int pos);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final RelativeLayout contentView = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_number_select, null);
        setContentView(contentView);
        mViewPager = (ViewPager) findViewById(R.id.ViewPager);
        mIndicator = (TabPageIndicator) findViewById(R.id.Indicator);
        // initViews is also what the clear button calls to reset the picks.
        initViews();
        setProgressBar();
        // Show the introduction overlay only the first time
        boolean sportIntroduceSwitch = PreferencesUtils.getBoolean(NumberLotterySelectActivity.this, DIGIT_INTRODUCE, true);
        if (sportIntroduceSwitch)
        {
            ImageView intro = new ImageView(NumberLotterySelectActivity.this);
            intro.setScaleType(ImageView.ScaleType.FIT_XY);
            intro.setImageResource(R.drawable.introduce_ssq);
            // Added last to the RelativeLayout, so it covers the whole screen until a tap removes
            // it.
            contentView.addView(intro, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            intro.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    contentView.removeView(v);
                }
            });
            // The flag is cleared as soon as the overlay is shown, so it does not return even if
            // the user leaves without tapping it.
            PreferencesUtils.putBoolean(NumberLotterySelectActivity.this, DIGIT_INTRODUCE, false);
        }

        Call<LotteryIssueInfo> call = VipcDataClient.getCircleData().getLotteryIssueInfo(getType());
        call.enqueue(new MyRetrofitCallback <LotteryIssueInfo>(null){
            @Override
            protected void responseSuccessful(Response<LotteryIssueInfo> response, Retrofit retrofit)
            {
                super.responseSuccessful(response, retrofit);
                int issue = response.body().getIssue();
                long endTime = response.body().getEndTime();
                // Milliseconds left until the issue closes; endTime is compared directly with
                // System.currentTimeMillis.
                long el = endTime - System.currentTimeMillis();
                mCountDownTimer = new MyCount(el, 1000, issue, "");
                mCountDownTimer.start();
                findViewById(R.id.bottomActionBar).setVisibility(View.VISIBLE);
                remainTimes = response.body().getRemainTimes();
                TextView tv = (TextView) findViewById(R.id.tv_select_match);
                String selected = getString(R.string.digitSelected);
                SpannableString ss = new SpannableString(selected + remainTimes + getString(R.string.digitSelectedTimes));
                // The offsets assume the digitSelected text is 6 characters long. For remainTimes
                // 12, characters 6 to 8 become red and characters 8 to the end become black.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6, ("" + remainTimes).length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)), ("" + remainTimes).length() + 6, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(ss);

            }

            @Override
            protected void responseFail(Response<LotteryIssueInfo> response, Retrofit retrofit)
            {
                super.responseFail(response, retrofit);
                // A server error and a network failure (onFailure below) both leave the same
                // reload message in the issue label.
                mAq.id(R.id.issueTextView).text("加载出错,点击重新加载...");
            }

            @Override
            public void onFailure(Throwable t)
            {
                super.onFailure(t);
                mAq.id(R.id.issueTextView).text("加载出错,点击重新加载...");
            }
        });

    }

    /**
     * Cross-registers each grid's adapter as the other's listener, so checking a number in one
     * grid disables the same position in the other. Both grids must already have a NumGridAdapter
     * set.
     */
    protected void setNumSelectedListener(GridView gridRecommend, GridView gridKill)
    {
        NumGridAdapter recommendAdapter = (NumGridAdapter) gridRecommend.getAdapter();
        NumGridAdapter killAdapter = (NumGridAdapter) gridKill.getAdapter();
        recommendAdapter.addOnNumberSelectedListener(killAdapter);
        killAdapter.addOnNumberSelectedListener(recommendAdapter);
    }

    protected abstract void initViews();

    protected void setSelectBallText(TextView textView)
    {
        SpannableString ss = new SpannableString(textView.getText());
        // Keeps the first 3 characters in their current color and greys the rest; the text must be
        // longer than 3 characters.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Gives the first two tabs left and right segment backgrounds; any later tabs keep their
     * default look.
     */
    protected void setTabIndicatorBg()
    {
        LinearLayout linearLayout = (LinearLayout) mIndicator.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++)
        {
            TextView tv = (TextView) linearLayout.getChildAt(i);
            switch (i)
            {
                case 0:
                    tv.setBackgroundResource(R.drawable.selector_detail_radio_left_btn);
                    break;
                case 1:
                    tv.setBackgroundResource(R.drawable.selector_detail_radio_right_btn);
                    break;
            }
        }
    }

    public abstract String getType();

    protected class SelectNumViewPagerAdapter extends PagerAdapter
    {
        /**
         * All page views stay in memory; instantiateItem and destroyItem only add and remove these
         * same views.
         */
        List<View> viewLists;

        public SelectNumViewPagerAdapter(List<View> viewList)
        {
            viewLists = viewList;
        }

        @Override
        public int getCount()
        {
            return viewLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            switch (position)
            {
                case 0:
                    return "荐号方案";
                case 1:
                    return "杀号方案";
            }
            // Positions past 1 fall back to PagerAdapter's default title, which is null.
            return super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView(viewLists.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            container.addView(viewLists.get(position));//添加页卡
            return viewLists.get(position);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_clear:
                initViews();
                break;
            case R.id.btn_ready:
                    // A value of 0 covers both a used-up daily quota and issue info that has not
                    // loaded yet.
                    if (remainTimes == 0)
                    {
                        ToastUtils.show(this, "本日推荐次数已经用完");
                    }
                    else
                    {
                        sendPlan();
                    }
                break;
        }
    }

    protected abstract void sendPlan();

    public void ExitDialog(String titleText, String messageText, String okText, String cancelText)
    {
        // Full-screen translucent dialog dimmed to 0.8. OK dismisses it and sends the plan, and
        // cancel dismisses it and closes the screen.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle), message = (TextView) dialog.findViewById(R.id.tvMessage);
        Button ok = (Button) dialog.findViewById(R.id.btPositiveButton), cancel = (Button) dialog.findViewById(R.id.btNegativeButton);
        title.setText(titleText);
        message.setText(messageText);
        ok.setText(okText);
        cancel.setText(cancelText);
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                sendPlan();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Its return value is what the back-key and home handlers return while remainTimes is nonzero.
     */
    protected abstract boolean isSavePlan();

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Same rule as onKeyDown: with no times left the screen closes, and otherwise
                // isSavePlan decides.
                if (remainTimes == 0)
                {
                    finish();
                }
                else
                {
                    return isSavePlan();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // With no times left the back key closes the screen and is consumed. Otherwise
        // isSavePlan's result decides whether the event counts as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (remainTimes == 0)
            {
                finish();
            }
            else
            {
                return isSavePlan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLOSE_ACTIVITY && resultCode == 1)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mCountDownTimer != null)
        {
            mCountDownTimer.cancel();
        }
        // TEMP_TYPE is reset to 0 every time this screen is destroyed.
        PreferencesUtils.putInt(this, PreferencesNames.TEMP_TYPE, 0);
    }

    protected class NumGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener,
            OnNumberSelectedListener, IsNumberSelectedListener
    {

        /**
         * Color resource id that also picks the ball set. R.color.blue selects getBlueBall and
         * R.color.red selects getRedBall; any other value leaves ballNumbers null.
         */
        int ballColor;
        private int min;
        private int max;
        private GridView mGridView;
        private ArrayList <OnNumberSelectedListener> onNumberSelectedListeners;
        private List <IsNumberSelectedListener> isNumberSelectedListeners;
        private ArrayList <String> selectedNumbers;
        String[] ballNumbers;

        public NumGridAdapter (int type, GridView gridView)
        {
            ballColor = type;
            switch (ballColor)
            {
                case R.color.blue:
                    ballNumbers = getBlueBall();
                    break;
                case R.color.red:
                    ballNumbers = getRedBall();
                    break;
            }
            mGridView = gridView;
            // The grid must carry Integer tags under tag_min and tag_max before this adapter is
            // built, because unboxing an absent tag throws.
            min = (Integer)mGridView.getTag(R.id.tag_min);
            max = (Integer)mGridView.getTag(R.id.tag_max);
            selectedNumbers = new ArrayList<String>(max);
        }

        @Override
        public int getCount()
        {
            return ballNumbers.length;
        }

        @Override
        public String getItem(int position)
        {
            return ballNumbers[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new check box is built on every call and convertView is ignored. The checked state
            // lives in the views and in selectedNumbers.
            ColorDrawable unCheckedColor = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable checkedColor = new ColorDrawable(getResources().getColor(ballColor));
            CircleCheckBox checkBox = new CircleCheckBox(NumberLotterySelectActivity.this, unCheckedColor, checkedColor);
            checkBox.setUnCheckBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(ballNumbers[position]);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b)
        {
            // When a check would exceed max, the box is unchecked with the listener detached so
            // this method is not re-entered, a toast is shown, and no listeners are told. With max
            // 6 and six picks, a seventh tap is undone.
            if (b)
            {
                // Reject the selection once the maximum is reached
                if (selectedNumbers.size() >= max)
                {
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(false);
                    compoundButton.setOnCheckedChangeListener(this);
                    ToastUtils.show(NumberLotterySelectActivity.this, "最多选择" + max + "个");
                    return;
                }
                else
                {
                    // The number is found through its child index in the grid, so grid children
                    // must line up with adapter positions.
                    selectedNumbers.add(getItem(mGridView.indexOfChild(compoundButton)));
                }
            }
            else
            {
                // remove(Object) drops the first equal string, so the list keeps the order in
                // which numbers were picked.
                selectedNumbers.remove(getItem(mGridView.indexOfChild(compoundButton)));
            }

            // On an uncheck, r becomes true if any registered IsNumberSelectedListener still
            // reports the same position checked. The unselect notice is then withheld so the other
            // grid keeps that position disabled.
            boolean r = false;
            if (isNumberSelectedListeners != null && !b)
            {
                for (IsNumberSelectedListener listener : isNumberSelectedListeners)
                {
                    if (listener.isNumberSelected(mGridView.indexOfChild(compoundButton)))
                    {
                        r = true;
                    }
                }
            }
            // A check sends onNumberSelected to every listener, and an uncheck sends
            // onNumberUnSelected only when r is false.
            if (onNumberSelectedListeners != null)
            {
                for (OnNumberSelectedListener listener : onNumberSelectedListeners)
                {
                    if (b)
                    {
                        listener.onNumberSelected(mGridView.indexOfChild(compoundButton));
                    }
                    else
                    {
                        if (!r)
                        {
                            listener.onNumberUnSelected(mGridView.indexOfChild(compoundButton));
                        }
                    }
                }
            }
        }

        public void addOnNumberSelectedListener(OnNumberSelectedListener onNumberSelectedListener)
        {
            if (onNumberSelectedListeners == null)
            {
                onNumberSelectedListeners = new ArrayList<OnNumberSelectedListener>();
            }
            onNumberSelectedListeners.add(onNumberSelectedListener);
        }

        public void addIsNumberSelectedListener(IsNumberSelectedListener IsNumberSelectedListener)
        {
            if (isNumberSelectedListeners == null)
            {
                isNumberSelectedListeners = new ArrayList<IsNumberSelectedListener>();
            }
            isNumberSelectedListeners.add(IsNumberSelectedListener);
        }

        /**
         * Disables the box at pos in this grid; the grid must already have a child at that index.
         */
        @Override
        public void onNumberSelected(int pos)
        {
            ((CheckBox)mGridView.getChildAt(pos)).setEnabled(false);
        }

        @Override
        public void onNumberUnSelected(int pos)
        {
            mGridView.getChildAt(pos).setEnabled(true);
        }

        /**
         * True once the number of picks reaches the grid's tag_min value.
         */
        public boolean isGreaterMin()
        {
            return selectedNumbers.size() >= min;
        }

        public ArrayList<String> getSelectedNumbers()
        {
            // Returns the adapter's own list, so later picks and unpicks show up in it.
            return selectedNumbers;
        }

        @Override
        public boolean isNumberSelected(int pos)
        {
            CheckBox ch = (CheckBox) mGridView.getChildAt(pos);
            return ch.isChecked();
        }
    }

    public abstract String[] getRedBall();

    public abstract String[] getBlueBall();

    /**
     * Ticks every countDownInterval milliseconds and rewrites the issue label with a red
     * remaining-time suffix. When the timer ends, onFinish replaces the label with "finish".
     */
    class MyCount extends CountDownTimer
    {
        int issue;
        ForegroundColorSpan foregroundColorSpan;
        String displayIssue;

        public MyCount(long millisInFuture, long countDownInterval, int issue, String displayIssue)
        {
            super(millisInFuture, countDownInterval);
            this.issue = issue;
            this.foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            this.displayIssue = displayIssue;
        }

        @Override
        public void onFinish()
        {
            mAq.id(R.id.issueTextView).text("finish");
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            String s = "距" + issue + "期数截止:";
            String ss = formatDuring(millisUntilFinished);
            SpannableString spannableString = new SpannableString(s + ss);
            // The red span starts where the duration text begins and runs to the end of the
            // string.
            int start = spannableString.length() - ss.length();
            int end = spannableString.length();
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mAq.id(R.id.issueTextView).text(spannableString);
        }

        /**
         * Splits milliseconds into days, hours, minutes and seconds by repeated modulo. For
         * 90061000: 1 day (86400000) leaves 3661000, which gives 1 hour, then 61000 gives 1 minute
         * and 1 second.
         */
        public String formatDuring(long mss) {
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;
            return days + " 天 " + hours + " 小时 " + minutes + " 分 "
                    + seconds + " 秒 ";
        }
    }


}
