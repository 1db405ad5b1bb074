/*
 * Robolectric tests of the circle tab's chart page, run against the local server that LocalApp
 * sets up before each test. Each test ends by posting a LogoutState, so a sign-in does not carry
 * into the next test. circlePage builds the main screen, polls the main looper until a fragment of
 * the asked type has a view, then checks the third bottom tab. nextStarted empties the
 * application's queue of started activities and reports the last one. The test waits for the six
 * sections, clicks a row signed out and then signed in, clicks a header, and refreshes the page.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.ChartDetailSportActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.BottomTabImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleNewChartFragmentTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The page of that class in the circle tab, which the main screen adds after its start. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T circlePage(Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array, because the polling lambda can only capture effectively final
        // locals.
        Object[] page = new Object[1];
        assertTrue(LocalApp.runMainLooper(30000, () -> {
            // If several fragments match, the last one in the manager's list wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) page[0] = f;
            return page[0] != null && ((Fragment) page[0]).getView() != null;
        }));
        ((BottomTabImpl) main.findViewById(R.id.tab_03)).setChecked(true);
        return (T) page[0];
    }

    static String nextStarted() {
        String name = null;
        android.content.Intent intent;
        // Reads until the queue is empty, so earlier intents are dropped and only the newest is
        // named, e.g. "…CircleOtherSheetActivity u1002". Returns null if nothing was started.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            name = intent.getComponent().getClassName() + (intent.hasExtra("uid") ? " " + intent.getStringExtra("uid") : "");
        }
        return name;
    }

    @Test
    public void oneSectionPerLotteryTypeWhoseRowsOpenTheSheetAndWhoseHeaderOpensTheDetails() throws Exception {
        CircleNewChartFragment chart = circlePage(CircleNewChartFragment.class);
        assertTrue(LocalApp.runMainLooper(30000, () -> chart.root.getChildCount() == 6
                && LocalApp.texts(chart.root.getChildAt(0)).contains("1中1")));
        View sport = chart.root.getChildAt(0);
        View first = ((LinearLayout) sport.findViewById(R.id.itemRoot)).getChildAt(0);

        // Called only to empty the queue, so later checks see only this test's clicks.
        nextStarted();
        first.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        LocalApp.signIn("13800000001", "secret1");
        first.performClick();
        assertEquals(CircleOtherSheetActivity.class.getName() + " u1002", nextStarted());
        sport.findViewById(R.id.header).performClick();
        assertEquals(ChartDetailSportActivity.class.getName(), nextStarted());

        chart.onRefresh();
        // The result is ignored: this wait only gives the refresh time to clear the sections, and
        // the next wait still checks that all six come back.
        LocalApp.runMainLooper(30000, () -> chart.root.getChildCount() != 6);
        assertTrue(LocalApp.runMainLooper(30000, () -> chart.root.getChildCount() == 6));
    }
}
