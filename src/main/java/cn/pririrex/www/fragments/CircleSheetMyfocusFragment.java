/*
 * Shows the signed-in user's feed of followed plans in a pull-to-refresh list, and falls back to a
 * list of recommended accounts to follow when the user is logged out or follows nothing.
 * getFirstPageData chooses between the two sources and installs a new adapter each time.
 * getNextPageData appends pages only while the followed-plan adapter is installed, using that
 * adapter's last id. The fragment registers with the default StateManager when its view is created
 * and unregisters in onDetach, and each state change in between reloads the first page.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import cn.pririrex.www.adapters.CircleRecommendFocusAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetMyfocusFragment extends RecyclerViewBaseFragment
        implements StateManager.StateListener {


    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process death.
     */
    public CircleSheetMyfocusFragment() {
    }

    @SuppressWarnings("unused")
    public static CircleSheetMyfocusFragment newInstance() {
        CircleSheetMyfocusFragment fragment = new CircleSheetMyfocusFragment();
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Registering here pairs with the unregister in onDetach; while registered, any state
        // change, such as a login or logout, reaches onStateChange and reloads the first page.
        StateManager.getDefaultInstance().registe(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(true);
        MessageCenterManager.getInstance().clearInterestCount();
        //清除兴趣相关数目

        if (!StateManager.getDefaultInstance().isLogin()) {
            // Logged-out users have no followed plans, so the recommend list is requested instead
            // and the method returns before the followed-plan request starts.
            getRecommendFocus();
            return;
        }

        // The request runs on the io scheduler and delivers on the main thread, so the subscriber
        // can touch the adapter and spinner directly; the subscription is kept in firstPage.
        firstPage = VipcDataClient.getCircleData().getMyFocusPlan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos myFocusedPlanList) {
                    //no focus plan,get recommend focus
                        if (myFocusedPlanList.getList() == null || myFocusedPlanList.getList().size() <= 0){
                            getRecommendFocus();
                        }
                        else {
                            // A non-empty first page replaces whatever adapter was set, including
                            // a recommend adapter, and turns load more back on so getNextPageData
                            // can page from this list.
                            recyclerView.setAdapter(new MyCirclePlanRecyclerViewAdapter(myFocusedPlanList.getList()));
                            setLoadMore(true);
                        }
                    }
                });
    }

    //暂时没有关注想，请关注大咖
    private void getRecommendFocus(){
        // Shares the firstPage field with the followed-plan request; when called from that
        // request's onNext, it overwrites the stored subscription. onCompleted and onError both
        // stop the spinner, so it stops whether or not a list arrives.
        firstPage = VipcDataClient.getCircleData().getRecommendFocus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CircleRecommendFocusInfo>>() {
                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CircleRecommendFocusInfo> list) {
                        recyclerView.setAdapter(new CircleRecommendFocusAdapter(list));
                    }
                });
    }

    private void showSnackbar(){
        Snackbar.make(mSwipeRefreshLayout, "还没发表过方案", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void getNextPageData(boolean isRefresh) {
        // Paging only applies to the followed-plan adapter, whose getLastId tells the server where
        // the next page starts.
        if(recyclerView.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter){
            final MyCirclePlanRecyclerViewAdapter adapter = ((MyCirclePlanRecyclerViewAdapter)recyclerView.getAdapter());
            nextPage = VipcDataClient.getCircleData().getMyFocusPlanNext(adapter.getLastId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                        @Override
                        public void onCompleted() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                            if (circleBasePostItemInfos.getList() == null || circleBasePostItemInfos.getList().isEmpty()) {
                                // A null or empty page ends paging by turning load more off; a
                                // non-empty one is appended to the adapter captured before the
                                // request.
                                setLoadMore(false);
                            } else {
                                adapter.addData(circleBasePostItemInfos.getList());
                            }
                        }
                    });
        }
        else{
            //未处理请求情况，关闭刷新
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        StateManager.getDefaultInstance().unregiste(this);
    }

    @Override
    public void onStateChange(BaseState state) {
        // Every state event, whatever its type, reloads the first page, so the list switches
        // between followed plans and recommendations after a login or logout.
        getFirstPageData(true);
    }
}
