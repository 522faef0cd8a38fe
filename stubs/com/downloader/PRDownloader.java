// Stands in for com.mindorks.android:prdownloader (PRDownloader), not served by any registry.
// Written from the app's callers: initialize(Context), download(url, dirPath, fileName).build().
package com.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    static ExecutorService executor;

    private PRDownloader() {
    }

    /**
     * The context is ignored; PRDownloader's initialize keeps it for its settings, while here only
     * the thread pool is made.
     */
    public static void initialize(Context context) {
        executor();
    }

    static synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
        return executor;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
