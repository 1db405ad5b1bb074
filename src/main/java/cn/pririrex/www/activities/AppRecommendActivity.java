/*
 * Shows a vertical list of recommended apps fetched from the app wall endpoint, each row with an
 * icon, a name, an overview and a download button. init sets up the list and fires the first
 * request, and tapping the empty view requests again. Each successful response is parsed with Gson
 * into AppRecommendInfo objects and replaces both the list field and the adapter, so the adapter
 * only sees the list from the latest response.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.AppRecommendInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public class AppRecommendActivity extends BaseActivity {
    private UltimateRecyclerView ultimateRecyclerView;
    /**
     * Starts as an empty list and is replaced wholesale by each parsed response rather than
     * appended to.
     */
    private List<AppRecommendInfo> appRecommendInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);

        getSupportActionBar().setTitle("应用推荐");
        init();
    }

    private void init() {
        appRecommendInfoList = new ArrayList<AppRecommendInfo>();
        ultimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);

        getData(true);

        ultimateRecyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });
    }

    private void getData(boolean isFrist) {
        // A progress dialog is shown for every request, including retries from the empty view, and
        // is handed to the callback.
        ProgressDialog progressDialog = ProgressDialog.show(AppRecommendActivity.this, "", getString(R.string.HoldOn));
        VipcDataClient.getMainData().getAppWall().enqueue(new MyRetrofitCallback<JsonArray>(progressDialog) {
            @Override
            protected void responseSuccessful(Response<JsonArray> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                Gson gson = new Gson();
                // The JsonArray body is turned back into text and parsed through a TypeToken so
                // that Gson can build a typed List of AppRecommendInfo.
                appRecommendInfoList = gson.fromJson(response.body().toString(), new TypeToken<List<AppRecommendInfo>>() {
                }.getType());
                AppRecommendAdapter appRecommendAdapter = new AppRecommendAdapter(appRecommendInfoList);
                ultimateRecyclerView.setAdapter(appRecommendAdapter);
            }
        });
    }

    /**
     * Adapter over the fixed list given at construction; each row is looked up by its position in
     * that list.
     */
    class AppRecommendAdapter extends UltimateViewAdapter {
        private List<AppRecommendInfo> mList;

        public AppRecommendAdapter(List<AppRecommendInfo> list) {
            this.mList = list;
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_recommend, parent, false);
            return getViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A new AQuery wraps each bound row so that its id lookups stay within that row's
            // views.
            final AQuery aQuery = new AQuery(holder.itemView);
            BitmapAjaxCallback cb = new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    super.callback(url, iv, bm, status);
                    // When the icon fails to load the bitmap is null, and the row shows the
                    // placeholder drawable instead.
                    if (bm == null) {
                        aQuery.id(R.id.app_recommend_image).image(R.drawable.app_recommend_placeholder);
                    }


                }
            };
            cb.url(mList.get(position).getImage());
            aQuery.id(R.id.app_recommend_image).image(cb);
            aQuery.id(R.id.app_recommend_name).text(mList.get(position).getName());
            aQuery.id(R.id.app_recommend_overview).text(mList.get(position).getOverview());
            // The listener captures this bind's final position and reads the file URL from the
            // list only when the button is tapped.
            aQuery.id(R.id.app_recommend_downlaod_button).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = mList.get(position).getFile();
                    Uri uri = Uri.parse(url);
                    // ACTION_VIEW with the file URL hands the download to whichever installed app
                    // resolves that URI, such as a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getAdapterItemCount() {
            return mList.size();
        }

        @Override
        public long generateHeaderId(int i) {
            // Every item shares header id 0, and onCreateHeaderViewHolder returns no holder, so no
            // header view is built.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        /**
         * The holder adds nothing to the library base class, because rows are filled through
         * AQuery rather than through holder fields.
         */
        public class ViewHolder extends UltimateRecyclerviewViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }


}
