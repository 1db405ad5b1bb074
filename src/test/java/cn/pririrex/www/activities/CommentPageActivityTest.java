/*
 * Robolectric tests of the article comment page: its hottest and latest sections, replies that
 * quote earlier floors, supports, the comment count in the title, paging of the latest list,
 * folding of long reply chains and the empty message, plus server answers for unknown comments and
 * a repeated like. The page is opened with a topic id and the count
 * ArticleWebviewActivityTest.comments gives for that topic. The row helper scrolls and idles the
 * looper so a row is bound before it is read. After each test the current state's vid is cleared,
 * a LogoutState is posted and the main looper is idled so the logout has run before the next test.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.MyUltimateRecyclerView;
import data.VipcDataClient;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentPageActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Clears the vid the first test sets, so later tests do not carry it.
        StateManager.getDefaultInstance().getCurState().setVId(null);
        StateManager.getDefaultInstance().post(new LogoutState());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opened as the article page opens it: its topic and comment count as extras. */
    private CommentPageActivity open(String topicId) {
        // The count goes in as a String, built by concatenating with an empty string.
        return Robolectric.buildActivity(CommentPageActivity.class, new Intent().putExtra("topic_id", topicId)
                .putExtra("comment_count", "" + ArticleWebviewActivityTest.comments(server, topicId))).setup().get();
    }

    /**
     * Scrolls to the position and idles the looper so its view holder is bound; an unbound
     * position would give a null holder and a NullPointerException.
     */
    private static View row(MyUltimateRecyclerView list, int position) {
        list.mRecyclerView.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hottestThenLatestUnderHeadersAReplyQuotesItsFloorsAndASupportIsStored() throws Exception {
        ArticleWebviewActivityTest.signIn();
        // Gets a visitor id from the server and puts it in the current state; the support check
        // later looks for this vid among the supporters.
        String vid = VipcDataClient.getMainData().getVid().execute().body().getVid();
        StateManager.getDefaultInstance().getCurState().setVId(vid);
        CommentPageActivity page = open("t101");
        MyUltimateRecyclerView list = (MyUltimateRecyclerView) page.findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != null));
        CommentsAdapter comments = (CommentsAdapter) list.getAdapter();
        assertEquals("九月的数据不错", ((TextView) row(list, 0).findViewById(R.id.tvComment)).getText().toString());
        // Header id 1 groups the hottest rows and 2 the latest ones: row 1 is still hottest and
        // row 2 opens the latest section.
        assertEquals("c3", comments.getItem(1).get_id());
        assertEquals(1L, comments.getHeaderId(1));
        assertEquals(2L, comments.getHeaderId(2));
        // The first child of a reply's floors quotes floor 1 as the floor label and author, a
        // newline, then its content.
        assertEquals("1楼 游客\n销量还会涨吗", ((TextView) ((ViewGroup) row(list, 1).findViewById(R.id.ReplyRoot)).getChildAt(0)).getText().toString());
        int c2 = 2;
        while (!comments.getItem(c2).get_id().equals("c2")) c2++;

        row(list, c2).findViewById(R.id.tvSupportCount).performClick();
        JsonObject supported = server.store.find("article-comments", "_id", "c2");
        // The support is stored asynchronously, so the supporters array is polled for the vid; the
        // count then reads 1.
        assertTrue(LocalApp.runMainLooper(5000, () -> supported.getAsJsonArray("supporters").toString().contains(vid)));
        assertEquals(1, supported.get("wonderful").getAsInt());

        // Tapping a row opens the reply popup, whose hint names the comment's author.
        row(list, c2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("回复 游客", ((TextView) popup.getContentView().findViewById(R.id.replyHint)).getText().toString());
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText("肯定还会涨");
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        // Sending rebuilds the list with a new adapter, so the wait compares adapter identity.
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != comments));
        CommentsAdapter reloaded = (CommentsAdapter) list.getAdapter();
        // Counts the rows under header 1; with three hottest rows, index 3 is the first latest
        // row, where the new reply must be.
        int hottest = 0;
        while (reloaded.getHeaderId(hottest) == 1L) hottest++;
        assertEquals(3, hottest);
        assertEquals("肯定还会涨", reloaded.getItem(hottest).getContent());
        assertEquals("c2", reloaded.getItem(hottest).getReplies().get(0).get_id());
        // The stored record of the new reply points back at c2 through replyId.
        assertEquals("c2", server.store.find("article-comments", "_id", reloaded.getItem(hottest).get_id()).get("replyId").getAsString());
    }

    @Test
    public void eachSentCommentRaisesTheTitlesCountByOne() throws Exception {
        ArticleWebviewActivityTest.signIn();
        int before = ArticleWebviewActivityTest.comments(server, "t106");
        JsonArray stored = server.store.list("article-comments");
        // The stored size before sending, so the loop after the test can trim what it added.
        int storedBefore = stored.size();
        CommentPageActivity page = open("t106");
        assertEquals("评论(" + before + ")", page.getSupportActionBar().getTitle().toString());
        for (int sent = 1; sent <= 2; sent++) {
            // A synthetic ACTION_UP at 0,0 is dispatched to the comment bar to open the popup.
            page.findViewById(R.id.commentActionBarEdt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.commentDialogEdt)).setText("第" + sent + "条评论");
            popup.findViewById(R.id.commentDialogSendBtn).performClick();
            // The title must grow by one per send, for example from 评论(3) to 评论(4) and then 评论(5).
            String title = "评论(" + (before + sent) + ")";
            assertTrue(LocalApp.runMainLooper(10000, () -> title.equals(page.getSupportActionBar().getTitle().toString())));
        }
        while (stored.size() > storedBefore) stored.remove(stored.size() - 1);
    }

    @Test
    public void theLatestCommentsPageOnAfterTheLastOneShown() throws Exception {
        MyUltimateRecyclerView list = (MyUltimateRecyclerView) open("t102").findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != null));
        // The first page holds 10 comments, newest first, headed by the twelfth question.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("公益金第12问", ((CommentsAdapter) list.getAdapter()).getItem(0).getContent());
        // Scrolling to the last of the 10 rows loads the next page, which adds the 2 remaining
        // comments, ending with the first question.
        list.mRecyclerView.scrollToPosition(9);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter().getItemCount() == 12));
        assertEquals("公益金第1问", ((CommentsAdapter) list.getAdapter()).getItem(11).getContent());
    }

    @Test
    public void aReplyOverFiveFloorsFoldsItsMiddleUntilTapped() throws Exception {
        // Builds a chain of 7 comments on t103, each replying to the one before through replyId;
        // floor 1 has none.
        String replyId = null;
        for (int floor = 1; floor <= 7; floor++) {
            HashMap<String, String> reply = new HashMap<>();
            reply.put("topicId", "t103");
            reply.put("vid", "v-floors");
            reply.put("content", "第" + floor + "层楼");
            if (replyId != null) reply.put("replyId", replyId);
            replyId = VipcDataClient.getCommentData().sendArticleComment(reply).execute().body().get_id();
        }
        MyUltimateRecyclerView list = (MyUltimateRecyclerView) open("t103").findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != null));
        ViewGroup floors = (ViewGroup) row(list, 0).findViewById(R.id.ReplyRoot);
        // The newest comment quotes 6 floors but shows 5 children: floors 1 and 2, a fold line for
        // 2 hidden floors, then floors 5 and 6.
        assertEquals(5, floors.getChildCount());
        assertEquals("展开隐藏的2层楼", ((TextView) floors.getChildAt(2)).getText().toString());
        // Tapping the fold line unfolds it; the row is fetched again after idling because it is
        // rebound.
        floors.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup unfolded = (ViewGroup) row(list, 0).findViewById(R.id.ReplyRoot);
        assertEquals(6, unfolded.getChildCount());
        // Unfolded, all 6 floors show, and the third child is floor 3.
        assertEquals("3楼 游客\n第3层楼", ((TextView) unfolded.getChildAt(2)).getText().toString());
    }

    @Test
    public void aTopicWithoutCommentsSaysSoAndTheServerRefusesUnknownCommentsAndASecondLike() throws Exception {
        CommentPageActivity page = open("t107");
        // The empty message's view exists only once loading is done, so the test waits for it
        // before reading the text.
        assertTrue(LocalApp.runMainLooper(10000, () -> page.findViewById(R.id.text) != null));
        assertEquals("暂时没有评论哦~", ((TextView) page.findViewById(R.id.text)).getText().toString());

        // Paging after an unknown comment id is answered with 404.
        assertEquals(404, VipcDataClient.getCommentData().getNextComments("t101", "c999").execute().code());
        HashMap<String, String> reply = new HashMap<>();
        reply.put("topicId", "t101");
        reply.put("vid", "v9");
        reply.put("content", "回复不存在的评论");
        reply.put("replyId", "c999");
        // A reply to an unknown comment is refused with 404.
        assertEquals(404, VipcDataClient.getCommentData().sendArticleComment(reply).execute().code());
        JsonObject like = new JsonObject();
        like.addProperty("commentId", "c1");
        like.addProperty("vid", "v-twice");
        assertEquals(200, VipcDataClient.getCommentData().articleCommentSupport("c1", like).execute().code());
        // The same vid liking c1 twice gets 200 the first time and 400 the second.
        assertEquals(400, VipcDataClient.getCommentData().articleCommentSupport("c1", like).execute().code());
    }
}
