/*
 * Base screen that fetches a JSON array of article groups from a subclass URL and shows it in a
 * swipe-to-refresh recycler view. getData runs once on create with a progress dialog, and again
 * without one on pull-to-refresh or a tap on the empty view. Each successful response is parsed
 * group by group, with each group's nested articles array attached, and replaces the adapter; an
 * empty body or parse error sets a null adapter instead.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.pririrex.www.adapters.OriginalRecyclerViewAdapter;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcDataClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public abstract class BaseOriginalArticleActivity extends BaseActivity {


    protected UltimateRecyclerView mUltimateRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mUltimateRecyclerView.enableDefaultSwipeRefresh(true);

        int color = this.getResources().getColor(R.color.NewRedTheme);
        // The same theme colour is used for all four spinner colours.
        mUltimateRecyclerView.setDefaultSwipeToRefreshColorScheme(color, color, color, color);
        mUltimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });

        mUltimateRecyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });

        getData(true);

    }

    /**
     * showDialog is true only for the first load from onCreate; refresh and empty-view taps reload
     * without a dialog.
     */
    private void getData(final boolean showDialog) {
        mUltimateRecyclerView.setRefreshing(true);
        // Stays null without a dialog and is passed as such to MyRetrofitCallback.
        ProgressDialog progressDialog = null;
        if (showDialog) {
            progressDialog = ProgressDialog.show(this, "", "请稍后……");
        }
        VipcDataClient.getMainData().getOriginalArticlesArray(getUrl()).enqueue(new MyRetrofitCallback<JsonArray>(progressDialog) {

            @Override
            protected void responseSuccessful(Response<JsonArray> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                mUltimateRecyclerView.setRefreshing(false);
                if (mUltimateRecyclerView.getAdapter() == null) {
                    mUltimateRecyclerView.setAdapter(null);
                }
            }

            @Override
            public void onResponse(Response<JsonArray> response, Retrofit retrofit) {
                super.onResponse(response, retrofit);
                mUltimateRecyclerView.setRefreshing(false);
                // A missing body clears the list by setting a null adapter.
                if (response.body() == null) {
                    mUltimateRecyclerView.setAdapter(null);
                    return;
                }
                Gson gson = new Gson();
                try {
                    // The body is re-read with org.json so each group object can be parsed by Gson
                    // for its own fields and again for its nested articles array.
                    JSONArray array = new JSONArray(response.body().toString());
                    ArrayList<OriginalArticleInfo> list = new ArrayList<OriginalArticleInfo>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        OriginalArticleInfo info = gson.fromJson(object.toString(), OriginalArticleInfo.class);
                        // getJSONArray throws JSONException when an item has no "articles" array,
                        // which sends the whole response to the catch and clears the list.
                        JSONArray articlesArray = object.getJSONArray("articles");
                        OriginalArticleInfo.ArticleInfo[] articleInfos = gson.fromJson(articlesArray.toString(), OriginalArticleInfo.ArticleInfo[].class);
                        info.setArticleInfos(articleInfos);
                        list.add(info);
                    }
                    // A fresh layout manager and adapter are installed on every successful load,
                    // replacing the previous list entirely.
                    mUltimateRecyclerView.setLayoutManager(new LinearLayoutManager(BaseOriginalArticleActivity.this));
                    mUltimateRecyclerView.setAdapter(new OriginalRecyclerViewAdapter(list));
                    mUltimateRecyclerView.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mUltimateRecyclerView.setAdapter(null);
                }

            }
        });
    }

    /**
     * Subclasses supply the request URL passed to getOriginalArticlesArray.
     */
    protected abstract String getUrl();

}
