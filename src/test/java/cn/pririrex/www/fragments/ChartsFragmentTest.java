/*
 * Shows the charts fragment alone in a bare FragmentActivity and checks what a signed-in user and
 * a visitor see. The signed-in test loads the sport and digit rankings from the local server and
 * reads the shown texts through ResultTexts. It then checks which page a ranking row or a title
 * tap starts. signIn posts the login response to the shared StateManager, and the teardown clears
 * that state by posting a LogoutState; the signed-in test calls signIn before showing the
 * fragment.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.ChartDigitWeekActivity;
import cn.pririrex.www.activities.ChartSportteryTotalActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import data.VipcDataClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ChartsFragment is shown as the start command's fragment option shows it: nothing in the app hosts it. */
@RunWith(RobolectricTestRunner.class)
public class ChartsFragmentTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** Signs in through the app's own login call, as the login screen does. */
    public static void signIn() throws Exception {
        // The same login form fields as the login screen; execute blocks until the server answers,
        // and the body is posted as the new state.
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("password", "secret1");
        StateManager.getDefaultInstance().post(VipcDataClient.getMainData().login(form).execute().body());
    }

    private static FragmentActivity show() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so that the support fragment's views inflate under the
        // app's theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        // Added to the content area; executePendingTransactions creates the fragment's views
        // before show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChartsFragment()).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    @Test
    public void bothTabsShowTheirWeekAndTotalRankingsWhoseRowsAndMoreEntriesOpenTheirPages() throws Exception {
        signIn();
        FragmentActivity host = show();
        View sportWeek = host.findViewById(R.id.sportWeekRoot);
        // Waits for the total ranking to load, then checks that the weekly block is already
        // filled.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(host.findViewById(R.id.sportAllRoot)).contains("稳胆一号\n总胜率\n96中91\n")));
        // The message argument is the block's text, shown when the prefix doesn't match.
        assertTrue(ResultTexts.of(sportWeek), ResultTexts.of(sportWeek).startsWith("1\n胆拖小王\n本周胜率\n4中4\n2\n绿茵老炮\n"));

        // A ranking row's tap opens the web view at that user's plan page, with the path and an
        // android source flag in webview_params.
        ResultTexts.row(sportWeek, "绿茵老炮", R.id.sportWeekRoot).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webview_params").endsWith("/user/plans/u2001?fr=android"));
        // Tapping the total title opens the totals page.
        host.findViewById(R.id.AllTitle).performClick();
        assertEquals(ChartSportteryTotalActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Picks the digit tab by its text inside the radio group, which loads the digit rankings.
        ResultTexts.row(host.findViewById(R.id.RadioGroup), "数字彩", R.id.RadioGroup).performClick();
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(host.findViewById(R.id.digitWeekRoot)).contains("本周荐号命中")));
        host.findViewById(R.id.WeekTitle).performClick();
        assertEquals(ChartDigitWeekActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVisitorIsAskedToSignIn() throws Exception {
        FragmentActivity host = show();
        // Without sign-in, the content root is hidden and the login button takes the user to the
        // login screen.
        assertEquals(View.GONE, host.findViewById(R.id.root).getVisibility());
        host.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
