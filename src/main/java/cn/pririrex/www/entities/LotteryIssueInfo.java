package cn.pririrex.www.entities;

/**
 * The issue on sale: its number, when sales end (milliseconds since the epoch) and how many picks
 * the user may still send for it.
 */
public class LotteryIssueInfo {
    private int issue;
    private long endTime;
    private int remainTimes;

    public int getIssue() {
        return issue;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRemainTimes() {
        return remainTimes;
    }
}
