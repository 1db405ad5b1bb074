/*
 * Groups leader board users by chart, with one list per chart. None of the lists is initialised
 * here, so a chart the data leaves out reads as null.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * The leaders of each chart: sport plans, the number games and blue ball picks.
 */
public class CircleLeaderBoardInfos {
    /**
     * Each list holds CircleLeaderBoardItemInfo entries, whose type field names the board they
     * belong to.
     */
    private List<CircleLeaderBoardItemInfo> sport;
    private List<CircleLeaderBoardItemInfo> ssq;
    private List<CircleLeaderBoardItemInfo> dlt;
    private List<CircleLeaderBoardItemInfo> fc3d;
    private List<CircleLeaderBoardItemInfo> pl3;
    private List<CircleLeaderBoardItemInfo> bluemaster;

    public List<CircleLeaderBoardItemInfo> getSport() {
        return sport;
    }

    public List<CircleLeaderBoardItemInfo> getSsq() {
        return ssq;
    }

    public List<CircleLeaderBoardItemInfo> getDlt() {
        return dlt;
    }

    public List<CircleLeaderBoardItemInfo> getFc3d() {
        return fc3d;
    }

    public List<CircleLeaderBoardItemInfo> getPl3() {
        return pl3;
    }

    public List<CircleLeaderBoardItemInfo> getBluemaster() {
        return bluemaster;
    }
}
