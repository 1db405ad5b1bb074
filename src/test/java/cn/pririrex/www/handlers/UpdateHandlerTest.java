package cn.pririrex.www.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pririrex.www.LocalApp;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateHandlerTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void askedFromThePersonalCentreItSaysTheAppIsUpToDate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateHandler.checkUpdate(activity, true);
        assertTrue(LocalApp.runMainLooper(5000, () -> ShadowToast.getLatestToast() != null));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialog() throws Exception {
        JsonObject settings = server.store.get("update").getAsJsonObject().getAsJsonObject("qmssq-android");
        settings.addProperty("currentVersion", 14001);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UpdateHandler.checkUpdate(activity, true);
            assertTrue(LocalApp.runMainLooper(5000, () -> ShadowDialog.getLatestDialog() != null));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("检测到新版本", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            settings.addProperty("currentVersion", 14000);
        }
    }
}
