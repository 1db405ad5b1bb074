/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social share SDK), which Maven Central
 * does not serve. Written from this app's callers: the platforms it shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
