package cn.pririrex.www.entities;

import java.util.List;

/**
 * One company's basketball odds: current odds with their trend (one entry per odds, e.g. -1 down,
 * 1 up) and return ratio, and the opening ones (first...).
 */
public class MatchDetailBbSfInfo {
    private String companyName;
    private List<Double> odds;
    private List<Integer> oddsTrend;
    private String returnRatio;
    private List<Double> firstOdds;
    private String firstReturnRatio;

    public String getCompanyName() {
        return companyName;
    }

    public List<Double> getOdds() {
        return odds;
    }

    public List<Integer> getOddsTrend() {
        return oddsTrend;
    }

    public String getReturnRatio() {
        return returnRatio;
    }

    public List<Double> getFirstOdds() {
        return firstOdds;
    }

    public String getFirstReturnRatio() {
        return firstReturnRatio;
    }
}
