/*
 * Lists recent draws for one game named in the intent extras, paging through
 * RecyclerViewLoadingManager. The manager calls back into this activity: getRetrofitFirstCall
 * fetches the first page, jsonToList turns each response into list entries, generateAdapter builds
 * the adapter, and needLoadMore with getRetrofitNextPageCall drive further pages. Pages pile up in
 * mList, and the residue value from the latest response decides whether more can be loaded.
 * executeCalendar shows a date picker dialog, and picking a date only closes it.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class ResultListActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface, CalendarPickerView.OnDateSelectedListener {

    /**
     * Entries gathered across every page; getFirstPageData replaces it with a new empty list.
     */
    protected List<ResultInfo> mList;
    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected String mGame;
    protected String mRealName;
    protected AlertDialog theDialog;
    protected int mCategrory;
    /**
     * Remaining count from the latest response; any value above 0 lets another page load.
     */
    protected int residue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_result_list);
        init();
    }

    protected void init() {
        // Without extras, mGame stays null and the requests are made with a null game.
        if (getIntent().getExtras() != null) {
            mGame = getIntent().getExtras().getString("game");
            mRealName = getIntent().getExtras().getString("real_name", "");
            mCategrory = getIntent().getExtras().getInt("categrory");
        }
        getSupportActionBar().setTitle(mRealName);

        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, this);

        // Needs mLoadingManager, created on the line above, since the call's callback comes from
        // it.
        getFirstPageData(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.enableDefaultSwipeRefresh(false);

        mRecyclerView.setVerticalScrollBarEnabled(true);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void getFirstPageData(boolean isFresh) {
        // A new list, so a reload does not repeat entries; jsonToList appends to it.
        mList = new ArrayList<>();
        Call call = getRetrofitFirstCall();
        call.enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition) {
        ResultlListAdapter adapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        // The next page is keyed by the issue of the last visible item, which is passed to
        // getRsultListNext together with the game code.
        ResultInfo info = adapter.getItem(maxLastVisiblePosition);
        Call call = VipcDataClient.getMainData().getRsultListNext(mGame, info.getIssue());
        return call;
    }

    @Override
    public void getNextPageData(int start, int count) {

    }

    @Override
    public boolean needLoadMore() {
        return residue > 0;
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        return new ResultlListAdapter(list, mCategrory);
    }

    @Override
    public List jsonToList(Object str, int retencion) {
        // Expects a ResultListInfo; each entry is tagged with game, name and category so the
        // adapter and later screens have them.
        ResultListInfo resultListInfo = (ResultListInfo) str;
        residue = resultListInfo.getResidue();
        for (int i = 0; i < resultListInfo.getList().size(); i++) {
            ResultInfo resultInfo = (ResultInfo) resultListInfo.getList().get(i);
            resultInfo.setGame(mGame);
            resultInfo.setRealName(mRealName);
            resultInfo.setCategory(mCategrory);
            mList.add(resultInfo);
        }
        // Returns the whole list gathered so far, not only this page.
        return mList;
    }

    @Override
    public List jsonToList(String str, int retencion) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        return mList.size();
    }

    @Override
    public void onNextPageDataLoaded(List list) {
        ResultlListAdapter listAdapter = (ResultlListAdapter) mRecyclerView.getAdapter();
        // Only tells the adapter that its data changed; no entries are added here.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call call = VipcDataClient.getMainData().getRsultListFirst(mGame);
        return call;
    }

    @Override
    public void onDateSelected(Date date) {
        // The picked date is not used; theDialog is set only by executeCalendar, so this listener
        // assumes that dialog exists.
        theDialog.dismiss();

    }

    @Override
    public void onDateUnselected(Date date) {

    }

    public void executeCalendar() {

        final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater()
                .inflate(R.layout.calendar_picker_dialog, null, false);
        dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });

        // Adding to DAY_OF_WEEK moves by whole days, so the range runs from 365 days before today
        // to tomorrow, with today selected.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DAY_OF_WEEK, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.DAY_OF_WEEK, -365);

        dialogView.init(lastYear.getTime(), nextYear.getTime())
                .withSelectedDate(new Date());
        dialogView.setOnDateSelectedListener(this);

        theDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dialog sizes are adjusted only once the dialog is shown.
                dialogView.fixDialogDimens();
            }
        });
        theDialog.show();
    }

}
