/*
 * Loads the total digit ranking, scrolls it to trigger its next page, then switches to the second
 * tab. Each step is checked by the rendered text of the rows or by the adapter's item count,
 * waiting on the main looper between steps.
 */
package cn.pririrex.www.activities;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartDigitAllActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @Test
    public void theTotalDigitRankingLoadsItsNextPageAndTheKillsTabReplacesIt() throws Exception {
        // The rankings' "more" entry opens it without extras.
        ChartDigitAllActivity chart = Robolectric.buildActivity(ChartDigitAllActivity.class).setup().get();
        UltimateRecyclerView rows = (UltimateRecyclerView) chart.findViewById(R.id.RecyclerView);
        // The first page must bring at least five rows before scrolling makes sense.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5));
        // The full rendered text is the failure message, so a mismatch shows what actually
        // appeared.
        assertTrue(ResultTexts.of(rows), ResultTexts.of(rows).startsWith("1\n稳胆一号\n荐号命中\n91.7%\n杀号命中\n47.2%\n"));
        // Scrolling to the fifth row reaches the end of the first page and loads the next, after
        // which the count must be exactly 7.
        rows.mRecyclerView.scrollToPosition(4);
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter().getItemCount() == 7));

        // Tapping the second radio option must replace the rows rather than append to them, so the
        // first row changes.
        chart.findViewById(R.id.radioGroupTwo).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(rows).startsWith("1\nTester One\n荐号命中\n89.6%\n杀号命中\n95.8%\n")));
    }
}
