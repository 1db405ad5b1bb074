/*
 * Search screen with a text box in the action bar. Submitting a query opens a site search in
 * BrowserWebviewActivity and records the query in a history kept in ACache under the keys "0" to
 * "4", so at most five entries are stored. History items and their delete buttons reach onClick.
 * Each write or delete starts from the list in the intent's "keys" bundle, moves or removes the
 * query, and then rewrites all five cache slots. SearchFragment is refreshed after each change so
 * it shows the new history.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.fragments.SearchFragment;

import com.app.vipc.R;

import java.util.ArrayList;

import org.afinal.simplecache.ACache;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class MainSearchActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        View view = LayoutInflater.from(this).inflate(R.layout.search_edt, null, false);

        EditText editView = (EditText) view.findViewById(R.id.search_edt);

        editView.requestFocus();

        // Only the search action from the keyboard is handled; any other action returns false, so
        // the default handling runs.
        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        startSearch(v.getText().toString(), v, true);
                        ret = true;
                        break;
                }

                return ret;
            }
        });


        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the search box spans the
        // action bar.
        getSupportActionBar().setCustomView(view, new ActionBar.LayoutParams(-1, -2));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The right action item closes the screen; the call still falls through to the base
        // implementation.
        switch (id) {
            case R.id.action_right1:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_history:
            case R.id.key_left:
            case R.id.key_right:
                // These three ids are treated as TextViews whose text is the query. Replaying a
                // query passes isNew false, so the history order is left as it is.
                TextView item_history = (TextView) v;
                String path = item_history.getText().toString();
                startSearch(path, v, false);
                break;
            case R.id.item_history_delete: {
                // The delete button's tag holds the query string to remove.
                deleteHistory((String) v.getTag());
                SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
                searchFragment.updateHistory();
                break;
            }
        }
    }

    private void startSearch(String path, View view, boolean isNew) {
        // The query is followed by a site: filter, so searching abc sends q=abc plus that filter.
        String url = "https://cn.bing.com/search?q=" + path + "+site:vipc.cn";
        startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", url));
        if (isNew) {
            writeHistory(path);
            // The fragment refresh is posted 500 ms later, after writeHistory has already updated
            // the cache.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
                    searchFragment.updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Each key is one history slot in ACache, so the array's length caps the history at five
     * entries.
     */
    public static final String[] KEYS = {
            "0", "1", "2", "3", "4"
    };

    void deleteHistory(final String path) {
        ArrayList<String> lists = removePath(path);

        updateCache(lists);
    }

    private void updateCache(ArrayList<String> lists) {
        ACache cache = ACache.get(this);
        // Slots up to the list's size are written and the rest are removed. For example, a 3-item
        // list fills "0" to "2" and clears "3" and "4", while a 6-item list keeps only its first
        // five.
        for (int i = 0; i < KEYS.length; i++) {
            if (i <= lists.size() - 1) {
                cache.put(KEYS[i], lists.get(i));
            } else {
                cache.remove(KEYS[i]);
            }
        }
    }

    @NonNull
    private ArrayList<String> removePath(final String path) {
        // The base list comes from the intent's "keys" bundle, not from the cache.
        final ArrayList<String> lists = getIntent().getBundleExtra("keys").getStringArrayList("keys");
        // Entries equal to path are filtered out and removed by index from that same list, which
        // is then returned.
        Observable.from(lists)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return s.equals(path);
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        int index = lists.indexOf(s);
                        lists.remove(index);
                    }
                });
        return lists;
    }

    void writeHistory(String path) {
        ArrayList<String> lists = removePath(path);
        // The query goes to the front, so the newest sits in slot "0"; with more than five
        // entries, the oldest is dropped by updateCache.
        lists.add(0, path);
        updateCache(lists);
    }
}
