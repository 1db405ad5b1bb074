/*
 * Shows high-frequency lottery draw results as an expandable list with one group per game.
 * handleData reads a JSON object keyed by game code and parses each non-empty array with Gson into
 * HighFrequencyLotteryInfo rows. It then fills the inner adapter in mLotteryArr order, expands
 * every group and stops the refresh spinner. Group headers and the pinned header show the Chinese
 * label from getName. Child rows use a dice layout for "k3" and a ball layout for other games, and
 * tapping a row opens a history activity for that game and day. initViews must run before
 * handleData, because it creates both adapter and mListView.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.activities.HighFrequencyListActivity;
import cn.pririrex.www.activities.Kuai3ResultListActivity;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;
import cn.pririrex.www.views.RedBallView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighFrequencyLotteryFragment extends LotteryResultBaseFragment implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Game codes double as the JSON keys read in handleData, and their order sets the group order;
     * each index lines up with mLotteryArrChinese, which getName depends on.
     */
    private final String[] mLotteryArr = {"11x5", "k3", "ssc", "klsf"};

    private final String[] mLotteryArrChinese = {"11选5", "快3", "时时彩", "快乐十分"};

    private final String TAG = "HighFrequencyLottery";

    private PinnedHeaderExpandableListView mListView;

    private HighFrequencyLotterAdapter adapter;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_high_frequency_result;
    }

    @Override
    protected int[] getDigitPosArray() {
        return new int[0];
    }

    @Override
    protected String[] getDigitArray() {
        return new String[0];
    }

    @Override
    protected int[] getSportPosArray() {
        return new int[0];
    }

    @Override
    protected String[] getSportArray() {
        return new String[0];
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public View getPinnedHeader() {
        // The header is inflated without a parent, so layout params are set by hand: full width
        // and 44dp tall, converted to pixels by Common.dip2px.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_high_frequency_without_divider, null);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                Common.dip2px(getApplicationContext(), 44.0F)));
        return view;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Labels the pinned header with the topmost visible group's name; getName gives null while
        // no groups are loaded.
        AQuery aQuery = new AQuery(headerView);
        aQuery.id(R.id.name).text(adapter.getName(firstVisibleGroupPos));
    }

    @Override
    public void handleData(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Clearing first makes a refresh replace the groups; without it addData would append each
        // game a second time to groupList.
        if (adapter.getGroupCount() > 0) {
            adapter.clearData();
        }
        for (String game : mLotteryArr) {
            // A missing key yields the empty default array, so that game is skipped and gets no
            // group at all.
            JSONArray jsonArrays = JSONUtils.getJSONArray(jsonObject, game, new JSONArray());
            if (jsonArrays.length() > 0) {
                String ja = jsonArrays.toString();
                HighFrequencyLotteryInfo[] string = gson.fromJson(ja,
                        HighFrequencyLotteryInfo[].class);
                try {
                    adapter.addData(Arrays.asList(string), game);
                } catch (Exception e) {
                    Log.e(TAG, "function handleData info error" + e);
                }
            }
        }
        // Notify before expanding so the list already knows about the new groups when expandGroup
        // is called for them.
        adapter.notifyDataSetChanged();
        // Every group is expanded, and the group-click listener set in initViews consumes clicks,
        // so groups stay open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void initViews() {
        adapter = new HighFrequencyLotterAdapter(getApplicationContext());
        mListView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        // Returning true consumes every group click, which keeps groups from being collapsed by
        // the user.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        }, false);
        mListView.setOnHeaderUpdateListener(this);
        mListView.setAdapter(adapter);
    }

    public JSONObject getTestData() {
        return null;
    }

    /**
     * Keeps group order in groupList and each game's rows in childMap under the same code; addData
     * and clearData change both together so they stay in step.
     */
    class HighFrequencyLotterAdapter extends BaseExpandableListAdapter {

        private Context mContext;

        private HashMap<String, List<HighFrequencyLotteryInfo>> childMap;

        private List<String> groupList;

        private LayoutInflater inflater;

        public HighFrequencyLotterAdapter(Context context) {
            this.childMap = new HashMap<>();
            this.groupList = new ArrayList<>();
            this.mContext = context;
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Assumes every group code has a list in childMap; a code missing from the map would
            // throw a NullPointerException here.
            return childMap.get(getGroup(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            // Returns null only when there are no groups; otherwise groupPosition must be a valid
            // index.
            return groupList.size() == 0 ? null : groupList.get(groupPosition);
        }

        @Override
        public HighFrequencyLotteryInfo getChild(int groupPosition, int childPosition) {
            // Returns null only when the map is empty; with data, both positions must be in range.
            return childMap.size() == 0 ? null :
                    childMap.get(groupList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header_high_frequency_lottery, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        Common.dip2px(getApplicationContext(), 44.0F)));
            }
            AQuery aQuery = new AQuery(convertView);
            aQuery.id(R.id.name).text(getName(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The type picks the row layout: 1 for the k3 dice layout, anything else for the ball
            // layout. Because getChildTypeCount is 2, a recycled convertView always comes from a
            // row of the same type.
            switch (getChildType(groupPosition, childPosition)) {
                case 0:
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                    }
                    break;
                case 1:
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.layout_k3, parent, false);
                    }
                    break;
                default:
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                    }
            }
            final HighFrequencyLotteryInfo info = getChild(groupPosition, childPosition);
            AQuery aQuery = new AQuery(convertView);
            aQuery.id(R.id.tvGamesName).text(info.getName());
            // The issue number is shown followed by the cycle string resource.
            aQuery.id(R.id.tvIssue).text(info.getIssue() + getString(R.string.cycle));
            aQuery.id(R.id.tvCycle).text(info.getCycle());
            switch (getChildType(groupPosition, childPosition)) {
                case 0:
                    RedBallView redBallView = (RedBallView) aQuery.id(R.id.rvRedballView).getView();
                    redBallView.setNumberArray(Arrays.asList(info.getNumbers()), info.getGame(), true);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("game", info.getGame());
                            bundle.putString("real_name", info.getName());
                            bundle.putInt("categrory", 3);
                            // The date extra is the first ten characters of the draw time; a time
                            // shorter than ten characters throws StringIndexOutOfBoundsException
                            // in the click handler. Ball rows send category 3, under the key
                            // spelled "categrory".
                            bundle.putString("date", info.getTime().substring(0, 10));
                            startActivity(new Intent(getApplicationContext(),
                                    HighFrequencyListActivity.class)
                                    .putExtras(bundle));
                        }
                    });
                    break;
                case 1:
                    try {
                        // Only the first three numbers are drawn, onto ivOne, ivTwo and ivThree;
                        // any further entries are ignored. For example, numbers ["2","5","5"] give
                        // k3_two, k3_five and k3_five. If this block throws, for instance on null
                        // numbers, the row gets no click listener.
                        for (int i = 0; i < info.getNumbers().length; i++) {
                            switch (i) {
                                case 0:
                                    aQuery.id(R.id.ivOne).background(getK3Image(info.getNumbers()[i]));
                                    break;
                                case 1:
                                    aQuery.id(R.id.ivTwo).background(getK3Image(info.getNumbers()[i]));
                                    break;
                                case 2:
                                    aQuery.id(R.id.ivThree).background(getK3Image(info.getNumbers()[i]));
                                    break;
                            }
                        }

                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("game", info.getGame());
                                bundle.putString("real_name", info.getName());
                                // Dice rows open Kuai3ResultListActivity with category 4 instead
                                // of 3.
                                bundle.putInt("categrory", 4);
                                bundle.putString("date", info.getTime().substring(0, 10));
                                startActivity(new Intent(getApplicationContext(),
                                        Kuai3ResultListActivity.class)
                                        .putExtras(bundle));
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "getChildView k3 data error" + e);
                    }

                    break;
            }
            // The arrow is shown on every row, whatever its type.
            aQuery.id(R.id.arrow).visibility(View.VISIBLE);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Appends the code to groupList and maps it to the list. Adding an existing code again
         * would duplicate it in groupList while the map keeps only the newer list.
         */
        public void addData(List<HighFrequencyLotteryInfo> list, String group) {
            groupList.add(group);
            childMap.put(group, list);
        }

        public void clearData() {
            groupList.clear();
            childMap.clear();
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // "k3" groups return type 1; every other game falls back to the base adapter's default
            // type, 0.
            return "k3".equals(groupList.get(groupPosition)) ? 1 : super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        /**
         * Maps a game code to its Chinese label by index in mLotteryArrChinese, for example "ssc"
         * to index 2. An unknown code or an empty list returns null.
         */
        public String getName(int groupPosition) {
            String name = null;
            if (getGroup(groupPosition) != null) {
                switch (getGroup(groupPosition)) {
                    case "11x5":
                        name = mLotteryArrChinese[0];
                        break;
                    case "k3":
                        name = mLotteryArrChinese[1];
                        break;
                    case "ssc":
                        name = mLotteryArrChinese[2];
                        break;
                    case "klsf":
                        name = mLotteryArrChinese[3];
                        break;
                }
            }
            return name;
        }

        /**
         * Maps a die face "1" to "6" to its drawable; any other string gives 0, and a null point
         * throws when the switch is evaluated.
         */
        public int getK3Image(String point) {
            int image = 0;
            switch (point) {
                case "1":
                    image = R.drawable.k3_one;
                    break;
                case "2":
                    image = R.drawable.k3_two;
                    break;
                case "3":
                    image = R.drawable.k3_three;
                    break;
                case "4":
                    image = R.drawable.k3_four;
                    break;
                case "5":
                    image = R.drawable.k3_five;
                    break;
                case "6":
                    image = R.drawable.k3_six;
                    break;
            }
            return image;
        }

    }

}
