package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.BottomTabImpl;
import data.VipcDataClient;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** A user of the server's list (added when new), signed in through the app's own client. */
    static LoginState signIn(LocalServer server, String id, String mobile, String nickname) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", "secret9");
        user.addProperty("nickname", nickname);
        if (!server.store.list("users").toString().contains("\"" + id + "\"")) server.store.add("users", user);
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", "secret9");
        LoginState state = VipcDataClient.getMainData().login(form).execute().body();
        StateManager.getDefaultInstance().post(state);
        return state;
    }

    /** A comment of the server's article-comments list, in the shape the comment server stores, on a topic of its own. */
    static JsonObject comment(LocalServer server, String uid, String content, JsonObject answered) {
        JsonObject comment = new JsonObject();
        comment.addProperty("topicId", "t-personal");
        comment.addProperty("uid", uid);
        comment.add("nickname", server.store.find("users", "_id", uid).get("nickname"));
        comment.addProperty("content", content);
        comment.addProperty("time", System.currentTimeMillis());
        comment.addProperty("wonderful", 0);
        comment.add("supporters", new JsonArray());
        JsonArray replies = new JsonArray();
        if (answered != null) {
            replies.add(answered);
            comment.add("replyId", answered.get("_id"));
            comment.add("replyUid", answered.get("uid"));
        }
        comment.add("replies", replies);
        return server.store.add("article-comments", comment);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String opens(View root, int id) {
        root.findViewById(id).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void theFourthTabShowsTheSignedInUserAndUnreadRepliesAndOpensItsEntries() throws Exception {
        signIn(server, "u-personal-1", "13700000001", "Personal One");
        JsonObject mine = comment(server, "u-personal-1", "第一条评论", null);
        signIn(server, "u-personal-2", "13700000002", "Personal Two");
        comment(server, "u-personal-2", "回复你的评论", mine);
        comment(server, "u-personal-2", "再回复一次", mine);
        signIn(server, "u-personal-1", "13700000001", "Personal One");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> main.getSupportFragmentManager().findFragmentByTag("PersonalFragment") != null));
        ((BottomTabImpl) main.findViewById(R.id.tab_05)).setChecked(true);
        View personal = main.getSupportFragmentManager().findFragmentByTag("PersonalFragment").getView();
        assertTrue(LocalApp.runMainLooper(10000, () -> shows(personal, "2")));
        assertEquals("Personal One", ((TextView) personal.findViewById(R.id.personal_user_name)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(MessageCenterActivity.class.getName(), opens(personal, R.id.itemLayout));
        assertEquals(AccountManageActivity.class.getName(), opens(personal, R.id.personal_head_portrait));
        assertEquals(FeedBackActivity.class.getName(), opens(personal, R.id.itemLayout3));
        assertEquals(AppRecommendActivity.class.getName(), opens(personal, R.id.itemLayoutGoodApp));
        assertEquals(BrowserWebviewActivity.class.getName(), opens(personal, R.id.itemLayout6));

        StateManager.getDefaultInstance().post(new LogoutState());
        assertEquals("未登录", ((TextView) personal.findViewById(R.id.personal_user_name)).getText().toString());
        assertEquals(LoginActivity.class.getName(), opens(personal, R.id.itemLayout));
        assertEquals(LoginActivity.class.getName(), opens(personal, R.id.itemLayout2));
    }
}
