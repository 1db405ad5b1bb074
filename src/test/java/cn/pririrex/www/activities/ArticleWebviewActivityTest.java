package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import data.VipcDataClient;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleWebviewActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's own login call, as LoginActivity does. */
    static void signIn() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("password", "secret1");
        LoginState state = VipcDataClient.getMainData().login(form).execute().body();
        StateManager.getDefaultInstance().post(state);
        assertTrue(LocalApp.runMainLooper(5000, () -> StateManager.getDefaultInstance().isLogin()));
    }

    static int comments(LocalServer server, String topicId) {
        int count = 0;
        for (JsonElement comment : server.store.list("article-comments")) {
            if (comment.getAsJsonObject().get("topicId").getAsString().equals(topicId)) count++;
        }
        return count;
    }

    private static ArticleWebviewActivity open(String articleId) {
        return Robolectric.buildActivity(ArticleWebviewActivity.class,
                new Intent().putExtra("webview_params", articleId)).setup().get();
    }

    private static PopupWindow writeComment(ArticleWebviewActivity article, String text) {
        article.findViewById(R.id.commentActionBarEdt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        return popup;
    }

    @Test
    public void thePageGivesTheCommentCountASignedInCommentRaisesItAndShareAndPageLinksOpenTheirScreens() throws Exception {
        signIn();
        int before = comments(server, "t104");
        ArticleWebviewActivity article = open("a104");
        WebView webView = (WebView) article.findViewById(R.id.webView);
        String page = LocalApp.runPage(webView);
        assertEquals(server.url() + "/web/i/article/a104", shadowOf(webView).getLastLoadedUrl());
        TextView badge = (TextView) ((ViewGroup) article.findViewById(R.id.commentActionBarVoteBtn).getParent()).getChildAt(1);
        assertEquals("" + before, badge.getText().toString());

        writeComment(article, "  奖池真大  ");
        assertTrue(LocalApp.runMainLooper(10000, () -> badge.getText().toString().equals("" + (before + 1))));
        JsonElement stored = server.store.list("article-comments").get(server.store.list("article-comments").size() - 1);
        assertEquals("t104", stored.getAsJsonObject().get("topicId").getAsString());
        assertEquals("u1001", stored.getAsJsonObject().get("uid").getAsString());
        assertEquals("奖池真大", stored.getAsJsonObject().get("content").getAsString());

        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(CommentPageActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("t104", comments.getStringExtra("topic_id"));

        article.findViewById(R.id.commentActionBarShareBtn).performClick();
        GridView targets = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.plan_popup_grid_view);
        shadowOf(targets).populateItems();
        targets.performItemClick(targets.getChildAt(1), 1, 1);
        assertEquals("QQ 分享失败啦", ShadowToast.getTextOfLatestToast());

        Matcher link = Pattern.compile("<a href=\"(vipc://[^\"]*)\">([^<]*)</a>").matcher(page);
        String[] screens = {ResultLobbyActivity.class.getName(), DiscoveryActivity.class.getName(),
                PictureColumnActivity.class.getName(), BrowserWebviewActivity.class.getName()};
        for (String screen : screens) {
            assertTrue(link.find());
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1)));
            assertEquals(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aCommentUnderThreeCharactersIsRefusedAndTheServerRefusesAnUnknownTopic() throws Exception {
        signIn();
        int before = comments(server, "t105");
        ArticleWebviewActivity article = open("a105");
        LocalApp.runPage((WebView) article.findViewById(R.id.webView));
        writeComment(article, " ab ");
        assertEquals("评论最少需要三个字喔~", ShadowToast.getTextOfLatestToast());
        LocalApp.runMainLooper(300, () -> false);
        assertEquals(before, comments(server, "t105"));

        HashMap<String, String> form = new HashMap<>();
        form.put("topicId", "t999");
        form.put("vid", "v1");
        form.put("content", "没有这篇文章");
        assertEquals(404, VipcDataClient.getCommentData().sendArticleComment(form).execute().code());
    }
}
