package g3.magic.magic.beauty

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.R
import g3.magic.magic.adapter.ItemMagicAdapter
import g3.magic.magic.data.config.ConfigBeauty
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.dialogmagic.DiaLogBackApp
import g3.module.g3libfilter.ui.customview.BitmapUtils
import g3.module.g3libfilter.utils.UtilsCateFilterNew
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.pipframemagic.view.PipMagicView

class BeautyEditorActivity : AppCompatActivity(),
    DrawImageView.ScaleImageListener {
    private var bitmapWater: Bitmap? = null
    var bitmapOrigin: Bitmap? = null
    private var itemMagicAdapter: ItemMagicAdapter? = null
    private var configBeauty: ConfigBeauty = ConfigBeauty()
    private var actionPickImage: String = ""
    private var listItemBeauty: ArrayList<DataBeauty> = ArrayList()

    private var durationShowView: Long = 500

    /**
     * Each tab handler resets all tabs first, then shows its own highlight, so only one tab looks
     * selected at a time.
     */
    private fun onBeautyTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabBeauty).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabBeauty).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgBeauty)
            .setImageResource(R.drawable.mg_beauty_ic_tab_beauty_select)

        // The list is cleared and refilled in place, not reassigned, because the adapter holds
        // this same list instance; notifyDataSetChanged then redraws it.
        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_BEAUTY))
        // Jumps back to the first item so a new tab does not open at the scroll position of the
        // last one.
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_BEAUTY)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onRetouchTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabRetouch).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabRetouch).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgRetouch)
            .setImageResource(R.drawable.mg_beauty_ic_tab_retouch_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_RE_TOUCH))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_RE_TOUCH)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onAddTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabAdd).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabAdd).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgAdd)
            .setImageResource(R.drawable.mg_beauty_ic_tab_add_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_ADD))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_ADD)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onCreativeTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabCreative).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabCreative).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgCreative)
            .setImageResource(R.drawable.mg_beauty_ic_tab_creative_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_CREATIVE))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_CREATIVE)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onEditTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabEdit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabEdit).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgEdit)
            .setImageResource(R.drawable.mg_beauty_ic_tab_edit_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_EDIT))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_EDIT)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    /**
     * Puts every tab back to the unselected look: background and label hidden, icon set to its
     * plain drawable.
     */
    private fun hideAllTabBottom() {
        findViewById<View>(R.id.mgBeautyEditorBgTabBeauty).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabBeauty).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabRetouch).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabRetouch).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabAdd).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabAdd).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabCreative).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabCreative).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabEdit).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabEdit).visibility = View.GONE

        findViewById<ImageView>(R.id.mgBeautyEditorImgBeauty)
            .setImageResource(R.drawable.mg_beauty_ic_tab_beauty)
        findViewById<ImageView>(R.id.mgBeautyEditorImgRetouch)
            .setImageResource(R.drawable.mg_beauty_ic_tab_retouch)
        findViewById<ImageView>(R.id.mgBeautyEditorImgAdd)
            .setImageResource(R.drawable.mg_beauty_ic_tab_add)
        findViewById<ImageView>(R.id.mgBeautyEditorImgCreative)
            .setImageResource(R.drawable.mg_beauty_ic_tab_creative)
        findViewById<ImageView>(R.id.mgBeautyEditorImgEdit)
            .setImageResource(R.drawable.mg_beauty_ic_tab_edit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On cancel or failure only the PiP view needs its loading indicator cleared; the other
        // pick targets started no loading state here.
        if (resultCode != RESULT_OK) {
            if (actionPickImage == "TYPE_BEAUTY_PIP") {
                findViewById<PipMagicView>(R.id.pipMagicView).hideLoading()
            }
            return
        }
        if (requestCode == 110) {
            // A successful result with request code 110 is expected to carry extras; missing
            // extras throw here.
            val extras = data?.extras!!
            val listImage = extras.getStringArrayList("KEY_GET_IMAGE")
            // Only the first picked image is used; an empty or absent list ends handling with no
            // change.
            if (listImage == null || listImage.isEmpty()) return
            // actionPickImage, set before the picker was opened, decides which view gets the
            // loaded image; an unmatched value drops it.
            g3.magic.magic.utils.BitmapUtils.loadBitmap(this, listImage[0]) { bitmap: Bitmap ->
                when (actionPickImage) {
                    "CATE_CREATIVE_FRAME" -> {
                        findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).apply {
                            setBitmapPeopleView(bitmap)
                        }
                    }

                    "TYPE_BEAUTY_PIP" -> {
                        findViewById<PipMagicView>(R.id.pipMagicView).apply {
                            setBitmapBackground(bitmap)
                        }
                    }

                    "TYPE_BEAUTY_STICKER" -> {
                        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).apply {
                            // The sticker view takes the path rather than the loaded bitmap.
                            setStickerImageOrBody(listImage[0])
                        }
                    }
                }
            }
        }
    }

    private fun showViewAnimation(view: View) {
        view.visibility = View.VISIBLE
        // Fades in while sliding up from 2200px below, so the panel enters from off-screen on
        // typical screen heights.
        ViewAnimator.animate(view)
            .alpha(0f, 1f)
            .translationY(2200f, 0f)
            .duration(durationShowView)
            .start()
    }

    override fun onBackPressed() {
        // The exit dialog shows only when hideAllView reports that no panel was open to close;
        // otherwise back just closes the open panel.
        hideAllView { isBackTask ->
            if (isBackTask == false) {
                DiaLogBackApp(this@BeautyEditorActivity) {
                    finish()
                }.show()
            }
        }
    }

    /**
     * Keeps the thumbnail and the watermark layer the same size, so the overlay lines up with the
     * displayed image; does nothing until bitmapOrigin is set.
     */
    override fun updateSize(width: Int, height: Int) {
        if (bitmapOrigin != null) {
            findViewById<DrawImageView>(R.id.imgThumbBeauty).layoutParams.width = width
            findViewById<DrawImageView>(R.id.imgThumbBeauty).layoutParams.height = height
            findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.width = width
            findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.height = height
            // The overlay is rebuilt on each size change and is only made once an origin bitmap
            // exists.
            findViewById<ImageView>(R.id.imgMaskLogo)
                .setImageBitmap(maskLogoFromBitmap())
        }
    }

    fun maskLogoFromBitmap(): Bitmap? {
        // Returns null when no origin bitmap is set; every later use of bitmapOrigin relies on
        // this check.
        if (bitmapOrigin == null) return null
        // The overlay matches the origin bitmap's size so it can be laid over the thumbnail at the
        // same scale; it stays fully transparent except for the logo.
        val bmOverlay = Bitmap.createBitmap(
            bitmapOrigin!!.width,
            bitmapOrigin!!.height, Bitmap.Config.ARGB_8888
        )
        var logoSize = bitmapOrigin!!.width
        if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            logoSize = bitmapOrigin!!.height
        }
        // Side of the logo is 11.1% of the shorter image edge; a 1080x1920 image gives min 1080,
        // times 0.111, so 119 px, truncated by toInt.
        logoSize = (logoSize * 0.111).toInt()
        // bitmapWater is replaced by its resized copy on every call, so each call rescales the
        // result of the previous one rather than the first image.
        bitmapWater = BitmapUtils.getResizedBitmap(bitmapWater, logoSize, logoSize)

        val canvas = Canvas(bmOverlay)
        // VIP users get the empty transparent overlay; only non-VIP users get the logo drawn in.
        if (!InApp.isVip()) {
            val padding = UtilsCateFilterNew.convertDpToPixel(4f, this).toInt()
            // The logo sits in the bottom-right corner, inset by 4dp converted to pixels for the
            // current screen density.
            canvas.drawBitmap(
                bitmapWater!!,
                (bitmapOrigin!!.width - (bitmapWater!!.width + padding)).toFloat(),
                (bitmapOrigin!!.height - (bitmapWater!!.height + padding)).toFloat(),
                null
            )
        }
        return bmOverlay
    }

    private fun setSizeView() {

    }

}
