/*
 * Shows a full-screen, non-cancelable loading dialog while an interstitial or video ad is being
 * prepared. show posts two main-thread callbacks. After 5 seconds the dialog becomes cancelable,
 * and after timeOut it dismisses itself. dismiss removes both callbacks, so an early dismiss stops
 * them from firing later. show and dismiss both do their work through the activity's
 * runOnUiThread.
 */
package lib.admob

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import g3.moduleadsmanager.R

class DialogLoadingForShowInterstitialAndVideo(activityParam: Activity) :
    Dialog(activityParam, R.style.Theme_AppCompat_NoActionBar) {
    /**
     * Delay in milliseconds after show before the dialog dismisses itself.
     */
    private val timeOut = 10000L
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var handlerTimeOut: Handler? = null
    private var runnableTimeOut: Runnable? = null
    private var activity: Activity? = null

    init {
        this.activity = activityParam
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window the dialog cannot be laid out, so it closes right away.
        if (window == null) {
            dismiss()
            return
        }
        window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Display pixel size, used below to stretch the root layout over the whole screen.
        val d = wm.defaultDisplay
        val dm = DisplayMetrics()
        d.getMetrics(dm)
        val height = dm.heightPixels
        val width = dm.widthPixels
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        params.width = width
        params.height = height
        // Back press and outside taps are ignored until the 5-second callback in show re-enables
        // cancelling.
        setCancelable(false)
        setContentView(R.layout.layout_loading_for_show_interstitial_and_video)
        val layoutRoot = findViewById<LinearLayout>(R.id.layoutRoot)!!
        layoutRoot.layoutParams.width = width
        layoutRoot.layoutParams.height = height

    }

    override fun show() {
        activity?.runOnUiThread {
            super.show()
            handler = Handler(Looper.getMainLooper())
            runnable = Runnable {
                // Touches the dialog only while its activity is still alive.
                if (!activity!!.isDestroyed) {
                    setCancelable(true)
                }
            }
            handler!!.postDelayed(runnable!!, 5000)
            handlerTimeOut = Handler(Looper.getMainLooper())
            runnableTimeOut = Runnable {
                if (!activity!!.isDestroyed) {
                    dismiss()
                }
            }
            handlerTimeOut!!.postDelayed(runnableTimeOut!!, timeOut)
        }
    }

    override fun dismiss() {
        activity?.runOnUiThread {
            super.dismiss()
            // The null checks cover dismiss being called before show has created the handlers.
            if (handler != null && runnable != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            if (handlerTimeOut != null && runnableTimeOut != null) {
                handlerTimeOut!!.removeCallbacks(runnableTimeOut!!)
            }
        }
    }
}
