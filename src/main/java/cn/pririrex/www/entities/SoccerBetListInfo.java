package cn.pririrex.www.entities;

import java.util.List;

/**
 * Matches on sale, by day, and how many plans the user may still send.
 */
public class SoccerBetListInfo {
    private int remainTimes;
    private List<SoccerBetOddsInfo> days;

    public int getRemainTimes() {
        return remainTimes;
    }

    public List<SoccerBetOddsInfo> getDays() {
        return days;
    }
}
