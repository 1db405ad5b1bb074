package cn.pririrex.www.event;

/**
 * Posted on EventBus when a comment is tapped, to open the comment panel as a reply to it.
 */
public class ReplyButtonClick {
    private String commentId;
    private String content;
    private String nickName;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
