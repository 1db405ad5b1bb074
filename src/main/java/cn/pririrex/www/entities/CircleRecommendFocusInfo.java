package cn.pririrex.www.entities;

/**
 * A user recommended for following, with the reason (recommendInfo).
 */
public class CircleRecommendFocusInfo {
    private String nickname;
    private String avatar;
    private String recommendInfo;
    private CircleBasePostItemInfo.UserTitle userTitle;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public CircleBasePostItemInfo.UserTitle getUserTitle() {
        return userTitle;
    }
}
