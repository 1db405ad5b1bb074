/*
 * Shows the overall digit-lottery chart ranking with a radio group choosing between two ranking
 * lists. The chosen list decides which of two URL paths is used, and each path ends in the current
 * pageIndex.
 */
package cn.pririrex.www.activities;

import android.widget.RadioGroup;

import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

import retrofit.Call;

public class ChartDigitAllActivity extends ChartsBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    public void init() {
        super.init();
        initRadioGroup();
    }

    @Override
    protected void setRadio(RadioGroup radioGroup, AQuery aq) {
        super.setRadio(radioGroup, aq);
        radioGroup.setOnCheckedChangeListener(this);
        // The first radio button is checked after the listener is attached, so
        // radioListenerHandler also runs for this initial choice.
        aq.id(R.id.radioGroupOne).checked(true);

    }

    @Override
    protected String getActionBarTitle() {
        return "数字彩总榜";
    }

    @Override
    protected String getUrl(boolean isJhChart) {
        // For example, pageIndex 2 with isJhChart true gives CHARTS followed by
        // api/gamble/solutions/rank/digit/jh/all/2.
        return isJhChart ?
                APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/all/" + pageIndex :
                APIParams.CHARTS + "api/gamble/solutions/rank/digit/sh/all/" + pageIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every radio change is passed with its checked id to the parent's radioListenerHandler.
        radioListenerHandler(checkedId);
    }

    @Override
    public Call getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // Rows come from info.getList(), shown as a ChartType.LOTTERY chart with false as the
        // second argument.
        return new ChartsAdapter(info.getList(), false, ChartType.LOTTERY);
    }

    @Override
    public List jsonToList(Object json, int what) {
        return null;
    }

    @Override
    public Call getRetrofitFirstCall() {
        return null;
    }
}
