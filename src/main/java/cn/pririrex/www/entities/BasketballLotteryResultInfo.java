package cn.pririrex.www.entities;

/**
 * A basketball result row: the total-points line (dxfx, "--" when there is none) and the odds of
 * 让分胜负, 大小分 and 胜分差.
 */
public class BasketballLotteryResultInfo extends AthleticLotteryResultInfo {
    private String dxfx;
    private Double rfspf;
    private Double dxf;
    private Double sfc;

    public String getDxfx() {
        return dxfx;
    }

    public Double getRfspf() {
        return rfspf;
    }

    public Double getDxf() {
        return dxf;
    }

    public Double getSfc() {
        return sfc;
    }
}
