/*
 * Shows a list of lottery skill articles on a single page. onCreate ties the recycler view to a
 * RecyclerViewLoadingManager, with this activity as the loading callbacks, and then requests the
 * first page. The request comes from getRetrofitFirstCall and uses the manager's Retrofit
 * callback. jsonToList(Object, int) keeps the returned list so that getFirstPageDataSize can
 * report its size. Paging is off: needLoadMore returns false and the next-page hooks return null
 * or do nothing.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;

import java.util.List;

import retrofit.Call;

/**
 * 彩票技巧
 */
public class NumberLotterySkillActivity extends BaseActivity implements
        RecyclerViewLoadingManager.RecyclerViewLoadingInterface {
    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    private List<LotterySkillInfo> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager gets both the view and this activity, so it can call back into the overrides
        // below once data arrives.
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, this);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean bToastOnFailure) {
        getRetrofitFirstCall().enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int size, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public void getNextPageData(int lastVisiblePosition, int maxLastVisiblePosition) {
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void showFirstPageNoDataView() {
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        // Every adapter built here is tagged SKILL, the only SkillType value this class uses.
        return new SkillAdapter(list, SkillType.SKILL);
    }

    @Override
    public List jsonToList(Object object, int index) {
        // The response body is cast without a check, so a body that is not a list throws
        // ClassCastException here; storing it in mList is what makes getFirstPageDataSize
        // non-zero.
        mList = (List<LotterySkillInfo>) object;
        return mList;
    }

    @Override
    public List jsonToList(String json, int index) {
        return null;
    }

    @Override
    public int getFirstPageDataSize() {
        // Reports 0 until a response has been converted, because mList starts as null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onNextPageDataLoaded(List list) {
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<List<LotterySkillInfo>> call = VipcDataClient.getMainData().getSkillNews();
        return call;
    }

    /**
     * Tag passed to SkillAdapter to pick the kind of row; NODATA is declared but not used in this
     * class.
     */
    public enum SkillType {SKILL, NODATA}
}
