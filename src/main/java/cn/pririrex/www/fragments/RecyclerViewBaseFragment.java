/*
 * Base for paged list screens built on a RecyclerView. onCreateView inflates the subclass layout
 * and adds a vertical layout manager and a divider. It calls getNextPageData whenever the
 * load-more scroll listener fires while load-more is on, and a swipe refresh calls
 * getFirstPageData(true). An RxBus subscription jumps to the top on RecyclerViewScrollToZero.
 * Request subscriptions kept in firstPage and nextPage are released with the view; the bus
 * subscription is released with the fragment.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.event.RecyclerViewScrollToZero;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.OnRecyclerLoadMoreListener;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import rx.Subscription;
import rx.functions.Action1;

public abstract class RecyclerViewBaseFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    protected HorizontalDividerItemDecoration decoration;
    private boolean isLoadMore = true;
    /**
     * In dp, and converted to pixels in onCreateView, so a subclass must change it before calling
     * super.onCreateView. The default 8 becomes Common.dip2px(context, 8).
     */
    protected int dividerSize = 8;
    private Subscription scrollSubscription;
    /**
     * The running first-page and next-page requests, which subclasses keep here so that they are
     * released with the view.
     */
    protected Subscription firstPage;
    protected Subscription nextPage;

    @Override
    public void onRefresh() {
        super.onRefresh();
        getFirstPageData(true);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        View view = inflater.inflate(getLayout(), container, false);
        // recyclerView is used right after this call, so the view must be bound to the field by
        // then.
        setContentView(view);
        Context context = view.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        decoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(getApplicationContext().getResources().getColor(R.color.newDivider3))
                .size(Common.dip2px(MyApplication.context, dividerSize)).build();
        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnScrollListener(new OnRecyclerLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (isLoadMore)
                    getNextPageData(true);
            }
        });

        // Drops a subscription left from an earlier view, so that a recreated view does not react
        // to each event twice.
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        scrollSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>(){
            @Override
            public void call(Object o) {
                // The cast holds only while the layout manager is the LinearLayoutManager set
                // above.
                if(o instanceof RecyclerViewScrollToZero) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                }
            }
        });
    }

    public boolean isRecyclerViewEmpty(){
        // True both before any adapter is set and when the adapter holds no items.
        return recyclerView.getAdapter()==null || recyclerView.getAdapter().getItemCount()==0;
    }

    public abstract void getFirstPageData(boolean isRefresh);

    public abstract void getNextPageData(boolean isRefresh);

    public abstract int getLayout();

    /**
     * When false, reaching the end of the list no longer requests another page.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (firstPage != null) {
            firstPage.unsubscribe();
        }
        if (nextPage != null) {
            nextPage.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
            // Set to null so that the check in onCreateView finds no old subscription.
            scrollSubscription = null;
        }
        super.onDestroy();
    }

}
