/*
 * Shows a title-less dialog on a transparent window with three option rows and a close icon. The
 * constructor inflates the layout and wires each row to one of the three lambdas the caller passes
 * in. Taps only run the matching lambda, and the dialog stays open. The caller can set the heading
 * with creative before show.
 */
package g3.module.dialogmagic.unlock

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.module.dialogmagic.R
import g3.module.libclickanim.clickutils.LibClickAnimUtils.Companion.setOnCustomTouchViewScale
import g3.module.libclickanim.clickutils.OnCustomClickListener

class DiaLogUnlockAds(
    context: Context,
    private var onWatchVideo: () -> Unit,
    private var onRemoveVideo: () -> Unit,
    private var onBecomeVip: () -> Unit
) : Dialog(context) {

    init {
        val window: Window? = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Must come before setContentView, because a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialogUnlock)
        setContentView(R.layout.layout_unlock_ads)
        // Runs only after setContentView, since every findViewById in listener needs the inflated
        // layout.
        listener()
    }

    /**
     * Writes the Unlock string, a space, then title, so "Sticker" becomes "<Unlock> Sticker", and
     * returns this dialog so calls can be chained.
     */
    fun creative(title: String): DiaLogUnlockAds {
        findViewById<TextView>(R.id.txtTitleView).setText("${this.context.getResources().getString(R.string.Unlock)} $title")
        return this@DiaLogUnlockAds
    }

    private fun listener() {
        findViewById<LinearLayout>(R.id.llRemoveVideo).setOnCustomTouchViewScale(object : OnCustomClickListener{
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onRemoveVideo.invoke()
            }
        })
        findViewById<LinearLayout>(R.id.llBecomeVip).setOnCustomTouchViewScale(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onBecomeVip.invoke()
            }
        })
        findViewById<LinearLayout>(R.id.llViewWatchVideo).setOnCustomTouchViewScale(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onWatchVideo.invoke()
            }
        })
        // Only the close icon calls dismiss; the three rows leave closing to the caller's lambdas.
        this.findViewById<ImageView>(R.id.imgCloseUnlock).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Scales to scaleStart and then to scaleEnd, each step taking duration, so 200 ms gives 400 ms
     * overall.
     */
    fun scaleAnimation(view: View, scaleStart: Float, scaleEnd: Float, duration: Long) {
        view.animate().scaleX(scaleStart).scaleY(scaleStart).alpha(1f).setDuration(duration)
            .withEndAction({
                view.animate().scaleX(scaleEnd).scaleY(scaleEnd).alpha(1f).setDuration(duration)
                    .withEndAction({
                    })
            })
    }

}
