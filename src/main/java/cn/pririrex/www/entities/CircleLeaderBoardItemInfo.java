package cn.pririrex.www.entities;

/**
 * A user on a leader board. type is the board ("sport" for sport plans); count plans of which
 * bonusCount won, rate as a fraction.
 */
public class CircleLeaderBoardItemInfo {
    private String uid;
    private String nickname;
    private String avatar;
    private String type;
    private int count;
    private int bonusCount;
    private double rate;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public double getRate() {
        return rate;
    }
}
