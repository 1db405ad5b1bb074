/*
 * Mutable bean with one getter and setter per field and no checks. Fields that belong to the other
 * row type keep Java defaults (null, 0, false) unless something sets them.
 */
package cn.pririrex.www.entities;

/**
 * One row of a draw's detail form. Type 1 is a prize tier (awards, winner count, bonus); type 2 is
 * a match of a football pool game (seq, teams, result code winnum and, per game, the scores and
 * results, -1 when there is none yet). first marks the row that shows the column header.
 */
public class NumberDetailFormInfo {
    /**
     * Defaults to false, so a row shows no column header unless this is set to true.
     */
    private boolean first;
    /**
     * Starts at 0 until set, which is neither a prize tier (1) nor a match (2).
     */
    private int type;
    private String game;
    private String awards;
    /**
     * Kept as text, like awards and bonus; nothing in this class parses it.
     */
    private String count;
    private String bonus;
    /**
     * Result code of a type 2 match, kept as text.
     */
    private String winnum;
    /**
     * Match sequence number, 0 until set.
     */
    private int seq;
    private String home;
    private String away;
    private int homeScore;
    private int awayScore;
    /**
     * These result fields mean "none yet" only when set to -1. An int field starts at 0, so a
     * missing result must be set to -1 explicitly.
     */
    private int halfResult;
    private int fullResult;
    private int homeResult;
    private int awayResult;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getWinnum() {
        return winnum;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getHalfResult() {
        return halfResult;
    }

    public void setHalfResult(int halfResult) {
        this.halfResult = halfResult;
    }

    public int getFullResult() {
        return fullResult;
    }

    public void setFullResult(int fullResult) {
        this.fullResult = fullResult;
    }

    public int getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(int homeResult) {
        this.homeResult = homeResult;
    }

    public int getAwayResult() {
        return awayResult;
    }

    public void setAwayResult(int awayResult) {
        this.awayResult = awayResult;
    }
}
