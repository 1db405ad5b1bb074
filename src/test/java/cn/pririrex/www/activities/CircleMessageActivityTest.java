/*
 * Signs in before each test and posts LogoutState after it. The test checks that switching the
 * message type's radio group reloads the list, waiting on the main looper for the new type's text.
 */
package cn.pririrex.www.activities;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleMessageActivityTest {

    @Before
    public void signIn() throws Exception {
        LocalApp.pointAppAtServer();
        LocalApp.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void theMessagesOfTheCheckedTypeAreReloadedOnEachChange() throws Exception {
        // The screen opens on the plan messages.
        CircleMessageActivity messages = Robolectric.buildActivity(CircleMessageActivity.class).setup().get();
        // plans first: Tester Two's comment on my ssq plan
        assertTrue(LocalApp.runMainLooper(30000, () ->
                LocalApp.texts(messages.findViewById(R.id.recyclerView)).contains("Following this one.")));

        // Checking the second option triggers a reload of the list.
        messages.getRadioGroup().check(R.id.radioGroupTwo);
        assertTrue(LocalApp.runMainLooper(30000, () ->
                LocalApp.texts(messages.findViewById(R.id.recyclerView)).contains("The 07 blue has been cold for weeks.")));
        // The earlier type's message must be gone, so the list was replaced rather than appended
        // to.
        assertFalse(LocalApp.texts(messages.findViewById(R.id.recyclerView)).contains("Following this one."));
    }
}
