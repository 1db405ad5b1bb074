/*
 * Opens the lottery leaderboard detail screen the way a section's more link does, with a ChartType
 * key in the intent and the user the charts fragment test signs in. The first test reads the
 * ranked rows, the user's own rank header, avatar navigation, paging on scroll and the month tab,
 * then opens the sport board. An unknown key ends in the load-failure toast. Logging out after
 * each test keeps the signed-in user from carrying over.
 */
package cn.pririrex.www.activities;

import android.content.Intent;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.fragments.ChartsFragmentTest;
import cn.pririrex.www.state.StateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chart details as the circle's leaderboard opens them from a section's "more", for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NewChartDetailBaseActivityTest {

    @Before
    public void signIn() throws Exception {
        LocalApp.pointAppAtServer();
        ChartsFragmentTest.signIn();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    private static Intent more(String key) {
        // ChartType is the board key; ssq has rows on the local server, and kl8 is expected to
        // fail.
        return new Intent(RuntimeEnvironment.getApplication(), ChartDetailLotteryActivity.class).putExtra("ChartType", key);
    }

    @Test
    public void aBoardsChartShowsTheUsersRankAndPagesAndTheMonthTabReplacesTheWeek() throws Exception {
        ChartDetailLotteryActivity ssq = Robolectric.buildActivity(ChartDetailLotteryActivity.class, more("ssq")).setup().get();
        UltimateRecyclerView rows = (UltimateRecyclerView) ssq.findViewById(R.id.recyclerView);
        // Waits until the adapter exists and holds five rows, the first page for this board.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5));
        // Each row reads the nickname, then the hit rate, from 100.0% downward.
        assertTrue(ResultTexts.of(rows).startsWith("红蓝大师\n100.0%\nTester Two\n100.0%\nTester One\n80.0%\n"));
        String header = ResultTexts.of(ssq.findViewById(android.R.id.content));
        // The header shows rank 3 and an 80.0% weekly hit rate, matching the third row above.
        assertTrue(header, header.contains("3\n本周排名\n80.0%\n周命中率\n"));
        // The first tap on the avatar opens the user's own sheets.
        ssq.findViewById(R.id.avatar).performClick();
        Intent sheets = shadowOf(ssq).getNextStartedActivity();
        assertEquals(CircleMySheetActivity.class.getName(), sheets.getComponent().getClassName());
        // The intent must carry index 1; with the extra missing, the default 0 would fail the
        // check.
        assertEquals(1, sheets.getIntExtra("index", 0));
        // Scrolling to the last of the five rows brings the next page, which adds one row.
        rows.mRecyclerView.scrollToPosition(4);
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter().getItemCount() == 6));

        // The right radio switches the board to monthly figures, replacing both the weekly rows
        // and the header.
        ssq.findViewById(R.id.radioGroupRight).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(rows).startsWith("红蓝大师\n87.5%\n蓝球猎手\n68.8%\n")));
        assertTrue(ResultTexts.of(ssq.findViewById(android.R.id.content)).contains("3\n本月排名\n60.0%\n月命中率\n"));

        ChartDetailSportActivity sport = Robolectric.buildActivity(ChartDetailSportActivity.class).setup().get();
        // The sport board opens without a ChartType and shows its own rows, here a four-of-four
        // 100.0% hit rate.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(sport.findViewById(R.id.recyclerView)).contains("胆拖小王\n命中率\n100.0%\n4中4\n")));
    }

    @Test
    public void anUnknownBoardSaysTheChartFailedToLoad() throws Exception {
        Robolectric.buildActivity(ChartDetailLotteryActivity.class, more("kl8")).setup();
        // The toast reads load error, please check the network.
        assertTrue(LocalApp.runMainLooper(10000, () -> "加载出错，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
    }
}
