package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of one home tab. pos holds one MainFragmentRecyclerViewAdapter.Type per row, filled by
 * getRecommendInfos; recommendInfos holds the items of the IMAGE_ITEM rows in row order.
 */
public abstract class MainFragmentBaseInfo {

    private List<BannerInfo> banners = new ArrayList<>();
    protected transient List<Enum> pos = new ArrayList<>();
    protected transient List<RecommendInfo> recommendInfos;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public List<Enum> getPos() {
        return pos;
    }

    public void setRecommendInfos(List<RecommendInfo> recommendInfos) {
        this.recommendInfos = recommendInfos;
    }

    public abstract int getTotalSize();

    public abstract List<RecommendInfo> getRecommendInfos();
}
