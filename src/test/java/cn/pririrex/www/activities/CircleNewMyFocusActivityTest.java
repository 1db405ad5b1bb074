/*
 * Checks the follows list for two signed-in accounts. For the first, tapping a row opens that
 * user's sheet, and its button unfollows and then follows again, with each step confirmed in the
 * server's store through follows. The second account follows no one and sees the empty hint.
 */
package cn.pririrex.www.activities;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.activities.CircleMySheetActivityTest.started;
import static cn.pririrex.www.activities.CircleOtherSheetActivityTest.follows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleNewMyFocusActivityTest {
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
    public void myFollowsListThemAndTheirButtonUnfollowsAndFollowsAgainOnTheServer() throws Exception {
        // This account starts out following the other test account.
        LocalApp.signIn("13800000002", "secret2");
        CircleNewMyFocusActivity screen = Robolectric.buildActivity(CircleNewMyFocusActivity.class).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) screen.findViewById(R.id.RecyclerView);
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(list).contains("Tester One")));

        // findViewById returns the first row's view; tapping it must open the followed user's
        // sheet with that uid.
        list.findViewById(R.id.my_attention_layout).performClick();
        assertEquals("u1001", started(CircleOtherSheetActivity.class).getStringExtra("uid"));

        list.findViewById(R.id.my_attention_button).performClick();
        // the row shows the follow label again once the app has the server's answer
        assertTrue(LocalApp.runMainLooper(30000, () -> !follows(server.store, "u1002", "u1001")
                && LocalApp.texts(list).contains("加关注")));
        // Following again leaves the store as it was before the test.
        list.findViewById(R.id.my_attention_button).performClick();
        assertTrue(LocalApp.runMainLooper(30000, () -> follows(server.store, "u1002", "u1001")));
    }

    @Test
    public void anEmptyFollowListShowsItsHint() throws Exception {
        // This account follows no one, so the list is empty.
        LocalApp.signIn("13800000001", "secret1");
        CircleNewMyFocusActivity screen = Robolectric.buildActivity(CircleNewMyFocusActivity.class).setup().get();
        assertTrue(LocalApp.runMainLooper(30000, () ->
                LocalApp.texts(screen.getWindow().getDecorView()).contains("还没有关注任何大神哦~")));
    }
}
