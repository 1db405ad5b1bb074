/*
 * Stand-in for com.thin.downloadmanager.DefaultRetryPolicy (ThinDownloadManager), which Maven
 * Central does not serve. Written from this app's callers: 10 seconds' wait, one retry.
 */
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {

    private int retries;

    @Override
    public int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public boolean retry() {
        return retries++ < 1;
    }
}
