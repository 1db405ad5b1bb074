package cn.pririrex.www.entities;

/**
 * One live basketball match: the handicap (rf) and the time left in the current quarter on top of
 * MatchLiveBaseInfo. Filled by deserialization.
 */
public class BasketballLiveInfo extends MatchLiveBaseInfo {
    private float rf;
    private String remainTime;

    public float getRf() {
        return rf;
    }

    public String getRemainTime() {
        return remainTime;
    }
}
