/*
 * Tests the discovery screen, a two-page pager whose pages are switched through a custom action
 * bar view. The games page and the sites page are filled from the stub server. Other test classes'
 * helpers do the waiting: open builds the screen and waits for a text, and shown joins the visible
 * texts. A second test recreates the screen, as a rotation does, and checks that the restored
 * pages load again.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.pririrex.www.LocalApp;

import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    /** Opened as a page's games link opens it. */
    @Test
    public void discoveryShowsTheServersGamesAndItsSitesOnTheOtherTab() throws Exception {
        // Waits until the game "大乐透" shows before checking anything.
        DiscoveryActivity discovery = IndustryArticlesActivityTest.open(DiscoveryActivity.class, new Intent(), "大乐透");
        // The site "彩票网甲" must also appear among the screen's texts, so both pages have loaded.
        assertTrue(LocalApp.runMainLooper(10000, () -> IndustryArticlesActivityTest.shown(discovery).contains("彩票网甲")));
        for (String row : new String[]{"大乐透", "彩票网甲"}) {
            View view = withText(discovery.getWindow().getDecorView(), row);
            while (view.findViewById(R.id.Icon) == null) view = (View) view.getParent();
            // A non-null drawable means the row's icon image was set.
            assertNotNull(((ImageView) view.findViewById(R.id.Icon)).getDrawable());
        }
        ViewPager pages = (ViewPager) discovery.findViewById(R.id.fragment_tabmain_viewPager);
        int shown = pages.getCurrentItem();
        // Picks the tab for whichever page is not shown. For example, if page 0 is shown, the
        // second tab is clicked.
        View tab = discovery.getSupportActionBar().getCustomView().findViewById(shown == 0 ? R.id.radioGroupTwo : R.id.radioGroupOne);
        tab.performClick();
        // 1 - shown flips 0 to 1 and 1 to 0, so the click must move the pager to the other page.
        assertTrue(LocalApp.runMainLooper(3000, () -> pages.getCurrentItem() == 1 - shown));
        // The clicked tab's current background is white.
        assertEquals(Color.WHITE, ((ColorDrawable) tab.getBackground().getCurrent()).getColor());
        assertEquals(2, pages.getAdapter().getCount());
    }

    /** A rotation recreates the screen; the restored pages are set up again. */
    @Test
    public void discoveryShowsItsSitesAgainAfterARotation() throws Exception {
        ActivityController<DiscoveryActivity> controller = Robolectric.buildActivity(DiscoveryActivity.class, new Intent()).setup();
        assertTrue(LocalApp.runMainLooper(10000, () -> IndustryArticlesActivityTest.shown(controller.get()).contains("彩票网甲")));
        // recreate() destroys the screen and builds a new one from the saved state, so get() below
        // returns the new instance.
        controller.recreate();
        DiscoveryActivity discovery = controller.get();
        // The failure message is the list of texts shown, which shows what did load.
        assertTrue(IndustryArticlesActivityTest.shown(discovery), LocalApp.runMainLooper(10000, () -> IndustryArticlesActivityTest.shown(discovery).contains("彩票网甲")));
        // The recreated screen still sets up its custom action bar view.
        assertNotNull(discovery.getSupportActionBar().getCustomView());
        assertEquals(2, ((ViewPager) discovery.findViewById(R.id.fragment_tabmain_viewPager)).getAdapter().getCount());
    }
}
