/*
 * Plain data holder read through getters. _id, title, part, introduction, thumbnail, submitTime
 * and commentCount also have setters, so a screen can fill in or change an item. type, articleId
 * and link have no setter and cannot be changed through this class.
 */
package cn.pririrex.www.entities;

/**
 * An item of a news list. type "article" opens articleId, "browser" opens link in the browser
 * screen, anything else opens the article _id.
 */
public class RecommendInfo {
    private String _id;
    /**
     * Selects which of articleId, link or _id the item opens.
     */
    private String type;
    private String articleId;
    private String link;
    private String title;
    private String part;
    private String introduction;
    private String thumbnail;
    /**
     * Kept as text; nothing in this class parses it.
     */
    private String submitTime;
    /**
     * Starts at 0 when nothing sets it.
     */
    private int commentCount;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
