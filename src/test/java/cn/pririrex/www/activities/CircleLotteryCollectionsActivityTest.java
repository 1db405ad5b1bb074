/*
 * Opens the ssq collection screen with the LOTTERY_TYPE extra and checks its bar title. The
 * expected content is taken from the server's "solutions" store: the newest plan with an "ssq" key
 * must show, and no plan lacking that key may show.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.pririrex.www.LocalApp;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleLotteryCollectionsActivityTest {

    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void theSsqCollectionFromTheMainWindowsMenuListsTheServersSsqPlansOnly() throws Exception {
        CircleLotteryCollectionsActivity collection = Robolectric.buildActivity(CircleLotteryCollectionsActivity.class,
                new Intent().putExtra(CircleLotteryCollectionsActivity.LOTTERY_TYPE, "ssq")).setup().get();
        assertEquals("双色球汇总", collection.getSupportActionBar().getTitle());
        View root = collection.getWindow().getDecorView();
        // The newest ssq plan the server holds comes first; no plan of another lottery shows.
        JsonObject newest = null;
        // Only plans with an "ssq" key are considered. The strict comparison keeps the earlier
        // plan in store order when two have the same submitTime.
        for (JsonElement plan : server.store.list("solutions")) {
            JsonObject p = plan.getAsJsonObject();
            if (p.has("ssq") && (newest == null || p.get("submitTime").getAsLong() > newest.get("submitTime").getAsLong())) newest = p;
        }
        // With no ssq plan, newest is null and this line throws.
        String content = newest.get("content").getAsString();
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(root).contains(content)));
        // Checked once, after the expected content has loaded, against every plan lacking the
        // "ssq" key.
        for (JsonElement plan : server.store.list("solutions")) {
            if (!plan.getAsJsonObject().has("ssq")) assertFalse(texts(root).contains(plan.getAsJsonObject().get("content").getAsString()));
        }
    }
}
