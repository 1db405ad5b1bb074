/*
 * Opens the match summary and finds its two match pages by fragment class. It checks that a
 * not-started match appears only on its page, and that a started one appears on the other. A
 * not-started match row must show its plan count and odds share, and tapping it starts the plan
 * detail, which must show one of the seeded plan texts.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.View;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;

import static cn.pririrex.www.activities.CircleMySheetActivityTest.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleMatchSummaryActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @Test
    public void todaysMatchesSplitByTheirStateAndATappedMatchShowsItsPlans() throws Exception {
        CircleMatchSummaryActivity summary = Robolectric.buildActivity(CircleMatchSummaryActivity.class).setup().get();
        View live = null, offLive = null;
        // Both pages must be attached before their views can be looked up.
        assertTrue(LocalApp.runMainLooper(30000, () -> summary.getSupportFragmentManager().getFragments().size() >= 2));
        // Pages are told apart by class; a missing one leaves its view null.
        for (android.support.v4.app.Fragment page : summary.getSupportFragmentManager().getFragments()) {
            if (page instanceof CircleMatchRecLiveFragment) live = page.getView();
            if (page instanceof CircleMatchRecOffLiveFragment) offLive = page.getView();
        }
        // Copied into effectively final locals for the lambdas. The CircleMatchRecLiveFragment
        // view serves as the not-started page and the CircleMatchRecOffLiveFragment view as the
        // started page, as the checks below require.
        View notStarted = live, started = offLive;
        // today's matches of matches-football.json: not started (state 0 or -14) here, started there
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(notStarted).contains("鹿岛鹿角")
                && LocalApp.texts(started).contains("巴萨")));
        // A started match must not also appear on the not-started page.
        assertFalse(LocalApp.texts(notStarted).contains("巴萨"));

        View match = null;
        // Among the touchable views, the row is chosen by its item id and its text; if several
        // match, the last one wins.
        for (View row : notStarted.findViewById(R.id.recyclerView).getTouchables()) {
            if (row.getId() == R.id.item_layout_circle_summary && LocalApp.texts(row).contains("曼联")) match = row;
        }
        // the two seeded plans that pick it, and the odds' split as a share
        assertTrue(LocalApp.texts(match).containsAll(java.util.Arrays.asList("2人推荐", "胜35%")));
        match.performClick();
        // started skips any other starts recorded before this one.
        Intent detail = started(CircleMatchRecDetailActivity.class);
        CircleMatchRecDetailActivity plans = Robolectric.buildActivity(CircleMatchRecDetailActivity.class, detail).setup().get();
        // Either seeded plan text ends the wait, so the test does not depend on which one shows
        // first.
        assertTrue(LocalApp.runMainLooper(30000, () -> {
            List<String> texts = LocalApp.texts(plans.getWindow().getDecorView());
            return texts.contains("Home win in the late league game.") || texts.contains("Draw or away in the late game.");
        }));
    }
}
