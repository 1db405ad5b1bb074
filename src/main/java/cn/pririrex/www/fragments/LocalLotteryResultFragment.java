/*
 * Configures the lobby results screen for LotteryResultBaseFragment: its own layout, nine digit
 * game keys to read from the digit object, the lobby row each key fills, and no sport entries.
 */
package cn.pririrex.www.fragments;

import com.app.vipc.R;

/**
 * 开奖结果——大厅功能
 */
public class LocalLotteryResultFragment extends LotteryResultBaseFragment {

    /**
     * DIGIT and DIGIT_POS are paired by index, so they must keep the same length; for example, the
     * fourth key fills child 3 of lobbyLayout.
     */
    public static final String[] DIGIT = {"15x5", "df61", "nyfc36x7", "jstc7ws", "hn4j1", "szfc", "shttcx4", "gdhcy", "nyfc26x5"};
    public static final String[] SPORTTERY = {};
    public static final int[] DIGIT_POS = {0, 1, 2, 3, 4, 5, 6,7,8};
    public static final int[] SPORTTERY_POS = {};

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab2;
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
