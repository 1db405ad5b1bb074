/*
 * Abstract ranking screen that loads a paged weekly or monthly chart from the circle service, with
 * subclasses supplying the chart type, the sport flag and the list adapter. onCreate binds the
 * layout and calls init, which wires the avatar tap, pull-to-refresh, load-more and the week/month
 * toggle; each path ends in getData, with page 1 for refresh, toggle and first load, or the
 * adapter's current page for load-more. A page-1 response rebuilds the header bindings and
 * replaces the adapter, while later pages append to it. The residue in each response decides
 * whether load-more stays on and whether the adapter advances its page. All requests go into one
 * CompositeSubscription that is cleared on destroy.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.NewChartDetailBaseAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.NewChartUtil;

import com.app.vipc.R;
import com.app.vipc.databinding.ChartRankActivityBinding;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;
import data.VipcDataProviders;

import java.util.List;

import retrofit.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class NewChartDetailBaseActivity extends BaseActivity {
    public static final String TYPENAME = "ChartType";
    private UltimateRecyclerView recyclerView;
    private RadioGroup radioGroup;
    /**
     * Current toggle, true for the weekly chart; the refresh and load-more listeners read it when
     * they fire, so they follow the latest choice.
     */
    private boolean isWeek;
    /** The rank requests, released when the screen is destroyed. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChartRankActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.chart_rank_activity);
        init(binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    protected void init(final ChartRankActivityBinding binding) {
        // 开始进入的时候默认选中周榜
        isWeek = true;
        getSupportActionBar().setTitle(NewChartUtil.getTitleName(getType()));
        binding.setChartType(getType());
        binding.setIsSport(isSport());
        binding.setIsWeek(true);
        // A tap on the avatar opens the user's sheet screen.
        mAq.id(R.id.avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), CircleMySheetActivity.class);
                // The current state is cast to LoginState, so this tap expects the state manager
                // to hold a login state.
                LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
                intent.putExtra("uid", loginState.get_id());
                intent.putExtra("nickName", loginState.getNickname());
                // Index 0 for the sport type and 1 otherwise, the same rule getData uses for the
                // adapter type.
                if ("sport".equals(getType())) {
                    intent.putExtra("index", 0);

                } else {
                    intent.putExtra("index", 1);
                }
                view.getContext().startActivity(intent);
            }
        });

        Retrofit info = VipcDataClient.getRetrofit(VipcDataClient.CIRCLE_BASE_URL);
        final VipcDataProviders vipcDataProviders = info.create(VipcDataProviders.class);
        // Shown at once for the first load; cancelable with back but not by touching outside, and
        // dismissed when a request completes or fails.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "请稍后……");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        final String type = getType();
        recyclerView = (UltimateRecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        radioGroup = (RadioGroup) binding.getRoot().findViewById(R.id.radioGroup);
        (((RadioButton) radioGroup.getChildAt(0))).setText("周榜");
        (((RadioButton) radioGroup.getChildAt(1))).setText("月榜");
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with whichever toggle is current.
                getData(vipcDataProviders, type, isWeek, 1, progressDialog, binding);
            }
        });
        setRecyclerViewLoadMore(binding, vipcDataProviders, progressDialog, type);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioGroupLeft:
                        isWeek = true;
                        break;
                    case R.id.radioGroupRight:
                        isWeek = false;
                        break;
                }
                // Any change reloads page 1; an id other than the two buttons leaves isWeek as it
                // was but still reloads.
                getData(vipcDataProviders, type, isWeek, 1, progressDialog, binding);
            }

        });
        // The first request passes true directly, matching isWeek set above.
        getData(vipcDataProviders, type, true, 1, progressDialog, binding);
    }


    public abstract String getType();

    public abstract boolean isSport();

    public abstract NewChartDetailBaseAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> data);

    private void setRecyclerViewLoadMore(final ChartRankActivityBinding binding, final VipcDataProviders vipcDataProviders, final ProgressDialog progressDialog, final String type) {
        // Re-run from onNext whenever more rows remain, to turn load-more back on and reattach the
        // listener.
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number is read from the adapter at load time, so it reflects every
                // setNextPage made by earlier responses.
                final int pageNum = ((NewChartDetailBaseAdapter) recyclerView.getAdapter()).getCurrentPage();
                getData(vipcDataProviders, type, isWeek, pageNum, progressDialog, binding);
            }
        });
    }

    /**
     * The request runs on the io scheduler and reports on the main thread; the isWeek parameter
     * shadows the field, so each response is handled with the toggle it was requested for.
     */
    public void getData(final VipcDataProviders vipcDataProviders, final String type, final boolean isWeek, final int page, final ProgressDialog progressDialog, final ChartRankActivityBinding binding) {
        subscriptions.add(vipcDataProviders.getCircleChartRankData(type, isWeek ? "week" : "month", page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CircleNewChartBaseInfo>() {
                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // On failure the dialog is dismissed and a toast is shown; nothing is
                        // retried and load-more keeps its previous state.
                        ToastUtils.show(NewChartDetailBaseActivity.this, "加载出错，请检查网络");
                    }

                    @Override
                    public void onNext(final CircleNewChartBaseInfo circleNewChartBaseInfo) {
                        // Cleared on every response and set again below only when a page-1 list is
                        // null or empty.
                        binding.setIsEmpty(false);
                        // Page 1 replaces the header rank, the user info and the whole adapter;
                        // for example, toggling to month shows getMonthRank and a fresh list.
                        if (page == 1) {
                            binding.setIsWeek(isWeek);
                            if (isWeek) {
                                binding.setRank(circleNewChartBaseInfo.getInfo().getWeekRank());
                            } else {
                                binding.setRank(circleNewChartBaseInfo.getInfo().getMonthRank());
                            }
                            binding.setUser(circleNewChartBaseInfo.getInfo());
                            if (circleNewChartBaseInfo.getList() == null || circleNewChartBaseInfo.getList().size() == 0) {
                                binding.setIsEmpty(true);
                            }
                            // Adapter type follows the same rule as the avatar tap: 0 for sport, 1
                            // otherwise.
                            NewChartDetailBaseAdapter adapter = getAdapter(circleNewChartBaseInfo.getList());
                            if ("sport".equals(getType())) {

                                adapter.setType(0);
                            } else {

                                adapter.setType(1);
                            }
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Later pages are appended only when an adapter is present and the
                            // list has rows, so an empty page adds nothing.
                            if (recyclerView.getAdapter() != null && circleNewChartBaseInfo.getList() != null
                                    && circleNewChartBaseInfo.getList().size() > 0) {
                                ((NewChartDetailBaseAdapter) recyclerView.getAdapter()).addData(circleNewChartBaseInfo.getList());
                            }
                        }
                        // A positive residue means more rows remain: load-more is re-enabled and
                        // the adapter moves to its next page, which the next loadMore requests; a
                        // residue of 0 or less turns load-more off.
                        if (circleNewChartBaseInfo.getResidue() > 0) {
                            recyclerView.enableLoadmore();
                            setRecyclerViewLoadMore(binding, vipcDataProviders, progressDialog, type);
                            ((NewChartDetailBaseAdapter) recyclerView.getAdapter()).setNextPage();
                        } else {
                            recyclerView.disableLoadmore();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first page shows the dialog, so load-more and later pages do
                        // not block the screen.
                        if (page == 1) {
                            progressDialog.show();
                        }
                    }
                }));

    }


}
