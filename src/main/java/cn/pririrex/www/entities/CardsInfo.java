/*
 * Holds one row of a subscription card list, in which itemType decides which fields matter: header
 * rows use the site or game fields, and news rows use the title, description, date and tag. Only
 * pageIndex, itemId, siteName and itemFavicon have setters; every other field is only read here.
 */
package cn.pririrex.www.entities;

/**
 * A card of a subscribed site (pageIndex 1) or game. itemType 1 is the card's header (icon, name,
 * score or cycle), itemType 2 one of its news items (title, description, date, tag).
 */
public class CardsInfo {
    private int itemType;
    private int pageIndex;
    private String itemId;
    private String siteName;
    private String itemFavicon;
    private float itemScore;
    private String commentCount;
    private String cycle;
    private String title;
    private String description;
    /**
     * Kept as text exactly as given; nothing here parses it into a date.
     */
    private String submitDate;
    private String tag;

    public int getItemType() {
        return itemType;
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

    /**
     * These setters let a card be built by hand; SubscribeAdapter's grid cells read only siteName
     * and itemFavicon from it.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getItemFavicon() {
        return itemFavicon;
    }

    public void setItemFavicon(String itemFavicon) {
        this.itemFavicon = itemFavicon;
    }

    public float getItemScore() {
        return itemScore;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCycle() {
        return cycle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTag() {
        return tag;
    }
}
