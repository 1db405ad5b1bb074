/*
 * Opens the whole main window, switches to the circle tab, and checks its chat page, likes and the
 * red point for followed users against the local server. openCircleTab waits for the circle
 * fragment and its pager before checking the tab. texts flattens a view's shown text and is shared
 * with other test classes. Teardown clears both the StateManager session and the isLogin
 * preference, since one test signs in through preferences alone. Store entries a test adds are
 * removed in finally blocks.
 */
package cn.pririrex.www.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.CircleFragment;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.BottomTabImpl;
import cn.trinea.android.common.util.PreferencesUtils;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleMainFragmentTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
        // The red-point test signs in by writing this preference, so it is reset here along with
        // the state.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
    }

    /** The main window with its third bottom tab, the circle, checked. */
    public static MainActivity openCircleTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to fifteen seconds for the fragment tagged CircleMainFragment and its inflated
        // pager before the tab is checked.
        assertTrue(LocalApp.runMainLooper(15000, () -> main.getSupportFragmentManager().findFragmentByTag("CircleMainFragment") != null
                && main.findViewById(R.id.circle_main_viewPager) != null));
        ((BottomTabImpl) main.findViewById(R.id.tab_03)).setChecked(true);
        return main;
    }

    @Test
    public void theCircleTabsChatPageShowsTheServersChatsNewestFirstAndPagesOnFromTheLastId() throws Exception {
        MainActivity main = openCircleTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.circle_main_viewPager);
        // Page 3 is the chat page, the same index used with the pager adapter's getFragment below.
        pager.setCurrentItem(3);
        View root = main.getWindow().getDecorView();
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(root).contains("Derby tonight: home side to win")));

        RecyclerView chats = ((CircleChatItemFragment) ((CircleMainFragment.CirclePagerAdapter) pager.getAdapter()).getFragment(3)).getRecyclerView();
        // The first load shows five chats; scrolling down requests the page after the last id,
        // which brings the count to eight.
        int firstPage = chats.getAdapter().getItemCount();
        assertEquals(5, firstPage);
        // Each poll scrolls further, so the list keeps reaching its end until the next page
        // arrives.
        assertTrue(LocalApp.runMainLooper(10000, () -> {
            chats.scrollBy(0, 2000);
            return chats.getAdapter().getItemCount() == 8;
        }));
    }

    @Test
    public void aChatsLikeIsStoredAndShownOnTheNextLoadAndItsImageOpensTheImageBrowser() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        MainActivity main = openCircleTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.circle_main_viewPager);
        pager.setCurrentItem(3);
        CircleChatItemFragment page = (CircleChatItemFragment) ((CircleMainFragment.CirclePagerAdapter) pager.getAdapter()).getFragment(3);
        RecyclerView chats = page.getRecyclerView();
        assertTrue(LocalApp.runMainLooper(10000, () -> chats.getChildCount() > 0));
        // Row 0 is the newest chat, chat-108, as the stored like below confirms.
        View row = chats.getChildAt(0);
        TextView like = (TextView) row.findViewById(R.id.like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        // The count changes only once the server has answered.
        assertTrue(LocalApp.runMainLooper(10000, () -> "1".equals(like.getText().toString())));
        JsonObject stored = null;
        // Keeps the last entry, taken as the like just stored.
        for (com.google.gson.JsonElement each : server.store.list("circle-likes")) stored = each.getAsJsonObject();
        assertEquals("chat-108 u1001 1", stored.get("postId").getAsString() + " " + stored.get("uid").getAsString() + " " + stored.get("wonderful").getAsInt());
        try {
            RecyclerView.Adapter before = chats.getAdapter();
            // A reload gives a new adapter, so the like count shown afterwards comes from the
            // server, not from the earlier click.
            page.getFirstPageData(true);
            assertTrue(LocalApp.runMainLooper(10000, () -> chats.getAdapter() != before && chats.getChildCount() > 0));
            assertEquals("1", ((TextView) chats.getChildAt(0).findViewById(R.id.like)).getText().toString());

            while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            chats.getChildAt(0).findViewById(R.id.imageView9).performClick();
            android.content.Intent browser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(cn.pririrex.www.activities.ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
            // The browser receives the chat's single image path.
            assertEquals("[circle/chat-108-1.png]", browser.getStringArrayListExtra("imageUrls").toString());
        } finally {
            // Removes the like even when an assertion fails, so that later loads show chat-108
            // with no likes.
            server.store.list("circle-likes").remove(stored);
        }
    }

    @Test
    public void theSecondTabShowsARedPointWhileTheFollowedUsersHaveNewPosts() throws Exception {
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", "u1001");
        follow.addProperty("target", "u1002");
        server.store.add("follows", follow);
        // Signs in only through saved preferences, not through LocalApp.signIn; teardown resets
        // them.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phoneNum", "13800000001");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "secret1");
        try {
            MainActivity main = openCircleTab();
            // All of Tester Two's chats and plans are newer than a read that never was.
            int posts = 0;
            // Counts every chat and plan by the followed user; the circle's new-post count must
            // reach the same number.
            for (String list : new String[]{"chats", "solutions"}) {
                for (com.google.gson.JsonElement post : server.store.list(list)) {
                    if (post.getAsJsonObject().get("uid").getAsString().equals("u1002")) posts++;
                }
            }
            // A final copy so that the lambda below can read it.
            int expected = posts;
            assertTrue(expected > 0);
            assertTrue(LocalApp.runMainLooper(10000, () -> CircleFragment.NewCircleCount == expected));
            // Child 0 of the sliding tabs is the strip of tabs; in its second tab, the second
            // child is the red point.
            LinearLayout strip = (LinearLayout) ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(0);
            View point = ((ViewGroup) strip.getChildAt(1)).getChildAt(1);
            assertTrue(LocalApp.runMainLooper(5000, () -> point.getVisibility() == View.VISIBLE));
        } finally {
            server.store.list("follows").remove(follow);
        }
    }

    /** The shown texts under view, one a line. */
    public static String texts(View view) {
        // Joined with newlines and ending in one, so a caller can match a whole line including its
        // trailing newline.
        return String.join("\n", LocalApp.texts(view)) + "\n";
    }
}
