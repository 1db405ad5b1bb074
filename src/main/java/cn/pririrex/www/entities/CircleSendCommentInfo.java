package cn.pririrex.www.entities;

/**
 * A new comment on a post; replyId is the comment it answers, or null for a top-level comment.
 */
public class CircleSendCommentInfo {
    private String content;
    private String replyId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
