/*
 * Holds the draws as a list read through one getter.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A day's Kuai3 draws.
 */
public class Kuai3Info {
    private List<HighFrequencyLotteryInfo> list;

    public List<HighFrequencyLotteryInfo> getList() {
        return list;
    }
}
