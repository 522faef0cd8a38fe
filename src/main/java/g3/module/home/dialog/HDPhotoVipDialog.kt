/*
 * Shows a full-screen, non-cancelable subscription dialog with a top banner, an image list, price
 * text and an optional countdown before the close button appears. The constructor builds the
 * views. Callers then set the price, register a listener through setCallback and may start
 * loadingDialog. Taps go to that listener and are skipped while none is set. The countdown timer
 * is the only shared state: loadingDialog replaces it, and both the close tap and dismissal cancel
 * it.
 */
package g3.module.home.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import g3.module.home.R
import g3.module.home.adapter.VipAdapter
import g3.module.home.utils.HomeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

class HDPhotoVipDialog(var activity: Activity) : Dialog(activity) {
    private var mWidthScreen: Int = 0
    private var mHeightScreen: Int = 0
    private var introVipDialogListener: IntroVipDialogListener? = null
    private var isBackPress: Boolean = false
    private var timeCancel: Int? = null

    private var timePaste: CountDownTimer? = null

    init {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the empty onBackPressed, neither the back key nor an outside touch closes
        // the dialog, so it leaves only through the close button or a dismiss call.
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        // The content view must be set before the findViewById calls below can find anything.
        setContentView(R.layout.layout_dialog_vip)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mWidthScreen = HomeUtils().getScreenWidth(activity)
        mHeightScreen = HomeUtils().getScreenHeight(activity)
        // The top view takes the full screen width and 0.444 of it as height, e.g. 1080 px wide
        // gives 1080 x 479, since 479.52 is truncated.
        HomeUtils().resizeViewByPixel(
            findViewById(R.id.mgLayoutTopViewVip), mWidthScreen, (mWidthScreen * 0.444).toInt()
        )
        initViewRcv()
        setOnClickListener()
    }

    private fun initViewRcv() {
        var vipAdapter = VipAdapter()
        findViewById<RecyclerView>(R.id.rcvImgVip).adapter = vipAdapter
    }

    private fun setOnClickListener() {
        // The timer is cancelled before the listener is told and the dialog dismissed.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            timePaste?.cancel()
            introVipDialogListener?.onCloseClick()
            dismiss()
        }
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<RelativeLayout>(R.id.mgLayoutFree7Day),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    introVipDialogListener?.onBuyClick()
                }

            })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<TextView>(R.id.txtTerms),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    introVipDialogListener?.onPolicy()
                }

            })

    }

    /**
     * Puts the price between two string resources, separated by spaces.
     */
    fun setPrice(price: String) {
        findViewById<TextView>(R.id.txtPriceVirtual).text =
            "${activity.getString(R.string.string_only)} $price ${activity.getString(R.string.string_after)}"
    }

    /**
     * Turns the period code into a label and fills both into a two-argument format string; if
     * anything throws, the text keeps its previous value.
     */
    fun setPrice(price: String, subscriptionPeriod: String) {
        try {
            var txtSubscriptionPeriod = convertTextSubscriptionPeriod(subscriptionPeriod)
            findViewById<TextView>(R.id.txtPriceVirtual).text = String.format(
                activity.getString(R.string.only_2_00_after_trial_for_year),
                price,
                txtSubscriptionPeriod
            )
        } catch (e: Exception) {

        }

    }

    fun setPriceInApp(price: String) {
        findViewById<TextView>(R.id.txtPriceVirtual).text = price
        // After 50 ms on the calling thread's looper, the text view is asked to lay out again.
        Handler().postDelayed({
            findViewById<TextView>(R.id.txtPriceVirtual).requestLayout()
        }, 50)
    }

    private fun convertTextSubscriptionPeriod(subscriptionPeriod: String): String {
        // Any code not listed, such as P2M, yields an empty string.
        return when (subscriptionPeriod) {
            "P1W" -> {
                activity.getString(R.string.week1)
            }
            "P1M" -> {
                activity.getString(R.string.month1)
            }
            "P3M" -> {
                activity.getString(R.string.month3)
            }
            "P6M" -> {
                activity.getString(R.string.month6)
            }
            "P1Y" -> {
                activity.getString(R.string.year1)
            }
            else -> {
                ""
            }
        }
    }

    // Hides the close button and shows a countdown; the button comes back when it ends.
    fun loadingDialog(time_countdown: Int): HDPhotoVipDialog {
        // Cancelling the earlier timer keeps two timers from updating the same views.
        timePaste?.cancel()
        findViewById<TextView>(R.id.txtTimeVip).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).visibility = View.GONE
        timeCancel = time_countdown + 1000
        isBackPress = false
        // Runs time_countdown seconds plus one, ticking each second, so 5 gives 6000 ms. Each tick
        // shows whole seconds left by integer division. Under one second the quotient is 0, which
        // hides the count and fades the close button in over 200 ms.
        timePaste = object : CountDownTimer((1000 + time_countdown * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var s = millisUntilFinished / 1000
                if (s != 0L) {
                    findViewById<TextView>(R.id.txtTimeVip).text = "" + s
                } else {
                    findViewById<TextView>(R.id.txtTimeVip).visibility = View.GONE
                    findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
                    ViewAnimator.animate(findViewById<ImageView>(R.id.imgClose))
                        .alpha(0f, 1f).duration(200).start()
                }
            }

            // The visibility swap is repeated here, so the close button shows even if no tick
            // reached zero.
            override fun onFinish() {
                findViewById<TextView>(R.id.txtTimeVip).visibility = View.GONE
                findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
                isBackPress = true
            }
        }.start()
        return this
    }

    fun setCallback(_listener: IntroVipDialogListener) {
        introVipDialogListener = _listener
    }

    /**
     * Left empty, so the back key does nothing whatever isBackPress holds.
     */
    override fun onBackPressed() {

    }

    /**
     * Once a dismiss listener is registered, dismissing the dialog also cancels any running
     * countdown.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener { dialog ->
            timePaste?.cancel()
            listener?.onDismiss(dialog)
        }
    }

    fun createVip(): HDPhotoVipDialog {
        return this
    }
}
