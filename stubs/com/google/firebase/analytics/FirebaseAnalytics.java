// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served).
// Plain service stand-in: events are written to the log, nothing is sent. Members used by
// lib.myfirebase only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Names and parameters go unchecked here, unlike Firebase Analytics, which rejects invalid
        // ones.
        Log.i(TAG, "logEvent " + name + (params == null ? "" : " " + params));
    }
}
