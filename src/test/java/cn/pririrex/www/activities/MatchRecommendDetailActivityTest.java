/*
 * Opens the match recommendation detail screen for one issue, and hosts its three detail tabs in a
 * bare activity, then checks the text each fills from the local server. Both tests wait on
 * runMainLooper until every awaited page carries a known marker before making exact checks, since
 * each tab loads on its own request. View text is read through the shared page and texts helpers.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.MatchDetailTabAnalyseFragment;
import cn.pririrex.www.fragments.MatchDetailTabHistoryFragment;
import cn.pririrex.www.fragments.MatchDetailTabLiveFragment;
import cn.pririrex.www.fragments.MatchRecommendDetailOddsFragment;

import static cn.pririrex.www.activities.MatchLiveActivityTest.page;
import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchRecommendDetailActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @Test
    public void theMatchsAnalysisFillsTheHeaderAndTheOddsTabListEachCompany() throws Exception {
        ActivityController<MatchRecommendDetailActivity> controller = Robolectric.buildActivity(
                MatchRecommendDetailActivity.class, new Intent().putExtra("issue", "201603303309"));
        MatchRecommendDetailActivity detail = controller.setup().get();
        View header = detail.findViewById(R.id.flexible_space);
        // Polls for up to 15 s until both the header score and an odds ratio are on screen.
        assertTrue(LocalApp.runMainLooper(15000, () -> texts(header).contains("101 : 112")
                && page(detail, MatchRecommendDetailOddsFragment.class).contains("92.96%")));
        assertTrue(texts(header).contains("马刺\n勇士\nNBA 周三309"));
        // Each company's row shows once on each of the three pages, 欧赔, 让分 and 总分.
        assertFalse(LocalApp.runMainLooper(2000, () -> page(detail, MatchRecommendDetailOddsFragment.class).split("威廉希尔", -1).length - 1 > 3));
        // The header lies under the transparent bar, which it pads for itself.
        assertTrue(detail.findViewById(android.R.id.content).getPaddingTop() == 0);
        // First return ratio of 1.48 and 2.5 at the first company, 1.45 and 2.55 at the second.
        assertTrue(page(detail, MatchRecommendDetailOddsFragment.class).contains("威廉希尔"));
        // 92.44% matches 1 / (1/1.45 + 1/2.55) ≈ 0.9244, just as 92.96% matches 1 / (1/1.48 +
        // 1/2.5) ≈ 0.9296.
        assertTrue(page(detail, MatchRecommendDetailOddsFragment.class).contains("92.44%"));
        controller.pause().stop().destroy();
    }

    /** The analyse, history and live tabs, which no screen hosts, each on its own request. */
    @Test
    public void theDetailTabsShowTheAnalysisTheComputedHistoryAndTheLiveStatistics() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The app theme is applied before setup, so the fragments inflate under it rather than
        // under the default theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MatchDetailTabAnalyseFragment())
                .add(android.R.id.content, new MatchDetailTabHistoryFragment())
                .add(android.R.id.content, new MatchDetailTabLiveFragment()).commit();
        // Runs the add transaction now, so all three fragments exist before polling starts.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(LocalApp.runMainLooper(15000, () -> page(host, MatchDetailTabAnalyseFragment.class).contains("勇士主场赢球")
                && page(host, MatchDetailTabHistoryFragment.class).contains("勇士\n119 : 106\n湖人")
                && page(host, MatchDetailTabLiveFragment.class).contains("库里")));
        // Head to head before the match: one win each; each side won two of its last three.
        String history = page(host, MatchDetailTabHistoryFragment.class);
        // 近3场 labels the last-three-matches section.
        assertTrue(history.contains("近3场"));
        assertTrue(history.contains("马刺\n雷霆"));
        assertTrue(page(host, MatchDetailTabLiveFragment.class).contains("库里\n36\n11/22"));
        controller.pause().stop().destroy();
    }
}
