/*
 * Shows expert recommendations in a RecyclerView in either a sport or a digit mode, kept in ACache
 * under RECOMMEND_TYPE with sport as the default. getProRecommendData loads the first page and
 * installs a fresh adapter. getNextPageData then appends plan pages using the adapter's last id:
 * the value plan fetches plan page one, and any other value asks for the page after that id.
 * Switching the radio group stores the new mode and reloads, and later fetches read the mode back
 * from the cache into the firstPage and nextPage subscriptions.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import org.afinal.simplecache.ACache;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleNewPlanFragment extends RecyclerViewBaseFragment implements RadioGroup.OnCheckedChangeListener {

    public static final String RECOMMEND_TYPE = "recommend_type";

    public static CircleNewPlanFragment newInstance() {
        CircleNewPlanFragment fragment = new CircleNewPlanFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Instances of the CircleSheetPlanFragment subclass skip the automatic first load here;
        // every other instance loads at once.
        if (!(this instanceof CircleSheetPlanFragment)) {
            getFirstPageData(true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean showOnTop) {
        mSwipeRefreshLayout.setRefreshing(true);
        // Any stored value other than digit, including the sport default, loads the sport
        // recommendations.
        String recommendType = ACache.get(MyApplication.context).getAsString(RECOMMEND_TYPE, "sport");
        switch (recommendType){
            case "digit":
                getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendDigit());
                break;
            default:
                getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendSport());
                break;
        }
    }

    /**
     * Posts the change to the view's message queue, so it runs on the main thread after the
     * current work, even when onStart calls it while the subscription is being made.
     */
    private void setRefreshing(final boolean r) {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(r);
            }

        });
    }


    protected void getProRecommendData(Observable<CircleProRecommendInfos> o) {
        firstPage = o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleProRecommendInfos>() {
            @Override
            public void onStart() {
                setRefreshing(true);
            }

            @Override
            public void onCompleted() {
                // The spinner is hidden 500 ms after completion rather than at once.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                setRefreshing(false);
                CircleCommonMethod.toastError(e);
            }

            @Override
            public void onNext(final CircleProRecommendInfos infos) {
                // Each first-page result replaces the adapter, which drops earlier pages, and
                // turns load-more back on after an empty page may have turned it off.
                recyclerView.setAdapter(new CircleProRecommendRecyclerViewAdapter(infos.getList(), infos.getBroadcast(), CircleNewPlanFragment.this));
                setLoadMore(true);
                // A short first page is topped up at once: with 3 items, or no list, the next page
                // is requested straight away instead of waiting for a scroll.
                if (infos.getList() == null || infos.getList().size() < 5) {
                    getNextPageData(true);
                }

            }
        });
    }

    /**
     * Sport counterpart of getDigitFirstPageData. It appends plan page one to the given adapter,
     * or turns off load-more when the page comes back empty; errors are logged and shown as a
     * toast.
     */
    protected void getSportPlanFirstData(final CircleProRecommendRecyclerViewAdapter adapter) {
        Observable<CircleBasePostItemInfos> o = VipcDataClient.getCircleData().getCirclePlanSportPageOneData();
        nextPage = o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                CircleCommonMethod.toastError(e);
            }

            @Override
            public void onNext(CircleBasePostItemInfos infos) {
                if (infos.getList() == null || infos.getList().isEmpty()) {
                    setLoadMore(false);
                } else {
                    adapter.addData(infos.getList());
                }
            }
        });
    }

    @Override
    public void getNextPageData(boolean isFirstPage) {
        // Relies on the adapter installed by getProRecommendData's onNext, so it only works after
        // a first page has arrived.
        final CircleProRecommendRecyclerViewAdapter adapter = (CircleProRecommendRecyclerViewAdapter) recyclerView.getAdapter();
        String recommendType = ACache.get(MyApplication.context).getAsString(RECOMMEND_TYPE, "sport");
        switch (recommendType) {
            case "sport":
                // A last id of plan means no plan page has been appended yet, so page one is
                // fetched; any other id continues the request after that id.
                if (adapter.getLastId().equals("plan")) {
                    getSportPlanFirstData(adapter);
                } else {
                    Observable<CircleBasePostItemInfos> o = VipcDataClient.getCircleData().getCirclePlanSportNextPageData(adapter.getLastId());
                    // subscribeOn still moves the request to the io scheduler even though it
                    // follows observeOn, and results arrive on the main thread.
                    nextPage = o.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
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
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onNext(CircleBasePostItemInfos CircleSportPlanInfos) {
                            // An empty or missing page turns off load-more until
                            // getProRecommendData's onNext turns it back on; otherwise the items
                            // are appended.
                            if (CircleSportPlanInfos.getList() == null || CircleSportPlanInfos.getList().isEmpty()) {
                                setLoadMore(false);
                            } else {
                                adapter.addData(CircleSportPlanInfos.getList());
                            }
                        }
                    });
                }
                break;
            // The default branch covers digit and any other stored value, and mirrors the sport
            // branch with the digit endpoints.
            default:
                if (adapter.getLastId().equals("plan")) {
                    getDigitFirstPageData(adapter);
                } else {
                    Observable<CircleBasePostItemInfos> observable = VipcDataClient.getCircleData().getCirclePlanDigitNextPageData(adapter.getLastId());
                    nextPage = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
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
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onNext(CircleBasePostItemInfos infos) {
                            if (infos.getList() == null || infos.getList().isEmpty()) {
                                setLoadMore(false);
                            } else {
                                adapter.addData(infos.getList());
                            }
                        }
                    });
                }
        }
    }

    /**
     * Stores the chosen mode before loading, so later next-page requests and refreshes match the
     * selected tab; ids other than the two radio buttons change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ACache cache = ACache.get(MyApplication.context);
        switch (checkedId) {
            case R.id.radioGroupLeft:
                cache.put(RECOMMEND_TYPE, "sport");
                getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendSport());
                break;
            case R.id.radioGroupRight:
                cache.put(RECOMMEND_TYPE, "digit");
                getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendDigit());
                break;
        }
    }


    /**
     * Loads digit plan page one into the existing adapter and shows the spinner first. An empty
     * result turns off load-more. Completion and error both hide the spinner, and errors are also
     * shown as a toast.
     */
    protected void getDigitFirstPageData(final CircleProRecommendRecyclerViewAdapter adapter) {
        mSwipeRefreshLayout.setRefreshing(true);
        Observable<CircleBasePostItemInfos> o = VipcDataClient.getCircleData().getCirclePlanDigitPageOneData();
        nextPage = o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleBasePostItemInfos>() {
            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                CircleCommonMethod.toastError(e);
            }

            @Override
            public void onNext(CircleBasePostItemInfos circleDigitPlanInfos) {
                if (circleDigitPlanInfos.getList() == null || circleDigitPlanInfos.getList().isEmpty()) {
                    setLoadMore(false);
                } else {
                    adapter.addData(circleDigitPlanInfos.getList());
                }
            }
        });
    }
}
