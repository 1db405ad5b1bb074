/*
 * Covers the circle screens for signed-out and signed-in users against the local server. The
 * openLotteryCircle helper taps the entrance and replays the recorded intent to build the lottery
 * circle. The second test opens a post's detail from it and exercises the comment popup twice:
 * blank text must leave the store's comment count unchanged, and real text must appear as the
 * third comment. The comment added by the test is removed afterwards, and @After posts LogoutState
 * so the next test starts signed out.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.adapters.CirclePostDetailAdapter;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Clears the sign-in made by a test, so a later test's signed-out check is not affected.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    private static Intent next() {
        // Consumes the next recorded start; with none recorded it returns null and the caller's
        // getComponent call throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The lottery circle, opened from the circle screen's entrance as a signed-in user. */
    private CircleLotteryActivity openLotteryCircle() {
        // Must run after a sign-in, since a signed-out tap on an entrance starts LoginActivity
        // instead.
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        circle.findViewById(R.id.view_entrance_digital).performClick();
        Intent opened = next();
        assertEquals(CircleLotteryActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the recorded intent carries whatever extras the entrance set.
        return Robolectric.buildActivity(CircleLotteryActivity.class, opened).setup().get();
    }

    @Test
    public void theEntranceOpensACircleThatListsItsOwnPostsWithItsCountsAndASignedOutUserSignsInFirst() throws Exception {
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        // Signed out, the football entrance leads to sign-in first.
        circle.findViewById(R.id.view_entrance_football).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        LocalApp.signIn("13800000001", "secret1");
        CircleLotteryActivity lottery = openLotteryCircle();
        View root = lottery.getWindow().getDecorView();
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(root).contains("Shared my ssq plan")));
        String shown = texts(root);
        assertTrue(shown.contains("圈内人数：2"));
        assertTrue(shown.contains("帖数：3"));
        // The shared ssq plan shows its recommended numbers.
        assertTrue(shown.contains("荐号\n03\n08\n12\n19\n26\n31\n07"));
        // Below the circle's own header row: its three posts, newest first.
        CircleBasePostAdapter posts = (CircleBasePostAdapter) ((UltimateRecyclerView) lottery.findViewById(R.id.RecyclerView)).getAdapter();
        // Four items: the circle's header row at index 0 plus three posts, which is why the ids
        // are read from indexes 1 to 3.
        assertEquals(4, posts.getAdapterItemCount());
        assertEquals("chat-107 chat-104 chat-101", posts.getItem(1).get_id() + " " + posts.getItem(2).get_id() + " " + posts.getItem(3).get_id());
    }

    @Test
    public void aCirclePostOpensItsDetailWithItsCommentsAndABlankCommentGetsTheServersRefusal() throws Exception {
        LocalApp.signIn("13800000002", "secret2");
        CircleLotteryActivity lottery = openLotteryCircle();
        RecyclerView rows = ((UltimateRecyclerView) lottery.findViewById(R.id.RecyclerView)).mRecyclerView;
        // More than one child is needed because child 0 is the header; child 1 is the newest post,
        // chat-107.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getChildCount() > 1));
        rows.getChildAt(1).performClick();
        Intent opened = next();
        assertEquals(CirclePostDetailActivity.class.getName(), opened.getComponent().getClassName());

        CirclePostDetailActivity detail = Robolectric.buildActivity(CirclePostDetailActivity.class, opened).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) detail.findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() instanceof CirclePostDetailAdapter));
        CirclePostDetailAdapter shown = (CirclePostDetailAdapter) list.getAdapter();
        // The post, then its comments, oldest first; a reply quotes the comment it answers.
        assertEquals("chat-107", shown.getCirclePostItemInfo().get_id());
        assertEquals("The 07 blue has been cold for weeks.", shown.getCommentInfo(0).getContent());
        assertEquals("Cold numbers come back, that is the plan.", shown.getCommentInfo(1).getContent());
        // getReplies holds the comment being answered, whose author's nickname is checked.
        assertEquals("Tester Two", shown.getCommentInfo(1).getReplies().getNickName());
        // The post has no pictures: no image row takes room above its like button.
        assertTrue(LocalApp.runMainLooper(10000, () -> detail.findViewById(R.id.ImagesLayout2) != null));
        // The image rows exist in the layout but must not be shown.
        assertFalse(detail.findViewById(R.id.ImagesLayout2).isShown() || detail.findViewById(R.id.ImagesLayout3).isShown());

        // Recorded so the blank attempt can be shown to store nothing.
        int comments = server.store.list("circle-comments").size();
        // Kept so the next check proves sendComment opened a new popup rather than leaving an
        // older one as the latest.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        detail.sendComment(null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != before);
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText("  ");
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        // The refusal toast is awaited on the looper before the store is compared.
        assertTrue(LocalApp.runMainLooper(10000, () -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(comments, server.store.list("circle-comments").size());

        detail.sendComment(null);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText("Blue 07 it is.");
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        // Posting replaces the adapter with a new instance. The new comment must land at index 2,
        // after the two existing ones.
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != shown && "Blue 07 it is.".equals(
                ((CirclePostDetailAdapter) list.getAdapter()).getCommentInfo(2).getContent())));
        // Found by its content; if it is absent, stored stays null and the next line throws.
        JsonObject stored = null;
        for (JsonElement comment : server.store.list("circle-comments")) {
            if (comment.getAsJsonObject().get("content").getAsString().equals("Blue 07 it is.")) stored = comment.getAsJsonObject();
        }
        assertEquals("chat-107", stored.get("postId").getAsString());
        // Removing it leaves the store with only its seeded comments.
        server.store.list("circle-comments").remove(stored);
    }
}
