/*
 * Tracks live activities through lifecycle callbacks, adding each one when it is created and
 * removing it when it is destroyed. They are held in a static list shared by every instance.
 * AppExit finishes the listed activities, empties the list and kills the process.
 */
package cn.pririrex.www.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity (registered by MyApplication) and closes the whole app on AppExit.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so AppExit reaches the list without an AppManager instance.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Finishes every open activity, then ends the process.
     */
    public static void AppExit(Context context) {
        // Loops over a copy because finishing an activity can lead to onActivityDestroyed removing
        // it from the list, which would break iteration over the list itself.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // Ends the process right away, so activities finished just before may not reach their
        // onDestroy.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
