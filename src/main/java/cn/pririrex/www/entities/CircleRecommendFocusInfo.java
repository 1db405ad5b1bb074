package cn.pririrex.www.entities;

/**
 * A user recommended for following, with the reason (recommendInfo). A CircleBasePostItemInfo
 * (uid, nickname, avatar, userTitle), since the row's avatar and follow button hand it to
 * ClickHandlers, which read it as one.
 */
public class CircleRecommendFocusInfo extends CircleBasePostItemInfo {
    private String recommendInfo;

    public String getRecommendInfo() {
        return recommendInfo;
    }
}
