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

import cn.pririrex.www.LocalApp;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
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
}
