/*
 * Drives a pull-to-refresh article or score list for one site or game, fetching JSON pages over
 * Retrofit and pushing parsed DetailInfo rows into the adapter that the host activity has already
 * installed. The constructor wires the list (init), attaches the gesture and click listeners
 * (exct), then loads the first page. Every load goes through getData, which builds a path with
 * getUrl and either replaces or appends rows. The fields page, mFlagId, pageIndex and isFromPullUp
 * are shared between the listeners and the network callback and decide which "next" URL is asked
 * for and how an empty reply is shown.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class SubDetailListViewHandler {
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Next page number sent for the score list; the "first" request covers the opening load, so
     * the first follow-up asks for 2.
     */
    private int page = 2;
    /**
     * Selected tab; getData only loads for 0 or 1, and getUrl treats 1 as the score or skill list
     * and anything else as the article list.
     */
    private int pageIndex;
    /**
     * 1 selects the "sites/" endpoints and the score layout; any other value selects the "games/"
     * endpoints.
     */
    private int mChannel;
    private String url;
    /**
     * Set only by a real pull-up, so that only a user gesture shows the "nothing more" toast while
     * silent last-item loads stay quiet.
     */
    private boolean isFromPullUp = false;
    private DetailMainActivity.DetailMainListViewAdapter mAdapter;
    //工具类
    private AQuery mAq;
    private String mChannelId;
    private ListView mListView;
    /**
     * Holds the _id of the last article parsed, used as the cursor in the next non-score "next/"
     * request.
     */
    private String mFlagId;  //加载下一页的标记
    private List<DetailInfo> mList;

    /**
     * The list view must already carry a HeaderViewListAdapter wrapping a
     * DetailMainListViewAdapter, because init casts to both; the order init, exct, getData(true)
     * lets the first reply find mAdapter set.
     */
    public SubDetailListViewHandler(String mChannelId, int pageIndex, int channel,
                                    PullToRefreshListView pullToRefreshListView, AQuery aq) {
        this.mChannelId = mChannelId;
        this.pageIndex = pageIndex;
        this.mChannel = channel;
        this.mPullToRefreshListView = pullToRefreshListView;
        mAq = aq;
        init();
        exct();
        getData(true);
    }

    private void init() {
        // Only pulling from the bottom is enabled, so the empty pull-down handler below is never
        // reached by a gesture.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setVerticalFadingEdgeEnabled(false);
        mListView.setSelector(R.drawable.selector_personal_listview);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The radio group hides when row 1 is at the top and shows again at row 2; other
                // positions leave its visibility unchanged.
                switch (firstVisibleItem) {
                    case 1:
                        mAq.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                        break;
                    case 2:
                        mAq.id(R.id.detailRadioGroup).visibility(View.VISIBLE);
                        break;
                }

            }
        });
        HeaderViewListAdapter headerViewAdapter = (HeaderViewListAdapter) mListView.getAdapter();
        mAdapter = (DetailMainActivity.DetailMainListViewAdapter) headerViewAdapter.getWrappedAdapter();
    }

    private void exct() {
        mPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // An automatic load on reaching the end counts as a non-gesture load, so an empty
                // reply gives no toast.
                isFromPullUp = false;
                getData(false);
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFromPullUp = true;
                getData(false);
            }
        });
        this.mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Clicks do nothing on tab 2; on other tabs they open the tapped article in a web
                // view.
                if (pageIndex != 2) {
                    Bundle bundle = new Bundle();

                    HeaderViewListAdapter headerViewAdapter = (HeaderViewListAdapter) mListView.getAdapter();
                    // the first three rows are headers
                    position = position - 3;
                    if (position >= 0 && position < headerViewAdapter.getWrappedAdapter().getCount()) {
                        DetailInfo info = (DetailInfo) headerViewAdapter.getWrappedAdapter().getItem(position);
                        // Rows without an item id, such as score rows which never set one here,
                        // open nothing.
                        if (info != null && info.getItemId() != null) {
                            bundle.putString("webview_params", info.getItemId());
                            Intent intent = new Intent(view.getContext(), ArticleWebviewActivity.class).putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            view.getContext().startActivity(intent);
                        }
                    }
                }

            }
        });
    }

    /**
     * Switching tab resets the score page counter to 2; reloading the same tab keeps it, and
     * either way the first page is fetched again.
     */
    public void changePage(int pageIndex) {
        if (this.pageIndex != pageIndex) {
            page = 2;
            this.pageIndex = pageIndex;
        }
        getData(true);
    }

    public void getData(final boolean isRefresh) {
        // Tabs outside 0 and 1 load nothing; the pull-up flag is cleared so a later reply is not
        // treated as a gesture.
        if (pageIndex > 1
                || pageIndex < 0) {
            isFromPullUp = false;
            return;
        } else {
            if (isRefresh) {
                isFromPullUp = false;
                url = getUrl() + "first";
            } else {
                // Score lists page by number, for example "sites/abc/scores/next/2", while article
                // lists page by the last _id seen, for example ".../articles/skill/next/" plus
                // mFlagId.
                if (mChannel == 1
                        && pageIndex == 1) {
                    url = getUrl() + "next/" + page;
                } else {
                    url = getUrl() + "next/" + mFlagId;
                }

            }
            Call<JsonObject> call =VipcDataClient.getMainData().getWebAndGameNewsList(url);
            call.enqueue(new MyRetrofitCallback<JsonObject>(null) {
                @Override
                protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit1) {
                    super.responseSuccessful(response,retrofit1);
                   // The spinner is stopped before parsing, so it clears even when the reply has
                   // no "list" array or fails to parse.
                   mPullToRefreshListView.onRefreshComplete();
                    try {
                        JSONArray jArray = JSONUtils.getJSONArray(new JSONObject(response.body().toString()),"list",null);
                        if (jArray == null) {
                            return;
                        }
                        ArrayList<DetailTypeItemInfo> infoList = new ArrayList<DetailTypeItemInfo>();
                        // 空数据时的显示
                        if (jArray.length() == 0) {
                            // An empty page after a pull-up only toasts; after a refresh the
                            // adapter is emptied and pulling is disabled; after a last-item load
                            // nothing happens.
                            if (isFromPullUp) {
                                ToastUtils.show(mPullToRefreshListView.getContext(),
                                        mPullToRefreshListView.getContext().getText(R.string.NothingMore));
                            } else if (isRefresh) {
                                mAdapter.notifyDataSetChanged(infoList, isRefresh);
                                if (mChannel != 1) {
                                    mAq.id(R.id.tvNodata).visibility(View.VISIBLE);
                                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                } else {
                                    ToastUtils.show(mPullToRefreshListView.getContext(),
                                            mPullToRefreshListView.getContext().getText(R.string.NoDateInformation));
                                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            }
                        } else {
                            for (int i = 0; i < jArray.length(); i++) {
                                // A JSONException on one entry skips that entry only; the
                                // remaining entries are still added.
                                try {
                                    DetailInfo info = new DetailInfo(0);
                                    JSONObject json = jArray.getJSONObject(i);
                                    if (mChannel == 1 && pageIndex == 1) {
                                        // Score rows take a float from "overall", defaulting to
                                        // "0.0", plus the comment and the user's nickname.
                                        String overallStr = JSONUtils.getString(json,"overall","0.0");
                                        info.setItemScore(Float.parseFloat(overallStr));
                                        info.setComment(JSONUtils.getString(json,"comment",""));

                                        try {
                                            JSONObject objUser = JSONUtils.getJSONObject(json,"user",null);
                                            info.setNickName(JSONUtils.getString(objUser,"nickname",mPullToRefreshListView.getContext().getString(R.string.VipcUser)));
                                            // Keeps the first 10 characters; a shorter or missing
                                            // time throws.
                                            info.setSubmitDate(JSONUtils.getString(json,"updateTime","").substring(0, 10));
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }

                                    } else {
                                        info.setItemId(JSONUtils.getString(json,"_id",""));

                                        info.setTitle(JSONUtils.getString(json,"title",""));
                                        try {

                                            // The introduction becomes an HTML paragraph; example:
                                            // a 40-character text keeps its first 32 characters
                                            // followed by "......", while a 20-character text is
                                            // wrapped unchanged.
                                            info.setDescription(JSONUtils.getString(json,"introduction",mPullToRefreshListView.getContext().getString(R.string.Nodata)).length() > 32 ?
                                                    "<p>" + JSONUtils.getString(json,"introduction",mPullToRefreshListView.getContext().getText(R.string.Nodata).toString()).substring(0, 32) + "......</p>" :
                                                    "<p>" + JSONUtils.getString(json,"introduction",mPullToRefreshListView.getContext().getText(R.string.Nodata).toString()) + "</p>");
                                            info.setSubmitDate(JSONUtils.getString(json,"submitTime","").substring(0, 10));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Overwritten for each entry, so after the loop it holds
                                        // the last entry's _id for the next article request.
                                        mFlagId = JSONUtils.getString(json,"_id","");

                                    }
                                    info.setPageIndex(pageIndex);
                                    info.setChannel(mChannel);
                                    infoList.add(info);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // isRefresh tells the adapter whether to replace its rows or append to
                            // them.
                            mAdapter.notifyDataSetChanged(infoList, isRefresh);
                            // Only appended pages advance the counter; a refresh leaves it
                            // unchanged.
                            if (!isRefresh) {
                                page += 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Each path ends in "/" so getData can append "first" or "next/..." directly.
     */
    public String getUrl() {
        String url;
        if (mChannel == 1) {
            switch (pageIndex) {
                case 1:
                    url = "sites/" + mChannelId + "/scores/";
                    break;
                default:
                    url = "sites/" + mChannelId + "/articles/activity/";
                    break;
            }
        } else {
            switch (pageIndex) {
                case 1://技能贴
                    url = "games/" + mChannelId + "/articles/skill/";
                    break;
                default:
                    url = "games/" + mChannelId + "/articles/experts/";
                    break;
            }
        }

        return url;
    }

}
