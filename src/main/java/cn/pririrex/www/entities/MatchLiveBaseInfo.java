/*
 * Carries one match's live-score display data, exposed only through getters: league, team names,
 * ranks and logo strings, match and display times, issue, both scores and a numeric state. Nothing
 * in the class assigns a field, so values arrive from outside, for example through Java
 * deserialization, which Serializable allows.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class MatchLiveBaseInfo implements Serializable {
    private String league, home, guest, matchTime, issue;
    private int homeScore, guestScore;
    /**
     * Kept as a raw number; nothing here interprets it.
     */
    private int matchState;
    private String homeRank, guestRank, homeLogo, guestLogo, displayTime;

    public String getLeague() {
        return league;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getIssue() {
        return issue;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getDisplayTime() {
        return displayTime;
    }
}
