/*
 * Stand-in for com.thin.downloadmanager.RetryPolicy (ThinDownloadManager), which Maven Central
 * does not serve. Written from this app's callers: how long a download waits and how often it is
 * tried again.
 */
package com.thin.downloadmanager;

public interface RetryPolicy {

    /**
     * Milliseconds to wait for the connection and for each read.
     */
    int getCurrentTimeout();

    /**
     * Called after a failed attempt: true when one more attempt is to be made.
     */
    boolean retry();
}
