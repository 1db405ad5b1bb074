/*
 * Shared screen for fan and followed-user lists. It fetches the first page for the subclass's
 * target uid and list type and shows it in a pull-to-refresh recycler. Further pages are appended,
 * keyed by the id of the last loaded user. Both requests run on the io scheduler and deliver on
 * the main thread, and the residue in each response decides whether load-more stays on. Subclasses
 * supply the type, target uid, adapter, title and empty hint.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;
import data.VipcDataProviders;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CircleNewFocusFansBaseActivity extends BaseActivity implements UltimateRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the type argument of both list requests.
     */
    protected static final String FANS = "fans";
    protected static final String INTERESTS = "interests";
    private UltimateRecyclerView recyclerView;
    /**
     * Extra key read by the subclasses that show another user's lists.
     */
    public static final String TARGET_UID = "targetUid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_fans_activity);
        // Must follow setContentView, because init looks up the recycler by id.
        init();
    }


    public void init() {
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is switched on here, but the listener is attached only later in
        // checkNeedLoadMore, after an adapter exists.
        recyclerView.enableLoadmore();
        recyclerView.setDefaultOnRefreshListener(this);
        recyclerView.setRefreshing(true);
        getSupportActionBar().setTitle(getActionBarTitle());
        getFirstData();
    }


    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Relies on the first page having set a CircleFansFocusBaseAdapter with at least one item.
        // The listener is attached only after setAdapter, so that adapter is in place.
        String lastId = ((CircleFansFocusBaseAdapter) recyclerView.getAdapter()).getLastItem().get_id();
        getNextData(lastId);
    }

    @Override
    public void onRefresh() {
        // A refresh fetches the first page again and replaces the whole adapter in onNext.
        getFirstData();
    }

    public void getFirstData() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "请稍后……");
        // Back can close the dialog, but closing it leaves the request running.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VipcDataProviders service = VipcDataClient.getRetrofit(VipcDataClient.CIRCLE_BASE_URL)
                .create(VipcDataProviders.class);
        Observable<FocusFansInfo> observable = service.getFocusFansList(getTargetUid(), getType());

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FocusFansInfo>() {
                    @Override
                    public void onCompleted() {
                        // Fires after onNext, so the dialog stays up until the list is set.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both the dialog and the refresh spinner and asks the user to pull
                        // again.
                        progressDialog.dismiss();
                        recyclerView.setRefreshing(false);
                        Toast.makeText(CircleNewFocusFansBaseActivity.this, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FocusFansInfo focusFansInfo) {
                        //显示首次信息
                        if (focusFansInfo.getList().size() == 0) {
                            // The empty view shows the subclass's hint, and the adapter below is
                            // still set with the empty list.
                            recyclerView.setEmptyView(R.layout.message_center_empty);
                            TextView emptyText = (TextView) recyclerView.findViewById(R.id.EmptyHint);
                            emptyText.setText(getEmptyHint());
                            recyclerView.showEmptyView();
                        }
                        recyclerView.setAdapter(getAdater(focusFansInfo.getList()));
                        // For example, a residue of 0 turns load-more off, while a residue of 12
                        // keeps it on.
                        checkNeedLoadMore(focusFansInfo.getResidue());
                    }
                });

    }

    public void getNextData(String lastId) {
        VipcDataProviders service = VipcDataClient.getRetrofit(VipcDataClient.CIRCLE_BASE_URL)
                .create(VipcDataProviders.class);
        // The id of the last loaded user marks where the next page starts.
        Observable<FocusFansInfo> observable = service.getFocusFansNextList(getTargetUid(), lastId, getType());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FocusFansInfo>() {
                    @Override
                    public void onCompleted() {
                        // Stops the spinner once the page request completes.
                        recyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FocusFansInfo focusFansInfo) {
                        ((CircleFansFocusBaseAdapter) recyclerView.getAdapter()).addItems(focusFansInfo.getList());
                        checkNeedLoadMore(focusFansInfo.getResidue());


                    }
                });
    }

    public void checkNeedLoadMore(int residue) {
        // Load-more is turned off only when an adapter is set. Otherwise it is turned on and this
        // screen is registered again as the listener.
        if (residue == 0) {//全部数据已加载完
            if (recyclerView.getAdapter() != null) {
                recyclerView.disableLoadmore();
            }
        } else {
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(this);
        }
    }

    //获取数据，不同的逻辑交给不同的类
    public abstract String getActionBarTitle();

    /**
     * Subclasses return FANS or INTERESTS.
     */
    public abstract String getType();

    /**
     * Builds the adapter for each first page; later pages reach it through addItems.
     */
    public abstract CircleFansFocusBaseAdapter getAdater(List<FocusFansInfo.UserInfo> list);

    /**
     * Uid whose fans or followed users are requested, for both the first and the next pages.
     */
    public abstract String getTargetUid();

    /**
     * Text placed in the EmptyHint view when the first page is empty.
     */
    public abstract String getEmptyHint();

}
