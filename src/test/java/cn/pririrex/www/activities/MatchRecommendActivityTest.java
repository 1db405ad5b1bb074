/*
 * Drives the match recommendation screen in Robolectric against the local server and checks what
 * its soccer and basketball pages show for the chosen day. Each test calls setup() on the
 * controller built before it, and the teardown pauses, stops and destroys that same controller.
 * Expectations switch on the current hour because the screen picks which day to open from the
 * clock. The same run can therefore see different data at 9:59 and at 10:00, and both branches
 * must hold.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.BasketballRecommendStartFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;

import static cn.pririrex.www.activities.MatchLiveActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so every row of the lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchRecommendActivityTest {
    /**
     * Built but not started before each test; each test starts it with setup(), and the teardown
     * ends it.
     */
    private ActivityController<MatchRecommendActivity> controller;

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
        controller = Robolectric.buildActivity(MatchRecommendActivity.class, new Intent());
    }

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theDaysMatchesShowWithTheirPercentages() throws Exception {
        MatchRecommendActivity screen = controller.setup().get();
        // Before 10 o'clock the screen shows the day before (the server lists both days).
        String expected = LocalTime.now().getHour() >= 10 ? "拜仁\n[1]\n多特蒙德" : "阿森纳\n[3]\n切尔西";
        // The tip line is followed by the two shares, 70% and 30% or 62% and 38%, each pair
        // summing to 100.
        String percent = LocalTime.now().getHour() >= 10 ? "拜仁主场强势\n70%\n30%" : "阿森纳主场不败\n62%\n38%";
        // The list arrives from the server asynchronously, so the page text is polled for up to 10
        // s until the team block appears; the percent check can then read the same page at once.
        assertTrue(LocalApp.runMainLooper(10000, () -> page(screen, SoccerRecommendStartFragment.class).contains(expected)));
        assertTrue(page(screen, SoccerRecommendStartFragment.class).contains(percent));
        // An unstarted row's let-goal chip, which the binder unanchors, lies below the match's time line.
        // Only today's list holds unstarted matches, so today is picked, as the screen opens on the day before until 10 o'clock.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.date).performClick();
        // Passes midnight of today in the device zone, the same Date the picker would hand over;
        // the click above only opens the picker.
        screen.onDateSelected(Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()));
        // A one-slot array lets the polling lambda hand the found view out, as a lambda can
        // capture only effectively final locals.
        View[] chip = new View[1];
        assertTrue(LocalApp.runMainLooper(10000, () -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // If several SoccerRecommendFragment views exist, the last one in the manager's
                // list wins.
                if (fragment.getClass() == SoccerRecommendFragment.class && fragment.getView() != null) chip[0] = fragment.getView().findViewById(R.id.state);
            }
            // A non-zero height means layout has run, so getTop and getBottom below are real
            // positions rather than zeros.
            return chip[0] != null && chip[0].getHeight() > 0;
        }));
        // Both positions are relative to the same parent row, so top ≥ bottom means the chip sits
        // wholly below the time line.
        assertTrue(chip[0].getTop() >= ((View) chip[0].getParent()).findViewById(R.id.comp_time).getBottom());
    }

    @Test
    public void aDayPickedInTheDatePickerLoadsThatDaysMatches() throws Exception {
        MatchRecommendActivity screen = controller.setup().get();
        TextView month = (TextView) screen.getSupportActionBar().getCustomView().findViewById(R.id.month);
        // Waits until the bar's month label is filled before the picker is touched.
        assertTrue(LocalApp.runMainLooper(10000, () -> month.getText().length() > 0));

        screen.getSupportActionBar().getCustomView().findViewById(R.id.date).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // What the picker calls when a day is tapped.
        screen.onDateSelected(Date.from(tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant()));

        // The label is the zero-padded month and day, so a tomorrow of March 5 reads 03月05日; it is
        // checked without waiting, so onDateSelected must set it at once.
        assertEquals(String.format("%02d月%02d日", tomorrow.getMonthValue(), tomorrow.getDayOfMonth()), month.getText().toString());
        assertTrue(LocalApp.runMainLooper(10000, () -> page(screen, SoccerRecommendFragment.class).contains("曼城连胜可期\n68%")));
        assertTrue(page(screen, SoccerRecommendFragment.class).contains("AC米兰"));
    }

    @Test
    public void basketballTakesItsOwnDatesAndMatches() throws Exception {
        MatchRecommendActivity screen = controller.setup().get();
        // Clicking the second radio switches the bar to basketball, which loads its own start
        // page.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.radioGroupTwo).performClick();
        // Basketball's day starts at 12 o'clock.
        String expected = LocalTime.now().getHour() >= 12 ? "骑士主场稳健" : "湖人";
        assertTrue(LocalApp.runMainLooper(10000, () -> page(screen, BasketballRecommendStartFragment.class).contains(expected)));
    }
}
