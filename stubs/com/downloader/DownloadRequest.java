// Stands in for com.mindorks.android:prdownloader (DownloadRequest), not served by any registry.
// start() fetches the URL over HTTP(S) on a background thread into dirPath/fileName; progress,
// completion and error are reported on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids here come from a running counter, so a repeat of the same URL, directory and file
        // name gets a new id; PRDownloader derives the id from those three.
        int id = IDS.incrementAndGet();
        PRDownloader.executor().execute(() -> {
            try {
                download();
                MAIN.post(listener::onDownloadComplete);
            } catch (Exception e) {
                Error error = new Error(e.toString());
                MAIN.post(() -> listener.onError(error));
            }
        });
        return id;
    }

    private void download() throws Exception {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("Cannot create " + dir);
        File file = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new java.io.IOException("HTTP " + code + " for " + url);
            long total = connection.getContentLengthLong();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    OnProgressListener listener = progressListener;
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (listener != null && total > 0 && percent != lastPercent) {
                        lastPercent = percent;
                        Progress progress = new Progress(current, total);
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) {
            part.delete();
            throw new java.io.IOException("Cannot write " + file);
        }
    }
}
