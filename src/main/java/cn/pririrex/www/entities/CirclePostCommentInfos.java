package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of comments on a post; residue counts the comments left after this page.
 */
public class CirclePostCommentInfos {
    private int residue;
    private List<CirclePostItemCommentInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<CirclePostItemCommentInfo> getList() {
        return list;
    }
}
