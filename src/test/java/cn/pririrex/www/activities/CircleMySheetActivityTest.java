/*
 * Signs in, opens the personal sheet from the main screen's menu, and checks its fan count, plan
 * record and chats pages against the seeded data. It then taps the fans, follows and portrait
 * entries in turn. The static started helper, also used by other tests, finds those starts in the
 * recorded queue.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleMySheetActivityTest {

    @Before
    public void signIn() throws Exception {
        LocalApp.pointAppAtServer();
        LocalApp.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The next started activity of that class, skipping others (the main screen opens its splash first). */
    static Intent started(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    @Test
    public void theCircleMenuOpensMySheetWithMyFansAndPlansAndItsEntriesOpenMyListsAndTheAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item is passed straight to the handler instead of being tapped in a toolbar.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_right1));
        Intent intent = started(CircleMySheetActivity.class);
        // The sheet is opened for the signed-in account's uid.
        assertEquals("u1001", intent.getStringExtra("uid"));

        CircleMySheetActivity sheet = Robolectric.buildActivity(CircleMySheetActivity.class, intent).setup().get();
        TextView fans = (TextView) sheet.findViewById(R.id.fans);
        // one fan in follows.json; of two sport plans one is settled and lost: "1中0"
        assertTrue(LocalApp.runMainLooper(30000, () -> "1".equals(fans.getText().toString())
                && LocalApp.texts(sheet.viewPager).contains("1中0")));
        // Also among the plan texts is the handicap pick on that match.
        assertTrue(LocalApp.texts(sheet.viewPager).contains("曼联 +1"));
        sheet.viewPager.setCurrentItem(1); // my chats load when their page is selected
        assertTrue(LocalApp.runMainLooper(30000, () ->
                String.join("|", LocalApp.texts(sheet.viewPager)).contains("Shared my ssq plan for issue 2026145")));

        // Each tap is followed at once by its started check, so each screen's start is consumed
        // before the next tap.
        fans.performClick();
        started(CircleNewMyFansActivity.class);
        sheet.findViewById(R.id.focus).performClick();
        started(CircleNewMyFocusActivity.class);
        sheet.findViewById(R.id.personal_head_portrait).performClick();
        // The account screen must receive logOut 8; the default 0 would mean the extra was
        // missing.
        assertEquals(8, started(AccountManageActivity.class).getIntExtra("logOut", 0));
    }
}
