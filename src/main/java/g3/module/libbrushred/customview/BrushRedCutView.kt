/*
 * A custom image view paints a translucent red brush stroke over a drawing bitmap that sits on a
 * background bitmap, erases parts of that stroke, pans and zooms both with two fingers, and keeps
 * bitmap snapshots for undo and redo. setBitmap stores the bitmaps and requests layout, and the
 * next onLayout seeds the snapshot lists. Touch down, move and up build livePath or livePathErase,
 * depending on mode. onDraw renders everything through matrixCut, and each finger lift pushes a
 * copy of bitmapCurrent onto both snapshot lists. undoClick and redoClick move bitmapCurrent along
 * those lists and report button states to CutViewListener. saveFile turns every visible pixel
 * opaque and passes a masked result to a callback through BaseRx.
 */
package g3.module.libbrushred.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

import g3.module.libbrushred.R
import g3.module.libbrushred.apputils.BaseRx
import g3.module.libbrushred.apputils.BrushRedBitmapUtil
import g3.module.libbrushred.apputils.BrushRedZoomImageUtil

import io.reactivex.ObservableEmitter

class BrushRedCutView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    companion object {
        const val MODE_DRAW = 1
        const val MODE_ERASER = 2
        private const val NONE = 0                  // chế độ mặc định
        private const val DRAG = 1                  // chế độ kéo
        private const val ZOOM = 2                  // chế độ thu phóng
        /**
         * Lower bound for the pinch ratio computed in moveMode; because it is a var in the
         * companion object, every instance shares it.
         */
        private var LIMIT_ZOOM_OUT = 0.1f           // giới hạn zoom out của ảnh chính
    }

    /**
     * Stays false from setBitmap until the following layout pass, so the snapshot lists are seeded
     * once per new bitmap and not on every relayout.
     */
    private var isTranDefault = false
    private var bitmapDefault: Bitmap? = null
    /**
     * The bitmap shown and snapshotted; undoClick and redoClick replace it with entries from
     * listBitmapCurrent.
     */
    private var bitmapCurrent: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    private var clipBoundsCanvas: Rect? = null
    private var cutViewListener: CutViewListener? = null


    private var pathX = 0f
    private var pathY = 0f
    private var strokeSize = 150
    private var mode = MODE_DRAW
    private val matrixCut = Matrix()
    private var livePath = Path()           // đường mà ngón tay sẽ chạy
    private var livePathErase = Path()           // đường mà ngón tay sẽ chạy
    /**
     * Minimum finger travel on either axis before brushMove adds a segment; moving 3 px in x and 2
     * px in y adds nothing, while moving 4 px in x does.
     */
    private val touchLivePath = 4.0f        // sau bao nhiêu pixel chạm thì vẽ ra 1 lần
    /**
     * Full history of snapshots, including steps that were undone; listBitmapCurrent is the active
     * prefix of it, and redo copies the next entry from here.
     */
    private val listUndoRedo = ArrayList<Bitmap>()
    /**
     * Set by undoClick; the next touch down then cuts the redo history back to the active
     * snapshots.
     */
    private var isDraw = false

    //--matrix
    private var lastEvent: FloatArray? = null
    /**
     * Holds NONE, DRAG or ZOOM; moveMode acts only in ZOOM.
     */
    private var modeTouch = 0
    private var d = 0f
    private var oldDist = 1f
    private val savedMatrix = Matrix()
    private val start = PointF()
    private val mid = PointF()
    private var isTouchDown = false
    private var zoomFactor = 0f

    private var listBitmapCurrent = ArrayList<Bitmap>()

    /**
     * The string must parse as an integer or a NumberFormatException is thrown; values other than
     * MODE_DRAW and MODE_ERASER make onDraw draw only the background and cursor.
     */
    fun setMode(state: String) {
        this.mode = Integer.parseInt(state)
    }

    /**
     * setBitmap must have run before the first layout, otherwise the !! on bitmapCurrent throws;
     * the history list gets the bitmap itself while the active list gets a mutable copy.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!isTranDefault) {
            matrixCut.setTranslate(0f, 0f)
            listBitmapCurrent.clear()
            listUndoRedo.clear()
            listBitmapCurrent.add(bitmapCurrent!!.copy(bitmapCurrent!!.config, true))
            listUndoRedo.add(bitmapCurrent!!)
        }
        isTranDefault = true
    }

    /**
     * Takes effect for stroke width at once and for the cursor size at the next touch down.
     */
    fun setProgressSeekBar(progress: Int) {
        this.strokeSize = progress
    }

    fun setBitmap(bitmapBackground: Bitmap, bitmapDraw: Bitmap) {
        this.bitmapDefault = bitmapBackground
        this.bitmapCurrent = bitmapDraw
        this.bitmapOrigin = bitmapDraw
        isTranDefault = false
        requestLayout()
    }

    /**
     * Order matters: background first, then the drawing bitmap and stroke, then the cursor circle
     * on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        clipBoundsCanvas = canvas?.clipBounds
        canvas?.drawBitmap(bitmapDefault!!, matrixCut, null)


        when (mode) {
            MODE_DRAW -> moveDraw(canvas)
            MODE_ERASER -> eraseDraw(canvas)
        }
        if (isTouchDown && bitmapCircle != null) {
            canvas!!.drawBitmap(bitmapCircle!!, matrixCircle, paintCircle)
        }
    }


    private fun eraseDraw(canvas: Canvas?) {
        bitmapDrawErase(canvas!!)
    }

    //bitmap with area from current mask
    fun getBitmapLivePath(): Bitmap {
        // A stroke drawn on a transparent bitmap acts as a mask; with SRC_IN only pixels of
        // bitmapCurrent under the stroke survive, scaled by its alpha, so an opaque pixel ends up
        // with alpha about 90.
        val bitmapPath = Bitmap.createBitmap(bitmapCurrent!!.width, bitmapCurrent!!.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(bitmapPath)
        paint.color = Color.parseColor("#59FF0000")
        paint.strokeWidth = strokeSize.toFloat()
        paint.alpha = 90
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawPath(livePath, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.alpha = 255
        canvas.drawBitmap(bitmapCurrent!!, 0f, 0f, paint)
        return bitmapPath
    }

    fun getBitmapLivePathErase(): Bitmap {
        // Same masking as getBitmapLivePath but for the erase path, and the alpha stays 90 for the
        // bitmap pass, so an opaque pixel ends near 90 × 90 / 255 ≈ 32.
        val bitmapPath = Bitmap.createBitmap(bitmapCurrent!!.width, bitmapCurrent!!.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(bitmapPath)
        paint.color = Color.parseColor("#FF0000")
        paint.strokeWidth = strokeSize.toFloat()
        paint.alpha = 90
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawPath(livePathErase, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapCurrent!!, 0f, 0f, paint)
        return bitmapPath
    }

    private fun moveDraw(canvas: Canvas?) {
        // vẽ bitmap theo matrix đã move
        bitmapDraw(canvas!!)
    }

    /**
     * Setting matrixCut on the canvas makes the bitmap and the stroke pan and zoom together with
     * the background.
     */
    private fun bitmapDraw(canvasA: Canvas) {
        val bitmap = bitmapCurrent!!
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvasA.setMatrix(matrixCut)
        canvasA.drawBitmap(bitmap, 0f, 0f, paint)
        //normal path draw
        paint.color = Color.parseColor("#59FF0000")
        paint.strokeWidth = strokeSize.toFloat()
        paint.alpha = 90
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        canvasA.drawPath(livePath, paint)
    }

    private fun bitmapDrawErase(canvasA: Canvas) {
        val bitmap = bitmapCurrent!!
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvasA.setMatrix(matrixCut)
        canvasA.drawBitmap(bitmap, 0f, 0f, paint)
        //normal path draw
        paint.color = Color.parseColor("#59FF0000")
        paint.strokeWidth = strokeSize.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // cut the erased stroke out of the drawn one on a layer; both paths stay as the finger
        // drew them, and the erase path is reset when the finger lifts
        val layer = canvasA.saveLayer(null, null)
        canvasA.drawPath(livePath, paint)
        // CLEAR zeroes the layer's pixels wherever the erase stroke overlaps; without the saved
        // layer it would also punch through the bitmaps drawn beneath.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvasA.drawPath(livePathErase, paint)
        canvasA.restoreToCount(layer)
    }

    private fun bitmapClear(): Bitmap {
        val bitmap = bitmapCurrent!!
        val canvas = Canvas(bitmap)
        canvas.drawARGB(0, 0, 0, 0)
        val paint = Paint()
        paint.strokeWidth = strokeSize.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPath(livePath, paint)
        return bitmap
    }

    //---------------------- zoom ở đây ----------------
    private val paintCircle = Paint()
    private var bitmapCircle: Bitmap? = null
    /**
     * Source image for the brush cursor, rescaled to the stroke size on each touch down.
     */
    private val bitmapSize = BrushRedBitmapUtil.drawableToBitmap(context.resources.getDrawable(R.drawable.custom_circle))
    private val matrixCircle = Matrix()

    init {
        bitmapCircle = BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, strokeSize, strokeSize)
        paintCircle.isAntiAlias = true
    }

    /**
     * Accumulates pinch ratios into mScaleFactor, clamped to 0.1 to 5; for example 4.0 × 1.5 = 6
     * is cut to 5.
     */
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f))
            invalidate()
            return true
        }
    }

    private var mScaleFactor = 1f
    private val mScaleDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * The scale detector sees every event first, so mScaleFactor is already updated when moveMode
     * applies it; unhandled actions such as cancel return false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown(event)
                this.invalidate()//chạy hàm onDraw
            }
            MotionEvent.ACTION_UP -> {
                Log.e("TAG", "onTouchEvent: ACTION_UP")
                livePathErase.reset()
                onTouchUp()
                this.invalidate()//chạy hàm onDraw
            }
            MotionEvent.ACTION_MOVE -> {
                onTouchMove(event)
                this.invalidate()//chạy hàm onDraw
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                onTouchPointerDown(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                Log.e("TAG", "onTouchEvent: ACTION_POINTER_UP")
                onTouchPointerUp()
            }
            else -> return false
        }

        return true
    }

    /**
     * Lifting the second finger drops both paths, which removes any stroke drawn so far;
     * isTouchDown is still false from pointer down, so later moves reach moveMode, which does
     * nothing with modeTouch at 0.
     */
    private fun onTouchPointerUp() {
        modeTouch = 0
        lastEvent = null
        livePath = Path()
        livePathErase = Path()
    }

    /**
     * The cursor shrinks to 1×1 rather than being removed; because a snapshot was just added, the
     * listener always receives undoSelected(true).
     */
    private fun onTouchUp() {
        bitmapCircle = BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, 1, 1)
        matrixCircle.setTranslate(0f, 0f)
        listBitmapCurrent.add(bitmapCurrent!!.copy(bitmapCurrent!!.config, true))
        listUndoRedo.add(bitmapCurrent!!.copy(bitmapCurrent!!.config, true))
        if (listBitmapCurrent.size > 0) cutViewListener?.undoSelected(true)
    }

    private fun onTouchMove(event: MotionEvent) {
        if (isTouchDown) {
            brushMove(event)
        } else {
            moveMode(event)
        }
    }

    /**
     * Restarts from the matrix saved at pointer down, so changes do not compound. Each move
     * applies the first finger's offset since touch down, then scales by mScaleFactor around the
     * pinch midpoint. For example, with offset (20, 0), factor 2 and midpoint (100, 100), the
     * point (100, 100) maps to (140, 100).
     */
    private fun moveMode(event: MotionEvent) {
        if (modeTouch == 2) {
            matrixCut.set(savedMatrix)

            val dx = event.x - start.x
            val dy = event.y - start.y

            val newDist = BrushRedZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrix.set(savedMatrix)
                var scale = newDist / oldDist

                // For example, oldDist 200 and newDist 15 give 0.075, which is raised to 0.1.
                scale = if (scale < LIMIT_ZOOM_OUT) LIMIT_ZOOM_OUT else scale
                zoomFactor = scale

                matrixCut.postTranslate(dx, dy)
                matrixCut.postScale(
                        mScaleFactor,
                        mScaleFactor,
                        mid.x,
                        mid.y
                )
            }
        }
    }

    /**
     * quadTo uses the last point as control and the midpoint to the finger as end, which smooths
     * the line; with pathX 10 and event x 20 the control is at 10 and the end at 15.
     */
    private fun brushMove(event: MotionEvent) {
        val dx = Math.abs(event.x - pathX)
        val dy = Math.abs(event.y - pathY)
        if (dx >= touchLivePath || dy >= touchLivePath) {
            if (mode == MODE_DRAW) {
                livePath.quadTo(pathX, pathY, (event.x + pathX) / 2, (event.y + pathY) / 2)
                pathX = event.x
                pathY = event.y
            } else {
                livePathErase.quadTo(pathX, pathY, (event.x + pathX) / 2, (event.y + pathY) / 2)
                pathX = event.x
                pathY = event.y
            }
        }
        // The cursor follows the finger on every move, even when no segment is added.
        matrixCircle.setTranslate(event.x - bitmapCircle!!.width / 2, event.y - bitmapCircle!!.height / 2)
    }

    /**
     * A second finger stops brushing and starts in DRAG; it becomes ZOOM only if the fingers are
     * more than 10 px apart, and then the current matrix and midpoint are saved as the base for
     * moveMode.
     */
    private fun onTouchPointerDown(event: MotionEvent) {
        isTouchDown = false
        oldDist = BrushRedZoomImageUtil.spacing(event)
        modeTouch = DRAG
        if (oldDist > 10f) {
            savedMatrix.set(matrixCut)
            BrushRedZoomImageUtil.midPoint(mid, event)
            modeTouch = ZOOM
        }
        //ROTATION
        lastEvent = floatArrayOf(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
        d = BrushRedZoomImageUtil.rotation(event)
    }

    /**
     * livePath is not reset here, so each stroke becomes a new subpath and earlier strokes stay
     * visible until a second-finger lift clears them.
     */
    private fun onTouchDown(event: MotionEvent) {
        // After an undo, a new stroke discards the undone steps, so redo is turned off.
        if (isDraw) {
            listUndoRedo.clear()
            listUndoRedo.addAll(listBitmapCurrent)
            cutViewListener?.redoSelect(false)
            isDraw = false
        }
        livePath.moveTo(event.x, event.y)
        // Both paths move to the touch point so that whichever one the mode extends starts here.
        livePathErase.moveTo(event.x, event.y)
        isTouchDown = true
        lastEvent = null
        savedMatrix.set(matrixCut)
        start.set(event.x, event.y)
        pathX = event.x
        pathY = event.y

        bitmapCircle = BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, strokeSize, strokeSize)
        matrixCircle.setTranslate(event.x - bitmapCircle!!.width / 2, event.y - bitmapCircle!!.height / 2)
    }


    //---------------- end zoom ------------------

//-------------------- save ----------------
    fun saveFile(bitmapSuccess: ((Bitmap) -> Unit)) {

        // Nothing is emitted if bitmapDefault is null or makeMaskImage returns null, and the error
        // handler ignores failures.
        BaseRx().observableCreate({ emitter: ObservableEmitter<Bitmap> ->
            saveAlpha()
            val bmpDefault = bitmapDefault
            if (bmpDefault != null) {
                val bmpResult = BrushRedBitmapUtil.makeMaskImage(bmpDefault, bitmapCurrent!!)
                bmpResult?.let { bmpResultLet ->
                    emitter.onNext(bmpResultLet)
                }
            }
        }, {
            bitmapSuccess(it)
        }, {

        })
    }

    /**
     * Every pixel with alpha above 0 becomes fully opaque and keeps its RGB, so a stroke pixel
     * with alpha 90 becomes 255. The work is done in place on bitmapCurrent, which must be mutable
     * for setPixel, and it also alters the snapshot that bitmap belongs to.
     */
    private fun saveAlpha() {
        for (i in 0 until bitmapCurrent!!.width) {
            for (j in 0 until bitmapCurrent!!.height) {
                val pixel = bitmapCurrent!!.getPixel(i, j)
                val alpha = Color.alpha(pixel)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                if (alpha > 0) {
                    bitmapCurrent!!.setPixel(i, j, Color.argb(255, red, green, blue))
                }
            }
        }
    }

//---------------- end save-----------

    fun setOnBrushListener(callback: CutViewListener) {
        this.cutViewListener = callback
    }


    /**
     * Equal list sizes mean there is nothing to redo; otherwise the next history entry is
     * appended. With 4 in history and 2 active, entry 2 is added, and a second redo adds entry 3
     * and disables redo.
     */
    fun redoClick() {
        isDraw = false
        if (listUndoRedo.size > 0) {
            val arr = ArrayList<Bitmap>()
            if (listUndoRedo.size == listBitmapCurrent.size) {
                cutViewListener?.undoSelected(true)
                cutViewListener?.redoSelect(false)
            } else {
                arr.addAll(listBitmapCurrent)
                arr.add(listUndoRedo[listBitmapCurrent.size])
                listBitmapCurrent.clear()
                listBitmapCurrent.addAll(arr)
                cutViewListener?.redoSelect(true)
                cutViewListener?.undoSelected(true)
                if (listUndoRedo.size == listBitmapCurrent.size) {
                    cutViewListener?.redoSelect(false)
                    cutViewListener?.undoSelected(true)
                }
            }

            bitmapCurrent = listBitmapCurrent[listBitmapCurrent.size - 1]
            invalidate()
        }

    }

    /**
     * Drops the newest active snapshot; with 3 active, bitmapCurrent becomes entry 1. When the
     * list empties, bitmapCurrent keeps the bitmap it last showed.
     */
    fun undoClick() {
        if (listBitmapCurrent.size > 0) {
            try {
                isDraw = true
                val arr = ArrayList<Bitmap>()
                arr.addAll(listBitmapCurrent)
                arr.removeAt(arr.size - 1)
                listBitmapCurrent.clear()
                listBitmapCurrent.addAll(arr)
                if (listBitmapCurrent.isEmpty()) {
                    cutViewListener?.undoSelected(false)
                    cutViewListener?.redoSelect(true)
                } else {
                    cutViewListener?.undoSelected(true)
                    cutViewListener?.redoSelect(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (listBitmapCurrent.size > 0)
                bitmapCurrent = listBitmapCurrent[listBitmapCurrent.size - 1]

            invalidate()
        }
    }

    private fun getAbsolutePosition(oldCenter: Float, newCenter: Float, scaling: Float): Float {
        return if (newCenter > oldCenter) oldCenter + (newCenter - oldCenter) / scaling else oldCenter - (oldCenter - newCenter) / scaling
    }

    /**
     * The view uses it to report whether undo and redo are currently available.
     */
    interface CutViewListener {
        fun undoSelected(select: Boolean = true)

        fun redoSelect(select: Boolean = true)

        fun updateHeight(height: Int, width: Int)
    }
}
