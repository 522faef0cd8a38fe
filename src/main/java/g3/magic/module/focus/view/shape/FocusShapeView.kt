/*
 * Shows a background bitmap with a second bitmap cut out through a movable shape mask, and lets
 * the user drag, pinch-scale and twist that mask by touch. setSizeView must run first. It fixes
 * the fitted view size that onMeasure reports and that setBitmapOrigin and setBitmapShapePeople
 * scale their bitmaps to. Each draw paints the under bitmap, then paints the over bitmap only
 * where the shape, placed by currentMatrixElement, has alpha. The touch handlers rebuild that
 * matrix from the copy saved at the latest finger-down, and saveBitmapShape replays the same
 * placement at the resolution of the bitmaps it is given.
 */
package g3.magic.module.focus.view.shape

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.magic.module.focus.apputils.FocusAppUtils
import g3.magic.module.focus.apputils.ZoomImageUtil
import kotlin.math.roundToInt

class FocusShapeView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var mWidthNew = 0
    private var mHeightNew = 0

    private var mRatio: Float = 0f
    private var mBitmapBgUnder: Bitmap? = null
    private var mBitmapBgOver: Bitmap? = null
    private var mBitmapShape: Bitmap? = null
    private val mPaintShape: Paint = Paint()

    companion object {
        const val LIMIT_ZOOM_OUT = 0.1f

        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }

    private var mModeView = 0
    private var mOldDist = 1f
    private val mMidPoint: PointF = PointF()
    private var currentMatrixElement: Matrix = Matrix()
    private var savedMatrixElement = Matrix()

    private var lastEvent: FloatArray? = null
    private var rotate = 0f
    private var newRot = 0f
    private var xNew = 0f
    private var yNew = 0f
    private var startX = 0f
    private var startY = 0f

    /**
     * Fits the aspect ratio (width / height) inside the given box. With 1080x1920 and ratio 0.75,
     * h = 1440 < 1920, so the size is 1080x1440. With ratio 0.5, h = 2160, so the height stays
     * 1920 and the width becomes 960.
     */
    fun setSizeView(width: Int, height: Int, ratio: Float) {

        mRatio = ratio

        val h = width.toFloat() / ratio
        val w = ratio * height

        if (h < height) {
            mWidthNew = width
            mHeightNew = h.roundToInt()
        } else {
            mHeightNew = height
            mWidthNew = w.roundToInt()
        }

        requestLayout()
    }

    /**
     * Both bitmaps are scaled to the fitted size, so setSizeView must have run first; nothing
     * changes when the under bitmap is null.
     */
    fun setBitmapOrigin(bmBGUnder: Bitmap?, bmBgOver: Bitmap?) {
        if (bmBGUnder != null) {
            mBitmapBgUnder = FocusAppUtils.getResizedBitmap(bmBGUnder, mWidthNew, mHeightNew)
            mBitmapBgOver = FocusAppUtils.getResizedBitmap(bmBgOver, mWidthNew, mHeightNew)
            post { invalidate() }
        }
    }

    /**
     * Blurs the sharp over bitmap each time instead of the current under bitmap, so blur strength
     * does not build up across calls. It does nothing until setBitmapOrigin has set an under
     * bitmap.
     */
    fun changeBlurValue(value: Int) {
        mBitmapBgUnder?.let {
            mBitmapBgUnder = FocusAppUtils.blurBitmap(context, mBitmapBgOver!!, value)
        }
        invalidate()
    }

    fun setBitmapShape(bmShape: Bitmap?) {
        mBitmapShape = bmShape
        invalidate()
    }

    fun setBitmapShapePeople(bitmapPeople: Bitmap) {
        mBitmapShape = FocusAppUtils.getResizedBitmap(bitmapPeople, mWidthNew, mHeightNew)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // While no ratio is set the view measures normally; after setSizeView it is forced to the
        // exact fitted size.
        if (mRatio == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthBitmap = MeasureSpec.makeMeasureSpec(mWidthNew, MeasureSpec.EXACTLY)
            val heightBitmap = MeasureSpec.makeMeasureSpec(mHeightNew, MeasureSpec.EXACTLY)
            super.onMeasure(widthBitmap, heightBitmap)
        }
    }

    /****
     *
     * DRAW
     */

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mBitmapBgUnder?.let {
            canvas!!.drawBitmap(it, 0F, 0F, null)
        }

        if (mBitmapShape != null) {
            drawShape(canvas)
        }

    }

    private fun drawShape(canvas: Canvas?) {
        mBitmapBgOver?.let {
            val bitmapIn = getBitmapIn(it)
            canvas?.let {
                bitmapIn?.let {
                    canvas.drawBitmap(it, 0f, 0f, mPaintShape)
                }
            }
        }

    }

    /**
     * Copies the over bitmap, then draws the placed shape onto it with DST_IN. That keeps each
     * copied pixel only as far as the shape pixel on top is opaque and leaves everything else
     * transparent.
     */
    private fun getBitmapIn(bmOver: Bitmap): Bitmap? {
        val bitmap = Bitmap.createBitmap(bmOver.width, bmOver.height, Bitmap.Config.ARGB_8888)
        val canvasOver = Canvas(bitmap)

        val paint = Paint()

        canvasOver.drawBitmap(bmOver, 0f, 0f, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvasOver.drawBitmap(getBitmapShape(bmOver), 0f, 0f, paint)

        return bitmap
    }

    /**
     * Renders the shape through currentMatrixElement onto a transparent bitmap the size of the
     * over bitmap; this is where drag, zoom and rotation take effect.
     */
    private fun getBitmapShape(bmOver: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(bmOver.width, bmOver.height, Bitmap.Config.ARGB_8888)
        val canvasMask = Canvas(bitmap)
        val paint = Paint()
        canvasMask.drawBitmap(mBitmapShape!!, currentMatrixElement, paint)
        return bitmap
    }

    /*
    * TOUCH EVENT
    * */

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown(event)
                true
            }

            // Lifting any one finger ends the gesture. The remaining finger does not drag again
            // until a new ACTION_DOWN saves the matrix and start point.
            MotionEvent.ACTION_POINTER_UP -> {
                mModeView = NONE
                lastEvent = null
                true
            }

            MotionEvent.ACTION_UP -> {
                invalidate()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                true
            }

            else -> false
        }
    }

    private fun onActionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
        savedMatrixElement.set(currentMatrixElement)
        mModeView = DRAG
    }

    /**
     * Zoom mode starts only when the ZoomImageUtil.spacing value is above 10, so the later scale
     * ratio never divides by a tiny distance. The starting rotation is recorded either way.
     */
    private fun actionPointerDown(event: MotionEvent) {
        mOldDist = ZoomImageUtil.spacing(event)
        if (mOldDist > 10f) {
            savedMatrixElement.set(currentMatrixElement)
            ZoomImageUtil.midPoint(mMidPoint, event)
            mModeView = ZOOM
        }

        /*Rotate */
        lastEvent = FloatArray(4).apply {
            this[0] = event.getX(0)
            this[1] = event.getX(1)
            this[2] = event.getY(0)
            this[3] = event.getY(1)
        }

        rotate = ZoomImageUtil.rotation(event)
    }

    /**
     * Offsets are measured from the ACTION_DOWN point and applied to the saved matrix rather than
     * the current one, so successive moves don't compound.
     */
    private fun onActionMove(event: MotionEvent) {
        xNew = event.x - startX
        yNew = event.y - startY

        if (mModeView == DRAG) {
            currentMatrixElement.set(savedMatrixElement)
            currentMatrixElement.postTranslate(xNew, yNew)
        }

        if (mModeView == ZOOM) {
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                currentMatrixElement.set(savedMatrixElement)
                // Ratio of current to starting spacing. For example, 50 over 200 gives 0.25, while
                // 15 over 200 gives 0.075, which is raised to the 0.1 floor.
                var scale = newDist / mOldDist
                if (scale < LIMIT_ZOOM_OUT) scale = LIMIT_ZOOM_OUT
                currentMatrixElement.postScale(scale, scale, mMidPoint.x, mMidPoint.y)
            }
            /*Rotate */
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                // The angle change since the second finger went down, applied around the same
                // midpoint as the scale.
                val r: Float = newRot - rotate
                currentMatrixElement.postRotate(r, mMidPoint.x, mMidPoint.y)
            }
        }

        invalidate()
    }

    /**
     * Builds the final image at the size of bmUnder: the under bitmap first, then bmOver masked by
     * the shape. It returns null when either input is null, and with no shape set the result is a
     * plain copy of bmUnder.
     */
    fun saveBitmapShape(bmUnder: Bitmap?, bmOver: Bitmap?): Bitmap? {
        if (bmUnder == null || bmOver == null) return null
        val bitmap = Bitmap.createBitmap(bmUnder.width, bmUnder.height, Bitmap.Config.ARGB_8888)
        val canvasUnder = Canvas(bitmap)
        val paint = Paint()
        canvasUnder.drawBitmap(bmUnder, 0f, 0f, null)
        val bitmapOverResize = maskBitmapShapeToOrigin(bmOver)
        bitmapOverResize?.let {
            canvasUnder.drawBitmap(it, 0f, 0f, paint)
        }

        return bitmap
    }

    private fun maskBitmapShapeToOrigin(bmOver: Bitmap?): Bitmap? {
        var bitmapOverResize: Bitmap? = null

        if (bmOver != null && mBitmapShape != null) {
            bitmapOverResize = Bitmap.createBitmap(bmOver.width, bmOver.height, Bitmap.Config.ARGB_8888)
            val canvasOver = Canvas(bitmapOverResize)

            val paint = Paint()

            canvasOver.drawBitmap(bmOver, 0f, 0f, paint)

            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            // The mask is rendered at view size from mBitmapBgOver, then stretched to bmOver's
            // size, so the on-screen placement maps proportionally onto the larger bitmap.
            canvasOver.drawBitmap(FocusAppUtils.getResizedBitmap(getBitmapShape(mBitmapBgOver!!), bmOver.width, bmOver.height)!!, 0f, 0f, paint)
        }

        return bitmapOverResize
    }

}
