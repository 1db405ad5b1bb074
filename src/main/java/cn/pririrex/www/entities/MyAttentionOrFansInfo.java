package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of the users someone follows, or of their fans.
 */
public class MyAttentionOrFansInfo {
    private List<AttentionOrFans> list;

    public List<AttentionOrFans> getList() {
        return list;
    }

    /**
     * One user of the list; isFocus tells whether the signed-in user follows them.
     */
    public static class AttentionOrFans {
        private String uid;
        private String nickname;
        private String avatar;
        private boolean isFocus;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }
    }
}
