/*
 * The layout's tab labels, mode buttons, seek bar and close and apply buttons all forward to
 * ImageViewColorSplash, which holds the photo and every edit; this view only routes input and
 * keeps the tab visuals in step. setBitmap is the entry point: it resets the image view, loads the
 * photo, starts the body cut-out and asks ShapeColorFactory for the served shapes, whose
 * thumbnails fill the shape row when they arrive. Apply hands the listener the image view's saved
 * bitmap, while close only notifies.
 */
package g3.module.colorsplash.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.colorsplash.R
import g3.module.colorsplash.data.ShapeColorFactory
import g3.module.colorsplash.retrofit.api.DataClient
import g3.module.colorsplash.utils.ConstantsColorSplash
import kotlinx.android.synthetic.main.layout_color_splash.view.*
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * The editor's Colour splash tool over ImageViewColorSplash: the photo turns grey and colour
 * stays on the cut-out subject (body tab), inside a served shape (shape tab) or where the user
 * brushes (brush tab).
 */
class ColorSplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface ColorSplashListener {
        fun onApply(bitmap: Bitmap)
        fun onClose()
    }

    private var colorSplashListener: ColorSplashListener? = null
    /**
     * A tab's position in this list is the index that selectTab and setBitmap use.
     */
    private val tabs = listOf(ConstantsColorSplash.TAB_BODY, ConstantsColorSplash.TAB_SHAPE, ConstantsColorSplash.TAB_BRUSH)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_color_splash, this, true)
        // Labels are bound by position, so indices 0, 1 and 2 select body, shape and brush.
        listOf(txtBodyColorSplash, txtShapeColorSplash, txtBrushColorSplash).forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(index) }
        }
        txtBrushModeColorSplash.setOnClickListener { imgColorSplash.setSelectBrush(ConstantsColorSplash.SELECT_BRUSH) }
        txtEraseModeColorSplash.setOnClickListener { imgColorSplash.setSelectBrush(ConstantsColorSplash.SELECT_EASER) }
        seekBarColorSplash.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This fires for changes made in code too, so the reset to 0 in setBitmap also
                // reaches the image view when the bar was not already at 0.
                imgColorSplash.setColorFilter(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        txtCloseColorSplash.setOnClickListener { colorSplashListener?.onClose() }
        txtApplyColorSplash.setOnClickListener { colorSplashListener?.onApply(imgColorSplash.saveFile()) }
    }

    fun setColorSplashListener(listener: ColorSplashListener) {
        colorSplashListener = listener
    }

    /** Opens the tool on the photo at the tab of that index (0 body, 1 shape, 2 brush). */
    fun setBitmap(bitmap: Bitmap, tab: Int) {
        imgColorSplash.resetView()
        imgColorSplash.setBitmap(bitmap)
        seekBarColorSplash.progress = 0
        selectTab(tab)
        // The view is fitted to the photo inside the free area once that area has its size, and
        // the cut-out is scaled to the fitted view.
        flColorSplash.post {
            imgColorSplash.setSizeView(flColorSplash.width, flColorSplash.height)
            imgColorSplash.setRatio(bitmap.width / bitmap.height.toFloat())
            // Posting again starts the cut-out only after the image view has been laid out at its
            // new size; the result is handed to getBitmapOrigin.
            imgColorSplash.post { CutBodySDK(context) { imgColorSplash.getBitmapOrigin(it) }.onCreate(bitmap) }
        }
        // Each setBitmap asks for the shapes again, and the result is posted to the main looper
        // before any view is touched. Only the first entry is used, and its startIndex and total
        // must be non-null. Paths are startLink + rootFolder + index + "." + format, so startIndex
        // 1 and total 3 give three paths numbered 1, 2 and 3.
        ShapeColorFactory(DataClient.FOLDER_SPLASH_CACHE, DataClient.FOLDER_SPLASH_CACHE_TIME, context) { shapes ->
            Handler(Looper.getMainLooper()).post { showShapes(shapes[0].run {
                (startIndex!! until startIndex!! + total!!).map { "$startLink$rootFolder$it.$format" }
            }) }
        }.checkCacheSky()
    }

    /**
     * Sets the image view's mode and marks only the chosen label as selected. The shape row shows
     * only for index 1 and the brush row only for index 2; body hides both.
     */
    private fun selectTab(index: Int) {
        imgColorSplash.setTabSelect(tabs[index])
        listOf(txtBodyColorSplash, txtShapeColorSplash, txtBrushColorSplash).forEachIndexed { i, tab -> tab.isSelected = i == index }
        llShapeColorSplash.visibility = if (index == 1) VISIBLE else GONE
        llBrushColorSplash.visibility = if (index == 2) VISIBLE else GONE
    }

    /** One thumbnail per served shape; a tap puts that shape over the photo. */
    private fun showShapes(paths: List<String>) {
        // Clearing first keeps repeated setBitmap calls from stacking thumbnails.
        llShapeColorSplash.removeAllViews()
        for (path in paths) {
            // The thumbnail side is the _48sdp dimension, in pixels.
            val size = resources.getDimensionPixelSize(R.dimen._48sdp)
            val thumb = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
            Glide.with(context).load(path).into(thumb)
            thumb.setOnClickListener {
                // The full shape is fetched as a Bitmap only on tap and handed straight to the
                // image view; nothing here holds it, so onLoadCleared has nothing to release.
                Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imgColorSplash.setBitmapShape(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            llShapeColorSplash.addView(thumb)
        }
    }
}
