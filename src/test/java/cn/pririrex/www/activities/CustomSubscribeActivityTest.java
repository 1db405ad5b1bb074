/*
 * Robolectric tests of subscribing to games and of the subscribed cards on the home tab, run
 * against a local stub server with a 360 by 4000 dp screen. Each test signs in as the user stored
 * as u1001 and keeps that user's JSON record, which the tests poll for size changes, so
 * subscriptions are checked on the record the server holds. After each test a LogoutState is
 * posted and the record's games list is replaced with an empty array. The check helper finds a
 * game's row by its name and clicks the checkbox beside it.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.fragments.MainRecommendationFragment;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.openTab;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.texts;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Custom subscription of games, and the subscribed cards of the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CustomSubscribeActivityTest {
    private LocalServer server;
    /**
     * The signed-in user's record in the store; its games.list holds the ids of the subscribed
     * games.
     */
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        server = LocalApp.pointAppAtServer();
        LocalApp.signIn("13800000001", "secret1");
        user = server.store.find("users", "_id", "u1001");
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
        // Resetting the list here keeps one test's subscriptions from counting against the
        // four-game limit in another.
        user.getAsJsonObject("games").add("list", new JsonArray());
    }

    /**
     * Opens the games page at page_index 0 and waits until the list shows a known game, so rows
     * exist before check runs.
     */
    private static ActivityController<CustomSubscribeActivity> openGames() throws Exception {
        ActivityController<CustomSubscribeActivity> games = Robolectric.buildActivity(
                CustomSubscribeActivity.class, new Intent().putExtra("page_index", 0)).setup();
        assertTrue(LocalApp.runMainLooper(20000, () -> texts(games.get().findViewById(R.id.lvListview)).contains("竞彩足球")));
        return games;
    }

    private static void check(CustomSubscribeActivity games, String name) {
        ((ViewGroup) withText(games.findViewById(R.id.lvListview), name).getParent()).findViewById(R.id.ivCheckBox).performClick();
    }

    @Test
    public void aPickedGameIsKeptByTheServerAndShowsAmongTheHomeTabsSubscribedCards() throws Exception {
        // The home tab is opened first, so the test can see its subscribed cards change after the
        // subscription.
        MainRecommendationFragment home = openTab(MainRecommendationFragment.class, "彩票销量月报出炉");
        View cards = home.getView().findViewById(R.id.subscribeGames);
        assertFalse(texts(cards).contains("大乐透"));
        ActivityController<CustomSubscribeActivity> opened = openGames();
        CustomSubscribeActivity games = opened.get();
        check(games, "大乐透");
        assertTrue(LocalApp.runMainLooper(10000, () -> user.getAsJsonObject("games").getAsJsonArray("list").size() == 1));
        // The subscribed game is stored by its id, dlt, not by its name.
        assertEquals("dlt", user.getAsJsonObject("games").getAsJsonArray("list").get(0).getAsString());
        assertTrue(texts(games.findViewById(R.id.gvGridview)).contains("大乐透"));
        // Waits for the grid's icon to get a drawable, which loads asynchronously.
        assertTrue(LocalApp.runMainLooper(10000, () -> ((ImageView) games.findViewById(R.id.gvGridview).findViewById(R.id.ivIcon)).getDrawable() != null));

        games.finish();
        // The subscribe screen is finished and taken through pause, stop and destroy before
        // waiting for the home tab's cards to show the new game.
        opened.pause().stop().destroy();
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(cards).contains("大乐透")));
    }

    @Test
    public void theChoiceShowsOnTheNextOpenAndAFifthGameIsRefused() throws Exception {
        CustomSubscribeActivity games = openGames().get();
        String[] picked = {"双色球", "大乐透", "福彩3D"};
        for (int i = 0; i < picked.length; i++) {
            check(games, picked[i]);
            // A final copy of the loop count for the lambda, which cannot capture i.
            int count = i + 1;
            assertTrue(LocalApp.runMainLooper(10000, () -> user.getAsJsonObject("games").getAsJsonArray("list").size() == count));
        }

        // A fresh screen must show the earlier picks from the server; a fourth pick then fills the
        // limit.
        CustomSubscribeActivity again = openGames().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(again.findViewById(R.id.gvGridview)).contains("福彩3D")));
        check(again, "竞彩足球");
        assertTrue(LocalApp.runMainLooper(10000, () -> user.getAsJsonObject("games").getAsJsonArray("list").size() == 4));
        JsonObject fifth = new JsonObject();
        fifth.addProperty("_id", "k3");
        fifth.addProperty("name", "快三");
        // A fifth game is added to the store so there is something left to pick; the finally block
        // removes it again.
        server.store.add("games", fifth);
        try {
            CustomSubscribeActivity full = openGames().get();
            assertTrue(LocalApp.runMainLooper(10000, () -> texts(full.findViewById(R.id.gvGridview)).contains("竞彩足球")));
            check(full, "快三");
            // Past four subscriptions the pick is refused with a toast, the stored list stays at 4
            // and the grid does not show the fifth game.
            assertEquals("最多只能订阅4个", ShadowToast.getTextOfLatestToast());
            assertEquals(4, user.getAsJsonObject("games").getAsJsonArray("list").size());
            assertTrue(!texts(full.findViewById(R.id.gvGridview)).contains("快三"));
        } finally {
            server.store.list("games").remove(fifth);
        }
    }
}
