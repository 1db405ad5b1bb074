/*
 * Adapts basketball recommendation entries to the soccer recommendation row binder by overriding
 * the score, link, percent display and team getters. As with live rows, the home getters read the
 * entity's guest fields and the away getters read its home fields. castInfo fills the percent bars
 * through the inherited showPercent, then sets its own bar and text colours.
 */
package cn.pririrex.www.binder;

import android.view.View;

import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class BasketballRecommendMatchBinder extends SoccerRecommendMatchBinder<BasketballRecommendInfo> {
    public BasketballRecommendMatchBinder(UltimateDifferentViewTypeAdapter mDataBindAdapter, List data) {
        super(mDataBindAdapter, data);
    }

    @Override
    public String getScore(int pos) {
        float rf = data.get(pos).getRf();
        // A positive rf gets an explicit plus sign, e.g. 3.5 becomes "+3.5". Zero and negatives
        // are shown as they are, e.g. -2.5 stays "-2.5".
        return rf > 0 ? "+" + data.get(pos).getRf() : "" + data.get(pos).getRf();
    }

    @Override
    public String getLink(int pos) {
        int state = data.get(pos).getMatchState();
        // This uses the same rule as live rows: a state above zero or equal to -1 links to the
        // "#live" anchor.
        String live = state > 0 || state == -1 ? "#live" : "";
        return WebDefaultConfig.WEB + "/jclq/single/" + data.get(pos).getIssue() + live;
    }

    @Override
    public void castInfo(AQuery aQuery, int pos) {
        BasketballRecommendInfo sr = data.get(pos);

        // The home percent comes from the guest side and the guest percent from the home side, in
        // line with the swapped team getters.
        int homePercent = sr.getGuestPercent();
        int guestPercent = sr.getHomePercent();
        String passage = sr.getTitle();
        showPercent(aQuery, homePercent, guestPercent, passage);
        View h = aQuery.id(R.id.homePercent).getView();
        View g = aQuery.id(R.id.guestPercent).getView();
        // These colours are set after showPercent runs, so they are what the row ends up showing:
        // blue for the home side and red for the guest side.
        h.setBackgroundResource(R.color.percentBlue);
        g.setBackgroundResource(R.color.percentRed);

        aQuery.id(R.id.textHomePercent).textColorId(R.color.percentBlue);
        aQuery.id(R.id.textGuestPercent).textColorId(R.color.percentRed);
    }

    @Override
    public int getHomePlaceHolder() {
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
