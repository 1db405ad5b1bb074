package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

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
public class SendSsqActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    static JsonObject get(LocalServer server, String path) throws Exception {
        try (InputStreamReader reply = new InputStreamReader(new URL(server.url() + path).openStream(), "UTF-8")) {
            return new com.google.gson.Gson().fromJson(reply, JsonObject.class);
        }
    }

    @Test
    public void anSsqPlanFromThePickerIsPostedAndShowsInTheSsqPlanList() throws Exception {
        NumberLotterySelectActivityTest.signIn(server);
        SSQActivity ssq = NumberLotterySelectActivityTest.openPicker(1, SSQActivity.class);
        View recommend = ((ViewPager) ssq.findViewById(R.id.ViewPager)).getChildAt(0);
        NumberLotterySelectActivityTest.tap(recommend, R.id.redGrid, 0, 4, 9, 15, 21, 32);
        NumberLotterySelectActivityTest.tap(recommend, R.id.blueGrid, 15);
        ssq.findViewById(R.id.btn_ready).performClick();
        Intent plan = shadowOf(ssq).getNextStartedActivity();

        SendSsqActivity send = Robolectric.buildActivity(SendSsqActivity.class, plan).setup().get();
        assertTrue(NumberLotterySelectActivityTest.texts(send.getWindow().getDecorView()).contains("33"));
        ((EditText) send.findViewById(R.id.etComments)).setText("Six reds and the last blue");
        send.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertTrue(LocalApp.runMainLooper(10000, send::isFinishing));

        JsonObject newest = get(server, "/community/api/solutions/list/ssq").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Six reds and the last blue", newest.get("content").getAsString());
        assertEquals("[1,5,10,16,22,33]", newest.getAsJsonObject("ssq").getAsJsonObject("jh").get("red").toString());
    }
}
