/*
 * Provides the shared list screen for live match feeds: subclasses choose the item type and cache
 * key, and this class wires an UltimateRecyclerView to a RecyclerViewLoadingManager that calls
 * back into the loading methods here. With a positive refresh interval, the first page is fetched
 * once, a Handler loop then reloads without cache on each interval, and a floating button shown
 * past the top row triggers a manual reload. Filter choices arrive through EventBus between
 * onCreate and onDestroy, are kept in filterList and cause a reload.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.activities.MatchFilterActivity;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import org.afinal.simplecache.ACache;

public abstract class MatchLiveFragment<T extends MatchLiveBaseInfo> extends Fragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface2<List<T>> {

    protected UltimateRecyclerView mRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    /**
     * League name to selected flag; stays null until a MatchLiveFilter event arrives, and while
     * null startMatchFilterActivity builds its defaults from the cache.
     */
    protected HashMap<String, Boolean> filterList;
    private Handler handler;
    private Runnable runnable;
    private RecyclerView.OnScrollListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_live_layout, null);
        mRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mRecyclerView, getActivity());

        mRecyclerView.displayCustomFloatingActionView(false);
        if (getRefreshTime() > 0) {
            mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
            // onCreateView can run again on the same fragment instance, so a loop left from an
            // earlier view is cancelled first and only one timer keeps running.
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    MatchLiveFragment.this.onRefresh();
                    // Re-posts itself after each refresh, so with the default 30000 ms the reloads
                    // fall at 30 s, 60 s, 90 s and so on until onDestroy removes it.
                    handler.postDelayed(this, getRefreshTime());
                    Log.i("dzj", "refresh");
                }
            };
            handler.postDelayed(runnable, getRefreshTime());
            listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int pos = ((LinearLayoutManager) mRecyclerView.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Position 0 means the first row is still visible; any later position shows
                    // the floating button.
                    if (pos > 0)
                        mRecyclerView.displayCustomFloatingActionView(true);
                    else
                        mRecyclerView.displayCustomFloatingActionView(false);
                }
            };
            mRecyclerView.mRecyclerView.addOnScrollListener(listener);
            // 响应悬浮球点击事件
            mRecyclerView.setFloatingButtonViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation= AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                    animation.setRepeatMode(Animation.RESTART);
                    animation.setRepeatCount(Animation.INFINITE);
                    mRecyclerView.getCustomFloatingActionView().startAnimation(animation);
                    onRefresh();
                }
            });
        }
        // Posted so the refresh indicator is switched on only after the view has been attached and
        // laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setRefreshing(true);
            }
        });
        return view;
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public String generateNextPageURL(String nextPageId) {
        return null;
    }

    @Override
    public String getNextPageId(int itemCount, int maxLastVisibleItem) {
        return null;
    }

    @Override
    public void onRefresh() {
        // Skips the cache, unlike the first load in onCreateView, so timed, button and filter
        // refreshes all fetch fresh data.
        mLoadingManager.getFirstPageDataNoCache(RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }

    protected void startMatchFilterActivity() {
        HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
        if (filterList == null) {
            ACache aCache = ACache.get(getContext());
            String response = aCache.getAsString(getCacheKey());
            Gson gson = new Gson();
            List<BasketballLiveInfo> arrayList = gson.fromJson(response, new TypeToken<List<BasketballLiveInfo>>() {
            }.getType());
            // nothing cached yet: open the filter with an empty league list
            if (arrayList != null) {
                for (BasketballLiveInfo info : arrayList) {
                    // Each cached league becomes a key set to true, so every league starts
                    // selected and a league shared by several matches appears once.
                    hashMap.put(info.getLeague(), true);
                }
            }
        } else
            hashMap = filterList;
        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", hashMap);
        // Only the two soccer subclasses send true; every other subclass sends false.
        bundle.putBoolean("isSoccer", (this instanceof SoccerLiveEndFragment || this instanceof SoccerRecommendFragment) ? true : false);
        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(MatchLiveFilter msg) {
        filterList = msg.getMap();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Stops the timer loop; without this the handler would keep calling onRefresh after the
        // fragment is destroyed.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Interval in milliseconds; a subclass returning 0 or less skips the first-page load, the
     * timer, the scroll listener and the button click handler.
     */
    public int getRefreshTime() {
        return 30 * 1000;
    }

    public void scrollToTop() {
        // Guards against a call before onCreateView has created the list.
        if (mRecyclerView != null && mRecyclerView.mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }

}
