package cn.pririrex.www.event;

/**
 * Asks the recommendation lists to load the matches of one day (yyyy-MM-dd).
 */
public class GetMatchRecommendData {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
