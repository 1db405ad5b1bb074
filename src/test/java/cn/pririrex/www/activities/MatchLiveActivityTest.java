/*
 * Tests the live-scores screen on a tall screen. The screen has a soccer page and a basketball
 * page, each split into a live list and an ended list of fragments. The helper page joins the
 * texts of every fragment of one class. The controller is built in @Before and set up inside each
 * test. The @After destroys it, so the polling that one test advances with the looper's clock
 * stops afterwards. The poll test edits a match in the stub server's "matches-football" list and
 * restores the score in finally.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so every row of the lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchLiveActivityTest {
    /**
     * The stub server. Its football list is edited during the poll test.
     */
    private LocalServer server;
    private ActivityController<MatchLiveActivity> controller;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
        controller = Robolectric.buildActivity(MatchLiveActivity.class, new Intent());
    }

    /** The pages stop listening for filters and stop polling. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    /** The texts of the page of the given class, joined by newlines ("" until it has a view). */
    static String page(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        StringBuilder texts = new StringBuilder();
        // The manager's list can hold nulls, and a fragment has no view until it is created. Both
        // are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches the exact class, so a subclass's page is not counted.
            if (fragment != null && fragment.getClass() == type && fragment.getView() != null) texts.append(texts(fragment.getView()));
        }
        return texts.toString();
    }

    @Test
    public void liveScoresPollTheServerAndTheEndedListTakesTheMatchesTheLiveListDrops() throws Exception {
        MatchLiveActivity live = controller.setup().get();
        // The live page shows a half and minute, and the ended page shows a finished match.
        assertTrue(LocalApp.runMainLooper(10000, () -> page(live, SoccerLiveFragment.class).contains("上半场 32'")
                && page(live, SoccerLiveEndFragment.class).contains("巴萨")));
        // Texts are joined by newlines, so a row reads home team, [1], score, away team.
        assertTrue(page(live, SoccerLiveFragment.class).contains("拜仁\n[1]\n1\n多特蒙德"));
        // A match on the ended list does not also show as live.
        assertFalse(page(live, SoccerLiveFragment.class).contains("巴萨"));
        // The tab's title fits inside its padding in the 40dp strip.
        TextView tab = (TextView) ((ViewGroup) live.indicator.getChildAt(0)).getChildAt(0);
        assertEquals("未结束", tab.getText().toString());
        // The height left inside the tab's padding must fit at least one line of text.
        assertTrue(tab.getHeight() - tab.getPaddingTop() - tab.getPaddingBottom() >= tab.getLineHeight());

        JsonObject match = null;
        for (JsonElement item : server.store.list("matches-football")) {
            // Finds the stored match whose home team is "拜仁". The later score change depends on
            // it.
            if (item.getAsJsonObject().get("home").getAsString().equals("拜仁")) match = item.getAsJsonObject();
        }
        // Edits the stored record in place, so the next poll's answer carries the new score.
        match.addProperty("homeScore", 2);
        try {
            // The list polls every 30 s on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // After the poll, the live page shows the new score.
            assertTrue(LocalApp.runMainLooper(10000, () -> page(live, SoccerLiveFragment.class).contains("2 : 0")));
        } finally {
            // Restores the score even if an assertion failed, so the store stays as the other
            // tests expect.
            match.addProperty("homeScore", 1);
        }

        // Switches to the basketball page, which has its own live and ended lists.
        live.findViewById(R.id.radioGroupTwo).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> page(live, BasketBallLiveFragment.class).contains("第2节 06:15")
                && page(live, BasketballLiveEndFragment.class).contains("骑士")));
        assertFalse(page(live, BasketBallLiveFragment.class).contains("骑士"));
    }

    @Test
    public void theFilterNarrowsTheLeaguesShown() throws Exception {
        MatchLiveActivity live = controller.setup().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> page(live, SoccerLiveFragment.class).contains("鹿岛鹿角")));

        // The filter menu item starts the filter screen with the leagues found.
        shadowOf(live).clickMenuItem(R.id.action_right1);
        Intent filter = shadowOf(live).getNextStartedActivity();
        assertEquals(MatchFilterActivity.class.getName(), filter.getComponent().getClassName());
        HashMap<?, ?> leagues = (HashMap<?, ?>) filter.getSerializableExtra("matchList");
        // The six leagues on the soccer page reach the filter as the "matchList" map.
        assertEquals(6, leagues.size());

        MatchFilterActivity filterScreen = Robolectric.buildActivity(MatchFilterActivity.class, filter).setup().get();
        // Gives the filter screen 200 ms to load its list before the button is pressed.
        LocalApp.runMainLooper(200, () -> false);
        // The five big leagues only: the Japanese league is unchecked.
        filterScreen.findViewById(R.id.rightBtn).performClick();
        // The menu item confirms the choice and closes the filter.
        shadowOf(filterScreen).clickMenuItem(R.id.action_right1);
        assertTrue(filterScreen.isFinishing());

        // The live page drops the unchecked league's match and keeps the others, such as "拜仁".
        assertTrue(LocalApp.runMainLooper(10000, () -> !page(live, SoccerLiveFragment.class).contains("鹿岛鹿角")));
        assertTrue(page(live, SoccerLiveFragment.class).contains("拜仁"));
    }
}
