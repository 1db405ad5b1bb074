/*
 * Extends MatchLiveBaseInfo with five recommendation fields; only single has a setter, so nothing
 * in this class moves letGoal, title or the two percentages off their defaults of 0 and null.
 */
package cn.pririrex.www.entities;

public class SoccerRecommendInfo extends MatchLiveBaseInfo{
   private int single;
    private int letGoal;
    private String title;
    private int homePercent;
    private int guestPercent;

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public String getTitle() {
        return title;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getGuestPercent() {
        return guestPercent;
    }



}
