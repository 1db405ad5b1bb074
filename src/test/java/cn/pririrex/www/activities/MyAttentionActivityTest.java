/*
 * Checks the followed-users list opened for another user, with user and follow records written
 * straight into the local server's store. open builds the screen with the OtherID and type extras
 * and does not wait, so each test polls for the rows it expects. The list pages ten at a time:
 * eleven follows fill one page, and the next-page request brings the last one.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.activities.PersonalFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    private void addUser(String id, String nickname) {
        // Stores a user with a fixed mobile, so only the id and nickname vary between rows.
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("mobile", "0");
        user.addProperty("nickname", nickname);
        server.store.add("users", user);
    }

    private static MyAttentionActivity open(String otherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class)
                .putExtra("OtherID", otherId).putExtra("type", 1);
        return Robolectric.buildActivity(MyAttentionActivity.class, intent).setup().get();
    }

    @Test
    public void theFollowedUsersShowNewestFirstAndTheNextPageFollowsTheLastOne() throws Exception {
        addUser("u-attention-0", "Follower");
        // Eleven follows, one more than a page, all from the same follower to users 1 to 11.
        for (int i = 1; i <= 11; i++) {
            addUser("u-attention-" + i, "Followed " + i);
            JsonObject follow = new JsonObject();
            follow.addProperty("uid", "u-attention-0");
            follow.addProperty("target", "u-attention-" + i);
            server.store.add("follows", follow);
        }
        MyAttentionActivity attention = open("u-attention-0");
        View root = attention.getWindow().getDecorView();
        // Newest first means the follow added last, to user 11, is on the first page.
        assertTrue(LocalApp.runMainLooper(10000, () -> shows(root, "Followed 11")));
        assertEquals("Ta的关注", attention.getSupportActionBar().getTitle().toString());
        RecyclerView.Adapter<?> list = ((UltimateRecyclerView) attention.findViewById(R.id.RecyclerView)).getAdapter();
        // Ten rows means the first page is capped at ten, though eleven follows exist.
        assertEquals(10, list.getItemCount());

        // Asks for the page after the last shown row (10 items, last index 9); the single
        // remaining follow brings the count to 11.
        attention.getNextPageData(10, 9);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getItemCount() == 11));
    }

    @Test
    public void aUserWhoFollowsNoOneShowsTheEmptyHint() throws Exception {
        addUser("u-attention-lonely", "Lonely");
        View root = open("u-attention-lonely").getWindow().getDecorView();
        // 还没有关注人哦 is the empty-list hint (not following anyone yet).
        assertTrue(LocalApp.runMainLooper(10000, () -> shows(root, "还没有关注人哦")));
    }
}
