/*
 * Lets the user choose which leagues a match-live list shows. A league-to-checked map arrives in
 * the intent extras, and a grid adapter shows one checkbox per league. Every toggle is written
 * straight back into that same map. Three buttons check all leagues, invert them, or keep only
 * five. The menu confirm action posts the adapter's map on the EventBus as a MatchLiveFilter and
 * closes the screen, but only once at least one league is checked.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.event.MatchLiveFilter;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MatchFilterActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_select);
        getSupportActionBar().setTitle("赛事筛选");

        Bundle b = getIntent().getExtras();
        // The extras must hold a serializable league-to-checked map under "matchList". The adapter
        // keeps this very map and edits it in place, so there is no separate working copy.
        HashMap<String, Boolean> data = (HashMap<String, Boolean>) b.getSerializable("matchList");

        GridView gv = mAq.id(R.id.gridView).getGridView();
        gv.setAdapter(new MatchFilterAdapter(data));

        mAq.id(R.id.leftBtn).clicked(this);
        mAq.id(R.id.middleBtn).clicked(this);
        mAq.id(R.id.rightBtn).clicked(this);

        // Bundle.getBoolean yields false when "isSoccer" is absent. The five-league button is then
        // hidden, and the middle button takes the right-edge background so it closes the button
        // row.
        boolean isSoccer = b.getBoolean("isSoccer");
        if (!isSoccer) {
            mAq.id(R.id.rightBtn).visibility(View.GONE);
            mAq.id(R.id.middleBtn).background(R.drawable.selector_detail_radio_right_btn);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.match_select_menu_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rs = true;
        switch (item.getItemId()) {
            case R.id.action_right1:
                GridView gridView = mAq.id(R.id.gridView).getGridView();
                MatchFilterAdapter adapter = (MatchFilterAdapter) gridView.getAdapter();
                // This is the same map the checkboxes and buttons have been mutating, so it
                // already holds every choice, including rows scrolled out of view.
                HashMap<String, Boolean> map = adapter.getFilterMap();

                // At least one league must be checked. With an all-false map the user gets a toast
                // and the screen stays open.
                if (map.containsValue(true)) {
                    // The choice is delivered as an EventBus event rather than a result intent,
                    // and the activity finishes right after posting it.
                    MatchLiveFilter event = new MatchLiveFilter();
                    event.setMap(map);

                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    ToastUtils.show(this, "请选择赛事");
                }
                break;
            default:
                rs = super.onOptionsItemSelected(item);
                break;
        }
        return rs;
    }

    @Override
    public void onClick(View v) {
        GridView gridView = mAq.id(R.id.gridView).getGridView();
        switch (v.getId()) {
            case R.id.rightBtn:
                MatchFilterAdapter adapter = (MatchFilterAdapter) gridView.getAdapter();
                // Only the soccer layout shows this button (see onCreate).
                adapter.select5League();
                break;
            case R.id.leftBtn:
                // Rows currently laid out are checked through the adapter listener; every map
                // entry is then set so rows scrolled out of view are checked as well.
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) gridView.getChildAt(i);
                    cb.setChecked(true);
                }
                MatchFilterAdapter allAdapter = (MatchFilterAdapter) gridView.getAdapter();
                for (Map.Entry<String, Boolean> entry : allAdapter.getFilterMap().entrySet()) {
                    entry.setValue(true);
                }
                allAdapter.notifyDataSetChanged();
                break;
            case R.id.middleBtn:
                // Inverts every league in the map, rows scrolled out of view included, and redraws
                // the rows from it.
                MatchFilterAdapter invertAdapter = (MatchFilterAdapter) gridView.getAdapter();
                for (Map.Entry<String, Boolean> entry : invertAdapter.getFilterMap().entrySet()) {
                    entry.setValue(!entry.getValue());
                }
                invertAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Adapts a league-to-checked map to a grid of checkboxes. Position i shows key s[i] and its
     * Boolean, and each checkbox writes its new state back into the map.
     */
    class MatchFilterAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
        private HashMap<String, Boolean> data;
        private String[] s;

        public MatchFilterAdapter(HashMap<String, Boolean> list) {
            data = list;
            // Key order is fixed once here. It stays aligned with the map because later writes
            // only put keys taken from this array, which replaces values without adding entries.
            // Example: keys iterated as A, B, C give position 1 the league B.
            s = data.keySet().toArray(new String[0]);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the league's checked flag, not its name.
            return data.get(s[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh checkbox is inflated on every call and convertView is not reused, so no
            // stale listener or tag carries over between rows.
            CheckBox cb = (CheckBox) LayoutInflater.from(MatchFilterActivity.this)
                    .inflate(R.layout.layout_match_select_item, null);
            String league = s[position];
            cb.setText(league);
            cb.setChecked(data.get(league));
            // The tag is how onCheckedChanged finds which map key to update.
            cb.setTag(R.id.tag_league, league);
            // The listener is attached after setChecked, so binding the saved state does not fire
            // it.
            cb.setOnCheckedChangeListener(this);
            return cb;
        }

        /**
         * Checks the five named leagues and unchecks every other league, on screen or not.
         */
        public void select5League() {
            for (Map.Entry<String, Boolean> entry : data.entrySet()) {
                String league = entry.getKey();
                boolean set = false;
                switch (league) {
                    case "英超":
                    case "西甲":
                    case "德甲":
                    case "意甲":
                    case "法甲":
                        set = true;
                        break;
                }
                entry.setValue(set);
            }
            notifyDataSetChanged();
        }

        public HashMap<String, Boolean> getFilterMap() {
            return data;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uses put on a key that already exists, so the map size and the key array stay in
            // step.
            data.put((String) buttonView.getTag(R.id.tag_league), isChecked);
        }
    }
}
