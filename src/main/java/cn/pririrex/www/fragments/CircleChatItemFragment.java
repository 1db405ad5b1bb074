/*
 * Chat-feed list fragment built on RecyclerViewBaseFragment. It loads the first page of circle
 * chat posts from VipcDataClient as an RxJava Observable, then fetches later pages keyed by the
 * adapter's last item id. Network work runs on the io scheduler, and results are delivered on the
 * main thread. A subscription to the RxBus event stream removes deleted posts from the adapter; it
 * is opened in onCreateView and closed in onDestroyView.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.event.DeletePostItemEvent;
import cn.pririrex.www.event.RxBus;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CircleChatItemFragment extends RecyclerViewBaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * newInstance stores no column count, so when it is used, getInt returns 0 here.
     */
    private int mColumnCount = 1;
    private Subscription deleted;

    @SuppressWarnings("unused")
    public static CircleChatItemFragment newInstance() {
        CircleChatItemFragment fragment = new CircleChatItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // A post its author deleted (CircleCommonMethod sends the event) leaves the shown list.
        deleted = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Events are acted on only once the first page has set a
                // MyCirclePlanRecyclerViewAdapter; before that they are ignored.
                if (o instanceof DeletePostItemEvent && recyclerView.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter) {
                    MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
                    String id = ((DeletePostItemEvent) o).getItemInfo().get_id();
                    // The loop walks backwards, so removing an item does not shift the indexes
                    // still to be visited. Every item with the matching id is removed, and each
                    // removal is announced on its own so the row animates out.
                    for (int i = adapter.mValues.size() - 1; i >= 0; i--) {
                        if (id.equals(adapter.mValues.get(i).get_id())) {
                            adapter.mValues.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the RxBus subscription opened in onCreateView, so later delete events no longer
        // reach an adapter whose view is gone.
        deleted.unsubscribe();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    protected Observable<CircleBasePostItemInfos> getFirstObservable(boolean isMy) {
        Observable<CircleBasePostItemInfos> o = VipcDataClient.getCircleData().getCircleChatPageOneData();
        return o;
    }

    protected Observable<CircleBasePostItemInfos> getNextObservable(String lastId) {
        Observable<CircleBasePostItemInfos> o = VipcDataClient.getCircleData().getCircleChatNextPageData(lastId);
        return o;
    }

    protected MyCirclePlanRecyclerViewAdapter generateAdapter(CircleBasePostItemInfos circleBasePostItemInfos) {
        MyCirclePlanRecyclerViewAdapter adapter = new MyCirclePlanRecyclerViewAdapter(circleBasePostItemInfos.getList());
        return adapter;
    }

    @Override
    public void getFirstPageData(boolean isFirst) {
        mSwipeRefreshLayout.setRefreshing(true);
        Observable<CircleBasePostItemInfos> o = getFirstObservable(isFirst);
        // onNext replaces the whole adapter with one built from the new page, so a refresh
        // discards any pages added before. It then turns paging back on. The spinner stops on both
        // completion and error.
        firstPage = o.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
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
            public void onNext(CircleBasePostItemInfos circleChatInfos) {
                recyclerView.setAdapter(generateAdapter(circleChatInfos));
                setLoadMore(true);
            }
        });
    }

    @Override
    public void getNextPageData(boolean isFirst) {

        // Assumes the first page has already set a MyCirclePlanRecyclerViewAdapter; its last id is
        // the cursor for the next request.
        final MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
        Observable<CircleBasePostItemInfos> o = getNextObservable(adapter.getLastId());
        nextPage = o.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {

            @Override
            public void onStart() {
                super.onStart();
                mSwipeRefreshLayout.setRefreshing(true);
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
            public void onNext(CircleBasePostItemInfos circleChatInfos) {
                // A null or empty page ends paging by turning load-more off. Otherwise the items
                // are appended to the existing adapter.
                if (circleChatInfos.getList() == null || circleChatInfos.getList().isEmpty()) {
                    setLoadMore(false);
                } else {
                    adapter.addData(circleChatInfos.getList());
                }
            }
        });
    }
}
