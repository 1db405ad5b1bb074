/*
 * Groups one day's basketball odds entries and passes them through Parcelable. The only
 * constructor rebuilds an instance from a parcel, reading day, display text and the entries array
 * in the order writeToParcel writes them.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBetOddsInfo implements Parcelable {
    private long day;
    private String displayDay;

    /**
     * Returns the internal array itself, so callers see and can change the stored entries.
     */
    public BasketBallBetOddsItemInfo[] getIssues() {
        return issues;
    }

    private BasketBallBetOddsItemInfo[] issues;


    public BasketBetOddsInfo(Parcel source) {
        day = source.readLong();
        displayDay = source.readString();
        // readArray yields Object[], which is copied into a typed array one cast at a time; the
        // class loader of SoccerBetOddsItemInfo is used to resolve the parcelled items.
        Object[] objects = source.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        issues = new BasketBallBetOddsItemInfo[objects.length];
        int i = 0;
        for (Object object : objects) {
            issues[i++] = (BasketBallBetOddsItemInfo) object;
        }
    }

    public long getDay() {
        return day;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public static final Creator<BasketBetOddsInfo> CREATOR = new Creator<BasketBetOddsInfo>() {
        @Override
        public BasketBetOddsInfo createFromParcel(Parcel source) {
            return new BasketBetOddsInfo(source);
        }

        @Override
        public BasketBetOddsInfo[] newArray(int size) {
            return new BasketBetOddsInfo[size];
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
