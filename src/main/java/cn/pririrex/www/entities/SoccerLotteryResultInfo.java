package cn.pririrex.www.entities;

/**
 * A football result row: the half-time score [home, away] and the odds of the other plays
 * (让球胜平负, 比分, 总进球, 半全场, 上下单双), plus the match number used by single-match draws.
 * Odds are null where the play was not offered.
 */
public class SoccerLotteryResultInfo extends AthleticLotteryResultInfo {
    private String no;
    private int[] half;
    private Double rqspf;
    private Double bf;
    private Double jq;
    private Double bqc;
    private Double sxds;

    public String getNo() {
        return no;
    }

    public int[] getHalf() {
        return half;
    }

    public Double getRqspf() {
        return rqspf;
    }

    public Double getBf() {
        return bf;
    }

    public Double getJq() {
        return jq;
    }

    public Double getBqc() {
        return bqc;
    }

    public Double getSxds() {
        return sxds;
    }
}
