package cn.pririrex.www.activities;

import android.widget.ImageView;

import com.app.vipc.R;

import org.afinal.simplecache.ACache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.trinea.android.common.util.PreferencesUtils;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void launcherOpensTheWelcomeScreenAndCachesTheWelcomeImageTheServerLists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ACache cache = ACache.get(main);
        assertTrue(LocalApp.runMainLooper(10000, () -> cache.getAsBitmap(WelcomeActivity.WELCOME_IMAGE_CACHE) != null));
        assertEquals(server.url() + "/image/welcome/spring-720.jpg", cache.getAsString(WelcomeActivity.WELCOME_IMAGE_URL));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(((ImageView) welcome.findViewById(R.id.ivWelcomeImage)).getDrawable());
    }

    @Test
    public void aSavedSignInIsRestoredAtStartAndARefusedOneShowsTheServersAnswer() throws Exception {
        StateManager states = StateManager.getDefaultInstance();
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phoneNum", "13800000001");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "secret1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(LocalApp.runMainLooper(10000, states::isLogin));
            assertEquals("13800000001", ((LoginState) states.getCurState()).getMobile());

            states.post(new LogoutState());
            PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "wrong");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(LocalApp.runMainLooper(10000, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(states.isLogin());
        } finally {
            states.post(new LogoutState());
        }
    }
}
