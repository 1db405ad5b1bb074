/*
 * Shows a vertically scrolling list whose pages come from Retrofit calls built by a registered
 * UltimateRecylerViewRefreshListener. Pulling to refresh or tapping the empty view asks for the
 * first page, and scrolling to the end asks for the next one. Every request is enqueued with a
 * wrapper from answer(), which records in isFirst whether it was a first page and then passes the
 * answer to the one shared callback. That callback stops the spinner, switches load-more on or off
 * with needLoadMore, shows or hides the empty view, and hands a non-null body to executeData. The
 * listener must be set before getFirstData is called.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyUltimateRecyclerView extends UltimateRecyclerView {

    /**
     * Set from the answering request just before callback runs, first page or next page.
     */
    private boolean isFirst;

    private MyRetrofitCallback callback = new MyRetrofitCallback(null) {
        @Override
        public void onResponse(Response response, Retrofit retrofit) {
            super.onResponse(response, retrofit);
            setRefreshing(false);
            // Load-more is decided only when a listener and a body are present; with a null body
            // the previous load-more state stays as it was.
            if (recylerViewRefreshListener != null && response.body() != null) {
                if (!recylerViewRefreshListener.needLoadMore(response)) {
                    disableLoadmore();
                } else {
                    enableLoadmore();
                }
            }
        }

        @Override
        protected void responseFail(Response response, Retrofit retrofit) {
            super.responseFail(response, retrofit);
            if (response != null && response.body() == null && response.errorBody() != null) {
                if (getAdapter() == null)
                    showEmptyView();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            showEmptyView();
            setRefreshing(false);
            disableLoadmore();
        }

        @Override
        protected void responseSuccessful(Response response, Retrofit retrofit) {
            super.responseSuccessful(response, retrofit);
            hideEmptyView();
            if (recylerViewRefreshListener != null && response.body() != null)
                recylerViewRefreshListener.executeData(response, retrofit, isFirst);
        }
    };

    public MyUltimateRecyclerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor ends here, so each instance starts with a linear layout manager, the
     * built-in swipe refresh and load-more already turned on.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        setLayoutManager(new LinearLayoutManager(context));
        enableDefaultSwipeRefresh(true);
        enableLoadmore();
        setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes and empty-view taps do nothing until a listener is set, because
                // getFirstData uses it without a check.
                if (recylerViewRefreshListener != null)
                    getFirstData();
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                if (recylerViewRefreshListener != null) {
                    // Load-more also shows the refresh spinner; the shared callback clears it when
                    // the page answers or fails.
                    setRefreshing(true);
                    recylerViewRefreshListener.onNextDataRefresh(itemsCount, maxLastVisiblePosition).enqueue(answer(false));
                }
            }
        });
        setEmptyViewOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recylerViewRefreshListener != null)
                    getFirstData();
            }
        });
    }

    /**
     * Needs a listener set first: it calls onFirstDataRefresh on it unchecked and enqueues the
     * call with isFirst true.
     */
    public void getFirstData() {
        setRefreshing(true);
        recylerViewRefreshListener.onFirstDataRefresh().enqueue(answer(true));
    }

    /**
     * Hands one request's answer to callback with that request's isFirst, so a first page that
     * answers after a later next-page request still replaces the list.
     */
    private Callback answer(final boolean first) {
        return new Callback() {
            @Override
            public void onResponse(Response response, Retrofit retrofit) {
                isFirst = first;
                callback.onResponse(response, retrofit);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        };
    }

    /**
     * The served UltimateRecyclerView swaps the load-more view of its own adapter type without a
     * check; the lists here may hold a plain RecyclerView adapter or none, so then only the
     * load-more scroll listener goes.
     */
    @Override
    public void disableLoadmore() {
        if (getAdapter() instanceof UltimateViewAdapter) super.disableLoadmore();
        else setDefaultScrollListener();
    }

    public void setRecylerViewRefreshListener(UltimateRecylerViewRefreshListener recylerViewRefreshListener) {
        this.recylerViewRefreshListener = recylerViewRefreshListener;
    }

    private UltimateRecylerViewRefreshListener recylerViewRefreshListener;

    public interface UltimateRecylerViewRefreshListener<T> {
        boolean needLoadMore(Response<T> response);

        Call<T> onFirstDataRefresh();

        Call<T> onNextDataRefresh(int itemsCount, int maxLastVisiblePosition);

        void executeData(Response<T> response, Retrofit retrofit, boolean isFirst);
    }

    public void setDividerSize(int dividerSize) {
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.newDivider4)).size(dividerSize).build());
    }

    /**
     * Measures the refresh layout ahead of its first layout pass and gives the spinner four holo
     * colors; does nothing when there is no built-in refresh layout.
     */
    public void setFirstRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }
}
