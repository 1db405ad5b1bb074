/*
 * Robolectric tests of the results lobby, reached through MainActivity's second bottom tab or by
 * starting ResultLobbyActivity directly, against draws held in the local server. The tab helper
 * finds a fragment's view by its class among the fragments the manager holds. The first test
 * checks the nationwide, local and high-frequency tabs' text and where the rows lead. The second
 * edits a stored draw in place and calls the fragment's refresh, then puts the draw back so later
 * tests see the stored data unchanged.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.views.BottomTabImpl;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultLobbyFragmentTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    /**
     * Returns the view of the first held fragment of the given type, or null if none matches.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    @Test
    public void theSecondBottomTabShowsEachGamesLatestDrawAndItsRowsOpenTheirResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until CircleMainFragment is added and main.t2 is set before clicking the second
        // tab's button.
        assertTrue(LocalApp.runMainLooper(10000, () -> main.getSupportFragmentManager().findFragmentByTag("CircleMainFragment") != null && main.t2 != null));
        ((BottomTabImpl) main.findViewById(R.id.tab_02)).getTabButton().performClick();

        // Waits until the nationwide fragment has drawn the 双色球 row before reading its full text.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(tab(main, NationwideLotteryResultFragment.class)).contains("双色球")));
        String nationwide = ResultTexts.of(tab(main, NationwideLotteryResultFragment.class));
        // The text comes in view order: game name, issue, draw schedule, then the seven balls.
        assertTrue(nationwide, nationwide.contains("双色球\n2026148期\n每周二、四、日开奖\n02\n03\n10\n13\n21\n33\n04\n"));
        assertTrue(nationwide, nationwide.contains("试机号: 9 5 7"));
        assertTrue(nationwide, nationwide.contains("竞彩足球\n比赛日"));
        assertTrue(nationwide, nationwide.contains("胜负过关\n61004期\n共3场 已完成3场"));
        assertTrue(ResultTexts.of(tab(main, LocalLotteryResultFragment.class)).contains("东方6+1\n2026148期"));
        // The third tab's label is read from the action bar's custom view, not from a fragment.
        assertTrue(ResultTexts.of(main.getSupportActionBar().getCustomView()).contains("高频彩"));

        // Clears activities recorded during setup so the next read returns the intent started by
        // the row click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View lobby = tab(main, NationwideLotteryResultFragment.class);
        ResultTexts.row(lobby, "大乐透", R.id.lobbyLayout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The 大乐透 row passes game code dlt, the latest issue 2026148 and category 1.
        assertEquals("dlt", detail.getStringExtra("game"));
        assertEquals("2026148", detail.getStringExtra("issue"));
        assertEquals(1, detail.getIntExtra("categrory", 0));
        // The 足球单场 row opens its own activity and passes its own issue, 61207, not the shared
        // 2026148.
        ResultTexts.row(lobby, "足球单场", R.id.lobbyLayout).performClick();
        Intent dc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SoccerDCLotteryResultActivity.class.getName(), dc.getComponent().getClassName());
        assertEquals("61207", dc.getStringExtra("issue"));
    }

    @Test
    public void theLobbyLinkShowsItsTabsAndAPullFetchesTheLobbyAgain() throws Exception {
        // VIPCUrlDecoder opens the lobby for a "results" link with an empty bundle of extras.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ResultLobbyActivity.class).putExtras(new Bundle());
        // An empty extras bundle is enough for the lobby to build all three tabs.
        ResultLobbyActivity activity = Robolectric.buildActivity(ResultLobbyActivity.class, link).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(root).contains("排列三\n2026148期")));
        assertTrue(ResultTexts.of(root).contains("全国彩\n地方彩\n高频彩\n"));

        JsonObject latest = null;
        // Keeps the first stored pl3 draw; the test relies on this being the draw the lobby shows
        // as 2026148, and it throws on the next line if there is none.
        for (JsonElement draw : server.store.list("results-draws")) {
            if (latest == null && "pl3".equals(draw.getAsJsonObject().get("game").getAsString())) latest = draw.getAsJsonObject();
        }
        // The draw object is edited in place inside the store, so the old numbers are saved here
        // for the restore at the end.
        JsonElement numbers = latest.get("numbers");
        JsonArray redrawn = new JsonArray();
        for (String number : new String[]{"8", "8", "8"}) redrawn.add(new com.google.gson.JsonPrimitive(number));
        latest.add("numbers", redrawn);
        // onRefresh is called directly, as a pull gesture would, and the wait then looks for the
        // new numbers 8 8 8 under the same issue.
        try {
            ((ResultLobbyFragment) activity.getSupportFragmentManager().findFragmentByTag(ResultLobbyFragment.TAG)).onRefresh();
            assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(root).contains("排列三\n2026148期\n每日开奖\n8\n8\n8\n")));
        } finally {
            // Restoring in finally puts the stored numbers back even when the wait fails.
            latest.add("numbers", numbers);
        }
    }
}
