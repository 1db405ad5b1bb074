/*
 * Supplies soccer-specific values to MatchLiveBaseBinder, which binds the live match rows. Each
 * getter reads the SoccerLiveInfo at the given position from the base class's data list and
 * formats it for display. The getters give scores, cards, the handicap, the minute, a detail link,
 * period labels and club placeholder images. bindViewHolder only delegates to the base class.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerLiveBinder extends MatchLiveBaseBinder<SoccerLiveInfo> {


    public SoccerLiveBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<SoccerLiveInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    public int getItemCount() {
        // data belongs to the base class and is not checked for null here.
        return data.size();
    }

    @Override
    public String getScore(int pos) {
        // Returns the half-time scores, home first, for example "1 : 0".
        return data.get(pos).getHomeHalfScore() + " : " + data.get(pos).getGuestHalfScore();
    }


    @Override
    public int getHomeYellowCard(int pos) {
        return data.get(pos).getHomeYellow();
    }

    @Override
    public int getHomeRedCard(int pos) {
        return data.get(pos).getHomeRed();
    }

    @Override
    public int getAwayYellowCard(int pos) {
        return data.get(pos).getGuestYellow();
    }

    @Override
    public int getAwayRedCard(int pos) {
        return data.get(pos).getGuestRed();
    }

    @Override
    public String getLetGoal(int pos) {
        int rq = data.get(pos).getLetGoal();
        // Positive handicaps get an explicit plus sign, so 1 gives "+1", -1 gives "-1" and 0 gives
        // "0".
        return rq > 0 ? "+" + rq : "" + rq;
    }

    @Override
    public String getMinute(int pos) {
        // The minute is truncated to an int and wrapped as " 45'".
        return " " + (int) data.get(pos).getMinute() + "'";
    }

    @Override
    public String getLink(int pos) {
        int matchState = data.get(pos).getMatchState();
        String trailer = "";
        // A state above zero or equal to -1 appends the "#live" fragment to the match page link.
        // Any other state links to the plain page.
        if (matchState > 0 || matchState == -1) {
            trailer = "#live";
        }
        return WebDefaultConfig.WEB + "/jczq/single/" + data.get(pos).getIssue() + trailer;
    }

    /**
     * Period labels: get1 is the first half, get2 half time, get3 the second half and get4 extra
     * time.
     */
    @Override
    public String get1(int pos) {
        return "上半场";
    }

    @Override
    public String get2(int pos) {
        return "中场";
    }

    @Override
    public String get3(int pos) {
        return "下半场";
    }

    @Override
    public String get4(int pos) {
        return "加时";
    }


    @Override
    public String get5(int pos) {
        // The fifth period reuses the extra-time label.
        return get4(pos);
    }

    @Override
    public int getHomePlaceHolder() {
        return R.drawable.soccer_home_club_placeholder;
    }

    @Override
    public int getAwayPlaceHolder() {
        return R.drawable.soccer_away_club_placeholder;
    }


    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
    }
}
