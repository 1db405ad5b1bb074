/*
 * Adapts the shared banner binder for the industry page. It supplies the view_industry_header
 * layout through getLayout and handles taps on four entrance views, while newViewHolder only
 * delegates to the base class. onClick picks a target by view id: a browser web view at the
 * sale-scale address, the lottery news list, a picture column set up with a fixed part and id, or
 * the original-article list. The first and fourth entrances also log an analytics event through
 * MobclickAgent before they navigate.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LotteryNewsActivity;
import cn.pririrex.www.activities.OriginalArticleActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.OriginalArticleInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainIndustryBannerBinder extends MainFragmentBaseBannerBinder {

    public MainIndustryBannerBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BannerInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        return super.newViewHolder(parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_industry_header;
    }

    @Override
    public void onClick(View v) {

        // Ids other than the four entrance views fall to default and do nothing.
        switch (v.getId()){
            case R.id.entranceViewOne:
                // The analytics event is logged before the activity starts, so the tap is counted
                // even if navigation fails.
                MobclickAgent.onEvent(v.getContext(), "IdtTab_Icon1");
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.SALE_SCALE));
                break;
            case R.id.entranceViewTwo:
                v.getContext().startActivity(new Intent(v.getContext(), LotteryNewsActivity.class));
                break;
            case R.id.entranceViewThree:
                // Builds a column descriptor with a fixed part label and id and passes it whole
                // under the "OriginalArticleInfo" extra key.
                OriginalArticleInfo originalArticleInfo = new OriginalArticleInfo();
                originalArticleInfo.setPart("唯彩观察");
                originalArticleInfo.set_id("weicaiguancha");
                v.getContext().startActivity(new Intent(v.getContext(), PictureColumnActivity.class).putExtra("OriginalArticleInfo", originalArticleInfo));
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(v.getContext(), "IdtTab_Icon2");
                v.getContext().startActivity(new Intent(v.getContext(), OriginalArticleActivity.class));
                break;
            default:
                break;
        }
    }
}
