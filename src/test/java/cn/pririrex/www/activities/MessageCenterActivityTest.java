/*
 * Checks the message center screen against comments stored on the local server, signing users in
 * and posting comments through shared helpers. The first test builds a reply chain between two
 * users and reads the unread count through the data client. It then opens the screen as the last
 * signed-in user and expects that count to drop to zero. The second test checks the signed-out
 * toast and the not-found reply for an unknown page cursor. The teardown posts a logout so no
 * sign-in leaks into the next test.
 */
package cn.pririrex.www.activities;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import data.VipcDataClient;
import stubs.server.LocalServer;

import static cn.pririrex.www.activities.PersonalFragmentTest.comment;
import static cn.pririrex.www.activities.PersonalFragmentTest.shows;
import static cn.pririrex.www.activities.PersonalFragmentTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    @Test
    public void theTabsListTheRepliesToTheUserAndTheirCommentsAndReadingClearsTheUnreadCount() throws Exception {
        signIn(server, "u-message-1", "13700000011", "Message One");
        JsonObject mine = comment(server, "u-message-1", "我先说两句", null);
        signIn(server, "u-message-2", "13700000012", "Message Two");
        // The second user replies to the first user's comment; this is the one reply waiting for
        // the first user.
        JsonObject theirs = comment(server, "u-message-2", "说得对", mine);
        // A comment that replies to no one, giving the second user an entry that is not a reply.
        comment(server, "u-message-2", "自己的看法", null);
        HashMap<String, Object> user = new HashMap<>();
        // Signing the first user in again makes them the current user for the screen and gives the
        // token for the unread calls.
        user.put("utk", signIn(server, "u-message-1", "13700000011", "Message One").getToken());
        // The first user answers back; only the other user's reply is unread for them, so the
        // count is 1.
        comment(server, "u-message-1", "谢谢", theirs);
        assertEquals(1, VipcDataClient.getCommentData().getArticleUnread(user).execute().body().getCount());

        View root = Robolectric.buildActivity(MessageCenterActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(LocalApp.runMainLooper(10000, () -> shows(root, "说得对") && shows(root, "谢谢")));
        assertTrue(shows(root, "Message Two"));
        // The user's own comment is labelled 我 (me) rather than with their nickname.
        assertTrue(shows(root, "我 : 我先说两句"));
        assertTrue(shows(root, "Message Two : 说得对"));
        assertTrue(shows(root, "我先说两句"));
        // Opening the screen read the reply, so the server now reports none unread.
        assertEquals(0, VipcDataClient.getCommentData().getArticleUnread(user).execute().body().getCount());
    }

    @Test
    public void signedOutTheServerAsksForASignInAndAnUnknownCursorIsNotFound() throws Exception {
        Robolectric.buildActivity(MessageCenterActivity.class).setup();
        // With no one signed in, the screen's request draws the sign-in prompt 请先登录 (please sign
        // in first) as a toast.
        assertTrue(LocalApp.runMainLooper(10000, () -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));

        ArrayMap<String, String> user = new ArrayMap<>();
        user.put("utk", signIn(server, "u-message-3", "13700000013", "Message Three").getToken());
        // A cursor id that names no comment gets HTTP 404.
        assertEquals(404, VipcDataClient.getCommentData().getMineReplyNext("no-such-comment", user).execute().code());
    }
}
