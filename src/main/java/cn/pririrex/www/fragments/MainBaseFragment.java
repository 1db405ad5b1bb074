/*
 * Base for list tabs that each show one server page in an UltimateRecyclerView. onCreateView
 * inflates the shared layout, builds a RecyclerViewLoadingManager with this fragment as its
 * callback and asks it for the first page by GET. onRefresh asks again through
 * getFirstPageDataNoCache. Subclasses supply the URL, cache key, JSON parsing and adapter, and
 * paging is switched off here.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class MainBaseFragment extends Fragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface2 <MainFragmentBaseInfo> {
    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;

    public MainBaseFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main_base, container, false);
        mRecyclerView = (UltimateRecyclerView) rootView.findViewById(R.id.RecyclerView);
        // The manager is built only after the list view is found. onRefresh uses it, so onRefresh
        // must not run before onCreateView.
        mLoadingManager = new RecyclerViewLoadingManager(this,mRecyclerView,getActivity());
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
        return rootView;
    }

    @Override
    public boolean needLoadMore() {
        // Load-more stays off for every subclass that keeps this method, and the two paging
        // methods below return null.
        return false;
    }

    @Override
    public String generateNextPageURL(String pageId) {
        return null;
    }

    @Override
    public String getNextPageId(int lastPosition, int totalCount) {
        return null;
    }

    @Override
    public void onRefresh() {
        mLoadingManager.getFirstPageDataNoCache(RecyclerViewLoadingManager.RequestType.GET);
    }


    @Override
    public boolean isForceRefresh() {
        return false;
    }

    public RecyclerView getRecyclerView(){
        // Valid only after onCreateView; before that mRecyclerView is null and this throws
        // NullPointerException.
        return mRecyclerView.mRecyclerView;
    }

}
