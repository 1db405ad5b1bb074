/*
 * Robolectric tests of the dcsfgg result screen, opened with an issue extra as a lobby row would
 * start it, reading the rendered rows through ResultTexts against a local stub server.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.ResultTexts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DCSFCLotteryResultActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    private static DCSFCLotteryResultActivity open(String issue) {
        // The same Intent a lobby row would send: only the issue number as an extra.
        Intent lobbyRow = new Intent(RuntimeEnvironment.getApplication(), DCSFCLotteryResultActivity.class).putExtra("issue", issue);
        return Robolectric.buildActivity(DCSFCLotteryResultActivity.class, lobbyRow).setup().get();
    }

    @Test
    public void theLobbysIssueShowsItsMatchesAndAPickedIssueReplacesThem() throws Exception {
        DCSFCLotteryResultActivity sfgg = open("61004");
        View list = sfgg.findViewById(R.id.RecyclerView);
        // Each match row reads as its cells joined by newlines; the wait covers the asynchronous
        // load.
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(list).contains("1\n西甲\n曼联\n-1.5\n利物浦\n0:2\n负(1.79)\n")));
        assertTrue(ResultTexts.of(list).contains("第61004期\n"));

        shadowOf(sfgg).clickMenuItem(R.id.action_right1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(LocalApp.runMainLooper(10000, () -> ResultTexts.of(list).contains("1\n德甲\n斯托克城\n-1.5\n西汉姆\n3:3\n")));
    }

    @Test
    public void anUnknownIssueShowsTheServersAnswer() throws Exception {
        open("60001");
        // An unknown issue shows the server's error text as a toast.
        assertTrue(LocalApp.runMainLooper(10000, () -> "dcsfgg issue 60001 not found".equals(ShadowToast.getTextOfLatestToast())));
    }
}
