/*
 * Loads today's match recommendations and splits them by match state. Matches not yet started are
 * shown here; started ones go to any CircleMatchRecOffLiveFragment in the same fragment manager.
 * The date is formatted as yyyy-MM-dd, and the answer is flattened into single matches. Both lists
 * fill in onNext and are used only in onCompleted. Paging and pull-to-refresh are off.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.entities.CircleMatchRecInfos;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleMatchRecLiveFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setLoadMore(false);
        getFirstPageData(true);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        Date date = new Date(System.currentTimeMillis());
        getMatchData(date);
    }

    public void getMatchData(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final List<CircleMatchRecInfo> list = new ArrayList<>();
        final List<CircleMatchRecInfo> listStarted = new ArrayList<>();

        // observeOn comes before flatMap, so the flattening and every onNext run on the main
        // thread, and both lists are only ever touched there.
        VipcDataClient.getCircleData().getCircleMatchRecInfo(sdf.format(date)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(new Func1<CircleMatchRecInfos, Observable<CircleMatchRecInfo>>() {
            @Override
            public Observable<CircleMatchRecInfo> call(CircleMatchRecInfos circleMatchRecInfos) {
                return Observable.from(circleMatchRecInfos.getList());
            }
        }).subscribe(new Subscriber<CircleMatchRecInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
                // If the fragment has left its activity, neither list is shown and the split data
                // is dropped.
                if (getActivity() == null) {
                    return;
                }
                recyclerView.setAdapter(new CircleMatchRecAdapter(list, getActivity().getIntent().getIntExtra("type", 0)));
                // 已开始的比赛交给赛后页显示
                Observable.from(getFragmentManager().getFragments()).subscribe(fragment -> {
                    if (fragment instanceof CircleMatchRecOffLiveFragment) {
                        CircleMatchRecOffLiveFragment liveFragment = ((CircleMatchRecOffLiveFragment) fragment);
                        liveFragment.setOffLiveData(listStarted);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                mSwipeRefreshLayout.setRefreshing(false);
                CircleCommonMethod.toastError(e);
            }

            @Override
            public void onNext(CircleMatchRecInfo circleMatchRecInfo) {

                // States -14, -11 and 0 count as not started. Any other state, for example 1,
                // marks the match started and sends it to listStarted.
                switch (circleMatchRecInfo.getMatchState()) {
                    case -14:
                    case -11:
                    case 0:
                        list.add(circleMatchRecInfo);
                        break;
                    default:
                        circleMatchRecInfo.setStarted(true);
                        listStarted.add(circleMatchRecInfo);
                        break;
                }
            }
        });
    }

    /**
     * Left empty because load-more is switched off in onCreateView, and all of today's matches
     * arrive in one answer.
     */
    @Override
    public void getNextPageData(boolean update) {

    }
}
