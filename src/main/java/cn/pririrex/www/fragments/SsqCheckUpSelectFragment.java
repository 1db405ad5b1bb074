/*
 * Lets the user pick red and blue numbers on two grids, sends them for a check, and opens
 * NumberLotteryExaminationActivity with the reply. Each grid has a NumGridAdapter that builds one
 * CircleCheckBox per number and mirrors the checked numbers in its own list, capped by the grid's
 * max tag. clear, random and checkUp all work through the grid children and those lists.
 * Subclasses can change the ball sets, limits, analytics event ID and request path by overriding
 * the getters. The fragment registers on EventBus when its view is built and unregisters in
 * onDetach.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.NumberLotteryExaminationActivity;
import cn.pririrex.www.activities.NumberLotterySelectActivity;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.event.CheckAgainEvent;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.CircleCheckBox;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 双色球选号
 */
public class SsqCheckUpSelectFragment extends Fragment implements View.OnClickListener {
    protected AQuery mAq;

    /**
     * Builds a fresh array on each call: 16 labels, "01" to "16", zero-padded to two digits.
     */
    public String[] getBlueBall() {
        String[] blueBall = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16"};
        return blueBall;
    }

    /**
     * There are 33 labels, "01" to "33", and the grid shows them in this order. random picks
     * indexes below this length.
     */
    public String[] getRedBall() {
        String[] redBall = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33"};
        return redBall;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_check_up_select, null);
        // mAq must exist before init, which reaches every view through it. The EventBus
        // registration here pairs with the unregister in onDetach.
        mAq = new AQuery(view);
        init();
        EventBus.getDefault().register(this);
        return view;
    }

    private void init() {
        mAq.id(R.id.btn_ready).clicked(this);
        mAq.id(R.id.random).clicked(this);
        mAq.id(R.id.btn_clear).clicked(this);
        // With the defaults, the labels read "红球：限选6个" and "蓝球：限选1个". setSelectBallText then greys
        // the part after the first three characters.
        mAq.id(R.id.redText).text("红球：限选" + getRedMax() + "个");
        mAq.id(R.id.blueText).text("蓝球：限选" + getBlueMax() + "个");
        setSelectBallText(mAq.id(R.id.redText).getTextView());
        setSelectBallText(mAq.id(R.id.blueText).getTextView());
        // Installs new adapters, so when init runs again any earlier selections are gone.
        setGridAdapter();
        mAq.id(R.id.bottomActionBar).visibility(View.VISIBLE);
    }

    /**
     * Subclasses override these limits. They feed the labels, the grid tags, the random picks and
     * the warning text.
     */
    protected int getBlueMax() {
        return 1;
    }

    protected int getRedMax() {
        return 6;
    }

    /**
     * This is the event ID that MobclickAgent records when the check button is pressed.
     */
    protected String getEventID() {
        return "SSQ_Helper";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                clear();
                break;
            case R.id.btn_ready:
                MobclickAgent.onEvent(getContext(), getEventID());
                checkUp();
                break;
            case R.id.random:
                // Clearing first empties each adapter's selectedNumbers, so the random checks are
                // not refused by the max limit. The picks run later through v.post.
                clear();
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        random(R.id.redGrid, getRedMax(), getRedBall().length);
                        random(R.id.blueGrid, getBlueMax(), getBlueBall().length);
                    }
                });
                break;
        }
    }

    private void setGridAdapter() {
        GridView blueGrid = mAq.id(R.id.blueGrid).getGridView();
        GridView redGrid = mAq.id(R.id.redGrid).getGridView();
        // min and max hold the same value, so a grid needs exactly its limit: isGreaterMin asks
        // for at least min and onCheckedChanged refuses more than max.
        blueGrid.setTag(R.id.tag_max, getBlueMax());
        blueGrid.setTag(R.id.tag_min, getBlueMax());

        redGrid.setTag(R.id.tag_max, getRedMax());
        redGrid.setTag(R.id.tag_min, getRedMax());
        // The tags must already be set, because the NumGridAdapter constructor reads them.
        redGrid.setAdapter(new NumGridAdapter(R.color.red, redGrid));
        blueGrid.setAdapter(new NumGridAdapter(R.color.blue, blueGrid));
    }

    private void clear() {
        GridView blueGrid = mAq.id(R.id.blueGrid).getGridView();
        GridView redGrid = mAq.id(R.id.redGrid).getGridView();
        // Each uncheck fires onCheckedChanged, which removes that number from the adapter's
        // selectedNumbers.
        for (int i = 0; i < redGrid.getChildCount(); i++) {
            CheckBox checkBox = ((CheckBox) redGrid.getChildAt(i));
            checkBox.setChecked(false);
        }
        for (int i = 0; i < blueGrid.getChildCount(); i++) {
            CheckBox checkBox = ((CheckBox) blueGrid.getChildAt(i));
            checkBox.setChecked(false);
        }
    }


    /**
     * Checks max distinct children chosen by index below length, redrawing any index already used.
     * For example, max 6 with length 33 marks six different red balls. Each check goes through
     * onCheckedChanged, so the adapter's list fills as well.
     */
    public void random(int gridId, int max, int length) {
        Random random = new Random();
        // bool records which indexes are already taken, so no ball is picked twice.
        boolean[] bool = new boolean[length];
        for (int j = 0; j < max; j++) {
            int randInt;
            randInt = random.nextInt(length);
            while (bool[randInt]) {
                randInt = random.nextInt(length);
            }
            bool[randInt] = true;
            CheckBox checkBox = ((CheckBox) mAq.id(gridId).getGridView().getChildAt(randInt));
            checkBox.setChecked(true);
        }
    }


    protected void setSelectBallText(TextView tv) {
        SpannableString spannableString = new SpannableString(tv.getText());
        // The span runs from index 3 to the end of the current text, so the first three characters
        // keep the view's own colour and the rest turn textGrey3.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3,
                tv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    public String getUrl() {
        return "ssq";
    }

    public void checkUp() {
        getUrl();
        NumGridAdapter red = (NumGridAdapter) mAq.id(R.id.redGrid).getGridView().getAdapter();
        NumGridAdapter blue = (NumGridAdapter) mAq.id(R.id.blueGrid).getGridView().getAdapter();
        // Both grids must hold at least their min count before anything is sent. Otherwise a toast
        // states the required counts, for example "请选择6个红球和1个蓝球".
        if (red.isGreaterMin() && blue.isGreaterMin()) {
            List<String> temp = new ArrayList<>();
            List<String> redNum = red.getSelectedNumbers();
            List<String> blueNum = blue.getSelectedNumbers();
            JsonArray array = new JsonArray();
            JsonObject jsonObject = new JsonObject();
            // Sorting uses string order, which matches number order because every label has two
            // digits. It reorders the adapter's own list in place. Reds 12 and 03 with blue 07 go
            // out as {"numbers": ["03","12","07"]}.
            Collections.sort(redNum);
            temp.addAll(redNum);
            temp.addAll(blueNum);
            for (String s : temp) {
                array.add(s);
            }
            jsonObject.add("numbers", array);
            ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "请稍后……");
            // The dialog is handed to MyRetrofitCallback. Back can cancel it, but a touch outside
            // cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            VipcDataClient.getDF()
                    .sendCheckUp(getUrl(), jsonObject)
                    .enqueue(new MyRetrofitCallback<NumberLotteryCheckUpInfo>(dialog) {
                        @Override
                        protected void responseSuccessful(Response<NumberLotteryCheckUpInfo> response, Retrofit retrofit) {
                            // After the parent callback runs, the reply body is passed to
                            // NumberLotteryExaminationActivity as the "info" extra.
                            super.responseSuccessful(response, retrofit);
                            NumberLotteryCheckUpInfo numberLotteryCheckUpInfo = response.body();
                            Intent intent = new Intent(getContext(), NumberLotteryExaminationActivity.class);
                            intent.putExtra("info", numberLotteryCheckUpInfo);
                            startActivity(intent);
                        }
                    });
        } else {
            ToastUtils.show(getContext(), "请选择" + getRedMax() + "个红球和" + getBlueMax() + "个蓝球");
        }
    }

    /**
     * Backs one grid. The colour resource selects the ball set and hint, the grid's tags give min
     * and max, and selectedNumbers mirrors which boxes are checked. It also answers
     * NumberLotterySelectActivity's listener calls by disabling, enabling or reading the child at
     * a position.
     */
    protected class NumGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener,
            NumberLotterySelectActivity.OnNumberSelectedListener, NumberLotterySelectActivity.IsNumberSelectedListener {
        String[] ballNumbers;
        int ballColor;
        private int min;
        private int max;
        private ArrayList<String> selectedNumbers;
        private String hint;
        private GridView mGridView;

        public NumGridAdapter(int color, GridView gridView) {
            this.ballColor = color;
            // Only R.color.red and R.color.blue set ballNumbers and hint; any other colour leaves
            // both null.
            switch (color) {
                case R.color.red:
                    ballNumbers = getRedBall();
                    hint = "红球";
                    break;
                case R.color.blue:
                    ballNumbers = getBlueBall();
                    hint = "蓝球";
                    break;
            }
            mGridView = gridView;
            min = (Integer) mGridView.getTag(R.id.tag_min);
            max = (Integer) mGridView.getTag(R.id.tag_max);
            // The list is sized to max, the most it can hold under onCheckedChanged.
            selectedNumbers = new ArrayList<>(max);
        }

        @Override
        public int getCount() {
            return ballNumbers.length;
        }

        @Override
        public String getItem(int position) {
            return ballNumbers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a new CircleCheckBox with a white unchecked fill and a
            // ball-coloured checked fill. Its check changes report back to this adapter.
            ColorDrawable unChecked = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable checked = new ColorDrawable(getResources().getColor(ballColor));
            CircleCheckBox checkBox = new CircleCheckBox(getActivity(), unChecked, checked);
            checkBox.setUnCheckBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(ballNumbers[position]);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A check is kept only while fewer than max numbers are held. With max 1 on blue, a
            // second check is undone and "最多选择1个蓝球" is shown.
            if (isChecked) {
                if (selectedNumbers.size() < max) {
                    selectedNumbers.add(getItem(mGridView.indexOfChild(buttonView)));
                } else {
                    // The listener is detached around the uncheck so that undoing the check does
                    // not re-enter this method and remove a number that was never added.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    ToastUtils.show(getActivity(), "最多选择" + max + "个" + hint);
                }
            } else {
                // The number's label is looked up from the box's index among the grid's children
                // and removed from the list.
                selectedNumbers.remove(getItem(mGridView.indexOfChild(buttonView)));
            }
        }

        /**
         * Disables the child at pos; onNumberUnSelected re-enables it.
         */
        @Override
        public void onNumberSelected(int pos) {
            ((CheckBox) mGridView.getChildAt(pos)).setEnabled(false);
        }

        @Override
        public void onNumberUnSelected(int pos) {
            mGridView.getChildAt(pos).setEnabled(true);
        }

        /**
         * True once at least min numbers are held. With min equal to max, as setGridAdapter sets
         * them, this means exactly the limit.
         */
        public boolean isGreaterMin() {
            return selectedNumbers.size() >= min;
        }

        /**
         * Returns the list itself, which checkUp sorts in place.
         */
        public ArrayList<String> getSelectedNumbers() {
            return selectedNumbers;
        }

        @Override
        public boolean isNumberSelected(int pos) {
            // Reads the checked state directly from the child view at pos.
            CheckBox checkBox = (CheckBox) mGridView.getChildAt(pos);
            return checkBox.isChecked();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the register in onCreateView, so events stop once the fragment leaves
        // its activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs init again, which rebinds the buttons, resets the labels and installs new adapters.
     */
    public void onEventMainThread(CheckAgainEvent checkAgainEvent) {
        init();
    }
}
