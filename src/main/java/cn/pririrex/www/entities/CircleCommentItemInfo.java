package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A comment in a post's comment list. submitTime is milliseconds since the epoch. The JSON
 * "replies" array is not read into it: the list screen keeps the first reply through setReplies.
 */
public class CircleCommentItemInfo implements Serializable {
    private String _id;
    private String uid;
    private String avatar;
    private String nickname;
    private String content;
    private String icon;
    private long submitTime;
    private CircleCommentReplyInfo reply;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public CircleCommentReplyInfo getReplies() {
        return reply;
    }

    public void setReplies(CircleCommentReplyInfo reply) {
        this.reply = reply;
    }
}
