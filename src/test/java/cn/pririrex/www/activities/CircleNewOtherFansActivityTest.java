/*
 * Adds eleven fans of one user to the server's store, opens that user's fans screen, and checks
 * that the list shows a first page of ten and then exactly one more after loadMore. The finally
 * block removes every added object whatever the outcome, so the store keeps only its seeded data.
 */
package cn.pririrex.www.activities;

import android.content.Intent;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.pririrex.www.LocalApp;
import stubs.server.LocalServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleNewOtherFansActivityTest {

    @Test
    public void fansArePagedByTheLastFollowUntilNoneRemain() throws Exception {
        LocalServer server = LocalApp.pointAppAtServer();
        // These arrays are the store's own lists: adding to them changes what the server returns,
        // and removing from them undoes it.
        JsonArray users = server.store.list("users"), follows = server.store.list("follows");
        List<JsonObject> added = new ArrayList<>();
        // Eleven fans, one more than the first page of ten, so the next page adds exactly one row.
        for (int i = 1; i <= 11; i++) {
            JsonObject fan = new JsonObject(), follow = new JsonObject();
            fan.addProperty("_id", "fan" + i);
            fan.addProperty("nickname", "Fan " + i);
            follow.addProperty("uid", "fan" + i);
            follow.addProperty("target", "u1002");
            users.add(fan);
            added.add(fan);
            // The object returned by the store is kept so the same instance can be removed later.
            added.add(server.store.add("follows", follow));
        }
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleNewOtherFansActivity.class)
                    .putExtra("targetUid", "u1002");
            CircleNewOtherFansActivity fans = Robolectric.buildActivity(CircleNewOtherFansActivity.class, intent).setup().get();
            UltimateRecyclerView list = (UltimateRecyclerView) fans.findViewById(R.id.RecyclerView);
            assertTrue(LocalApp.runMainLooper(30000, () -> list.getAdapter() != null
                    && ((UltimateViewAdapter) list.getAdapter()).getAdapterItemCount() == 10));
            fans.loadMore(10, 9); // the list scrolled to its end: the page after the last follow
            assertTrue(LocalApp.runMainLooper(30000, () -> ((UltimateViewAdapter) list.getAdapter()).getAdapterItemCount() == 11));
        } finally {
            // Each item is tried in both lists; removing it from a list that does not hold it
            // leaves that list unchanged.
            for (JsonObject item : added) {
                users.remove(item);
                follows.remove(item);
            }
        }
    }
}
