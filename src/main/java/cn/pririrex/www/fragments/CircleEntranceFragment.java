/*
 * Shows five entrance tiles and, when one is tapped, opens the matching circle screen, but only
 * for a logged-in user. onCreateView inflates the layout and calls init, which finds each tile and
 * makes this fragment its click listener. onClick then checks the login state through StateManager
 * before it picks a screen by view id.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.CircleBasketBallActivity;
import cn.pririrex.www.activities.CircleBeautyActivity;
import cn.pririrex.www.activities.CircleLotteryActivity;
import cn.pririrex.www.activities.CircleLotteryIndustryActivity;
import cn.pririrex.www.activities.CircleSoccerActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.EntranceView;

import com.app.vipc.R;

/**
 * 圈子入口Fragment
 */
public class CircleEntranceFragment extends BaseFragment implements View.OnClickListener{

    private EntranceView entranceBeauty, entranceFootball, entranceDigital, entranceBasketball, entranceGossip;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.view_circle_entrance);
        init();
    }

    /**
     * Must run after setContentView, because each findViewById looks up a tile in the inflated
     * layout. A tile missing from the layout would leave its field null, and its
     * setOnClickListener call below would then throw.
     */
    public void init() {
        entranceBeauty = (EntranceView) findViewById(R.id.view_entrance_beauty);
        entranceFootball = (EntranceView) findViewById(R.id.view_entrance_football);
        entranceDigital = (EntranceView) findViewById(R.id.view_entrance_digital);
        entranceBasketball = (EntranceView) findViewById(R.id.view_entrance_basketball);
        entranceGossip = (EntranceView) findViewById(R.id.view_entrance_gossip);
        entranceBeauty.setOnClickListener(this);
        entranceFootball.setOnClickListener(this);
        entranceDigital.setOnClickListener(this);
        entranceBasketball.setOnClickListener(this);
        entranceGossip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The login check comes first for every tile. A logged-out user is sent to LoginActivity
        // and no circle screen opens, so after logging in the user must tap the tile again.
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // An id outside the five cases matches no branch, and nothing opens. The gossip tile opens
        // CircleLotteryIndustryActivity.
        switch (v.getId()){
            case R.id.view_entrance_beauty:
                startActivity(new Intent(getApplicationContext(), CircleBeautyActivity.class));
                break;
            case R.id.view_entrance_football:
                startActivity(new Intent(getApplicationContext(), CircleSoccerActivity.class));
                break;
            case R.id.view_entrance_digital:
                startActivity(new Intent(getApplicationContext(), CircleLotteryActivity.class));
                break;
            case R.id.view_entrance_basketball:
                startActivity(new Intent(getApplicationContext(), CircleBasketBallActivity.class));
                break;
            case R.id.view_entrance_gossip:
                // 关于彩票
                startActivity(new Intent(getApplicationContext(), CircleLotteryIndustryActivity.class));
                break;
        }
    }
}
