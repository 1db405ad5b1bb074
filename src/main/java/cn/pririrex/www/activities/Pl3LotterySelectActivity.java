/*
 * Reuses the FC3D selection screen for pl3 by overriding only its type code and display label.
 */
package cn.pririrex.www.activities;

public class Pl3LotterySelectActivity extends FC3DLotterySelectActivity {

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public String getType() {
        return "pl3";
    }

    @Override
    protected String getTypeText() {
        return "排三";
    }

}
