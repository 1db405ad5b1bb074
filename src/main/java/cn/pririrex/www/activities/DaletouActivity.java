package cn.pririrex.www.activities;

import android.os.Bundle;

/**
 * Two-page number picker for 大乐透: the 双色球 picker with 35 front (red) and 12 back (blue) balls;
 * a 复式 plan needs at least 5 front and 2 back balls.
 */
public class DaletouActivity extends SSQActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("选择方案－大乐透");
    }

    public String[] getRedBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"};
    }

    public String[] getBlueBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    }

    public int getJHBlueMin() {
        return 2;
    }

    public int getJHBlueMax() {
        return 4;
    }

    public int getJHRedMin() {
        return 5;
    }

    public String getType() {
        return "dlt";
    }
}
