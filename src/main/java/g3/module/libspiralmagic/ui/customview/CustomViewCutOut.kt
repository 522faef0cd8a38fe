/*
 * A FrameLayout that shows a photo with a semi-transparent red mask on top and lets the user paint
 * or erase that mask by finger, with a snapshot history for undo and redo. setBitmap stores the
 * photo and mask, and setRatio triggers a layout pass. The first onMeasure after that with a
 * nonzero ratio scales both to the fitted size, tints the mask red and seeds the history through
 * reset. During a gesture, onCanvasDraw rebuilds bitmapDraw from the current snapshot plus the
 * in-progress path, and ACTION_UP appends a new snapshot. listBitmap and indexBitmapInList are
 * shared by touch handling, undo, redo, reset and apply, and the listener is told when undo or
 * redo become available.
 */
package g3.module.libspiralmagic.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import kotlin.math.roundToInt

class CustomViewCutOut : FrameLayout, View.OnTouchListener {

    /**
     * Snapshot history of the painted mask layer; indexBitmapInList points at the one shown, and
     * entries after it are redo states.
     */
    var listBitmap = arrayListOf<Bitmap>()
    var tag: String = "CustomViewCutOut"
    var bitmapOrigin: Bitmap? = null
    /**
     * Holds only the current gesture's stroke; both paths are reset on each ACTION_DOWN, and only
     * the one matching mode gets points.
     */
    var pathDraw: Path = Path()
    var pathClear: Path = Path()
    var paint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Bounding box of the current gesture's touch points, seeded on ACTION_DOWN and widened by
     * findXYMinMax on each move.
     */
    var xMin = 0
    var xMax = 0
    var yMin = 0
    var yMax = 0
    var rectObject: Rect? = null
    /**
     * Editable mask layer that canvasDraw draws into and onDraw lays over bitmapOrigin.
     */
    var bitmapDraw: Bitmap? = null
    /**
     * The photo at its own size, left unscaled for saveBitmap, while bitmapOrigin is replaced by
     * the fitted copy in onMeasure.
     */
    var bitmapDefault: Bitmap? = null
    var bitmapMask: Bitmap? = null
    var canvasDraw: Canvas? = null
    var indexBitmapInList: Int = 0
    val DRAW: Int = 1
    val CLEAR: Int = 2
    /**
     * DRAW strokes pathDraw; any other value, such as CLEAR, strokes pathClear.
     */
    var mode: Int = DRAW
    var viewCutoutListener: ViewCutoutListener? = null
    /**
     * An alpha of 150 out of 255 lets the photo show through the mask at roughly 59% overlay
     * opacity.
     */
    private var paintShow = Paint()
    private var sizeBrush: Int = 50
    /**
     * Width that reset restores; setSizeBrush copies a size into it only while it is zero.
     */
    var sizeBrushDefault: Int = 50
    private var withView = 0
    private var heightView = 0
    private var ratio = 0f
    private var newWidth = 0
    private var newHeight = 0
    /**
     * Makes the scaling and history seeding in onMeasure run once per setBitmap, since onMeasure
     * can run many times.
     */
    private var isResize = false

    private var pointF: PointF? = null

    private var isLockTouch: Boolean = false

    init {
        setOnTouchListener( this)
        paintShow.isAntiAlias = true
        paintShow.alpha = 150
        paint.isAntiAlias = true
        paint.color = Color.RED
        // SOLID keeps the stroke itself opaque and adds a 6-pixel soft halo outside it.
        paint.maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.SOLID)

        paint.style = Paint.Style.STROKE
        // -- <joining lines together> rounded edges to have nice joining lines

        paint.strokeJoin = Paint.Join.ROUND
        // -- <cap lines> Set it to ROUND to have the lines capped by a semicircle

        paint.strokeCap = Paint.Cap.ROUND

        paint.isDither = true
    }

    /**
     * The width applies to drawing and erasing alike, since both paths are stroked with paint.
     */
    fun setSizeBrush(sizeBrush: Int) {
        this.sizeBrush = sizeBrush
        if (this.sizeBrushDefault == 0) {
            this.sizeBrushDefault = sizeBrush
        }
        paint.strokeWidth = sizeBrush.toFloat()
    }

    /**
     * Bounds that onMeasure fits the view into; with zero bounds the fitted size is zero.
     */
    fun setSizeMaxView(width: Int, height: Int) {
        withView = width
        heightView = height
    }

    /**
     * The ratio is width over height, as onMeasure divides the width by it; a nonzero value makes
     * the next measure pass fit the view.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    /**
     * With ratio zero, onMeasure falls back to the parent's specs until setRatio is called again.
     */
    fun initView() {
        listBitmap.clear()
        ratio = 0f
        indexBitmapInList = 0
    }

    /**
     * Clearing isResize makes the next fitted onMeasure rescale these bitmaps to the view size.
     */
    fun setBitmap(bitmap: Bitmap, bitmapMask: Bitmap) {
        isResize = false
        bitmapDefault = bitmap
        bitmapOrigin = bitmap
        this.bitmapMask = bitmapMask
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0f) {
            val widthD = withView
            val heightD: Int = heightView

            // Example: bounds 1080x1920 with ratio 0.75 give 1080/0.75 = 1440 < 1920, so
            // 1080x1440; bounds 1080x900 with ratio 1.0 fail the test and give 900x900.
            if (widthD / ratio < heightD.toFloat()) {

                newWidth = widthD
                newHeight = (widthD / ratio).roundToInt()
            } else {
                newHeight = heightD
                newWidth= ((heightD.toFloat()) * (ratio)).roundToInt()
            }

            val newW =
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
            val newH =
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)

            if (!isResize) {
                isResize = true
                if (bitmapOrigin != null) {
                    bitmapOrigin =
                        getResizedBitmap(
                            bitmapOrigin!!,
                            newHeight,
                            newWidth
                        )

                    bitmapMask = getResizedBitmap(
                        bitmapMask,
                        newHeight,
                        newWidth
                    )

                    // The snapshot added here is discarded when reset clears the list and reseeds
                    // it with the tinted mask drawn into a fresh layer.
                    try {
                        bitmapDraw = Bitmap.createBitmap(
                            newWidth, newHeight, Bitmap.Config.ARGB_8888
                        )
                        canvasDraw = Canvas(bitmapDraw!!)
                        listBitmap.add(
                            bitmapDraw!!.copy(
                                bitmapDraw!!.config, true
                            )
                        )
                        indexBitmapInList = listBitmap.size - 1
                        bitmapMask = convertMaskToOneColor(Color.RED, bitmapMask!!)

                        reset(bitmapMask)
                    } catch (ex: Exception) {
                        print(ex)
                    }
                    invalidate()
                }
            }

            // Forces the view to exactly the fitted size so the scaled bitmaps line up with its
            // pixels.
            super.onMeasure(newW, newH)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Scales each axis independently, e.g. 2000x1500 to 1080x810 uses 0.54 on both; returns the
     * input unchanged when it is null or a target size is not positive.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, true
            )
        }
        return bm
    }

    /**
     * Draws the photo at full opacity, then the mask layer through paintShow's partial alpha, both
     * at the top-left corner.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        Log.d("LOC_VP_FOCUS", "canvas=" + canvas)
        Log.d("LOC_VP_FOCUS", "canvas=" + bitmapDraw)
        if (bitmapDraw != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, 0F, 0F, Paint())
            canvas.drawBitmap(bitmapDraw!!, 0F, 0F, paintShow)
        }
    }

    /**
     * Rebuilds the whole layer on each event: clear it, copy the current snapshot, stroke
     * pathDraw, then erase pathClear. Because the snapshot only changes on ACTION_UP, replaying
     * the full gesture path each time does not stack repeated strokes.
     */
    private fun onCanvasDraw() {
        if (canvasDraw != null) {

            canvasDraw?.drawColor(
                Color.TRANSPARENT,
                PorterDuff.Mode.CLEAR
            )
            paint.isAntiAlias = true
            paint.color = Color.RED
            paint.alpha = 255
            paint.xfermode = null
            // Guards the index into an empty history, leaving just the paths on a cleared layer.
            if (listBitmap.size != 0) {
                val bitmap: Bitmap = listBitmap[indexBitmapInList]
                canvasDraw?.drawBitmap(bitmap, 0F, 0F, paint)

            }
            // SRC replaces pixels under the stroke with opaque red instead of blending with the
            // semi-covered mask edges.
            paint.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.SRC)
            canvasDraw?.drawPath(pathDraw, paint)
            paint.color = Color.TRANSPARENT
            // Erase along the clear path
            paint.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvasDraw?.drawPath(pathClear, paint)
            invalidate()
        }
    }

    /**
     * Wipes only the current layer; the history is untouched, so the next touch event redraws the
     * current snapshot.
     */
    fun clear() {
        if (canvasDraw != null) {
            canvasDraw?.drawColor(
                Color.TRANSPARENT,
                PorterDuff.Mode.CLEAR
            )
            invalidate()
        }
    }

    //Controlling touch events
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // Returning false hands the event to the view's own onTouchEvent.
        if (isLockTouch) {
            return false
        }

        if (motionEvent.action == MotionEvent.ACTION_DOWN) {

            // Both paths are reset so the previous gesture is not replayed on top of the snapshot
            // that already contains it.
            pathDraw.reset()
            pathClear.reset()
            if (mode == DRAW) {
                pathDraw.moveTo(motionEvent.x, motionEvent.y)
            } else {
                pathClear.moveTo(motionEvent.x, motionEvent.y)
            }
            pointF = PointF(motionEvent.x, motionEvent.y)
            xMin = motionEvent.x.toInt()
            xMax = motionEvent.x.toInt()
            yMin = motionEvent.y.toInt()
            yMax = motionEvent.y.toInt()
            onCanvasDraw()
        } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
            // Clamped to the view bounds so the stroke and bounding box stay inside the layer.
            val xT: Float = limitX(motionEvent.x)
            val yT: Float = limitY(motionEvent.y)
            if (mode == DRAW) {
                pathDraw.lineTo(xT, yT)
            } else {
                pathClear.lineTo(xT, yT)
            }
            findXYMinMax(xT.toInt(), yT.toInt())
            onCanvasDraw()
        }

        // Commits the gesture. If the user had undone steps, the entries after the index are
        // dropped first; e.g. size 5 at index 2 removes entries 4 and 3, then the new snapshot
        // lands at index 3.
        if (motionEvent.action == MotionEvent.ACTION_UP && bitmapDraw != null) {
            val xT: Float = limitX(motionEvent.x)
            val yT: Float = limitY(motionEvent.y)
            if (mode == DRAW) {
                pathDraw.lineTo(xT, yT)
            } else {
                pathClear.lineTo(xT, yT)
            }
            onCanvasDraw()

            if (indexBitmapInList != listBitmap.size - 1) {
                while (indexBitmapInList != listBitmap.size - 1) {
                    listBitmap.removeAt(listBitmap.size - 1)
                }
                if (viewCutoutListener != null) {
                    viewCutoutListener!!.OnHideRedo()
                }
            }

            listBitmap.add(
                bitmapDraw!!.copy(
                    bitmapDraw!!.config, true
                )
            )
            indexBitmapInList = listBitmap.size - 1
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnShowUndo()
            }
            invalidate()

        }
        return true
    }

    /**
     * Example with width 1080: -12 becomes 0, 1200 becomes 1080, and 500 stays 500.
     */
    private fun limitX(pXParam: Float): Float {
        return if (pXParam < 0) {
            0f
        } else if (pXParam > width) width.toFloat() else pXParam
    }

    private fun limitY(pYParam: Float): Float {
        return if (pYParam < 0) {
            0f
        } else if (pYParam > height) height.toFloat() else pYParam
    }


    private fun findXYMinMax(x: Int, y: Int) {
        if (x < xMin) {
            xMin = x
        }
        if (x > xMax) {
            xMax = x
        }
        if (y < yMin) {
            yMin = y
        }
        if (y > yMax) {
            yMax = y
        }
    }


    /**
     * Steps back one snapshot but never below index 0, the baseline set by reset. Example: index 3
     * of 5 goes to 2, so redo and undo are both shown.
     */
    fun undo() {
        Log.d(tag, "undo indexBitmapInList = $indexBitmapInList")
        Log.d(tag, "undo listBitmap.size - 1 = ${listBitmap.size - 1}")


        if (--indexBitmapInList <= 0)
            indexBitmapInList = 0

        if (indexBitmapInList < listBitmap.size - 1) {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnShowRedo()
            }
        }
        Log.d(tag, "undo After indexBitmapInList = $indexBitmapInList")
        Log.d(tag, "undo After listBitmap.size - 1 = ${listBitmap.size - 1}")

        if (indexBitmapInList == 0) {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnHideUndo()
            }
        } else {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnShowUndo()
            }
        }

        // A copy is drawn into, so later strokes never alter the stored snapshot.
        bitmapDraw = listBitmap[indexBitmapInList].copy(listBitmap[indexBitmapInList].config, true)

        canvasDraw = Canvas(bitmapDraw!!)
        invalidate()
    }

    /**
     * Steps forward one snapshot, capped at the last entry; redo is hidden once that entry is
     * reached.
     */
    fun redo() {

        Log.d(tag, "redo indexBitmapInList = $indexBitmapInList")
        Log.d(tag, "redo listBitmap.size - 1 = ${listBitmap.size - 1}")
        if (++indexBitmapInList > listBitmap.size - 1)
            indexBitmapInList = listBitmap.size - 1
        if (indexBitmapInList > 0) {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnShowUndo()
            }
        }
        Log.d(tag, "redo After indexBitmapInList = $indexBitmapInList")
        Log.d(tag, "redo After listBitmap.size - 1 = ${listBitmap.size - 1}")

        if (indexBitmapInList == listBitmap.size - 1) {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnHideRedo()
            }
        } else {
            if (viewCutoutListener != null) {
                viewCutoutListener!!.OnShowRedo()
            }
        }
        bitmapDraw = listBitmap[indexBitmapInList].copy(listBitmap[indexBitmapInList].config, true)
        canvasDraw = Canvas(bitmapDraw!!)
        invalidate()
    }

    /**
     * Works at the photo's own size: draws the photo, scales the layer to that size, and draws it
     * with DST_IN so only photo pixels under painted areas remain, with their alpha scaled by the
     * layer's alpha. Returns null before any setBitmap, and the plain photo when no layer exists.
     */
    fun saveBitmap(): Bitmap? {

        bitmapDefault?.let {
            val result = Bitmap.createBitmap(
                it.width, it.height, Bitmap.Config.ARGB_8888
            )
            val mCanvas = Canvas(result)
            val tempPaint = Paint()
            mCanvas.drawBitmap(
                it,
                0f,
                0f,
                tempPaint
            )
            tempPaint.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            val resizedBitmap =
                getResizedBitmap(bitmapDraw, it.height, it.width)
            if (resizedBitmap != null) {
                tempPaint.xfermode =
                    PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                mCanvas.drawBitmap(resizedBitmap, 0f, 0f, tempPaint)
            }
            return result
        }

        return null
    }

    /**
     * convert mask to one Color
     */
    private fun convertMaskToOneColor(color: Int, maskBitmap: Bitmap): Bitmap {
        // SRC_IN keeps each mask pixel's alpha but replaces its color, so any mask becomes a
        // single color with the same coverage.
        val tempPaint = Paint()
        tempPaint.apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        val result = Bitmap.createBitmap(maskBitmap.width, maskBitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(maskBitmap, 0F, 0F, tempPaint)
        return result
    }

    /**
     * Restores the default brush and replaces the history with one baseline snapshot at
     * bitmapOrigin's size holding the given bitmap, or an empty layer when it is null.
     * bitmapOrigin must already be set.
     */
    fun reset(bitmap: Bitmap?) {
        setSizeBrush(sizeBrushDefault)
        listBitmap.clear()
        bitmapDraw = Bitmap.createBitmap(
            bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888
        )
        canvasDraw = Canvas(bitmapDraw!!)
        bitmap?.let { canvasDraw?.drawBitmap(it, 0F, 0F, Paint()) }
        listBitmap.add(bitmapDraw!!.copy(bitmapDraw!!.config, true))
        indexBitmapInList = listBitmap.size - 1

        if (viewCutoutListener != null) {
            viewCutoutListener!!.OnHideUndo()
        }
        if (viewCutoutListener != null) {
            viewCutoutListener!!.OnHideRedo()
        }
        invalidate()
    }

    /**
     * Returns the stored snapshot itself, so changes made by the caller also change that history
     * entry.
     */
    fun apply(): Bitmap {
        return listBitmap[indexBitmapInList]
    }

    /**
     * Callbacks for showing and hiding undo and redo controls as the history index moves.
     */
    interface ViewCutoutListener {
        fun OnHideUndo()
        fun OnShowUndo()
        fun OnShowRedo()
        fun OnHideRedo()
    }
}
