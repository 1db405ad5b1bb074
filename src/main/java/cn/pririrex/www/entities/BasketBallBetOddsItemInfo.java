/*
 * Carries one basketball match's odds entry and moves it between Android components through
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * matchTime and endTime are not part of the parcel, so they arrive as 0 after a round trip.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallBetOddsItemInfo implements Parcelable {
    private long issue;
    private String homeTeam = "";
    private String guestTeam = "";
    private String league = "";
    private long matchTime;
    private long endTime;
    private String displayMatchTime = "";
    private float concede;
    /**
     * Both odds arrays start as three -1 entries; the parcel constructor reads into these existing
     * arrays, and Parcel throws if the written length differs from three.
     */
    private double[] spfOdds = new double[]{-1, -1, -1};
    private double[] rqspfOdds = new double[]{-1, -1, -1};

    public BasketBallBetOddsItemInfo() {

    }

    /**
     * Reads strings, concede, both arrays and finally issue; adding or reordering a field requires
     * the same change in writeToParcel.
     */
    public BasketBallBetOddsItemInfo(Parcel source) {
        homeTeam = source.readString();
        guestTeam = source.readString();
        league = source.readString();
        displayMatchTime = source.readString();
        concede = source.readFloat();
        source.readDoubleArray(spfOdds);
        source.readDoubleArray(rqspfOdds);
        issue = source.readLong();
    }

    public long getIssue() {
        return issue;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getLeague() {
        return league;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getConcede() {
        return concede;
    }

    public double[] getSpfOdds() {
        return spfOdds;
    }

    public double[] getRqspfOdds() {
        return rqspfOdds;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    /**
     * issue is the only field with a setter; the rest are set by the parcel constructor or the
     * field defaults.
     */
    public void setIssue(long issue) {
        this.issue = issue;
    }

    public static final Creator<BasketBallBetOddsItemInfo> CREATOR = new Creator<BasketBallBetOddsItemInfo>() {
        @Override
        public BasketBallBetOddsItemInfo createFromParcel(Parcel source) {
            return new BasketBallBetOddsItemInfo(source);
        }

        @Override
        public BasketBallBetOddsItemInfo[] newArray(int size) {
            return new BasketBallBetOddsItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the write order must mirror the parcel constructor, with issue last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeFloat(concede);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);
        dest.writeLong(issue);

    }
}
