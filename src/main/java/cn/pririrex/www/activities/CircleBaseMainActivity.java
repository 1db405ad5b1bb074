package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.binder.CircleInsideMainPostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * Base for the screens that list the posts of one circle (or of one user). Subclasses give the
 * first-page and next-page URLs and the circle type; pages are posted with the user's info and
 * paged by the id of the last visible post.
 */
public abstract class CircleBaseMainActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface<CirclePostItemInfo> {
    protected UltimateRecyclerView mUltimateRecyclerView;
    protected RecyclerViewLoadingManager mLoadingManager;
    protected CirclePostListInfo mListInfo;
    /**
     * What the screen lists: 1 for a circle's posts, 2 for a user's posts (homepages).
     */
    protected int informationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, this);
        initInformationType();
        initInformationTypeSelect();
        getFirstPageData(true);
    }

    protected abstract String generateURL();

    /**
     * @param lastNext id of the last loaded post, appended to the next-page URL
     */
    protected abstract String generateNextPageURL(String lastNext);

    /**
     * 圈子类型: 1 beauty, 2 soccer, 3 basketball, 4 lottery, 5 gossip; 0 for none.
     */
    protected abstract int getCircleType();

    protected void initInformationType() {
        informationType = 1;
    }

    /**
     * Hook for screens that let the user pick what they list; none by default.
     */
    protected void initInformationTypeSelect() {
    }

    @Override
    public void getFirstPageData(boolean headerClick) {
        mAq.post(generateURL(), CircleCommonMethod.getUserInfo(), String.class, mLoadingManager.getDataCallBackHandler(RecyclerViewLoadingManager.GET_FIRST_PAGE));
    }

    @Override
    public void getNextPageData(int itemsCount, int maxLastVisiblePosition) {
        CircleBasePostAdapter adapter = (CircleBasePostAdapter) mUltimateRecyclerView.getAdapter();
        String url = generateNextPageURL(adapter.getItem(maxLastVisiblePosition).get_id());
        mAq.post(url, CircleCommonMethod.getUserInfo(), String.class, mLoadingManager.getDataCallBackHandler(RecyclerViewLoadingManager.GET_NEXT_PAGE));
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(String json, int type) {
        mListInfo = new Gson().fromJson(json, CirclePostListInfo.class);
        return mListInfo.getList();
    }

    @Override
    public int getFirstPageDataSize() {
        return mListInfo != null ? mListInfo.getList().size() : 0;
    }

    @Override
    public boolean needLoadMore() {
        return mListInfo != null && mListInfo.getResidue() > 0;
    }

    @Override
    public void showFirstPageNoDataView() {
        mUltimateRecyclerView.setAdapter(null);
    }

    /**
     * The circle's own header row (CIRCLE_TYPE) comes first, then the posts.
     */
    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<CirclePostItemInfo> list) {
        return new CircleInsideMainPostAdapter(list, getCircleType(), mListInfo,
                CirclePostItemInfo.Type.CIRCLE_TYPE,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.TEXT,
                CirclePostItemInfo.Type.TEXT_IMAGES,
                CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN,
                CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3);
    }

    @Override
    public void onNextPageDataLoaded(List<CirclePostItemInfo> list) {
        ((CircleBasePostAdapter) mUltimateRecyclerView.getAdapter()).addData(list);
    }
}
