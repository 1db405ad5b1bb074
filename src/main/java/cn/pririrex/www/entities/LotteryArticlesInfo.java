package cn.pririrex.www.entities;

/**
 * One article of a digit lottery game, shown as a text row that opens the article by its _id.
 */
public class LotteryArticlesInfo {
    private String _id;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }
}
