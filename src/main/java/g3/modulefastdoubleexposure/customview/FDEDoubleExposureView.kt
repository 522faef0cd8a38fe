/*
 * Draws an origin photo blended with a movable overlay photo, and lets the user drag, pinch-zoom
 * and rotate the overlay. setDefault must run first: it stores copies of both bitmaps along with
 * the blend mode and alpha, and sets matrixDraw so the overlay covers the origin and is centered
 * horizontally. On each draw, FDEUtilsView combines the two bitmaps through matrixDraw, with or
 * without the PorterDuff mode, and the result is drawn at the top-left. Touches come from the view
 * passed to setOnTouch. Its handlers rebuild matrixDraw from a snapshot taken at gesture start,
 * then invalidate.
 */
package g3.modulefastdoubleexposure.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import g3.modulefastdoubleexposure.utils.ConstantFDE
import g3.modulefastdoubleexposure.utils.FDEUtilsView

class FDEDoubleExposureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    /**
     * Holds the overlay's transform relative to the origin bitmap. Both setDefault and the gesture
     * handlers write it, and onDraw reads it.
     */
    val matrixDraw = Matrix()

    private var matrixOrigin = Matrix()
    private var modeDraw = ConstantFDE.SCREEN
    private var modeOverlay = "MODE_DEFAULT"
    private var mBitmapOrigin: Bitmap? = null
    private var mBitmapOverlay: Bitmap? = null

    private var touchStartX = 0f
    private var touchStartY = 0f

    private var modeView = 0
    private val mid = PointF()
    private var oldDist = 1f

    private var lastEvent: FloatArray? = null
    private val savedMatrix = Matrix()

    private var withDraw: Int = 0
    private var heightDraw: Int = 0

    private var mAlpha = ConstantFDE.FDE_DEFAULT_ALPHA

    init {
        matrixOrigin.setTranslate(0f, 0f)
        matrixDraw.setTranslate(0f, 0f)
    }


    fun setDefault(
        bmOrigin: Bitmap,
        bmOverlay: Bitmap,
        mode: PorterDuff.Mode,
        alpha: Int,
        apply : Boolean
    ) {
        // Mutable copies are kept, so the view does not hold the caller's bitmap instances.
        mBitmapOrigin = bmOrigin.copy(bmOrigin.config, true)
        mBitmapOverlay = bmOverlay.copy(bmOverlay.config, true)

        this.modeDraw = mode
        this.mAlpha = alpha

        val wOriginBitmap: Float = mBitmapOrigin!!.width.toFloat()
        val hOriginBitmap: Float = mBitmapOrigin!!.height.toFloat()

        val wOverlayBitmap: Float = mBitmapOverlay!!.width.toFloat()
        val hOverlayBitmap: Float = mBitmapOverlay!!.height.toFloat()

        // The first scale fits the overlay's width to the origin's width. For example, with a
        // 1000x800 origin and a 500x300 overlay, scaleRatio is 2 and the scaled overlay is 600
        // high.
        var scaleRatio = wOriginBitmap / wOverlayBitmap

        val hOverlayScaled = hOverlayBitmap * scaleRatio
        var wOverlayScaled = wOriginBitmap

        // overlay too short: scale it up until it covers the origin height
        if (hOverlayScaled < hOriginBitmap) {
            // In the example, 600 is less than 800, so the ratio grows by 800/600 to about 2.667.
            // The scaled overlay is then about 1333 wide and covers the origin in both directions.
            scaleRatio *= (hOriginBitmap * 1.0f / hOverlayScaled)

            wOverlayScaled = wOverlayBitmap * scaleRatio
        }

        //SCALE BITMAP
        Log.e("TAG", " w1 = ${wOverlayScaled} " + "- wOriginBitmap= $wOriginBitmap")

        matrixDraw.reset()
        matrixDraw.postTranslate(0f, 0f)
        matrixDraw.postScale(scaleRatio, scaleRatio)
        // An enlarged overlay is wider than the origin, so it shifts left by half the excess to
        // center it: (1000-1333)/2, about -167, in the example. Otherwise its scaled width equals
        // the origin's width and the shift is zero.
        if(wOverlayScaled > wOriginBitmap) {
            matrixDraw.postTranslate(((wOriginBitmap - wOverlayScaled) / 2).toFloat(), 0f)
        } else {
            matrixDraw.postTranslate(((wOverlayScaled - wOriginBitmap) / 2).toFloat(), 0f)
        }

        this.isApplyMode = apply
        requestLayout()
    }

    var valueAlpha: Int
        get() {
            return mAlpha
        }
        set(value) {
            this.mAlpha = value
            invalidate()
        }

    private var isApplyMode = true


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // blend the overlay onto the origin and draw the result
        val bitmapDraw: Bitmap?
        if (isApplyMode) {
            bitmapDraw =
                mBitmapOrigin?.let {
                    FDEUtilsView.maskBitmapDefault(
                        it,
                        mBitmapOverlay!!,
                        matrixDraw,
                        modeDraw,
                        mAlpha
                    )
                }

            if (bitmapDraw != null && canvas != null) {
                canvas.drawBitmap(bitmapDraw, matrixOrigin, paint)
            }
        } else {
            bitmapDraw =
                mBitmapOrigin?.let {
                    // This branch combines the overlay using only the alpha, with no PorterDuff
                    // mode.
                    FDEUtilsView.maskBitmapOnlyAlpha(
                        it,
                        mBitmapOverlay!!,
                        matrixDraw,
                        mAlpha
                    )
                }

            if (bitmapDraw != null && canvas != null) {
                canvas.drawBitmap(bitmapDraw, matrixOrigin, paint)
            }
        }
    }

    fun setOnTouch(view: View) {
        view.setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> onActionDown(event)
                MotionEvent.ACTION_MOVE -> {
                    onActionMove(event)
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {}
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting a second finger ends the gesture. With the mode at NONE, the
                    // remaining finger moves nothing until the next first-finger down.
                    modeView = NONE
                    lastEvent = null
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    actionPointerDown(event)
                }
                else -> return@setOnTouchListener false
            }

            return@setOnTouchListener true
        }
    }

    private var rotateOld = 0f
    private var d = 0f
    private var newRot = 0f


    private fun actionPointerDown(event: MotionEvent) {
        try {
            oldDist = FDEZoomImageUtil.spacing(event)
            // Zoom starts only when the fingers are more than 10 pixels apart. savedMatrix is
            // snapshotted here, so each move scales from the transform the gesture started with.
            if (oldDist > 10f) {
                savedMatrix.set(matrixDraw)
                FDEZoomImageUtil.midPoint(mid, event)
                modeView = ZOOM
            }
        } catch (e: Exception) {
            print(e)
        }

        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        // d is the angle between the fingers at pinch start, and each move rotates by the
        // difference from it.
        d = FDEZoomImageUtil.rotation(event)
    }

    private fun onActionMove(event: MotionEvent) {
        val distX = (event.x - touchStartX)
        val distY = (event.y - touchStartY)

        if (modeView == DRAG) {
            // Rebuilding from savedMatrix on each move applies the total finger offset since the
            // down event, rather than adding up per-event deltas.
            matrixDraw.set(savedMatrix)
            matrixDraw.postTranslate(distX, distY)
        }

        if (modeView == ZOOM) {
            val newDist = FDEZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixDraw.set(savedMatrix)
                // The ratio is relative to the starting spacing. For example, fingers moving from
                // 200 to 100 pixels apart give 0.5, and any ratio below LIMIT_ZOOM_OUT is clamped
                // to 0.1.
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT) scale = LIMIT_ZOOM_OUT
                matrixDraw.postScale(scale, scale, mid.x, mid.y)
            }

            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = FDEZoomImageUtil.rotation(event)
                val r: Float = newRot - d

                val m: FloatArray = FloatArray(9)
                matrixDraw.getValues(m)
                val tx = m[Matrix.MTRANS_X]
                val ty = m[Matrix.MTRANS_Y]

                val scaleX = m[Matrix.MSCALE_X]
                // The rotation pivot is the current translation plus half the view's size times
                // the x scale. Note that width / 2 is integer division, done before the multiply.
                val px = this.width / 2 * scaleX
                val py = this.height / 2 * scaleX

                matrixDraw.postRotate(r, tx + px, ty + py)

                rotateOld = r
            }
        }

    }


    private fun onActionDown(event: MotionEvent) {
        onDrawOverlayListener?.onTouchDown()
        touchStartX = (event.x)
        touchStartY = (event.y)
        savedMatrix.set(matrixDraw)
        modeView = DRAG
    }

    private fun onActionUp(event: MotionEvent) {
        //Nothing
    }


    //Touch down callback
    interface OnDrawOverlayListener {
        fun onTouchDown()
    }

    //Set on draw listener
    private var onDrawOverlayListener: OnDrawOverlayListener? = null
    fun setOnDrawListener(callback: OnDrawOverlayListener) {
        onDrawOverlayListener = callback
    }


    companion object {

        const val DRAG = 1
        const val NONE = 0
        const val ZOOM = 2

        const val LIMIT_ZOOM_OUT = 0.1f

    }

}
