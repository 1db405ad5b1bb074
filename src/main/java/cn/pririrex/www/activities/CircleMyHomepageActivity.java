/*
 * Shows the logged-in user's own circle posts by specializing the shared homepage screen. The
 * header identity fields are filled from the current login state rather than from a bundle. The
 * first action-bar item is hidden and the second becomes an entry to the circle screen, which asks
 * guests to log in first. An empty first page is replaced by a single-row hint adapter.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.CircleHomePagePostAdapter;
import cn.pririrex.www.adapters.DataEmptyHintAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public class CircleMyHomepageActivity extends CircleHomepageActivity {

    /**
     * Login token copied from the login state together with the id, avatar and nickname.
     */
    private String utk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, so each one counts as a homepage visit in
        // the analytics events.
        MobclickAgent.onEvent(this, "onMyHomePageClicked");
        // Set after super.onCreate so it replaces any title applied during the base setup.
        getSupportActionBar().setTitle(R.string.myPost);
    }

    @Override
    protected void setInfo(Bundle bundle) {
        //根据我是否登录设置登录的id之类
        if (bundle == null && StateManager.getDefaultInstance().isLogin()) {
            // Reached only when no bundle is given and the user is logged in; otherwise uid,
            // avatar, name and utk keep their current values. The cast relies on the current state
            // being a LoginState whenever isLogin() is true.
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            uid = loginState.get_id();
            avatar = loginState.getAvatar();
            name = loginState.getNickname();
            utk = loginState.getToken();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The index-based calls below depend on the item order in menu_actions: item 0 is hidden
        // and item 1 gets the circle-entrance icon.
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.circle_entrance_button);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled; only the default branch hands the item to the parent and takes its
        // answer.
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_right2:
                if (!StateManager.getDefaultInstance().isLogin()) {
                    // Guests go to the login screen instead; nothing here reopens the circle
                    // screen after they log in.
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(this, "onCircleClicked");
                    startActivity(new Intent(this, CircleActivity.class));
                }
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }


    @Override
    protected int getCircleType() {
        // Returns the same circle type value as the other-user homepage; the base class decides
        // what it means.
        return 0;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<CirclePostItemInfo> infoList) {
        // The adapter gets the post list, a true flag and ten post types, HEADER included.
        CircleHomePagePostAdapter adapter = new CircleHomePagePostAdapter(infoList, true, new Enum[]{CirclePostItemInfo.Type.TEXT, CirclePostItemInfo.Type.TEXT_IMAGES, CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN, CirclePostItemInfo.Type.HEADER,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE, CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN, CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN, CirclePostItemInfo.Type.PL3});
        return adapter;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int callId) {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int page, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public void showFirstPageNoDataView() {
        // The hint adapter is given a one-element list holding a blank MessageItemInfo, and
        // MY_HINT selects the hint variant for one's own homepage.
        List<MessageItemInfo> messageItemInfoList = new ArrayList<>();
        messageItemInfoList.add(new MessageItemInfo());
        DataEmptyHintAdapter adapter = new DataEmptyHintAdapter(messageItemInfoList, DataEmptyHintAdapter.Type.MY_HINT);
        mUltimateRecyclerView.setAdapter(adapter);
    }
}
