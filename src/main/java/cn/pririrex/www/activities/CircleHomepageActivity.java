/*
 * Lists one user's circle posts and pages through them by user id. Subclasses supply setInfo,
 * which must fill uid (and may fill avatar and name) from the launching intent's extras.
 * generateURL calls setInfo the first time a URL is needed. Both the first-page and next-page URLs
 * embed uid, so generateURL has to run before generateNextPageURL. Posts are shown by a
 * CircleHomePagePostAdapter limited to the listed post types.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import cn.pririrex.www.adapters.CircleHomePagePostAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.List;

/**
 * 个人主页
 */
public abstract class CircleHomepageActivity extends CircleBaseMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected String uid;
    protected String avatar;
    protected String name;

    /**
     * Must set uid from the given extras; if it leaves uid null, every later generateURL call
     * reads the extras again.
     */
    protected abstract void setInfo(Bundle bundle);

    @Override
    protected String generateURL() {
        if (uid == null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            setInfo(bundle);
        }
        // The template, its ":uid" token and the uid go to getBaseUrl to form the first-page URL.
        return mLoadingManager.getBaseUrl(APIParams.COMMUNITY_MAIN + "community/users/:uid/posts/first", ":uid", uid);
    }

    @Override
    protected String generateNextPageURL(String lastNext) {
        String gotoNextPageUrl = APIParams.COMMUNITY_MAIN + "community/users/:uid/posts/next/";
        gotoNextPageUrl = mLoadingManager.getBaseUrl(gotoNextPageUrl, ":uid", uid);
        // The cursor goes after the trailing slash, so a lastNext of "abc" gives the resolved
        // next-page template followed by "abc".
        return gotoNextPageUrl + lastNext;
    }

    @Override
    protected void initInformationType() {
        informationType = 2;
    }

    @Override
    protected void initInformationTypeSelect() {
    }
    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<CirclePostItemInfo> datas) {
        RecyclerViewBaseAdapter adapter = new CircleHomePagePostAdapter(datas, new Enum[]{
                CirclePostItemInfo.Type.TEXT, // 无图纯文字
                CirclePostItemInfo.Type.TEXT_IMAGES, // 多图
                CirclePostItemInfo.Type.SHARE_ARTICLE, //分享新闻
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN, //分享足球方案
                CirclePostItemInfo.Type.HEADER,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN, //分享双色球/大乐透方案
                CirclePostItemInfo.Type.FUCAI_3D, //分享3d方案
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN, //分享篮球方案
                CirclePostItemInfo.Type.PL3, //分享排列3方案
        });
        return adapter;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the options menu without adding any items.
        return true;
    }
}
