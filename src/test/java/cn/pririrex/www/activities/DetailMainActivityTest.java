/*
 * Tests the detail page of games and websites against a local stub server that the app is pointed
 * at before each test. Most tests reach a site through the discovery screen: they build it, wait
 * for the site's name, tap it, and open the detail screen from the intent that the tap started.
 * One test opens the page directly from an intent. The rating test changes shared state: it signs
 * in and adds score records. Its finally block signs out and trims the records back to their
 * earlier count, so the store is the same for the tests that follow.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.MainBaseFragmentTest.nextStarted;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.tap;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Navigation (games and websites) and a game's or website's detail page, ratings and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class DetailMainActivityTest {
    /**
     * The stub server from setup. The rating test counts and trims the records in its
     * "home-site-scores" list.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // Runs before every test, so each screen built here talks to the stub server.
        server = LocalApp.pointAppAtServer();
    }

    /**
     * Collects the texts under the screen's decor view and checks whether the given text is among
     * them.
     */
    private static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** The navigation screen as a "sites" link opens it; a tap on a website opens its detail page. */
    private Intent openSiteFromNavigation(String name) throws Exception {
        // setup() runs the whole start-up lifecycle, so the navigation screen starts loading its
        // lists at once.
        DiscoveryActivity navigation = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        // Waits up to 20 s for the site row to appear, because the tap below searches for that
        // text.
        assertTrue(LocalApp.runMainLooper(20000, () -> shows(navigation, name)));
        tap(navigation.getWindow().getDecorView(), name);
        // The intent the tap started. Callers either read its extras or build the detail screen
        // from it.
        return nextStarted(DetailMainActivity.class);
    }

    @Test
    public void aWebsiteInTheNavigationOpensItsDetailWithScoreAndActivityNews() throws Exception {
        Intent detail = openSiteFromNavigation("彩票网甲");
        // The tapped site's id reaches the detail screen through the "channel_id" extra.
        assertEquals("lotto-a", detail.getStringExtra("channel_id"));
        DetailMainActivity site = Robolectric.buildActivity(DetailMainActivity.class, detail).setup().get();
        // The page should show the site's activity news, its name, and its score with the comment
        // count: one comment averaging 4.33.
        assertTrue(LocalApp.runMainLooper(20000, () -> shows(site, "彩票网甲新人礼包")
                && shows(site, "彩票网甲") && shows(site, "4.33(1人评论)")));
    }

    @Test
    public void aSignedInUsersRatingIsRefusedWithoutACommentAndShowsOnTheNextOpen() throws Exception {
        // Signs in first, because rating is for signed-in users.
        LocalApp.signIn("13800000001", "secret1");
        // The count before the test. Both the refusal check and the cleanup in finally compare
        // against it.
        int stored = server.store.list("home-site-scores").size();
        try {
            DetailMainActivity site = Robolectric.buildActivity(DetailMainActivity.class, openSiteFromNavigation("彩票网乙")).setup().get();
            // Before the rating, the site has one comment with a score of 3.33.
            assertTrue(LocalApp.runMainLooper(20000, () -> shows(site, "3.33(1人评论)")));
            assertTrue(shows(site, "访问网站"));
            // Searches for the "评分" text only inside the bottom button group, not the whole
            // screen.
            tap(site.findViewById(R.id.detailBottomBtnGroup), "评分");
            WebsitesCommentsActivity rate = Robolectric.buildActivity(WebsitesCommentsActivity.class,
                    nextStarted(WebsitesCommentsActivity.class)).setup().get();
            ((RatingBar) rate.findViewById(R.id.rbWebsiteExpRatingbar)).setRating(5);
            ((RatingBar) rate.findViewById(R.id.rbDataAnaRatingbar)).setRating(5);
            ((RatingBar) rate.findViewById(R.id.rbWithdrawRatingbar)).setRating(4);
            // Sends the three ratings with an empty comment field. The screen must refuse this
            // with a toast.
            shadowOf(rate).clickMenuItem(R.id.send);
            assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
            // Runs the looper for 500 ms with a condition that never holds, so a request sent by
            // mistake would have time to reach the store.
            LocalApp.runMainLooper(500, () -> false);
            assertEquals(stored, server.store.list("home-site-scores").size());

            ((EditText) rate.findViewById(R.id.etComments)).setText("活动给力");
            // With a comment filled in, sending closes the screen once the server accepts it.
            shadowOf(rate).clickMenuItem(R.id.send);
            assertTrue(LocalApp.runMainLooper(10000, rate::isFinishing));
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

            DetailMainActivity again = Robolectric.buildActivity(DetailMainActivity.class, openSiteFromNavigation("彩票网乙")).setup().get();
            // A fresh open shows two comments. 4.00 is the earlier 3.33 averaged with this
            // comment's (5 + 5 + 4) / 3 = 4.67: (3.33 + 4.67) / 2 = 4.00.
            assertTrue(LocalApp.runMainLooper(20000, () -> shows(again, "4.00(2人评论)")));
            ((RadioButton) again.findViewById(R.id.detailRadioGroup).findViewById(R.id.radioGroupRight)).setChecked(true);
            // After switching to the right-hand tab, the new comment shows with the signed-in
            // user's nickname.
            assertTrue(LocalApp.runMainLooper(20000, () -> shows(again, "活动给力") && shows(again, "Tester One")));
        } finally {
            // Signs out even when an assertion failed, so later tests start signed out.
            StateManager.getDefaultInstance().post(new LogoutState());
            // Removes records from the end down to the saved count, so removing one never shifts
            // an index still to be visited. Records that were there before the test stay.
            for (int i = server.store.list("home-site-scores").size() - 1; i >= stored; i--) server.store.list("home-site-scores").remove(i);
        }
    }

    @Test
    public void aSitesNewsPagesOnByItsLastArticleItsIntroShowsAndAnUnknownSiteShowsTheServersAnswer() throws Exception {
        // Opens the detail page straight from an intent, without the navigation screen.
        DetailMainActivity site = Robolectric.buildActivity(DetailMainActivity.class,
                new Intent().putExtra("channel_id", "lotto-c").putExtra("page_index", 1)).setup().get();
        // the header's name comes with the site's details, which the intro shows
        assertTrue(LocalApp.runMainLooper(20000, () -> shows(site, "彩票网丙活动10") && shows(site, "彩票网丙")));
        // The first page ends with article 10, so article 11 must not show yet.
        assertFalse(shows(site, "彩票网丙活动11"));
        View list = site.findViewById(R.id.detailListView);
        // Before any swipe, the left radio in the list's header must not have white text.
        assertNotEquals(Color.WHITE, ((RadioButton) list.findViewById(R.id.radioGroupLeft)).getCurrentTextColor());
        // A synthetic drag at x = 100: down at y = 600, a small move to 560, a long move to 200,
        // then up at 200. That is a 400 px upward swipe, which should bring on the next page.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] heights = {600, 560, 200, 200};
        for (int i = 0; i < actions.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), actions[i], 100, heights[i], 0));
        }
        // The next page, asked for after the last shown article, brings article 12.
        assertTrue(LocalApp.runMainLooper(20000, () -> shows(site, "彩票网丙活动12")));
        // The synopsis menu item opens the intro as a separate dialog activity, built here from
        // the intent it started.
        shadowOf(site).clickMenuItem(R.id.synopsis_menu);
        SynopsisDialogActivity intro = Robolectric.buildActivity(SynopsisDialogActivity.class, nextStarted(SynopsisDialogActivity.class)).setup().get();
        assertTrue(shows(intro, "彩票网丙提供购彩服务，并定期举办活动。"));

        DetailMainActivity unknown = Robolectric.buildActivity(DetailMainActivity.class,
                new Intent().putExtra("channel_id", "nope").putExtra("page_index", 1)).setup().get();
        // An unknown channel id shows the server's error text as a toast.
        assertTrue(LocalApp.runMainLooper(20000, () -> "sites nope not found".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing from the earlier site shows on the new screen.
        assertFalse(shows(unknown, "彩票网丙"));
    }
}
