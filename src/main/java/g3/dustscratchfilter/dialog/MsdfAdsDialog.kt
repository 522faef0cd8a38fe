/*
 * Full-screen dialog with a transparent background that shows a category title, subtitle and icon,
 * and offers to watch an ad. Callers set the public fields and then call showDialog, which copies
 * them into the views just before showing. The close button only dismisses, while the watch button
 * dismisses and then runs the callback. The icon comes from iconUrl, bitmapOrigin, or both;
 * because Glide replaces an earlier request on the same view, the bitmap wins when both are set.
 */
package g3.dustscratchfilter.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.R

class MsdfAdsDialog(activity: Activity, clickWatchAds: () -> Unit) : Dialog(activity) {

    var title: String = ""
    var subTitle: String = ""
    var bitmapOrigin: Bitmap? = null
    var iconUrl: String = ""

    /**
     * requestWindowFeature must run before setContentView, or Android throws; setLayout comes
     * after the content so the window fills the screen.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialogEditor)
        setContentView(R.layout.msdf_layout_dialog_ads_qa)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        findViewById<LinearLayout>(R.id.msdfIcCloseDialogAds)?.setOnClickListener { dismiss() }
        findViewById<RelativeLayout>(R.id.msdfViewWathVideoDialog)?.setOnClickListener {
            // Dismissal happens first, so the callback runs with the dialog already closing.
            dismiss()
            clickWatchAds.invoke()
        }
    }

    /**
     * Fields changed after this call do not reach the views until showDialog runs again.
     */
    fun showDialog() {
        initData()
        show()
    }

    private fun initData() {
        findViewById<TextView>(R.id.msdf_name_cate_dialog_ads)?.text = title
        findViewById<TextView>(R.id.msdf_cate_total_item_dialog_ads)?.text = subTitle

        // An empty URL skips the network load and leaves the layout's default icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context).asBitmap()
                .load(iconUrl)
                .apply(options)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(findViewById<RoundedImageView>(R.id.msdf_icon_cate_dialog_ads))
        }

        // Loads after the URL request on purpose, so a supplied bitmap takes over the same view.
        if (bitmapOrigin != null) {
            Glide.with(context).asBitmap()
                .load(bitmapOrigin)
                .into(findViewById<RoundedImageView>(R.id.msdf_icon_cate_dialog_ads))
        }
    }
}
