/*
 * A rate-the-app dialog. "Not now" only dismisses. "Rate" dismisses, opens this app's own detail
 * page through UtilLib using the package name, and then runs the optional onRate listener with the
 * tapped view. onStart resizes the window every time the dialog starts.
 */
package g3.magic.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import g3.magic.R
import mylibsutil.util.UtilLib

class DialogRateApp(context: Context, onRate: View.OnClickListener?) : Dialog(context) {
    private val metrics: DisplayMetrics

    private var maxWidth: Int

    init {

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(R.drawable.mylibsutil_bg_null)
        setContentView(R.layout.layout_rate_app)
        metrics = Resources.getSystem().displayMetrics
        // Both values come from the system display size rather than the context. For example, a
        // screen 1080 px wide gives 972.
        maxWidth = (metrics.widthPixels * 0.9).toInt()
        (findViewById<View>(g3.camerafilter.photofilter.photoeffect.R.id.text_button_not_now) as TextView).setOnClickListener {
            this.dismiss()
        }

        (findViewById<View>(g3.camerafilter.photofilter.photoeffect.R.id.text_button_rate) as TextView).setOnClickListener { view: View? ->
            this.dismiss()
            UtilLib.getInstance().showDetailApp(this.context, this.context.packageName)
            onRate?.onClick(view)
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is recomputed at each start instead of reusing the field. Replacing the
        // attributes with fresh params sets only this width, a wrap-content height and a 70% dim
        // behind the dialog.
        val maxWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
        val mLayoutParams = WindowManager.LayoutParams()
        mLayoutParams.width = maxWidth
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.dimAmount = 0.7f
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window!!.attributes = mLayoutParams
    }
}
