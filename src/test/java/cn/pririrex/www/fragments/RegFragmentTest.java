/*
 * Robolectric tests of registration and password reset on the login screen against the local
 * server. Codes are read back from the server's stored SMS records rather than from a phone. All
 * of them share the default StateManager, so every path ends by posting a LogoutState, and After
 * does so again. typeTheSentCode drives the registration steps up to the code field, and signsIn
 * tries a fresh sign-in and reports the result. Taps on the next-step button are spaced a second
 * apart, because it takes one tap a second.
 */
package cn.pririrex.www.fragments;

import android.view.View;
import android.widget.EditText;

import com.app.vipc.R;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegFragmentTest {
    private LocalServer server;
    /**
     * The app's shared login state. Tests read isLogin from it and post LogoutState to it.
     */
    private final StateManager states = StateManager.getDefaultInstance();

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        states.post(new LogoutState());
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The last code the server sent to mobile, or null. */
    private String codeSentTo(String mobile) {
        // Scans every stored SMS and keeps the last one for this number, so after a resend the
        // newest code wins. Gives null if none was sent.
        String code = null;
        for (JsonElement sms : server.store.list("personal-sms")) {
            if (sms.getAsJsonObject().get("mobile").getAsString().equals(mobile)) code = sms.getAsJsonObject().get("code").getAsString();
        }
        return code;
    }

    /** Opens registration on login, sends mobile and password, and types the code the server sent. */
    private void typeTheSentCode(LoginActivity login, String mobile, String password) throws Exception {
        // The menu item switches the screen to registration. The 100 ms run with a condition that
        // is always false only lets the main looper apply that switch.
        shadowOf(login).clickMenuItem(R.id.synopsis_menu);
        LocalApp.runMainLooper(100, () -> false);
        type(login, R.id.phoneNumEdit, mobile);
        type(login, R.id.passwordEdit, password);
        login.findViewById(R.id.nextStepBtn).performClick();
        View code = login.findViewById(R.id.verificationCodeEdit);
        // The code field shows only after the server accepts the number and sends a code.
        assertTrue(LocalApp.runMainLooper(10000, () -> code.getVisibility() == View.VISIBLE));
        Thread.sleep(1000); // the button takes one tap a second
        type(login, R.id.verificationCodeEdit, codeSentTo(mobile));
    }

    private boolean signsIn(String mobile, String password) throws Exception {
        // A fresh screen each time, so earlier taps and the one-second tap limit do not carry
        // over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneNumEdit, mobile);
        type(login, R.id.passwordEdit, password);
        login.findViewById(R.id.landBtn).performClick();
        // A refused sign-in waits the full 10 seconds before returning false.
        boolean in = LocalApp.runMainLooper(10000, states::isLogin);
        // Signs out again, so the next call starts signed out.
        states.post(new LogoutState());
        return in;
    }

    @Test
    public void registeringWithTheSentCodeStoresTheUserAndAResetPasswordSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeTheSentCode(login, "13900000007", "first1");
        // This second tap of next step sends the typed code and registers.
        login.findViewById(R.id.nextStepBtn).performClick();
        assertTrue(LocalApp.runMainLooper(10000, states::isLogin));
        assertEquals("13900000007", ((LoginState) states.getCurState()).getMobile());
        // The store keeps the password as typed, which lets the reset be checked against it.
        assertEquals("first1", server.store.find("users", "mobile", "13900000007").get("password").getAsString());
        states.post(new LogoutState());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the reset path. There, next step sends a code and then shows the password
        // fields.
        login.findViewById(R.id.find_password_btn).performClick();
        LocalApp.runMainLooper(100, () -> false);
        type(login, R.id.phoneNumEdit, "13900000007");
        login.findViewById(R.id.nextStepBtn).performClick();
        View passwords = login.findViewById(R.id.passwordLayout);
        assertTrue(LocalApp.runMainLooper(10000, () -> passwords.getVisibility() == View.VISIBLE));
        type(login, R.id.verificationCodeEdit, codeSentTo("13900000007"));
        type(login, R.id.passwordEdit, "second2");
        type(login, R.id.confirmPasswordEdit, "second2");
        login.findViewById(R.id.nextStepBtn).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the reset the old password no longer signs in, and the new one does.
        assertFalse(signsIn("13900000007", "first1"));
        assertTrue(signsIn("13900000007", "second2"));
    }

    @Test
    public void aRegistrationAnsweredAfterTheScreenClosedStillSignsIn() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        typeTheSentCode(login, "13900000006", "first1");
        login.findViewById(R.id.nextStepBtn).performClick();
        // The screen is destroyed before the registration reply is handled. The reply must still
        // sign in and show its toast.
        controller.pause().stop().destroy();
        assertTrue(LocalApp.runMainLooper(10000, states::isLogin));
        assertTrue(LocalApp.runMainLooper(10000, () -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aTakenNumberAWrongCodeAndAnUnknownNumberAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.synopsis_menu);
        LocalApp.runMainLooper(100, () -> false);
        type(login, R.id.phoneNumEdit, "13800000001");
        type(login, R.id.passwordEdit, "secret1");
        login.findViewById(R.id.nextStepBtn).performClick();
        // A registered number gets a toast and no code field.
        assertTrue(LocalApp.runMainLooper(10000, () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, login.findViewById(R.id.verificationCodeEdit).getVisibility());

        type(login, R.id.phoneNumEdit, "13900000008");
        Thread.sleep(1000); // the button takes one tap a second
        login.findViewById(R.id.nextStepBtn).performClick();
        View code = login.findViewById(R.id.verificationCodeEdit);
        assertTrue(LocalApp.runMainLooper(10000, () -> code.getVisibility() == View.VISIBLE));
        Thread.sleep(1000);
        // Types a code chosen to differ from the one the server sent, so it is always wrong.
        type(login, R.id.verificationCodeEdit, "000000".equals(codeSentTo("13900000008")) ? "111111" : "000000");
        login.findViewById(R.id.nextStepBtn).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code leaves the user signed out.
        assertFalse(states.isLogin());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.find_password_btn).performClick();
        LocalApp.runMainLooper(100, () -> false);
        type(login, R.id.phoneNumEdit, "13900000009");
        login.findViewById(R.id.nextStepBtn).performClick();
        // Reset for an unknown number is refused, and the password fields stay hidden.
        assertTrue(LocalApp.runMainLooper(10000, () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, login.findViewById(R.id.passwordLayout).getVisibility());
    }
}
