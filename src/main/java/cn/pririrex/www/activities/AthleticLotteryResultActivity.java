/*
 * Shows sports lottery results for two consecutive days in a pinned-header expandable list, one
 * group per day with the later day first. onCreate sets the layout, binds the list, takes an
 * adapter from the subclass and calls getData. getData fetches the later day, then requests the
 * earlier day from inside that reply, and only after the second reply attaches the adapter and
 * expands group 0. Subclasses supply the request type, the parsing of the raw JSON, the hour
 * before which results count as the previous day's, and an adapter that maps each result to the
 * row fields.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcDataClient;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public abstract class AthleticLotteryResultActivity<T extends AthleticLotteryResultInfo> extends BaseActivity implements View.OnClickListener, CalendarPickerView.OnDateSelectedListener, ExpandableListView.OnGroupExpandListener {
    /**
     * Bound in initViews; onGroupExpand, updatePinnedHeader and the second data callback all read
     * it, so initViews must run before any data arrives.
     */
    PinnedHeaderExpandableListView mListView;
    public static final String DATEPICKER_TAG = "datepicker";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_result_layout);
        initViews();
        // The adapter is not attached here; getData attaches it once both days are loaded, and a
        // null date there means "today", shifted by getResultTime.
        MyExpandableListAdapter adapter = generateAdapter();
        getData(adapter, null);
    }

    @Override
    public void onClick(View v) {
    }

    protected void initViews() {
        mListView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        mListView.setOnGroupExpandListener(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Keeps group labels in insertion order in groupList and each group's rows in childMap under
     * the same label, so a repeated label gives two groups that both show the list stored last.
     */
    public abstract class MyExpandableListAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {
        private Context context;
        private LayoutInflater inflater;
        private HashMap<String, List<AthleticLotteryResultInfo>> childMap;
        private ArrayList<String> groupList;


        public MyExpandableListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            childMap = new HashMap<>();
            groupList = new ArrayList<>();
        }

        /**
         * Replaces every group with this one; getData calls it for the later day and addData for
         * the earlier, which is what makes the later day group 0.
         */
        public void setData(String group, List<AthleticLotteryResultInfo> data) {
            clearData();
            groupList.add(group);
            childMap.put(group, data);
        }

        /**
         * Appends after existing groups without notifying the list, so the list sees the new group
         * only when the adapter is attached, as getData does right after.
         */
        public void addData(String group, List<AthleticLotteryResultInfo> data) {
            groupList.add(group);
            childMap.put(group, data);
        }

        public void clearData() {
            groupList.clear();
            childMap.clear();
        }


        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group stored with an empty list still shows its header with no rows.
            return childMap.get(groupList.get(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public AthleticLotteryResultInfo getChild(int groupPosition, int childPosition) {
            return childMap.get(groupList.get(groupPosition)).get(childPosition);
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
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Recycled group rows are reused as they are; every field is rewritten below, so
            // nothing from the previous group carries over.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_pinned_item_athletic_lottery, null);
            }
            AQuery aq = new AQuery(convertView);
            aq.id(R.id.date).text(getGroup(groupPosition));
            // Down arrow when expanded, up arrow when collapsed; updatePinnedHeader uses the same
            // mapping so the pinned header matches the row under it.
            if (isExpanded) {
                aq.id(R.id.imageView).image(R.drawable.down_arrow);
            } else {
                aq.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(getLayout(), null);
            }
            AQuery aq = new AQuery(convertView);
            AthleticLotteryResultInfo resultInfo = getChild(groupPosition, childPosition);
            // Only a group's first row shows the column header inside the child layout; later rows
            // use GONE so the header takes no space.
            if (childPosition == 0) {
                aq.id(R.id.header).visibility(View.VISIBLE);
            } else {
                aq.id(R.id.header).visibility(View.GONE);
            }
            aq.id(R.id.tvResult).textColor(getTextResultColor(resultInfo));
            aq.id(R.id.tvIssue).text(getIssuesText(resultInfo));
            aq.id(R.id.tvHomeAway).text(getHomeAway(resultInfo));
            // Text is getBF followed by getResult6 in brackets, e.g. "2:1" and "3" give "2:1(3)".
            aq.id(R.id.tvResult).text(getBF(resultInfo) + ("(" + getResult6(resultInfo)) + ")");
            // When both parts are empty the text is exactly "()", and the field is hidden with
            // INVISIBLE so the row keeps its height.
            aq.id(R.id.tvResult).visibility("()".equals(aq.id(R.id.tvResult).getTextView().getText()) ? View.INVISIBLE : View.VISIBLE);
            aq.id(R.id.result1).text(getResult1(resultInfo));
            aq.id(R.id.result2).text(getResult2(resultInfo));
            aq.id(R.id.result3).text(getResult3(resultInfo));
            aq.id(R.id.result4).text(getResult4(resultInfo));
            aq.id(R.id.result5).text(getResult5(resultInfo));
            // Each odds value goes through formatSp, so "-" and values of zero or below show as
            // "--".
            aq.id(R.id.sp1).text(formatSp(getSp1(resultInfo)));
            aq.id(R.id.sp2).text(formatSp(getSp2(resultInfo)));
            aq.id(R.id.sp3).text(formatSp(getSp3(resultInfo)));
            aq.id(R.id.sp4).text(formatSp(getSp4(resultInfo)));
            aq.id(R.id.sp5).text(formatSp(getSp5(resultInfo)));
            return convertView;
        }

        /**
         * @param concede the concede value
         * @return if concede is greater than 0, then return "+concede"
         */
        public String getConcedeString(int concede) {
            // Zero and negative values keep their own form: 0 gives "0", -1 gives "-1", 2 gives
            // "+2".
            if (concede > 0)
                return "+" + concede;

            return concede + "";

        }


        public abstract String getFullResult(int[] results);

        @Nullable
        protected int getTextResultColor(AthleticLotteryResultInfo resultInfo) {
            int color;
            String result1 = getResult1(resultInfo);
            color = getResources().getColor(android.R.color.black);
            if (result1.contains(getString(R.string.win))) {
                color = getResources().getColor(R.color.winColor);
            } else if (result1.contains(getString(R.string.lose))) {
                color = getResources().getColor(R.color.loseColor);
            } else if (result1.contains(getString(R.string.draw))) {
                color = getResources().getColor(R.color.drawColor);
            }
            return color;
        }

        protected abstract String getBF(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult1(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult2(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult3(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult4(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult5(AthleticLotteryResultInfo resultInfo);

        protected abstract String getResult6(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp1(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp2(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp3(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp4(AthleticLotteryResultInfo resultInfo);

        protected abstract String getSp5(AthleticLotteryResultInfo resultInfo);

        protected abstract int getLayout();

        protected abstract String getHomeAway(AthleticLotteryResultInfo resultInfo);

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public View getPinnedHeader() {
            // Inflates the group-row layout so updatePinnedHeader can fill the same date and arrow
            // ids; layout params are set because inflating with a null parent leaves the view
            // without any.
            ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.list_pinned_item_athletic_lottery, null);
            headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            return headerView;
        }

        @Override
        public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
            AQuery aq = new AQuery(headerView);
            aq.id(R.id.date).text(getGroup(firstVisibleGroupPos));
            if (mListView.isGroupExpanded(firstVisibleGroupPos)) {
                aq.id(R.id.imageView).image(R.drawable.down_arrow);
            } else {
                aq.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            }
        }

        /**
         * format "-" and non-positive values to "--", others to at most 2 fraction digits
         *
         * @param s double value in String format
         * @return the formatted string
         */
        private String formatSp(String s) {
            // The number format follows the default locale, so the decimal separator can vary;
            // with at most two fraction digits "1.256" gives "1.26" and "3.0" gives "3".
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            if ("-".equals(s)) {
                return "--";
            }
            // Text other than "-" must parse as a double or parseDouble throws
            // NumberFormatException.
            return Double.parseDouble(s) <= 0 ? "--" : nf.format(Double.parseDouble(s));
        }

    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Group 0 is the first group the pinned header can show, so expanding it asks the list to
        // redraw the header; other groups set the arrow on the list's child view at the same
        // index.
        if (groupPosition == 0) {
            mListView.requestRefreshHeader();
        } else {
            View v = mListView.getChildAt(groupPosition);
            AQuery aQuery = new AQuery(v);
            if (mListView.isGroupExpanded(groupPosition)) {
                aQuery.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            } else {
                aQuery.id(R.id.imageView).image(R.drawable.down_arrow);
            }
        }
    }

    /**
     * Picks two day strings: with no picked date, today and yesterday; with a picked date, that
     * date and the day before. Then loads the later day and, inside its reply, the earlier one.
     */
    protected void getData(final MyExpandableListAdapter adapter, final Date pickerDate) {
        final Date curDate;
        if (pickerDate == null)
            curDate = new Date(System.currentTimeMillis());
        else
            curDate = pickerDate;

        final Date lastDate;
        if (pickerDate == null)
            lastDate = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        else
            lastDate = new Date(pickerDate.getTime() - 24 * 60 * 60 * 1000);


        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTime((new Date(System.currentTimeMillis())));//设置当前日期
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//获得小时
        // Only when no date was picked: at 09:00 with getResultTime() returning 11, hour 9 is
        // below 11, so curDate becomes yesterday and lastDate the day before.
        if (hour < getResultTime() && pickerDate == null) {
            // Mutates the Date objects in place; they were created fresh above when pickerDate is
            // null, and the pickerDate guard keeps a caller's Date from being changed.
            curDate.setTime(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
            lastDate.setTime(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000);
        }
        // Both strings are formatted in the default time zone before any request starts, so the
        // callbacks see fixed values.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        final String curDateStr = sdf.format(curDate);
        final String lastDateStr = sdf.format(lastDate);

        // The dialog is handed to the first request's callback only; the chained request passes
        // null.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));

        // Date.getDay gives 0 for Sunday through 6 for Saturday in local time; the value is passed
        // on to Common.toChineseString for the group label.
        final int dayOfCurDay = curDate.getDay();
        final int dayOfLastDay = lastDate.getDay();

        VipcDataClient.getMainData().getResultSport(getType(), curDateStr).enqueue(new MyRetrofitCallback<JsonArray>(progressDialog) {
            @Override
            protected void responseSuccessful(Response<JsonArray> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                AthleticLotteryResultInfo[] infoArray = getInfoArray(response.body().toString());
                List<AthleticLotteryResultInfo> dataList = new ArrayList<AthleticLotteryResultInfo>();
                for (AthleticLotteryResultInfo info : infoArray) {
                    // Rows with a null getFull() are dropped for the later day only; the earlier
                    // day's rows are all kept.
                    if (info.getFull() != null)
                        dataList.add(info);
                }
                // If nothing survives, setData is skipped, the adapter keeps any groups it held,
                // and the earlier day becomes group 0.
                if (dataList.size() > 0) {
                    String date = curDateStr + "  " + getString(R.string.week) + Common.toChineseString(dayOfCurDay, AthleticLotteryResultActivity.this);
                    // The response order is reversed before display.
                    Collections.reverse(dataList);
                    adapter.setData(date, dataList);
                }
                // Chained inside the first success so the earlier day is always appended after the
                // later one.
                VipcDataClient.getMainData().getResultSport(getType(), lastDateStr).enqueue(new MyRetrofitCallback<JsonArray>(null) {
                    @Override
                    protected void responseSuccessful(Response<JsonArray> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        AthleticLotteryResultInfo[] infoArray = getInfoArray(response.body().toString());
                        // Arrays.asList returns a fixed-size list backed by the array; reverse
                        // works on it in place because it only swaps elements.
                        List dataList = Arrays.asList(infoArray);
                        String date = lastDateStr + "  " + getString(R.string.week) + Common.toChineseString(dayOfLastDay, AthleticLotteryResultActivity.this);
                        Collections.reverse(dataList);
                        adapter.addData(date, dataList);
                        // Attaching here, after both replies, means the list is empty until both
                        // requests succeed.
                        mListView.setAdapter(adapter);
                        mListView.setOnHeaderUpdateListener(adapter);
                        // Opens group 0, which fires onGroupExpand and refreshes the pinned
                        // header.
                        mListView.expandGroup(0);
                    }
                });
            }
        });
    }

    protected abstract AthleticLotteryResultInfo[] getInfoArray(String rawData);

    protected abstract MyExpandableListAdapter generateAdapter();

    protected abstract int getResultTime();

    protected abstract String getType();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right1:
                final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);

                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });

                // Adding to DAY_OF_WEEK shifts by days, so the selectable range runs from ten days
                // back to one day ahead, whatever the variable names say.
                final Calendar nextYear = Calendar.getInstance();
                nextYear.add(Calendar.DAY_OF_WEEK, 1);

                final Calendar lastYear = Calendar.getInstance();
                lastYear.add(Calendar.DAY_OF_WEEK, -10);

                dialogView.init(lastYear.getTime(), nextYear.getTime())
                        .withSelectedDate(new Date());

                // Selection goes to onDateSelected, which only dismisses the dialog; it does not
                // call getData.
                dialogView.setOnDateSelectedListener(AthleticLotteryResultActivity.this);

                theDialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create();

                theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Called once the dialog is showing, so its window exists when the picker
                        // adjusts its size.
                        dialogView.fixDialogDimens();
                    }
                });

                theDialog.show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    /**
     * Set each time the picker opens; onDateSelected dismisses whichever dialog is stored here.
     */
    AlertDialog theDialog;

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onDateSelected(Date date) {
        theDialog.dismiss();
    }

    /**
     * @param resultInfo
     * @return league, last 3 characters of the issue and last 11 characters of the match, one per line
     */
    protected String getIssuesText(AthleticLotteryResultInfo resultInfo) {
        String issue = resultInfo.getIssue();
        String date = resultInfo.getMatch();
        String result = resultInfo.getLeague();
        // Issue must be at least 3 characters and match at least 11, or substring throws
        // StringIndexOutOfBoundsException.
        return result + "\n" + issue.substring(issue.length() - 3) + "\n" + date.substring(date.length() - 11);
    }

}
