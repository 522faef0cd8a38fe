/*
 * Composites a picture-in-picture frame: a blurred, centered square background, then the first
 * frame layer, then a user-placed foreground clipped to that layer's shape, then the remaining
 * layers blended with their own Porter-Duff modes. Callers supply the foreground through
 * setBitmapAbove and the layers through setListBitmap, give the available bounds with setSizeView,
 * and pick an aspect ratio with setRatio. onMeasure fits that ratio into the bounds and calls
 * updateSizeBitmap, which builds the background and the foreground's starting matrix once per
 * ratio. Touch gestures then edit matrixElement and redraw, and saveBitmap repeats the composition
 * at the original size of the first layer.
 */
package g3.module.pipframemagic.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.ThumbnailUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import g3.module.pipframemagic.data.DataModeFrame
import g3.module.libframemagic.ui.customview.ZoomImageUtil
import g3.module.pipframemagic.utils.BitmapUtils
import kotlin.math.roundToInt

class DrawPipView constructor(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    companion object {
        /**
         * Smallest scale a pinch may apply relative to the matrix saved at gesture start; pinching
         * closer is clamped to this.
         */
        const val LIMIT_ZOOM_OUT = 0.1f
        /**
         * Gesture states kept in modeView: DRAG is set on first finger down, ZOOM when a second
         * finger lands far enough away, NONE when a secondary finger lifts.
         */
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /**
         * Values for modeColor; any value other than COLOR_DEFAULT draws the desaturated
         * background.
         */
        const val COLOR_DEFAULT = "COLOR_DEFAULT"
        const val COLOR_SPLASH = "COLOR_SPLASH"
    }

    /**
     * X of pointers 0 and 1, then their Y, recorded at second finger down; it must be non-null for
     * rotation to apply during a move.
     */
    private var lastEvent: FloatArray? = null
    /**
     * Rotation reading taken at second finger down; each move rotates by the current reading minus
     * this one.
     */
    private var d = 0f
    private var newRot = 0f
    /**
     * Bounds passed by setSizeView; onMeasure fits the ratio inside them.
     */
    private var withView: Float = 0f
    private var heightView: Float = 0f
    private var bitmapAbove: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    /**
     * Desaturated copy built lazily in onDraw; cleared whenever the background changes so it is
     * rebuilt from the new one.
     */
    private var bitmapOriginColorSplash: Bitmap? = null
    /**
     * Lets updateSizeBitmap blur the background only once per setBitmapAbove.
     */
    private var isBlurBitmap: Boolean = false
    /**
     * True once updateSizeBitmap has laid out for the current ratio; setRatio clears it so the
     * next measure lays out again.
     */
    private var isRatio: Boolean = false
    private var ratio: Float = 0f
    /**
     * View size computed by onMeasure from the ratio; stays zero until the first measure with a
     * nonzero ratio.
     */
    private var newWidth: Int = 0
    private var newHeight: Int = 0
    private var modeView: Int = 0
    private val mid = PointF()
    private var oldDist: Float = 1f
    /**
     * Snapshot of matrixElement at gesture start; every move rebuilds from it, so offsets and
     * scales do not pile up across events.
     */
    private var savedElement = Matrix()
    private var matrixElement = Matrix()
    /**
     * Centers the background in the view.
     */
    private var matrixOrigin = Matrix()

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dx = 0f
    private var dy = 0f
    private var modeColor: String = COLOR_DEFAULT
    private var paintMode = Paint()

    private var progressModeSky = 76
    /**
     * Both lists receive the same DataModeFrame objects, so a bitmap replaced through listBitmaps
     * is also seen through listBitmapsOrigin; bitmapsOrigin keeps the caller's original bitmaps
     * for export and as a resize source.
     */
    private var listBitmaps = mutableListOf<DataModeFrame>()
    private var listBitmapsOrigin = mutableListOf<DataModeFrame>()
    private var bitmapsOrigin = mutableListOf<Bitmap>()
    private var modeSky: PorterDuff.Mode = PorterDuff.Mode.OVERLAY
    private lateinit var paint: Paint

    fun setProgressModeSky(progress: Int) {
        // Maps a 0–100 percent value to 0–255, e.g. 30 gives 76.5, truncated to the default 76.
        progressModeSky = (progress * 2.55).toInt()
        invalidate()
    }

    fun setModeSky(mode: PorterDuff.Mode) {
        modeSky = mode
        invalidate()
    }

    fun setListBitmap(listBitmap: MutableList<DataModeFrame>) {
        listBitmapsOrigin.clear()
        listBitmaps.clear()
        listBitmapsOrigin.addAll(listBitmap)
        listBitmaps.addAll(listBitmap)
        bitmapsOrigin.clear()
        bitmapsOrigin.addAll(listBitmap.map { it.bitmap })
        // Before the first ratio measure there is no target size, so resizing waits for onMeasure.
        if (newHeight != 0 && newWidth != 0) {
            updateSizeBitmap(newHeight, newWidth)
        }
        invalidate()
    }

    fun setBitmapAbove(bitmap: Bitmap?) {
        bitmapAbove = bitmap
        bitmapOrigin = bitmap
        bitmapOriginColorSplash = null
        isBlurBitmap = false
    }

    fun setModeColor(mode: String) {
        modeColor = mode
        invalidate()
    }

    private fun updateSizeBitmap(newHeightBm: Int, newWidthBm: Int) {
        // onMeasure may run many times; this guard makes the layout run once per setRatio.
        if (!isRatio) {
            isRatio = true
            if (!isBlurBitmap){
                // bitmapOrigin is dereferenced here, so setBitmapAbove must have been given a
                // bitmap before the first ratio measure.
                setBitmapBackground(bitmapOrigin!!)
                isBlurBitmap =true
            }
            // Centers the foreground, then scales it about the view center so its width fills the
            // view; e.g. a 500-wide foreground in a 1000×800 view moves to x=250, then scales by 2
            // about (500, 400).
            matrixElement = Matrix()
            matrixElement.setTranslate(
                (newWidthBm - bitmapAbove!!.width) / 2f,
                (newHeightBm - bitmapAbove!!.height) / 2f
            )
            val scale = newWidthBm.toFloat() / bitmapAbove!!.width
            matrixElement.postScale(scale, scale, newWidthBm.toFloat() / 2, newHeightBm.toFloat() / 2)

            // Layers 0 and 1 are left to onDraw, which resizes any layer whose width differs from
            // the view's.
            for (i in 2 until listBitmapsOrigin.size) {
                // Resizes from the original bitmap rather than the current one, so repeated ratio
                // changes do not compound scaling loss.
                listBitmaps[i].bitmap = getResizedBitmap(bitmapsOrigin[i], newHeightBm, newWidthBm)!!
            }
            invalidate()
        }
    }

    fun setBitmapBackground(bitmap: Bitmap) {
        bitmapOriginColorSplash = null
        bitmapOrigin = bitmap
        // Side of the centered square crop: the smaller of width and height.
        val dimension    = getSquareCropDimensionForBitmap(bitmapOrigin!!);
        bitmapOrigin  = ThumbnailUtils.extractThumbnail(bitmapOrigin, dimension, dimension);
        // After the square crop, width equals height, so ratiow is 1 and the resize gives a
        // newHeight × newHeight square.
        if (bitmapOrigin!!.width < withView || bitmapOrigin!!.height < newHeight){
            val ratiow = bitmapOrigin!!.width.toFloat()/bitmapOrigin!!.height.toFloat()
            bitmapOrigin = if (bitmapOrigin!!.width < bitmapOrigin!!.height){
                getResizedBitmap(bitmapOrigin!!,(newHeight/ratiow).toInt(),newHeight)
            }else{
                getResizedBitmap(bitmapOrigin!!,newHeight,(newHeight*ratiow).toInt())
            }
        }

        // E.g. an 800-pixel square in a 1000×800 view is translated by (100, 0).
        matrixOrigin.setTranslate(
            (newWidth - bitmapOrigin!!.width) / 2f,
            (newHeight - bitmapOrigin!!.height) / 2f
        )
        bitmapOrigin = BitmapUtils.blurBitmap(context, bitmapOrigin!!, 25)
        invalidate()
    }

    private fun getSquareCropDimensionForBitmap(bitmap: Bitmap): Int {
        return Math.min(bitmap.width, bitmap.height)
    }

    init {
        // Renders into an off-screen software layer, so each Porter-Duff blend in onDraw combines
        // with what this view has already drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint = Paint()
        matrixElement.setTranslate(0f, 0f)
    }

    fun saveBitmap(): Bitmap {
        var backgroundSource = bitmapOrigin
        if (modeColor != COLOR_DEFAULT) {
            backgroundSource = bitmapOriginColorSplash
        }
        // The output takes the original first layer's size, not the view's.
        val bimage =
            Bitmap.createBitmap(
                bitmapsOrigin[0].width,
                bitmapsOrigin[0].height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bimage)
        val height = bitmapsOrigin[0].height
        // Background is scaled to a height-by-height square and centered; e.g. a 1080×1920 first
        // layer gets a 1920 square shifted by (-420, 0).
        val background = getResizedBitmap(backgroundSource, height, height)
        val backgroundMatrix = Matrix()
        backgroundMatrix.setTranslate(
            (bitmapsOrigin[0].width - background!!.width) / 2f,
            (height - background.height) / 2f
        )

        canvas.drawBitmap(background!!, backgroundMatrix, null)
        canvas.drawBitmap(bitmapsOrigin[0], 0f, 0f, null)
        // Scales the view-sized masked foreground up to the output size, so its placement matches
        // what matrixElement shows on screen.
        canvas.drawBitmap(maskSave(), 0f, 0f, null)

        // Layer 0 is already drawn; each later layer uses its own mode, and a null mode draws with
        // no xfermode.
        for (i in 1 until listBitmapsOrigin.size) {
            if (listBitmapsOrigin[i].mode == null) {
                paint.xfermode = null
            } else {
                paint.xfermode =
                    PorterDuffXfermode(listBitmapsOrigin[i].mode)
            }
            Log.d("LOC_VP_PIP", "mode=${listBitmapsOrigin[i].mode}")
            canvas.drawBitmap(bitmapsOrigin[i], 0f, 0f, paint)
        }

        return bimage
    }

    fun setSizeView(with: Float, height: Float) {
        // Takes effect only on the next measure with a nonzero ratio.
        this.withView = with
        this.heightView = height
    }

    fun setRatio(ratio: Float) {
        // Clearing isRatio makes the next measure reposition the foreground and resize the layers,
        // discarding earlier gestures.
        isRatio = false
        this.ratio = ratio
        requestLayout()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fits ratio (width/height) inside the bounds: for 1000×1500, ratio 0.8 gives 1250 < 1500,
        // so 1000×1250; ratio 0.5 gives 2000, so height 1500 and width 750.
        if (ratio != 0f) {
            if (withView / ratio < heightView) {
                newWidth = withView.toInt()
                newHeight = (withView / ratio).roundToInt()
            } else {
                newHeight = heightView.toInt()
                newWidth = (heightView * ratio).roundToInt()
            }
            updateSizeBitmap(newHeight, newWidth)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        paintMode.xfermode = null

        if (listBitmaps.isEmpty()) return

        if (modeColor == COLOR_DEFAULT) {
            canvas?.drawBitmap(bitmapOrigin!!, matrixOrigin, null)
        } else {
            // Built on the first splash-mode draw and reused until the background changes.
            if (bitmapOriginColorSplash == null) {
                bitmapOriginColorSplash = getBitmapColorSplash(bitmapOrigin!!)
            }
            Log.d("LOC_VP_PIP", "bitmapOriginColorSplash=$bitmapOriginColorSplash")
            canvas?.drawBitmap(bitmapOriginColorSplash!!, matrixOrigin, null)
        }

        var bm = listBitmaps[0].bitmap

        // The first layer is resized to the view once and stored, so later frames skip the resize.
        if (bm.width != width) {
            listBitmaps[0].bitmap = getResizedBitmap(bm, height, width)!!
        }

        canvas?.drawBitmap(listBitmaps[0].bitmap, 0f, 0f, null)
        // Draws the foreground clipped to the first layer's shape over that layer.
        canvas?.drawBitmap(maskBitmapAboveToBackground(), 0f, 0f, null)


        // Later layers are matched to layer 0's size; the shared paint's xfermode is set on every
        // pass so one layer's mode does not carry over.
        for (i in 1 until listBitmaps.size) {
            if (listBitmaps[i].mode == null) {
                paint.xfermode = null
            } else {
                paint.xfermode =
                    PorterDuffXfermode(listBitmaps[i].mode)
            }
            bm = listBitmaps[i].bitmap
            if (bm.width != width) {
                listBitmaps[i].bitmap = getResizedBitmap(
                    bm,
                    listBitmaps[0].bitmap.height,
                    listBitmaps[0].bitmap.width
                )!!
                bm = listBitmaps[i].bitmap
            }

            canvas?.drawBitmap(bm, 0f, 0f, paint)
        }
    }

    private fun getBitmapColorSplash(bitmapColor: Bitmap): Bitmap {
        // Draws the original onto a mutable copy of itself through a zero-saturation filter,
        // turning it grey.
        val bmpMonochrome = bitmapColor.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bmpMonochrome)
        val paint = Paint()
        paint.colorFilter =
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        canvas.drawBitmap(bitmapColor, 0f, 0f, paint)
        return bmpMonochrome
    }

    /**
     * Draws layer 0, then the foreground with SRC_IN, so the foreground survives only where layer
     * 0 has alpha and takes layer 0's alpha.
     */
    private fun maskBitmapAboveToBackground(): Bitmap {
        val bimage =
            Bitmap.createBitmap(
                listBitmaps[0].bitmap.width, listBitmaps[0].bitmap.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bimage)

        val newBg = getBitmapAbove()
        canvas.drawBitmap(listBitmaps[0].bitmap, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(newBg, 0f, 0f, paint)
        return bimage
    }

    /**
     * Draws bitmapAbove through matrixElement into a transparent layer-0-sized bitmap; parts moved
     * outside it are cut off.
     */
    private fun getBitmapAbove(): Bitmap {
        val bimage =
            Bitmap.createBitmap(
                listBitmaps[0].bitmap.width,
                listBitmaps[0].bitmap.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bimage)
        canvas.drawBitmap(bitmapAbove!!, matrixElement, paint)
        return bimage
    }

    private fun maskSave(): Bitmap {
        val bm = getResizedBitmap(
            maskBitmapAboveToBackground(), bitmapsOrigin[0].height,
            bitmapsOrigin[0].width
        )
        return bm!!
    }

    /**
     * Takes height before width. Returns the input unchanged for null or non-positive targets;
     * each axis scales on its own, e.g. 400×300 to 800×600 gives factors 2 and 2.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newHeight <= 0 || newWidth <= 0) {
            return bm
        }
        val width = bm!!.width
        val height = bm!!.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer index bits, so secondary-finger events match these cases.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> onActionDown(event)
            MotionEvent.ACTION_UP -> return true
            MotionEvent.ACTION_POINTER_DOWN -> actionPointerDown(event)
            // Once a secondary finger lifts, moves of the remaining finger are ignored until a new
            // ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> {
                modeView = NONE
                lastEvent = null
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
            }
            else -> return false
        }
        return true
    }

    private fun onActionDown(event: MotionEvent) {
        touchStartX = event.x
        touchStartY = event.y
        // Snapshot so each move applies the total offset since touch start.
        savedElement.set(matrixElement)
        modeView = DRAG
    }

    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        // ZOOM starts only when the spacing reading exceeds 10; otherwise the mode stays DRAG,
        // though lastEvent and the angle are still recorded.
        if (oldDist > 10f) {
            savedElement.set(matrixElement)
            ZoomImageUtil.midPoint(mid, event)
            modeView = ZOOM
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        d = ZoomImageUtil.rotation(event)
    }

    private fun onActionMove(event: MotionEvent) {
        // Offset of the primary pointer from where the touch began.
        dx = event.x - touchStartX
        dy = event.y - touchStartY
        if (modeView == DRAG) {
            matrixElement.set(savedElement)
            matrixElement.postTranslate(dx, dy)
        }
        if (modeView == ZOOM) {
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixElement.set(savedElement)
                // E.g. spacing falling from 300 to 150 gives 0.5; from 300 to 20 gives 0.067,
                // clamped to 0.1.
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT) {
                    scale = LIMIT_ZOOM_OUT
                }
                matrixElement.postScale(scale, scale, mid.x, mid.y)
            }
            // Rotation pivots on the same midpoint as the scale and is applied after it.
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                val r = newRot - d
                matrixElement.postRotate(r, mid.x, mid.y)
            }
        }
        // Redraws on every move so the foreground follows the fingers.
        invalidate()
    }

}
