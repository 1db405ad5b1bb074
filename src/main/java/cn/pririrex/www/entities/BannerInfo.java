package cn.pririrex.www.entities;

/**
 * One banner image. type "article" opens articleId, any other type opens link in the browser.
 */
public class BannerInfo {
    private String title;
    private String image;
    private String type;
    private String link;
    private String articleId;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getArticleId() {
        return articleId;
    }
}
