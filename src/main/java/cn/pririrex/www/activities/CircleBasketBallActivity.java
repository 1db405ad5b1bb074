package cn.pririrex.www.activities;

/**
 * 篮球圈 (basketball circle) feed: the same feed as the beauty circle's, for circle type 3.
 */
public class CircleBasketBallActivity extends CircleBeautyActivity {

    @Override
    protected int getCircleType() {
        return 3;
    }
}
