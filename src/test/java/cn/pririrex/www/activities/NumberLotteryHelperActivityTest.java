/*
 * Drives the number-lottery check helper: numbers are picked on its ssq or dlt tab and sent for
 * checking against past draws held by the local server. The report screen that starts is then
 * opened from the captured intent. Tabs are found by fragment class, and checked balls are counted
 * from each grid's current children, so both helpers see only views that exist at the time of the
 * call. The dlt test opens the second tab through the POSITION extra and checks the count rule and
 * the random pick.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.DltCheckUpSelectFragment;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;
import stubs.server.LocalServer;
import stubs.server.Store;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberLotteryHelperActivityTest {

    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    /**
     * Returns the view of the first fragment of exactly this class; a tab missing from the manager
     * fails the test.
     */
    private static View tab(NumberLotteryHelperActivity helper, Class<? extends Fragment> type) {
        for (Fragment fragment : helper.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) return fragment.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    private static int checked(View tab, int gridId) {
        GridView grid = (GridView) tab.findViewById(gridId);
        int count = 0;
        // Counts only the children the grid has created, so every ball must be laid out for the
        // total to be complete.
        for (int i = 0; i < grid.getChildCount(); i++) if (((CheckBox) grid.getChildAt(i)).isChecked()) count++;
        return count;
    }

    @Test
    public void ssqPickIsCheckedAgainstTheServersDrawsAndCheckAgainClearsIt() throws Exception {
        NumberLotteryHelperActivity helper = Robolectric.buildActivity(NumberLotteryHelperActivity.class).setup().get();
        View ssq = tab(helper, SsqCheckUpSelectFragment.class);
        // Positions are zero-based, so 1, 2, 9, 12, 20 and 32 are red balls 02, 03, 10, 13, 21 and
        // 33.
        NumberLotterySelectActivityTest.tap(ssq, R.id.redGrid, 1, 2, 9, 12, 20, 32);
        // Position 3 is blue ball 04.
        NumberLotterySelectActivityTest.tap(ssq, R.id.blueGrid, 3);
        ssq.findViewById(R.id.btn_ready).performClick();
        Intent[] report = new Intent[1];
        // The array carries the started intent out of the lambda; once it is set, the ||
        // short-circuits, so later polls take no further intent off the queue.
        assertTrue(LocalApp.runMainLooper(10000, () -> report[0] != null
                || (report[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));

        NumberLotteryExaminationActivity examination = Robolectric.buildActivity(NumberLotteryExaminationActivity.class, report[0]).setup().get();
        LinearLayout content = (LinearLayout) ((ViewGroup) examination.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        // The report names how many ssq draws it compared, which equals the ssq rows in the
        // server's draw store.
        int draws = Store.filter(server.store.list("results-draws"), Collections.singletonMap("game", "ssq")).size();
        // The seven picked numbers head the report, then the draw count, then one first-prize hit.
        assertTrue(text, text.startsWith("02 03 10 13 21 33 04\n对比" + draws + "期开奖\n一等奖 1次\n"));

        // The second child is the check-again action; it finishes the report and clears the
        // helper's pick.
        content.getChildAt(1).performClick();
        assertTrue(examination.isFinishing());
        // Runs queued main-thread work before the grid is read again.
        ShadowLooper.idleMainLooper();
        // The tab view is fetched again from its fragment before counting.
        ssq = tab(helper, SsqCheckUpSelectFragment.class);
        assertEquals(0, checked(ssq, R.id.redGrid));
    }

    @Test
    public void dltTabRefusesTooFewBallsAndRandomPicksFiveAndTwo() throws Exception {
        NumberLotteryHelperActivity helper = Robolectric.buildActivity(NumberLotteryHelperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NumberLotteryHelperActivity.class)
                        .putExtra(NumberLotteryHelperActivity.POSITION, 1)).setup().get();
        // Runs pending main-thread work so the second tab's fragment has a view.
        ShadowLooper.idleMainLooper();
        View dlt = tab(helper, DltCheckUpSelectFragment.class);
        NumberLotterySelectActivityTest.tap(dlt, R.id.redGrid, 0, 1, 2, 3, 4);
        NumberLotterySelectActivityTest.tap(dlt, R.id.blueGrid, 0);
        dlt.findViewById(R.id.btn_ready).performClick();
        // Five red and one blue is one blue short, so the toast asks for five red and two blue.
        assertEquals("请选择5个红球和2个蓝球", ShadowToast.getTextOfLatestToast());

        // The random button sets a pick of five red and two blue, counted after the looper idles.
        dlt.findViewById(R.id.random).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, checked(dlt, R.id.redGrid));
        assertEquals(2, checked(dlt, R.id.blueGrid));
    }
}
