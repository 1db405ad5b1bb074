/*
 * Holds one match's picks plus display fields, and is Parcelable so it can travel inside an Intent
 * or Bundle. The type given at construction decides which play arrays exist. The same type value
 * is written ahead of the arrays, and it tells the Parcel constructor which arrays to read back.
 * writeToParcel and the Parcel constructor must stay in step, field for field and in the same
 * order, or reading misaligns. equals matches entries by issue alone.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable pick entry for one match. Only issue, the type and the play arrays pass through a
 * Parcel; teams, league, concede, display texts and dan are lost on a Parcel round trip.
 */
public class SoccerBetPlanItemInfo implements Parcelable {

    // 期号
    private String issue;
    // 让球数
    private int concede;
    // 主队
    private String homeTeam;
    // 客队
    private String guestTeam;
    // 联赛
    private String league;

    // 期号的显示文本
    private String displayIssue;
    // 比赛时间的显示文本
    private String displayMatchTime;

    private boolean dan;

    // 决定各玩法数组的初始化及序列化方式，随条目一起序列化
    private int type = 1;

    /**
     * Which of these get allocated depends on type, and the element count matters: type 1 arrays
     * hold three strings and type 2 arrays hold two.
     */
    private String[] spf, rqspf,sf,rfsf,dxf,bf,bqc,zjq;

    /**
     * Type 1 gets three-slot spf and rqspf, type 2 gets two-slot sf, rfsf and dxf, and any other
     * value leaves every array null.
     */
    public SoccerBetPlanItemInfo(int type) {
        // Starts issue as an empty string rather than null, so getIssue is non-null before
        // setIssue and two freshly built entries already count as equal.
        issue = new String();
        this.type = type;
        switch (type) {
            case 1:
                spf = new String[]{"", "", ""};
                rqspf = new String[]{"", "", ""};
                break;
            case 2:
                sf = new String[]{"", ""};
                rfsf = new String[]{"", ""};
                dxf = new String[]{"", ""};
                break;
            default:
                break;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: issue, the type, then the arrays of that
     * type.
     */
    public SoccerBetPlanItemInfo(Parcel in) {
        // 数组为空时先实例化占位，再读入
        issue = in.readString();
        // The type has to be read before any array because it decides which arrays follow in the
        // Parcel; for type 3 nothing more is read after it.
        type = in.readInt();
        switch (type) {
            case 1:
                // readStringArray(String[]) fills an existing array and needs the written length
                // to match, so each array is first allocated at its constructor size; a type 1
                // entry whose spf was replaced by a four-slot array cannot be read back.
                spf = spf == null ? new String[]{"", "", ""} : spf;
                in.readStringArray(spf);
                rqspf = rqspf == null ? new String[]{"", "", ""} : rqspf;
                in.readStringArray(rqspf);
                break;
            case 2:
                sf = sf == null ? new String[]{"", ""} : sf;
                in.readStringArray(sf);
                rfsf = rfsf == null ? new String[]{"", ""} : rfsf;
                in.readStringArray(rfsf);
                dxf = dxf == null ? new String[]{"", ""} : dxf;
                in.readStringArray(dxf);
                break;
            default:
                break;
        }
    }

    /**
     * Null unless the entry was built as type 2 or setDxf was called.
     */
    public String[] getDxf() {
        return dxf;
    }

    public void setDxf(String[] dxf) {
        this.dxf = dxf;
    }

    public String[] getSf() {
        return sf;
    }

    public void setSf(String[] sf) {
        this.sf = sf;
    }

    public String[] getRfsf() {
        return rfsf;
    }

    public void setRfsf(String[] rfsf) {
        this.rfsf = rfsf;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * Null unless the entry was built as type 1 or setSpf was called; a replacement must keep
     * three slots to survive a Parcel round trip.
     */
    public String[] getSpf() {
        return spf;
    }

    public void setSpf(String[] spf) {
        this.spf = spf;
    }

    public String[] getRqspf() {
        return rqspf;
    }

    public void setRqspf(String[] rqspf) {
        this.rqspf = rqspf;
    }

    public String getDisplayIssue() {
        return displayIssue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    @Override
    public boolean equals(Object o) {
        SoccerBetPlanItemInfo soccerBetPlanInfo = (SoccerBetPlanItemInfo) o;
        // Equal when both issues match, with two null issues also counting as a match; when they
        // differ, super.equals leaves only the very same object equal.
        return TextUtils.equals(issue, soccerBetPlanInfo.getIssue()) ? true : super.equals(o);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issue);
        dest.writeInt(type);
        switch (type) {
            case 1:
                // Each array written here must be non-null and keep its constructor length, three
                // for type 1 and two for type 2, because the reading side fills fixed-size arrays.
                dest.writeStringArray(spf);
                dest.writeStringArray(rqspf);
                break;
            case 2:
                dest.writeStringArray(sf);
                dest.writeStringArray(rfsf);
                dest.writeStringArray(dxf);
                break;
            default:
                break;
        }
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding entries from a Parcel, and
     * it hands the work to the Parcel constructor.
     */
    public static final Creator<SoccerBetPlanItemInfo> CREATOR = new Creator<SoccerBetPlanItemInfo>() {

        @Override
        public SoccerBetPlanItemInfo createFromParcel(Parcel source) {
            return new SoccerBetPlanItemInfo(source);
        }

        @Override
        public SoccerBetPlanItemInfo[] newArray(int size) {
            // Slots start null; the caller fills them.
            return new SoccerBetPlanItemInfo[size];
        }

    };

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public int getConcede() {
        return concede;
    }

    public void setConcede(int concede) {
        this.concede = concede;
    }
    
}
