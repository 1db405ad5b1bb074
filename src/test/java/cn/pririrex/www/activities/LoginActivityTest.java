/*
 * Tests the sign-in screen. The helper signIn fills the phone and password fields and presses the
 * button. The results are checked in several places: StateManager's current state, a
 * LoginSuccessEvent caught through EventBus, the toast, the stub server's "sessions" list, and the
 * saved preferences. An @After posts a LogoutState, so a sign-in never carries into the next test.
 */
package cn.pririrex.www.activities;

import android.widget.EditText;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.fragments.LandFragement;
import cn.pririrex.www.state.StateManager;
import de.greenrobot.event.EventBus;
import cn.trinea.android.common.util.PreferencesUtils;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The stub server. One test compares its "sessions" count before and after a refused sign-in.
     */
    private LocalServer server;

    /** Catches the LoginSuccessEvent the sign-in posts. */
    public static class Events {
        /**
         * Stays null until a LoginSuccessEvent arrives. The test polls it.
         */
        public LoginSuccessEvent success;

        public void onEvent(LoginSuccessEvent event) {
            success = event;
        }
    }

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Ends any sign-in made by a test.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** Types the mobile and password into the sign-in form and presses its button. */
    static void signIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.phoneNumEdit)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        // Pressing the button validates the fields and, if they pass, sends the request.
        login.findViewById(R.id.landBtn).performClick();
    }

    @Test
    public void signingInStoresTheServersUserPostsTheEventAndCloses() throws Exception {
        Events events = new Events();
        // Registered before the sign-in, so the event cannot be posted before anyone listens.
        EventBus.getDefault().register(events);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            signIn(login, "13800000001", "secret1");
            assertTrue(LocalApp.runMainLooper(10000, () -> events.success != null));
            // The cast holds only after a successful sign-in, which the wait above confirms.
            LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
            assertEquals("Tester One", state.getNickname());
            // The event carries the same state that StateManager now holds.
            assertEquals(state, events.success.getLoginState());
            assertTrue(login.isFinishing());
        } finally {
            // Unregisters even if an assertion failed, so the listener does not outlive the test.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void anAnswerThatComesAfterBackClosedTheScreenStillSignsIn() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        signIn(controller.get(), "13800000001", "secret1");
        // Destroys the screen right after pressing the button, before the reply can arrive.
        controller.pause().stop().destroy();
        // The reply must still sign the user in, though its screen is gone.
        assertTrue(LocalApp.runMainLooper(10000, StateManager.getDefaultInstance()::isLogin));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefusedUnsent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "", "secret1");
        // Each empty field is refused locally with its own toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        signIn(login, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Counted after the local refusals, so only the wrong-password request is compared against
        // it.
        int sessions = server.store.list("sessions").size();

        signIn(login, "13800000001", "wrong1");
        // The wrong password's toast is the server's message.
        assertTrue(LocalApp.runMainLooper(10000, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(StateManager.getDefaultInstance().isLogin());
        assertFalse(login.isFinishing());
        // A refused password creates no session on the server.
        assertEquals(sessions, server.store.list("sessions").size());
    }

    @Test
    public void aRefusedPasswordIsNotStoredAndLeavesAutoLoginOff() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "13800000001", "wrong1");
        assertTrue(LocalApp.runMainLooper(10000, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The rejected password must not be the one saved under the password key.
        assertNotEquals("wrong1", PreferencesUtils.getString(login, LandFragement.PASSWORD));
        // Auto sign-in stays off, with false as the default when nothing is saved.
        assertFalse(PreferencesUtils.getBoolean(login, LandFragement.AUTO_LOGIN, false));
    }
}
