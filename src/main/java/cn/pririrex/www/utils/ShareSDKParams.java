/*
 * String constants for the WeChat, Sina Weibo and QQ platform identifiers and keys; the QQ
 * single-sign-on pair holds the same strings as the QQ Zone pair.
 */
package cn.pririrex.www.utils;

/**
 * 第三方平台参数
 */
public class ShareSDKParams {
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String SINA_WEIBO_APP_ID = "YOUR_SINA_WEIBO_APP_ID";
    public static final String SINA_WEIBO_APP_KEY = "YOUR_SINA_WEIBO_APP_KEY";
    public static final String QQZONE_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQZONE_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String QQSSO_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQSSO_APP_KEY = "YOUR_QQ_APP_KEY";
}
