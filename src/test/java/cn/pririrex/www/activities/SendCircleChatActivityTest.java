/*
 * Robolectric test of posting a chat with a photo. The path runs from MainActivity's menu popup to
 * SendCircleChatActivity, through album and image pickers that read a fake MediaStore provider,
 * and ends at the server's chat list, where the uploaded image is checked. Native graphics mode
 * makes Bitmap encoding and decoding produce real PNG bytes and sizes. The picked path goes into
 * Bimp.drr, which the chat screen reads after it is brought back to the front.
 */
package cn.pririrex.www.activities;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Bimp;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendCircleChatActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @After
    public void signOut() {
        StateManager.getDefaultInstance().post(new LogoutState());
    }

    /** The media store's pictures, as the phone's albums would list them. */
    public static class Album extends android.content.ContentProvider {
        /**
         * One static cursor answers every query, so the rows albumPicture adds are what the album
         * screens list; the columns are file path, bucket id and bucket name.
         */
        static final MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The same cursor is returned whatever the uri, projection, selection or sort order.
            return pictures;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The phone's album: one 40 x 30 picture in the media store. */
    private static String albumPicture() throws Exception {
        // The size and colour matter: the width and height checked after upload come from this
        // bitmap, written as a quality-100 PNG into the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.pictures.addRow(new Object[]{file.getPath(), "camera", "Camera"});
        // Registering under MediaStore.AUTHORITY routes the app's media store queries to Album.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        return file.getPath();
    }

    /**
     * Reads the next started activity from the application's record, which covers activities
     * started by any screen.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aChatWithAnAlbumPhotoIsUploadedPostedAndListedWithItsImage() throws Exception {
        LocalApp.signIn("13800000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ChatButton).performClick();
        // MainActivity may start other activities during setup, so intents are read until the chat
        // screen's turns up; if none does, next() gives null and getComponent throws.
        Intent chatIntent;
        do {
            chatIntent = next();
        } while (!chatIntent.getComponent().getClassName().equals(SendCircleChatActivity.class.getName()));
        ActivityController<SendCircleChatActivity> controller = Robolectric.buildActivity(SendCircleChatActivity.class, chatIntent).setup();
        SendCircleChatActivity chat = controller.get();

        // Sending with no text shows a toast asking for content and leaves the screen open.
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.isFinishing());

        String picture = albumPicture();
        chat.findViewById(R.id.share_photo_textview).performClick();
        // tvTwo in the photo popup opens the album picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvTwo).performClick();
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class, next()).setup().get();
        GridView albumGrid = (GridView) albums.findViewById(R.id.gridview);
        // Position 0 is the single Camera album, and position 0 in the next grid is its single
        // picture.
        albumGrid.performItemClick(albumGrid.getChildAt(0), 0, 0);
        ImageGridActivity pictures = Robolectric.buildActivity(ImageGridActivity.class, next()).setup().get();
        GridView pictureGrid = (GridView) pictures.findViewById(R.id.gridview);
        pictureGrid.performItemClick(pictureGrid.getChildAt(0), 0, 0);
        // Confirming the selection puts the picture's path into Bimp.drr.
        pictures.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        assertEquals(picture, Bimp.drr.get(0));
        // Cycling the controller as if returning from the pickers makes the chat screen rebuild
        // its photo grid, and the grid's adapter then reports the one picture.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ((GridView) chat.findViewById(R.id.gvPhoto)).getAdapter().getCount());

        ((EditText) chat.findViewById(R.id.etComments)).setText("Blue sky at the lottery hall");
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.action_right2));
        // The wait is 15000 ms because the image is uploaded before the chat is posted.
        assertTrue(LocalApp.runMainLooper(15000, chat::isFinishing));

        // Element 0 of the chats list is read as the newest chat.
        JsonObject newest = SendCircleBaseActivityTest.get(server, "/community/api/chats").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Blue sky at the lottery hall", newest.get("content").getAsString());
        JsonObject image = newest.getAsJsonArray("images").get(0).getAsJsonObject();
        // The server records the width of the uploaded image, 40.
        assertEquals(40, image.get("width").getAsInt());
        byte[] png;
        // Common.AnalyseImageURL turns the stored key into a URL; downloading and decoding those
        // bytes to a height of 30 shows that the picture itself was uploaded, not only its size.
        try (java.io.InputStream in = new java.net.URL(cn.pririrex.www.utils.Common.AnalyseImageURL(image.get("key").getAsString())).openStream()) {
            png = in.readAllBytes();
        }
        Bitmap shown = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(30, shown.getHeight());
    }
}
