package cn.pririrex.www.entities;

/**
 * What a web page told the app about itself (title, description, article, comments, put url),
 * handed to the share panel when it opens.
 */
public class ShareViewInfo {
    private String mTitle;
    private String mDescription;
    private String commentCount;
    private String mArticleId;
    private String putUrl;
    private String topicId;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getmArticleId() {
        return mArticleId;
    }

    public void setmArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }

    public String getPutUrl() {
        return putUrl;
    }

    public void setPutUrl(String putUrl) {
        this.putUrl = putUrl;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
