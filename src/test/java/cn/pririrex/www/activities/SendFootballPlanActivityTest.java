/*
 * Drives plan sending end to end against the local stub server. A signed-in user opens a bet list
 * from the send menu, picks the first match's home win, moves to the send screen and posts the
 * plan through its right-hand menu action. Each test then reads the newest entry of the server's
 * solutions store and checks its content and first game. The store's size is taken before each
 * test and the store is cut back to it afterwards, so these tests leave the shared store as they
 * found it.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.widget.ExpandableListView;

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
import org.robolectric.fakes.RoboMenuItem;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendFootballPlanActivityTest {
    private LocalServer server;

    /**
     * Size of the solutions store before the test; signOut removes entries from the end until the
     * store is back to this size.
     */
    private int plans;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
        // Counted only after the app points at the server, so it measures this test's starting
        // store.
        plans = server.store.list("solutions").size();
    }

    /** Signs out and takes back the plans the test posted, which other areas' lists would count. */
    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
        // Entries are removed from the tail, so the plans posted last go first: with 4 before and
        // 5 after, one remove drops index 4.
        JsonArray solutions = server.store.list("solutions");
        while (solutions.size() > plans) solutions.remove(solutions.size() - 1);
    }

    /** Picks the first match's home win in the bet list at the given place of the send menu, sends the plan and answers the stored plan's first game. */
    private JsonObject sendHomeWin(int position, Class<? extends SoccerBetListActivity> listType,
                                   Class<? extends SendFootballPlanActivity> sendType, String type) throws Exception {
        // The send screen posts as this account, so sign-in comes before the list is opened.
        LocalApp.signIn("13800000001", "secret1");
        // The intent is built by the send-menu helper in NumberLotterySelectActivityTest and is
        // chosen by menu position.
        Intent list = NumberLotterySelectActivityTest.fromSendMenu(position, listType);
        SoccerBetListActivity bets = Robolectric.buildActivity(listType, list).setup().get();
        ExpandableListView matches = (ExpandableListView) bets.findViewById(R.id.expandListView);
        // Waits up to ten seconds for the adapter and at least two laid-out children; child 1 is
        // the row whose win box is clicked next.
        assertTrue(LocalApp.runMainLooper(10000, () -> matches.getExpandableListAdapter() != null && matches.getChildCount() > 1));
        matches.getChildAt(1).findViewById(R.id.win).performClick();
        // Adapter child (0,0) is read for its issue, prefixed with "" so that it compares as a
        // string with the stored issue.
        String issue = "" + ((SoccerBetOddsItemInfo) matches.getExpandableListAdapter().getChild(0, 0)).getIssue();
        bets.findViewById(R.id.btn_ready).performClick();

        // The intent the list started carries the pick, so building the send screen from it gives
        // that screen the plan.
        SendFootballPlanActivity send = Robolectric.buildActivity(sendType, shadowOf(bets).getNextStartedActivity()).setup().get();
        // Simulates a tap on the right-hand action item; the screen finishing is taken as the post
        // being done.
        send.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertTrue(LocalApp.runMainLooper(10000, send::isFinishing));

        JsonArray stored = server.store.list("solutions");
        // The last entry is taken as the plan just posted.
        JsonObject newest = stored.get(stored.size() - 1).getAsJsonObject();
        // The stored content must equal the title the send screen shows in its action bar.
        assertEquals(send.getSupportActionBar().getTitle(), newest.get("content").getAsString());
        // type picks the sport section of the stored plan (jczq or jclq below); its first game
        // must carry the picked issue and a home team.
        JsonObject game = newest.getAsJsonObject(type).getAsJsonArray("games").get(0).getAsJsonObject();
        assertEquals(issue, game.get("issue").getAsString());
        assertTrue(game.has("homeTeam"));
        return game;
    }

    @Test
    public void aHomeWinPickedInTheFootballBetListIsPostedWithItsMatch() throws Exception {
        // In the football section, a home win is stored under spf as the code "3".
        assertEquals("[\"3\"]", sendHomeWin(0, SoccerBetListActivity.class, SendFootballPlanActivity.class, "jczq").get("spf").toString());
    }

    @Test
    public void aHomeWinPickedInTheBasketballBetListIsPostedWithItsMatch() throws Exception {
        // Menu position 5 opens the basketball list; there a home win goes under sf as the code
        // "1".
        assertEquals("[\"1\"]", sendHomeWin(5, BasketBallBetListActivity.class, SendBasketBallPlanActivity.class, "jclq").get("sf").toString());
    }
}
