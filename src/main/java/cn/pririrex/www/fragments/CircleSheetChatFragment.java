/*
 * Shows one user's chat posts, chosen by the uid argument, on top of CircleChatItemFragment, which
 * calls getFirstObservable, getNextObservable and generateAdapter for its paging. The first load
 * is not started at creation. It waits for an OnPageSelectedEvent with position 1 on the RxBus and
 * runs only while no adapter is set, so later selections do not reload. The refresh indicator is
 * turned on at creation and swipe-to-refresh is disabled.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.event.OnPageSelectedEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class CircleSheetChatFragment extends CircleChatItemFragment {

    /**
     * Stores the uid used by both requests and the "delete" flag that generateAdapter passes to
     * the list adapter.
     */
    public static CircleChatItemFragment newInstance(String uid, boolean deleteVisible) {
        CircleSheetChatFragment fragment = new CircleSheetChatFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("delete", deleteVisible);
        fragment.setArguments(args);
        return fragment;
    }

    private Subscription mPageSelectedSubscription;

    private String getUid() {
        // Read on each request, so the arguments must have been set through newInstance.
        return getArguments().getString("uid");
    }

    @Override
    public void onDestroyView() {
        if (mPageSelectedSubscription != null) {
            mPageSelectedSubscription.unsubscribe();
            mPageSelectedSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        mSwipeRefreshLayout.setRefreshing(true);
        mPageSelectedSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                if (o instanceof OnPageSelectedEvent) {
                    OnPageSelectedEvent e = (OnPageSelectedEvent) o;

                    if (e.getPos() == 1) {

                        // No adapter means nothing has loaded yet; once an adapter is set, later
                        // page selections are ignored.
                        if (recyclerView.getAdapter() == null) {

                            getFirstPageData(true);
                        }
                    }
                }
            }
        });
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getFirstObservable(boolean update) {
        return VipcDataClient.getCircleData().getCircleSheetChatFirst(getUid());
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getNextObservable(String lastId) {
        return VipcDataClient.getCircleData().getCircleSheetChatNext(getUid(), lastId);
    }

    @Override
    protected MyCirclePlanRecyclerViewAdapter generateAdapter(CircleBasePostItemInfos infos) {
        // An empty or missing list still produces an adapter, after a snackbar has been shown.
        if (infos.getList() == null || infos.getList().size() <= 0) {
            showSnackbar();
        }

        // The "delete" argument, false when absent, is passed as the fourth constructor argument.
        return new MyCirclePlanRecyclerViewAdapter(infos.getList(), true, false, getArguments().getBoolean("delete", false), false);
    }

    private void showSnackbar() {
        View.OnClickListener o = null;
        // The snackbar action opens the plan popup only inside CircleMySheetActivity; elsewhere
        // its listener is null.
        if (getActivity() instanceof CircleMySheetActivity) {
            o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleCommonMethod.planPopupWindow(getActivity(), R.id.app_bar);
                }
            };
        }
        Snackbar.make(mSwipeRefreshLayout, "还没发表过聊天", Snackbar.LENGTH_LONG).setAction("马上发表", o).show();
    }
}
