/*
 * Lists the posts for one match. The match comes from the host activity's intent; the first page
 * of posts is fetched by its issue and shown with the match itself, and later pages are appended
 * after the last id. Both requests run on an io thread and deliver on the main thread. The refresh
 * spinner serves as a loading indicator, even though pull-to-refresh is turned off.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMatchRecDetailFragment extends RecyclerViewBaseFragment {

    private CircleMatchRecInfo matchRecInfo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both fetch methods call matchRecInfo.getIssue(), so getFirstPageData must not run before
        // this line assigns it.
        matchRecInfo = (CircleMatchRecInfo) getActivity().getIntent().getSerializableExtra("info");
        getFirstPageData(true);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        VipcDataClient.getCircleData().getSolutionList(matchRecInfo.getIssue()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {

                    @Override
                    public void onStart() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfo) {
                        // The match is passed to the adapter in a one-element list, beside the
                        // fetched posts.
                        List<CircleMatchRecInfo> list = new ArrayList<>();
                        list.add(matchRecInfo);
                        // Skipped when the fragment has left its activity by the time the answer
                        // arrives, because the type extra comes from the activity's intent. The
                        // type defaults to 0 when the extra is absent.
                        if (getActivity() != null) {
                            int type = getActivity().getIntent().getIntExtra("type", 0);
                            recyclerView.setAdapter(new CircleMatchRecAdapter(circleBasePostItemInfo.getList(), list, type));
                            // A null or empty first page turns load-more off. The adapter is still
                            // set, so the match shows with no posts under it.
                            if (circleBasePostItemInfo.getList() == null || circleBasePostItemInfo.getList().isEmpty()) {
                                setLoadMore(false);
                            }
                        }
                    }
                });
    }


    @Override
    public void getNextPageData(boolean update) {
        // Relies on getFirstPageData having set a CircleMatchRecAdapter; that adapter's last id is
        // the cursor for the next page.
        CircleMatchRecAdapter adapter = (CircleMatchRecAdapter) recyclerView.getAdapter();
        VipcDataClient.getCircleData().getSolutionList(matchRecInfo.getIssue(), adapter.getLastId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {

                    @Override
                    public void onStart() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                        // The first empty answer ends paging, and non-empty answers are appended.
                        // For example, an empty list after two full pages turns load-more off and
                        // leaves both pages shown.
                        if (circleBasePostItemInfos.getList() == null || circleBasePostItemInfos.getList().isEmpty()) {
                            setLoadMore(false);
                        } else {
                            adapter.addData(circleBasePostItemInfos.getList());
                        }
                    }
                });

    }

}
