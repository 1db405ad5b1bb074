/*
 * Abstract base for match live lists: the row count is the size of liveInfos and every position
 * maps to MATCH_LIVE, so registering binders is left to subclasses.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import java.util.List;

public abstract class MatchLiveRecyclerViewAdapter <T extends MatchLiveBaseInfo>
        extends RecyclerViewBaseAdapter implements RecyclerViewLoadingManager.RecyclerViewAdapterInterface {

    protected List<T> liveInfos;

    public MatchLiveRecyclerViewAdapter(List<T> liveInfos) {
        this.liveInfos = liveInfos;
    }

    @Override
    public boolean isBinderSameDataSet() {
        return false;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Maps a view-type int back to Type; only 0 to 2 are valid.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return liveInfos.size();
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // Position is ignored, so only the MATCH_LIVE binder is ever looked up by position.
        return Type.MATCH_LIVE;
    }

    public enum Type{
        MATCH_LIVE,MATCH_RECOMMEND,MATCH_RECOMMEND_PERCENT
    }
}
