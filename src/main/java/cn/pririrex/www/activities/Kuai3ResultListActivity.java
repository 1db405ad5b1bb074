/*
 * Shows one day's Kuai3 results for mGame through ResultListActivity's loading flow, with paging
 * turned off. Unlike the general list, it keeps the parsed items in its own kuai3List.
 * jsonToList(Object) fills that list, and both getFirstPageDataSize and the empty view read it.
 * The day comes from the intent's "date" extra until the user picks one from the calendar menu
 * item, which stores it in time and reloads.
 */
package cn.pririrex.www.activities;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;
import cn.pririrex.www.entities.Kuai3Info;

import com.app.vipc.R;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class Kuai3ResultListActivity extends ResultListActivity {
    private List<HighFrequencyLotteryInfo> kuai3List;
    private String time;

    @Override
    protected void init() {
        super.init();
        mRecyclerView.enableDefaultSwipeRefresh(true);
    }

    @Override
    public void getFirstPageData(boolean isSwipeToRefresh) {
        mList = new ArrayList<>();
        // Both lists are reset before each load so that old results are not counted or shown while
        // the new request is pending.
        kuai3List = new ArrayList<>();
        time = getTime(isSwipeToRefresh);
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<Kuai3Info> call = VipcDataClient.getMainData().
                getKuai3(mGame, time);
        return call;
    }

    @Override
    public List jsonToList(Object object, int type) {
        Kuai3Info info = (Kuai3Info) object;
        // The response's list is stored in kuai3List as well as returned, so that the size check
        // and the empty view work on the same items.
        kuai3List = info.getList();
        return kuai3List;
    }

    @Override
    public Call getRetrofitNextPageCall(int itemCount, int lastPos) {
        return null;
    }

    @Override
    public List jsonToList(String json, int type) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        // The size comes from kuai3List, not mList.
        return kuai3List.size();
    }


    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                executeCalendar();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        // The picked day is stored as yyyy-MM-dd before the reload, since the request is built
        // from time.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(date.getTime());
        setTime(sf.format(date2));
        getFirstPageData(false);
        super.onDateSelected(date);
    }

    /**
     * A first load or a swipe refresh (firstLoad true), or a missing time, falls back to the
     * intent's "date" extra. A calendar pick passes false, so the chosen day is kept.
     */
    public String getTime(boolean firstLoad) {
        if (firstLoad || time == null) {
            return getIntent().getExtras().getString("date");
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void showFirstPageNoDataView() {
        super.showFirstPageNoDataView();
        // The empty-result adapter is built from kuai3List and given the date currently shown.
        ResultlListAdapter adapter = new ResultlListAdapter(kuai3List, 5);
        adapter.setDate(getTime(false));
        mRecyclerView.setAdapter(adapter);
    }
}
