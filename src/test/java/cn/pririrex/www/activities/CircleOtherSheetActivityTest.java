/*
 * Robolectric tests of the screen showing another user's sheet, and of the other places that
 * follow or unfollow someone, run against a local stub server whose store the tests read directly.
 * Before each test the server reference is refreshed from LocalApp.pointAppAtServer, and after it
 * a LogoutState is posted, so each test begins signed out. The follows helper checks what the
 * server kept, not only what the screen shows. Sheets are built from an Intent with uid and
 * nickname extras, then the main looper runs until the asynchronous load has produced a visible
 * menu item.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;
import stubs.server.Store;
import cn.pririrex.www.utils.CircleCommonMethod;

import static cn.pririrex.www.activities.CircleMySheetActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleOtherSheetActivityTest {
    /**
     * Set before every test; its store is what the follows checks read.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Signing out after every test keeps a sign-in from leaking forward; the visitor test
        // depends on starting signed out.
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /**
     * Scans each record of the store's follows list and needs both uid and target to match
     * exactly; an empty list gives false, and a record lacking either field would throw a
     * NullPointerException.
     */
    static boolean follows(Store store, String uid, String target) {
        for (JsonElement follow : store.list("follows")) {
            JsonObject f = follow.getAsJsonObject();
            if (f.get("uid").getAsString().equals(uid) && f.get("target").getAsString().equals(target)) return true;
        }
        return false;
    }

    private CircleOtherSheetActivity open(String uid) throws Exception {
        // Builds the sheet as another screen would start it, with the target uid and a fixed
        // nickname, then runs the full activity setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleOtherSheetActivity.class)
                .putExtra("uid", uid).putExtra("nickName", "Tester Two");
        CircleOtherSheetActivity sheet = Robolectric.buildActivity(CircleOtherSheetActivity.class, intent).setup().get();
        // Runs the main looper until the menu item exists and is visible, with a 30000 limit, so
        // callers read the title and fans count only after the sheet has loaded.
        assertTrue(LocalApp.runMainLooper(30000, () -> sheet.menuItem != null && sheet.menuItem.isVisible()));
        return sheet;
    }

    @Test
    public void followAndUnfollowAreStoredByTheServerAndShownAgain() throws Exception {
        // The account signed in here is the one the follows checks know as u1001.
        LocalApp.signIn("13800000001", "secret1");
        CircleOtherSheetActivity sheet = open("u1002");
        assertEquals("关注TA", sheet.menuItem.getTitle().toString());
        assertEquals("0", ((TextView) sheet.findViewById(R.id.fans)).getText().toString());

        // Selecting the menu item sends the follow; the title change is awaited before the store
        // is checked because the request completes on the looper.
        sheet.onOptionsItemSelected(sheet.menuItem);
        assertTrue(LocalApp.runMainLooper(30000, () -> "取消关注".equals(sheet.menuItem.getTitle().toString())));
        assertTrue(follows(server.store, "u1001", "u1002"));
        // A fresh sheet proves the followed title and a fans count of 1 come back from the server
        // rather than from the first sheet's views.
        CircleOtherSheetActivity again = open("u1002");
        assertEquals("取消关注", again.menuItem.getTitle().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.fans)).getText().toString());

        // Selecting again unfollows, and the record must be gone from the store.
        again.onOptionsItemSelected(again.menuItem);
        assertTrue(LocalApp.runMainLooper(30000, () -> "关注TA".equals(again.menuItem.getTitle().toString())));
        assertFalse(follows(server.store, "u1001", "u1002"));
    }

    @Test
    public void aVisitorsFollowOpensTheLoginAndTheFansCountOpensTheirFans() throws Exception {
        // No sign-in in this test, so the follow action opens the login screen instead of reaching
        // the server.
        CircleOtherSheetActivity sheet = open("u1001");
        sheet.onOptionsItemSelected(sheet.menuItem);
        started(LoginActivity.class);
        // Tapping the fans count must start the fans list with the sheet's uid as its targetUid
        // extra.
        sheet.findViewById(R.id.fans).performClick();
        assertEquals("u1001", started(CircleNewOtherFansActivity.class).getStringExtra("targetUid"));
    }

    @Test
    public void theHomePageOfAPostersNameShowsTheirCountsAndPostsAndItsButtonFollows() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        // Only uid and nickname are set on the poster before it is handed to normalToHomePage.
        CirclePostItemInfo poster = new CirclePostItemInfo();
        poster.setUid("u1002");
        poster.setNickName("Tester Two");
        // normalToHomePage is called from a bare activity; the Intent it starts is then used to
        // build the real home page.
        CircleCommonMethod.normalToHomePage(poster, Robolectric.buildActivity(Activity.class).setup().get());
        CircleOtherHomepageActivity home = Robolectric.buildActivity(CircleOtherHomepageActivity.class,
                started(CircleOtherHomepageActivity.class)).setup().get();
        // Waits until the list shows both a fans count of 0 and the poster's post text.
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(home.mUltimateRecyclerView).contains("粉丝 0")
                && LocalApp.texts(home.mUltimateRecyclerView).contains("Derby tonight: home side to win, the away keeper is out injured.")));
        TextView focus = (TextView) home.mUltimateRecyclerView.findViewById(R.id.focus);
        focus.performClick();
        assertTrue(LocalApp.runMainLooper(30000, () -> "已关注".equals(focus.getText().toString())));
        assertTrue(follows(server.store, "u1001", "u1002"));
        // A second click unfollows; here the wait polls the store itself rather than the button
        // text.
        focus.performClick();
        assertTrue(LocalApp.runMainLooper(30000, () -> !follows(server.store, "u1001", "u1002")));
    }

    @Test
    public void followingYourselfIsRefusedWithTheServersMessage() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        // A post whose uid is the signed-in user's own; the click handler reads it from the
        // button's tag.
        CircleBasePostItemInfo mine = new Gson().fromJson("{\"_id\": \"chat-107\", \"uid\": \"u1001\"}", CircleBasePostItemInfo.class);
        TextView button = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        button.setTag(mine);
        new ClickHandlers().onClickFocus(button);
        // The server's refusal reaches the user as a toast, and no self-follow record may be
        // stored.
        assertTrue(LocalApp.runMainLooper(30000, () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(follows(server.store, "u1001", "u1001"));
    }
}
