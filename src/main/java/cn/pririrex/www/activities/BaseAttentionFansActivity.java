/*
 * Base screen for a paged list of followed users or fans. onCreate reads the login uid and token,
 * wraps the recycler view in a RecyclerViewLoadingManager and requests the first page. Subclasses
 * build each request URL through generateURL, and responses come back through the manager's
 * handler. jsonToList parses a response with Gson into mlist, which needLoadMore and
 * getFirstPageDataSize then read.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关注、粉丝父类
 */
public abstract class BaseAttentionFansActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {
    /**
     * Holds only the page most recently parsed by jsonToList; each parse replaces it rather than
     * appending to it.
     */
    protected List<MyAttentionOrFansInfo.AttentionOrFans> mlist;
    /**
     * Both stay null when no user is logged in, since loginit fills them only from a logged-in
     * state.
     */
    protected String utk;
    protected String uid;
    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);

        // Runs before the first request so uid and utk are already set when generateURL is called.
        loginit();
        mUltimateRecyclerView = (UltimateRecyclerView)findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager<String>(this,mUltimateRecyclerView,this);
        getFirstPageData(true);
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List list) {
        return null;
    }

    @Override
    public void getFirstPageData(boolean showDialog) {
        if(showDialog){
            setProgressBar();
        }
        String url = generateURL(false);
        // Code 100 tags the first-page request and getNextPageData uses 200, so the shared handler
        // can tell the two apart.
        mAq.ajax(url, String.class, mLoadingManager.getDataCallBackHandler(100));

    }

    @Override
    public void getNextPageData(int totalCount, int lastVisibleItem) {
        String url = generateURL(true);
        mAq.ajax(url, String.class, mLoadingManager.getDataCallBackHandler(200));
    }

    protected abstract String generateURL(boolean isNextPage);

    @Override
    public boolean needLoadMore() {
        // True only when the last parsed page had at least one entry; a null or empty page ends
        // paging.
        return mlist != null && mlist.size() > 0 ? true:false;
    }

    @Override
    public List jsonToList(String result, int resultCode) {
        Gson gson = new Gson();
        MyAttentionOrFansInfo myAttentionOrFansInfo = gson.fromJson(result,MyAttentionOrFansInfo.class);
        mlist = myAttentionOrFansInfo.getList();
        if(mlist != null){
            for(MyAttentionOrFansInfo.AttentionOrFans info:mlist){
                // Every entry is flagged as followed, whatever the response says.
                info.setIsFocus(true);
            }
        }
        return mlist;
    }

    @Override
    public int getFirstPageDataSize() {
        return mlist == null ? 0:mlist.size();
    }

    @Override
    public void onNextPageDataLoaded(List list) {

    }

    /**
     *
     * @param input 需要替换的string串
     * @param regex 替换规则
     * @param replaceString 替换成什么
     * @return 返回的URL
     */
    public String getUrl(String input,String regex,String replaceString){
        // Stays empty when any argument is null. Example: input a/{id}, regex \{id\} and
        // replacement 42 give a/42; a $ or backslash in the replacement is read by replaceAll as a
        // group reference or escape.
        String result = "";
        if(input != null && regex != null && replaceString != null){
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(input);
            result = m.replaceAll(replaceString);
        }
        return result;
    }

    protected void loginit() {
        boolean isLogin = StateManager.getDefaultInstance().isLogin();
        if(isLogin){
            LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
            uid = state.get_id();
            utk = state.getToken();
        }
    }

    public enum FansOrAttentionType {
        ATTENTION,FANS,NoData
    }
}
