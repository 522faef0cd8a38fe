/*
 * checkInternetConnection runs isConnected on the networkIO pool and passes the answer to
 * onResult. Only the application context is kept, so a caller's Activity is not held. A missing
 * ConnectivityManager or no active network counts as false.
 */
package g3.module.libcheckinternet.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Asks whether the device has a connected network. The answer comes on a network thread, not on
 * the main thread, so callers switch threads before touching views.
 */
class NetworkConnectivity(private val appExecutors: AppExecutors, context: Context) {
    private val appContext = context.applicationContext

    fun checkInternetConnection(onResult: (Boolean) -> Unit) {
        appExecutors.networkIO.execute { onResult(isConnected()) }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
