/*
 * Reuses the live pager to show recommended matches by day, adding a date fetch and a calendar
 * picker for the selected sport. Each date fetch, at start and on every radio switch, loads the
 * server's list of available days. It then picks today or the previous day by an hour cutoff,
 * updates the week and month labels, and posts that day as a sticky GetMatchRecommendData event
 * for the pages. The date button opens a calendar limited to the listed days, and picking one
 * posts that day the same way. The activity is subscribed to EventBus from onCreate to onDestroy
 * and handles SetViewPagerCurrentItemEvent to switch pages.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.event.GetMatchRecommendData;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;
import cn.pririrex.www.fragments.BasketballRecommendFragment;
import cn.pririrex.www.fragments.BasketballRecommendStartFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.timessquare.CalendarPickerView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;

public class MatchRecommendActivity extends MatchLiveActivity
        implements CalendarPickerView.OnDateSelectedListener {
    /**
     * Date strings from the last accepted response, in yyyy-MM-dd. It is null until then, or after
     * an empty list, which disables the date button.
     */
    private String[] date;
    AlertDialog theDialog;
    /**
     * The day last posted to the pages, which the calendar highlights. It is null until the first
     * post.
     */
    private String curShowDate;
    /**
     * Counts date requests. Each callback captures its own number and acts only if it is still the
     * newest. Example: soccer request 1, then basketball request 2; if the soccer reply arrives
     * last, 1 != 2 and it is dropped.
     */
    private int dateRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate checks the starting radio before attaching its listener, so no fetch
        // happens there; this call is the first fetch for the starting sport.
        int live = getIntent().getIntExtra("defaultLive", 0);
        getDate(live);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the sticky day so a later screen does not receive this screen's last date.
        EventBus.getDefault().removeStickyEvent(GetMatchRecommendData.class);
    }

    public void getDate(final int live) {
        String url;
        // 0 fetches football dates and any other value fetches basketball ones, as in the pager
        // choice.
        if (live == 0) {
            url = "football/schedule/selectDate";
        } else {
            url = "basketball/schedule/selectDate";
        }
        final int requestId = ++dateRequestId;
        new OkHttpRequest.Builder().url(APIParams.BET_ODDS_MAIN + url).get(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (requestId == dateRequestId) {
                    ToastUtils.show(MatchRecommendActivity.this, "获取日期失败");
                }

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                if (requestId != dateRequestId) {
                    return;
                }
                if (Common.isGoodJson(response)) {
                    date = gson.fromJson(response, String[].class);
                    // An empty or null list clears date and posts nothing, leaving curShowDate as
                    // it was.
                    if (date == null || date.length == 0) {
                        date = null;
                        return;
                    }
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    // Hour cutoff is 10 for soccer and 12 for basketball; before it, the previous
                    // day is shown. Example: basketball at hour 11 gives 11 < 12, so the day
                    // before td is posted.
                    int rt = 10;
                    switch (live) {
                        case 1:
                            rt = 12;
                            break;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        String td = getTodayDate();
                        Date d = sdf.parse(td);
                        // One day is 86,400,000 ms, which still fits in an int, so the product
                        // does not overflow.
                        String lastDay = sdf.format(new Date(d.getTime() - 1000 * 60 * 60 * 24));
                        String s = hour >= rt ? td : lastDay;
                        getRecommendData(s);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                // Nothing opens until the dates and a shown day both exist.
                if (date == null || curShowDate == null) {
                    break;
                }
                final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater()
                        .inflate(R.layout.calendar_picker_dialog, null, false);
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {
                    }
                });
                final List<Date> list = stringToDate();

                Date start = list.get(0);
                Date end = list.get(list.size() - 1);
                // init takes the earliest date, then an exclusive latest one. The code relies on
                // the server list being newest first: the last entry is the earliest, and the
                // extra day that stringToDate prepends after the first entry is the bound, which
                // keeps that first entry pickable.
                dialogView.init(end, start);
                dialogView.setOnDateSelectedListener(this);
                ArrayList<Date> dates = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date d = sdf.parse(curShowDate);
                    dates.add(d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialogView.highlightDates(dates);
                // Only days that parse to exactly the same millisecond as a listed day can be
                // picked. Both sides are local midnights from the same format, so equal days
                // compare equal. Any other day shows a toast and is refused.
                dialogView.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
                    @Override
                    public boolean isDateSelectable(Date date) {
                        for (Date d : list) {
                            if (d.getTime() == date.getTime()) {
                                return true;
                            }
                        }
                        ToastUtils.show(MatchRecommendActivity.this, "选择的日期没有任何比赛");
                        return false;
                    }
                });

                theDialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create();

                // fixDialogDimens runs once the dialog is showing, when the picker is already
                // inside the dialog window.
                theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialogView.fixDialogDimens();
                    }
                });

                theDialog.show();
                break;
            default:
                // Radio taps fall through to the parent, which scrolls the current page to the
                // top.
                super.onClick(v);
                break;
        }
    }

    /**
     * Parses each listed day, skipping unparseable ones, then prepends the day after the first
     * parsed entry as the calendar's upper bound.
     */
    private List<Date> stringToDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<Date> list = new ArrayList<>();
        for (String s : date) {
            try {
                Date d = sdf.parse(s);
                list.add(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        list.add(0, new Date(list.get(0).getTime() + 1000 * 60 * 60 * 24));
        return list;
    }

    /**
     * Returns today's string if the server lists it, otherwise the first listed day. date must be
     * non-null and non-empty, which onResponse ensures before calling.
     */
    private String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());

        for (String s : date) {
            if (s.equals(today)) {
                return s;
            }
        }

        return date[0];
    }

    private void getRecommendData(String date) {
        // curShowDate and the labels are updated before posting, so the calendar highlights the
        // day the pages are loading.
        curShowDate = date;
        // The custom view is the radio bar set up by the parent's onCreate, which also holds the
        // week and month labels.
        AQuery aQuery = new AQuery(getSupportActionBar().getCustomView());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d2 = sdf.parse(date);
            aQuery.id(R.id.week).text(Common.getWeekOfDate(d2));
            aQuery.id(R.id.month).text(Common.getMonthOfDate(d2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GetMatchRecommendData event = new GetMatchRecommendData();
        event.setDate(date);
        // Sticky, so a page the pager creates after the dates arrive still gets the day.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public String getLeftRadioName() {
        return "竞彩足球";
    }

    @Override
    public String getRightRadioName() {
        return "竞彩篮球";
    }

    @Override
    public String getLeftTabName() {
        return "未开始";
    }

    @Override
    public String getRightTabName() {
        return "已开赛";
    }

    @Override
    public List<MatchLiveFragment> getSoccerFragment() {
        List<MatchLiveFragment> list = new ArrayList<>();
        list.add(new SoccerRecommendFragment());
        list.add(new SoccerRecommendStartFragment());
        return list;
    }

    @Override
    public List<MatchLiveFragment> getBasketballFragment() {
        List<MatchLiveFragment> list = new ArrayList<>();
        list.add(new BasketballRecommendFragment());
        list.add(new BasketballRecommendStartFragment());
        return list;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The parent first swaps in fresh fragments, then a new date fetch for that sport posts
        // their day.
        super.onCheckedChanged(group, checkedId);
        switch (checkedId) {
            case R.id.radioGroupOne:
                getDate(0);
                break;
            case R.id.radioGroupTwo:
                getDate(1);
                break;
        }
    }

    @Override
    public void onDateSelected(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formats back to yyyy-MM-dd, the same form the pages receive from the automatic choice.
        getRecommendData(sdf.format(date));
        theDialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    /**
     * EventBus calls this on the main thread because of its method name. Items outside 0 to the
     * pager's current child view count are ignored.
     */
    public void onEventMainThread(SetViewPagerCurrentItemEvent event) {
        if (event.item >= 0 && event.item < viewPager.getChildCount()) {
            viewPager.setCurrentItem(event.item);
        }
    }
}
