/*
 * A Robolectric test of the results lobby's high-frequency tab against the local server. It builds
 * the lobby, polls until the HighFrequencyLotteryFragment has a view showing its rows, and checks
 * a row's text as ResultTexts joins it. It then clicks rows, takes the intent the lobby started,
 * and builds that activity from it. This checks the day's draw list, a date without draws and the
 * Kuai3 list, so each screen is driven by the same intent the lobby made.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;
import cn.pririrex.www.activities.HighFrequencyListActivity;
import cn.pririrex.www.activities.Kuai3ResultListActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighFrequencyLotteryFragmentTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @Test
    public void aHighFrequencyRowOpensItsDaysDrawsAndKuai3sOwnListAndADayWithoutDrawsSaysSo() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ResultLobbyActivity.class).putExtras(new Bundle());
        ResultLobbyActivity lobby = Robolectric.buildActivity(ResultLobbyActivity.class, link).setup().get();
        // A one-element array, so the polling lambda can hand the tab's view out.
        View[] tab = new View[1];
        assertTrue(LocalApp.runMainLooper(10000, () -> {
            for (Fragment fragment : lobby.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HighFrequencyLotteryFragment) tab[0] = fragment.getView();
            }
            return tab[0] != null && ResultTexts.of(tab[0]).contains("江苏快3");
        }));
        // The row's texts in order: group, game name, issue, draw cadence, then the five drawn
        // numbers.
        assertTrue(ResultTexts.of(tab[0]).contains("11选5\n广东11选5\n261215084期\n10分钟一期\n03\n04\n05\n07\n11\n"));

        ResultTexts.row(tab[0], "广东11选5", R.id.listView).performClick();
        // Taken from the lobby's shadow, so only intents this lobby started are seen.
        Intent day = shadowOf(lobby).getNextStartedActivity();
        assertEquals(HighFrequencyListActivity.class.getName(), day.getComponent().getClassName());
        // The date passed on is the day of the draw shown in the row, 2026-12-15, as the draw
        // list's time confirms below.
        assertEquals("2026-12-15", day.getStringExtra("date"));
        // Built from the captured intent, so the list screen gets the same date extra the lobby
        // set.
        HighFrequencyListActivity draws = Robolectric.buildActivity(HighFrequencyListActivity.class, day).setup().get();
        UltimateRecyclerView rows = (UltimateRecyclerView) draws.findViewById(R.id.RecyclerView);
        // Waits for an adapter with all five of that day's draws, since the list loads from the
        // server after setup.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5));
        assertTrue(ResultTexts.of(rows).contains("第261215084期\n开奖时间:2026-12-15 22:00\n03\n04\n05\n07\n11\n"));

        // Clicks the right menu item first; the date callback is then called directly with the
        // parsed day.
        shadowOf(draws).clickMenuItem(R.id.action_right1);
        draws.onDateSelected(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-13"));
        // 2026-12-13 has no draws on the server, so the list shows its empty-day message instead
        // of rows.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(rows).contains("2026-12-13 这一天没有数据喔~")));

        ResultTexts.row(tab[0], "江苏快3", R.id.listView).performClick();
        Intent kuai3 = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Kuai3ResultListActivity.class.getName(), kuai3.getComponent().getClassName());
        Kuai3ResultListActivity k3 = Robolectric.buildActivity(Kuai3ResultListActivity.class, kuai3).setup().get();
        // A Kuai3 draw shows three numbers rather than five, in its own list screen.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(k3.findViewById(R.id.RecyclerView)).contains("第261215083期\n开奖时间:2026-12-15 21:50\n4\n4\n5\n")));
    }
}
