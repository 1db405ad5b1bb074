/*
 * Tests the search screen. Hot terms come from the stub server and fill a SearchFragment's list. A
 * query opens the browser with that query. Recent queries are kept in ACache under
 * MainSearchActivity.KEYS. The helper history reads those keys in order. An @After removes the
 * keys, so a test's history never carries into the next.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.vipc.R;

import org.afinal.simplecache.ACache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.fragments.SearchFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    @After
    public void forgetHistory() {
        // Clears every history key in ACache after each test.
        for (String key : MainSearchActivity.KEYS) ACache.get(RuntimeEnvironment.getApplication()).remove(key);
    }

    /**
     * Reads the history in KEYS order and skips keys with nothing stored.
     */
    private static List<String> history() {
        List<String> kept = new ArrayList<>();
        for (String key : MainSearchActivity.KEYS) {
            String query = ACache.get(RuntimeEnvironment.getApplication()).getAsString(key);
            if (query != null) kept.add(query);
        }
        return kept;
    }

    private static RecyclerView list(MainSearchActivity search) {
        // The list is the RecyclerView of the fragment in the search_fragment container.
        return ((SearchFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_fragment)).getRecyclerView();
    }

    private static void search(MainSearchActivity search, String query) {
        EditText field = (EditText) search.findViewById(R.id.search_edt);
        field.setText(query);
        // Sends the keyboard's search action, which submits the query as the search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opened as the home list's search bar opens it. */
    @Test
    public void hotTermsComeFromTheServerAndAQueryOpensTheBrowserAndIsKept() throws Exception {
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, new Intent()).setup().get();
        RecyclerView list = list(search);
        assertTrue(LocalApp.runMainLooper(10000, () -> list.getAdapter() != null && list.getChildCount() > 0));
        // Hot terms come in two columns per row. Row 0's left cell holds the first term.
        assertEquals("双色球", ((TextView) list.getChildAt(0).findViewById(R.id.key_left)).getText().toString());
        // Row 2's right cell is checked too.
        assertEquals("走势图", ((TextView) list.getChildAt(2).findViewById(R.id.key_right)).getText().toString());

        search(search, "奖池");
        Intent browser = shadowOf(search).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), browser.getComponent().getClassName());
        // The query goes to the browser as a q= parameter in the "webview_params" extra.
        assertTrue(browser.getStringExtra("webview_params").contains("q=奖池"));
        // Keeping the query grows the adapter to four items.
        assertTrue(LocalApp.runMainLooper(3000, () -> list.getAdapter().getItemCount() == 4));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The idle call lays out the new row. Row 3 is the kept query.
        assertEquals("奖池", ((TextView) list.getChildAt(3).findViewById(R.id.item_history)).getText().toString());
    }

    @Test
    public void fiveRecentQueriesAreKeptNewestFirstWithoutRepeatsAndOneCanBeDeleted() throws Exception {
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, new Intent()).setup().get();
        assertTrue(LocalApp.runMainLooper(10000, () -> list(search).getAdapter() != null));
        // Seven queries, with "三" repeated at the end.
        for (String query : new String[]{"一", "二", "三", "四", "五", "六", "三"}) {
            search(search, query);
            // Lets each search finish for 600 ms before the next.
            LocalApp.runMainLooper(600, () -> false);
        }
        // Only five queries are kept. After 一 to 六 the newest five are 六, 五, 四, 三, 二, and 一 drops.
        // Searching 三 again moves it to the front instead of adding a copy.
        assertEquals(Arrays.asList("三", "六", "五", "四", "二"), history());

        RecyclerView list = list(search);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // History rows start at row 3, as in the first test. The loop scans from there for the row
        // holding "五".
        int row = 3;
        while (!((TextView) list.getChildAt(row).findViewById(R.id.item_history)).getText().toString().equals("五")) row++;
        list.getChildAt(row).findViewById(R.id.item_history_delete).performClick();
        // Deleting "五" removes only that key's query. The others keep their order.
        assertEquals(Arrays.asList("三", "六", "四", "二"), history());
    }
}
