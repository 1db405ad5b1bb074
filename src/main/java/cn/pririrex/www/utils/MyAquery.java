/*
 * Extends AQuery so that image loads and cached-image lookups accept paths relative to
 * APIParams.IMAGE_SERVER. Each overridden image and getCachedImage overload passes its URL through
 * wrapUrl before calling the same super method, while the constructors and ajax forward unchanged.
 * The lookup URLs are wrapped the same way as the load URLs, so both use the same absolute key. A
 * bitmap loaded from a relative path can therefore be found later with that same relative path.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.pririrex.www.entities.APIParams;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;

/**
 * Aquery 包装类
 */
public class MyAquery extends AQuery {

    public MyAquery(Activity act, View root) {
        super(act, root);
    }

    public MyAquery(Activity act) {
        super(act);
    }

    public MyAquery(View root) {
        super(root);
    }

    public MyAquery(Context context) {
        super(context);
    }

    /**
     * Ajax URLs are passed through as given and get no server prefix, unlike the image overloads
     * below.
     */
    @Override
    public <K> AQuery ajax(String url, Class<K> type, AjaxCallback<K> callback) {
        return super.ajax(url, type, callback);
    }

    /**
     * Only the source URL is wrapped; targetUrl is handed to super untouched.
     */
    @Override
    protected AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int animId, float ratio, int round, String targetUrl) {
        return super.image(wrapUrl(url), memCache, fileCache, targetWidth, fallbackId, preset, animId, ratio, round, targetUrl);
    }

    /**
     * wrap image url
     *
     * @param url old url
     * @return new url
     */
    private static String wrapUrl(String url) {
        // The test looks for "http" anywhere in the string, not only at its start. So "a/b.png"
        // becomes IMAGE_SERVER + "/a/b.png", while "img/http.png" is left as is; a null url throws
        // NullPointerException here.
        if (url.indexOf("http") == -1) {
            url = APIParams.IMAGE_SERVER + "/" + url;
        }
        return url;
    }

    @Override
    protected AQuery image(String url, ImageOptions options, String targetUrl) {
        return super.image(wrapUrl(url), options, targetUrl);
    }

    @Override
    public AQuery image(String url) {
        return super.image(wrapUrl(url));
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache) {
        return super.image(wrapUrl(url), memCache, fileCache);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
        return super.image(wrapUrl(url), memCache, fileCache, targetWidth, fallbackId);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int animId) {
        return super.image(wrapUrl(url), memCache, fileCache, targetWidth, fallbackId, preset, animId);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int animId, float ratio) {
        return super.image(wrapUrl(url), memCache, fileCache, targetWidth, fallbackId, preset, animId, ratio);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int resId, BitmapAjaxCallback callback) {
        return super.image(wrapUrl(url), memCache, fileCache, targetWidth, resId, callback);
    }

    @Override
    public AQuery image(String url, ImageOptions options) {
        return super.image(wrapUrl(url), options);
    }

    /**
     * Wrapped like the loaders, so a relative path finds the bitmap cached under its absolute URL.
     */
    @Override
    public Bitmap getCachedImage(String url) {
        return super.getCachedImage(wrapUrl(url));
    }

    @Override
    public Bitmap getCachedImage(String url, int targetWidth) {
        return super.getCachedImage(wrapUrl(url), targetWidth);
    }
}
