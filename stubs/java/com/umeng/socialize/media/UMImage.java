/*
 * Stand-in for com.umeng.socialize.media.UMImage (Umeng social share SDK), which Maven Central
 * does not serve. Written from this app's callers: an image to share, from a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
