/*
 * Shows one day's high-frequency draw results for mGame, using ResultListActivity's loading flow
 * with paging turned off. The day shown is held in time. It starts from the intent's "date" extra
 * and is replaced when the user picks a day from the calendar menu item, which then reloads the
 * list. An empty result still gets a ResultlListAdapter carrying the current date.
 */
package cn.pririrex.www.activities;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.ResultListInfo;

import com.app.vipc.R;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class HighFrequencyListActivity extends ResultListActivity {
    private String time;

    @Override
    protected void init() {
        super.init();
        mRecyclerView.enableDefaultSwipeRefresh(true);
    }

    @Override
    public void getFirstPageData(boolean isSwipeToRefresh) {
        // Each load starts a fresh mList and recomputes time before building the call, because
        // getRetrofitFirstCall reads time.
        mList = new ArrayList<>();
        time = getTime(isSwipeToRefresh);
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<ResultListInfo> call = VipcDataClient.getMainData().
                getHighFrequencyLottery(mGame, time);
        return call;
    }

    @Override
    public Call getRetrofitNextPageCall(int itemCount, int lastPos) {
        // There is no next page; needLoadMore returns false, so this call is never needed.
        return null;
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        return super.generateAdapter(list);
    }

    /**
     * If firstLoad is true or no date has been stored yet, the intent's "date" extra is returned;
     * otherwise the stored time is returned. getFirstPageData passes isSwipeToRefresh here, so a
     * swipe refresh goes back to the intent's date, while a calendar pick (false) keeps the chosen
     * day.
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
        // Formats the picked day as yyyy-MM-dd, the form stored in time and sent with the request.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(date.getTime());
        setTime(sf.format(date2));
        // time must be set before reloading, and passing false stops getTime from replacing it
        // with the intent's date.
        getFirstPageData(false);
        super.onDateSelected(date);
    }

    @Override
    public void showFirstPageNoDataView() {
        super.showFirstPageNoDataView();
        // Replaces whatever adapter is showing with one built on the empty mList and given the
        // date currently shown.
        ResultlListAdapter adapter = new ResultlListAdapter(mList, 5);
        adapter.setDate(getTime(false));
        mRecyclerView.setAdapter(adapter);
    }
}
