package cn.pririrex.www.entities;

import java.util.List;

/**
 * A comment on an article: author, text, where it was sent from (source), when (submitTime, as
 * text), how many liked it (wonderful) and whether the user did (supported). replies are the
 * comments it quotes. unfolded is the reader's: set once the folded middle of replies is opened.
 */
public class CommentInfo {
    private String _id;
    private String nickname;
    private String avatar;
    private String content;
    private String source;
    private String submitTime;
    private int wonderful;
    private boolean supported;
    private List<CommentInfo> replies;
    private transient boolean unfolded;

    public String get_id() {
        return _id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getWonderful() {
        return wonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public List<CommentInfo> getReplies() {
        return replies;
    }

    public boolean isUnfolded() {
        return unfolded;
    }

    public void setUnfolded(boolean unfolded) {
        this.unfolded = unfolded;
    }
}
