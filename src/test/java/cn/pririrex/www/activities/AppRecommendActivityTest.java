/*
 * Opens three discovery screens directly, with the intents their callers give, and checks what
 * each shows and where taps lead. The app wall lists apps from the local server, and its download
 * button starts a view intent for the apk url. The image browser pages through a url list from a
 * given index and closes on a tap. The intro dialog turns an intro JSON into text and an image
 * list, or shows a non-JSON string as the text with the list hidden.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.views.AlbumViewPager;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery's other screens: the app wall, the image browser and the intro dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    /** Opened as the personal page's app entry opens it. */
    @Test
    public void theAppWallListsTheServersAppsAndADownloadOpensTheFile() throws Exception {
        // Opens the wall through the helper in IndustryArticlesActivityTest with an empty intent,
        // as the personal page's app entry gives.
        AppRecommendActivity wall = IndustryArticlesActivityTest.open(AppRecommendActivity.class, new Intent(), "比分直播");
        assertTrue(IndustryArticlesActivityTest.shown(wall).contains("足球篮球实时比分"));
        // UltimateRecyclerView wraps a plain RecyclerView in its mRecyclerView field, and the
        // laid-out rows are that view's children.
        RecyclerView rows = ((UltimateRecyclerView) wall.findViewById(R.id.RecyclerView)).mRecyclerView;
        // Child 1 is the second row on screen; pressing its download button should open that app's
        // file.
        rows.getChildAt(1).findViewById(R.id.app_recommend_downlaod_button).performClick();
        Intent download = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download url is built from the server's url, so it follows the server the app points
        // at.
        assertEquals(server.url() + "/web/apps/live.apk", download.getDataString());
    }

    /** Opened as a post's images open it: their urls and the one tapped. */
    @Test
    public void theImageBrowserPagesThroughTheImagesAndATapClosesIt() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url() + "/image2/posts/1.jpg",
                server.url() + "/image2/posts/2.jpg", server.url() + "/image2/posts/3.jpg"));
        // With three urls and index 1, the browser opens on the second image.
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class,
                new Intent().putStringArrayListExtra("imageUrls", urls).putExtra("index", 1)).setup().get();
        AlbumViewPager pager = (AlbumViewPager) browser.findViewById(R.id.albumviewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Moves to the last page.
        pager.setCurrentItem(2);
        assertTrue(LocalApp.runMainLooper(10000, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
            }
            // The wait ends only when exactly two pages are attached and every attached page shows
            // a loaded drawable, so images must finish downloading first.
            return pager.getChildCount() == 2;
        }));
        // A down at time 0 and an up at 50 ms at the same point make a tap with no movement.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0);
        pager.getChildAt(0).dispatchTouchEvent(down);
        pager.getChildAt(0).dispatchTouchEvent(up);
        assertTrue(LocalApp.runMainLooper(3000, browser::isFinishing));
    }

    /** Opened as a game's detail opens it: its intro JSON and channel. */
    @Test
    public void theIntroDialogShowsTheIntroAndItsImagesOrTheErrorTextAlone() throws Exception {
        SynopsisDialogActivity intro = Robolectric.buildActivity(SynopsisDialogActivity.class, new Intent()
                .putExtra("INTROOBJECT", "{\"introduction\": \"<b>双色球</b>每周二、四、日开奖\", \"images\": [\"/games/ssq1.jpg\", \"/games/ssq2.jpg\"]}")
                .putExtra("MCHANNEL", 0)).setup().get();
        // The intro's HTML tags are stripped: "<b>双色球</b>" shows as plain text, followed by the
        // rest of the sentence.
        assertEquals("双色球每周二、四、日开奖", ((TextView) intro.findViewById(R.id.tvIntro)).getText().toString());
        // The two image paths in the JSON become two items in the image list.
        assertEquals(2, ((UltimateRecyclerView) intro.findViewById(R.id.spgRecyclerView)).getAdapter().getItemCount());

        String error = intro.getString(R.string.UpdateNetworkError);
        SynopsisDialogActivity failed = Robolectric.buildActivity(SynopsisDialogActivity.class, new Intent()
                .putExtra("INTROOBJECT", error).putExtra("MCHANNEL", 0)).setup().get();
        assertEquals(error, ((TextView) failed.findViewById(R.id.tvIntro)).getText().toString());
        // With no parsed images, the list is hidden and only the text shows.
        assertEquals(View.GONE, failed.findViewById(R.id.spgRecyclerView).getVisibility());
        failed.findViewById(R.id.closeDialogActivityButton).performClick();
        assertTrue(failed.isFinishing());
    }
}
