/*
 * Shows the weekly digit-lottery ranking, with a two-button radio group that switches between the
 * jh and sh chart endpoints. init adds the radio group after the base setup. setRadio registers
 * this activity as the listener and then checks the first button. The resulting onCheckedChanged
 * call goes to radioListenerHandler, which sets the chart flag and loads page one.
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

public class ChartDigitWeekActivity extends ChartsBaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Override
    protected String getUrl(boolean isJhChart) {
        // pageIndex is appended as the last path segment, so page 2 of the jh chart ends in
        // .../digit/jh/week/2.
        return isJhChart ? APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/week/" + pageIndex : APIParams.CHARTS + "api/gamble/solutions/rank/digit/sh/week/" + pageIndex;
    }

    public void init() {
        super.init();
        initRadioGroup();

    }

    @Override
    protected void setRadio(RadioGroup radioGroup, AQuery aq) {
        super.setRadio(radioGroup, aq);
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is attached on the line before, so checking this button fires
        // onCheckedChanged and starts the first load; nothing else in this class starts one.
        aq.id(R.id.radioGroupOne).checked(true);
    }

    @Override
    protected String getActionBarTitle() {
        return "数字彩周榜";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        radioListenerHandler(checkedId);
    }

    @Override
    public Call getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public List jsonToList(Object json,int from) {
        return null;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // Rows come from the info parsed by the base jsonToList, not from the list argument; false
        // is passed here where the sport week chart passes true.
        ChartsAdapter adapter = new ChartsAdapter(info.getList(),false, ChartsBaseActivity.ChartType.LOTTERY);
        return adapter;
    }
}
