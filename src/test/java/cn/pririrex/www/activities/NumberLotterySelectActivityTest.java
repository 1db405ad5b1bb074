/*
 * Covers the number-lottery pickers that the circle's send menu opens for a signed-in user: ssq,
 * 3D and pl3. fromSendMenu follows the real path through the main screen, its send item and the
 * popup grid, and returns the intent for the requested picker. openPicker builds that picker and
 * waits until its bottom bar shows. Tests tap grid cells by position and check the toasts that
 * enforce minimum and maximum counts. They also read the plan handed to the send screen from the
 * started intent's lottery_info extra. The helpers are package-visible, so other tests reuse them.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.NumberLotteryInfo;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.CircleMainFragmentTest.texts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberLotterySelectActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The screen the given place of the circle's send menu opens (the main screen's send item, signed in). */
    static Intent fromSendMenu(int position, Class<?> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting action_right2 shows the popup that holds the send grid, fetched below as the
        // latest popup window.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.plan_popup_grid_view);
        // Robolectric does not lay out adapter views by itself, so populateItems creates the
        // grid's children before getChildAt.
        shadowOf(menu).populateItems();
        menu.performItemClick(menu.getChildAt(position), position, position);
        Intent screen;
        // Started intents are drained until one names the wanted class; the loop relies on that
        // picker having been started.
        do {
            screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!screen.getComponent().getClassName().equals(type.getName()));
        return screen;
    }

    /** Opens the picker at the given position of the circle's send menu (signed in) and waits for its issue. */
    static <T extends NumberLotterySelectActivity> T openPicker(int position, Class<T> type) throws Exception {
        Intent picker = fromSendMenu(position, type);
        T activity = Robolectric.buildActivity(type, picker).setup().get();
        // Waits for the bottom action bar to become visible, which the helper takes as the sign
        // that the issue is loaded.
        assertTrue(LocalApp.runMainLooper(10000, () -> activity.findViewById(R.id.bottomActionBar).getVisibility() == View.VISIBLE));
        return activity;
    }

    static void tap(View page, int gridId, int... positions) {
        GridView grid = (GridView) page.findViewById(gridId);
        // Clicks cells by zero-based position, so only cells the grid has created can be tapped.
        for (int position : positions) grid.getChildAt(position).performClick();
    }

    @Test
    public void ssqPickerShowsTheIssueOnSaleAndHandsSixRedAndOneBlueToThePlanScreen() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        SSQActivity ssq = openPicker(1, SSQActivity.class);
        JsonObject sale;
        // Reads the issue on sale straight from the server with the current token, so the
        // expectations follow whatever the local server is selling.
        try (InputStreamReader reply = new InputStreamReader(new URL(server.url() + "/community/api/issues/digit/ssq?utk="
                + ((LoginState) StateManager.getDefaultInstance().getCurState()).getToken()).openStream(), "UTF-8")) {
            sale = new Gson().fromJson(reply, JsonObject.class);
        }
        // Waits up to 3 s for the countdown label, which starts with that issue number.
        assertTrue(LocalApp.runMainLooper(3000, () -> ((TextView) ssq.findViewById(R.id.issueTextView)).getText().toString()
                .startsWith("距" + sale.get("issue").getAsInt() + "期数截止:")));
        // The daily remaining-plans count comes from the same server reply.
        assertEquals("今日还可发布" + sale.get("remainTimes").getAsInt() + "次方案", ((TextView) ssq.findViewById(R.id.tv_select_match)).getText().toString());

        View recommend = ((ViewPager) ssq.findViewById(R.id.ViewPager)).getChildAt(0);
        // Only five reds: zero-based positions 2, 7, 11, 18 and 24 are 03, 08, 12, 19 and 25.
        tap(recommend, R.id.redGrid, 2, 7, 11, 18, 24);
        tap(recommend, R.id.blueGrid, 6);
        ssq.findViewById(R.id.btn_ready).performClick();
        // Five is below the minimum of six, so the toast asks for at least six red.
        assertEquals("红球：最少选择6个", ShadowToast.getTextOfLatestToast());

        // Position 30 adds red 31, making six.
        tap(recommend, R.id.redGrid, 30);
        ssq.findViewById(R.id.btn_ready).performClick();
        Intent send = shadowOf(ssq).getNextStartedActivity();
        assertEquals(SendSsqActivity.class.getName(), send.getComponent().getClassName());
        NumberLotteryInfo plan = (NumberLotteryInfo) send.getSerializableExtra("lottery_info");
        assertEquals(sale.get("issue").getAsString(), plan.getIssue());
        // The plan holds the red picks as zero-padded strings in ascending order.
        assertEquals(Arrays.asList("03", "08", "12", "19", "25", "31"), plan.getJh().get("red"));
        // Blue position 6 is ball 07.
        assertEquals(Arrays.asList("07"), plan.getJh().get("blue"));
    }

    @Test
    public void aPickIsCappedBlocksTheSameNumberOnTheKillPageAndLeavingAsksFirst() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        SSQActivity ssq = openPicker(1, SSQActivity.class);
        ViewPager pages = (ViewPager) ssq.findViewById(R.id.ViewPager);
        // Ten taps against a cap of nine: the tenth, at position 9, is refused with a toast.
        tap(pages.getChildAt(0), R.id.redGrid, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("最多选择9个", ShadowToast.getTextOfLatestToast());
        // The refused cell stays unchecked.
        assertFalse(((android.widget.CheckBox) ((GridView) pages.getChildAt(0).findViewById(R.id.redGrid)).getChildAt(9)).isChecked());
        // Red 01, picked on the first page, is disabled on the second page; red 10, refused above,
        // stays enabled there.
        assertFalse(((GridView) pages.getChildAt(1).findViewById(R.id.redGrid)).getChildAt(0).isEnabled());
        assertTrue(((GridView) pages.getChildAt(1).findViewById(R.id.redGrid)).getChildAt(9).isEnabled());

        tap(pages.getChildAt(0), R.id.blueGrid, 0);
        // With a pick in progress, the back key opens a confirm prompt instead of finishing.
        ssq.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("方案还没有发布，确定要离开吗？", ((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(ssq.isFinishing());
        // Here the negative button is the one that leaves, finishing the picker.
        prompt.findViewById(R.id.btNegativeButton).performClick();
        assertTrue(ssq.isFinishing());
    }

    @Test
    public void directPickNeedsADigitPerPlaceThenGoesToThe3dPlanScreen() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        FC3DLotterySelectActivity fc3d = openPicker(3, FC3DLotterySelectActivity.class);
        // The direct page has one numberGrid per place: bai, shi and ge.
        View page = ((ViewPager) fc3d.findViewById(R.id.ViewPager)).getChildAt(0);
        // Digits map straight to positions, so position 1 is digit 1.
        tap(page.findViewById(R.id.bai), R.id.numberGrid, 1);
        tap(page.findViewById(R.id.shi), R.id.numberGrid, 2, 5);
        fc3d.findViewById(R.id.btn_ready).performClick();
        // ge has no digit yet, and every place needs at least one.
        assertEquals("每区最少选择1个", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.ge), R.id.numberGrid, 9);
        fc3d.findViewById(R.id.btn_ready).performClick();
        Intent send = shadowOf(fc3d).getNextStartedActivity();
        assertEquals(Send3DActivity.class.getName(), send.getComponent().getClassName());
        FC3DInfo plan = (FC3DInfo) send.getSerializableExtra("lottery_info");
        // Each place's picks carry into the zx plan as digit strings.
        assertArrayEquals(new String[]{"1"}, plan.getZx().getJh().getBai());
        assertArrayEquals(new String[]{"2", "5"}, plan.getZx().getJh().getShi());
        assertArrayEquals(new String[]{"9"}, plan.getZx().getJh().getGe());
    }

    @Test
    public void groupThreeFromTheTitleMenuNeedsTwoDigits() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        Pl3LotterySelectActivity pl3 = openPicker(4, Pl3LotterySelectActivity.class);
        // Tapping the custom title opens the play-type popup, where radioButton2 picks group
        // three.
        pl3.getSupportActionBar().getCustomView().performClick();
        ((RadioButton) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.radioButton2)).setChecked(true);
        // Runs the queued work that updates the title.
        ShadowLooper.idleMainLooper();
        assertEquals("排三组三", ((android.widget.TextView) pl3.getSupportActionBar().getCustomView()).getText().toString());
        View page = ((ViewPager) pl3.findViewById(R.id.ViewPager)).getChildAt(0);
        tap(page.findViewById(R.id.bai), R.id.numberGrid, 4);
        pl3.findViewById(R.id.btn_ready).performClick();
        // Group three needs at least two recommended digits, so a single digit is refused.
        assertEquals("荐号最少选择2个", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.bai), R.id.numberGrid, 6);
        pl3.findViewById(R.id.btn_ready).performClick();
        Intent send = shadowOf(pl3).getNextStartedActivity();
        assertEquals(SendPl3Acticity.class.getName(), send.getComponent().getClassName());
        // The z3 plan holds both digits in one array rather than per place, unlike the zx plan.
        assertArrayEquals(new String[]{"4", "6"}, ((FC3DInfo) send.getSerializableExtra("lottery_info")).getZ3().getJh());
    }
}
