/*
 * Robolectric tests of the draw-result screens, run against the local server. ResultDetailActivity
 * is built from the extras a lobby row sends, and ResultListActivity is reached through the detail
 * screen's recent_list menu item. Data arrive asynchronously, so every check waits with
 * LocalApp.runMainLooper for text gathered by ResultTexts.of. The tests page the recent list to
 * its end and open a row, check a pool game's match layout and the server's answer for an unknown
 * issue, and scroll a list that mixes prize rows and match rows.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    /** The extras a lobby row gives the detail screen. */
    private static Intent detail(String game, String name, int category, String issue) {
        // The extra keys must match those ResultDetailActivity reads; these tests pass category 1
        // with ssq and 2 with the pool games.
        return new Intent(RuntimeEnvironment.getApplication(), ResultDetailActivity.class).putExtra("game", game)
                .putExtra("real_name", name).putExtra("categrory", category).putExtra("issue", issue);
    }

    @Test
    public void aDrawsRecentListPagesByTheLastIssueUntilNoneAreLeftAndARowOpensItsDetail() throws Exception {
        ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class, detail("ssq", "双色球", 1, "2026148")).setup().get();
        // Waits for the first-prize row, then reads the list again for the header checks, trusting
        // that the header is filled by the time the prize table is.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(detail.findViewById(R.id.lvListView)).contains("一等奖\n1\n5,000,000\n")));
        String shown = ResultTexts.of(detail.findViewById(R.id.lvListView));
        // The expected strings follow view order with newline separators: game name, issue, draw
        // time, then the seven balls in order.
        assertTrue(shown, shown.contains("双色球\n第2026148期\n2026-12-15 21:30\n02\n03\n10\n13\n21\n33\n04\n"));
        assertTrue(shown, shown.contains("293,000,000 元\n1,096,000,000 元\n"));

        shadowOf(detail).clickMenuItem(R.id.recent_list);
        Intent recent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ResultListActivity.class.getName(), recent.getComponent().getClassName());
        ResultListActivity list = Robolectric.buildActivity(ResultListActivity.class, recent).setup().get();
        UltimateRecyclerView rows = (UltimateRecyclerView) list.findViewById(R.id.RecyclerView);
        // The first page holds 10 rows.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10));
        // Scrolling to the last row, index 9, makes the list fetch the next page by the last issue
        // shown, and this brings the count to 12.
        rows.mRecyclerView.scrollToPosition(9);
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter().getItemCount() == 12));
        rows.mRecyclerView.scrollToPosition(11);
        // Reaching row 11 asks for one more page, and the server has none, so a toast appears
        // instead of new rows.
        assertTrue(LocalApp.runMainLooper(10000, () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(rows).contains("第2026137期")));

        // Clicks the row for issue 2026137 and checks that it passes its own issue, and the same
        // category it was listed under, to a new detail screen.
        ResultTexts.row(rows, "第2026137期", rows.mRecyclerView.getId()).performClick();
        Intent older = shadowOf(list).getNextStartedActivity();
        assertEquals("2026137", older.getStringExtra("issue"));
        assertEquals(1, older.getIntExtra("categrory", 0));
        ResultDetailActivity olderDetail = Robolectric.buildActivity(ResultDetailActivity.class, older).setup().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(olderDetail.findViewById(R.id.lvListView)).contains("第2026137期")));
    }

    @Test
    public void aPoolDrawListsItsMatchesAndAnUnknownIssueShowsTheServersAnswer() throws Exception {
        // lcbqc with category 2 takes the pool layout: the sfcView header is shown and the
        // red-ball view is gone.
        ResultDetailActivity pool = Robolectric.buildActivity(ResultDetailActivity.class, detail("lcbqc", "六场半全场", 2, "2026148")).setup().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(pool.findViewById(R.id.lvListView)).contains("VS")));
        View header = pool.findViewById(R.id.sfcView);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.GONE, pool.findViewById(R.id.rvRedballView).getVisibility());

        ResultDetailActivity unknown = Robolectric.buildActivity(ResultDetailActivity.class, detail("ssq", "双色球", 1, "1999001")).setup().get();
        // The toast repeats the server's error message word for word.
        assertTrue(LocalApp.runMainLooper(10000, () -> "ssq issue 1999001 not found".equals(ShadowToast.getTextOfLatestToast())));
        // No prize rows are drawn for the issue the server does not know.
        assertFalse(ResultTexts.of(unknown.findViewById(R.id.lvListView)).contains("一等奖"));
    }

    /** Prize rows and match rows share one list, so scrolling recycles one kind of row for the other. */
    @Test
    public void aGoalsPoolDrawStillShowsItsLastMatchAfterScrollingDown() throws Exception {
        ResultDetailActivity pool = Robolectric.buildActivity(ResultDetailActivity.class, detail("scjqc", "四场进球", 2, "2026148")).setup().get();
        ListView rows = (ListView) pool.findViewById(R.id.lvListView);
        // The list must report nine rows, built as 1 + 4 + 4, before the walk starts.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getCount() == 1 + 4 + 4));
        // Selecting each position in turn, with the looper idled between steps, moves down one row
        // at a time so row views get reused across the two kinds.
        for (int p = 0; p < rows.getCount(); p++) {
            rows.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The current list text is the failure message; the expected block is match 4 with both
        // team names and the two figures beside them.
        assertTrue(ResultTexts.of(rows), LocalApp.runMainLooper(3000, () -> ResultTexts.of(rows).contains("4\n热刺\n水晶宫\n0\n1\n")));
    }
}
