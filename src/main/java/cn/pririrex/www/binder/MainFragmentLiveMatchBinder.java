/*
 * Renders one row that sums up live matches: a count line with the number highlighted, and up to
 * fifteen recommended-match slots. newViewHolder does most of the work. It builds the count text,
 * shows or hides the title area, inflates or reveals one slot per recommendation, fills in date,
 * time, league, focus title, logos and team names, and then hides the leftover slots.
 * bindViewHolder works on the same view: it adds the pulsing live icon and a click that opens the
 * match page in a browser web view. Both methods read the single match given at construction and
 * find the slots by index through getMatchNames.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public class MainFragmentLiveMatchBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * This one match object feeds the count text and every slot, because the binder only ever
     * produces one row.
     */
    protected CompetitionInfo.Match match;

    public MainFragmentLiveMatchBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, CompetitionInfo.Match match) {
        super(dataBindAdapter);
        this.match = match;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_layout, parent, false);
        RecyclerViewBaseAdapter.ViewHolder holder = new RecyclerViewBaseAdapter.ViewHolder(view);
        AQuery aq = new AQuery(holder.itemView);
        String matchText = "" + match.getLiveCount();
        String liveText = "共 "+matchText+"场 正在比赛";
        SpannableString spannableString = new SpannableString(liveText);
        // The red span starts at index 1 and ends before matchText.length()+3. For a count of 12,
        // the text "共 12场 正在比赛" is colored at indices 1–4: the space, both digits and 场.
        spannableString.setSpan(new ForegroundColorSpan(aq.getContext().getResources().getColor(R.color.NewRedTheme)), 1, matchText.length()+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        aq.id(R.id.live_title2).text(spannableString);
        // With no recommendations the title area is hidden. A null list returns at once and skips
        // the click and slot loops. An empty list carries on, so the last loop can hide all
        // fifteen slots.
        if (match.getRecommend() == null || match.getRecommend().size() <= 0) {
            aq.id(R.id.match_title_root).visibility(View.GONE);
            if (match.getRecommend() == null) {
                return holder;
            }
        }

        aq.id(R.id.match_title_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), MatchLiveActivity.class));
            }
        });

        // Recommendation i fills the slot whose id getMatchNames(i) returns.
        for (int i = 0;i<match.getRecommend().size();i++){
            View v = aq.id(getMatchNames(i)).getView();

            CompetitionInfo.Match.Recommend matchInfo =  match.getRecommend().get(i);

            // A slot that is still a ViewStub is inflated the first time it is used. A slot that
            // is already a normal view is simply made visible again.
            if (v instanceof ViewStub) {
                final View view1 = ((ViewStub) v).inflate();
                v = view1;  // inflate() replaces the stub with the inflated view, so v must point to it
            } else {
                v.setVisibility(View.VISIBLE);
            }

            AQuery matchAquery = new AQuery(v);
            String date = "";
            String time = "";
            if (matchInfo.getMatchTime()!=null){
                // The date and time are cut from fixed positions: characters 0–9 for the date and
                // 11–15 for the time. This needs at least 16 characters in a "yyyy-MM-dd HH:mm"
                // style layout.
                date = matchInfo.getMatchTime().substring(0,10);
                time = matchInfo.getMatchTime().substring(11,16);
            }

            matchAquery.id(R.id.matchDate).text(date);
            matchAquery.id(R.id.matchTime).text(time);
            matchAquery.id(R.id.issue).text(matchInfo.getLeague()+" "+ matchInfo.getDisplayIssue());
            // The focus label and the view_3 view are shown together only for a non-empty title; a
            // null or empty title hides both.
            if (matchInfo.getTitle()!=null) {
                if (matchInfo.getTitle().length() > 0) {
                    matchAquery.id(R.id.focus).visibility(View.VISIBLE).text(matchInfo.getTitle());
                    matchAquery.id(R.id.view_3).visibility(View.VISIBLE);
                } else {
                    matchAquery.id(R.id.focus).visibility(View.GONE);
                    matchAquery.id(R.id.view_3).visibility(View.GONE);
                }
            } else {
                matchAquery.id(R.id.focus).visibility(View.GONE);
                matchAquery.id(R.id.view_3).visibility(View.GONE);
            }
            String guestUrl = Common.AnalyseImageURL(matchInfo.getGuestLogo());
            String homeUrl = Common.AnalyseImageURL(matchInfo.getHomeLogo());

            // Network logos load only when both URLs resolve. If either one is null, both icons
            // fall back to their placeholders.
            if (guestUrl != null && homeUrl != null) {
                // Glide loads the logo asynchronously and shows the placeholder until the image
                // arrives.
                Glide.with(aq.getContext()).load(guestUrl).placeholder(R.drawable.soccer_away_club_placeholder).into(matchAquery.id(R.id.vc_icon).getImageView());
                Glide.with(aq.getContext()).load(homeUrl).placeholder(R.drawable.soccer_home_club_placeholder).into(matchAquery.id(R.id.hc_icon).getImageView());
            } else {
                matchAquery.id(R.id.vc_icon).image(R.drawable.soccer_away_club_placeholder);
                matchAquery.id(R.id.hc_icon).image(R.drawable.soccer_home_club_placeholder);
            }

            matchAquery.id(R.id.vc_name).text(matchInfo.getGuest());
            matchAquery.id(R.id.hc_name).text(matchInfo.getHome());

        }

        // Slots from the recommendation count up to index 14 are hidden. Slots that are still
        // ViewStubs are skipped, because an uninflated stub draws nothing.
        for (int i = match.getRecommend().size();i<15;i++){
            View v = aq.id(getMatchNames(i)).getView();
            if (!(v instanceof ViewStub)) {
                v.setVisibility(View.GONE);
            }
        }
        return holder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // Declared final so the click listeners below can use its context.
        final AQuery aq = new AQuery(holder.itemView);
        // With a null list there are no slots to animate or wire up.
        if (match.getRecommend() == null) {
            return;
        }
        for (int i = 0;i<match.getRecommend().size();i++){
            // Finds the slot by the same index that newViewHolder used to fill it.
            View v = aq.id(getMatchNames(i)).getView();

            CompetitionInfo.Match.Recommend matchInfo =  match.getRecommend().get(i);

            AQuery matchAquery = new AQuery(v);

            String url;

            // A live match gets a pulsing icon and a URL ending in "#live"; any other match gets
            // the same URL without that fragment.
            if (matchInfo.isLive()) {
                matchAquery.id(R.id.live_icon).visibility(View.VISIBLE);

                final ImageView imageView = matchAquery.id(R.id.live_icon).getImageView();

                // Two one-second alpha animations start each other from their end callbacks. The
                // icon fades between half and full opacity in an endless loop.
                final Animation animationIn = new AlphaAnimation(0.5f, 1.0f);
                animationIn.setDuration(1000);
                final Animation animationOut = new AlphaAnimation(1.0f, 0.5f);
                animationOut.setDuration(1000);
                animationIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.startAnimation(animationOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.startAnimation(animationIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                imageView.startAnimation(animationIn);
                url = APIParams.VIPC_CN + "jczq/single/" + matchInfo.getIssue() + "?fr=android&in=sporttery_focusMatch#live";
            } else {
                url = APIParams.VIPC_CN + "jczq/single/" + matchInfo.getIssue() + "?fr=android&in=sporttery_focusMatch";
            }

            final String finalUrl = url;
            // The whole slot view is clickable and opens the match URL built above.
            matchAquery.id(v).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aq.getContext().startActivity(new Intent(aq.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", finalUrl));
                }
            });
        }
    }

    /**
     * Maps slot index 0–14 to the id of the matching slot view in live_match_layout. Any other
     * index falls through and returns 0.
     */
    public int getMatchNames(int i){
        int res = 0;
        switch (i){
            case 0:
                res = R.id.match_one;
                break;
            case 1:
                res = R.id.match_two;
                break;
            case 2:
                res = R.id.match_three;
                break;
            case 3:
                res = R.id.match_four;
                break;
            case 4:
                res = R.id.match_five;
                break;
            case 5:
                res = R.id.match_six;
                break;
            case 6:
                res = R.id.match_seven;
                break;
            case 7:
                res = R.id.match_eight;
                break;
            case 8:
                res = R.id.match_nine;
                break;
            case 9:
                res = R.id.match_ten;
                break;
            case 10:
                res = R.id.match_eleven;
                break;
            case 11:
                res = R.id.match_twelve;
                break;
            case 12:
                res = R.id.match_thirteen;
                break;
            case 13:
                res = R.id.match_fourteen;
                break;
            case 14:
                res = R.id.match_fifteen;
                break;
        }
        return res;
    }

    /**
     * Always one row, however many recommendations there are.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
