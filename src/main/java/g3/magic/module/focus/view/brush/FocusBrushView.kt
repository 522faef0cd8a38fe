/*
 * Lets the user paint a mask over an image and composes the masked image over a background. Touch
 * events build a live Path. On each draw the path is rasterized with mPaintBrush and used either
 * to cut mBitmapBgOver (brush) or to erase from the latest mask (eraser). The result is kept in
 * mListBitmapBrush, whose last entry is drawn above mBitmapBgUnder. setSizeView should run before
 * the bitmap setters, which resize to the size it computes, and saveBitmapBrush later applies the
 * last stored layer to full-size bitmaps.
 */
package g3.magic.module.focus.view.brush

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.magic.module.focus.apputils.FocusAppUtils.Companion.blurBitmap
import g3.magic.module.focus.apputils.FocusAppUtils.Companion.getResizedBitmap
import kotlin.math.roundToInt

class FocusBrushView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Minimum movement in pixels along either axis before a move event extends the path; smaller
     * jitter is ignored.
     */
    private val mDistanceApplyLivePath = 4.0f
    private var startX = 0f
    private var startY = 0f
    private var xNew = 0f
    private var yNew = 0f
    private var mLivePathOfBrush: Path
    private var mBitmapBgOver: Bitmap? = null //img following in shape brush (changing when blur)
    private var mBitmapBgUnder: Bitmap? = null//img shown under the shape brush
    private var mSizeDraw: Int = 150
    /**
     * Stack of composed mask layers; only the last entry is drawn or exported.
     */
    private val mListBitmapBrush = arrayListOf<Bitmap>()
    private val mPaintBrush: Paint = Paint()
    private var mStateOfBrush = BRUSH
    private var mWidthNew: Int = 0
    private var mHeightNew: Int = 0
    private var mRatio: Float = 0f
    private var mModeView = NONE

    init {
        mLivePathOfBrush = Path()
        initPaint()
    }

    private fun initPaint() {
        mPaintBrush.style = Paint.Style.STROKE
        mPaintBrush.isAntiAlias = true
        mPaintBrush.strokeJoin = Paint.Join.ROUND
        mPaintBrush.color = Color.RED
        mPaintBrush.strokeCap = Paint.Cap.ROUND
    }

    fun setStateBrush(state: String) {
        mStateOfBrush = state
    }

    /**
     * Fits the view into width x height at aspect ratio width/height. Example: 1080x1920 with
     * ratio 0.75 gives 1080/0.75 = 1440 < 1920, so the size is 1080x1440. 1080x1200 with the same
     * ratio takes the else branch and gives a height of 1200 and a width of 900.
     */
    fun setSizeView(width: Int, height: Int, ratio: Float) {
        mRatio = ratio
        if (width / ratio < height) {
            mWidthNew = width
            mHeightNew = (width / ratio).roundToInt()
        } else {
            mHeightNew = height
            mWidthNew = (height * ratio).roundToInt()
        }
        requestLayout()
    }

    /**
     * Runs only when bmBGUnder is non-null. Both bitmaps are resized to the size from setSizeView,
     * and the redraw is posted to the UI thread.
     */
    fun setBitmapOrigin(bmBGUnder: Bitmap?, bmBgOver: Bitmap?) {
        bmBGUnder?.let {
            mBitmapBgUnder = getResizedBitmap(bmBGUnder, mWidthNew, mHeightNew)
            mBitmapBgOver = getResizedBitmap(bmBgOver, mWidthNew, mHeightNew)
            this.post {
                invalidate()
            }
        }
    }

    fun resetView() {
        mBitmapBgUnder = null
        mBitmapBgOver = null
        invalidate()
    }

    /**
     * Pushes an externally supplied mask, resized to the view size, as the newest layer so it
     * becomes the one drawn.
     */
    fun setBitmapShapePeople(bitmapPeople: Bitmap) {
        val newBitmap = getResizedBitmap(bitmapPeople, mWidthNew, mHeightNew)
        mListBitmapBrush.add(newBitmap!!)
        invalidate()
    }

    fun setStrokeWidthDefault(size: Int) {
        mSizeDraw = size
    }


    fun setStrokeWidthAndRefreshView(size: Int) {
        mSizeDraw = size
        invalidate()
    }

    /**
     * Runs only when an under bitmap exists. It is replaced by blurBitmap's result for
     * mBitmapBgOver and value, so each call starts again from the over image.
     */
    fun changeBlurValue(value: Int) {
        mBitmapBgUnder?.let {
            mBitmapBgUnder = blurBitmap(context, mBitmapBgOver!!, value)
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero ratio means setSizeView has not run, so normal measurement applies; otherwise the
        // view is forced to the fitted size.
        if (mRatio != 0f) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    mWidthNew,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    mHeightNew,
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mBitmapBgUnder?.let {
            canvas!!.drawBitmap(it, 0f, 0f, null)
        }
        // This runs on every draw while a stroke is live and appends its result to
        // mListBitmapBrush, so the last entry below is normally that fresh layer.
        val currentBitmapBrush = if (mStateOfBrush == BRUSH) {
            genBitmapBrushFromLivePath()
        } else {
            genBitmapEraserFromLivePath()
        }

        if (mListBitmapBrush.isNotEmpty()) {
            canvas!!.drawBitmap(
                mListBitmapBrush[mListBitmapBrush.size - 1],
                0f,
                0f,
                null
            )
        } else {
            // Reached when the list is still empty, as after a first brush stroke whose appended
            // bitmap removeListSave took out again.
            currentBitmapBrush?.let {
                canvas!!.drawBitmap(it, 0f, 0f, null)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Masking strips the pointer-index bits. Pointer down/up, cancel and other actions fall to
        // the else branch and are not consumed.
        when (event!!.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                // The stroke is committed before the path is replaced, so onDraw stops
                // regenerating from the finished stroke.
                saveBitmapBrushOrEraserFromLivePathToList()
                mLivePathOfBrush = Path()
                invalidate()
            }
            else -> {
                return false
            }
        }
        return true
    }

    private fun onActionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y

        mModeView = DRAG
        // Starts a new contour at the touch point; the path still counts as empty until a curve is
        // added.
        mLivePathOfBrush.moveTo(startX, startY)

    }

    private fun onActionMove(event: MotionEvent) {
        xNew = event.x - startX
        yNew = event.y - startY
        moveBrush(event)
        invalidate()
    }

    private fun moveBrush(event: MotionEvent) {
        val dx = Math.abs(event.x - startX)
        val dy = Math.abs(event.y - startY)
        if (dx >= mDistanceApplyLivePath || dy >= mDistanceApplyLivePath) {
            // The previous point is the control and the midpoint to the new point is the end,
            // which smooths the line. Example: from (10,10) a move to (20,14) has dx 10, which
            // passes the threshold, so the segment ends at (15,12). A move to (12,11) is ignored
            // and the start point stays.
            mLivePathOfBrush.quadTo((startX), (startY), ((event.x + startX) / 2), ((event.y + startY) / 2))
            startX = event.x
            startY = event.y
        }
    }

    /**
     * Brush layer: mBitmapBgOver is kept only where the stroke mask is opaque, then the previous
     * last layer is drawn on top normally, so new strokes add to earlier ones.
     */
    private fun genBitmapBrushFromLivePath(): Bitmap? {
        if (mLivePathOfBrush.isEmpty || mBitmapBgOver == null) {
            return null
        }
        val resultBitmap = Bitmap.createBitmap(
            mBitmapBgOver!!.width, mBitmapBgOver!!.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        val paint = Paint()
        canvas.drawBitmap(mBitmapBgOver!!, 0f, 0f, paint)
        // DST_IN keeps destination pixels scaled by the source alpha, so the red stroke colour
        // itself never shows.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(
            getBitmapFromLivePath(),
            0f,
            0f,
            paint
        )
        paint.xfermode = null
        if (mListBitmapBrush.isNotEmpty()) {
            canvas.drawBitmap(
                mListBitmapBrush[mListBitmapBrush.size -1],
                0f,
                0f,
                paint
            )
        }
        mListBitmapBrush.add(resultBitmap)
        // Appending and then dropping the oldest entry keeps a non-empty list at the same length;
        // a list that was empty ends empty again.
        removeListSave()
        return resultBitmap
    }

    /**
     * Eraser layer: copies the latest layer and clears it where the stroke is painted, using
     * DST_OUT. With no layer yet there is nothing to erase, and null is returned.
     */
    private fun genBitmapEraserFromLivePath(): Bitmap? {
        if (mLivePathOfBrush.isEmpty || mBitmapBgOver == null) {
            return null
        }

        val resultBitmap = Bitmap.createBitmap(
            mBitmapBgOver!!.width, mBitmapBgOver!!.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        val paint = Paint()
        if (mListBitmapBrush.isNotEmpty()) {
            canvas.drawBitmap(
                mListBitmapBrush[mListBitmapBrush.size - 1],
                0f,
                0f,
                paint
            )
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(
                getBitmapFromLivePath(),
                0f,
                0f,
                paint
            )
            mListBitmapBrush.add(resultBitmap)
            removeListSave()
            return resultBitmap
        }
        return null
    }

    /**
     * Drops the oldest layer and does nothing on an empty list.
     */
    fun removeListSave() {
        if (mListBitmapBrush.size > 0) {
            mListBitmapBrush.removeAt(0)
        }
    }

    /**
     * With no layers left, onDraw shows only the under bitmap and any live brush stroke.
     */
    fun clearListSave() {
        mListBitmapBrush.clear()
        invalidate()
    }

    // A tap without movement leaves the path empty, so nothing is generated then
    private fun saveBitmapBrushOrEraserFromLivePathToList() {
        // Uses the current state, so the committed layer matches what onDraw showed during the
        // stroke.
        if (mStateOfBrush == BRUSH) {
            genBitmapBrushFromLivePath()?.let { mListBitmapBrush.add(it) }
        } else {
            genBitmapEraserFromLivePath()?.let { mListBitmapBrush.add(it) }
        }
    }

    /**
     * Rasterizes the live path at mBitmapBgOver's size with the current stroke width; both callers
     * check that mBitmapBgOver is non-null first.
     */
    private fun getBitmapFromLivePath(): Bitmap {
        val resultBitmap = Bitmap.createBitmap(
            mBitmapBgOver!!.width, mBitmapBgOver!!.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        mPaintBrush.strokeWidth = mSizeDraw.toFloat()
        canvas.drawPath(mLivePathOfBrush, mPaintBrush)
        return resultBitmap
    }

    /**
     * Exports the result. bmUnder is drawn first, then bmOver cut by the newest layer; the output
     * takes bmUnder's size, and null is returned if either input is null.
     */
    fun saveBitmapBrush(bmUnder: Bitmap?, bmOver: Bitmap?): Bitmap? {
        if (bmUnder == null || bmOver == null) {
            return null
        }
        val result = Bitmap.createBitmap(bmUnder.width, bmUnder.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bmUnder, 0f, 0f, null)
        canvas.drawBitmap(cutBrush(bmOver)!!, 0f, 0f, null)
        return result
    }

    private fun cutBrush(bmOver: Bitmap?): Bitmap? {
        if (bmOver == null) {
            return null
        }
        val result = Bitmap.createBitmap(bmOver.width, bmOver.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        canvas.drawBitmap(bmOver, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // The newest layer is scaled to bmOver's size, so the mask lines up even when bmOver has a
        // different resolution from the view.
        canvas.drawBitmap(saveScaleBrush(bmOver)!!, 0f, 0f, paint)
        paint.xfermode = null
        return result
    }

    /**
     * Expects at least one entry in mListBitmapBrush; null is returned only for a null bmOver.
     */
    private fun saveScaleBrush(bmOver: Bitmap?): Bitmap? {
        bmOver?.let {
            return getResizedBitmap(mListBitmapBrush[mListBitmapBrush.size - 1], bmOver.width, bmOver.height)
        }
       return null
    }
    /**
     * String states for setStateBrush; any value other than BRUSH makes the view erase.
     */
    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val BRUSH = "BRUSH"
        const val CLEAR = "CLEAR"
    }
}
