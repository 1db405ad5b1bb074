package cn.pririrex.www.event;

/**
 * Posted on EventBus after a comment was sent; carries the article's new comment count.
 */
public class UpdateArticleCommentCount {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
