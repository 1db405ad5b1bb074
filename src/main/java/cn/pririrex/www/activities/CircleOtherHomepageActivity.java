/*
 * Shows another user's homepage. setInfo reads the serialized post under post_item_info to fill
 * uid, avatar and name, and puts the name in a centered custom action-bar title. onCreate clears
 * the plain title and applies a header background to the action bar and status bar. On call id 100
 * the same post, marked as header, is placed first in the parsed list. An empty first page shows
 * that post in a header-type hint adapter.
 */
package cn.pririrex.www.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.TextView;

import cn.pririrex.www.adapters.DataEmptyHintAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

//别人家首页
public class CircleOtherHomepageActivity extends CircleHomepageActivity {

    /**
     * Set in setInfo and reused by showFirstPageNoDataView, which therefore needs setInfo to have
     * run.
     */
    private CirclePostItemInfo postItemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared because the custom view set in setInfo shows the name.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setBackgroundDrawable(getActionBarBg());
        tintManager.setStatusBarTintDrawable(getActionBarBg());
        // The status bar uses the same background drawable at 0.9 alpha.
        tintManager.setStatusBarAlpha(0.9f);
    }

    //    在这里，设置头部的背景图片
    protected Drawable getActionBarBg() {
        return getResources().getDrawable(R.drawable.circle_home_page_action_bar_bg);
    }


    @Override
    protected void setInfo(Bundle bundle) {
        //设置头部使用到的信息
        postItemInfo = (CirclePostItemInfo) bundle.getSerializable("post_item_info");
        uid = postItemInfo.getUid();
        avatar = postItemInfo.getAvatar();
        name = postItemInfo.getNickName();
        MobclickAgent.onEvent(this, "onOtherHomePageClicked");
        // Centers the custom title view inside the action bar.
        ActionBar.LayoutParams layoutParamsTitle = new ActionBar.LayoutParams(Gravity.CENTER);
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.action_bar_middle_title, null);
        textView.setText(name);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(textView, layoutParamsTitle);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so this screen has no menu items.
        return true;
    }

    //需要在list的第0位置插入头部信息
    @Override
    public List<CirclePostItemInfo> jsonToList(String json, int callId) {
        List<CirclePostItemInfo> list;
        // The header is added only for call id 100, and the post is read again from the intent
        // extras. The parsed list is copied into a new ArrayList before the insert, so the insert
        // does not depend on the list type the parent returns.
        if (callId == 100) {
            CirclePostItemInfo postItemInfo = (CirclePostItemInfo) getIntent().getExtras().getSerializable("post_item_info");
            postItemInfo.setHeader(true);
            list = new ArrayList<>(super.jsonToList(json, callId));
            list.add(0, postItemInfo);
        } else {
            list = super.jsonToList(json, callId);
        }
        return list;
    }

    @Override
    protected int getCircleType() {
        // Returns the same circle type value as the own homepage.
        return 0;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int itemCount, int maxLastVisiblePosition) {
        return null;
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
    public void showFirstPageNoDataView() {
        List<CirclePostItemInfo> messageItemInfoList = new ArrayList<>();
        // The one-element list holds the header post, so an empty homepage still shows the user's
        // header.
        messageItemInfoList.add(postItemInfo);
        DataEmptyHintAdapter adapter = new DataEmptyHintAdapter(messageItemInfoList, DataEmptyHintAdapter.Type.HEADER);
        mUltimateRecyclerView.setAdapter(adapter);
    }


}
