package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of the users someone follows, or of their fans; residue counts those left after it.
 */
public class FocusFansInfo {
    private int residue;
    private List<UserInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<UserInfo> getList() {
        return list;
    }

    /**
     * unfoucus is true for a user the signed-in user does not follow (or has just stopped
     * following).
     */
    public static class UserInfo {
        private String _id;
        private String uid;
        private String nickname;
        private String avatar;
        private boolean unfoucus;

        /**
         * The id of this entry in the list; the next page is asked for after the last one's.
         */
        public String get_id() {
            return _id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isUnfoucus() {
            return unfoucus;
        }

        public void setUnfoucus(boolean unfoucus) {
            this.unfoucus = unfoucus;
        }
    }
}
