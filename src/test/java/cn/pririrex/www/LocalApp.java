package cn.pririrex.www;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pririrex.www.manager.WebConfigManager;
import cn.trinea.android.common.util.PreferencesUtils;
import stubs.server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests and the start command: one local server stand-in for the whole
 * run, and the setting that points the app at it.
 */
public final class LocalApp {
    private static LocalServer server;

    private LocalApp() {
    }

    /**
     * Starts the server once, routes the code's fixed plain-http URLs to it and stores its WebConfig
     * where WebConfigManager reads it. Call it before the app first reads WebDefaultConfig, which
     * keeps the hosts it reads first for the whole run.
     */
    public static synchronized LocalServer pointAppAtServer() throws Exception {
        if (server == null) {
            server = LocalServer.start(Integer.getInteger("server.port", 0));
            String address = server.url().replaceFirst("^http://", "");
            System.setProperty("http.proxyHost", address.substring(0, address.lastIndexOf(':')));
            System.setProperty("http.proxyPort", address.substring(address.lastIndexOf(':') + 1));
        }
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), WebConfigManager.WEB_URL_CACHE, server.webConfigJson());
        return server;
    }

    /**
     * Lets the main looper run, with the clock following real time, until the condition holds or
     * the time runs out; answers the condition's last value. Network answers arrive on background
     * threads and post to the main looper, so each round also waits a little for real.
     */
    public static boolean runMainLooper(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }

    /**
     * Plays the browser's part for a WebView, which Robolectric does not render: fetches the page it
     * last loaded, when the local server serves it, and hands each address the page's script goes to
     * (location.href = '...') to the WebView's client, as a browser would. Answers the page, or null.
     */
    public static String runPage(WebView webView) throws IOException {
        String url = shadowOf(webView).getLastLoadedUrl();
        if (server == null || url == null || !url.startsWith(server.url())) return null;
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher script = Pattern.compile("location\\.href = '([^']*)'").matcher(page);
        while (script.find()) shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, script.group(1));
        return page;
    }
}
