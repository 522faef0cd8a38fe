/*
 * Renders a color-splash edit of a photo in one of three modes, chosen by a tab string. The first
 * mode draws a desaturated background with an overlay bitmap on top. The second draws a movable,
 * scalable shape that reveals the full-color image through its alpha, and the third draws
 * finger-painted strokes that restore color where the brush passed. The caller gives the source
 * through setBitmap, plus a ratio and container size; onMeasure then sizes the view and, once per
 * image, resizes the background and builds desaturated copies on a worker thread. Touch input
 * updates a shared transform for the shape and a live path for the brush. saveFile repeats the
 * current mode's composition at the source image's own resolution.
 */
package g3.module.colorsplash.customview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import g3.module.colorsplash.R
import g3.module.libdispersioneffect.apputils.ZoomImageUtil
import g3.module.colorsplash.utils.ColorSplashUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class ImageViewColorSplash constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var mBitmapBackground: Bitmap? = null
    private var bitmapColorSplash: Bitmap? = null
    /**
     * Desaturated copy of the unscaled source, built by the worker thread in onMeasure; exports in
     * the shape and brush modes draw it as the base.
     */
    var mBitmapOriginDefaultColorSplash: Bitmap? = null
    private var mBitmapShape: Bitmap? = null
    private var mHeightNew: Int = 0
    private var mWithNew: Int = 0
    var mBitmapOrigin: Bitmap? = null
    /**
     * Keeps the source at its original resolution. mBitmapBackground starts as the same bitmap but
     * is replaced by a view-sized copy, so exports stretch view-sized layers up to this size.
     */
    var mBitmapOriginDefault: Bitmap? = null
    private var mColorShape: Float = 0.toFloat()

    //Check resize
    private var isResize: Boolean = false
    /**
     * Width divided by height wanted for the view; 0 makes onMeasure fall back to the parent's
     * measure specs.
     */
    private var ratio: Float = 0.toFloat()
    private var withView: Int = 0
    private var heightView: Int = 0
    /**
     * Saturation passed to ColorMatrix.setSaturation: 0 gives grayscale and 1 leaves colors
     * unchanged.
     */
    private var progress: Float = 0.toFloat()
    private val paintBackground = Paint()
    private val paintOrigin = Paint()
    private val paintShape = Paint()

    //Zoom person
    private var matrixElement = Matrix()
    private var savedElement = Matrix()
    private var modeView: Int = 0
    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()
    private var oldDist = 1f
    private var xNew: Float = 0.toFloat()
    private var yNew: Float = 0.toFloat()
    private val mid = PointF()
    private var lastEvent: FloatArray? = null
    /**
     * Angle between the two fingers when the second one went down; move events rotate by the
     * difference from it.
     */
    private var d = 0f
    private var newRot: Float = 0.toFloat()
    private var mCheckTab = "TAB_BODY"
    private var sizeDraw = 150

    //Brush Data
    private var livePath = Path()
    /**
     * Full-color background pixels kept only where strokes went. removeList holds the list at one
     * entry, so its last element is the whole result so far.
     */
    private val listBitmapBrush = ArrayList<Bitmap>()
    private val paintMaskBrush = Paint()
    private var stateBrush = BRUSH
    private val matrixCircle = Matrix()
    private val bitmapSize: Bitmap = ColorSplashUtils().drawableToBitmap(context.resources.getDrawable(R.drawable.custom_circle))
    private var bitmapCircle: Bitmap? = ColorSplashUtils().getResizedBitmap(bitmapSize, sizeDraw, sizeDraw)
    /**
     * Alpha from 0 to 255 for the shape layer, set from a 0 to 100 progress.
     */
    private var progressShape = 255
    /**
     * Minimum move, in pixels on either axis, before the live path gets a new segment.
     */
    private val touchLivePath = 4f
    private var progressAlphaBrush = 255

    val w: Int = displayMetrics.widthPixels
    /**
     * Stroke bounds derived from screen width; for example, 1080 px gives 360, 54 and 108.
     */
    private val mMaxStroke: Int = (w / 3f).toInt()
    private val mMinStroke: Int = (w / 20f).toInt()
    private val mDefaultStroke: Int = (w / 10f).toInt()


    private var checkTabBrush = "SELECT_BRUSH"

    init {
        initPant()
    }

    val contrastMatrix = ColorMatrix()
    val paintDrawBrush = Paint()

    /**
     * Reads the system display metrics, not the view's context, so w is the full screen width.
     * This is a getter with no backing field, which is why w can call it during construction
     * although it is declared later.
     */
    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    private fun initPant() {
        paintMaskBrush.style = Paint.Style.STROKE
        paintMaskBrush.isAntiAlias = true
        paintMaskBrush.strokeJoin = Paint.Join.ROUND
        paintMaskBrush.color = Color.RED
        paintMaskBrush.strokeCap = Paint.Cap.ROUND
    }

    //Clear all data
    private fun clearAllData() {
        isResize = false
        ratio = 0f
    }

    fun setProgressShape(progress: Int) {
        // Maps 0 to 100 onto 0 to 255, truncating: 50 gives 127.5, stored as 127.
        this.progressShape = (progress * 2.55).toInt()
        invalidate()
    }

    fun setSizeView(width: Int, height: Int) {
        this.withView = width
        this.heightView = height
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun setColorFilter(progress: Int) {
        // Maps 0 to 100 onto saturation 0 to 1.5: 100 gives 1.5, more vivid than the source, and 0
        // gives grayscale.
        this.progress = (progress * 0.15 / 10f).toFloat()
        invalidate()
    }

    fun setSelectBrush(tab: String) {
        this.checkTabBrush = tab
        invalidate()
    }

    fun setOpacityBrush(progress: Int) {
        progressAlphaBrush = (progress * 2.55).toInt()
        invalidate()
    }

    fun resetView() {
        mBitmapBackground = null
        mBitmapOriginDefault = null
        listBitmapBrush.clear()
        mBitmapShape = null
        mBitmapOrigin = null
        // A fresh Path, so the brush starts with no pending stroke.
        livePath = Path()
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap) {
        // Leaving isResize false makes the next onMeasure with a ratio resize this bitmap and
        // rebuild the desaturated copies.
        clearAllData()
        mBitmapBackground = bitmap
        mBitmapOriginDefault = bitmap
        isResize = false
    }

    fun setBitmapShape(bitmapShape: Bitmap?) {
        this.mBitmapShape = bitmapShape
        invalidate()
    }

    /**
     * Renders mBitmapShape through matrixElement at progressShape alpha onto a transparent canvas
     * the size of the given bitmap; returns null when no shape is set.
     */
    private fun getBitmapShape(bitmapBackGround: Bitmap): Bitmap? {
        if (mBitmapShape != null) {
            val bitmapNew = Bitmap.createBitmap(bitmapBackGround.width, bitmapBackGround.height, Bitmap.Config.ARGB_8888)

            val mCanvas = Canvas(bitmapNew)
            val p = Paint()
            p.alpha = progressShape
            mCanvas.drawBitmap(mBitmapShape!!, matrixElement, p)
            return bitmapNew
        }
        return null
    }

    private fun getBitmapIn(bitmapBackGround: Bitmap): Bitmap? {
        if (getBitmapShape(bitmapBackGround) != null) {
            val bitmapNew = Bitmap.createBitmap(bitmapBackGround.width, bitmapBackGround.height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(bitmapNew)
            mCanvas.drawBitmap(bitmapBackGround, 0f, 0f, Paint())
            val mPaint = Paint()
            // DST_IN keeps the background only where the shape is opaque, scaled by the shape's
            // alpha, so the shape's outline reveals full color.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            mCanvas.drawBitmap(getBitmapShape(bitmapBackGround)!!, 0f, 0f, mPaint)
            return bitmapNew
        }
        return null
    }

    fun setTabSelect(tab: String) {
        this.mCheckTab = tab
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0f) {
            val with = withView
            val height = heightView
            // Fits the ratio inside withView by heightView. For 1080×1920 with ratio 0.75,
            // 1080/0.75 = 1440 fits, giving 1080×1440. With ratio 0.5, 2160 exceeds 1920, giving
            // 960×1920.
            if ((with.toFloat()) / ratio < height) {
                mWithNew = withView
                mHeightNew = ((with.toFloat()) / ratio).roundToInt()
            } else {
                mHeightNew = heightView
                mWithNew = ((height.toFloat()) * ratio).roundToInt()
            }
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(mWithNew, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeightNew, View.MeasureSpec.EXACTLY))
            // Runs once per image: setBitmap clears isResize and the worker sets it on start. The
            // work uses the mHeightNew and mWithNew just computed, then posts invalidate back to
            // the UI thread.
            if (!isResize) {
                Thread(Runnable {
                    isResize = true
                    if (mBitmapBackground != null) {
                        mBitmapBackground = getResizedBitmap(mBitmapBackground, mHeightNew, mWithNew)
                        // bitmapColorSplash is built only here, with the saturation held in
                        // progress at this moment.
                        bitmapColorSplash = getBitmapColorSplash(mBitmapBackground)
                        mBitmapOriginDefaultColorSplash = getBitmapColorSplash(mBitmapOriginDefault)
                        post {
                            invalidate()
                        }
                    }

                }).start()
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }


    /**
     * Copies the bitmap into a mutable ARGB_8888 bitmap and redraws the source over it through a
     * saturation filter; the caller must pass a non-null bitmap.
     */
    private fun getBitmapColorSplash(bitmapBackGround: Bitmap?): Bitmap {
        val bitmapNew = bitmapBackGround!!.copy(Bitmap.Config.ARGB_8888, true)
        val mCanvas = Canvas(bitmapNew)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(progress)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        mCanvas.drawBitmap(bitmapBackGround, 0f, 0f, paint)
        return bitmapNew
    }

    fun getBitmapOrigin(bitmap: Bitmap?) {
        mBitmapOrigin = bitmap
        // Scaled to the measured view size; before measuring, both sizes are 0 and
        // getResizedBitmap returns the bitmap unchanged.
        mBitmapOrigin = getResizedBitmap(mBitmapOrigin, mHeightNew, mWithNew)
        invalidate()
    }


    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        // A null bitmap or a non-positive target size returns the input as it is.
        if (bm == null || newWidth <= 0 || newHeight <= 0) {
            return bm
        }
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
                bm, 0, 0, width, height, matrix, true)
    }

    fun getColorShape(progress: Int) {
        mColorShape = (progress * 2.55).toFloat()
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBitmapBackground != null) {
            // Any tab string other than TAB_BODY and TAB_SHAPE, such as TAB_BRUSH, selects the
            // brush mode.
            if (mCheckTab == "TAB_BODY") {
                drawBitmapPeople(canvas)
            } else if (mCheckTab == "TAB_SHAPE") {
                drawShape(canvas)
            } else {
                drawBrush(canvas)
            }
        }
    }

    private fun drawBitmapPeople(canvas: Canvas?) {
        if (mBitmapOrigin != null) {
            // The filter is rebuilt every frame, so a new progress takes effect on the next
            // invalidate.
            contrastMatrix.setSaturation(progress)
            val contrastFilter = ColorMatrixColorFilter(contrastMatrix)
            paintBackground.colorFilter = contrastFilter
            canvas?.drawBitmap(mBitmapBackground!!, 0F, 0F, paintBackground)
            canvas?.drawBitmap(mBitmapOrigin!!, 0F, 0F, paintOrigin)
        }
    }

    private fun drawBrush(canvas: Canvas?) {
        bitmapColorSplash?.let { canvas?.drawBitmap(it, 0F, 0F, null) }
        // While a stroke is in progress, building this layer also stores it in listBitmapBrush, so
        // the list branch below draws it.
        val bitmap = if (checkTabBrush == "SELECT_BRUSH") {
            bitmapBrush()
        } else {
            bitmapClear()
        }
        paintDrawBrush.alpha = progressAlphaBrush
        // With a layer stored, only the newest one is drawn, at progressAlphaBrush, over the
        // desaturated image.
        if (listBitmapBrush.isNotEmpty()) {
            canvas!!.drawBitmap(listBitmapBrush[listBitmapBrush.size - 1], 0F, 0F, paintDrawBrush)
        } else if (bitmap != null) {
            canvas!!.drawBitmap(bitmap, 0F, 0F, paintDrawBrush)
        }
    }

    fun saveFile(): Bitmap {
        return if (mCheckTab == "TAB_BODY") {
            saveBitmapPeople()
        } else if (mCheckTab == "TAB_SHAPE") {
            saveBitmapShape()
        } else {
            saveBitmapBrush()
        }
    }

    private fun saveBitmapBrush(): Bitmap {
        // Exports at the size of the desaturated source: full-color pixels under the strokes are
        // laid over it at the brush opacity.
        val bitmap = Bitmap.createBitmap(mBitmapOriginDefaultColorSplash!!.width, mBitmapOriginDefaultColorSplash!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(mBitmapOriginDefaultColorSplash!!, 0f, 0f, null)

        canvas.drawBitmap(saveScaleBrush()!!, 0f, 0f, Paint().apply { alpha = progressAlphaBrush })
        return bitmap
    }

    private fun saveBitmapShape(): Bitmap {
        val bitmap = Bitmap.createBitmap(mBitmapOriginDefault!!.width, mBitmapOriginDefault!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(mBitmapOriginDefaultColorSplash!!, 0f, 0f, null)
        canvas.drawBitmap(maskBitmapShapeToOrigin(), 0f, 0f, paint)
        return bitmap
    }

    private fun maskBitmapShapeToOrigin(): Bitmap {
        // The shape is rendered at view size and then stretched to the source's size, so its
        // placement matches the preview.
        val bitmapShape: Bitmap? = getBitmapShape(mBitmapBackground!!)
        val bitmapShapeScale = getResizedBitmap(bitmapShape, mBitmapOriginDefault!!.height, mBitmapOriginDefault!!.width)
        val bitmap = Bitmap.createBitmap(mBitmapOriginDefault!!.width, mBitmapOriginDefault!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(mBitmapOriginDefault!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        if (bitmapShapeScale != null) {
            canvas.drawBitmap(bitmapShapeScale, 0f, 0f, paint)
        }
        return bitmap
    }


    private fun saveScaleBrush(): Bitmap? {

        if (listBitmapBrush.isEmpty()) {
            // With no strokes, returns the desaturated copy itself, so the export draws that image
            // twice.
            return mBitmapOriginDefaultColorSplash
        }
        val bitmap = Bitmap.createBitmap(mBitmapOriginDefault!!.width, mBitmapOriginDefault!!.height, Bitmap.Config.ARGB_8888)
        val bitmapSave = listBitmapBrush[listBitmapBrush.size - 1]
        // The view-sized layer is stretched to the source size and used only as an alpha mask over
        // the original. The color therefore comes at full resolution, not from upscaled pixels.
        val bitmapSaveScale = getResizedBitmap(bitmapSave, mBitmapOriginDefault!!.height, mBitmapOriginDefault!!.width)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(mBitmapOriginDefault!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bitmapSaveScale!!, 0f, 0f, paint)
        return bitmap
    }

    private fun saveBitmapPeople(): Bitmap {
        // Follows drawBitmapPeople, but on the unscaled source, with the overlay stretched to
        // match.
        val bitmap = Bitmap.createBitmap(mBitmapOriginDefault!!.width, mBitmapOriginDefault!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        contrastMatrix.setSaturation(progress)
        val contrastFilter = ColorMatrixColorFilter(contrastMatrix)
        paintBackground.colorFilter = contrastFilter
        canvas.drawBitmap(mBitmapOriginDefault!!, 0F, 0F, paintBackground)
        val bitmapPeople = getResizedBitmap(mBitmapOrigin!!, mBitmapOriginDefault!!.height, mBitmapOriginDefault!!.width)
        canvas.drawBitmap(bitmapPeople!!, 0F, 0F, paintOrigin)
        return bitmap
    }


    /**
     * Erase mode cuts the stroke out of the newest layer with DST_OUT and stores the result. With
     * no layer stored there is nothing to erase, and it returns null.
     */
    private fun bitmapClear(): Bitmap? {

        if (livePath.isEmpty) {
            return null
        }
        val bitmap = Bitmap.createBitmap(mBitmapBackground!!.width, mBitmapBackground!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        if (listBitmapBrush.isNotEmpty()) {
            canvas.drawBitmap(listBitmapBrush[listBitmapBrush.size - 1], 0F, 0F, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(getBitmapLivePath(), 0F, 0F, paint)
            listBitmapBrush.add(bitmap)
            removeList()
            return bitmap
        }
        return null
    }

    /**
     * Paint mode masks the view-sized full-color background to the stroke with DST_IN. It then
     * draws the previous layer on top with a normal blend, so the new layer is the union of old
     * and new strokes.
     */
    private fun bitmapBrush(): Bitmap? {
        if (livePath.isEmpty) {
            return null
        }
        val bitmap = Bitmap.createBitmap(mBitmapBackground!!.width, mBitmapBackground!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(mBitmapBackground!!, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(getBitmapLivePath(), 0F, 0F, paint)
        paint.xfermode = null
        if (listBitmapBrush.isNotEmpty()) {
            canvas.drawBitmap(listBitmapBrush[listBitmapBrush.size - 1], 0F, 0F, paint)
        }
        listBitmapBrush.add(bitmap)
        removeList()
        return bitmap
    }

    /**
     * Drops the oldest stored layer once a newer one follows it. Only the last entry is ever drawn
     * or saved.
     */
    private fun removeList() {
        if (listBitmapBrush.size > 1) {
            listBitmapBrush.removeAt(0)
        }
    }

    /**
     * Draws the live path as a round-capped red stroke sizeDraw pixels wide; only its alpha
     * matters when it is used as a mask.
     */
    private fun getBitmapLivePath(): Bitmap {
        val bitmap = Bitmap.createBitmap(mBitmapBackground!!.width, mBitmapBackground!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        paintMaskBrush.strokeWidth = sizeDraw.toFloat()
        canvas.drawPath(livePath, paintMaskBrush)
        return bitmap
    }

    private fun drawShape(canvas: Canvas?) {
        // Desaturated base first, then the full-color area inside the shape.
        bitmapColorSplash?.let { canvas?.drawBitmap(it, 0F, 0F, paintShape) }
        val bitmapIn = getBitmapIn(mBitmapBackground!!)
        if (bitmapIn != null) {
            canvas?.drawBitmap(bitmapIn, 0F, 0F, paintShape)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // ACTION_MASK strips the pointer index, so events for a second finger match the cases
        // below.
        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown(event)
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Ends zoom while one finger is still down; no drag resumes until a new
                // ACTION_DOWN sets DRAG.
                modeView = NONE
                lastEvent = null
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Shrinks the brush cursor to 1×1 and folds the finished stroke into the stored
                // layer before the path is cleared.
                matrixCircle.setTranslate(0F, 0F)
                bitmapCircle = ColorSplashUtils().getResizedBitmap(bitmapSize, 1, 1)
                saveCanvasToBitmap()
                livePath = Path()
                invalidate()
                return true
            }
        }
        return false

    }

    private fun saveCanvasToBitmap() {
        // Nothing is stored when no stroke was drawn
        if (checkTabBrush == "SELECT_BRUSH") {
            bitmapBrush()
        } else {
            bitmapClear()
        }
    }

    private fun onActionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
        // Snapshot of the shape transform that the drag offsets are applied to.
        savedElement.set(matrixElement)
        modeView = DRAG
        // Starts a stroke in every tab; only TAB_BRUSH extends it, in moveBrush.
        livePath.moveTo(startX, startY)
        bitmapCircle = ColorSplashUtils().getResizedBitmap(bitmapSize, sizeDraw, sizeDraw)
        // Centers the cursor on the finger, shifted down by mDistanceTouch.
        matrixCircle.setTranslate(event.x - bitmapCircle!!.width / 2, event.y - bitmapCircle!!.height / 2 + mDistanceTouch)
    }

    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        // Zoom starts only when the fingers are more than 10 px apart, which keeps newDist /
        // oldDist away from tiny divisors.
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
        // matrixElement is reset to the snapshot before translating, so moves don't accumulate
        // across events.
        xNew = event.x - startX
        yNew = event.y - startY
        if (modeView == DRAG) {
            matrixElement.set(savedElement)
            matrixElement.postTranslate(xNew, yNew)
            if (mCheckTab == "TAB_BRUSH") {
                moveBrush(event)
            }
        }
        matrixCircle.setTranslate(event.x - bitmapCircle!!.width / 2, event.y - bitmapCircle!!.height / 2 + mDistanceTouch)
        if (modeView == ZOOM) {
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixElement.set(savedElement)
                // Scale is relative to the pinch start and floored at LIMIT_ZOOM_OUT: fingers
                // going from 200 to 15 px apart give 0.075, which is raised to 0.1.
                var scale = (newDist / oldDist)
                if (scale < LIMIT_ZOOM_OUT) {
                    scale = LIMIT_ZOOM_OUT
                }
                matrixElement.postScale(scale, scale, mid.x, mid.y)
            }
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                // Rotation since the second finger went down, applied about the pinch midpoint.
                val r = newRot - d
                matrixElement.postRotate(r, mid.x, mid.y)
            }
        }

        invalidate()
    }

    private fun moveBrush(event: MotionEvent) {
        val dx = abs(event.x - startX)
        val dy = abs(event.y - startY)
        // Smooths the stroke: the previous point is the control point and the midpoint to the new
        // point is the end, so consecutive curves join without corners.
        if (dx >= touchLivePath || dy >= touchLivePath) {
            livePath.quadTo(startX, startY, (event.x + startX) / 2, (event.y + startY) / 2)
            startX = event.x
            startY = event.y
        }
    }

    fun setDistanceTouch(distance: Int) {
        // One value sets both the cursor offset and the brush width.
        mDistanceTouch = distance
        sizeDraw = distance
        invalidate()
    }

    private var mDistanceTouch: Int = 0

    companion object {
        const val BRUSH = "BRUSH"
        const val CLEAR = "CLEAR"
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /**
         * Smallest pinch scale, applied per gesture relative to the transform at the gesture's
         * start.
         */
        const val LIMIT_ZOOM_OUT = 0.1f
    }
}
