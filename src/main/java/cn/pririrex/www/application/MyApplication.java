package cn.pririrex.www.application;

import android.app.Application;
import android.content.Context;

/**
 * The application object. context is set in onCreate, before any activity starts, so static code
 * (WebConfigManager, toasts, caches) can reach preferences and resources through it.
 */
public class MyApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // AppManager keeps the open activities, so AppExit can close them all.
        registerActivityLifecycleCallbacks(new AppManager());
    }
}
