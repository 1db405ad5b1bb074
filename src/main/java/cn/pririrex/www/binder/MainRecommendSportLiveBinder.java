/*
 * Renders one recommendation row with two matches, an optional rotating tip line, and taps that
 * open match or tip pages. All view setup happens in newViewHolder. It binds the first two matches
 * and wires the tip refresh and tip tap when tips exist. It then loads team logos and hooks both
 * match areas to a shared URL decoder through getUrl. bindViewHolder does nothing, so a holder's
 * content is fixed at creation, apart from the tip the refresh button swaps. The static
 * setMatchTip binding adapter styles the tip text from the bound tip detail.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.ColorUtil;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;
import com.app.vipc.databinding.ViewRecommendJcMatchBinding;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

import rx.Observable;

public class MainRecommendSportLiveBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Matches to show. Only the first two are read, at fixed indexes 0 and 1, so getItemCount
     * returns 0 unless the list holds at least two.
     */
    private List<RecommendationInfo.MatchEntity> list;
    /**
     * Stays null unless the constructor got a non-empty tip list. A null value is what turns off
     * the tip, the refresh button and the tip tap in newViewHolder.
     */
    private List<RecommendationInfo.MatchTipsDetail> matchTipsDetails;

    public MainRecommendSportLiveBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<RecommendationInfo.MatchEntity> list, RecommendationInfo.MatchTipsEntity matchTip) {
        super(dataBindAdapter);
        this.list = list;
        if (matchTip != null && matchTip.getList() != null && matchTip.getList().size() > 0) {
            matchTipsDetails = matchTip.getList();
        }
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        ViewRecommendJcMatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_recommend_jc_match, parent, false);
        binding.setMatch1(list.get(0));
        binding.setMatch2(list.get(1));
        if (matchTipsDetails != null) {
            // Starts on the first tip, and executePendingBindings applies it now rather than on
            // the next frame.
            binding.setMatchTips(matchTipsDetails.get(0));
            binding.executePendingBindings();
            ImageButton button = ((ImageButton) binding.getRoot().findViewById(R.id.btn_refresh));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds where the shown tip sits and steps to the next one, wrapping at the
                    // end. With three tips and the third shown, 2 becomes 3, which is out of
                    // range, so it goes back to 0. If the shown tip is not in the list, indexOf
                    // gives -1 and the step lands on 0. With equal entries, indexOf returns the
                    // first one, so the cycle continues from there.
                    int index = matchTipsDetails.indexOf(binding.getMatchTips());
                    index++;
                    if (index >= matchTipsDetails.size()) {
                        index = 0;
                    }
                    binding.setMatchTips(matchTipsDetails.get(index));
                    binding.executePendingBindings();
                }
            });
            RelativeLayout rlv = ((RelativeLayout) binding.getRoot().findViewById(R.id.rlv));
            rlv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The issue comes from whichever tip is bound at tap time, so the page follows
                    // the refresh button's cycling.
                    v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + "/jczq/single/" + binding.getMatchTips().getIssue() + "?in=home_sporttery_matchTips#sporttery"));
                }
            });
        }
        final RecyclerViewBaseAdapter.ViewHolder holder = new RecyclerViewBaseAdapter.ViewHolder(binding.getRoot());
        final RelativeLayout matchOne = ((RelativeLayout) holder.itemView.findViewById(R.id.matchOne));
        final RelativeLayout matchTwo = ((RelativeLayout) holder.itemView.findViewById(R.id.matchTwo));
        // Only indexes 0 and 1 reach a case; URLs built for later matches go unused.
        for (int i = 0; i < list.size(); i++) {
            String urlHome = APIParams.IMAGE_SERVER + list.get(i).getHomeLogo();
            String urlAway = APIParams.IMAGE_SERVER + list.get(i).getGuestLogo();
            switch (i) {
                case 0:
                    // Basketball puts the home logo in the right slot and the away logo in the
                    // left, while every other type keeps home on the left.
                    if (list.get(0).isBasketBall())
                        setLogos(holder, urlHome, urlAway, ((ImageView) matchOne.findViewById(R.id.rightTeamLogo)), ((ImageView) matchOne.findViewById(R.id.leftTeamLogo)));
                    else
                        setLogos(holder, urlHome, urlAway, ((ImageView) matchOne.findViewById(R.id.leftTeamLogo)), ((ImageView) matchOne.findViewById(R.id.rightTeamLogo)));
                    break;
                case 1:
                    if (list.get(1).isBasketBall())
                        setLogos(holder, urlHome, urlAway, ((ImageView) matchTwo.findViewById(R.id.rightTeamLogo)), ((ImageView) matchTwo.findViewById(R.id.leftTeamLogo)));
                    else
                        setLogos(holder, urlHome, urlAway, ((ImageView) matchTwo.findViewById(R.id.leftTeamLogo)), ((ImageView) matchTwo.findViewById(R.id.rightTeamLogo)));
                    break;
            }
        }

        // One decoder is shared by the listeners of both match areas.
        final VIPCUrlDecoder vipcUrlDecoder = new VIPCUrlDecoder(null, holder.itemView.getContext(), null, 0);
        // just emits its two views synchronously on subscribe, so both listeners are attached
        // before the holder is returned. The switch on view id tells the two areas apart.
        Observable.just(matchOne, matchTwo).subscribe(view -> {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.matchOne:
                            // getUrl returns null for a match type other than football or
                            // basketball, and that null is passed to the decoder as is.
                            vipcUrlDecoder.executeActionPage("browser", getUrl(list.get(0)));
                            break;
                        case R.id.matchTwo:
                            vipcUrlDecoder.executeActionPage("browser", getUrl(list.get(1)));
                            break;
                    }
                }
            });
        });
        return holder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }

    private void setLogos(UltimateRecyclerviewViewHolder holder, String urlHome, String urlAway, ImageView homeLogoView, ImageView awayLogoView) {
        // Each view shows the placeholder drawable until its image has loaded, and both loads use
        // the item view's context.
        Glide.with(holder.itemView.getContext()).load(urlHome).placeholder(R.drawable.icon_place_holder).into(homeLogoView);
        Glide.with(holder.itemView.getContext()).load(urlAway).placeholder(R.drawable.icon_place_holder).into(awayLogoView);

    }

    @Override
    public int getItemCount() {
        // Returns at most one row, however many matches the list holds; a list with fewer than
        // two matches shows nothing.
        return list.size() > 1 ? 1 : 0;
    }

    /**
     * Builds the match page for football or basketball, appending "#live" when the live status
     * reads as in progress. Any other match type returns null.
     */
    public String getUrl(RecommendationInfo.MatchEntity matchEntity) {
        if ("football".equals(matchEntity.getMatchType())) {
            if ("进行中".equals(matchEntity.getLiveText())) {
                return APIParams.FOOTBALL_SINGLE + matchEntity.getIssue() + "#live";
            } else {
                return APIParams.FOOTBALL_SINGLE + matchEntity.getIssue();
            }
        } else if ("basketball".equals(matchEntity.getMatchType())) {
            if ("进行中".equals(matchEntity.getLiveText())) {
                return APIParams.BASKETBALL_SINGLE + matchEntity.getIssue() + "#live";
            } else {
                return APIParams.BASKETBALL_SINGLE + matchEntity.getIssue();
            }
        } else {
            return null;
        }
    }

    /**
     * Layout attribute adapter that joins up to four text pieces of the tip into one string and
     * gives each piece its own size and color. A null detail or null text list leaves the view's
     * text unchanged, and pieces past the fourth are dropped.
     */
    @BindingAdapter("bind:matchTip")
    public static void setMatchTip(TextView view, RecommendationInfo.MatchTipsDetail matchTipsDetail) {
        if (matchTipsDetail != null && matchTipsDetail.getTexts() != null) {
            int size = matchTipsDetail.getTexts().size();
            String text1 = "", text2 = "", text3 = "", text4 = "";
            if (size >= 1)
                text1 = matchTipsDetail.getTexts().get(0).getText();
            if (size >= 2)
                text2 = matchTipsDetail.getTexts().get(1).getText();
            if (size >= 3)
                text3 = matchTipsDetail.getTexts().get(2).getText();
            if (size >= 4)
                text4 = matchTipsDetail.getTexts().get(3).getText();
            // Span offsets are running sums of piece lengths, so pieces "A" and "BC" give spans 0
            // to 1 and 1 to 3.
            SpannableString spannableString = new SpannableString(text1 + text2 + text3 + text4);
            if (size >= 1)
                spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(0).getSize(), true), 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 2)
                spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(1).getSize(), true), text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 3)
                spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(2).getSize(), true), text1.length() + text2.length(), text1.length() + text2.length() + text3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 4)
                spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(3).getSize(), true), text1.length() + text2.length() + text3.length(), text1.length() + text2.length() + text3.length() + text4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 1)
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.HextoColor(matchTipsDetail.getTexts().get(0).getColor().replace("#", "#ff"))), 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 2)
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.HextoColor(matchTipsDetail.getTexts().get(1).getColor().replace("#", "#ff"))), text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 3)
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.HextoColor(matchTipsDetail.getTexts().get(2).getColor().replace("#", "#ff"))), text1.length() + text2.length(), text1.length() + text2.length() + text3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (size >= 4)
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.HextoColor(matchTipsDetail.getTexts().get(3).getColor().replace("#", "#ff"))), text1.length() + text2.length() + text3.length(), text1.length() + text2.length() + text3.length() + text4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

}
