package cn.pririrex.www.entities;

import cn.pririrex.www.state.BaseState;

import java.util.List;

/**
 * The logged-in user as the login and user-info replies give it: id, token (sent as utk), profile,
 * and the ids of the subscribed games and sites.
 */
public class LoginState extends BaseState {
    private String _id;
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    private Subscribes games;
    private Subscribes sites;

    public static class Subscribes {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }

    public String get_id() {
        return _id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Subscribes getGames() {
        return games;
    }

    public Subscribes getSites() {
        return sites;
    }
}
