/*
 * Shows the article list of one picture column. The OriginalArticleInfo passed in the intent
 * extras gives the action bar title and the column id used in both the first-page and next-page
 * URLs. execData parses each JSON page: on the first page it builds the adapter with a footer, a
 * parallax header and banner data, and on later pages it appends to that adapter. Load-more stays
 * on while the response reports remaining items.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.IndustryArticleAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ColumInfo;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.entities.RecommendInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PictureColumnActivity extends IndustryArticlesActivity {

    private OriginalArticleInfo originalArticleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the column info is set before the inherited setup runs. It
        // requires intent extras holding the "OriginalArticleInfo" key; missing extras throw here.
        originalArticleInfo = (OriginalArticleInfo) getIntent().getExtras().getSerializable("OriginalArticleInfo");
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(originalArticleInfo.getPart());
        MobclickAgent.onEvent(this, "onColumnClicked");
    }

    @Override
    protected String generateFirstURL() {
        return APIParams.MAIN_SERVER + "part/" + originalArticleInfo.get_id() + "/articles/first";
    }

    @Override
    protected String generateNextURL(RecommendInfo recommendInfo) {
        // The next page is keyed by the id of the last item already shown.
        return APIParams.MAIN_SERVER + "part/" + originalArticleInfo.get_id() + "/articles/next/" + recommendInfo.get_id();
    }

    @Override
    protected void execData(String object, boolean isFirst) {
        // A null or empty list returns before any view change, so the adapter and the load-more
        // state keep whatever they had.
        ColumInfo info = gson.fromJson(object, ColumInfo.class);
        if (info.getList() == null || info.getList().size() == 0) {
            return;
        }
        List<RecommendInfo> mList = new ArrayList<>();
        for (RecommendInfo recommendInfo : info.getList()) {
            mList.add(recommendInfo);
        }

        // Later pages are appended to the adapter the first page installed, so the first page must
        // have loaded successfully before any of them.
        if (!isFirst) {
            ((IndustryArticleAdapter) recyclerView.getAdapter()).addData(mList);
        } else {
            IndustryArticleAdapter mAdapter = new IndustryArticleAdapter(this, mList);
            recyclerView.setAdapter(mAdapter);
            ((IndustryArticleAdapter) recyclerView.getAdapter()).setCustomLoadMoreView(getLayoutInflater().inflate(R.layout.bottom_progress_bar, null));
            recyclerView.setParallaxHeader(getLayoutInflater().inflate(R.layout.view_original_more_header, recyclerView.mRecyclerView, false));
            mAdapter.setBannerData(info);
        }
        // The residue count decides paging: any value above 0 keeps the load-more listener active,
        // and 0 or less turns it off.
        if (info.getResidue() > 0) {
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    // The two header rows are subtracted to turn a list position into a data
                    // index; for example, position 12 asks for item 10.
                    getNextPage(((IndustryArticleAdapter) recyclerView.getAdapter()).getRecommendInfo
                            (maxLastVisiblePosition - 2));//2个header
                }
            });
        } else {
            recyclerView.disableLoadmore();
        }
    }
}
