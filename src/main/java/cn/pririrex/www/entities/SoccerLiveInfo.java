package cn.pririrex.www.entities;

/**
 * One live soccer match: half-time score, cards, let-goal and the minute played on top of
 * MatchLiveBaseInfo. Filled by deserialization.
 */
public class SoccerLiveInfo extends MatchLiveBaseInfo {
    private int homeHalfScore, guestHalfScore;
    private int homeYellow, homeRed, guestYellow, guestRed;
    private int letGoal;
    private float minute;

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public float getMinute() {
        return minute;
    }
}
