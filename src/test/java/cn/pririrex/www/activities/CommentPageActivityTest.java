package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.vipc.R;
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
        StateManager.getDefaultInstance().getCurState().setVId(null);
        StateManager.getDefaultInstance().post(new LogoutState());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opened as the article page opens it: its topic and comment count as extras. */
    private CommentPageActivity open(String topicId) {
        return Robolectric.buildActivity(CommentPageActivity.class, new Intent().putExtra("topic_id", topicId)
                .putExtra("comment_count", "" + ArticleWebviewActivityTest.comments(server, topicId))).setup().get();
    }

    private static View row(MyUltimateRecyclerView list, int position) {
        list.mRecyclerView.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hottestThenLatestUnderHeadersAReplyQuotesItsFloorsAndASupportIsStored() throws Exception {
        ArticleWebviewActivityTest.signIn();
        String vid = VipcDataClient.getMainData().getVid().execute().body().getVid();
        StateManager.getDefaultInstance().getCurState().setVId(vid);
        CommentPageActivity page = open("t101");
        MyUltimateRecyclerView list = (MyUltimateRecyclerView) page.findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != null));
        CommentsAdapter comments = (CommentsAdapter) list.getAdapter();
        assertEquals("九月的数据不错", ((TextView) row(list, 0).findViewById(R.id.tvComment)).getText().toString());
        assertEquals("c3", comments.getItem(1).get_id());
        assertEquals(1L, comments.getHeaderId(1));
        assertEquals(2L, comments.getHeaderId(2));
        assertEquals("1楼 游客\n销量还会涨吗", ((TextView) ((ViewGroup) row(list, 1).findViewById(R.id.ReplyRoot)).getChildAt(0)).getText().toString());
        int c2 = 2;
        while (!comments.getItem(c2).get_id().equals("c2")) c2++;

        row(list, c2).findViewById(R.id.tvSupportCount).performClick();
        JsonObject supported = server.store.find("article-comments", "_id", "c2");
        assertTrue(LocalApp.runMainLooper(5000, () -> supported.getAsJsonArray("supporters").toString().contains(vid)));
        assertEquals(1, supported.get("wonderful").getAsInt());

        row(list, c2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("回复 游客", ((TextView) popup.getContentView().findViewById(R.id.replyHint)).getText().toString());
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText("肯定还会涨");
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != comments));
        CommentsAdapter reloaded = (CommentsAdapter) list.getAdapter();
        int hottest = 0;
        while (reloaded.getHeaderId(hottest) == 1L) hottest++;
        assertEquals(3, hottest);
        assertEquals("肯定还会涨", reloaded.getItem(hottest).getContent());
        assertEquals("c2", reloaded.getItem(hottest).getReplies().get(0).get_id());
        assertEquals("c2", server.store.find("article-comments", "_id", reloaded.getItem(hottest).get_id()).get("replyId").getAsString());
    }

    @Test
    public void aTopicWithoutCommentsSaysSoAndTheServerRefusesUnknownCommentsAndASecondLike() throws Exception {
        CommentPageActivity page = open("t107");
        assertTrue(LocalApp.runMainLooper(10000, () -> page.findViewById(R.id.text) != null));
        assertEquals("暂时没有评论哦~", ((TextView) page.findViewById(R.id.text)).getText().toString());

        assertEquals(404, VipcDataClient.getCommentData().getNextComments("t101", "c999").execute().code());
        HashMap<String, String> reply = new HashMap<>();
        reply.put("topicId", "t101");
        reply.put("vid", "v9");
        reply.put("content", "回复不存在的评论");
        reply.put("replyId", "c999");
        assertEquals(404, VipcDataClient.getCommentData().sendArticleComment(reply).execute().code());
        JsonObject like = new JsonObject();
        like.addProperty("commentId", "c1");
        like.addProperty("vid", "v-twice");
        assertEquals(200, VipcDataClient.getCommentData().articleCommentSupport("c1", like).execute().code());
        assertEquals(400, VipcDataClient.getCommentData().articleCommentSupport("c1", like).execute().code());
    }
}
