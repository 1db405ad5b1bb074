package cn.pririrex.www.entities;

/**
 * One match of a sport result list, parsed from the server's JSON: issue and match number, league,
 * home and away teams, the handicap (concede, numeric text that the screens normalise in place),
 * the full-time score [home, away] (null before it ends), the 胜平负 odds (spf) and whether the
 * match was cancelled.
 */
public class AthleticLotteryResultInfo {
    private String issue;
    private String match;
    private String league;
    private String home;
    private String away;
    private String concede;
    private int[] full;
    private Double spf;
    private boolean cancel;

    public String getIssue() {
        return issue;
    }

    public String getMatch() {
        return match;
    }

    public String getLeague() {
        return league;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public void setConcede(String concede) {
        this.concede = concede;
    }

    public int[] getFull() {
        return full;
    }

    public Double getSpf() {
        return spf;
    }

    public boolean isCancel() {
        return cancel;
    }
}
