/*
 * Base for post-list fragments that show an UltimateRecyclerView and leave paging to a
 * RecyclerViewLoadingManager. Subclasses supply the first-page and next-page URLs. The manager
 * calls back here to parse JSON through Gson into CirclePostListInfo, to read the first page size,
 * and to append later pages to the adapter. The last parsed page is kept in mListInfo.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class CircleBaseFragment extends BaseFragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface<CirclePostItemInfo> {
    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected CirclePostListInfo mListInfo;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, getActivity());
        // Starts the first load only after the manager exists, because the load runs through it.
        getFirstPageData(true);
    }

    protected abstract String generateURL();

    @Override
    public List jsonToList(String json, int prePosition) {
        Gson gson = new Gson();
        mListInfo = gson.fromJson(json, CirclePostListInfo.class);
        for (CirclePostItemInfo circlePostItemInfo : mListInfo.getList()) {
            if (circlePostItemInfo.isTop()) {
                circlePostItemInfo.setTop(false);
            }
        }
        return mListInfo.getList();
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 until a page has been parsed.
        return mListInfo != null ? mListInfo.getList().size() : 0;
    }

    @Override
    public void onNextPageDataLoaded(List<CirclePostItemInfo> list) {
        // Assumes the recycler view's adapter is a CircleBasePostAdapter, already set when the
        // first page loaded.
        CircleBasePostAdapter adapter = (CircleBasePostAdapter) mUltimateRecyclerView.getAdapter();
        adapter.addData(list);
    }

    protected abstract String generateNextPageURL(String timestamp);

    public RecyclerView getRecyclerView() {
        return mUltimateRecyclerView.mRecyclerView;
    }

}
