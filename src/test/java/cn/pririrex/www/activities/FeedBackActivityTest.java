/*
 * Tests the feedback form: its text fields are filled and its submit button is pressed. One test
 * signs in and checks the record that the stub server stores in "personal-suggests". The other
 * checks that input which fails the local checks never reaches the server. An @After sign-out
 * keeps the sign-in from leaking into other tests.
 */
package cn.pririrex.www.activities;

import android.widget.Button;
import android.widget.EditText;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * The stub server. Tests read its "personal-suggests" list.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Signs out after each test, because the first test signs in.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /**
     * Fills both fields and presses submit, as a user would.
     */
    private static void send(FeedBackActivity feedback, String suggestion, String contact) {
        ((EditText) feedback.findViewById(R.id.etSuggestion)).setText(suggestion);
        ((EditText) feedback.findViewById(R.id.etContact)).setText(contact);
        feedback.findViewById(R.id.btSubmit).performClick();
    }

    @Test
    public void aSuggestionIsStoredWithTheSignedInUserAndTheUserIsThanked() throws Exception {
        // Signs in a user with the given uid, mobile and nickname, so the stored suggestion can be
        // checked against them.
        PersonalFragmentTest.signIn(server, "u-feedback-1", "13700000021", "Feedback One");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("提交反馈", ((Button) feedback.findViewById(R.id.btSubmit)).getText().toString());
        send(feedback, "开奖结果能不能早一点推送", "13700000021");
        // The screen closes once the server has taken the suggestion.
        assertTrue(LocalApp.runMainLooper(10000, feedback::isFinishing));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonArray suggests = server.store.list("personal-suggests");
        // The last record in the list is the one this submit added.
        JsonObject stored = suggests.get(suggests.size() - 1).getAsJsonObject();
        assertEquals("开奖结果能不能早一点推送", stored.get("content").getAsString());
        assertEquals("13700000021", stored.get("mobile").getAsString());
        assertEquals("u-feedback-1", stored.get("uid").getAsString());
        // The record also carries a nested "data" object whose "type" is "android".
        assertEquals("android", stored.getAsJsonObject("data").get("type").getAsString());
    }

    @Test
    public void anEmptyOrShortSuggestionIsRefusedUnsent() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The count before sending. Neither refused attempt may change it.
        int stored = server.store.list("personal-suggests").size();
        send(feedback, "", "13700000021");
        // An empty suggestion is refused with a toast naming both fields.
        assertEquals("意见和联系方式不能为空", ShadowToast.getTextOfLatestToast());
        send(feedback, "太慢了", "13700000021");
        // "太慢了" has three characters, fewer than the 10 required.
        assertEquals("意见不能少于10个字", ShadowToast.getTextOfLatestToast());
        // Gives any request sent by mistake 200 ms to reach the store before the count is
        // compared.
        LocalApp.runMainLooper(200, () -> false);
        assertEquals(stored, server.store.list("personal-suggests").size());
        // A refused suggestion leaves the form open.
        assertFalse(feedback.isFinishing());
    }
}
