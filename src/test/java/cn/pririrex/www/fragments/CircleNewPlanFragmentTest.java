/*
 * Robolectric tests of the circle tab's plan page and followed-users page against the local
 * server, reusing circlePage from the chart test. The first test reads the recommendation kind
 * kept in ACache, then switches it through the radio handler. The second test signs in, follows a
 * recommended user, opens that user's sheet, then signs in as another user. After each test the
 * user is signed out and the cached kind is set back to "sport", so the next test starts from the
 * sport kind.
 */
package cn.pririrex.www.fragments;

import android.widget.TextView;

import com.app.vipc.R;

import org.afinal.simplecache.ACache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleNewChartFragmentTest.circlePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleNewPlanFragmentTest {

    /**
     * Kept so the follow test can edit the server's stored follows.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void cleanUp() {
        StateManager.getDefaultInstance().post(new LogoutState());
        ACache.get(RuntimeEnvironment.getApplication()).put(CircleNewPlanFragment.RECOMMEND_TYPE, "sport");
    }

    @Test
    public void proRecommendationsOfTheKindKeptInTheCache() throws Exception {
        CircleNewPlanFragment plans = circlePage(CircleNewPlanFragment.class);
        // the open football plans of the sport board's leaders
        assertTrue(LocalApp.runMainLooper(30000, () -> String.join("|", LocalApp.texts(plans.recyclerView)).contains("大神推荐 2 个方案")
                && LocalApp.texts(plans.recyclerView).contains("Home win in the late league game.")));

        // Calls the radio handler directly with the right button's id and no group. The handler
        // stores "digit" in the cache and loads that kind's plans.
        plans.onCheckedChanged(null, R.id.radioGroupRight);
        assertEquals("digit", ACache.get(RuntimeEnvironment.getApplication()).getAsString(CircleNewPlanFragment.RECOMMEND_TYPE));
        assertTrue(LocalApp.runMainLooper(30000, () -> String.join("|", LocalApp.texts(plans.recyclerView)).contains("大神推荐 4 个方案")));
    }

    @Test
    public void followedUsersPlansOrRecommendedPeopleWhenTheUserFollowsNobody() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        CircleSheetMyfocusFragment focus = circlePage(CircleSheetMyfocusFragment.class);
        focus.getFirstPageData(true); // what the circle tab does when this page is selected
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(focus.recyclerView).contains("Tester Two")));
        // a recommended row's button follows that user (MainActivity.onClick, ClickHandlers.onClickFocus)
        TextView follow = (TextView) focus.recyclerView.getChildAt(1).findViewById(R.id.my_attention_button);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The button text changes only after the server answers, hence the wait.
        assertTrue(LocalApp.runMainLooper(30000, () -> follow.getText().toString().equals("已关注")));
        CircleNewChartFragmentTest.nextStarted();
        focus.recyclerView.getChildAt(1).findViewById(R.id.HeadPortrait).performClick();
        assertEquals(CircleOtherSheetActivity.class.getName() + " u1002", CircleNewChartFragmentTest.nextStarted());
        // Drops the last stored follow, which is the one the tap above added, so the store's
        // follows are back as they were.
        server.store.list("follows").remove(server.store.list("follows").get(server.store.list("follows").size() - 1));

        LocalApp.signIn("13800000002", "secret2"); // follows Tester One: the page reloads on the change
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(focus.recyclerView).contains("Draw or away in the late game.")));
    }
}
