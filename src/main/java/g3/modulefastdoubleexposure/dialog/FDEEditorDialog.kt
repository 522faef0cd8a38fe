/*
 * Shows a full-screen dialog in which a photo and an overlay are blended in an
 * FDEDoubleExposureView, with a seek bar for overlay opacity and buttons to cancel, share or open
 * an editor. The constructor wires every click and seek-bar listener. setData then blurs the
 * backdrop, fits the preview to the screen and hands the bitmaps and mode to the view. Share and
 * editor both screenshot the sized preview layout, save it, dismiss, and report the path through
 * onSuccess. A flag tells which of the two buttons was pressed.
 */
package g3.modulefastdoubleexposure.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.customview.FDEDoubleExposureView
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.utils.ConstantFDE
import g3.modulefastdoubleexposure.utils.FDEBaseRx
import g3.modulefastdoubleexposure.utils.FDEUtilsView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

/**
 * onSuccess receives the saved file path, or an empty path when saving fails, plus true when the
 * editor button started the save.
 */
class FDEEditorDialog(
    context: Activity,
    private val onListenerDismissDialog: () -> Unit,
    private val onSuccess: (pathFile: String, isEditor: Boolean) -> Unit
) : Dialog(context) {

    /**
     * These lateinit fields are assigned only in setData, so reading them before it runs throws.
     */
    private lateinit var dataMode: FDEDataMode
    private lateinit var mBitmapOrigin: Bitmap
    private lateinit var mBitmapOriginScaled: Bitmap
    private lateinit var mBitmapOverlay: Bitmap

    init {
        // Clearing the window background and title, then stretching the window to MATCH_PARENT
        // after setContentView, makes the dialog cover the whole screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.FDEThemeDialogEditor)
        setContentView(R.layout.fde_dialog_editor)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        findViewById<FrameLayout>(R.id.fde_dialog_editor_layout_cancel).setOnClickListener {
            FDEUtilsView.scale(it)
            dismiss()
        }

        // Share and editor use one save path; only the flag passed to onSuccess differs.
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_share).setOnClickListener {
            FDEUtilsView.scale(it)
            clickShareOrEditor(context, false)
        }

        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_editor).setOnClickListener {
            FDEUtilsView.scale(it)
            clickShareOrEditor(context, true)
        }

        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // This runs for user drags and also for the progress set in code in setData, so
                // the view's alpha follows both.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo).valueAlpha =
                        progress
                }

                // Masking with 0x00ffffff drops the alpha byte, so Color.parseColor reads the
                // resulting hex string as fully opaque. The tint shows while dragging and is reset
                // to black on release.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    val color =
                        "#" + Integer.toHexString(
                            ContextCompat.getColor(
                                context,
                                R.color.c_fde_FF9F95
                            ) and 0x00ffffff
                        )
                    changeSeekBarColor(
                        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity),
                        color
                    )
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    changeSeekBarColor(
                        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity),
                        "#000000"
                    )
                }
            })

        // This fires on every dismissal, including cancel and the dismiss after saving.
        setOnDismissListener {
            onListenerDismissDialog()
        }
    }

    /**
     * Call this after construction and before share or editor can be used, since it sizes the
     * layout that saveImage captures and gives the view its bitmaps.
     */
    fun setData(
        bitmapBlur: Bitmap?,
        bitmapOrigin: Bitmap,
        bitmapOverlay: Bitmap,
        data: FDEDataMode
    ) {
        Blurry.with(context).from(bitmapBlur)
            .into(findViewById<ImageView>(R.id.fde_dialog_editor_img_blur))

        mBitmapOrigin = bitmapOrigin
        // Resources.getSystem() gives the full display size, not this window's. The available area
        // is therefore the display width minus the padding dimension, by 70% of the display
        // height.
        val widthScreen = Resources.getSystem().displayMetrics.widthPixels
        val heightScreen = Resources.getSystem().displayMetrics.heightPixels
        val paddingParent =
            context.resources.getDimension(R.dimen._44sdp)
        var widthBitmap = (widthScreen - paddingParent).toInt()
        var heightBitmap = (heightScreen * 0.7f).toInt()
        // This is captured before any shrinking, so the outer parent keeps the full available
        // width while only the inner layout narrows.
        val widthParent = widthBitmap

        // Fit the photo into the available area while keeping its aspect ratio
        val heightBitmapNew =
            (bitmapOrigin.height * (widthBitmap * 1f / bitmapOrigin.width)).toInt()

        // Example: with 960 by 1344 available, a 1000x2000 photo gives heightBitmapNew 1920, which
        // is too tall, so the width becomes 960*1344/1920 = 672 and the height stays 1344. A
        // 2000x1000 photo gives 480, so the height becomes 480 and the width stays 960.
        if (heightBitmapNew > heightBitmap) {
            widthBitmap = (widthBitmap * (heightBitmap * 1f / heightBitmapNew)).toInt()
        } else {
            heightBitmap = heightBitmapNew
        }

        // The bitmap is scaled with filtering to the same width and height that the take_picture
        // layout gets below.
        mBitmapOriginScaled = Bitmap.createScaledBitmap(
            mBitmapOrigin, widthBitmap, heightBitmap, true
        )
        mBitmapOverlay = bitmapOverlay

        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_parent).layoutParams.width =
            widthParent
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_parent).layoutParams.height =
            heightBitmap
        // saveImage screenshots the take_picture layout, so the saved image takes these fitted
        // dimensions.
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture).layoutParams.width =
            widthBitmap
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture).layoutParams.height =
            heightBitmap

        this.dataMode = data

        findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo)?.setOnTouch(
            findViewById<FDEDoubleExposureView>(
                R.id.fde_dialog_editor_view_demo
            )
        )

        // The view starts at ConstantFDE.FDE_DEFAULT_ALPHA, and the seek bar is then set to the
        // same value so slider and view agree from the start.
        findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo).setDefault(
            mBitmapOriginScaled, mBitmapOverlay, dataMode.typeMode, ConstantFDE.FDE_DEFAULT_ALPHA, dataMode.isApplyMode
        )

        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity).progress =
            ConstantFDE.FDE_DEFAULT_ALPHA
        findViewById<TextView>(R.id.fde_dialog_editor_tv_title).text = dataMode.nameMode
    }

    /**
     * SRC_ATOP tints the progress layer and the thumb while keeping their shapes. This throws if
     * the progress drawable is not a LayerDrawable with an android.R.id.progress layer, or if
     * Color.parseColor rejects the string.
     */
    fun changeSeekBarColor(mSeekBar: SeekBar, color: String) {
        val intColor = Color.parseColor(color)
        val mode = PorterDuff.Mode.SRC_ATOP
        val progressDrawable: LayerDrawable = mSeekBar.progressDrawable as LayerDrawable
        val progressShape = progressDrawable.findDrawableByLayerId(android.R.id.progress)
        val thumb = mSeekBar.thumb
        progressShape.setColorFilter(intColor, mode)
        thumb.setColorFilter(intColor, mode)
        progressDrawable.setDrawableByLayerId(android.R.id.progress, progressShape)
    }

    /**
     * A new FDEBaseRx is made per click. Because of subscribeOn(mainThread), saveImage runs as a
     * task on the main thread, while observeOn(io) delivers the result on an io thread. Both
     * callbacks therefore use runOnUiThread before dismissing and calling onSuccess.
     */
    private fun clickShareOrEditor(context: Activity, isEditor: Boolean) {
        val baseRx = FDEBaseRx()
        baseRx.composite.add(
            Observable.create<String> {
                it.onNext(saveImage())
            }
                .observeOn(Schedulers.io()).subscribeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    { filePathEditor ->
                        context.runOnUiThread {
                            dismiss()
                            onSuccess(filePathEditor, isEditor)
                        }
                    },
                    {
                        context.runOnUiThread {
                            dismiss()
                            onSuccess("", isEditor)
                        }
                    })
        )
    }

    /**
     * Captures the take_picture layout as sized in setData and returns whatever path
     * saveImageToInternalStorage gives for that bitmap.
     */
    private fun saveImage(): String {
        return FDEUtilsView.saveImageToInternalStorage(
            context,
            FDEUtilsView.takeScreenshotOfView(
                context,
                findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture)
            )
        )

    }
}
