/*
 * Shows a full-screen, title-less dialog that offers a watch-video action. Callers set title,
 * subTitle and the image resource, then call showDialog, which writes those values into the views
 * before showing. The close area only dismisses, while the watch area dismisses and then runs the
 * callback given to the constructor.
 */
package g3.module.mirror.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.mirror.R

class MirrorAdsDialog(activity: Activity, clickWatchAds: () -> Unit) : Dialog(activity) {
    var title = ""
    var subTitle = ""
    /**
     * Passed straight to Glide as the model; it defaults to 0 until setIdResourceImage is called.
     */
    var idResource: Int? = 0

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialogEditor)
        setContentView(R.layout.mirror_layout_dialog_ads_qa)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<LinearLayout>(R.id.mirrorIcCloseDialogAds)?.setOnClickListener {
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.mirrorViewWathVideoDialog)?.setOnClickListener {
            dismiss()
            // Dismissing first means the dialog is already gone when the callback starts, for
            // example if it opens an ad.
            clickWatchAds()
        }
    }

    fun showDialog() {
        // The fields are read on every showDialog call, so changes made after that call stay
        // invisible until the next one.
        initData()
        show()
    }

    private fun initData() {
        findViewById<TextView>(R.id.mirrorNameCateDialog)?.text = title
        findViewById<TextView>(R.id.mirrorNameItemCateDialog)?.text = subTitle
        // This null check keeps Glide from being handed a missing target when the layout has no
        // icon view.
        if (findViewById<RoundedImageView>(R.id.mirrorIconCateDialogAds) != null) {
            Glide.with(context).load(idResource)
                .into(findViewById<RoundedImageView>(R.id.mirrorIconCateDialogAds))
        }
    }

    fun setIdResourceImage(idResourceImage: Int) {
        idResource = idResourceImage
    }
}
