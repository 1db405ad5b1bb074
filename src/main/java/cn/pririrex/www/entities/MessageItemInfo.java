package cn.pririrex.www.entities;

import java.util.List;

/**
 * A comment message. submitTime is milliseconds since the epoch, as text. post is the commented
 * post (its avatar, nickname and content) and replies the answers to the comment.
 */
public class MessageItemInfo {
    private String _id;
    private String uid;
    private String avatar;
    private String nickname;
    private String content;
    private String submitTime;
    private String postId;
    private MessageItemInfo post;
    private List<MessageItemInfo> replies;

    public String get_id() {
        return _id;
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

    public String getContent() {
        return content;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPostId() {
        return postId;
    }

    public MessageItemInfo getPost() {
        return post;
    }

    public List<MessageItemInfo> getReplies() {
        return replies;
    }
}
