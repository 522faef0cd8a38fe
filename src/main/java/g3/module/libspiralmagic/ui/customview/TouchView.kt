/*
 * A layered image view that stacks four bitmaps and lets the user move, pinch-scale and rotate two
 * of them together. Incoming bitmaps are first fitted to the size from setSizeView by getScale and
 * getResizedBitmap, so that size must be set before any bitmap. The origin and cut layers sit
 * flush left and are centred vertically, while the back and front layers are drawn through the
 * shared matrixElement that the touch handlers rewrite. onDraw and genBitmapBg paint the same
 * stack (origin, back, cut, front), so the exported bitmap matches the screen.
 */
package g3.module.libspiralmagic.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import g3.magic.sky.module.ui.customview.ZoomImageUtil

class TouchView : View {
    private var bitmapBack: Bitmap? = null
    private var bitmapFront: Bitmap? = null
    private var ratio = 0f
    /**
     * Gates only the back and front layers in onDraw; genBitmapBg ignores it.
     */
    private var mCheckShowSpiral = false
    /**
     * Target size that all bitmaps are fitted into and centred against; both stay 0 until
     * setSizeView runs.
     */
    private var withView = 0f
    private var heightView = 0f
    private var newWidth = 0
    private var newHeight = 0
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dx = 0f
    private var dy = 0f
    private var mid = PointF()
    private var oldDist = 1f
    private var d = 0f
    private var newRot = 0f
    /**
     * Snapshot of matrixElement taken when a gesture starts; each move rebuilds matrixElement from
     * it, so deltas never pile up.
     */
    private var savedElement = Matrix()
    /**
     * One transform shared by the back and front layers, so a gesture moves them as a unit.
     */
    private var matrixElement = Matrix()
    /**
     * Gesture state, one of NONE, DRAG or ZOOM from the companion object.
     */
    private var modeView = 0
    private var mBitmapOrigin: Bitmap? = null
    private var mBitmapCut: Bitmap? = null
    /**
     * Only read as a non-null flag meaning a second finger went down and rotation may apply.
     */
    private var lastEvent: FloatArray? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mCheckShowSpiral = true
        matrixElement.setTranslate(0f, 0f)
    }

    fun setSizeView(with: Float, height: Float) {
        this.withView = with
        this.heightView = height
        requestLayout()
    }

    fun setBitmap(
        bitmapBg: Bitmap,
        bitmapCut: Bitmap,
        onSuccess: (Int, Int) -> Unit
    ) {
        // The background and cut are fitted independently; onSuccess gets the fitted background
        // size, and no invalidate is issued here.
        mBitmapOrigin = getResizedBitmap(
            bitmapBg,
            getScale(bitmapBg.width.toFloat(), bitmapBg.height.toFloat()).first.toInt(),
            getScale(bitmapBg.width.toFloat(), bitmapBg.height.toFloat()).second.toInt()
        )
        mBitmapCut = getResizedBitmap(
            bitmapCut,
            getScale(
                bitmapCut.width.toFloat(),
                bitmapCut.height.toFloat()
            ).first.toInt(),
            getScale(
                bitmapCut.width.toFloat(),
                bitmapCut.height.toFloat()
            ).second.toInt()
        )
        onSuccess(
            getScale(bitmapBg.width.toFloat(), bitmapBg.height.toFloat()).first.toInt(),
            getScale(bitmapBg.width.toFloat(), bitmapBg.height.toFloat()).second.toInt()
        )
    }

    fun setBitmapCut(bitmapCut: Bitmap) {
        mBitmapCut = getResizedBitmap(
            bitmapCut,
            getScale(
                bitmapCut.width.toFloat(),
                bitmapCut.height.toFloat()
            ).first.toInt(),
            getScale(
                bitmapCut.width.toFloat(),
                bitmapCut.height.toFloat()
            ).second.toInt()
        )
        invalidate()
    }

    fun setFrontBitmap(bitmapFront: Bitmap) {
        this.bitmapFront = getResizedBitmap(
            bitmapFront,
            getScale(
                bitmapFront.width.toFloat(),
                bitmapFront.height.toFloat()
            ).first.toInt(),
            getScale(
                bitmapFront.width.toFloat(),
                bitmapFront.height.toFloat()
            ).second.toInt()
        )
        // Resets any gesture transform and centres the layer vertically, e.g. heightView 800 and
        // height 500 give a y offset of 150. setBackBitmap does the same, so whichever is set last
        // decides the start position.
        matrixElement.setTranslate(0f, (heightView - this.bitmapFront!!.height) / 2)
        invalidate()
    }

    fun setBackBitmap(bitmapBack: Bitmap) {
        this.bitmapBack = getResizedBitmap(
            bitmapBack,
            getScale(
                    bitmapBack.width.toFloat(),
                    bitmapBack.height.toFloat()
            ).first.toInt(),
            getScale(
                    bitmapBack.width.toFloat(),
                    bitmapBack.height.toFloat()
            ).second.toInt()
        )
        matrixElement.setTranslate(0f, (heightView - this.bitmapBack!!.height) / 2)
        invalidate()
    }

    // Fits the given size into the view size, keeping its aspect ratio.
    private fun getScale(
        width: Float,
        height: Float
    ) : Pair<Float, Float> {
        // This is the height the image would have at full view width; for a 1000x800 view, a
        // 2000x1000 image gives 500, which fits, so (1000, 500) is returned.
        var withScale = this.withView * height / width
        var heightScale = this.heightView
        if (withScale > this.heightView) {
            // Too tall, so height is pinned to the view: a 1000x2000 image gives 2000 here, and
            // the width becomes 1000*(800/2000) = 400, returning (400, 800).
            withScale = this.withView * (heightView / withScale)
        } else {
            heightScale = withScale
            withScale = this.withView
        }
        return Pair(withScale, heightScale)
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // While either size is 0 the parent's specs are used unchanged; otherwise the view is
        // forced to exactly newWidth by newHeight.
        if (newWidth == 0 || newHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val newWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mBitmapOrigin?.let {
            // Drawn at x 0 and centred only vertically, matching the offset used by setFrontBitmap
            // and setBackBitmap.
            canvas!!.drawBitmap(it, 0f, (heightView - it.height) / 2, null)
        }
        if (mCheckShowSpiral) {
            bitmapBack?.let {
                canvas!!.drawBitmap(it, matrixElement, null)
            }
        }
        mBitmapCut?.let {
            canvas!!.drawBitmap(it, 0f, (heightView - it.height) / 2, null)
        }
        if (mCheckShowSpiral) {
            bitmapFront?.let {
                canvas!!.drawBitmap(it, matrixElement, null)
            }
        }
    }

    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // Scales each axis separately to the exact requested size, e.g. 2000x1000 to 1000x500 uses
        // 0.5 on both; filtering is off.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Masking strips the pointer index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
            }

            MotionEvent.ACTION_MOVE -> onActionMove(event)

            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any finger ends the gesture; later moves do nothing until a new
                // ACTION_DOWN.
                modeView = NONE
                lastEvent = null
            }

            MotionEvent.ACTION_POINTER_DOWN -> actionPointerDown(event)

            MotionEvent.ACTION_UP -> {
            }
            else -> return false
        }
        return true
    }

    private fun onActionDown(event: MotionEvent) {
        touchStartX = event.x
        touchStartY = event.y
        savedElement.set(matrixElement)
        modeView = DRAG
    }

    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        // Zoom starts only when the fingers are more than 10 pixels apart, which keeps the scale
        // ratio away from tiny divisors.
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
        // Start angle; each move rotates by the difference from it.
        d = ZoomImageUtil.rotation(event)
    }

    private fun onActionMove(event: MotionEvent) {
        // Offsets are measured from the first touch, not the previous move, because the matrix is
        // rebuilt from savedElement each time.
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
                // Ratio against the starting spread, e.g. 200 to 300 pixels gives 1.5, and 200 to
                // 10 gives 0.05, which is raised to 0.1.
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT)
                    scale = LIMIT_ZOOM_OUT
                matrixElement.postScale(scale, scale, mid.x, mid.y)
            }

            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                val r = newRot - d
                // Rotation is added after the scale, around the same midpoint captured at pointer
                // down.
                matrixElement.postRotate(r, mid.x, mid.y)
            }
        }
        invalidate()
    }

    fun genBitmapBg(): Bitmap {
        // ARGB_8888 at the view size; unlike onDraw, the back and front layers are always drawn
        // here.
        val bitmap =
            Bitmap.createBitmap(withView.toInt(), heightView.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mBitmapOrigin?.let {
            canvas.drawBitmap(it, 0f, (heightView - it.height) / 2, null)
        }

        bitmapBack?.let {
            canvas.drawBitmap(it, matrixElement, null)
        }

        mBitmapCut?.let {
            canvas.drawBitmap(it, 0f, (heightView - it.height) / 2, null)
        }

        bitmapFront?.let {
            canvas.drawBitmap(it, matrixElement, null)
        }

        return bitmap
    }

    fun resetView() {
        ratio = 0f
        touchStartX = 0f
        touchStartY = 0f
        dx = 0f
        dy = 0f
        mid = PointF()
        oldDist = 1f
        d = 0f
        newRot = 0f
        // New Matrix objects replace the old ones, and bitmaps are dropped; the view size and
        // mCheckShowSpiral are kept, and no invalidate is issued.
        savedElement = Matrix()
        matrixElement = Matrix()
        modeView = NONE
        lastEvent = null
        mBitmapOrigin = null
        mBitmapCut = null
        bitmapFront = null
        bitmapBack = null
        matrixElement.setTranslate(0f, 0f)
    }

    companion object {
        /**
         * Minimum scale factor per gesture relative to its start, so repeated pinches can still
         * shrink further overall.
         */
        const val LIMIT_ZOOM_OUT = 0.1f
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }

    fun setCheckShowSpiral(check: Boolean) {
        mCheckShowSpiral = check
        invalidate()
    }
}
