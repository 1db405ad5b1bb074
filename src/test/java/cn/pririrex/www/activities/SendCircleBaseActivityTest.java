/*
 * Robolectric tests of posting number plans. Numbers are picked in a picker screen, its ready
 * button starts a send screen, and the send screen's menu action posts the plan to the local
 * server. The test then reads it back from the server's HTTP list endpoints. Setup records how
 * many plans the store holds, and teardown signs out and trims the store back to that count. The
 * last test fills the current issue's quota with stored plans to check that the picker refuses to
 * go on.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendCircleBaseActivityTest {
    private LocalServer server;

    /**
     * The number of plans stored before the test; teardown trims back to it.
     */
    private int plans;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
        plans = server.store.list("solutions").size();
    }

    /** Signs out and takes back the plans the test posted, which other areas' lists would count. */
    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
        // Removes entries from the end until the count taken before the test is reached, which
        // relies on new plans being appended after the stored ones.
        JsonArray solutions = server.store.list("solutions");
        while (solutions.size() > plans) solutions.remove(solutions.size() - 1);
    }

    /**
     * Opens server.url() plus path as a plain URL stream and parses the reply as UTF-8 JSON;
     * try-with-resources closes the reader even if parsing throws.
     */
    static JsonObject get(LocalServer server, String path) throws Exception {
        try (InputStreamReader reply = new InputStreamReader(new URL(server.url() + path).openStream(), "UTF-8")) {
            return new com.google.gson.Gson().fromJson(reply, JsonObject.class);
        }
    }

    @Test
    public void anSsqPlanFromThePickerIsPostedAndShowsInTheSsqPlanList() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        SSQActivity ssq = NumberLotterySelectActivityTest.openPicker(1, SSQActivity.class);
        View recommend = ((ViewPager) ssq.findViewById(R.id.ViewPager)).getChildAt(0);
        // Grid positions start at zero: taps 0, 4, 9, 15, 21, 32 pick balls 1, 5, 10, 16, 22, 33,
        // which is why the stored red list reads [1,5,10,16,22,33].
        NumberLotterySelectActivityTest.tap(recommend, R.id.redGrid, 0, 4, 9, 15, 21, 32);
        NumberLotterySelectActivityTest.tap(recommend, R.id.blueGrid, 15);
        ssq.findViewById(R.id.btn_ready).performClick();
        Intent plan = shadowOf(ssq).getNextStartedActivity();

        SendSsqActivity send = Robolectric.buildActivity(SendSsqActivity.class, plan).setup().get();
        // The send screen has to show the picked balls, here the last red ball, 33.
        assertTrue(cn.pririrex.www.fragments.CircleMainFragmentTest.texts(send.getWindow().getDecorView()).contains("33"));
        ((EditText) send.findViewById(R.id.etComments)).setText("Six reds and the last blue");
        // action_right2 sends the plan; the screen finishes once the post goes through, and the
        // loop waits up to 10000 ms for that.
        send.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertTrue(LocalApp.runMainLooper(10000, send::isFinishing));

        // Reads element 0 of the ssq list as the newest plan, so the endpoint is expected to list
        // newest first.
        JsonObject newest = get(server, "/community/api/solutions/list/ssq").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Six reds and the last blue", newest.get("content").getAsString());
        assertEquals("[1,5,10,16,22,33]", newest.getAsJsonObject("ssq").getAsJsonObject("jh").get("red").toString());
    }

    @Test
    public void a3dPlanWithoutTextIsPostedUnderTheScreensTitle() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        FC3DLotterySelectActivity fc3d = NumberLotterySelectActivityTest.openPicker(3, FC3DLotterySelectActivity.class);
        View page = ((ViewPager) fc3d.findViewById(R.id.ViewPager)).getChildAt(0);
        // The bai, shi and ge pages each have a numberGrid of digits, so position 7 gives digit 7,
        // as the stored {"bai":[7],"shi":[0],"ge":[3,4]} shows.
        NumberLotterySelectActivityTest.tap(page.findViewById(R.id.bai), R.id.numberGrid, 7);
        NumberLotterySelectActivityTest.tap(page.findViewById(R.id.shi), R.id.numberGrid, 0);
        NumberLotterySelectActivityTest.tap(page.findViewById(R.id.ge), R.id.numberGrid, 3, 4);
        fc3d.findViewById(R.id.btn_ready).performClick();

        Send3DActivity send = Robolectric.buildActivity(Send3DActivity.class, shadowOf(fc3d).getNextStartedActivity()).setup().get();
        // No text is entered, so the stored content is expected to equal the send screen's action
        // bar title.
        send.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertTrue(LocalApp.runMainLooper(10000, send::isFinishing));

        JsonObject newest = get(server, "/community/api/solutions/list/fc3d").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(send.getSupportActionBar().getTitle(), newest.get("content").getAsString());
        assertEquals("{\"bai\":[7],\"shi\":[0],\"ge\":[3,4]}", newest.getAsJsonObject("fc3d").getAsJsonObject("zx").get("jh").toString());
    }

    @Test
    public void withTheIssuesPlansUsedUpThePickerRefusesToSend() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        // Asks the server for dlt's current issue and remainTimes, then adds that many placeholder
        // plans for u1001 on that issue so that none are left.
        JsonObject sale = get(server, "/community/api/issues/digit/dlt");
        JsonArray solutions = server.store.list("solutions");
        for (int i = 0; i < sale.get("remainTimes").getAsInt(); i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("uid", "u1001");
            plan.add("dlt", new JsonObject());
            plan.getAsJsonObject("dlt").add("issue", sale.get("issue"));
            solutions.add(plan);
        }
        // The placeholders carry no _id, unlike the stored plans, and the cleanup removes trailing
        // entries without one before teardown trims by count.
        try {
            DaletouActivity dlt = NumberLotterySelectActivityTest.openPicker(2, DaletouActivity.class);
            // With the quota used up, the picker's header reads zero sends left.
            assertEquals("今日还可发布0次方案", ((TextView) dlt.findViewById(R.id.tv_select_match)).getText().toString());
            // Ready then shows a toast instead of starting a send screen.
            dlt.findViewById(R.id.btn_ready).performClick();
            assertEquals("本日推荐次数已经用完", ShadowToast.getTextOfLatestToast());
        } finally {
            while (solutions.size() > 0 && !solutions.get(solutions.size() - 1).getAsJsonObject().has("_id")) solutions.remove(solutions.size() - 1);
        }
    }
}
