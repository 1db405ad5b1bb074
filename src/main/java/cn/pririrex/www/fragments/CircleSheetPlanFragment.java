/*
 * Lists the plans published by one user, identified by the uid argument, with a switch between
 * sport and digit plans at the top of the list. The starting tab comes from the host activity's
 * intent extra index. Later switches arrive through onCheckedChanged from the radio group that
 * CircleSheetPlanRecyclerViewAdapter inflates with this fragment as its listener. Each first-page
 * loader builds a new adapter holding the plan list and the matching rank header. getNextPageData
 * asks that adapter whether it is in sport mode, then calls the matching next-page endpoint with
 * its last id.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetPlanFragment extends CircleNewPlanFragment {

    /**
     * Public no-argument constructor for Android's fragment recreation; the arguments come from
     * newInstance.
     */
    public CircleSheetPlanFragment() {
    }

    /**
     * Stores the uid whose plans are shown under the key uid, which getUid reads back, and the
     * deleteVisible flag under the key delete.
     */
    public static CircleSheetPlanFragment newInstance(String uid, boolean deleteVisible) {
        CircleSheetPlanFragment fragment = new CircleSheetPlanFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("delete", deleteVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Index 0 loads sport plans and any other value loads digit plans; the first load starts
        // here, as soon as the view is built.
        int index =  getActivity().getIntent().getIntExtra("index", 0);
        if(index == 0){getSportPlanFirstData();}
        else{getDigitFirstPageData();}
        // Turns off only the pull gesture; the loaders still show the spinner by calling
        // setRefreshing themselves.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void getFirstPageData(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(true);
        // Unlike onCreateView, only index 0 or 1 starts a load here; any other value leaves the
        // list as it is.
        int index =  getActivity().getIntent().getIntExtra("index", 0);
        switch (index){
            case 0:
                getSportPlanFirstData();
                break;
            case 1:
                getDigitFirstPageData();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radioGroupLeft:
                getSportPlanFirstData();
                break;
            case R.id.radioGroupRight:
                getDigitFirstPageData();
                break;
        }
    }

    protected void getSportPlanFirstData(){
        mSwipeRefreshLayout.setRefreshing(true);
        // Sport first page for the uid: the io scheduler runs the request and the main thread the
        // callbacks, whatever order observeOn and subscribeOn are chained in.
        VipcDataClient.getCircleData()
                .getCircleSheetSportFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleSheetPlanInfo>() {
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
                    public void onNext(CircleSheetPlanInfo circleSheetPlanInfo) {
                        if(circleSheetPlanInfo.getList() == null || circleSheetPlanInfo.getList().size() <=0){
                            // An empty result still gets an adapter, so the radio group and rank
                            // header rows appear above the snackbar message.
                            showSnackbar();
                        }
                        // The sport constructor stores the Sport part of the rank, which makes
                        // isSport true for paging and checks the left radio button.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(circleSheetPlanInfo.getList(), circleSheetPlanInfo.getRank().getSport(), CircleSheetPlanFragment.this));
                        setLoadMore(true);
                    }
                });
    }

    private void showSnackbar(){
        // The action only does something when the user views their own sheet in
        // CircleMySheetActivity; elsewhere the listener stays null, and the support Snackbar then
        // hides the action button.
        View.OnClickListener clickListener = null;
        //如果当前是查看自己,提供发表带你
        if(getActivity() instanceof CircleMySheetActivity){
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleCommonMethod.planPopupWindow(getActivity(), R.id.app_bar);
                }
            };
        }

        Snackbar.make(mSwipeRefreshLayout, "还没发表过方案", Snackbar.LENGTH_LONG)
                .setAction("马上发表", clickListener)
                .show();
    }

    private String getUid(){
        // Needs the arguments set through newInstance; without them getArguments returns null.
        return getArguments().getString("uid");
    }

    @Override
    public void getNextPageData(boolean isRefresh) {
        // The cast assumes a first-page loader has already installed a
        // CircleSheetPlanRecyclerViewAdapter.
        CircleSheetPlanRecyclerViewAdapter adapter = (CircleSheetPlanRecyclerViewAdapter) recyclerView.getAdapter();
        // isSport reflects which constructor built the adapter, so the next page comes from the
        // same tab as the rows already shown.
        if(adapter.isSport()){
            Observable<CircleSheetPlanInfo> observable = VipcDataClient.getCircleData().getCircleSheetSportPlanNext(getUid(), adapter.getLastId());
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CircleSheetPlanInfo>() {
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
                        public void onNext(CircleSheetPlanInfo circleSheetPlanInfo) {
                            if (circleSheetPlanInfo.getList() == null || circleSheetPlanInfo.getList().isEmpty()) {
                                // A null or empty page turns load more off; otherwise the rows are
                                // appended to the adapter captured above.
                                setLoadMore(false);
                            } else {
                                adapter.addData(circleSheetPlanInfo.getList());
                            }
                        }
                    });
        }
        else {
            // Digit tab: the same paging rule, with the digit endpoint and result type.
            Observable<CircleSheetPlanDigitInfo> observable = VipcDataClient.getCircleData().getCircleSheetDigitPlanNext(getUid(), adapter.getLastId());
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CircleSheetPlanDigitInfo>() {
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
                        public void onNext(CircleSheetPlanDigitInfo circleDigitPlanInfos) {
                            if (circleDigitPlanInfos.getList() == null || circleDigitPlanInfos.getList().isEmpty()) {
                                setLoadMore(false);
                            } else {
                                adapter.addData(circleDigitPlanInfos.getList());
                            }
                        }
                    });
        }
    }

    protected void getDigitFirstPageData(){
        mSwipeRefreshLayout.setRefreshing(true);
        // Digit first page for the uid; the whole digit Rank goes to the adapter, while the sport
        // path passes only the Sport part of its rank.
        VipcDataClient.getCircleData()
                .getCircleSheetDigitFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleSheetPlanDigitInfo>() {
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
                    public void onNext(CircleSheetPlanDigitInfo circleSheetPlanInfo) {
                        // For digit plans the snackbar shows only when the list is empty.
                        if(circleSheetPlanInfo.getList() == null || circleSheetPlanInfo.getList().size() <=0){
                            showSnackbar();
                        }
                        // The digit constructor leaves the sport rank null, so isSport is false
                        // and the right radio button is checked.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(circleSheetPlanInfo.getList(), circleSheetPlanInfo.getRank(), CircleSheetPlanFragment.this));
                        setLoadMore(true);
                    }
                });
    }
}
