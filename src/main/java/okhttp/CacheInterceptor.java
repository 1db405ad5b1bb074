package okhttp;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.Common;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Without a network connection a request is answered from the client's cache only, however old
 * the stored response is; with one, requests go out unchanged.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!Common.isNetworkReachable(MyApplication.context)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
