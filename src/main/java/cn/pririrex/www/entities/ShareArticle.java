package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * An article shared in a post: its id, title and introduction.
 */
public class ShareArticle implements Serializable {
    private String _id;
    private String title;
    private String introduction;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
