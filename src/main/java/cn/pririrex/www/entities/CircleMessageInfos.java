/*
 * Models a list of message notices together with an int residue. Each entry is a full post:
 * CircleMessageItemInfo extends CircleBasePostItemInfo, so it inherits that class's fields and
 * derived getters such as getDigitIssue and getPostTime, and adds the related post id and type, an
 * embedded chat post, a Solution summary, replies, a deleted flag and a comment id. Both nested
 * classes are non-static inner classes, so every instance needs an enclosing CircleMessageInfos.
 * All members here have getters only.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleMessageInfos {
    private int residue;
    private List<CircleMessageItemInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<CircleMessageItemInfo> getList() {
        return list;
    }

    public class CircleMessageItemInfo extends CircleBasePostItemInfo implements Serializable {

        private String postId;        //贴子id
        private int postType; //贴子类型
        /**
         * Typed as the base post class, so an embedded chat has the post fields and pick slots but
         * none of the message-specific fields.
         */
        private CircleBasePostItemInfo chat;
        private Solution solution;
        private List<CirclePostItemCommentInfo> replies;
        private boolean postWasDeleted; //贴子已删除
        private String commentId;

        public String getPostId() {
            return postId;
        }

        public int getPostType() {
            return postType;
        }

        public CircleBasePostItemInfo getChat() {
            return chat;
        }

        public Solution getSolution() {
            return solution;
        }

        public List<CirclePostItemCommentInfo> getReplies() {
            return replies;
        }

        public boolean isPostWasDeleted() {
            return postWasDeleted;
        }

        public String getCommentId() {
            return commentId;
        }

    }

    /**
     * A short summary with a string id, type and preformatted display texts, rather than a full
     * post object.
     */
    public class Solution implements Serializable {
        private String _id;
        private String type;
        private String displayIssue;
        private String displaySubmitTime;

        public String get_id() {
            return _id;
        }

        public String getType() {
            return type;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public String getDisplaySubmitTime() {
            return displaySubmitTime;
        }
    }

}
