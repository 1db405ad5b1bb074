/*
 * Holds one match's betting data and moves it through Android parcels. The data covers team names,
 * league, display strings, issue and times, a handicap, five odds arrays and the selection state.
 * The only constructor takes a Parcel, so creating an instance with new needs one. That
 * constructor and writeToParcel share one fixed field order.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 投注盘口实体类
 */

public class SoccerBetOddsItemInfo implements Parcelable {

    /**
     * The Parcel constructor overwrites these empty defaults using readString, which yields null
     * if null was written.
     */
    private String homeTeam = "", guestTeam = "", league = "", displayMatchTime = "",
            displayIssue = "", dxfBase = "";
    private long matchTime, endTime, issue;
    private float concede;
    /**
     * Each array goes through the parcel whole; createDoubleArray returns null when null was
     * written, so callers can receive null odds.
     */
    private double[] sfOdds, rfsfOdds, dxfOdds, spfOdds, rqspfOdds;
    private int selectionCount = 0;//选择多少条竞猜
    private boolean wasBet;//是否被选中
    private boolean isFirstSelectionUnqualified;


    public boolean isFirstSelectionUnqualified() {
        return isFirstSelectionUnqualified;
    }

    public void setFirstSelectionUnqualified(boolean firstSelectionUnqualified) {
        isFirstSelectionUnqualified = firstSelectionUnqualified;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public String getDisplayIssue() {
        return displayIssue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public boolean isWasBet() {
        return wasBet;
    }

    public void setWasBet(boolean wasBet) {
        this.wasBet = wasBet;
    }

    public double[] getDxfOdds() {
        return dxfOdds;
    }

    public String getDxfBase() {
        return dxfBase;
    }

    public double[] getSfOdds() {
        return sfOdds;
    }

    public double[] getRfsfOdds() {
        return rfsfOdds;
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

    public void setIssue(long issue) {
        this.issue = issue;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: five strings, concede, dxfBase,
     * issue, then the five odds arrays. Adding or moving a field in one method without the other
     * shifts every later read onto the wrong bytes.
     */
    public SoccerBetOddsItemInfo(Parcel in) {
        homeTeam = in.readString();
        guestTeam = in.readString();
        league = in.readString();
        displayMatchTime = in.readString();
        displayIssue = in.readString();
        concede = in.readFloat();
        dxfBase = in.readString();
        issue = in.readLong();
        sfOdds = in.createDoubleArray();
        rfsfOdds = in.createDoubleArray();
        dxfOdds = in.createDoubleArray();
        spfOdds = in.createDoubleArray();
        rqspfOdds = in.createDoubleArray();
    }

    /**
     * Parcelable needs this public static CREATOR; the framework calls createFromParcel to rebuild
     * an item, and readArray in SoccerBetOddsInfo finds it through the class loader.
     */
    public static final Creator<SoccerBetOddsItemInfo> CREATOR = new Creator<SoccerBetOddsItemInfo>() {
        @Override
        public SoccerBetOddsItemInfo createFromParcel(Parcel in) {
            return new SoccerBetOddsItemInfo(in);
        }

        @Override
        public SoccerBetOddsItemInfo[] newArray(int size) {
            return new SoccerBetOddsItemInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The selection count and both flags are not written, so a copy read back from the parcel
     * starts with 0 and false for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeString(displayIssue);
        dest.writeFloat(concede);
        dest.writeString(dxfBase);
        dest.writeLong(issue);
        dest.writeDoubleArray(sfOdds);
        dest.writeDoubleArray(rfsfOdds);
        dest.writeDoubleArray(dxfOdds);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);
    }
}
