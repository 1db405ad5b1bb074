package cn.pririrex.www.entities;

/**
 * One company's handicap odds: the odds plus the current and opening handicap.
 */
public class MatchDetailBbRfsfInfo extends MatchDetailBbSfInfo {
    private double rf;
    private double firstRf;

    public double getRf() {
        return rf;
    }

    public double getFirstRf() {
        return firstRf;
    }
}
