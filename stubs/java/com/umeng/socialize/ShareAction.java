/*
 * Stand-in for com.umeng.socialize.ShareAction (Umeng social share SDK), which Maven Central does
 * not serve. Sharing hands the content over to the platform's own app, and none of those apps is
 * here: the share is taken as the callers build it and share() reports to the listener that the
 * platform's app is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private String title;
    private UMImage media;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onError(platform, new IllegalStateException("The " + platform + " app is not installed"));
        }
    }
}
