/*
 * Base screen for the ranking charts: it fetches each page with AQuery, parses it into ChartsInfo
 * with Gson, and feeds the rows to a RecyclerViewLoadingManager. Subclasses supply the URL for the
 * current pageIndex and the title, and may add the jh/sh radio group. getFirstPageData and
 * getNextPageData share pageIndex and info: the page number of the next request is derived from
 * the last parsed response. jsonToList must run before any next-page request, needLoadMore check
 * or getFirstPageDataSize call, since those read info.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.RadioGroup;

import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class ChartsBaseActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {


    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected int pageIndex;
    /**
     * Stays false until radioListenerHandler sets it, so charts without a radio group always build
     * URLs with false.
     */
    private boolean isJhChart;
    protected ChartsInfo info;
    /**
     * Lets needLoadMore skip the page check on its first call, before info may have been parsed.
     */
    private boolean hasLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charts_list_layout);
        init();
    }

    public void init() {
        getSupportActionBar().setTitle(getActionBarTitle());
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, this);
        pageIndex = 1;
    }

    @Override
    public void showFirstPageNoDataView() {
    }


    @Override
    public void getFirstPageData(boolean firstLoad) {

        // Reset before getUrl because subclasses append pageIndex to the URL, so a radio switch
        // always restarts at page 1.
        pageIndex = 1;
        String URL = getUrl(isJhChart);

        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        mAq.progress(dialog);
        // The first-page request passes code 100 to the loading manager's callback, and next-page
        // requests pass 200.
        mAq.ajax(URL, String.class, mLoadingManager.getDataCallBackHandler(100));
    }

    @Override
    public void getNextPageData(int itemCount, int maxLastVisiblePosition) {
        // Derived from the server's reported page, not from a local counter: if the last response
        // said page 3, this requests page 4.
        pageIndex = info.getCurrentPage() + 1;
        String URL = getUrl(isJhChart);
        mAq.ajax(URL, String.class, mLoadingManager.getDataCallBackHandler(200));
    }

    @Override
    public boolean needLoadMore() {
        // The first call always allows loading; later calls stop at the last page
        boolean result=true;
        if (hasLoaded){
            // For example, with currentPage 5 and totalPageCount 5 loading stops; at 4 of 5 it
            // continues.
            if (info.getCurrentPage() >= info.getTotalPageCount()) {
                result=false;
            }
        }else {
            hasLoaded=true;
        }
        return result;
    }

    @Override
    public List jsonToList(String object,int from) {

        Gson gson = new Gson();
        // info is replaced on every response, so its current page always tracks the most recently
        // parsed page.
        info = gson.fromJson(object, ChartsInfo.class);
        if (info.getList() != null) {
            for (ChartsInfo.ChartsUnit unit : info.getList()) {
                // Each row is tagged with the chart type derived from this screen's URL, so the
                // adapter can tell lottery rows from sport rows.
                unit.setInfoType(getInfoType());
            }
        }
        return info.getList();
    }

    @Override
    public int getFirstPageDataSize() {

        return info.getList() != null ? info.getList().size() : 0;
    }

    @Override
    public void onNextPageDataLoaded(List list) {
        ChartsAdapter adapter = (ChartsAdapter) mUltimateRecyclerView.getAdapter();
        // Appends to the existing ChartsAdapter instead of replacing it, so rows already shown
        // stay in place.
        adapter.addItem(list);
    }

    protected void radioListenerHandler(int checkedId) {
        switch (checkedId) {
            case R.id.radioGroupOne:
                isJhChart = true;
                mAq.id(R.id.radioGroupOne).textColor(getResources().getColor(R.color.White));
                mAq.id(R.id.radioGroupTwo).textColor(getResources().getColor(R.color.textBlack));
                getFirstPageData(false);
                break;
            case R.id.radioGroupTwo:
                isJhChart = false;
                mAq.id(R.id.radioGroupOne).textColor(getResources().getColor(R.color.textBlack));
                mAq.id(R.id.radioGroupTwo).textColor(getResources().getColor(R.color.White));
                getFirstPageData(false);
                break;
        }
    }

    protected void initRadioGroup() {
        ViewStub stub = (ViewStub) mAq.id(R.id.radioGroup).getView();
        // The ViewStub is inflated only at this point, so the radio group exists only on screens
        // that call initRadioGroup.
        RadioGroup radioGroup = (RadioGroup) stub.inflate();
        AQuery aq = new AQuery(radioGroup);
        setRadio(radioGroup, aq);
    }

    protected void setRadio(RadioGroup radioGroup, AQuery aq) {
        mAq.id(R.id.radioGroupOne).text("荐号排行榜");
        mAq.id(R.id.radioGroupTwo).text("杀号排行榜");
    }

    public Enum getInfoType() {
        // The type is matched on URL substrings, using false for the flag: .../rank/sport/week/1
        // gives SPORTTERY, .../rank/digit/... gives LOTTERY, and any other URL gives null.
        return (getUrl(false).contains("sport") ? ChartType.SPORTTERY : (getUrl(false).contains("digit") ? ChartType.LOTTERY : null));
    }

    protected abstract String getActionBarTitle();

    public static enum ChartType {
        LOTTERY, SPORTTERY, NODATA
    }

    protected abstract String getUrl(boolean isJhChart);
}
