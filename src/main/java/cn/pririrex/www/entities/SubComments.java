package cn.pririrex.www.entities;

import java.util.List;

/**
 * The replies a comment quotes, oldest first: floor 1 is get(0).
 */
public class SubComments {
    private final List<CommentInfo> comments;

    public SubComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public int getFloorNum() {
        return comments.size();
    }

    public CommentInfo get(int index) {
        return comments.get(index);
    }
}
