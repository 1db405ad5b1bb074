/*
 * Shows a catalog of sites (page_index 1) or games (any other value) as a list, with the user's
 * current subscriptions as a grid. onCreate runs init, then getListViewData loads the whole
 * catalog into the list and keeps the raw array. Only after that does it call getUserInfo, which
 * fetches the user's subscribed ids. Each id is matched by _id against the raw array; a match
 * marks the list item selected and adds a grid entry. Both adapters share both lists, and closing
 * the screen posts SubscribeRefresh.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.adapters.CustomSubscribeGridViewAdapter;
import cn.pririrex.www.adapters.CustomSubscribeListViewAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.event.SubscribeRefresh;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 自定义频道订阅界面,包括网站订阅和赛事订阅
 */
public class CustomSubscribeActivity extends BaseActivity {
    /**
     * These are static, so their values outlive this activity. init sets them from the login state
     * and clears them when the user is not logged in.
     */
    private static String USERID="";
    private static String TOKEN ="";


    private int mChannel;	//判断是网站还是赛事
    private List<SubscribeInfo> mListViewList;	//赛事/网站列表
    private List<SubscribeInfo> mGridViewList;	//反选列表
    /**
     * Kept so subscribed ids can be matched back to catalog entries by index.
     */
    private JSONArray mAllArray;		//未过滤的列表

    private TextView mTopHint;		//顶部提示
    private ListView mListView;		//赛事/网站列表
    private GridView mGridView;		//反选列表
    private CustomSubscribeListViewAdapter mListViewAdater;
    private CustomSubscribeGridViewAdapter mGridViewAdapter;
    private AQuery mAq;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_sunscribe);

        init();
        getListViewData();
    }

    private void init(){
        // Value 1 selects sites; every other value selects games, both for the title and for the
        // URLs below.
        mChannel = getIntent().getExtras().getInt("page_index");
        if (StateManager.getDefaultInstance().isLogin()){
            LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
            USERID = loginState.get_id();
            TOKEN = loginState.getToken();
        }else{
            USERID = "";
            TOKEN = "";
        }
        if(mChannel == 1){
            this.getSupportActionBar().setTitle(getString(R.string.SubscribeWebsites));
        }else{
            this.getSupportActionBar().setTitle(getString(R.string.SubscribeGames));
        }
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAq = new AQuery(this);
        mListView = (ListView) findViewById(R.id.lvListview);
        mGridView = (GridView) findViewById(R.id.gvGridview);
        mTopHint  = (TextView) findViewById(R.id.tvTopHint);
        mListViewList = new ArrayList<SubscribeInfo>();
        mGridViewList = new ArrayList<SubscribeInfo>();
        // The grid adapter is built first because the list adapter takes it. setListViewAdapter
        // then links it back, so each adapter can update the other over the shared lists.
        mGridViewAdapter = new CustomSubscribeGridViewAdapter(this, mGridViewList,mListViewList,mChannel);
        mListViewAdater = new CustomSubscribeListViewAdapter(this, mListViewList, mGridViewList,mGridViewAdapter,mChannel);
        mGridViewAdapter.setListViewAdapter(mListViewAdater);
        mListView.setAdapter(mListViewAdater);
        mGridView.setAdapter(mGridViewAdapter);
    }

    //获取用户订阅
    public void getUserInfo(){
        // User id and token are path segments. They are set in init from the login state.
        String url = APIParams.MAIN_SERVER + "users/"+USERID+"/"+TOKEN;
        mAq.ajax(url, JSONObject.class, new AjaxCallback<JSONObject>(){
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                if (object != null){
                    JSONArray gridViewList;
                    if (mChannel == 1){
                        // Reads the sites or games object, then its list array. A missing key at
                        // either level gives null.
                        gridViewList = JSONUtils.getJSONArray(JSONUtils.getJSONObject(object,"sites",null), "list", null);
                    }else{
                        gridViewList = JSONUtils.getJSONArray(JSONUtils.getJSONObject(object,"games",null), "list", null);
                    }
                    // A null or empty subscription list leaves the grid empty and shows the empty
                    // hint instead.
                    if (gridViewList != null && gridViewList.length() != 0)
                        getGridViewData(gridViewList);
                    else
                        mTopHint.setText(getString(R.string.CustomSubscribeEmptyHint));
                }
            }
        });
    }

    //获得已订阅列表的数据
    private void getGridViewData(JSONArray GridViewArray) {
        for (int i=0; i<GridViewArray.length(); i++){
            try {
                // Each element is read as an id string. An element that fails is logged and
                // skipped.
                String item = GridViewArray.getString(i);
                getGridViewItemInfo(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //获得已订阅列表每个条目的数据
    private void getGridViewItemInfo(String item) {
        for (int i=0; i<mAllArray.length(); i++){
            try {
                JSONObject object = mAllArray.getJSONObject(i);
                // An entry whose _id is missing defaults to "", so it matches only an empty id.
                if (item.equals(JSONUtils.getString(object, "_id", ""))){
                    SubscribeInfo subscribeGridViewInfo = new SubscribeInfo();
                    subscribeGridViewInfo.set_id(JSONUtils.getString(object, "_id",""));
                    subscribeGridViewInfo.setFavicon(JSONUtils.getString(object, "favicon",""));
                    subscribeGridViewInfo.setName(JSONUtils.getString(object, "name",""));
                    subscribeGridViewInfo.setPosition(i);

                    // Index i in mAllArray is used directly in mListViewList. This relies on
                    // getListViewData having filled the list in the same order.
                    mListViewList.get(i).setSelected(true);
                    mGridViewList.add(subscribeGridViewInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both adapters are refreshed once per subscribed id, after the whole catalog has been
        // scanned.
        mListViewAdater.notifyDataSetChanged();
        mGridViewAdapter.notifyDataSetChanged();
    }

    //获得赛事/网站列表
    private void getListViewData() {
        String url;
        if (mChannel == 1){
            url = APIParams.MAIN_SERVER + "sites/all";
        }else{
            url = APIParams.MAIN_SERVER + "games/all";
        }
        mAq.ajax(url, JSONArray.class, new AjaxCallback<JSONArray>(){
            @Override
            public void callback(String url, JSONArray object, AjaxStatus status) {
                super.callback(url, object, status);
                // A null response leaves the lists empty, and getUserInfo is not called.
                if (object != null){
                    mTopHint.setText(getString(R.string.CustomSubscribeHint));
                    for (int i=0; i<object.length(); i++){
                        try {
                            JSONObject item = object.getJSONObject(i);
                            SubscribeInfo subscribeInfo = new SubscribeInfo();
                            subscribeInfo.set_id(JSONUtils.getString(item, "_id",""));
                            subscribeInfo.setName(JSONUtils.getString(item, "name",""));
                            subscribeInfo.setFavicon(JSONUtils.getString(item, "favicon",""));
                            subscribeInfo.setPosition(i);
                            mListViewList.add(subscribeInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mListViewAdater.notifyDataSetChanged();
                    // Stored before getUserInfo because the matching step reads it.
                    mAllArray = object;
                    getUserInfo();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other screens that subscriptions may have changed, so they can refresh.
        EventBus.getDefault().post(new SubscribeRefresh());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
