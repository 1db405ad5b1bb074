/*
 * Builds the sports tab header row on top of the base banner binder: a match-count badge, a
 * three-slot hot area, and a banner filled from the server. newViewHolder takes the holder from
 * the base class, with getLayout naming this binder's layout. It then adds the badge, binds the
 * hot entries, routes their clicks to onClick, and requests banner settings for the app's channel.
 * onClick turns entrance and hot-slot taps into analytics events and page launches, resolving hot
 * slots through getType and a URL decoder.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.SportHotInfo;
import cn.pririrex.www.event.UpdateRecommendMatchCountEvent;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.MainListBanner;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ViewSportHotBinding;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;

public class MainSportteyBannerBinder extends MainFragmentBaseBannerBinder {

    /**
     * Source for the badge count and hot entries, read once when the holder is built and again on
     * each hot-slot tap.
     */
    private CompetitionInfo competitionInfo;

    public MainSportteyBannerBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BannerInfo> data, CompetitionInfo competitionInfo) {
        super(dataBindAdapter, data);
        this.competitionInfo = competitionInfo;
    }


    @Override
    protected int getLayout() {
        return R.layout.view_competition_header;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        UltimateRecyclerviewViewHolder holder = super.newViewHolder(parent);

        AQuery aq = new AQuery(holder.itemView);
        ViewGroup frameLayout = (ViewGroup) aq.id(R.id.entranceViewOne).getView();
        // The badge attaches to the frame_layout child of the first entrance view.
        BadgeView badgeMatchCount = new BadgeView(aq.getContext(), frameLayout.findViewById(R.id.frame_layout), 20);
        String matchCount;
        // Counts of 100 or more show as "..." to fit the badge, so 42 shows "42" and 150 shows
        // "...".
        if (competitionInfo.getMatchCount() >= 100) {
            matchCount = "...";
        } else {
            matchCount = "" + competitionInfo.getMatchCount();
        }
        badgeMatchCount.setText(matchCount);
        badgeMatchCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        badgeMatchCount.setTextColor(Color.WHITE);
        badgeMatchCount.setBadgeBackground((GradientDrawable) aq.getContext().getResources().getDrawable(R.drawable.shape_badge_view_bg2));
        badgeMatchCount.setBadgePosition(2);
        badgeMatchCount.setBadgeMargin(Common.dpToPx(holder.itemView.getResources(), 0));
        badgeMatchCount.show();
        // Posts the same text the badge shows, so subscribers display a matching count.
        EventBus.getDefault().post(new UpdateRecommendMatchCountEvent(matchCount));

        ViewSportHotBinding binding = DataBindingUtil.bind(aq.id(R.id.sportHot).getView());
        binding.setHot(competitionInfo.getHot());
        // Hot slots call this binder's onClick, which maps each id to its hot entry.
        binding.left1.setOnClickListener(this);
        binding.right1.setOnClickListener(this);
        binding.bottom1.setOnClickListener(this);

        // A request is sent for each new holder. Failures are ignored, so the banner keeps
        // whatever state it had.
        new OkHttpRequest
                .Builder()
                .url(APIParams.MAIN_SERVER + "settings/recommend/android/" + Common.getChannelID(parent.getContext()))
                .get(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        if (Common.isGoodJson(response)) {
                            BannerInfo bannerInfo = gson.fromJson(response, BannerInfo.class);
                            if (bannerInfo != null) {
                                // Replaces the inherited banner list with the single parsed banner
                                // before handing it to the view. The view is made visible only
                                // after a parse succeeds, and non-JSON or a null parse leaves both
                                // untouched.
                                mData.clear();
                                mData.add(bannerInfo);
                                MainListBanner mainListBanner = (MainListBanner) new AQuery(holder.itemView).id(R.id.mainListBanner).getView();
                                mainListBanner.setData(mData);
                                mainListBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        return holder;
    }


    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // Entrance ids log a distinct analytics event before opening their page, while hot-slot
        // ids go through the URL decoder with their entry.
        switch (view.getId()) {
            case R.id.entranceViewOne:
                MobclickAgent.onEvent(context, "SptTab_Icon1");
                context.startActivity(new Intent(context, MatchRecommendActivity.class));
                break;
            case R.id.entranceViewTwo:
                MobclickAgent.onEvent(context, "SptTab_Icon2");
                context.startActivity(new Intent(context, MatchLiveActivity.class));
                break;
            case R.id.entranceViewThree:
                MobclickAgent.onEvent(context, "SptTab_Icon3");
                context.startActivity(new Intent(context,BrowserWebviewActivity.class).putExtra("webview_params",APIParams.JC_TOOLS));
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(context, "SptTab_Icon4");
                context.startActivity(new Intent(context,BrowserWebviewActivity.class).putExtra("webview_params",APIParams.EXPERT_NEWS));
                break;
            case R.id.left1:
                setVipcUrlDecoder(competitionInfo.getHot().getLeft1(), context);
                break;
            case R.id.right1:
                setVipcUrlDecoder(competitionInfo.getHot().getRight1(), context);
                break;
            case R.id.bottom1:
                setVipcUrlDecoder(competitionInfo.getHot().getBottom1(), context);
                break;
        }
    }

    private void setVipcUrlDecoder(SportHotInfo.HotEntity hotEntity, Context context){
        VIPCUrlDecoder vipcUrlDecoder = new VIPCUrlDecoder(null,context,null,0);
        // With no app entry the link is opened as a browser page; otherwise the app's type and its
        // first argument item are used.
        vipcUrlDecoder.executeActionPage(getType(hotEntity.getApp()),hotEntity.getApp() == null ? hotEntity.getLink() : hotEntity.getApp().getArguments().getItem0());
        }

    private String getType(SportHotInfo.HotEntity.AppEntity appEntity){
        // A missing app entry and a missing type both fall back to "browser".
        return appEntity == null ? "browser":appEntity.getType() == null ? "browser":appEntity.getType();
    }
}
