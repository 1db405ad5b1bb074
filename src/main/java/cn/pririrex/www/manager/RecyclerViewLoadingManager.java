package cn.pririrex.www.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ErrorMessage;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.marshalchen.ultimaterecyclerview.uiUtils.ScrollSmoothLineaerLayoutManager;
import com.squareup.okhttp.Request;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;

import org.afinal.simplecache.ACache;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Converter;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Drives paging and refresh for an UltimateRecyclerView in one of two modes, fixed by the
 * constructor used. The first interface loads through Retrofit or its own code. The second builds
 * URLs, fetches them with OkHttp and caches the JSON in ACache. Only one interface field is
 * non-null.
 */
public class RecyclerViewLoadingManager<T> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    private RecyclerViewLoadingInterface mLoadingInterface;
    private RecyclerViewLoadingInterface2 mLoadingInterface2;

    private UltimateRecyclerView mRecyclerView;

    /**
     * Passed into every callback so it can tell a first-page load from a next-page load.
     */
    public static final int GET_FIRST_PAGE = 100;
    public static final int GET_NEXT_PAGE = 200;

    private Context mContext;

    public static enum RequestType{GET, POST}

    public RecyclerViewLoadingManager(RecyclerViewLoadingInterface loadingInterface, UltimateRecyclerView recyclerView, Context context) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        mLoadingInterface = loadingInterface;
        initRecyclerView(true);
    }

    public RecyclerViewLoadingManager(RecyclerViewLoadingInterface2 loadingInterface2, UltimateRecyclerView recyclerView, Context context) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;
        mLoadingInterface2 = loadingInterface2;
        initRecyclerView(false);
    }

    private void initRecyclerView(boolean addItemDecoration){
        mRecyclerView.setLayoutManager(new ScrollSmoothLineaerLayoutManager(mContext, LinearLayoutManager.VERTICAL, false, 300));
        mRecyclerView.enableDefaultSwipeRefresh(true);
        // Dividers are added only in the first-interface mode.
        if (addItemDecoration){
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .color(mContext.getResources().getColor(R.color.ListViewDivider))
                    .build());
        }
        mRecyclerView.setDefaultOnRefreshListener(this);
        mRecyclerView.setEmptyViewOnclickListener(this);
    }

    @Override
    public void onRefresh() {
        // The Retrofit call, if any, and getFirstPageData(false) both run, so the implementer may
        // load twice. The second mode hands refresh wholly to its implementer.
        if (mLoadingInterface != null) {
            mRecyclerView.setRefreshing(true);
            if (mLoadingInterface.getRetrofitFirstCall() != null){
                mLoadingInterface.getRetrofitFirstCall().enqueue(getRetrofitCallBack(GET_FIRST_PAGE));
            }
            mLoadingInterface.getFirstPageData(false);
        }
        if (mLoadingInterface2 != null){
            mLoadingInterface2.onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.emptyLayout:
                if (mLoadingInterface != null) {
                    mRecyclerView.setRefreshing(true);
                    if (mLoadingInterface.getRetrofitFirstCall() != null){
                        mLoadingInterface.getRetrofitFirstCall().enqueue(getRetrofitCallBack(GET_FIRST_PAGE));
                    }
                    mLoadingInterface.getFirstPageData(false);
                }
                // Unlike onRefresh, a tap on the empty view in the second mode reloads here
                // directly: cache first, then network.
                if (mLoadingInterface2 != null){
                    getFirstPageData(RequestType.GET);
                }
                break;
        }
    }

    /**
     *
     * @param type
     * @return if need loadMore
     */
    protected boolean setEnableLoadMore(int type){
        boolean needLoad = true;
        // The first interface is checked first. The load-more listener is set again on every call.
        if (mLoadingInterface != null && mLoadingInterface.needLoadMore()) {
            mRecyclerView.enableLoadmore();
            mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                    mRecyclerView.setRefreshing(true);
                    if (mLoadingInterface.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition) != null){
                        mLoadingInterface.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition).enqueue(getRetrofitCallBack(GET_NEXT_PAGE));
                    }
                    mLoadingInterface.getNextPageData(itemsCount, maxLastVisiblePosition);
                }
            });
            needLoad = true;
        } else if (mLoadingInterface2 != null && mLoadingInterface2.needLoadMore()) {
            mRecyclerView.enableLoadmore();
            mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                    getNextPageData(RequestType.GET, mLoadingInterface2.getNextPageId(itemsCount, maxLastVisiblePosition));
                }
            });
            needLoad = true;
        } else {
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.disableLoadmore();
            }
            // The "nothing more" toast shows only after a next-page load, so a first page that
            // needs no more loading stays silent.
            if (type == GET_NEXT_PAGE){
                ToastUtils.show(mContext, R.string.NothingMore);
            }
            needLoad = false;
        }
        return needLoad;
    }

    public void getFirstPageData(RequestType requestType){
        // The cached JSON is shown first. The network reply is then compared with that cache in
        // handleData, and an identical reply leaves the shown list alone.
        String json = getCache();
        if (json != null){
            getRequestCallBackHandler(GET_FIRST_PAGE).handleData(json, GET_FIRST_PAGE);
        }
        excuteRequest(requestType);
    }

    /**
     * Shows the cache only. No network request is made, and refreshing stays on until something
     * turns it off.
     */
    public void getFirstPageDataWithCache(){
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setRefreshing(true);
                String json = getCache();
                if (json != null){
                    getRequestCallBackHandler(GET_FIRST_PAGE).handleData(json, GET_FIRST_PAGE);
                }
            }
        });
    }

    private void excuteRequest(RequestType requestType){
        // Second mode only, since mLoadingInterface2 must be non-null here. A null URL sends no
        // request and leaves the refresh state as it was. POST sends nothing.
        if (mLoadingInterface2.generateFirstPageURL() == null){
            return;
        }
        switch (requestType){
            case GET:
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setRefreshing(true);
                        // The URL is built again when the Runnable runs, not when it was posted.
                        new OkHttpRequest.Builder().url(mLoadingInterface2.generateFirstPageURL()).get(getRequestCallBackHandler(GET_FIRST_PAGE));
                    }
                });
                break;
            case POST:
                break;
        }
    }

    public void getFirstPageDataNoCache(RequestType requestType){
        excuteRequest(requestType);
    }

    /**
     * Does not show the refresh spinner. POST sends nothing.
     */
    public void getNextPageData(RequestType requestType, String id){
        switch (requestType){
            case GET:
                new OkHttpRequest.Builder().url(mLoadingInterface2.generateNextPageURL(id)).get(getRequestCallBackHandler(GET_NEXT_PAGE));
                break;
            case POST:
                break;
        }
    }

    public DataCallbackHandler getDataCallBackHandler(int type){
        DataCallbackHandler dataCallbackHandler = new DataCallbackHandler(type);
        Map<String, String> cookies = CircleCommonMethod.getCookies(mContext);
        for (Map.Entry<String, String> cookie : cookies.entrySet()) dataCallbackHandler.cookie(cookie.getKey(), cookie.getValue());
        return dataCallbackHandler;
    }

    public RequestCallBackHandler getRequestCallBackHandler(int type){
        RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler(type);
        return requestCallBackHandler;
    }

    public RetrofitCallBack getRetrofitCallBack(int type){
        RetrofitCallBack callBack = new RetrofitCallBack(type);
        return callBack;
    }



    private String getCache(){
        ACache aCache = ACache.get(mContext);
        String json = aCache.getAsString(mLoadingInterface2.getCacheKey());
        json = json == null ? null : json;
        return json;
    }

    class RequestCallBackHandler extends ResultCallback<String>{

        private int mType;

        public RequestCallBackHandler(int type) {
            this.mType = type;
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.i("dzj", "error");
            // Runs before the switch, so a failed next-page load can also show "nothing more" when
            // needLoadMore is false.
            setEnableLoadMore(mType);
            String json = getCache();
            switch (mType) {
                case GET_FIRST_PAGE:
                    // A failed first page falls back to the cache. With no cache the adapter is
                    // cleared.
                    if (json != null) {
                        handleData(json, mType);
                    } else {
                        mRecyclerView.setAdapter(null);
                        mRecyclerView.setRefreshing(false);
                    }
                    break;
                case GET_NEXT_PAGE:
                    mRecyclerView.setRefreshing(false);
                    break;
            }

        }

        @Override
        public void onResponse(String response) {
            Log.i("dzj", "succeed");
            handleData(response, mType);
        }

        private void handleData(String json, int type) {
            Log.i("dzj","0");
            ACache aCache = ACache.get(mContext);
            Object info = null;
            // Invalid JSON leaves info null. A first page then clears the adapter and nothing is
            // cached.
            if (Common.isGoodJson(json)){
                info = mLoadingInterface2.jsonToInfo(json, type);
                Log.i("dzj", "-1");
            }
            switch (type) {
                case GET_FIRST_PAGE:
                    // Read before any put, so the comparison below is against the previous cache.
                    String currentJson = aCache.getAsString(mLoadingInterface2.getCacheKey());
                    if (mRecyclerView.getAdapter() == null && info != null){
                        aCache.put(mLoadingInterface2.getCacheKey(), json);
                        RecyclerViewBaseAdapter adapter = (RecyclerViewBaseAdapter) mLoadingInterface2.generateAdapter(info);
                        mRecyclerView.setAdapter(adapter);
                        Log.i("dzj", "1");
                    } else if (mRecyclerView.getAdapter() != null && (!json.equals(currentJson) || mLoadingInterface2.isForceRefresh()) && info != null){
                        aCache.put(mLoadingInterface2.getCacheKey(), json);
                        if (mLoadingInterface2.isForceRefresh()){
                            if (mRecyclerView.getAdapter() instanceof RecyclerViewLoadingManager.RecyclerViewAdapterInterface){
                                ((RecyclerViewAdapterInterface) mRecyclerView.getAdapter()).setInfo(info);
                            }
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            Log.i("dzj", "2");
                        }else {
                            RecyclerViewBaseAdapter adapter = (RecyclerViewBaseAdapter) mLoadingInterface2.generateAdapter(info);
                            mRecyclerView.setAdapter(adapter);
                            Log.i("dzj", "3");
                        }
                    } else if (info == null){
                        mRecyclerView.setAdapter(null);
                        Log.i("dzj", "4");
                    }
                    break;
                case GET_NEXT_PAGE:
                    Log.i("dzj", "5");
                    // info is not used here, so jsonToInfo for a next page must itself add the
                    // data the adapter shows. An adapter must already be set.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    break;
                default:
                    Log.i("dzj", "6");
                    break;
            }
            Log.i("dzj","7");
            // Every path ends with the load-more state updated and refreshing off.
            setEnableLoadMore(type);
            mRecyclerView.setRefreshing(false);
        }

    }
    public class RetrofitCallBack implements Callback{

        private int mType;

        public RetrofitCallBack(int type){
            mType = type;
        }

        @Override
        public void onResponse(Response response, Retrofit retrofit) {
            mRecyclerView.setRefreshing(false);
            if (!Common.isNetworkReachable(MyApplication.context)) {
                ToastUtils.show(MyApplication.context, "没有网络链接");
            }
            // A non-2xx error body is converted to ErrorMessage and its message toasted. A failed
            // conversion is only printed.
            if (!response.isSuccess()) {
                try {
                    if (response.errorBody() != null){
                        Converter errorConverter = retrofit.responseConverter(ErrorMessage.class, ErrorMessage.class.getAnnotations());
                        ErrorMessage errorMessage = (ErrorMessage) errorConverter.convert(response.errorBody());
                        ToastUtils.show(MyApplication.context, errorMessage.getMessage(), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null body, as on an error, skips the list update and leaves load-more as it was.
            if (response.body() != null){
                List list = mLoadingInterface.jsonToList(response.body(), mType);
                setEnableLoadMore(mType);
                switch (mType) {
                    case GET_FIRST_PAGE:
                        // The size comes from the implementer, not from list. jsonToList runs
                        // first so it can update that size.
                        if (mLoadingInterface.getFirstPageDataSize() > 0){
                            RecyclerViewBaseAdapter adapter = mLoadingInterface.generateAdapter(list);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            mLoadingInterface.showFirstPageNoDataView();
                        }
                        break;
                    case GET_NEXT_PAGE:
                        mLoadingInterface.onNextPageDataLoaded(list);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            mRecyclerView.setRefreshing(false);
            ToastUtils.show(MyApplication.context, "网络出错，请稍后重试");
        }
    }

    public class DataCallbackHandler extends AjaxCallback<String> {

        private int mType;

        public DataCallbackHandler(int type){
            // The spinner turns on as soon as the handler is created, before any request is sent.
            mRecyclerView.setRefreshing(true);
            mType = type;
        }

        @Override
        public void callback(String url, String object, AjaxStatus status) {
            super.callback(url, object, status);
            mRecyclerView.setRefreshing(false);
            if (!checkCallBackDataError(object, status)){
                handleData(object, mType);
            }
        }

        private void handleData(String object, int type){
            List list = mLoadingInterface.jsonToList(object, type);
            setEnableLoadMore(type);
            switch (type) {
                case GET_FIRST_PAGE:
                    if (mLoadingInterface.getFirstPageDataSize() > 0){
                        RecyclerViewBaseAdapter adapter = mLoadingInterface.generateAdapter(list);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        mLoadingInterface.showFirstPageNoDataView();
                    }

                    break;
                case GET_NEXT_PAGE:
                    mLoadingInterface.onNextPageDataLoaded(list);
                    break;
            }
        }
    }

    public boolean checkCallBackDataError(String object, AjaxStatus status) {
        // Returns true for a null body or an AjaxStatus error. With no adapter it stays empty;
        // otherwise the list is kept and a toast is shown.
        if (object == null || status.getError() != null) {
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(null);
            } else {
                ToastUtils.show(mContext, R.string.networkError);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns "" if any argument is null. The replacer follows Matcher.replaceAll, so $ and \ are
     * special. Example: "a/list?page=2", "page=\\d+", "page=1" gives "a/list?page=1".
     */
    public String getBaseUrl(String mainURL, String regexp, String replacer){
        if (mainURL != null && regexp != null && replacer != null){
            Pattern pattern = Pattern.compile(regexp);
            Matcher matcher = pattern.matcher(mainURL);
            String baseUrl = matcher.replaceAll(replacer);
            return baseUrl;
        }
        return "";
    }

    public interface RecyclerViewLoadingInterface<T> {

        void getFirstPageData(boolean headerClick);

        void getNextPageData(int itemsCount, int maxLastVisiblePosition);

        Call<T> getRetrofitFirstCall();
        Call<T> getRetrofitNextPageCall(int itemsCount, int maxLastVisiblePosition);

        List<T> jsonToList(Object object, int type);

        List<T> jsonToList(String json, int type);

        void showFirstPageNoDataView();

        RecyclerViewBaseAdapter generateAdapter(List<T> list);

        void onNextPageDataLoaded(List<T> list);

        boolean needLoadMore();

        int getFirstPageDataSize();
    }

    public interface RecyclerViewLoadingInterface2<T> {
        String generateFirstPageURL();

        String generateNextPageURL(String id);

        String getNextPageId(int itemsCount, int maxLastVisiblePosition);

        T jsonToInfo(String json, int type);

        RecyclerViewBaseAdapter generateAdapter(T t);

        void onRefresh();

        boolean needLoadMore();

        String getCacheKey();

        boolean isForceRefresh();
    }

    /**
     * Adapters that implement this get new data in place on a forced refresh instead of being
     * replaced.
     */
    public interface RecyclerViewAdapterInterface<T> {
        void setInfo(T t);
    }
}
