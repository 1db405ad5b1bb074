/*
 * Stand-in for com.thin.downloadmanager.DownloadStatusListenerV1 (ThinDownloadManager), which
 * Maven Central does not serve. Written from this app's callers: told on the main thread how a
 * download goes.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest request);

    /**
     * errorCode is the HTTP status of a refused request, or 0 when the connection or the file
     * failed.
     */
    void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage);

    /**
     * progress is in percent; totalBytes is -1 when the server does not tell the length.
     */
    void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress);
}
