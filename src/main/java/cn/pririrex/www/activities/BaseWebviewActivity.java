package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.SharePopUpView;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.net.URISyntaxException;

public abstract class BaseWebviewActivity extends BaseActivity {

    protected String putUrl;
    protected String mTitle;
    protected String mDescription;
    protected String commentCount;
    protected String topicId;
    protected String mArticleId;
    protected AQuery mAq;
    /**
     * Set in onReceivedError and cleared only when an http or https page starts; while set,
     * onPageFinished leaves the WebView hidden.
     */
    protected boolean isError;


    protected WebView webView;
    protected View emptyView;
    protected SharePopUpView mSharePopUpView;
    protected SmoothProgressBar googleProgressBar;
    protected MenuItem menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        init();
        ButterKnife.bind(this);
    }

    protected void init() {
        mAq = new AQuery(this);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Appends app version and channel to the default agent, giving "<default agent>
        // VipcApp_Android/<version>/<channel>".
        String ua = webView.getSettings().getUserAgentString() + " VipcApp_Android/" + Common.getVersionName(this) + "/" + Common.getChannelID(this);
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        // Login cookies are set only for a logged-in user; otherwise pages load without them.
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState info = (LoginState) StateManager.getDefaultInstance().getCurState();
            setCookies(info);
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyViewRoot);
        googleProgressBar = (SmoothProgressBar) findViewById(R.id.google_progress);
        googleProgressBar.setSmoothProgressDrawableProgressiveStopSpeed(100);

        mSharePopUpView = new SharePopUpView(this,isArticleWebView(),webView);

    }

    protected void loadUrl() {
        String url = getUrl();
        webView.loadUrl(url);

    }

    protected abstract String getUrl();

    protected abstract int getWebviewType();



    public void toNativeBrowser(String url) {

        try {
            Intent intent = new Intent();
            // URI_INTENT_SCHEME lets both intent: URIs and plain app schemes be parsed; a
            // malformed URI throws URISyntaxException, caught below.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding the browsable category and clearing component and selector keeps a parsed URI
            // from naming a specific component to launch.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent != null) {
                // startActivity can throw ActivityNotFoundException, not caught here; when called
                // from shouldOverrideUrlLoading it reaches that method's catch and shows the
                // load-error toast.
                this.startActivity(intent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {

                if (url.contains("vipc://")) {
                    String paramsBase64 = url.substring(7);
                    byte[] temp = Base64.decode(paramsBase64, Base64.DEFAULT);
                    // Decoded bytes become text in the platform default charset.
                    String decoded = new String(temp);
                    VIPCUrlDecoder mVipcUrlDecoder = new VIPCUrlDecoder(decoded, BaseWebviewActivity.this, webView, getWebviewType());
                    mVipcUrlDecoder.startDecode();
                    shouldOverrideVIPCUrlDecoderUrlLoadingHandler(mVipcUrlDecoder, paramsBase64);
                    return true;
                } else if (url.contains("weixin://")) {

                    // The external app is opened only if its package is installed, otherwise a
                    // toast says it is missing; either way the WebView does not navigate.
                    if (Common.isPackageAvilible(getApplicationContext(), "com.tencent.mm")) {
                        toNativeBrowser(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装微信哦~");
                    }
                    return true;
                } else if (url.contains("alipays://")) {

                    if (Common.isPackageAvilible(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        toNativeBrowser(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                    }

                    return true;
                } else if (url.contains("i.shop.lottery.example") || url.contains("lottery.example/bet_game")) {

                    if (StateManager.getDefaultInstance().isLogin()) {
                        // Logged-in users get the page loaded in this WebView; others are sent to
                        // LoginActivity and the page is not loaded.
                        webView.loadUrl(url);
                    } else {

                        startActivity(new Intent(BaseWebviewActivity.this, LoginActivity.class));
                    }

                    return true;
                } else {
                    // Other URLs go to the subclass hook; if it declines, the method falls through
                    // to false and the WebView loads the URL normally.
                    if (shouldOverrideUrlLoadingHandler(webView, url)) {
                        return true;
                    }
                }


            } catch (Exception e) {

                // Any exception while handling shows a load-error toast and returns false, so the
                // WebView then loads the URL itself.
                ToastUtils.show(getApplicationContext(), "加载出错");
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            googleProgressBar.progressiveStop();
            googleProgressBar.setVisibility(View.GONE);
            // The subclass hook runs only once the WebView has history, so not after the first
            // page.
            if (webView.canGoBack()) {
                onPageFinishedHandler(view);
            }
            if (!isError) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Only http and https page starts clear isError; other schemes leave the error state
            // as it was.
            if (url.contains("http://") || url.contains("https://")) {
                isError = false;
            }
            googleProgressBar.setVisibility(View.VISIBLE);
            googleProgressBar.progressiveStart();

            onPageStartedHandler(view, url, favicon);
        }


        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The WebView stays hidden, and a tap on the empty view stops loading and retries the
            // failed URL; the listener is replaced on each error.
            view.setVisibility(View.INVISIBLE);
            isError = true;
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.stopLoading();
                    view.loadUrl(failingUrl);
                }
            });

            onReceivedErrorHandler(failingUrl);
        }


    };

    protected void onReceivedErrorHandler(String url){

    }

    protected abstract boolean shouldOverrideUrlLoadingHandler(WebView view, String url);

    protected void onPageFinishedHandler(WebView view) {

    }

    protected abstract void onPageStartedHandler(WebView webView, String url, Bitmap favicon);

    protected void setCookies(LoginState info) {
        String uid = info.get_id();
        String utk = info.getToken();
        CookieManager manager = CookieManager.getInstance();
        // createInstance must run before CookieSyncManager.getInstance below, which otherwise
        // throws IllegalStateException.
        CookieSyncManager.createInstance(this);
        manager.setAcceptCookie(true);
        String uidString = "uid=" + uid + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
        // The token cookie is HttpOnly, so page scripts cannot read it, while the uid cookie stays
        // readable.
        String utkString = "utk=" + utk + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";


        manager.setCookie(APIParams.VIPCBETGAME, uidString);
        manager.setCookie(APIParams.VIPCBETGAME, utkString);
        // Flushes the cookies so the WebView sends them on its next request.
        CookieSyncManager.getInstance().sync();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        webView.destroy();
    }

    protected void shouldOverrideVIPCUrlDecoderUrlLoadingHandler(VIPCUrlDecoder mVipcUrlDecoder, String paramsBase64) {
        // A get request for pageConfig is answered by calling the page's named JavaScript function
        // with an object whose feature flags are all true; any other get type is answered with
        // undefined.
        if (mVipcUrlDecoder.getAction().equals("get")) {
            if (mVipcUrlDecoder.getType().equals("pageConfig")) {
                webView.loadUrl("javascript:" + mVipcUrlDecoder.getJSFunctionName() + "({\n" +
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
                        "})");
            } else {
                webView.loadUrl("javascript:" + mVipcUrlDecoder.getJSFunctionName() + "(undefined)");
            }

        }
        // A put request stores one value by type; topicId and commentCount also call showComments,
        // which does nothing here unless a subclass overrides it.
        if (mVipcUrlDecoder.getAction().equals("put")) {
            switch (mVipcUrlDecoder.getType()) {
                case "articleId":
                    mArticleId = mVipcUrlDecoder.getmArticleId();
                    break;
                case "title":
                    mTitle = mVipcUrlDecoder.getmTitle();
                    break;
                case "articleTitle":
                    mTitle = mVipcUrlDecoder.getmTitle();
                    break;
                case "about":
                    mDescription = mVipcUrlDecoder.getmDescription();
                    break;
                case "articleAbout":
                    mDescription = mVipcUrlDecoder.getmDescription();
                    break;
                case "topicId":
                    topicId = mVipcUrlDecoder.getmTopicId();
                    showComments();
                    break;
                case "commentCount":
                    // String concatenation turns the count into text whatever its type.
                    commentCount = "" + mVipcUrlDecoder.getmCommentCount();
                    showComments();
                    break;
                case "url":
                    putUrl = mVipcUrlDecoder.getUrl();
                    break;
            }
        }
    }

    public abstract boolean isArticleWebView();

    /**
     * Snapshots the fields put so far; any not yet put are passed as null.
     */
    protected void showSharePanel() {
        ShareViewInfo shareViewInfo = new ShareViewInfo();
        shareViewInfo.setmTitle(mTitle);
        shareViewInfo.setmDescription(mDescription);
        shareViewInfo.setCommentCount(commentCount);
        shareViewInfo.setmArticleId(mArticleId);
        shareViewInfo.setPutUrl(putUrl);
        shareViewInfo.setTopicId(topicId);

        mSharePopUpView.setShareViewInfo(shareViewInfo);


        mSharePopUpView.show(R.id.rootWebViewAct);

    }

    protected void showComments() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from the popup receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
