/*
 * Stand-in for com.thin.downloadmanager.DownloadRequest (ThinDownloadManager), which Maven Central
 * does not serve. Written from this app's callers: what to download, where to, and who to tell.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    /**
     * LOW downloads on a background-priority thread.
     */
    public enum Priority {
        LOW, NORMAL
    }

    final Uri uri;
    Uri destinationUri;
    Priority priority = Priority.NORMAL;
    RetryPolicy retryPolicy = new DefaultRetryPolicy();
    DownloadStatusListenerV1 statusListener;
    /**
     * Whatever the caller wants kept with the request.
     */
    private Object downloadContext;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /**
     * The path of the file to write.
     */
    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
