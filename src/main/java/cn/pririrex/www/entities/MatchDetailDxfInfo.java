package cn.pririrex.www.entities;

/**
 * One company's total points odds: the odds plus the current and opening points line.
 */
public class MatchDetailDxfInfo extends MatchDetailBbSfInfo {
    private double dxf;
    private double firstDxf;

    public double getDxf() {
        return dxf;
    }

    public double getFirstDxf() {
        return firstDxf;
    }
}
