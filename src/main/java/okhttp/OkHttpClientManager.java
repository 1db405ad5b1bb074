package okhttp;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.pririrex.www.utils.CircleCommonMethod;
import okhttp.request.UserAgentInterceptor;

/**
 * Holds the one OkHttpClient the app shares. Its first network interceptor sets the User-Agent;
 * callers may replace it in place (networkInterceptors().set(0, ...)). Every request carries the
 * session as cookies (CircleCommonMethod.getCookies(): uid and utk when signed in, vid, imei), as
 * the community server knows who follows, or whose notices are asked for, from them alone.
 */
public class OkHttpClientManager {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static volatile OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
        // On Android java.io.tmpdir is the app's cache directory.
        mOkHttpClient.setCache(new Cache(new File(System.getProperty("java.io.tmpdir"), "okhttp"), CACHE_SIZE));
        mOkHttpClient.networkInterceptors().add(new UserAgentInterceptor(System.getProperty("http.agent", "okhttp")));
        mOkHttpClient.interceptors().add(chain -> chain.proceed(chain.request().newBuilder()
                .header("Cookie", CircleCommonMethod.getCookies()).build()));
    }

    public static OkHttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
