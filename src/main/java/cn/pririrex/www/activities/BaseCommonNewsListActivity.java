/*
 * Base screen for a paged news list whose data is a NumberLotteryListInfo. init wraps the recycler
 * view in a RecyclerViewLoadingManager and asks it for the first page by GET. The manager's
 * callbacks here parse responses, wrap the first page in a NumberLotteryAdapter, decide paging
 * from the residue count and give the last item's id for the next page. Next pages are merged into
 * the info object the adapter already holds.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class BaseCommonNewsListActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface2<NumberLotteryListInfo> {

    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    /**
     * Null until generateAdapter runs; needLoadMore checks for this, while the code 200 branch of
     * jsonToInfo and getNextPageId assume it is set.
     */
    protected NumberLotteryAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_news_list);
        init();
    }

    protected void init() {
        mRecyclerView = (UltimateRecyclerView)findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager<NumberLotteryListInfo>(this,mRecyclerView,this);
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public boolean needLoadMore() {
        if(adapter != null && adapter.getListInfo() != null){
            // residue is a numeric string: "12" gives 12 and more pages load, "0" stops paging,
            // and non-numeric text throws NumberFormatException.
            int residue = Integer.valueOf(adapter.getListInfo().getResidue());
            if(residue > 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(NumberLotteryListInfo numberLotteryListInfo) {
        adapter = new NumberLotteryAdapter(numberLotteryListInfo);
        return adapter;
    }

    @Override
    public NumberLotteryListInfo jsonToInfo(String result, int resultCode) {
        Gson gson = new Gson();
        NumberLotteryListInfo numberLotteryListInfo = gson.fromJson(result,NumberLotteryListInfo.class);
        // Only next-page responses (code 200) are merged into the adapter's existing info; other
        // codes just return the parsed page.
        switch (resultCode){
            case 200:
                NumberLotteryListInfo info = adapter.getListInfo();
                info.setResidue(numberLotteryListInfo.getResidue());
                info.getList().addAll(numberLotteryListInfo.getList());
                break;
        }
        // Returns the new page alone, not the merged info.
        return numberLotteryListInfo;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page bypassing the cache.
        mLoadingManager.getFirstPageDataNoCache(RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public String getNextPageId(int totalCount, int lastVisibleItem) {
        return adapter.getNextPageInfoId();
    }

    class NumberLotteryAdapter extends MainFragmentRecyclerViewAdapter<NumberLotteryListInfo>{
        public NumberLotteryAdapter(NumberLotteryListInfo numberLotteryListInfo) {
            super(numberLotteryListInfo);
        }

        public String getNextPageInfoId() {
            // Id of the last loaded item, cast to RecommendInfo; at least one item must be loaded
            // or get throws IndexOutOfBoundsException.
            return ((RecommendInfo) mainFragmentBaseInfo.getRecommendInfos().get(mainFragmentBaseInfo.getRecommendInfos().size() - 1)).get_id();
        }

        public NumberLotteryListInfo getListInfo(){
            return (NumberLotteryListInfo) mainFragmentBaseInfo;
        }
    }

}
