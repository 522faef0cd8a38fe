// Stands in for com.mindorks.android:prdownloader (Error), not served by any registry.
package com.downloader;

/**
 * Holds only a message; PRDownloader's Error also tells server errors from connection errors.
 */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
