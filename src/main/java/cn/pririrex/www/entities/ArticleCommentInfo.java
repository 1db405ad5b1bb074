package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of an article's comments. The first page also carries the most liked ones (hottest);
 * residue counts the comments left after this page.
 */
public class ArticleCommentInfo {
    private int residue;
    private List<CommentInfo> hottest;
    private List<CommentInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<CommentInfo> getHottest() {
        return hottest;
    }

    public List<CommentInfo> getList() {
        return list;
    }
}
