/*
 * Static helpers with no shared state beyond the WEEK_DAYS constant, which toChineseString and
 * getWeekOfDate both read. tabIndicatorInit sizes the tabs once and then resizes them on every
 * page change through setTabTextSizes. sendSubscribeData reads the login from StateManager and
 * sends a PUT through the given AQuery. On a reply, it writes the number of ids saved into
 * SubscribesCounts.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.entities.SubscribesCounts;
import cn.pririrex.www.state.StateManager;

import cn.trinea.android.common.util.ToastUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.Constants;
import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers shared by every screen: sizes, device and app facts, image loading, dates and texts.
 */
public class Common {

    /**
     * Indexed in Date.getDay numbering, so index 0 is Sunday and 6 is Saturday; an index outside 0
     * to 6 throws.
     */
    private static final String WEEK_DAYS = "日一二三四五六";

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the truncating cast rounds to the nearest pixel: 3dp at density 1.5 is
        // 4.5, giving 5 rather than 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Resources res, int dp) {
        // Unlike dip2px, the result is truncated, not rounded: 3dp at density 1.5 gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so a height of 0 means it is
        // unknown.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the on-screen navigation keys: the full display height less the usable height.
     */
    public static int getVirtualKeyHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The real metrics span the whole display; they must be read into realHeight before
        // getMetrics overwrites the same object.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // E.g. 1920 real less 1794 usable gives 126.
        return realHeight - metrics.heightPixels;
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false; an active network must
        // also be connected, not just connecting.
        return info != null && info.isConnected();
    }

    /**
     * The market channel, from the manifest's meta-data UMENG_CHANNEL; "" when none is set.
     */
    public static String getChannelID(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * "WITHOUT_APP_WALL" (manifest meta-data APP_WALL) hides the app-wall entry; "" when none is set.
     */
    public static String getAppWallParam(Context context) {
        return getMetaData(context, "APP_WALL");
    }

    private static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data at all, or without this name, falls through to "".
            // String.valueOf also turns non-string values such as numbers into text.
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package here, so this path is not expected; it still ends
            // in "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The device id; "" where the system withholds it.
     */
    public static String getIMEI(Context context) {
        try {
            // getDeviceId can throw SecurityException without the phone-state permission, and it
            // can return null; both cases end as "", so cookie builders always get a string.
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static boolean isPackageAvilible(Context context, String packageName) {
        try {
            // Called only for its exception: a package that is not installed throws
            // NameNotFoundException, which is read as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showIM(boolean show, View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes by the view's window token, so any view in the same window closes the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A path without "http" gets the image server in front; full URLs and null pass unchanged.
     */
    public static String AnalyseImageURL(String url) {
        // The test uses contains, not startsWith, so any string with "http" anywhere passes
        // unchanged. The slash is added only when missing: "a/b.png" and "/a/b.png" both become
        // IMAGE_SERVER + "/a/b.png".
        if (url != null && !url.contains("http")) {
            url = APIParams.IMAGE_SERVER + (url.startsWith("/") ? "" : "/") + url;
        }
        return url;
    }

    public static void imageLoader(ImageView view, String url) {
        // The url goes through AnalyseImageURL first, so relative paths load from the image
        // server; dontAnimate skips Glide's fade-in.
        Glide.with(view.getContext()).load(AnalyseImageURL(url)).dontAnimate().into(view);
    }

    public static void imageLoader(ImageView view, String url, Drawable placeHolder) {
        // The same drawable shows while the image loads and when the load fails.
        Glide.with(view.getContext()).load(AnalyseImageURL(url)).placeholder(placeHolder).error(placeHolder).dontAnimate().into(view);
    }

    /**
     * Keeps the item and the image URL on the view (R.string.tag, R.string.urlTag) for its click
     * handlers, and loads the image.
     */
    public static void setViewTag(ImageView view, Object info, String url, Drawable placeHolder) {
        // Resource ids serve as keys, so these two tags do not clash with each other or with the
        // plain setTag slot.
        view.setTag(R.string.tag, info);
        view.setTag(R.string.urlTag, url);
        imageLoader(view, url, placeHolder);
    }

    public static boolean isGoodJson(String json) {
        // TextUtils.isEmpty rejects both null and "" before any parsing.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JsonParser().parse(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 0.1234 gives "12.3%".
     */
    public static String doubleToPercent(double value) {
        // Always one decimal place: 0.5 gives "50.0%".
        return String.format("%.1f", value * 100) + "%";
    }

    /**
     * Day of week as Date.getDay gives it (0 = Sunday) in Chinese: 0 gives "日", 1 gives "一".
     */
    public static String toChineseString(int day, Context context) {
        return String.valueOf(WEEK_DAYS.charAt(day));
    }

    @SuppressWarnings("deprecation")
    public static String getWeekOfDate(Date date) {
        // getDay counts from Sunday as 0, so a Wednesday (3) gives "周三".
        return "周" + WEEK_DAYS.charAt(date.getDay());
    }

    public static String getMonthOfDate(Date date) {
        // Zero-padded in the default time zone: 5 March gives "03月05日".
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * How long ago: 刚刚, N分钟前, N小时前, N天前; from 30 days on the date itself.
     */
    public static String getTimeFormatText(Date date) {
        // Whole minutes by integer division; a date in the future gives a negative count and so
        // falls to 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division floors: 90 minutes shows 1小时前.
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // 30 days is 43200 minutes; 3000 minutes floors to 2天前.
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and every pixel is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The selected tab's text is selectedSize dp, the others normalSize dp; the strip's tabs must
     * already be made (setViewPager).
     */
    public static void tabIndicatorInit(final PagerSlidingTabStrip indicator, final int normalSize, final int selectedSize) {
        indicator.setTypeface(Typeface.DEFAULT, 0);
        // Tab 0 is sized as selected at first, which matches a pager shown on its first page.
        setTabTextSizes(indicator, 0, normalSize, selectedSize);
        // The strip passes the pager's page changes on to this listener, so each selection resizes
        // all tabs; setting it replaces any listener set on the strip before.
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabTextSizes(indicator, position, normalSize, selectedSize);
            }
        });
    }

    private static void setTabTextSizes(PagerSlidingTabStrip indicator, int selected, int normalSize, int selectedSize) {
        // The strip's first child is the row of tabs; each tab is cast to TextView, so every tab
        // must be a text tab.
        LinearLayout tabs = (LinearLayout) indicator.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == selected ? selectedSize : normalSize);
        }
    }

    /**
     * Saves the user's chosen sites (channel 1) or games (any other channel), in their order, to
     * the user's profile: PUT users with uid, utk and "sites" or "games" as comma-separated ids.
     * Only a logged-in user has a profile to save to.
     */
    public static void sendSubscribeData(AQuery aq, List<SubscribeInfo> list, final int channelId, final Context context) {
        // Without a login, no request is sent and the counts stay as they were.
        if (!StateManager.getDefaultInstance().isLogin()) {
            return;
        }
        LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
        // Final so the callback can read the count; ids keep the list's order, which is the order
        // saved.
        final List<String> ids = new ArrayList<>();
        for (SubscribeInfo info : list) {
            ids.add(info.get_id());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", loginState.get_id());
        params.put("utk", loginState.getToken());
        // E.g. channel 1 with ids "a" and "b" sends sites=a,b; an empty list sends an empty value.
        params.put(channelId == 1 ? "sites" : "games", TextUtils.join(",", ids));
        AjaxCallback<JSONObject> callback = new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                // A null object means no JSON reply arrived, so only a toast shows and the count
                // stays unchanged.
                if (object == null) {
                    ToastUtils.show(context, "网络出错，请稍后重试");
                } else if (channelId == 1) {
                    // The count becomes the number of ids sent, not a figure taken from the reply.
                    SubscribesCounts.WEBSITE_COUNT = ids.size();
                } else {
                    SubscribesCounts.GAME_COUNT = ids.size();
                }
            }
        };
        // A PUT to MAIN_SERVER + "users", with the reply parsed as JSONObject.
        callback.url(APIParams.MAIN_SERVER + "users").type(JSONObject.class).method(Constants.METHOD_PUT).params(params);
        aq.ajax(callback);
    }
}
