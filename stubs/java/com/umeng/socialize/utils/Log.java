/*
 * Stand-in for com.umeng.socialize.utils.Log (Umeng social share SDK), which Maven Central does
 * not serve. Written from this app's callers: writes to the Android log.
 */
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
