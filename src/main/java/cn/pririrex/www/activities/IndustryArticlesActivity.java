/*
 * Loads a paged list of industry articles into an UltimateRecyclerView. getFirstData fetches the
 * first page behind a progress dialog, and execData then installs a new IndustryArticleAdapter.
 * getNextPage fetches the page after a given item's id, and execData appends that page to the
 * current adapter. After each page, the server's residue value decides whether load-more stays on.
 * Pull-to-refresh and a tap on the empty view both restart from the first page; the URL builders
 * are protected so a subclass can aim the same flow at another feed.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.adapters.IndustryArticleAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.FlexibleDividerDecoration;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public class IndustryArticlesActivity extends BaseActivity {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        getSupportActionBar().setTitle(getString(R.string.IndustryArticle));        //设置标题
        gson = new Gson();
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.enableDefaultSwipeRefresh(true);           //添加下拉刷新
        recyclerView.enableLoadmore();
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstData(false);
            }
        });
        recyclerView.setHasFixedSize(false);//是否为固定大小
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)       //添加分割线
                .color(getResources().getColor(R.color.ListViewDivider))
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider only for position 0.
                        return position == 0;
                    }
                })
                .build());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {                 //添加布局点击事件
            @Override
            public void onClick(View v) {
                getFirstData(false);
            }
        });

        getFirstData(true);
    }

    protected String generateFirstURL() {
        return APIParams.MAIN_SERVER + "articles/industry.data/first";
    }

    protected String generateNextURL(RecommendInfo info) {
        return APIParams.MAIN_SERVER + "articles/industry.data/next/" + info.get_id();
    }

    /**
     * Every call shows a progress dialog that is handed to the callback, and a successful result
     * replaces the whole list.
     */
    protected void getFirstData(boolean showHud) {
        ProgressDialog dialog = ProgressDialog.show(this, "", "请稍后……");
        VipcDataClient.getMainData().getOriginalArticles(generateFirstURL()).enqueue(new MyRetrofitCallback<JsonObject>(dialog) {
            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                // The parsed body is turned back into a JSON string so that execData can map it
                // onto ArticleInfo with Gson.
                String json = response.body().toString();
                execData(json, true);
            }
        });
    }

    protected void getNextPage(RecommendInfo info) {

        // Next pages pass a null dialog, so no progress dialog appears while paging.
        VipcDataClient.getMainData().getOriginalArticles(generateNextURL(info)).enqueue(new MyRetrofitCallback<JsonObject>(null) {
            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                String json = response.body().toString();
                execData(json, false);
            }
        });
    }

    protected void execData(String json, boolean isFirst) {
        ArticleInfo aInfo = gson.fromJson(json, ArticleInfo.class);
        // The items are copied into a new list, which either seeds a new adapter or is appended to
        // the current one.
        List<RecommendInfo> mList = new ArrayList<>();

        for (RecommendInfo info : aInfo.getList()) {
            mList.add(info);
        }

        // On the first page, a new adapter replaces any existing one and then receives the footer
        // view for loading more. Later pages cast and append to the current adapter, so one must
        // already have been installed by a first-page load.
        if (isFirst) {
            IndustryArticleAdapter mAdapter = new IndustryArticleAdapter(this, mList);
            recyclerView.setAdapter(mAdapter);
            ((IndustryArticleAdapter) recyclerView.getAdapter()).setCustomLoadMoreView(
                    getLayoutInflater()
                            .inflate(R.layout.bottom_progress_bar, null));
        } else {        //翻页
            ((IndustryArticleAdapter) recyclerView.getAdapter()).addData(mList);
        }
        // A positive residue keeps load-more on and sets the listener again; zero or less turns
        // load-more off, so no further page is requested.
        if (aInfo.getResidue() > 0) {
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                    //加载更多,继续抓取下一页数据
                    getNextPage(((IndustryArticleAdapter) recyclerView.getAdapter()).getRecommendInfo(maxLastVisiblePosition - 1));
                }
            });
        } else {
            recyclerView.disableLoadmore();
        }
    }
}
