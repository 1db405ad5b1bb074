package cn.pririrex.www.entities;

/**
 * One match of a single-match draw: number, event, home and away teams, the handicap (concede,
 * numeric text), the final score [home, away] (null before it ends), the odds (sp) and whether it
 * was cancelled. The first row of a list carries only issue and date.
 */
public class AthleticLotteryInfo {
    private String issue;
    private String date;
    private String no;
    private String events;
    private String home;
    private String away;
    private String concede;
    private int[] score;
    private double sp;
    private boolean cancel;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNo() {
        return no;
    }

    public String getEvents() {
        return events;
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

    public int[] getScore() {
        return score;
    }

    public double getSp() {
        return sp;
    }

    public boolean isCancel() {
        return cancel;
    }
}
