package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import g3.magic.R
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.module.g3libfilter.ui.customview.BitmapUtils
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {

    var bitmapOrigin: Bitmap? = null
    private var creativeFrameIndex = 0
    private var positionUndo = 0

    private var lisBitmapMagic: ArrayList<Bitmap> = ArrayList()
    private var lisBitmapTemporary: ArrayList<Bitmap> = ArrayList()
    private var cateData: String = ""
    private var typeCate: String = ""
    private var sizeAds = 50

    private fun undoBeauty() {
        // Only moves within the history bounds. At the first entry this is a no-op.
        if (positionUndo > 0) {
            positionUndo--
            bitmapOrigin = lisBitmapMagic[positionUndo]
            findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
            updateColorToolbar()
            findViewById<DrawImageView>(R.id.imgThumbBeauty).requestLayout()
        }
    }

    private fun redoBeauty() {
        // The upper bound is the last index, so an empty or single-entry history never redoes.
        if (positionUndo < lisBitmapMagic.size - 1) {
            positionUndo++
            bitmapOrigin = lisBitmapMagic[positionUndo]
            findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
            updateColorToolbar()
            findViewById<DrawImageView>(R.id.imgThumbBeauty).requestLayout()
        }
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llAdsBeauty),
            InstanceConnectLibWithAds.nativeSmall
        )
        // VIP users reserve no space for the ad, others reserve 90.
        sizeAds = if (InApp.isVip()) {
            0
        } else {
            90
        }
    }

    private fun getDataIntent() {
        val path = intent.getStringExtra("PATH_BEAUTY")
        creativeFrameIndex = intent.getIntExtra("DATA_FRAME_INDEX", 0)
        intent.getStringExtra("DATA_FRAME_CATE")?.let {
            cateData = it
        }

        // A missing extra becomes the text "null" here, not an empty string.
        typeCate = intent.getStringExtra("BEAUTY_CATE").toString()

        // The frame index is clamped to at least 1, including when the extra is absent.
        if (creativeFrameIndex < 1) {
            creativeFrameIndex = 1
        }
        // With no path there is no bitmap, so no history entry is created, but the category check
        // still runs.
        if (path.isNullOrEmpty()) {
            hideLoading()
            checkCate()
        } else {
            g3.magic.magic.utils.BitmapUtils.loadBitmap(this@BeautyEditorActivity, path) { bitmapSuccess ->
                runOnUiThread {
                    var bitmap = bitmapSuccess
                    // Scale down images larger than MAX_SIZE_SAVE
                    if (bitmap.width > MAX_SIZE_SAVE) {
                        // Width is the longer side here. A 7680x4320 image gives ratio about 1.78,
                        // so the second size is 3840 / 1.78 = 2160.
                        val ratio = bitmap.width / bitmap.height.toFloat()
                        val width = (MAX_SIZE_SAVE / ratio).toInt()
                        bitmap = BitmapUtils.getResizedBitmap(bitmap, width, MAX_SIZE_SAVE)!!
                    } else if (bitmap.height > MAX_SIZE_SAVE) {
                        // Height-only overflow keeps the aspect with integer math. A 3000x5000
                        // image becomes 2304x3840.
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * MAX_SIZE_SAVE) / bitmap.height,
                            MAX_SIZE_SAVE, true
                        )
                    }
                    bitmapOrigin = bitmap
                    updateThumbBeauty(false)
                    hideLoading()
                    checkCate()
                }
            }
        }
    }

    private fun updateThumbBeauty(isUpdate: Boolean) {
        if (!isUpdate) {
            setThumb()
        } else {
            // With isUpdate, the history entry is added only once the interstitial callback runs.
            InstanceConnectLibWithAds.showInterstitialWithTime(
                {
                    setThumb()
                },
                InstanceConnectLibWithAds.time90s
            )
        }
    }

    private fun setThumb() {
        // Drop the redo history past the current position
        if (positionUndo != lisBitmapMagic.size - 1 && lisBitmapMagic.size > 0) {
            lisBitmapTemporary.clear()
            for (i in 0..positionUndo) {
                lisBitmapTemporary.add(lisBitmapMagic[i])
            }

            lisBitmapMagic.clear()
            lisBitmapMagic.addAll(lisBitmapTemporary)
        }
        bitmapOrigin?.let {
            lisBitmapMagic.add(it)
        }

        // The newest entry is always current after a new edit, so redo is disabled until an undo.
        positionUndo = lisBitmapMagic.size - 1
        updateColorToolbar()
        // bitmapOrigin must be non-null here, or this throws.
        findViewById<DrawImageView>(R.id.imgThumbBeauty).setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height.toFloat())
        findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
        setSizeView()
    }

    private fun updateColorShowBitmap() {

        // Compare is only highlighted when there is an earlier state to compare against.
        if (lisBitmapMagic.size < 2) {
            findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty)
        } else {
            if (positionUndo > 0) {
                findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty_select)
            } else {
                findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty)
            }
        }
    }

    private fun updateColorToolbar() {
        if (positionUndo > 0) {
            findViewById<ImageView>(R.id.imgUndoBeauty).setImageResource(R.drawable.ic_previous_beauty_select)
        } else {
            findViewById<ImageView>(R.id.imgUndoBeauty).setImageResource(R.drawable.ic_previous_beauty)
        }

        if (positionUndo < lisBitmapMagic.size - 1) {
            findViewById<ImageView>(R.id.imgRedoBeauty).setImageResource(R.drawable.ic_next_beauty_select)
        } else {
            findViewById<ImageView>(R.id.imgRedoBeauty).setImageResource(R.drawable.ic_next_beauty)
        }

        updateColorShowBitmap()
    }

    private fun hideLoading() {
        hideAllView { }
        findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.GONE
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.VISIBLE
    }

    private fun hideDelayLoading() {
        // The loading view hides 200 ms later on the main looper, even if the activity is
        // finishing.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.GONE
        }, 200)
    }

    companion object {
        const val MAX_SIZE_SAVE = 3840
    }
}
