/*
 * Result lobby tab that gives the base fragment its layout and two lists of lottery codes, each
 * paired by index with a position array read through the four getters.
 */
package cn.pririrex.www.fragments;

import com.app.vipc.R;

/**
 * 全国开奖页
 */
public class NationwideLotteryResultFragment extends LotteryResultBaseFragment {

    public static final String[] DIGIT = {"ssq", "dlt", "fc3d", "pl3", "pl5", "qxc", "qlc"};
    public static final String[] SPORTTERY = {"jczq", "sfc", "jclq", "dc", "dcsfgg", "scjqc", "lcbqc"};
    /**
     * DIGIT_POS and SPORTTERY_POS pair index for index with DIGIT and SPORTTERY, so "pl3" gets 10
     * and "jclq" gets 5. Together the two arrays use each position from 0 to 13 exactly once.
     */
    public static final int[] DIGIT_POS = {0, 1, 2, 10, 11, 8, 9};
    public static final int[] SPORTTERY_POS = {3, 4, 5, 6, 7, 12, 13};


    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab;
    }

    @Override
    protected int[] getDigitPosArray() {
        return DIGIT_POS;
    }

    @Override
    protected String[] getDigitArray() {
        return DIGIT;
    }

    @Override
    protected int[] getSportPosArray() {
        return SPORTTERY_POS;
    }

    @Override
    protected String[] getSportArray() {
        return SPORTTERY;
    }
}
