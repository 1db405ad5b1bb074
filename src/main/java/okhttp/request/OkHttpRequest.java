/*
 * Runs a GET on the app's shared OkHttpClient and hands the outcome to a ResultCallback on the
 * main thread. The builder holds the url, and get() enqueues the call. The success path and every
 * failure path post to one main-looper Handler. The callback's mType decides whether the body is
 * passed on as text or parsed with Gson.
 */
package okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import okhttp.OkHttpClientManager;
import okhttp.callback.ResultCallback;

/**
 * Asynchronous requests on the shared client. The callback runs on the main thread; a failed
 * connection, a non-2xx status or a body that does not parse goes to onError.
 */
public class OkHttpRequest {

    /**
     * The Handler is built on the main looper, so each post made from OkHttp's threads runs on the
     * main thread.
     */
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());

    public static class Builder {

        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public <T> void get(final ResultCallback<T> callback) {
            final Request request = new Request.Builder().url(url).get().build();
            OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    sendError(callback, req, e);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        // A non-2xx status has its body closed and becomes an IOException such as
                        // "HTTP 404". The catch below then sends it to onError, the same way as a
                        // parse failure.
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("HTTP " + response.code());
                        }
                        String body = response.body().string();
                        final T result = callback.mType == String.class
                                ? (T) body : new Gson().<T>fromJson(body, callback.mType);
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                // This runs on the main thread after the try has ended, so an
                                // exception thrown by the callback itself never reaches onError.
                                callback.onResponse(result);
                            }
                        });
                    } catch (Exception e) {
                        sendError(callback, request, e);
                    }
                }
            });
        }
    }

    private static void sendError(final ResultCallback<?> callback, final Request request, final Exception e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
