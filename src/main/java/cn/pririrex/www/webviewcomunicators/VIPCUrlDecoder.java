/*
 * Parses one JSON command string and acts on it: "page" commands open an app screen or load a web
 * address, "put" commands record article details in fields, and "get" commands store a JavaScript
 * function name. Callers build one decoder per command, call startDecode once, then read results
 * through the getters. The constructor only stores its inputs, so every getter returns null or 0
 * until startDecode has run. Unknown actions or types change nothing, and malformed JSON is
 * printed and ignored.
 */
package cn.pririrex.www.webviewcomunicators;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPCUrlDecoder {
    private String url;
    private Context mContext;
    private WebView mWebView;
    /**
     * These fields stay null until a "put" command with the matching type sets them;
     * "articleTitle" and "title" both write mTitle, and "articleAbout" and "about" both write
     * mDescription.
     */
    private String mTopicId = null;
    private String mArticleId = null;
    private String mAction = null;
    private String mType = null;
    private String mTitle = null;
    private String mDescription = null;
    /**
     * Holds the raw command text from the constructor, which execute parses as a JSON object.
     */
    private String mBase64String;
    private int mCommentCount;
    private String JSFunctionName;

    /**
     * 0 makes a "browser" page command open a new BrowserWebviewActivity; any other value loads
     * the address into mWebView instead.
     */
    private int webViewTypeFlag;

    /**
     * A JSON object whose keys are exactly the page types that executeActionPage handles, each
     * mapped to true.
     */
    public static final String CONFIG = "{\n" +
            "  \"article\": true,\n" +
            "  \"login\": true,\n" +
            "  \"signup\": true,\n" +
            "  \"suggest\": true,\n" +
            "  \"user\": true,\n" +
            "  \"sites\": true,\n" +
            "  \"site\": true,\n" +
            "  \"games\": true,\n" +
            "  \"game\": true,\n" +
            "  \"results\": true,\n" +
            "  \"column\": true,\n" +
            "  \"community\": true,\n" +
            "  \"lives\": true,\n" +
            "  \"browser\": true\n" +
            "}";

    public VIPCUrlDecoder(String url,Context context,WebView webView,int webViewTypeFlag) {
        mBase64String = url;
        mContext = context;
        mWebView=webView;
        this.webViewTypeFlag = webViewTypeFlag;
    }

    public void startDecode() {
        execute();
    }

    /**
     * Expects input such as {"action":"page","type":"site","arguments":{"item0":"42"}}, which
     * sends type "site" and item0 "42" to executeActionPage. Missing keys default to "", so an
     * action that matches none of the three branches does nothing.
     */
    private void execute() {
        String action,type;
        JSONObject arguments;
        try {
            JSONObject json = new JSONObject(mBase64String);
            action = JSONUtils.getString(json, "action", "");
            type = JSONUtils.getString(json, "type", "");
            arguments = JSONUtils.getJSONObject(json, "arguments", null);
            // Action and type are saved before dispatch so getAction and getType report the
            // command even if the handler starts no screen.
            mAction = action;
            mType = type;

            String item0 = JSONUtils.getString(arguments, "item0", "");

            if (action.equals("page")) {
                executeActionPage(type,item0);
            } else if (action.equals("put")) {
                executeActionPut(type, item0);
            } else if (action.equals("get")) {
                executeActionGet(type, item0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据type打开对应页面，item0为页面参数
     *
     * @param type
     * @param item0
     */
    public void executeActionPage(String type, String item0) {
        Bundle bundle=new Bundle();
        switch (type) {
            case "article":
                // Also stores the address, so getUrl returns it after an article page opens.
                setUrl(item0);
                bundle.putString("webview_params",item0);
                mContext.startActivity(new Intent(mContext, ArticleWebviewActivity.class).putExtras(bundle));
                break;

            case "login":
                // The login and signup cases both open LoginActivity with item0 as "reg_params";
                // only this flag tells them apart (false for login, true for signup).
                bundle.putBoolean("toast_weclcome_reg", false);//跳转注册页面时是否提示欢迎注册
                bundle.putString("reg_params", item0);
                mContext.startActivity(new Intent(mContext,LoginActivity.class).putExtras(bundle));
                break;
            case "signup":
                bundle.putBoolean("toast_weclcome_reg", true);
                bundle.putString("reg_params", item0);
                mContext.startActivity(new Intent(mContext,LoginActivity.class).putExtras(bundle));
                break;
            case "suggest":
                mContext.startActivity(new Intent(mContext,FeedBackActivity.class));
                break;
            case "user":
                mContext.startActivity(new Intent(mContext,PersonalActivity.class));
                break;
            case "sites":
                Intent intent = new Intent(mContext,DiscoveryActivity.class);
                Bundle b = new Bundle();
                // Only "sites" passes game=false; "games" opens the same activity with no extras.
                b.putBoolean("game", false);
                intent.putExtras(b);
                mContext.startActivity(intent);
                break;
            case "site":
                Intent siteIntent = new Intent(mContext, DetailMainActivity.class);
                siteIntent.putExtra("channel_id", item0);
                // "site" and "game" both open DetailMainActivity for the channel item0, differing
                // only in page_index (1 for site, 0 for game).
                siteIntent.putExtra("page_index", 1);
                mContext.startActivity(siteIntent);
                break;
            case "games":
                mContext.startActivity(new Intent(mContext,DiscoveryActivity.class));
                break;
            case "game":
                Intent gameIntent = new Intent(mContext, DetailMainActivity.class);
                gameIntent.putExtra("channel_id", item0);
                gameIntent.putExtra("page_index", 0);
                mContext.startActivity(gameIntent);
                break;
            case "results":
                Intent results = new Intent(mContext, ResultLobbyActivity.class);
                Bundle bundle2 = new Bundle();
                results.putExtras(bundle2);
                mContext.startActivity(results);

                break;
            case "column":
                OriginalArticleInfo originalArticleInfo = new OriginalArticleInfo();
                originalArticleInfo.setPart("原创栏目");
                originalArticleInfo.set_id(item0);
                mContext.startActivity(new Intent(mContext,PictureColumnActivity.class).putExtra("OriginalArticleInfo", originalArticleInfo));
               break;
            case "community":
                mContext.startActivity(new Intent(mContext,CircleActivity.class));
                break;
            case "lives":
                //跳转赛事直播页面
                if ("jczq".equals(item0)){
                    mContext.startActivity(new Intent(mContext,MatchLiveActivity.class));
                }else if ("jclq".equals(item0)){
                    mContext.startActivity(new Intent(mContext,MatchLiveActivity.class).putExtra("defaultLive",1));
                }
                break;
            case "browser":
                // Values whose scheme is not http or https are dropped before anything is opened
                // or loaded.
                if (!isWebUrl(item0)) {
                    break;
                }
                if (webViewTypeFlag == 0) {
                    bundle.putString("webview_params",item0);
                    mContext.startActivity(new Intent(mContext, BrowserWebviewActivity.class).putExtras(bundle));
                }else {
                    mWebView.loadUrl(item0);
                }

                break;
        }
    }

    /**
     * 根据type保存对应属性，item0为属性的值
     *
     * @param type
     * @param item0
     */
    private void executeActionPut(String type, String item0) {

        switch (type) {
            case "topicId":
                mTopicId = item0;
                break;
            case "articleId":
                mArticleId = item0;
                break;
            case "commentCount":
                // item0 must be a decimal integer string, for example "12" sets 12. Anything else
                // makes Integer.parseInt throw NumberFormatException, which the JSONException
                // catch in execute does not handle, so it propagates out of startDecode.
                mCommentCount = Integer.parseInt(item0);
                break;
            case "articleTitle":
                mTitle = item0;
                break;
            case "articleAbout":
                mDescription = item0;
                break;
            case "url":
                url = item0;
                break;
            case "title":
                mTitle = item0;
                break;
            case "about":
                mDescription = item0;
                break;

        }
    }

    private void executeActionGet(String type, String item0) {
        // The type is ignored; item0 is only stored, so a caller reads it through
        // getJSFunctionName after startDecode.
        setJSFunctionName(item0);

    }

    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public String getmTopicId() {
        return mTopicId;
    }

    public String getmArticleId() {
        return mArticleId;
    }


    /**
     * Stays 0 unless a "commentCount" put command has run.
     */
    public int getmCommentCount() {
        return mCommentCount;
    }

    public String getAction() {
        return mAction;
    }

    public String getType() {
        return mType;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getJSFunctionName() {
        return JSFunctionName;
    }

    public void setJSFunctionName(String JSFunctionName) {
        this.JSFunctionName = JSFunctionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
