/*
 * Stateless helpers for network checks and view fades; the fades match the crop module's, except
 * that the fade-out runs 500 ms.
 */
package g3.module.filtermodule.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View

import com.github.florent37.viewanimator.ViewAnimator

class AppUtils {
    fun isNetworkAvailable(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and comparing with true turns that
        // null into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Shows the view at once and fades it in. */
    fun fadeInView(v: View) {
        ViewAnimator.animate(v).alpha(0f, 1f).duration(10).onStart { v.visibility = View.VISIBLE }.start()
    }

    /** Fades the view out; it is GONE once the fade ends. */
    fun fadeOutView(v: View) {
        ViewAnimator.animate(v).alpha(1f, 0f).duration(500).onStop { v.visibility = View.GONE }.start()
    }
}
