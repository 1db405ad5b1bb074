/*
 * Stand-in for com.umeng.socialize.UMShareListener (Umeng social share SDK), which Maven Central
 * does not serve. Written from this app's callers: told how a share ended.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
