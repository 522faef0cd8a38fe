/*
 * A sky-mask editor: it shows a scaled copy of a photo under a brush layer, so the user can paint
 * or erase the sky cut-out and then confirm or cancel. The init block inflates the layout and
 * wires the tool tabs, undo/redo, seekbars and the cancel/tick buttons. Callers must call
 * setWidthHeight before setBitmapOrigin, because the scaling reads those sizes. They must also
 * call setListener before the buttons are tapped. mBitmapApply carries the mask: it is seeded with
 * the cut bitmap, replaced by the brush view's saved result on tick, and passed to the listener
 * together with mBitmapImageDraw.
 */
package g3.magic.sky.module.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import g3.magic.sky.module.R
import g3.magic.sky.module.appinterface.MGSOnListenerApplyMagicSkyFocus
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.module.libbrushred.apputils.AppDoAsync
import g3.module.libbrushred.apputils.BrushRedConstant
import g3.module.libbrushred.customview.BrushRedBrushCustomView
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import nv.module.changebackgroundsdk.activity.imageseg.LoadSkyImage

/**
 * Every path that casts context to Activity needs this view to be inflated with an Activity
 * context; any other context makes those casts throw.
 */
class MGSFocusSkyCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Target bounds for getScale; both stay 0 until setWidthHeight is called.
     */
    private var mHeightView = 0
    private var mWidthView = 0

    private var mBitmapImage: Bitmap? = null
    /**
     * The photo scaled to fit the view bounds, shown in the background and used as the brush
     * view's bitmap; it is handed back on apply.
     */
    internal var mBitmapImageDraw: Bitmap? = null
    private var mOnClickListenerApplySky: MGSOnListenerApplyMagicSkyFocus? = null

    /**
     * Current sky mask: first the cut bitmap given to setBitmapOrigin, then whatever the brush
     * view saves when the tick is pressed.
     */
    internal var mBitmapApply: Bitmap? = null

    /**
     * Only wires listeners; no bitmap is shown until setBitmapOrigin runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.mg_new_sky_layout_main_focus, this, true)
        actionBrush()
        onClickAplly()
    }

    fun setWidthHeight(width: Int, height: Int) {
        mWidthView = width
        mHeightView = height
    }

    /**
     * The software layer type is set before any drawing is handed to the brush view. The photo is
     * then scaled to the view bounds and shown. The brush layer is sized to the scaled photo, its
     * history is cleared, it is seeded with the cut mask, and zoom is enabled. Last, the loading
     * overlay fades out on the UI thread.
     */
    fun setBitmapOrigin(bitmapImage: Bitmap, bitmapCut: Bitmap) {
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mBitmapImage = bitmapImage
        // getScale runs twice with the same inputs, so width and height come from one consistent
        // fit.
        mBitmapImageDraw = getResizedBitmap(
            bitmapImage, getScale(
                mBitmapImage!!.width.toFloat(), mBitmapImage!!.height.toFloat()
            ).first.toInt(),
            getScale(
                mBitmapImage!!.width.toFloat(), mBitmapImage!!.height.toFloat()
            ).second.toInt()
        )
        findViewById<ImageView>(R.id.mgSkyIvBg).setImageBitmap(mBitmapImageDraw!!)
        // The mask is stored as given, without resizing, even though the brush layer is sized to
        // the scaled photo.
        mBitmapApply = bitmapCut

        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setSizeLayoutBrush(
            mBitmapImageDraw!!.width,
            mBitmapImageDraw!!.height,
            MGSSkyAppUtils().getScreenWidth(context as Activity)
        )
        // Clearing the canvas list before seeding means undo cannot step back past the new
        // starting mask.
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).clearListCanvas()
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).saveCanvasFirstBitmapSky(
            bitmapCut, {})
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setBitmap(
            mBitmapImageDraw!!
        )
        // The fade-out is posted through runOnUiThread so the same call works whether or not the
        // caller is on the main thread.
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setCheckZoom(true)
        (context as Activity).runOnUiThread {
            MGSSkyAppUtils().fadeOutView(findViewById(R.id.mgSkyProgressBarLoading))
        }
    }

    /**
     * A second way to seed the brush layer: it shows the bitmap at once, then on a worker thread
     * runs LoadSkyImage segmentation with argument 2. It feathers the sky result by 6 with
     * MGSFindHorizon and uses that as both mBitmapApply and the brush layer's starting mask.
     */
    private fun cutBitmapFirstTime(bitmap: Bitmap) {

        findViewById<ImageView>(R.id.mgSkyIvBg).setImageBitmap(bitmap)
        // Exceptions thrown while starting the load are caught and dropped, so the loading overlay
        // then stays visible.
        AppDoAsync(doAsyncThread = {
            try {
                LoadSkyImage(context, { bitmapSky, bitmapOrigin ->
                    val ct = MGSFindHorizon()
                    val b = ct.feather(bitmapSky, 6)

                    mBitmapApply = b
                    // The brush layer is sized to the bitmap passed in, not to a scaled copy,
                    // unlike setBitmapOrigin.
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setSizeLayoutBrush(
                        bitmap.width,
                        bitmap.height,
                        MGSSkyAppUtils().getScreenWidth(context as Activity)
                    )
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).clearListCanvas()
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).saveCanvasFirstBitmapSky(
                        b, {})
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setBitmap(
                        bitmap
                    )
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setCheckZoom(
                        true
                    )
                    (context as Activity).runOnUiThread {
                        MGSSkyAppUtils().fadeOutView(findViewById(R.id.mgSkyProgressBarLoading))
                    }
                }).loadImage(
                    bitmap,
                    2
                )
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Builds a new bitmap through a scale matrix; for example, 4000x3000 to 1080x810 scales both
     * axes by 0.27. Filtering is off, so downscaling samples pixels without smoothing.
     */
    private fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    // Fits the image to the view width, shrinking it further if it is taller than the view.
    private fun getScale(width_original: Float, height_original: Float): Pair<Float, Float> {
        // Starts from the full view width and derives the height from the aspect ratio. For a
        // 3000x4000 photo in a 1080x1200 view, the height comes to 1440, which is over 1200. The
        // scale is then 1200/1440 ≈ 0.833, giving a 900x1200 result. A 4000x3000 photo gives
        // 1080x810, which fits and is kept.
        var width = mWidthView.toFloat()
        var height = width * height_original / width_original
        if (height > mHeightView) {
            val scale = mHeightView / height
            height = mHeightView.toFloat()
            width *= scale
        }
        return Pair(width, height)
    }

    /**
     * Wires the Brush/Eraser tabs to the brush view's state and to the tab highlight. The brush
     * view reports undo/redo availability back, and those callbacks swap the icons to their
     * selected or normal drawables.
     */
    private fun actionBrush() {
        findViewById<TextView>(R.id.mgSkyTvBrush).setOnClickListener {
            setVisibleBrushView(true)
            findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setStateView(
                BrushRedConstant.BRUSH
            )
        }
        findViewById<TextView>(R.id.mgSkyTvEaser).setOnClickListener {
            setVisibleBrushView(false)
            findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setStateView(
                BrushRedConstant.ERASE
            )
        }
        findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).setOnBrushListener(
            object : BrushRedBrushCustomView.BrushViewListener {
                override fun onProgress(show: Boolean) {

                }

                override fun sizeImage(size: Int, view: BrushRedConstant) {

                }

                override fun onTouchView(show: Boolean) {

                }

                override fun undoSelected(ischeck: Boolean) {
                    if (ischeck) {
                        findViewById<ImageView>(R.id.mgSkyIvUndo)
                            .setImageResource(R.drawable.mg_sky_ic_previous_sellected)
                    } else {
                        findViewById<ImageView>(R.id.mgSkyIvUndo)
                            .setImageResource(R.drawable.mg_sky_ic_previous)
                    }
                }

                override fun redoSelect(ischeck: Boolean) {
                    if (ischeck) {
                        findViewById<ImageView>(R.id.mgSkyIvRedo)
                            .setImageResource(R.drawable.mg_sky_ic_next_sellected)
                    } else {
                        findViewById<ImageView>(R.id.mgSkyIvRedo).setImageResource(R.drawable.mg_sky_ic_next)
                    }
                }
            })
        // Undo/redo taps and both seekbars are wired here as well, so all brush controls are set
        // up from init.
        setUndoRedoBrush()
        setSeekbarBrush()
    }

    /**
     * Hides all four highlight views first, then shows one pair, so exactly one tab is ever
     * highlighted.
     */
    private fun setVisibleBrushView(check: Boolean) {
        findViewById<ImageView>(R.id.mgSkyIvBgBrushSellected).visibility = GONE
        findViewById<TextView>(R.id.mgSkyTvBrushSellected).visibility = GONE
        findViewById<ImageView>(R.id.mgSkyIvBgEaserSellected).visibility = GONE
        findViewById<TextView>(R.id.mgSkyTvEaserSellected).visibility = GONE
        if (check) {
            findViewById<ImageView>(R.id.mgSkyIvBgBrushSellected).visibility = VISIBLE
            findViewById<TextView>(R.id.mgSkyTvBrushSellected).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.mgSkyIvBgEaserSellected).visibility = VISIBLE
            findViewById<TextView>(R.id.mgSkyTvEaserSellected).visibility = VISIBLE
        }
    }

    /**
     * Restores the Brush tab highlight only; it does not call setStateView, so the brush view
     * keeps its current mode.
     */
    fun resetView() {
        findViewById<ImageView>(R.id.mgSkyIvBgBrushSellected).visibility = VISIBLE
        findViewById<TextView>(R.id.mgSkyTvBrushSellected).visibility = VISIBLE
        findViewById<ImageView>(R.id.mgSkyIvBgEaserSellected).visibility = GONE
        findViewById<TextView>(R.id.mgSkyTvEaserSellected).visibility = GONE
    }

    /**
     * Both handlers dereference the listener with !!, so a tap before setListener throws.
     */
    private fun onClickAplly() {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.mgMagicIvCancel),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent?) {
                    mOnClickListenerApplySky!!.onClickCancel()
                }
            })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.mgMagicIvTick), object : OnCustomClickListener {
                // The overlay is shown before saveFileSky starts. Both the success callback and
                // the failure callback fade it out again.
                override fun onCustomClick(v: View, event: MotionEvent?) {
                    (context as Activity).runOnUiThread {
                        findViewById<RelativeLayout>(R.id.mgSkyProgressBarLoading).visibility =
                            View.VISIBLE
                    }
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).saveFileSky(
                        {
                            // The saved bitmap replaces the mask and is asserted non-null. The
                            // listener then gets the new mask plus the scaled photo.
                            mBitmapApply = it!!
                            (context as Activity).runOnUiThread {
                                MGSSkyAppUtils().fadeOutView(findViewById(R.id.mgSkyProgressBarLoading))
                            }
                            mOnClickListenerApplySky!!.onClickApply(
                                mBitmapApply,
                                mBitmapImageDraw
                            )
                        }, {
                            (context as Activity).runOnUiThread {
                                MGSSkyAppUtils().fadeOutView(findViewById(R.id.mgSkyProgressBarLoading))
                            }
                        })
                }
            })
    }

    fun setListener(listerner: MGSOnListenerApplyMagicSkyFocus) {
        mOnClickListenerApplySky = listerner
    }

    /**
     * Undo and redo are delegated entirely to the brush view, which keeps the history; the icon
     * state returns through undoSelected and redoSelect.
     */
    private fun setUndoRedoBrush() {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.mgSkyIvUndo), object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent?) {
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).undoClick()
                }
            })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.mgSkyIvRedo), object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent?) {
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView).redoClick()
                }
            })
    }

    /**
     * Both seekbars update their label on every change but push the value to the brush view only
     * when the drag ends.
     */
    private fun setSeekbarBrush() {
        findViewById<SeekBar>(R.id.mgSkySeekBarSize)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    findViewById<TextView>(R.id.mgSkyTvSize).setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Values below 10 clamp to 0.1, and the rest divide by 50. For example, 5
                    // gives 0.1, 10 gives 0.2, and 50 gives 1.0.
                    val progress: Float = if (seekBar.progress < 10) 0.1f else seekBar.progress / 50f
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView)
                        .setStrokeWidth(progress)
                }

            })

        findViewById<SeekBar>(R.id.mgSkySeekBarTouch)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    findViewById<TextView>(R.id.mgSkyTvTouch).setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // The raw progress is passed unchanged as the touch distance.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    findViewById<BrushRedBrushCustomView>(R.id.mgSkyBrushRedCustomView)
                        .setDistanceTouch(seekBar.progress)
                }

            })
    }
}
