/*
 * Serves as the base page for match recommendations: a match list that reloads when a
 * GetMatchRecommendData event picks a day. It adds a divider between items, and it handles any
 * sticky event already posted at creation, so a day chosen earlier still loads.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.event.GetMatchRecommendData;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

/**
 * 推荐的主页
 */
public abstract class MatchRecommendFragment<T extends MatchLiveBaseInfo> extends MatchLiveFragment<T> {
    /**
     * Set from each event, and left for subclasses to use when they build their requests.
     */
    protected String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Added after super.onCreateView, which must have created mRecyclerView.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(getContext().getResources().getColor(R.color.MainBg))
                        .size(Common.dip2px(getContext(), 6))
                        .build()
        );
        // The day may have been chosen before this page existed: load it now.
        GetMatchRecommendData chosen = EventBus.getDefault().getStickyEvent(GetMatchRecommendData.class);
        if (chosen != null) onEventMainThread(chosen);
        return v;
    }

    @Override
    public int getRefreshTime() {
        // Overrides the base refresh time with -1.
        return -1;
    }

    public void onEventMainThread(GetMatchRecommendData event) {
        date = event.getDate();
        // The filter list is cleared before the first-page reload, so the new day loads without
        // the previous filter.
        filterList = null;
        mLoadingManager.getFirstPageData(RecyclerViewLoadingManager.RequestType.GET);
    }
}
