package cn.pririrex.www.event;

import cn.pririrex.www.entities.LoginState;

/**
 * Posted on EventBus after a login or registration; carries the new user's state.
 */
public class LoginSuccessEvent {
    private LoginState loginState;

    public LoginState getLoginState() {
        return loginState;
    }

    public void setLoginState(LoginState loginState) {
        this.loginState = loginState;
    }
}
