/*
 * Walks the three-page guide to its last page, then taps that page's button. The test then checks
 * three results: the stored version code, the main screen being started next, and the guide
 * finishing itself.
 */
package cn.pririrex.www.activities;

import android.os.Looper;
import android.view.View;

import com.app.vipc.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootPageActivityTest {

    @Test
    public void lastGuidePageRecordsTheVersionAndOpensTheMainScreen() {
        BootPageActivity guide = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        JazzyViewPager pager = (JazzyViewPager) guide.findViewById(R.id.bootViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The button is hidden on the first page.
        assertEquals(View.GONE, pager.findViewFromObject(0).findViewById(R.id.bootPagerButton).getVisibility());

        pager.setCurrentItem(2);
        // Idling the main looper lets the work posted by the page change run before the button's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        View button = pager.findViewFromObject(2).findViewById(R.id.bootPagerButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();

        // The int is read from the "sharedPreferencesName" file under "VERSION_CODE". The default
        // 0 would mean nothing was written, and the value must equal 14000 after the click.
        assertEquals(14000, guide.getSharedPreferences("sharedPreferencesName", 0).getInt("VERSION_CODE", 0));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes itself rather than staying under the main screen.
        assertTrue(guide.isFinishing());
    }
}
