/*
 * Checks what BaseActivity screens share, using a freshly built sign-in screen as the sample. One
 * test finds the bar's title among its direct children and then taps the bar's custom view while
 * listening on the default RxBus. The other compares the screen positions of the bar container and
 * the first input field.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.event.RecyclerViewScrollToZero;
import cn.pririrex.www.event.RxBus;
import rx.Subscription;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What every BaseActivity screen shares, seen on the sign-in screen: its bar and its content. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Rebuilt before each test, after the app is pointed at the local server.
     */
    private LoginActivity login;

    @Before
    public void openSignIn() throws Exception {
        LocalApp.pointAppAtServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void theBarShowsTheScreensTitleAndATapOnItScrollsListsToTheTop() {
        ViewGroup toolbar = (ViewGroup) login.findViewById(R.id.action_bar);
        TextView title = null;
        // Only direct children of the toolbar are scanned, and the title must match the exact
        // text; a nested or differently worded title leaves it null.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && "登录".equals(((TextView) child).getText().toString())) {
                title = (TextView) child;
            }
        }
        assertNotNull(title);
        assertTrue(title.isShown() && title.getWidth() > 0);

        // A one-element array, so the subscriber lambda can store into it while the variable
        // itself stays effectively final.
        RecyclerViewScrollToZero[] seen = new RecyclerViewScrollToZero[1];
        Subscription subscription = RxBus.getDefault().toObservable().subscribe(event -> {
            if (event instanceof RecyclerViewScrollToZero) {
                seen[0] = (RecyclerViewScrollToZero) event;
            }
        });
        // The assertion right after unsubscribing expects the event to arrive during performClick
        // itself, with no looper run in between.
        login.getSupportActionBar().getCustomView().performClick();
        // Unsubscribing keeps this subscriber from outliving the test on the shared default bus.
        subscription.unsubscribe();
        assertNotNull(seen[0]);
    }

    @Test
    public void theSignInScreensFirstFieldLiesBelowTheBar() {
        int[] bar = new int[2];
        int[] field = new int[2];
        View barView = login.findViewById(R.id.action_bar_container);
        barView.getLocationOnScreen(bar);
        login.findViewById(R.id.phoneNumEdit).getLocationOnScreen(field);
        assertTrue(barView.getHeight() > 0);
        // The field's top must be at or below the bar's bottom edge; a bar at y 0 with height 56
        // needs a field y of at least 56.
        assertTrue(field[1] >= bar[1] + barView.getHeight());
    }
}
