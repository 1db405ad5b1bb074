/*
 * Robolectric tests of UpdateHandler.checkUpdate against the local server's update settings for
 * the app's key. When the served version matches, the check ends in a toast and shows no dialog.
 * When currentVersion is raised, a dialog appears, and its button downloads the package and starts
 * a view intent for it. The server then records the download. The second test sets currentVersion
 * back in finally, so the stored settings hold 14000 again.
 */
package cn.pririrex.www.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.pririrex.www.LocalApp;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateHandlerTest {
    /**
     * Kept so a test can change the served version and read the download log.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void askedFromThePersonalCentreItSaysTheAppIsUpToDate() throws Exception {
        // A plain Activity is enough to host the check, its toast and its dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateHandler.checkUpdate(activity, true);
        assertTrue(LocalApp.runMainLooper(5000, () -> ShadowToast.getLatestToast() != null));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogWhoseButtonDownloadsAndOpensThePackage() throws Exception {
        JsonObject settings = server.store.get("update").getAsJsonObject().getAsJsonObject("qmssq-android");
        // One above the 14000 that finally restores, so the check sees a newer version.
        settings.addProperty("currentVersion", 14001);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UpdateHandler.checkUpdate(activity, true);
            assertTrue(LocalApp.runMainLooper(5000, () -> ShadowDialog.getLatestDialog() != null));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("检测到新版本", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

            dialog.findViewById(R.id.btPositiveButton).performClick();
            // The toast shows at the tap itself, before the download ends.
            assertEquals("正在下载中……", ShadowToast.getTextOfLatestToast());
            // peek, unlike get, leaves the intent on the queue for the next line.
            assertTrue(LocalApp.runMainLooper(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is built from the new version number.
            assertTrue(install.getData().getPath().endsWith("/ssq14001-Vipc.apk"));
            // A nonzero length shows the downloaded bytes were written to that path.
            assertTrue(new File(install.getData().getPath()).length() > 0);
            // The server logs each served download, and this was the first.
            assertEquals("ssq14001-Vipc.apk", server.store.list("downloads").get(0).getAsJsonObject().get("file").getAsString());
        } finally {
            settings.addProperty("currentVersion", 14000);
        }
    }
}
