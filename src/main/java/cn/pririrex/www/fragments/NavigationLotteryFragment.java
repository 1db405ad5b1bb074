/*
 * Shows a list of NavigationInfo entries from the server and picks one of two endpoints by the
 * "page_index" argument. onCreateView sets the layout and calls init, which wires the list and
 * swipe refresh and starts the first getData. Each response builds a new WebsitesAdapter through
 * setData. The scroll listener keeps swipe-to-refresh enabled only while the list rests at its
 * top, and refreshing toggles the spinner by posting to the refresh layout.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pririrex.www.adapters.WebsitesAdapter;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcDataClient;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public class NavigationLotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener{

    public static String TAG;
	
	private AQuery mAq;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView                  mListView;
	/**
	 * Read from the "page_index" argument: 1 loads websites and 0 loads games. The value is also
	 * handed to WebsitesAdapter.
	 */
	private int mType;

	@Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_navigation);
		init();
	}

	public void init(){		
		mAq = new AQuery(getActivity());
		
		// getArguments() must be set before the view is created, or this line throws.
		mType = getArguments().getInt("page_index");
		mPullToRefreshListView = (PullToRefreshListView)findViewById(R.id.ptlListView);
		// The list library's own pull gesture is turned off; refreshing comes from the swipe
		// layout, whose listener is registered on the next line.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        setDefaultOnRefreshListener(this);
		mListView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnScrollListener(this);
		getData();
	}

	public void setData(List<NavigationInfo> list){
        // A new adapter replaces the old one on each response, so the list shows only the latest
        // result.
        WebsitesAdapter adapter = new WebsitesAdapter(mType,list);
        mListView.setAdapter(adapter);
	}
	
	public void getData(){
        refreshing(true);

		// Any type other than 1 or 0 sends no request.
		if(mType==1){
			VipcDataClient.getMainData().getWebsites().enqueue(new MyRetrofitCallback<List<NavigationInfo>>(null){
				// In each callback, every path turns the spinner off again: a response, a
				// successful body and a failure.
				@Override
				public void onResponse(Response<List<NavigationInfo>> response, Retrofit retrofit) {
					super.onResponse(response, retrofit);
                    refreshing(false);
				}

				@Override
				protected void responseSuccessful(Response<List<NavigationInfo>> response, Retrofit retrofit1) {
					super.responseSuccessful(response, retrofit1);
                    refreshing(false);
					setData(response.body());
				}

				@Override
				public void onFailure(Throwable t) {
					super.onFailure(t);
                    refreshing(false);
				}
			});
		}else if(mType==0){
			VipcDataClient.getMainData().getGames().enqueue(new MyRetrofitCallback<List<NavigationInfo>>(null){
                @Override
                public void onResponse(Response<List<NavigationInfo>> response, Retrofit retrofit) {
                    super.onResponse(response, retrofit);
                    refreshing(false);
                }

                @Override
                protected void responseSuccessful(Response<List<NavigationInfo>> response, Retrofit retrofit1) {
                    super.responseSuccessful(response, retrofit1);
                    refreshing(false);
                    setData(response.body());
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    refreshing(false);
                }
			});
		}
	}

    /**
     * The change is posted to the layout's message queue, so it runs on the UI thread even when
     * called during init or from a network callback.
     */
    protected void refreshing(final boolean b) {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(b);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Starts at -1, so swipe-to-refresh stays off until onScroll has reported that the top row is
     * visible.
     */
    private int firstVisibleItem =-1;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: if the list comes to rest with row 0 at the top, refresh is enabled. If it
        // stops at row 3, or is still moving, refresh is disabled so that a pull mid-list does not
        // reload.
        if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem==0){
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            mSwipeRefreshLayout.setEnabled(false);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }
}
