/*
 * Works as an OkHttp interceptor: the first log line is written before chain.proceed passes the
 * request on, and the second once the response comes back.
 */
package cn.pririrex.www.interceptor;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Logs each request's method and url, then its status code and how long it took.
 */
public class RequestLogInterceptor implements Interceptor {

    private static final String TAG = "RequestLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, request.method() + " " + request.urlString());
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 2,600,000 ns logs 2ms; if
        // proceed throws, only the first line is logged.
        Log.d(TAG, response.code() + " " + request.urlString() + " in "
                + (System.nanoTime() - start) / 1000000 + "ms");
        return response;
    }
}
