/*
 * Recommendation tab adapter that registers binders for the banner, header, lottery entrance, hot
 * list, load-more and sport live rows, plus an image binder over the shortened list, and rebuilds
 * them on setInfo. On the first bind it uses the UltimateRecyclerView it was given to post a
 * scroll that pulls the list 48 dp upward.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.binder.CommonNewsNormalBinder;
import cn.pririrex.www.binder.MainFragmentImageTextItemBinder;
import cn.pririrex.www.binder.MainRecommendBannerBinder;
import cn.pririrex.www.binder.MainRecommendHotBinder;
import cn.pririrex.www.binder.MainRecommendLoadMoreBinder;
import cn.pririrex.www.binder.MainRecommendSportLiveBinder;
import cn.pririrex.www.binder.MianRecommendLotteryEntranceBinder;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.utils.Common;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public class MainRecommendFragmentAdapter extends MainFragmentRecyclerViewAdapter<RecommendationInfo> {

    private UltimateRecyclerView recyclerView;

    public MainRecommendFragmentAdapter(RecommendationInfo recommendationInfo,
                                        UltimateRecyclerView ultimateRecyclerView) {
        super(recommendationInfo);
        putBinder(recommendationInfo);
        // Assigned after super and putBinder; it is read only when rows are bound, which happens
        // later.
        recyclerView = ultimateRecyclerView;
    }

    private void putBinder(RecommendationInfo recommendationInfo){
        putBinder(Type.BANNER, new MainRecommendBannerBinder(this,mainFragmentBaseInfo.getBanners()));
        putBinder(Type.HEADER, new CommonNewsNormalBinder(this,recommendationInfo.getHeaderInfo()));
        putBinder(Type.RECOMMEND_LOTTERY_ENTRANCE,new MianRecommendLotteryEntranceBinder(this));
        putBinder(Type.RECOMMEND_HOT,new MainRecommendHotBinder(this,recommendationInfo.getHot()));
        // This binder gets the whole info object rather than a single list.
        putBinder(Type.RECOMMEND_MORE, new MainRecommendLoadMoreBinder(this,recommendationInfo));
        putBinder(Type.RECOMMEND_SPORT_LIVE, new MainRecommendSportLiveBinder(this,recommendationInfo.getMatch(),recommendationInfo.getMatchTips()));
    }


    @Override
    public Enum getEnumFromPosition(int position) {
        return (Enum) mainFragmentBaseInfo.getPos().get(position);
    }

    @Override
    public void setInfo(Object info) {
        super.setInfo(info);
        putBinder((RecommendationInfo) info);
    }

    @Override
    protected void putImageItemBinder(RecommendationInfo recommendationInfo) {
        putBinder(Type.IMAGE_ITEM,
                new MainFragmentImageTextItemBinder(this, recommendationInfo.getShortedList()));
    }

    /**
     * Stays true for the adapter's lifetime and setInfo does not reset it, so the offset scroll
     * happens once.
     */
    private boolean scrolled;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((UltimateRecyclerviewViewHolder) holder, position);
        if(!scrolled){
            // The cast assumes the view's layout manager is a LinearLayoutManager; any other type
            // throws ClassCastException.
            final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

            // Posting defers the scroll until the current bind and layout pass is over, when the
            // manager can position rows.
            recyclerView.post(new Runnable(){
                @Override
                public void run() {
                    // A negative offset puts the top of position 0 that many pixels (48 dp through
                    // dip2px) above the list's top edge, hiding that strip.
                    layoutManager.scrollToPositionWithOffset(0,
                            -Common.dip2px(MyApplication.context,48.0F));
                }
            });
            scrolled = true;
        }

    }


}
