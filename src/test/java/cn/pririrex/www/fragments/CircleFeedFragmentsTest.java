/*
 * Shows the focus and hot feed fragments, each in a bare FragmentActivity, against the local
 * server, and checks which posts each one lists. ids reads the adapter's items rather than
 * laid-out views, so rows off screen count too. The focus test signs in with no follows, follows a
 * recommended user and reloads. The hot test checks the order, the image browser, and paging first
 * for a visitor and then for a signed-in user. A follow added to the store is removed in a finally
 * block, and teardown posts a LogoutState.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.CircleBasePostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.views.AlbumViewPager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two feeds no screen hosts (MyFocusFragment, HotSpotFragment), shown as the start command shows them. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedFragmentsTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /**
     * Returns the fragment it was given, so callers cast it back to its own type.
     */
    private static CircleBaseFragment show(CircleBaseFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /**
     * Lists each item's id, or its nickname when the id is null, separated by spaces; recommended
     * users show up here by nickname.
     */
    private static String ids(RecyclerView rows) {
        CircleBasePostAdapter adapter = (CircleBasePostAdapter) rows.getAdapter();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            CirclePostItemInfo item = adapter.getItem(i);
            ids.append(item.get_id() != null ? item.get_id() : item.getNickName()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void withNoFollowsTheFocusFeedRecommendsPeopleAndAFollowFromThereFillsItOnTheNextLoad() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        // Precondition: the first user follows nobody, so the feed opens on recommendations.
        for (JsonElement follow : server.store.list("follows")) {
            assertTrue(!follow.getAsJsonObject().get("uid").getAsString().equals("u1001"));
        }
        MyFocusFragment focus = (MyFocusFragment) show(new MyFocusFragment());
        RecyclerView rows = focus.getRecyclerView();
        // The recommended list: its header row, then each user.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null && ids(rows).contains("Tester Two")));
        assertTrue(!ids(rows).contains("Tester One")); // not yourself, nor whom you follow
        // The follow button is found in a laid-out view, not in the adapter, so this waits for the
        // rows to be laid out.
        assertTrue(LocalApp.runMainLooper(5000, () -> rows.getChildCount() > 1));
        View one = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (CircleMainFragmentTest.texts(rows.getChildAt(i)).contains("Tester Two")) one = rows.getChildAt(i);
        }
        one.findViewById(R.id.my_attention_button).performClick();
        // A one-element array lets the lambda hand the found follow back out.
        JsonObject[] stored = new JsonObject[1];
        // The follow is saved after the click, so the store is polled until the entry for this
        // exact pair appears.
        assertTrue(LocalApp.runMainLooper(10000, () -> {
            for (JsonElement follow : server.store.list("follows")) {
                JsonObject f = follow.getAsJsonObject();
                if (f.get("uid").getAsString().equals("u1001") && f.get("target").getAsString().equals("u1002")) stored[0] = f;
            }
            return stored[0] != null;
        }));
        try {
            // Reloads the first page now that the user follows someone.
            focus.getFirstPageData(true);
            // Tester Two's chats, newest first.
            assertTrue(LocalApp.runMainLooper(10000, () -> ids(rows).equals("chat-108 chat-106 chat-104 chat-102")));
        } finally {
            // Removes the follow even when an assertion fails, so that later tests again start
            // with no follows.
            server.store.list("follows").remove(stored[0]);
        }
    }

    @Test
    public void theHotFeedListsTheMostLikedAndCommentedFirstAndASignedOutUserSignsInForMore() throws Exception {
        // No sign-in: a visitor gets only the first page.
        HotSpotFragment hot = (HotSpotFragment) show(new HotSpotFragment());
        RecyclerView rows = hot.getRecyclerView();
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != null));
        // chat-107 has two comments, chat-108 one; the rest none, newest first.
        assertEquals("chat-107 chat-108 chat-106 chat-105 chat-104", ids(rows));
        // A tap on chat-106's second picture opens the browser at it, beside the post's other two.
        rows.scrollToPosition(2);
        // Scrolling doesn't bind at once, so this waits until position 2 has a view holder.
        assertTrue(LocalApp.runMainLooper(5000, () -> rows.findViewHolderForAdapterPosition(2) != null));
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Image2).performClick();
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The browser is built from the started intent to read how many images its pager holds and
        // which one is current.
        AlbumViewPager pager = Robolectric.buildActivity(ImageBrowserActivity.class, browse).setup().get().findViewById(R.id.albumviewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(browse.getStringArrayListExtra("imageUrls").get(pager.getCurrentItem()).endsWith("chat-106-2.png"));

        // A different adapter afterwards shows that the first page was loaded again.
        RecyclerView.Adapter first = rows.getAdapter();
        // With a visitor, asking for the next page starts the login screen.
        hot.getNextPageData(5, 4);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first page comes again instead.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter() != first));
        assertEquals("chat-107 chat-108 chat-106 chat-105 chat-104", ids(rows));
        // Signed in as the second user, the same request appends the older chats after the first
        // page.
        LocalApp.signIn("13800000002", "secret2");
        hot.getNextPageData(5, 4);
        assertTrue(LocalApp.runMainLooper(10000, () -> ids(rows).endsWith("chat-104 chat-103 chat-102 chat-101")));
    }
}
