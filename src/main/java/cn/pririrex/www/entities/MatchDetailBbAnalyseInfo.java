package cn.pririrex.www.entities;

import java.util.List;

/**
 * A basketball match with its analysis: teams (logo, rank, score and the share of votes for each
 * side), state and times, the predicted handicap (rf) and points line (dxf), the prediction
 * (strategy, stars), the expert's text (content) and the odds of each play.
 */
public class MatchDetailBbAnalyseInfo {
    private String league;
    private String home;
    private String guest;
    private String homeLogo;
    private String guestLogo;
    private String homeRank;
    private String guestRank;
    private int homeScore;
    private int guestScore;
    private int homePercent;
    private int guestPercent;
    private int matchState;
    private String matchTime;
    private String displayTime;
    private double rf;
    private String dxf;
    private String strategy;
    private float stars;
    private String content;
    private OddsEntity odds;

    public String getLeague() {
        return league;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getGuestPercent() {
        return guestPercent;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public double getRf() {
        return rf;
    }

    public String getDxf() {
        return dxf;
    }

    public String getStrategy() {
        return strategy;
    }

    public float getStars() {
        return stars;
    }

    public String getContent() {
        return content;
    }

    public OddsEntity getOdds() {
        return odds;
    }

    /**
     * Odds of each play as text: win/lose (sf), handicap (rfsf), points line (dxf) and margin
     * bands (sfc).
     */
    public static class OddsEntity {
        private List<String> sf;
        private List<String> rfsf;
        private List<String> dxf;
        private List<String> sfc;

        public List<String> getSf() {
            return sf;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public List<String> getDxf() {
            return dxf;
        }

        public List<String> getSfc() {
            return sfc;
        }
    }
}
