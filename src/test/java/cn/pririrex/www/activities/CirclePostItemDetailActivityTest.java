/*
 * Robolectric tests of the post detail screen: showing a chat post with its comments, sending a
 * comment or a reply through the comment popup, the blank-text guard on the send button, the
 * server's 400 and 404 answers, and an author deleting a post. Each test points the app at a local
 * stub server first and posts a LogoutState afterwards. The screen is built straight from an
 * Intent whose info extra holds the post or message. Popups are told apart by comparing the
 * application's latest popup window with the one seen before the tap. Comments a test adds, and a
 * chat it deletes, are put back into the store in the test itself.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.fragments.CircleMainFragmentTest;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import data.VipcDataClient;
import retrofit.HttpException;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclePostItemDetailActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The detail screen as a chat row opens it (ClickHandlers.onClickPostItem): the post as "info". */
    private CirclePostItemDetailActivity open(Intent intent) {
        // Runs create, start and resume through setup, so the detail fragment is attached before a
        // test looks it up by tag.
        return Robolectric.buildActivity(CirclePostItemDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the first stored comment whose content matches exactly, or null when none does; a
     * record without content would throw.
     */
    private JsonObject storedComment(String content) {
        for (JsonElement comment : server.store.list("circle-comments")) {
            if (comment.getAsJsonObject().get("content").getAsString().equals(content)) return comment.getAsJsonObject();
        }
        return null;
    }

    /**
     * Waits up to 5000 for a latest popup that differs from the one passed in, so the popup a tap
     * opened is not confused with an older one; before may be null when no popup was shown yet.
     */
    private PopupWindow popupAfter(PopupWindow before) throws Exception {
        assertTrue(LocalApp.runMainLooper(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aChatShowsItsCommentsAndASignedInUsersCommentIsStoredAndShown() throws Exception {
        // The account signed in here is stored as u1002, the uid the new comment is later expected
        // to carry.
        LocalApp.signIn("13800000002", "secret2");
        // The chat is fetched through the app's own data client and blocked on, so the info extra
        // holds the post as the server returns it.
        CircleBasePostItemInfo chat = VipcDataClient.getCircleData().getChatDetail("chat-107").toBlocking().first();
        CirclePostItemDetailActivity detail = open(new Intent().putExtra("info", chat));
        View root = detail.getWindow().getDecorView();
        RecyclerView rows = ((RecyclerViewBaseFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("CirclePostItemDetailFragment")).getRecyclerView();
        // The post, the count row, then its two comments, oldest first.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4));
        assertTrue(texts(root).contains("Shared my ssq plan for issue 2026145"));
        // Scrolling to the last row makes the recycler view bind it, so its comment text can be
        // found in the view tree.
        rows.scrollToPosition(3);
        assertTrue(LocalApp.runMainLooper(5000, () -> texts(root).contains("Cold numbers come back, that is the plan.")));
        // The reply comment names the user it answers.
        assertTrue(texts(root).contains("回复:Tester Two"));

        // Recorded before the tap so popupAfter can wait for the new comment popup.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        detail.findViewById(R.id.commentActionBarEdt).performClick();
        View popup = popupAfter(before).getContentView();
        ((EditText) popup.findViewById(R.id.commentDialogEdt)).setText("Same numbers here.");
        popup.findViewById(R.id.commentDialogSendBtn).performClick();
        // Sending is asynchronous, so the store is polled until the comment appears before it is
        // read.
        assertTrue(LocalApp.runMainLooper(10000, () -> storedComment("Same numbers here.") != null));
        JsonObject stored = storedComment("Same numbers here.");
        // The list reloads with it last.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter().getItemCount() == 5
                && ((MyCirclePlanRecyclerViewAdapter) rows.getAdapter()).getLastId().equals(stored.get("_id").getAsString())));
        // A plain comment carries the post id and the commenter's uid but no replyId, unlike the
        // reply in the next test.
        assertEquals("chat-107", stored.get("postId").getAsString());
        assertEquals("u1002", stored.get("uid").getAsString());
        assertFalse(stored.has("replyId"));
        // Removed so chat-107 keeps only its two original comments.
        server.store.list("circle-comments").remove(stored);
    }

    @Test
    public void theReplyFlagOfAMessageOpensTheReplyPopupAndTheReplyAnswersItsComment() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        // A message with only its sender, commentId, postId and postType=1 set, built from JSON as
        // the app would deserialize it.
        CircleMessageInfos.CircleMessageItemInfo message = new Gson().fromJson(
                "{\"uid\": \"u1002\", \"nickname\": \"Tester Two\", \"commentId\": \"cc-401\", \"postId\": \"chat-107\", \"postType\": 1}",
                CircleMessageInfos.CircleMessageItemInfo.class);
        // The same message is also passed serialized in a Bundle under the key b, beside info and
        // the reply flag.
        Bundle b = new Bundle();
        b.putSerializable("message_info", message);
        // Taken before the screen opens, since the reply popup is expected to appear while it
        // opens.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CirclePostItemDetailActivity detail = open(new Intent().putExtra("info", message).putExtra("reply", true).putExtra("b", b));
        View popup = popupAfter(before).getContentView();
        // The reply hint must end with the sender's nickname.
        assertTrue(((TextView) popup.findViewById(R.id.replyHint)).getText().toString().endsWith("Tester Two"));
        // The post itself is fetched first, since a message carries only its id.
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(detail.getWindow().getDecorView()).contains("Shared my ssq plan")));

        ((EditText) popup.findViewById(R.id.commentDialogEdt)).setText("Thanks, noted.");
        popup.findViewById(R.id.commentDialogSendBtn).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> storedComment("Thanks, noted.") != null));
        JsonObject stored = storedComment("Thanks, noted.");
        // A reply stores the message's commentId as its replyId.
        assertEquals("cc-401", stored.get("replyId").getAsString());
        server.store.list("circle-comments").remove(stored);
    }

    @Test
    public void anEmptyCommentIsRefusedAndAnUnknownPostIsNotFound() throws Exception {
        LocalApp.signIn("13800000002", "secret2");
        CircleBasePostItemInfo chat = VipcDataClient.getCircleData().getChatDetail("chat-108").toBlocking().first();
        CirclePostItemDetailActivity detail = open(new Intent().putExtra("info", chat));
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        detail.findViewById(R.id.commentActionBarEdt).performClick();
        View popup = popupAfter(before).getContentView();
        ((EditText) popup.findViewById(R.id.commentDialogEdt)).setText("   ");
        // Whitespace-only text leaves the send button disabled.
        assertFalse(((Button) popup.findViewById(R.id.commentDialogSendBtn)).isEnabled());

        // Store size before the direct call, to prove the refused comment adds nothing.
        int comments = server.store.list("circle-comments").size();
        CircleSendCommentInfo empty = new CircleSendCommentInfo();
        empty.setContent(" ");
        // Sent straight to the server, bypassing the popup, a blank comment is answered with 400
        // and nothing is stored.
        assertEquals(400, status(() -> VipcDataClient.getCircleData().sendComment("chat-108", empty).toBlocking().first()));
        assertEquals(comments, server.store.list("circle-comments").size());
        // An unknown post id gives 404 both for its detail and for its comments.
        assertEquals(404, status(() -> VipcDataClient.getCircleData().getChatDetail("chat-999").toBlocking().first()));
        assertEquals(404, status(() -> VipcDataClient.getCircleData().getPostCommentInfo("chat-999").toBlocking().first()));
    }

    @Test
    public void theAuthorDeletesTheirPostFromTheMenuAndTheServerForgetsItAndTheChatPageDropsIt() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        ViewPager pager = (ViewPager) CircleMainFragmentTest.openCircleTab().findViewById(R.id.circle_main_viewPager);
        // Page 3 of the circle tab is the chat list whose row count is checked after the delete.
        pager.setCurrentItem(3);
        RecyclerView chats = ((RecyclerViewBaseFragment) ((CircleMainFragment.CirclePagerAdapter) pager.getAdapter()).getFragment(3)).getRecyclerView();
        // Five chats before the delete, chat-108 down to chat-104.
        assertTrue(LocalApp.runMainLooper(10000, () -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == 5));
        CircleBasePostItemInfo chat = VipcDataClient.getCircleData().getChatDetail("chat-105").toBlocking().first();
        // The stored record is kept so the finally block can put it back.
        JsonObject stored = server.store.find("chats", "_id", "chat-105");
        CirclePostItemDetailActivity detail = open(new Intent().putExtra("info", chat));
        try {
            // The first right menu action opens a confirmation dialog whose positive button
            // deletes the post.
            shadowOf(detail).clickMenuItem(R.id.action_right1);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btPositiveButton).performClick();
            // The detail screen finishes once the delete succeeds.
            assertTrue(LocalApp.runMainLooper(10000, detail::isFinishing));
            assertEquals(404, status(() -> VipcDataClient.getCircleData().getChatDetail("chat-105").toBlocking().first()));
            assertEquals(4, chats.getAdapter().getItemCount()); // chat-108 to chat-104 less chat-105
        } finally {
            // Put back only when missing, so a failure before the delete does not add a duplicate.
            if (!server.store.list("chats").contains(stored)) server.store.list("chats").add(stored);
        }
    }

    /**
     * Runs a call that must fail and returns the HTTP code of the first HttpException in the cause
     * chain; the chain is walked because the blocking call may wrap the error in other
     * RuntimeExceptions.
     */
    private static int status(Runnable call) {
        try {
            call.run();
            // fail throws an AssertionError, which the catch below does not take, so a call that
            // succeeds fails the test; the return only satisfies the compiler.
            fail("the server answered");
            return 200;
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (!(cause instanceof HttpException) && cause.getCause() != null) cause = cause.getCause();
            return ((HttpException) cause).code();
        }
    }
}
