package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A reply to a comment: who wrote it and what.
 */
public class CircleCommentReplyInfo implements Serializable {
    private String nickname;
    private String content;

    public String getNickName() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
