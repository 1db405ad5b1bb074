/*
 * Checks the welcome screen's countdown on its skip label, its timed close, and whether a skip
 * opens the guide screen, using Robolectric's paused main looper to advance time. The tests build
 * the screen directly and read either the passText label or the application's queue of started
 * activities. The guide depends on the version code stored in shared preferences: with none stored
 * the guide opens, and once the current version is written it does not.
 */
package cn.pririrex.www.activities;

import android.os.Looper;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.utils.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @Test
    public void skipTextCountsDownAndScreenClosesAfterThreeSeconds() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView pass = (TextView) controller.get().findViewById(R.id.passText);
        // Records each distinct label text in order, skipping empty text and repeats, so a text
        // polled many times within one second appears once.
        List<String> seen = new ArrayList<>();
        // Runs the looper for up to five seconds and stops once the label shows the bare skip
        // text.
        LocalApp.runMainLooper(5000, () -> {
            String text = pass.getText().toString();
            if (!text.isEmpty() && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(text))) {
                seen.add(text);
            }
            return text.equals("跳过");
        });
        // The countdown goes two, one, then plain skip text.
        assertEquals("[跳过2, 跳过1, 跳过]", seen.toString());
        // The screen is still open when the countdown ends; its close comes later.
        assertFalse(controller.get().isFinishing());
        // Advancing the clock three more seconds triggers the timed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aFirstRunOpensTheGuideAndARunAfterTheGuideDoesNot() throws Exception {
        // A first run has no stored version code, so the skip opens the guide; the start appears
        // in the application's queue, not the screen's.
        Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.passText).performClick();
        assertEquals(BootPageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The three-second close that the skip forestalled opens no second guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // commit writes synchronously, so the next welcome screen already sees the current version
        // as guided.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferencesName", 0).edit()
                .putInt("VERSION_CODE", Common.getVersionCode(RuntimeEnvironment.getApplication())).commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.passText).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tappingSkipClosesAtOnce() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        // The click finishes the screen at once, with no looper time needed.
        controller.get().findViewById(R.id.passText).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
