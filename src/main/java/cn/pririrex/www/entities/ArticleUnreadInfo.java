package cn.pririrex.www.entities;

/**
 * Number of unread replies to the user's article comments. Also posted on the EventBus, empty, to
 * ask for the count again.
 */
public class ArticleUnreadInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
