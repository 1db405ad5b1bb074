/*
 * Stand-in for com.thin.downloadmanager.ThinDownloadManager, which Maven Central does not serve.
 * Written from this app's callers: downloads over HTTP to a file, one request after the other, and
 * tells the request's listener on the main thread.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinDownloadManager {

    /**
     * query's answer for a request that is waiting or downloading.
     */
    private static final int STATUS_RUNNING = 4;
    /**
     * query's answer for an id that is not waiting or downloading: unknown, done or failed.
     */
    private static final int STATUS_NOT_FOUND = 64;

    /**
     * Downloads here run one at a time on a single thread, whereas the library by default spreads
     * requests over several dispatcher threads that download in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Integer> running = Collections.synchronizedSet(new HashSet<Integer>());
    private int lastId;

    /**
     * Queues the request and returns its id.
     */
    public int add(final DownloadRequest request) {
        final int id = ++lastId;
        running.add(id);
        executor.execute(() -> {
            try {
                download(request);
            } finally {
                running.remove(id);
            }
        });
        return id;
    }

    public int query(int id) {
        // A request still waiting in the queue also answers STATUS_RUNNING in this stub, whereas
        // the library gives pending, started and running requests different statuses.
        return running.contains(id) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    private void download(final DownloadRequest request) {
        Process.setThreadPriority(request.priority == DownloadRequest.Priority.LOW
                ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
                connection.setConnectTimeout(request.retryPolicy.getCurrentTimeout());
                connection.setReadTimeout(request.retryPolicy.getCurrentTimeout());
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    String message = "HTTP " + code + " " + connection.getResponseMessage();
                    tell(request, () -> request.statusListener.onDownloadFailed(request, code, message));
                    return;
                }
                write(request, connection);
                tell(request, () -> request.statusListener.onDownloadComplete(request));
                return;
            } catch (IOException e) {
                if (!request.retryPolicy.retry()) {
                    tell(request, () -> request.statusListener.onDownloadFailed(request, 0, e.toString()));
                    return;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Copies the body to the destination file, telling the listener each time the percentage
     * grows.
     */
    private void write(final DownloadRequest request, HttpURLConnection connection) throws IOException {
        final long total = connection.getContentLengthLong();
        File file = new File(request.destinationUri.getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long downloaded = done;
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    tell(request, () -> request.statusListener.onProgress(request, total, downloaded, progress));
                }
            }
        }
    }

    private void tell(DownloadRequest request, Runnable call) {
        if (request.statusListener != null) {
            mainHandler.post(call);
        }
    }
}
