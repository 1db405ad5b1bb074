/*
 * Exercises the football and basketball bet lists on a tall test screen against the local server.
 * Each test opens a list with an empty intent and waits until a row with a given home team is laid
 * out. It then clicks odds boxes and the ready or clear buttons. Results are read from the intent
 * the list starts (its bet_plan and bet_odds extras), from the latest toast and from checkbox
 * states. The controller field holds the most recently opened screen so that teardown can end it.
 * Issue keys are rebuilt from today's date so they match the keys of the plan's map.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.SoccerBetPlanInfo;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so every row of the list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SoccerBetListActivityTest {
    /**
     * Set by open; when a test opens a second screen, only the newest is ended in teardown, and
     * that test ends the older one itself.
     */
    private ActivityController<? extends SoccerBetListActivity> controller;

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @After
    public void closeScreen() {
        // Runs the rest of the lifecycle so that one test's screen doesn't carry over into the
        // next.
        controller.pause().stop().destroy();
    }

    /** Opens the list as the circle's send menu does and waits for the server's matches. */
    private SoccerBetListActivity open(Class<? extends SoccerBetListActivity> type, String team) throws Exception {
        // No extras are passed to the list.
        controller = Robolectric.buildActivity(type, new Intent());
        SoccerBetListActivity list = controller.setup().get();
        // The row shows up only after the server's matches are loaded and bound, so this also
        // waits for that load; it fails after ten seconds.
        assertTrue(LocalApp.runMainLooper(10000, () -> row(list, team) != null));
        return list;
    }

    /** The row of the match whose home team starts with team. */
    private static View row(SoccerBetListActivity list, String team) {
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.expandListView);
        // Only laid-out children are searched, which is why the class asks for a tall screen;
        // children with no host view are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView host = (TextView) rows.getChildAt(i).findViewById(R.id.host);
            // A prefix match, so a host text with anything after the team name still matches.
            if (host != null && host.getText().toString().startsWith(team)) return rows.getChildAt(i);
        }
        // Null when no laid-out row matches, which open's wait reads as not loaded yet.
        return null;
    }

    /**
     * Builds a plan issue key: the date day days from today as yyyyMMdd digits, then the ISO
     * weekday (Monday 1 to Sunday 7), then the match number. On a Wednesday with "005", that is
     * the eight date digits, then 3, then 005.
     */
    private static String issue(int day, String number) {
        LocalDate date = LocalDate.now().plusDays(day);
        return date.format(DateTimeFormatter.BASIC_ISO_DATE) + date.getDayOfWeek().getValue() + number;
    }

    @Test
    public void pickedOddsBuildAPlanThatTheFootballPlanScreenGets() throws Exception {
        SoccerBetListActivity list = open(SoccerBetListActivity.class, "曼联");
        // Before any pick, the row shows the home win with its odds, and the quota label shows how
        // many matches may still be recommended this week.
        assertTrue(texts(row(list, "曼联")).contains("胜 2.6"));
        assertEquals("本周还可推荐5场", ((TextView) list.findViewById(R.id.tv_select_match)).getText().toString());

        row(list, "曼联").findViewById(R.id.win).performClick();
        list.findViewById(R.id.btn_ready).performClick();

        Intent send = shadowOf(list).getNextStartedActivity();
        assertEquals(SendFootballPlanActivity.class.getName(), send.getComponent().getClassName());
        SoccerBetPlanInfo plan = send.getParcelableExtra("bet_plan");
        // The home win is stored as spf code "3" under the key of today's match 005.
        assertEquals("3", plan.getIssues().get(issue(0, "005")).getSpf()[0]);
        // One picked match gives the play code "1&1".
        assertEquals("1&1", plan.getPlayCode());
        assertEquals(2, send.getParcelableArrayListExtra("bet_odds").size());
    }

    @Test
    public void aPlanNeedsOneMatchTakesNoSecondAndASecondPickNeedsHighOdds() throws Exception {
        SoccerBetListActivity list = open(SoccerBetListActivity.class, "曼联");
        // With nothing picked, ready only shows a toast and starts no screen.
        list.findViewById(R.id.btn_ready).performClick();
        assertEquals("请至少选择一场比赛", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        row(list, "曼联").findViewById(R.id.win).performClick();
        // A pick in a second match is refused with a toast, because a plan holds one match.
        row(list, "曼城").findViewById(R.id.win).performClick();
        assertEquals("最多只能选择一场比赛", ShadowToast.getTextOfLatestToast());
        // A second pick in the same match needs odds of 1.8 at least: 1.62 is refused.
        row(list, "曼联").findViewById(R.id.JCWin).performClick();
        assertEquals("双选必须赔率都要在1.8以上哦", ShadowToast.getTextOfLatestToast());
        // The refused double pick leaves its box unchecked.
        assertFalse(((CheckBox) row(list, "曼联").findViewById(R.id.JCWin)).isChecked());
    }

    @Test
    public void readyRightAfterClearingAsksForAMatchUntilTheListIsBack() throws Exception {
        SoccerBetListActivity list = open(SoccerBetListActivity.class, "曼联");
        // Clear empties the picks, and until the rows are loaded again, ready still finds no match
        // and shows the toast.
        list.findViewById(R.id.btn_clear).performClick();
        list.findViewById(R.id.btn_ready).performClick();
        assertEquals("请至少选择一场比赛", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The rows return afterwards, so clearing reloads the list rather than leaving it empty.
        assertTrue(LocalApp.runMainLooper(10000, () -> row(list, "曼联") != null));
    }

    @Test
    public void basketballOddsGoToTheBasketballPlanScreen() throws Exception {
        // The basketball list subclass opens through the same helper; its host text includes the
        // handicap.
        SoccerBetListActivity list = open(BasketBallBetListActivity.class, "马刺(-4.5)");
        // The dxfLarge box is stored in the plan's dxf array as code "1" under today's match 305.
        row(list, "马刺(-4.5)").findViewById(R.id.dxfLarge).performClick();
        list.findViewById(R.id.btn_ready).performClick();

        Intent send = shadowOf(list).getNextStartedActivity();
        assertEquals(SendBasketBallPlanActivity.class.getName(), send.getComponent().getClassName());
        SoccerBetPlanInfo plan = send.getParcelableExtra("bet_plan");
        assertEquals("1", plan.getIssues().get(issue(0, "305")).getDxf()[0]);

        // A football pick made since leaves the basketball plan readable from a parcel, as a
        // restored screen gets it.
        ActivityController<? extends SoccerBetListActivity> basketball = controller;
        // Opening the football list replaces controller, so the basketball screen was saved above
        // and is destroyed here by hand.
        row(open(SoccerBetListActivity.class, "曼联"), "曼联").findViewById(R.id.win).performClick();
        basketball.pause().stop().destroy();
        // The plan is written to a parcel, the read position is rewound to 0, and the plan is read
        // back, as a restored screen's extras would be.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(plan, 0);
        parcel.setDataPosition(0);
        SoccerBetPlanInfo restored = parcel.readParcelable(SoccerBetPlanInfo.class.getClassLoader());
        assertEquals("1", restored.getIssues().get(issue(0, "305")).getDxf()[0]);
    }
}
