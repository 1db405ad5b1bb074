/*
 * Shows one issue's results, fetched with VipcDataClient.getMainData().getDCSFC and loaded through
 * RecyclerViewLoadingManager callbacks. getFirstPageData starts the request built by
 * getRetrofitFirstCall, jsonToList shapes the response, and generateAdapter puts it on screen. The
 * issue to load always comes from the intent's "issue" extra, so the dialog and radio handlers
 * write that extra and then reload. Paging is off: needLoadMore returns false and the next-page
 * hooks do nothing.
 */
package cn.pririrex.www.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.DCSFGGResultAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.AthleticLotteryInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public class DCSFCLotteryResultActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface, RadioGroup.OnCheckedChangeListener {

    /**
     * Replaced by each response and read by the issue dialog and radio handler; before the first
     * response it is empty, so the dialog lists no issues.
     */
    private List<String>             mIssues   = new ArrayList<>();
    private List<AthleticLotteryInfo> mList;
    private UltimateRecyclerView      mRecyclerView;
    /**
     * Set from the intent extra on every request, so getCheckedId can mark the issue now shown.
     */
    private String                    mCurIssue = "";
    private RecyclerViewLoadingManager mLoadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcsfcresult_lobby);
        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The activity is passed as the loading interface, so the manager calls back into
        // jsonToList, generateAdapter and the no-data view.
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, this);
        getFirstPageData(true);
        mRecyclerView.enableDefaultSwipeRefresh(false);
        getSupportActionBar().setTitle("胜负过关");
    }

    @Override
    public void getFirstPageData(boolean isFirst) {
        // isFirst is ignored here: a first load and a reload build the same request from the
        // current intent extra.
        RecyclerViewLoadingManager.RetrofitCallBack callback = mLoadingManager.getRetrofitCallBack(100);
        getRetrofitFirstCall().enqueue(callback);
    }

    @Override
    public Call getRetrofitFirstCall() {
        // The single source of which issue to load; handlers must put the new issue here before
        // calling getFirstPageData.
        String issue = getIntent().getStringExtra("issue");
        mCurIssue = issue;
        Call<SFGGInfo> call = VipcDataClient.getMainData().getDCSFC(issue);
        return call;
    }

    @Override
    public List jsonToList(Object responseData, int itemPerPager) {
        SFGGInfo sfggInfo = (SFGGInfo) responseData;
        mIssues = sfggInfo.getIssues();
        mList = new ArrayList<>();
        // The empty list made on the line above is dropped at once; the header row is inserted
        // into the response's own list.
        mList = sfggInfo.getList();
        // The header row copies the issue and date of the first entry, so five entries reach the
        // adapter as six, with the header at position 0.
        if (mList.size() > 0) {//拼接头部数据
            AthleticLotteryInfo histroyLotteryInfo = new AthleticLotteryInfo();
            histroyLotteryInfo.setIssue(mList.get(0).getIssue());
            histroyLotteryInfo.setDate(mList.get(0).getDate());
            mList.add(0, histroyLotteryInfo);
        }
        return mList;
    }

    @Override
    public List jsonToList(String responseData, int itemPerPager) {
        return null;
    }

    @Override
    public void onNextPageDataLoaded(List listDatas) {
    }

    @Override
    public Call getRetrofitNextPageCall(int pageNum, int pageUnit) {
        return null;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List listDatas) {
        if (listDatas == null || listDatas.isEmpty()) return null;
        // mList is the same list jsonToList returned, header included.
        return new DCSFGGResultAdapter(mList);
    }

    @Override
    public int getFirstPageDataSize() {
        // Counts the header row too.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void getNextPageData(int page, int pageSize) {
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void showFirstPageNoDataView() {
        // Clears the previous issue's rows so they are not left on screen when the new issue has
        // no data.
        mRecyclerView.setAdapter(null);
        ToastUtils.show(this, getString(R.string.withOutData));
        mRecyclerView.hideEmptyView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_right1:
                showPopupMenu();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private int getCheckedId() {
        // Linear search; -1 leaves no item pre-checked in the dialog.
        for (int i = 0; i < mIssues.size(); i++) {
            if (mCurIssue.equals(mIssues.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void showPopupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个期次");
        // Snapshot of the issues when the dialog opens; a later response does not change this
        // array.
        final String[] params = mIssues.toArray(new String[mIssues.size()]);
        builder.setSingleChoiceItems(params, getCheckedId(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The extra is written before reloading because getRetrofitFirstCall reads it.
                DCSFCLotteryResultActivity.this.getIntent().putExtra("issue", params[which]);
                DCSFCLotteryResultActivity.this.getFirstPageData(false);
                dialog.dismiss();
            }
        });
        builder.show();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three buttons map to positions 0, 1 and 2 of mIssues.
        switch (checkedId) {//记载三个期数
            case R.id.radioButton:
                DCSFCLotteryResultActivity.this.getIntent().putExtra("issue", mIssues.get(0));
                break;
            case R.id.radioButton2:
                DCSFCLotteryResultActivity.this.getIntent().putExtra("issue", mIssues.get(1));
                break;
            case R.id.radioButton3:
                DCSFCLotteryResultActivity.this.getIntent().putExtra("issue", mIssues.get(2));
                break;
            default:
                break;
        }
        // Runs for the default case too, which refetches the issue already in the extra; the
        // group's tag is cast to the PopupWindow to close.
        getFirstPageData(false);
        ((PopupWindow) group.getTag()).dismiss();
    }
}
