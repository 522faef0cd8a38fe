/*
 * A full-screen, transparent-backed dialog that asks a yes/no/cancel question about saving,
 * reports the answer through a listener and can host an ad view while open. Construct it, call
 * containerNotify to fill the texts and attach button handlers, then optionally showAds and
 * notifyClickListener before showing it.
 */
package g3.module.dripphoto.ui.dialog

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import g3.module.dripphoto.R
import kotlinx.android.synthetic.main.dialog_notify.*

class NotifyDialog(context: Context) : Dialog(context) {
    private var notifyListener: NotifyListener? = null
    private var viewAds : View? = null

    interface NotifyListener {
        fun dialogClick(m: Boolean)
        fun onViewAds(view : View)
    }

    // Until this runs, the buttons have no click handlers.
    fun containerNotify() : NotifyDialog{
        this.checkState()
        return this;
    }

    private fun checkState(){
        this.setTitle(
            R.string.dialog_exit, R.string.dialog_title_save, R.string.dialog_no, R.string.dialog_yes , R.string.cancel
        )
        this.listener()
    }

    // Each argument is a string resource ID resolved against the content view set in init.
    private fun setTitle(title: Int, message: Int, no: Int, yes:Int, cancel:Int) {
        txtTitle.text = context.getString(title)
        txtMessage.text = context.getString(message)
        txtNo.text = context.getString(no)
        txtSaveDialog.text = context.getString(yes)
        txtCancel.text = context.getString(cancel)
    }

    private fun listener(){
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener(View.OnClickListener {
            // The listener is optional; with none set, a click only dismisses.
            notifyListener?.dialogClick(true)
            dismiss()
        })


        findViewById<TextView>(R.id.txtNo).setOnClickListener(View.OnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        })


        findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            viewAds?.let { view ->
                llAdsView?.removeAllViews()
                notifyListener?.onViewAds(view)
            }
            dismiss()
        }
    }

    // The view is kept so dismiss can detach it, and Android's addView throws if the view still
    // has another parent.
    fun showAds(viewAds : View){
        this.viewAds = viewAds
        llAdsView?.addView(viewAds)
    }

    // Detaches the ad view and hands it back to the listener.
    override fun dismiss() {
        super.dismiss()
        viewAds?.let { view ->
            llAdsView?.removeAllViews()
            notifyListener?.onViewAds(view)
        }
    }


    // Clicks read the field when they happen, so setting the listener after containerNotify still
    // takes effect.
    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

    // setContentView must run before any synthetic view such as txtTitle is accessed.
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.dialog_notify)
        window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    }
}
