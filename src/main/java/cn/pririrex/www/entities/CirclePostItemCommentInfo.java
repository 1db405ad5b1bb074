package cn.pririrex.www.entities;

import java.util.List;

/**
 * A comment on a post. It shares the post fields (author, content, time, user title); replies are
 * the answers to it.
 */
public class CirclePostItemCommentInfo extends CircleBasePostItemInfo {
    private List<CirclePostItemCommentInfo> replies;

    public List<CirclePostItemCommentInfo> getReplies() {
        return replies;
    }
}
