package cn.pririrex.www.fragments;

import com.app.vipc.R;

import org.afinal.simplecache.ACache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;

import static cn.pririrex.www.fragments.CircleNewChartFragmentTest.circlePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleNewPlanFragmentTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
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

        LocalApp.signIn("13800000002", "secret2"); // follows Tester One: the page reloads on the change
        assertTrue(LocalApp.runMainLooper(30000, () -> LocalApp.texts(focus.recyclerView).contains("Draw or away in the late game.")));
    }
}
