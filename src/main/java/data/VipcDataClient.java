/*
 * Hands out Retrofit proxies of VipcDataProviders, each bound to one of several backend base urls.
 * Each accessor passes its url to getRetrofit. getRetrofit keeps a single shared Retrofit and
 * replaces it when the url differs from the one it was built with. generateBaseRetrofit builds
 * that instance with Gson conversion, the RxJava call adapter and the OkHttpClient prepared by
 * getClient. A proxy already handed out keeps using the Retrofit it was created from after the
 * shared instance is replaced.
 */
package data;

import android.support.annotation.NonNull;

import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.interceptor.RequestLogInterceptor;

import com.squareup.okhttp.OkHttpClient;

import okhttp.CacheInterceptor;
import okhttp.OkHttpClientManager;
import okhttp.request.UserAgentInterceptor;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class VipcDataClient {

    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Each host prefix comes from WebDefaultConfig with "/api/" appended, except WEB_CONFIG, which
     * is a fixed literal; these exact strings are the arguments getRetrofit compares.
     */
    public static final String baseUrl = WebDefaultConfig.DC + "/api/";
    public static final String CIRCLE_BASE_URL = WebDefaultConfig.COMMUNITY + "/api/";
    public static final String COMMENT_SERVER = WebDefaultConfig.COMMENT + "/api/";
    public static final String WEB_CONFIG = "https://webconfig.example/";
    public static final String WEB_DF = WebDefaultConfig.DF + "/api/";
    public static final String GAMEBLE = WebDefaultConfig.GAMEBLE + "/api/";

    /**
     * Holds only the instance for the most recently requested url, so switching hosts discards and
     * rebuilds it rather than keeping one per host.
     */
    private static volatile Retrofit mRetrofit;

    // Guarded by the class lock held in getRetrofit
    private static boolean sInterceptorsAdded;

    // Rebuilds the shared Retrofit instance whenever a different base url is requested
    public static synchronized Retrofit getRetrofit(String url) {
        // The whole method holds the class lock, so a caller always gets the instance built for
        // its own url. The field is volatile, so other threads see the finished instance.
        if (mRetrofit == null) {
            synchronized (VipcDataClient.class) {
                if (mRetrofit == null) {
                    mRetrofit = generateBaseRetrofit(url);
                }
            }
        } else {
            // The cached base url is read back as text and compared by exact string equality. Only
            // an argument identical to that printed form reuses the cached instance; any other
            // string triggers a rebuild.
            String baseUrl = mRetrofit.baseUrl().url().toString();
            if (!url.equals(baseUrl)) {
                mRetrofit = generateBaseRetrofit(url);
            }
        }
        return mRetrofit;
    }

    @NonNull
    private static Retrofit generateBaseRetrofit(String url) {
        // Gson turns response bodies into the declared return types, and the RxJava adapter is
        // what lets interface methods return Observable alongside Call.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient())
                .build();
    }


    private static OkHttpClient getClient() {
        RequestLogInterceptor loggingInterceptor = new RequestLogInterceptor();
        OkHttpClient client = OkHttpClientManager.getInstance().getOkHttpClient();
        // Runs on every rebuild and overwrites index 0 of the client's network interceptor list,
        // so that list must already hold an entry, otherwise set throws IndexOutOfBoundsException.
        client.networkInterceptors().set(0, new UserAgentInterceptor("gzip"));
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        // One CacheInterceptor is registered both as a network and as an application interceptor.
        // They are added to the shared client's lists only on the first call.
        if (!sInterceptorsAdded) {
            client.networkInterceptors().add(cacheInterceptor);
            client.interceptors().add(cacheInterceptor);
            client.interceptors().add(loggingInterceptor);
            sInterceptorsAdded = true;
        }
        return client;
    }

    /**
     * Each accessor calls getRetrofit first, so fetching proxies for different hosts in turn
     * rebuilds the shared instance each time; holding on to a returned proxy avoids that.
     */
    public static VipcDataProviders getCircleData() {
        VipcDataProviders dataProviders = getRetrofit(CIRCLE_BASE_URL).create(VipcDataProviders.class);
        return dataProviders;
    }

    public static VipcDataProviders getCommentData() {
        VipcDataProviders dataProviders = getRetrofit(COMMENT_SERVER).create(VipcDataProviders.class);
        return dataProviders;
    }


    public static VipcDataProviders getMainData() {
        VipcDataProviders dataProviders = getRetrofit(baseUrl).create(VipcDataProviders.class);
        return dataProviders;
    }


    public static VipcDataProviders getWebConfig() {
        VipcDataProviders dataProviders = getRetrofit(WEB_CONFIG).create(VipcDataProviders.class);
        return dataProviders;
    }


    public static VipcDataProviders getDF() {
        VipcDataProviders dataProviders = getRetrofit(WEB_DF).create(VipcDataProviders.class);
        return dataProviders;
    }


    public static VipcDataProviders getGameble(){
        VipcDataProviders dataProviders = getRetrofit(GAMEBLE).create(VipcDataProviders.class);
        return dataProviders;
    }

}
