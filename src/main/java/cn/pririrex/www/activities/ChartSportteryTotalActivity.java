/*
 * Shows the overall sport ranking from a single endpoint with no radio group, so getUrl ignores
 * its flag. init loads page one right after the base setup. generateAdapter wraps the rows parsed
 * into info with the SPORTTERY chart type.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;

import java.util.List;

import retrofit.Call;

public class ChartSportteryTotalActivity extends ChartsBaseActivity {


    @Override
    protected String getUrl(boolean isJhChart) {
        // The sport segment in this URL is also what makes the base getInfoType tag each row as
        // SPORTTERY.
        return APIParams.CHARTS + "api/gamble/solutions/rank/sport/all/" + pageIndex;
    }

    public void init() {
        super.init();
        getFirstPageData(true);
    }

    @Override
    protected String getActionBarTitle() {
        return "竞技彩总榜";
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
        ChartsAdapter adapter = new ChartsAdapter(info.getList(), false, ChartsBaseActivity.ChartType.SPORTTERY);
        return adapter;
    }
}
