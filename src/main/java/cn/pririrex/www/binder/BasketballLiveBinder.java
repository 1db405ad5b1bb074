/*
 * Answers the shared match-live row binder's per-position getters from basketball live entries.
 * Every "home" getter reads the entity's guest fields, and every "away" getter reads its home
 * fields, so the visiting team fills the home slot. The placeholders are swapped the same way. The
 * card counts are always zero. The five period labels are fixed texts for four quarters plus
 * overtime, whatever the position.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class BasketballLiveBinder extends MatchLiveBaseBinder<BasketballLiveInfo> {


    public BasketballLiveBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BasketballLiveInfo> mdata) {
        super(dataBindAdapter, mdata);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the base constructor directly, so that list must not be null
        // here.
        return data.size();
    }

    @Override
    public String getScore(int pos) {
        // The score text is the sum of both sides, e.g. guest 98 and home 101 give "总分 199".
        int total = data.get(pos).getGuestScore() + data.get(pos).getHomeScore();
        return "总分 " + total;
    }

    @Override
    public int getHomeYellowCard(int pos) {
        return 0;
    }

    @Override
    public int getHomeRedCard(int pos) {
        return 0;
    }

    @Override
    public int getAwayYellowCard(int pos) {
        return 0;
    }

    @Override
    public int getAwayRedCard(int pos) {
        return 0;
    }

    @Override
    public String getLetGoal(int pos) {
        // Concatenating with an empty string turns the numeric rf value into its string form.
        return ""+data.get(pos).getRf();
    }

    @Override
    public String getMinute(int pos) {
        // The remaining time is prefixed with one space.
        return " " + data.get(pos).getRemainTime();
    }

    @Override
    public String getLink(int pos) {
        int state = data.get(pos).getMatchState();
        // A state above zero or exactly -1 adds the "#live" anchor, and 0 or other negatives give
        // the plain page; e.g. state 2 gives WEB + "/jclq/single/" + issue + "#live".
        String live = state > 0 || state == -1 ? "#live" : "";
        return WebDefaultConfig.WEB + "/jclq/single/" + data.get(pos).getIssue() + live;
    }

    @Override
    public String get1(int pos) {
        return "第1节";
    }

    @Override
    public String get2(int pos) {
        return "第2节";
    }

    @Override
    public String get3(int pos) {
        return "第3节";
    }

    @Override
    public String get4(int pos) {
        return "第4节";
    }

    @Override
    public String get5(int pos) {
        return "加时";
    }

    @Override
    public int getHomePlaceHolder() {
        // The home slot gets the away-named drawable, matching the guest-to-home swap in the
        // getters below.
        return R.drawable.basketball_away_club_placeholder;
    }

    @Override
    public int getAwayPlaceHolder() {
        return R.drawable.basketball_home_club_placeholder;
    }


    @Override
    public String getAwayLogo(int pos) {
        return data.get(pos).getHomeLogo();
    }

    @Override
    public String getHomeLogo(int pos) {
        return data.get(pos).getGuestLogo();
    }

    @Override
    public String getHomeName(int pos) {
        return data.get(pos).getGuest();
    }

    @Override
    public String getAwayName(int pos) {
        return data.get(pos).getHome();
    }

    @Override
    public String getHomeOrder(int pos) {
        return data.get(pos).getGuestRank();
    }

    @Override
    public String getAwayOrder(int pos) {
        return data.get(pos).getHomeRank();
    }

    @Override
    public int getHomeScore(int pos) {
        return data.get(pos).getGuestScore();
    }

    @Override
    public int getAwayScore(int pos) {
        return data.get(pos).getHomeScore();
    }
}
