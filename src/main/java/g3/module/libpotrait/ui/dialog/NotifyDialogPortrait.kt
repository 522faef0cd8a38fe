/*
 * Builds a full-screen, untitled dialog with a transparent background that asks whether to save,
 * and reports the answer through NotifyListener. After construction, containerNotify must be
 * called to fill the five text views and attach the button handlers. The listener should be set
 * with notifyClickListener before the user taps, because the handlers call it only if one is
 * present. An ad view passed to showAds sits in llAdsView and is removed and handed back through
 * onViewAds when the dialog closes.
 */
package g3.module.libpotrait.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import g3.module.libpotrait.R

@SuppressLint("InflateParams")
class NotifyDialogPortrait(context: Context) : Dialog(context) {

  private var viewAds: View? = null
  private var notifyListener: NotifyListener? = null

  init {
    val newDialog = this
    newDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    context.setTheme(R.style.ThemeDialog)
    newDialog.setContentView(R.layout.dialog_confirm_save_portrait)
    // The window size is set after setContentView so that the full-screen layout applies to the
    // inflated content.
    newDialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
  }

  fun containerNotify(): NotifyDialogPortrait {
    checkState()
    return this
  }

  private fun checkState() {
    setTitle(
      R.string.dialog_exit,
      R.string.dialog_title_save, R.string.dialog_no,
      R.string.dialog_yes, R.string.cancel
    )
    listener()
  }

  private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
    findViewById<TextView>(R.id.txtTitlePortrairRatio).text = context.getString(title)
    findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
    findViewById<TextView>(R.id.txtNo).text = context.getString(no)
    findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
    findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)
  }

  /**
   * set up listener
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun listener() {
    findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
      notifyListener?.dialogClick(true)
      dismiss()
    }

    findViewById<TextView>(R.id.txtNo).setOnClickListener {
      notifyListener?.dialogClick(false)
      dismiss()
    }

    // Cancel hands the ad view back itself and then clears viewAds, so the dismiss override below
    // finds it null and does not return it a second time.
    findViewById<TextView>(R.id.txtCancel).setOnClickListener {
      viewAds?.let {
        val llAdsView = findViewById<LinearLayout>(R.id.llAdsView)
        llAdsView?.removeAllViews()
        notifyListener?.onViewAds(it)
        viewAds = null
      }
      dismiss()
    }
  }

  fun showAds(viewAds: View) {
    this.viewAds = viewAds
    // The non-null assertion throws if the layout has no llAdsView, so this must run after
    // setContentView in init.
    val adsContainer = findViewById<LinearLayout>(R.id.llAdsView)!!
    adsContainer.addView(viewAds)
  }

  /**
   * The yes and no buttons reach this path with viewAds still set, so this is where they give the
   * ad view back.
   */
  override fun dismiss() {
    super.dismiss()
    viewAds?.let {
      val llAdsView = findViewById<LinearLayout>(R.id.llAdsView)
      llAdsView?.removeAllViews()
      notifyListener?.onViewAds(it)
    }
  }

  fun notifyClickListener(m: NotifyListener) {
    notifyListener = m
  }

  interface NotifyListener {
    fun onViewAds(view: View)
    fun dialogClick(yesOrNo: Boolean)
  }
}
