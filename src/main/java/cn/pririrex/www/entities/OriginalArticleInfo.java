/*
 * Groups recommended original articles under one section: a part label, an id, a banner string and
 * an array of article entries, each with a title and an id. Serializable lets a whole section and
 * its articles be stored or passed at once.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * @description 原创推荐文章实体类
 */

public class OriginalArticleInfo implements Serializable {
    private String part, _id, banner;
    private ArticleInfo[] articleInfos;

    public void setPart(String part) {
        this.part = part;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPart() {
        return part;
    }

    public String getBanner() {
        return banner;
    }

    public ArticleInfo[] getArticleInfos() {
        return articleInfos;
    }

    public void setArticleInfos(ArticleInfo[] articleInfos) {
        this.articleInfos = articleInfos;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing OriginalArticleInfo.
     */
    public class ArticleInfo implements Serializable {
        private String title, _id;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }
    }
}
