// Stands in for com.mindorks.android:prdownloader (OnProgressListener), not served by any registry.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
