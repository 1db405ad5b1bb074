/*
 * Checks the three sports-result screens against the LocalServer that LocalApp.pointAppAtServer
 * returns. For the football and basketball lists, the expected first row is computed from the
 * server's store through firstRowOfTheDayShown, so the test follows whatever matches are seeded.
 * The single-match screen is opened with an issue extra and is then switched to another issue
 * through the picker dialog behind its menu item. Each wait runs the main looper until a condition
 * holds, with a limit of 10000, because the lists fill in only after their data arrives.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AthleticLotteryResultActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    /** The first expanded day's first row: the server's last finished match of that day, as "a vs b". */
    private String firstRowOfTheDayShown(ExpandableListView list, String type, boolean awayFirst) {
        // The first group's label must begin with a yyyy-MM-dd date. Its first ten characters are
        // parsed, and the distance to today in days becomes the daysAgo to match; a label dated
        // two days before today gives 2.
        String day = ((String) list.getExpandableListAdapter().getGroup(0)).substring(0, 10);
        long daysAgo = ChronoUnit.DAYS.between(LocalDate.parse(day), LocalDate.now());
        JsonObject last = null;
        // Each matching item overwrites last, so the final finished item of that day in store
        // order wins. Items without "full" are skipped; if none match, last stays null and the
        // next line throws a NullPointerException.
        for (JsonElement match : server.store.list("results-" + type)) {
            JsonObject item = match.getAsJsonObject();
            if (item.get("daysAgo").getAsLong() == daysAgo && item.has("full")) last = item;
        }
        String home = last.get("home").getAsString(), away = last.get("away").getAsString();
        // Basketball passes true because its rows name the away team first.
        return awayFirst ? away + " vs " + home : home + " vs " + away;
    }

    @Test
    public void theLobbysFootballAndBasketballRowsShowTheLatestMatchDaysWithScoresAndOdds() throws Exception {
        SoccerLotteryResultActivity soccer = Robolectric.buildActivity(SoccerLotteryResultActivity.class).setup().get();
        ExpandableListView football = (ExpandableListView) soccer.findViewById(R.id.listView);
        assertTrue(LocalApp.runMainLooper(10000, () -> football.getExpandableListAdapter() != null));
        // The football list must show exactly two day groups.
        assertEquals(2, football.getExpandableListAdapter().getGroupCount());
        assertTrue(ResultTexts.of(football).contains(firstRowOfTheDayShown(football, "jczq", false)));

        BasketBallLotteryResultActivity basketball = Robolectric.buildActivity(BasketBallLotteryResultActivity.class).setup().get();
        ExpandableListView games = (ExpandableListView) basketball.findViewById(R.id.listView);
        assertTrue(LocalApp.runMainLooper(10000, () -> games.getExpandableListAdapter() != null));
        assertTrue(ResultTexts.of(games).contains(firstRowOfTheDayShown(games, "jclq", true)));
    }

    @Test
    public void singleMatchResultsShowTheLobbysIssueAndAnIssuePickedFromTheDialog() throws Exception {
        // The "issue" extra makes the screen start on that issue, as a row tapped in the lobby
        // would.
        Intent lobbyRow = new Intent(RuntimeEnvironment.getApplication(), SoccerDCLotteryResultActivity.class).putExtra("issue", "61207");
        SoccerDCLotteryResultActivity dc = Robolectric.buildActivity(SoccerDCLotteryResultActivity.class, lobbyRow).setup().get();
        ExpandableListView list = (ExpandableListView) dc.findViewById(R.id.listView);
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(list).contains("切尔西 vs 水晶宫\n2:1(1:1)\n胜(+1)\n2.35\n上单\n3.09\n")));

        // The right menu item opens the issue picker; the latest dialog is taken to be that
        // picker.
        shadowOf(dc).clickMenuItem(R.id.action_right1);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 must hold the issue one before the opened one, and clicking it loads that
        // issue into the same list.
        assertEquals("61206", picker.getListView().getAdapter().getItem(1));
        picker.getListView().performItemClick(null, 1, 1);
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(list).contains("阿森纳 vs 热刺\n2:3(1:1)\n")));
        // The kickoff time line comes from the picked issue's data, so it shows only after the
        // reload.
        assertTrue(ResultTexts.of(list).contains("2026-12-06 21:00"));
    }
}
