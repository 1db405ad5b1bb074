/*
 * Lists the collected circle plan posts for one lottery, chosen by the LOTTERY_TYPE string extra.
 * onCreate sets the title, registers the activity as the refresh listener of
 * MyUltimateRecyclerView and starts the first load. The view then calls onFirstDataRefresh or
 * onNextDataRefresh for a request, and executeData with each response. needLoadMore decides
 * whether paging goes on. Taps inside list items arrive at onClick and are passed to
 * ClickHandlers.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class CircleLotteryCollectionsActivity extends BaseActivity implements MyUltimateRecyclerView
        .UltimateRecylerViewRefreshListener<CircleBasePostItemInfos>, View.OnClickListener {
    @Bind(R.id.RecyclerView)
    MyUltimateRecyclerView mUltimateRecyclerView;

    /**
     * Intent extra key; its string value selects the lottery and is passed unchanged to the data
     * client.
     */
    public static final String LOTTERY_TYPE = "lottery_type";
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ultimate_recycler_view_base);
        ButterKnife.bind(this);
        type = getIntent().getExtras().getString(LOTTERY_TYPE);
        setTitle(type);
        mUltimateRecyclerView.setRecylerViewRefreshListener(this);
        mUltimateRecyclerView.setDividerSize(20);
        // The listener is registered before getFirstData, so onFirstDataRefresh builds the first
        // request.
        mUltimateRecyclerView.setFirstRefresh();
        mUltimateRecyclerView.getFirstData();
    }

    @Override
    public Call<CircleBasePostItemInfos> onFirstDataRefresh() {
        return VipcDataClient.getCircleData().getLotteryColectionList(type);
    }

    @Override
    public Call<CircleBasePostItemInfos> onNextDataRefresh(int itemsCount, int maxLastVisiblePosition) {
        // Pages by the last id held by the adapter that executeData installs for the first page,
        // so it relies on that first page having arrived.
        String lastId = ((MyCirclePlanRecyclerViewAdapter) mUltimateRecyclerView.getAdapter()).getLastId();
        return VipcDataClient.getCircleData().getLotteryColectionNextList(type, lastId);
    }

    @Override
    public void executeData(Response<CircleBasePostItemInfos> response, Retrofit retrofit, boolean isFirst) {
        // A first page replaces the adapter with a new one over its list; later pages are appended
        // to the existing adapter.
        if (isFirst)
            mUltimateRecyclerView.setAdapter(new MyCirclePlanRecyclerViewAdapter(response.body().getList()));
        else
            ((MyCirclePlanRecyclerViewAdapter) mUltimateRecyclerView.getAdapter()).addData(response.body().getList());
    }

    @Override
    public boolean needLoadMore(Response<CircleBasePostItemInfos> response) {
        // Paging goes on only while the server reports items left: a residue of 3 loads more and 0
        // stops. A missing response or body also stops it.
        return response != null && response.body() != null && response.body().getResidue() > 0;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored, and each handled tap creates a fresh ClickHandlers.
        switch (view.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(view);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(view);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(view, false);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(view);
                break;
        }
    }

    private void setTitle(String type) {
        String title = "";
        // Only "ssq", "dlt", "fc3d" and "pl3" get a title and an analytics event; any other value
        // leaves the title empty.
        switch (type) {
            case "ssq":
                title = "双色球汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_SSQ");
                break;
            case "dlt":
                title = "大乐透汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_DLT");
                break;
            case "fc3d":
                title = "福彩3D汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_3D");
                break;
            case "pl3":
                title = "排列三汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_PL3");
                break;

        }
        // The title is skipped when the activity has no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

    }
}
