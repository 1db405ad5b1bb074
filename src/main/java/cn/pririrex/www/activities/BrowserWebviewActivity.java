/*
 * Shows a web page whose address comes from the webview_params intent extra, on top of the shared
 * web view base. The action bar shows a text title for pages on one host and the app logo for all
 * others. Both the up button and the back key step back through web history before closing the
 * screen. After a login event, cookies are set from the new login state and the page reloads, and
 * links marked for the external browser are handed off.
 */
package cn.pririrex.www.activities;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import cn.pririrex.www.event.LoginSuccessEvent;

import com.app.vipc.R;

public class BrowserWebviewActivity extends BaseWebviewActivity {

    private String Url = " ";


    @Override
    protected void init() {
        super.init();
        mAq.id(R.id.commentActionBarRoot).visibility(View.GONE);
        // Url is read ahead of loadUrl, which is called next, and the action bar setup below only
        // reads it.
        Url = getIntent().getExtras().getString("webview_params");
        loadUrl();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (Url != null) {
            // Pages from that one host get a fixed text title and no logo; every other address
            // gets the logo and no title.
            if (Url.contains("daren.cai88.com")) {
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle("彩票达人");
                getSupportActionBar().setDisplayUseLogoEnabled(false);
            } else {
                getSupportActionBar().setDisplayUseLogoEnabled(true);
                getSupportActionBar().setLogo(R.drawable.vipc_name);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    protected String getUrl() {
        return Url;
    }

    @Override
    protected void onPageStartedHandler(WebView view, String url, Bitmap favicon) {
        // Each new page start clears mTitle, mDescription and mArticleId, so values from the
        // previous page are not carried over.
        resetParams();
    }

    @Override
    protected int getWebviewType() {
        return 1;
    }

    @Override
    public boolean isArticleWebView() {
        return false;
    }

    /**
     * Handles LoginSuccessEvent on the main thread; cookies are set before the reload so the
     * reloaded page carries the new login.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        setCookies(event.getLoginState());
        webView.reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up steps back in web history when possible and closes the screen only from the
                // first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.action_right2:
                showSharePanel();
                break;
            case R.id.action_right1:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // The first item starts without an icon and is kept in menuItem; onPageFinishedHandler
        // later gives it the close icon.
        menu.getItem(0).setIcon(0);
        menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
        menuItem = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through web history first, the same as the up button.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPageFinishedHandler(WebView view) {
        super.onPageFinishedHandler(view);
        if (menuItem != null)
            menuItem.setIcon(R.drawable.close);
    }

    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView view, String url) {
        boolean ret = false;
        // URLs containing action001=browser are opened outside the app, and returning true stops
        // the web view from loading them; false lets it load normally.
        if (url.contains("action001=browser")) {
            toNativeBrowser(url);
            ret = true;
        }
        return ret;
    }

    private void resetParams() {
        mTitle = "";
        mDescription = "";
        mArticleId = "";
    }
}
