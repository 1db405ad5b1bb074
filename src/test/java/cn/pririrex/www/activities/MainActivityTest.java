/*
 * Tests the main screen. It starts the welcome screen and caches the welcome image that the server
 * lists. It restores a saved sign-in from preferences. Its bottom tabs switch among four fragments
 * and change the action bar to suit each. A second back press exits. Tests that sign in post a
 * LogoutState in finally, so state in StateManager does not leak between tests.
 */
package cn.pririrex.www.activities;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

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
import cn.pririrex.www.views.BottomTab;
import cn.trinea.android.common.util.PreferencesUtils;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The stub server. Its url() builds the expected image address.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void launcherOpensTheWelcomeScreenAndCachesTheWelcomeImageTheServerLists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The welcome screen is started through the application, so the application's shadow
        // records it.
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ACache cache = ACache.get(main);
        // The bitmap is cached asynchronously, so the test waits until it appears under its key.
        assertTrue(LocalApp.runMainLooper(10000, () -> cache.getAsBitmap(WelcomeActivity.WELCOME_IMAGE_CACHE) != null));
        // The cached URL is the server's base address plus the image path that the server listed.
        assertEquals(server.url() + "/image/welcome/spring-720.jpg", cache.getAsString(WelcomeActivity.WELCOME_IMAGE_URL));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A welcome screen built afterwards shows the cached image.
        assertNotNull(((ImageView) welcome.findViewById(R.id.ivWelcomeImage)).getDrawable());
    }

    @Test
    public void aSavedSignInIsRestoredAtStartAndARefusedOneShowsTheServersAnswer() throws Exception {
        StateManager states = StateManager.getDefaultInstance();
        // These three preferences are what the main screen reads at start to sign in again.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phoneNum", "13800000001");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "secret1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(LocalApp.runMainLooper(10000, states::isLogin));
            assertEquals("13800000001", ((LoginState) states.getCurState()).getMobile());

            // Signs out before the second start. Otherwise isLogin would still be true from the
            // first start.
            states.post(new LogoutState());
            // With a wrong saved password, the restore is refused and the server's message shows.
            PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "wrong");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(LocalApp.runMainLooper(10000, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(states.isLogin());
        } finally {
            states.post(new LogoutState());
        }
    }

    @Test
    public void eachBottomTabShowsItsFragmentAndItsBarAndHidesTheOthers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        // Tags and tab ids are in the same order, so index 3 is the personal tab in both arrays.
        String[] tags = {"MainFragment", "ResultLobbyFragment", "CircleMainFragment", "PersonalFragment"};
        int[] tabs = {R.id.tab_01, R.id.tab_02, R.id.tab_03, R.id.tab_05};
        // Waits for the mask and t2 fields to be set, which the tab checks below need.
        assertTrue(LocalApp.runMainLooper(10000, () -> main.mask != null && main.t2 != null));
        // Clicks from the personal tab back to the first.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            ((BottomTab) main.findViewById(tabs[tab])).getTabButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int other = 0; other < tags.length; other++) {
                // Only the clicked tab's fragment is visible. The message names the tag that
                // failed.
                assertEquals(tags[other], tab == other, !fragments.findFragmentByTag(tags[other]).isHidden());
            }
            View bar = main.findViewById(R.id.action_bar_container);
            View custom = main.getSupportActionBar().getCustomView();
            // The content lies below a shown bar; the personal tab's header starts at the top.
            int top = tab == 3 ? 0 : bar.getHeight();
            // The padding changes after layout, so the test waits for it.
            assertTrue(LocalApp.runMainLooper(10000, () -> main.findViewById(android.R.id.content).getPaddingTop() == top));
            switch (tab) {
                case 3:
                    assertEquals(View.INVISIBLE, bar.getVisibility());
                    break;
                case 2:
                    assertTrue(bar.isShown() && custom.isShown() && !(custom instanceof PagerSlidingTabStrip));
                    break;
                default:
                    // Tabs 0 and 1 use the t1 and t2 custom views in the bar.
                    assertSame(tab == 0 ? main.t1 : main.t2, custom);
                    assertTrue(custom.isShown());
            }
        }
    }

    @Test
    public void backShowsItsToastFirstAndASecondBackWithinASecondExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press shows the exit toast and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right away, well within a second, finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
