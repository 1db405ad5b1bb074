/*
 * Lists pro recommendations in the shared recycler-view fragment layout. getFirstPageData routes
 * through getProRecommendFirstData. getNextPageData asks for the page after the current adapter's
 * last id and appends the result. The refresh indicator is switched on through a posted runnable
 * and switched off directly in the subscriber callbacks.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.CircleProRecommendInfos;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleProRecommendFragment extends RecyclerViewBaseFragment {

    /**
     * The arguments bundle is empty and none are read.
     */
    public static CircleProRecommendFragment newInstance() {
        CircleProRecommendFragment fragment = new CircleProRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        getFirstPageData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        getProRecommendFirstData(update);
    }

    /**
     * Posting defers the change to the layout's message queue, so it runs on the UI thread after
     * work already queued there.
     */
    private void setRefreshing(final boolean r) {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(r);
            }
        });
    }

    private void getProRecommendFirstData(boolean update) {
    }

    @Override
    public void getNextPageData(boolean update) {
        // Expects the adapter already set to be a CircleProRecommendRecyclerViewAdapter; its last
        // id anchors the next-page request.
        final CircleProRecommendRecyclerViewAdapter adapter = (CircleProRecommendRecyclerViewAdapter) recyclerView.getAdapter();
        Observable<CircleProRecommendInfos> o;
        o = VipcDataClient.getCircleData().getCircleProRecommendNext(adapter.getLastId());
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the adapter is changed.
        o.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleProRecommendInfos>() {
            @Override
            public void onStart() {
                setRefreshing(true);
            }

            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(CircleProRecommendInfos proRecommendInfos) {
                // New entries go through the adapter's addData.
                adapter.addData(proRecommendInfos.getList());
            }
        });
    }
}
