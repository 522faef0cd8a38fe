// Stands in for com.mindorks.android:prdownloader (OnDownloadListener), not served by any registry.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
