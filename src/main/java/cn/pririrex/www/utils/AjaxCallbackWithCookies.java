package cn.pririrex.www.utils;

import android.content.Context;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import com.androidquery.callback.AjaxCallback;

/**
 * An AjaxCallback whose request carries the user's cookies: vid and imei always, uid and utk
 * while logged in (the same set CircleCommonMethod.getCookies builds).
 */
public class AjaxCallbackWithCookies<T> extends AjaxCallback<T> {

    public AjaxCallbackWithCookies(Context context) {
        BaseState state = StateManager.getDefaultInstance().getCurState();
        if (state instanceof LoginState) {
            cookie("uid", ((LoginState) state).get_id());
            cookie("utk", ((LoginState) state).getToken());
        }
        cookie("vid", state.getVId());
        cookie("imei", Common.getIMEI(context));
    }
}
