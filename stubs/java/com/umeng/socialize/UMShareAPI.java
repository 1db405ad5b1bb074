/*
 * Stand-in for com.umeng.socialize.UMShareAPI (Umeng social share SDK), which Maven Central does
 * not serve. Written from this app's callers: takes the results that platform apps send back to
 * the sharing activity; as no platform app is here (see ShareAction), none is waited for.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
