/*
 * Fills in the lottery-specific hooks of SsqCheckUpSelectFragment: 35 front numbers of which 5 are
 * picked, 12 back numbers of which 2 are picked, and its own event id and url key.
 */
package cn.pririrex.www.fragments;

/**
 * 大乐透选号: the check-up picker with 5 of 35 front (red) and 2 of 12 back (blue) balls.
 */
public class DltCheckUpSelectFragment extends SsqCheckUpSelectFragment {

    @Override
    public String[] getBlueBall() {
        // Zero-padded labels; each call builds a new array.
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    }

    @Override
    public String[] getRedBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"};
    }

    @Override
    protected int getBlueMax() {
        return 2;
    }

    @Override
    protected int getRedMax() {
        return 5;
    }

    @Override
    protected String getEventID() {
        return "DLT_Helper";
    }

    @Override
    public String getUrl() {
        return "dlt";
    }
}
