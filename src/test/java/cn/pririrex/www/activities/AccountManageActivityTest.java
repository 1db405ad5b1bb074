/*
 * Drives the account screen against the local server through renaming, changing the password,
 * signing out and picking an avatar. Each test signs a user in with PersonalFragmentTest.signIn
 * and opens the screen with one entry already pressed. It then fills fields, presses commit and
 * runs the main looper until the screen finishes or the server store changes. Results are checked
 * in both the app's StateManager state and the stored user record. @After posts a LogoutState, so
 * no signed-in state carries over into the next test.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
    private LocalServer server;
    /**
     * This is the default instance, the same one the account screen reads and updates.
     */
    private final StateManager states = StateManager.getDefaultInstance();

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        // Posts the logout after every test, even after tests that already signed out, so each
        // test starts signed out.
        states.post(new LogoutState());
    }

    /** The account screen as the personal centre opens it, with the entry of id pressed. */
    private static AccountManageActivity open(int id) throws Exception {
        // setup() takes the activity through create, start and resume, so the entry views exist
        // before the click.
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        account.findViewById(id).performClick();
        // A short looper run lets the main-thread work queued by the click run before any field is
        // read.
        LocalApp.runMainLooper(100, () -> false);
        return account;
    }

    private static void type(AccountManageActivity account, int id, String text) {
        ((EditText) account.findViewById(id)).setText(text);
    }

    private void changePassword(AccountManageActivity account, String current, String next, String confirm) {
        type(account, R.id.curPassword, current);
        type(account, R.id.newPasswordEdit, next);
        type(account, R.id.confirmPasswordEdit, confirm);
        // Commit sends all three fields together; unequal new and confirm values are caught by the
        // screen before any request, as the second test shows.
        account.findViewById(R.id.commitBtn).performClick();
    }

    @Test
    public void aNewNicknameAndANewPasswordAreStoredAndSigningOutClearsTheState() throws Exception {
        // The user signed in here has the current password secret9, which the password change
        // below relies on.
        PersonalFragmentTest.signIn(server, "u-account-1", "13700000031", "Account One");
        AccountManageActivity account = open(R.id.renameLayout);
        assertEquals("Account One", ((EditText) account.findViewById(R.id.renameEdit)).getText().toString());
        type(account, R.id.renameEdit, "新名字");
        account.findViewById(R.id.commitBtn).performClick();
        // The screen finishes only after the rename call returns. The new nickname is then checked
        // both in the local LoginState and in the server's user record.
        assertTrue(LocalApp.runMainLooper(10000, account::isFinishing));
        assertEquals("新名字", ((LoginState) states.getCurState()).getNickname());
        assertEquals("新名字", server.store.find("users", "_id", "u-account-1").get("nickname").getAsString());

        AccountManageActivity password = open(R.id.modifyPasswordLayout);
        changePassword(password, "secret9", "secret10", "secret10");
        assertTrue(LocalApp.runMainLooper(10000, password::isFinishing));
        // A successful change signs the user out: the state is no longer signed in, and the server
        // holds the new password.
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(states.isLogin());
        assertEquals("secret10", server.store.find("users", "_id", "u-account-1").get("password").getAsString());

        PersonalFragmentTest.signIn(server, "u-account-2", "13700000032", "Account Two");
        // Pressing logout signs out and finishes the screen at once, with no looper wait.
        AccountManageActivity signOut = open(R.id.logoutBtn);
        assertFalse(states.isLogin());
        assertTrue(signOut.isFinishing());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServerAndUnequalNewOnesAreNotSent() throws Exception {
        PersonalFragmentTest.signIn(server, "u-account-3", "13700000033", "Account Three");
        AccountManageActivity account = open(R.id.modifyPasswordLayout);
        changePassword(account, "secret9", "secret10", "secret11");
        // Unequal new and confirm passwords give their toast immediately and send nothing.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        changePassword(account, "wrong99", "secret10", "secret10");
        // The server refuses a wrong current password, and that refusal arrives through the
        // looper. The user stays signed in and the stored password is still secret9.
        assertTrue(LocalApp.runMainLooper(10000, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(states.isLogin());
        assertEquals("secret9", server.store.find("users", "_id", "u-account-3").get("password").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsUploadedToTheImageCloudAndStoredAsTheAvatar() throws Exception {
        PersonalFragmentTest.signIn(server, "u-account-4", "13700000034", "Account Four");
        AccountManageActivity account = open(R.id.avatarLayout);
        // The avatar entry starts a pick-for-result intent, and the test plays the picker's part.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The picture is a 200x200 PNG, so the final width check can prove the same image came
        // back.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the PNG bytes under the content uri, so when the screen reads the picked uri
        // it gets this picture.
        shadowOf(account.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture.toByteArray()));
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload and the update of the user record are asynchronous, so the looper runs for up
        // to 20000 ms until the record has an avatar field.
        assertTrue(LocalApp.runMainLooper(20000, () -> server.store.find("users", "_id", "u-account-4").has("avatar")));
        String avatar = server.store.find("users", "_id", "u-account-4").get("avatar").getAsString();
        // The stored avatar must be a url ending in /image/avatar/ followed by word characters and
        // .png.
        assertTrue(avatar, avatar.matches(".*/image/avatar/\\w+\\.png"));
        server.store.find("send-uploads", "key", avatar.substring(avatar.indexOf("avatar/")));
        // Fetches the stored url back from the local server; a decoded width of 200 shows the
        // uploaded picture round-trips.
        assertEquals(200, android.graphics.BitmapFactory.decodeStream(new java.net.URL(avatar).openStream()).getWidth());
    }
}
