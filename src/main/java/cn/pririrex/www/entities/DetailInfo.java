/*
 * Holds every field either kind of detail row may need, comment or news, each with a plain getter
 * and setter and no checks; a field that a row's kind does not use stays at its default, null, 0
 * or 0.0f.
 */
package cn.pririrex.www.entities;

/**
 * A comment (channel 1, page 1: score, comment, nickname) or a news item (id, title, description)
 * of a site or game, with its date.
 */
public class DetailInfo extends DetailTypeItemInfo {
    private int channel;
    private int pageIndex;
    private String itemId;
    private String title;
    private String description;
    /**
     * The date stays as text; nothing here parses or validates it.
     */
    private String submitDate;
    private String comment;
    private String nickName;
    /**
     * A float score; an unrated row reads as 0.0f, the same as a real zero score.
     */
    private float itemScore;

    /**
     * Passes the row kind straight to DetailTypeItemInfo without checking it, so any int is
     * accepted.
     */
    public DetailInfo(int type) {
        super(type);
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public float getItemScore() {
        return itemScore;
    }

    public void setItemScore(float itemScore) {
        this.itemScore = itemScore;
    }
}
