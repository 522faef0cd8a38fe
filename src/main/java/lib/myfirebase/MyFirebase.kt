package lib.myfirebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Firebase Remote Config and Analytics for the app.
 */
object MyFirebase {
    /** Seconds a fetched config stays fresh outside debug builds. */
    private const val FETCH_INTERVAL_SECONDS = 3600L

    /**
     * Loads the in-app defaults from the XML resource, fetches and activates the remote config,
     * then answers with the string value of key. In debug the cache is skipped (interval 0).
     */
    @JvmStatic
    fun initFirebaseRemote(context: Context, defaultsXml: Int, key: String, isDebug: Boolean, onFetch: OnFetch) {
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(defaultsXml)
        remoteConfig.fetch(if (isDebug) 0L else FETCH_INTERVAL_SECONDS).addOnCompleteListener { fetch ->
            if (!fetch.isSuccessful) {
                onFetch.OnFail()
                return@addOnCompleteListener
            }
            remoteConfig.activate().addOnCompleteListener { onFetch.OnSuccess(remoteConfig.getString(key)) }
        }
    }

    @JvmStatic
    fun sendEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }
}
