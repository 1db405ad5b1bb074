package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A match with plans recommended for it. matchState 0, -11 and -14 mean not started; started is
 * set by the list that shows it. matchTime starts with the date, yyyy-MM-dd. Serializable, as the
 * summary hands the tapped match to the detail screen as an extra.
 */
public class CircleMatchRecInfo implements Serializable {
    private String issue;
    private String league;
    private String home;
    private String guest;
    private String homeRank;
    private String guestRank;
    private int homeScore;
    private int guestScore;
    private int letGoal;
    private String matchTime;
    private String displayTime;
    private int matchState;
    private String state;
    private int bfColor;
    private boolean started;
    private BetInfo betInfo;

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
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

    public int getLetGoal() {
        return letGoal;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getState() {
        return state;
    }

    public int getBfColor() {
        return bfColor;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public BetInfo getBetInfo() {
        return betInfo;
    }

    /**
     * How the plans split over win/draw/lose, without (spf) and with the handicap (rqspf), and how
     * many plans each kind has.
     */
    public static class BetInfo implements Serializable {
        private Odds spf;
        private Odds rqspf;
        private int spfCount;
        private int rqspfCount;

        public Odds getSpf() {
            return spf;
        }

        public Odds getRqspf() {
            return rqspf;
        }

        public int getSpfCount() {
            return spfCount;
        }

        public int getRqspfCount() {
            return rqspfCount;
        }
    }

    public static class Odds implements Serializable {
        private Float win;
        private Float draw;
        private Float lose;

        public Float getWin() {
            return win;
        }

        public Float getDraw() {
            return draw;
        }

        public Float getLose() {
            return lose;
        }
    }
}
