/*
 * Holds one bet plan, a play code plus a map from string keys to plan items, and moves it through
 * Android parcels. Both constructors leave a non-null map. getIssues hands out that same map, so
 * callers add and remove items in place.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

/**
 * @description 投注方案实体类（包含玩法和相对应的多个竞猜）
 */

public class SoccerBetPlanInfo implements Parcelable {
    private String playCode;
    private ArrayMap<String, SoccerBetPlanItemInfo> issuesMap;

    public SoccerBetPlanInfo() {
        issuesMap = new ArrayMap<>();
    }

    public SoccerBetPlanInfo(Parcel in) {
        playCode = in.readString();
        // The field has no initializer, so it is still null here and a fresh map is made for
        // readMap to fill.
        issuesMap = issuesMap == null ? new ArrayMap<String, SoccerBetPlanItemInfo>() : issuesMap;
        in.readMap(issuesMap, SoccerBetPlanItemInfo.class.getClassLoader());
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public ArrayMap<String, SoccerBetPlanItemInfo> getIssues() {
        return issuesMap;
    }

    public static final Creator<SoccerBetPlanInfo> CREATOR = new Creator<SoccerBetPlanInfo>() {
        @Override
        public SoccerBetPlanInfo createFromParcel(Parcel in) {
            return new SoccerBetPlanInfo(in);
        }

        @Override
        public SoccerBetPlanInfo[] newArray(int size) {
            return new SoccerBetPlanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playCode);
        // The play code goes first and the map second, matching the read order in the Parcel
        // constructor.
        dest.writeMap(issuesMap);
    }
}
