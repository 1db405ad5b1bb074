/*
 * Groups one day's bettable matches (a numeric day, its display text and an array of
 * SoccerBetOddsItemInfo) so they can pass between Android components as a Parcelable.
 * writeToParcel writes the day, the display text and the item array in that order. The Parcel
 * constructor reads them back in the same order, so both must change together.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 投注盘口实体类
 */

public class SoccerBetOddsInfo implements Parcelable {
    private long day;
    private String displayDay;
    private SoccerBetOddsItemInfo[] issues;

    public SoccerBetOddsInfo(Parcel in) {
        day = in.readLong();
        displayDay = in.readString();
        // readArray needs the item class's loader to find its CREATOR, and it returns Object[], so
        // the loop casts each element into a typed array of the same length.
        Object[] objects = in.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        issues = new SoccerBetOddsItemInfo[objects.length];
        int i = 0;
        for (Object object : objects) {
            issues[i] = (SoccerBetOddsItemInfo) object;
            i++;
        }
    }

    public long getDay() {
        return day;
    }

    public SoccerBetOddsItemInfo[] getIssues() {
        return issues;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public static final Creator<SoccerBetOddsInfo> CREATOR = new Creator<SoccerBetOddsInfo>() {
        @Override
        public SoccerBetOddsInfo createFromParcel(Parcel in) {
            return new SoccerBetOddsInfo(in);
        }

        @Override
        public SoccerBetOddsInfo[] newArray(int size) {
            return new SoccerBetOddsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        dest.writeString(displayDay);
        dest.writeArray(issues);
    }
}
