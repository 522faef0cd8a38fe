/*
 * Paints stamps of icon bitmaps along a finger stroke over a base picture, or erases parts of the
 * painted layer, and keeps snapshot bitmaps for undo and redo. A touch runs through onActionDown,
 * onActionMove and onActionUp: down records the start point and shows a size circle, and move
 * either queues stamp positions in listDrawBitmap or clears along livePath into an erase copy. Up
 * renders the whole view into a new snapshot that is appended to listCanvas and listUndoRedo.
 * onDraw stacks the base bitmap, then the latest snapshot or erase copy, then the pending stamps
 * and the circle. Icons load asynchronously through Glide, and setStrokeWidth, setColor and
 * setColorA then resize and recolour them.
 */
package g3.module.brush.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.brush.R

import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class BrushView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Reads and writes the companion value, so setting the mode on one view changes it for every
     * BrushView; "brush" selects stamping and any other value selects the erase branch of onDraw.
     */
    var stateView: String
        get() = Companion.stateView
        set(state) {
            Companion.stateView = state
        }
    var widthNew = 0
    var heightNew = 0
    /**
     * Angle swept since touch-down; rotateUp folds it into _persistentRotation on each lift.
     */
    private var _activeRotation = 0f
    private var _persistentRotation = 0f
    /**
     * Touch-down point, used by rotateBrush as the reference vector.
     */
    private var _refX = 0f
    private var _refY = 0f
    private var _rotation = 0f
    private var bitmapOrigin: Bitmap? = null
    private var brushViewListener: BrushViewListener? = null
    private var centerX = 0f
    private var centerY = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * Position of the last spaced stamp; onActionMove compares the finger against it so that a
     * non-colour brush stamps only after moving more than sizeDraw.
     */
    private var eventDrawX = 0f
    private var eventDrawY = 0f
    private var heightView = 0f
    /**
     * Cycles through listIconBitmap so that successive stamps use successive icons.
     */
    private var indexDraw = 0

    /**
     * When true, icons are recoloured and a stamp is laid on every move event with no rotation.
     */
    private var isColorBrush = false
    /**
     * Set by undoClick; the next touch-down then cuts the redo history back to the current
     * snapshots.
     */
    private var isDraw = false
    private var isReSize = false
    /**
     * True from touch-down to lift; while it is true, onDraw shows the size circle.
     */
    private var isSizeTouch = false
    private var newHeight = 0
    private var newWidth = 0
    private var pathX = 0f
    private var pathY = 0f
    /**
     * Width divided by height; 0 makes onMeasure fall back to the default measure.
     */
    private var ratio = 0f
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var withView = 0f

    /**
     * Minimum movement in px on either axis before the eraser path is extended.
     */
    private val touchLivePath = 4f
    private val maxDownX = 10f
    private val maxDownY = 10f

    /**
     * Icons at the current size and colour, used for stamping.
     */
    private val listIconBitmap = arrayListOf<Bitmap>()
    /**
     * Snapshot stack; the last entry is the visible painted layer.
     */
    private val listCanvas = arrayListOf<Bitmap>()
    /**
     * Erase copies made during the current stroke; emptied on lift.
     */
    private val listErase = arrayListOf<Bitmap>()
    /**
     * Full history. listCanvas is normally a prefix of it, and the entries beyond that prefix are
     * what redo can restore.
     */
    private val listUndoRedo = arrayListOf<Bitmap>()

    /**
     * size draw brush
     */
    private var sizeDraw: Int = 200

    private var paint: Paint = Paint()
    private val paintCircle: Paint = Paint()
    private val matrixDraw: Matrix = Matrix()
    /**
     * Positions the size circle so that it is centred on the finger.
     */
    private val matrixCircle: Matrix = Matrix()

    private var colorViewDraw = "#FFFFFF"
    /**
     * Icons as loaded and before any resize; every resize and recolour starts again from these, so
     * repeated changes do not build on each other.
     */
    private var listBitmapDefault = arrayListOf<Bitmap>()
    /**
     * Circle drawable converted once; bitmapCircle is resized from it every time.
     */
    private val bitmapSize: Bitmap =
        BitmapUtils.drawableToBitmap(context.resources.getDrawable(R.drawable.custom_circle))
    /**
     * Stamps of the current stroke; they are flattened into a snapshot on lift and then cleared.
     */
    private val listDrawBitmap = arrayListOf<BitmapDraw>()
    private var livePath = Path()
    private var bitmapCircle: Bitmap? = null

    init {
        // Sizes the circle to the default sizeDraw of 200.
        bitmapCircle = BitmapUtils.getResizedBitmap(bitmapSize, sizeDraw, sizeDraw)
        paintCircle.isAntiAlias = true
    }

    /**
     * Resets images, history and colour; stateView and sizeDraw are kept.
     */
    fun clearView() {
        bitmapOrigin = null
        listCanvas.clear()
        listErase.clear()
        listDrawBitmap.clear()
        listUndoRedo.clear()
        listIconBitmap.clear()
        listBitmapDefault.clear()
        colorViewDraw = "#FFFFFF"
        paint = Paint()
    }

    /**
     * Clearing isReSize lets the next onMeasure scale this bitmap to the measured size.
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmapOrigin = bitmap
        isReSize = false
    }

    /**
     * Each snapshot is a full render of the view with the base picture included, so pixels cleared
     * in an erase copy let the base bitmap drawn first show through again.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // draw bitmap
        bitmapOrigin?.let {
            // Drawn at the origin, which relies on onMeasure having scaled it to the view size.
            canvas.drawBitmap(it, 0f, 0f, Paint())
        }
        if (stateView == "brush") {
            if (listCanvas.size > 0) {
                matrixDraw.setTranslate(0f, 0f)
                canvas.drawBitmap(listCanvas[listCanvas.size - 1], matrixDraw, paint)
            }

            // draw list icon
            listDrawBitmap.forEach {
                // Centres the stamp on the touch point; a 200 px icon at (500, 300) has its
                // top-left corner at (400, 200).
                val x = it.x - it.bitmap.width / 2
                val y = it.y - it.bitmap.height / 2
                matrixDraw.setTranslate(x, y)
                // preRotate works in the bitmap's own coordinates, so the icon turns about its
                // top-left corner, not its centre.
                matrixDraw.preRotate(it.rotate)
                canvas.drawBitmap(it.bitmap, matrixDraw, paint)
            }
        } else {
            // draw bitmap eraser
            if (listErase.size > 0) {
                matrixDraw.setTranslate(0f, 0f)
                canvas.drawBitmap(listErase[listErase.size - 1], matrixDraw, paint)
            } else {
                if (listCanvas.size > 0) {
                    matrixDraw.setTranslate(0f, 0f)
                    canvas.drawBitmap(listCanvas[listCanvas.size - 1], matrixDraw, paint)
                }
            }
        }

        // draw circle bitmap

        if (isSizeTouch) {
            // The circle is drawn only during a touch and only after icons have loaded.
            if (listIconBitmap.size > 0) {
                bitmapCircle?.let {
                    canvas.drawBitmap(it, matrixCircle, paintCircle)
                }
            }
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and is reported as not handled.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event!!)
                // Redraws straight away so that the size circle appears on touch-down.
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Any exception during a move is printed and the event is still consumed, so the
                // stroke goes on.
                try {
                    onActionMove(event!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                onActionUp(event!!)
                return true
            }
            else -> return false
        }
    }

    // set ratio
    fun setRatio(ratio: Float) {
        // requestLayout makes onMeasure run again with the new ratio.
        this.ratio = ratio
        requestLayout()
    }

    /**
     * Bounding box that onMeasure fits into; if it is still 0×0 when a non-zero ratio is set, the
     * view measures to 0×0.
     */
    fun setSizeView(with: Float, height: Float) {
        this.withView = with
        this.heightView = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0f) {
            val withSize = withView.toInt()
            val heightSize = heightView.toInt()

            // Chooses the limiting side. With a 1080×1920 box and ratio 0.75, 1080/0.75 = 1440 <
            // 1920 gives 1080×1440; with a 1080×900 box and ratio 1, the height limits it and the
            // result is 900×900.
            if (withSize.toFloat() / ratio < heightSize) {
                newWidth = withSize
                newHeight = (withSize.toFloat() / ratio).roundToInt()

            } else {
                newHeight = heightSize
                newWidth = (heightSize.toFloat() * ratio).roundToInt()
            }

            // Resize bitmap
            if (bitmapOrigin != null) {
                // The bitmap is scaled only once per setBitmap, so later measure passes do not
                // scale an already scaled bitmap again.
                if (!this.isReSize) {
                    this.bitmapOrigin = getResizedBitmap(bitmapOrigin, newHeight, newWidth)
                    this.isReSize = true
                }
            }

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    newWidth,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio follows the target size. A size of zero or
     * less returns the input unchanged. Note that height comes before width in the parameters.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null) return null
        return if (newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        } else {
            bm
        }
    }

    /**
     * The order matters: any tap stamp is added and rendered into the snapshot before
     * listDrawBitmap and listErase are cleared, because saveCanvasToBitmap captures the view
     * through draw().
     */
    private fun onActionUp(event: MotionEvent) {
        brushViewListener?.let {
            it.onTouchView(false)
        }

        if (isSizeTouch) {
            if (listIconBitmap.size > 0) {
                brushViewListener?.let {
                    // After a touch made while icons are loaded, undo is enabled whatever the
                    // mode.
                    it.undoSelected(true)
                }
            }
        }

        isSizeTouch = false

        val dx = event.x - touchStartX
        val dy = event.y - touchStartY
        val w = 1
        val h = 1
        matrixCircle.setTranslate(0f, 0f)
        // Shrinks the circle to 1×1 at the origin until the next touch-down sizes it again.
        bitmapCircle = BitmapUtils.getResizedBitmap(bitmapSize, w, h)

        // The differences are signed, so the tap test passes whenever the lift is less than 10 px
        // right of and below the start; a lift 30 px to the left gives dx = -30 and also passes.
        if (dx < maxDownX && dy < maxDownY) {
            if (stateView == "brush") {
                // A tap leaves one unrotated stamp at the start point.
                addBitmap(touchStartX, touchStartY, 0f)
            }
        }
        rotateUp()
        invalidate()
        saveCanvasToBitmap()
        listDrawBitmap.clear()
        listErase.clear()
        livePath = Path()
    }

    /**
     * Keeps the total in the range 0 to 360; 350 + 30 gives 380, which becomes 20, and -30 becomes
     * 330.
     */
    private fun rotateUp() {
        _persistentRotation += _activeRotation
        // Normalize the angle, if necessary
        while (_persistentRotation > 360) _persistentRotation -= 360f
        while (_persistentRotation < 0) _persistentRotation += 360f
        // Reset the active rotation variable
        _activeRotation = 0f
    }

    private fun onActionMove(event: MotionEvent) {
        dx = event.x - touchStartX
        dy = event.y - touchStartY
        // The circle follows the finger.
        matrixCircle.setTranslate(
            event.x - bitmapCircle!!.width / 2,
            event.y - bitmapCircle!!.height / 2
        )

        easeMove(event)
        rotateBrush(event)

        if (isColorBrush) {
            if (stateView == "brush") {
                addBitmap(event.x, event.y, _rotation)
            }
        } else {
            // Spaces the stamps. With sizeDraw 200 and the last stamp at (100, 100), a move to
            // (250, 320) has dy = 220 > 200, so a stamp is added and the reference moves there.
            if (event.y - eventDrawY > sizeDraw || event.y - eventDrawY < -sizeDraw || event.x - eventDrawX > sizeDraw || event.x - eventDrawX < -sizeDraw) {
                eventDrawY = event.y
                eventDrawX = event.x
                if (stateView == "brush") {
                    addBitmap(event.x, event.y, _rotation)
                }
            }
        }

        // Once the first copy exists, bitmapClear returns that same bitmap, so listErase holds
        // repeated references to a single bitmap.
        if (stateView == "easer") {
            if (listCanvas.size > 0) {
                val bitmapEase = bitmapClear()
                listErase.add(bitmapEase!!)
            }
        }
        invalidate()
    }

    /**
     * erase the live path from the latest canvas bitmap
     */
    private fun bitmapClear(): Bitmap? {
        // A copy of the latest snapshot, made once per stroke and kept in listErase, is cleared
        // along livePath, so the stored snapshot stays as it was for undo.
        val bm = if (listCanvas[listCanvas.size - 1] != null) {
            listErase.lastOrNull() ?: listCanvas[listCanvas.size - 1].copy(Bitmap.Config.ARGB_8888, true)
        } else {
            Bitmap.createBitmap(
                listCanvas[listCanvas.size - 1].width,
                listCanvas[listCanvas.size - 1].height,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bm)
        canvas.drawARGB(0, 0, 0, 0)
        val paint = Paint()
        // The eraser width matches the stamp size.
        paint.strokeWidth = sizeDraw.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.maskFilter = BlurMaskFilter(5F, BlurMaskFilter.Blur.SOLID)
        // CLEAR makes the covered pixels transparent. The whole path is redrawn on each move onto
        // the same copy, so areas already cleared stay cleared.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPath(livePath, paint)
        return bm
    }

    /**
     * rotate Brush
     */
    private fun rotateBrush(event: MotionEvent) {
        // Screen y grows downward, so relY is flipped. When the finger is on either axis through
        // the centre, the method returns early and the previous rotation stays.
        val relX = event.x - centerX
        val relY = centerY - event.y
        if (relX == 0f || relY == 0f) return

        val d1 = relX
        val dx = (_refX - centerX)
        val dy = (centerY - _refY)

        // Difference between BitmapUtils.computeAngle for the touch-down vector and for the
        // current vector.
        _activeRotation =
            (BitmapUtils.computeAngle(dx, dy) - BitmapUtils.computeAngle(d1, relY)).toFloat()
        _rotation = _activeRotation.absoluteValue
    }

    /**
     * extend the eraser path with a smoothed segment
     */
    private fun easeMove(event: MotionEvent) {
        // Each segment ends at the midpoint between the previous and current points, with the
        // previous point as control, giving a smooth curve. From (100, 100) to (110, 104), dx = 10
        // ≥ 4 gives quadTo(100, 100, 105, 102).
        if (stateView == "easer") {
            val dx = (event.x - pathX).absoluteValue
            val dy = (event.y - pathY).absoluteValue
            if (dx >= touchLivePath || dy >= touchLivePath) {
                livePath.quadTo(pathX, pathY, (event.x + pathX) / 2, (event.y + pathY) / 2)
                pathX = event.x
                pathY = event.y
            }
        }
    }

    /**
     * After an undo, the history is reset to the current snapshots and redo is turned off, so a
     * new stroke drops the undone steps.
     */
    private fun onActionDown(event: MotionEvent) {
        if (isDraw) {
            listUndoRedo.clear()
            listUndoRedo.addAll(listCanvas)

            if (brushViewListener != null) {
                brushViewListener!!.redoSelect(false)
            }

            isDraw = false
        }
        if (brushViewListener != null) {
            brushViewListener!!.onTouchView(true)
        }

        isSizeTouch = true
        this.touchStartX = event.x
        this.touchStartY = event.y
        eventDrawY = event.y
        this.pathX = event.x
        this.pathY = event.y
        _refX = event.x
        _refY = event.y
        eventDrawX = touchStartX
        // Starts the eraser contour at the touch point.
        livePath.moveTo(eventDrawX, touchStartY)
        // Resizes the circle to the current sizeDraw so that it previews the brush size.
        this.bitmapCircle = BitmapUtils.getResizedBitmap(bitmapSize, sizeDraw, sizeDraw)
        matrixCircle.setTranslate(
            event.x - bitmapCircle!!.width / 2,
            event.y - bitmapCircle!!.height / 2
        )
    }


    /**
     * add bitmap to List draw
     */
    private fun addBitmap(x: Float, y: Float, rotate: Float) {
        // Does nothing until icons have loaded. A colour brush always stamps with rotation 0.
        if (listIconBitmap.size > 0) {
            val bitmap = listIconBitmap[indexDraw]
            if (isColorBrush) {
                val bitmapDraw = listIconBitmap[indexDraw]
                listDrawBitmap.add(BitmapDraw(bitmapDraw, matrixDraw, x, y, sizeDraw, 0f))
            } else {
                listDrawBitmap.add(BitmapDraw(bitmap, matrixDraw, x, y, sizeDraw, rotate))
            }
            // Wraps around; with 3 icons the stamps use 0, 1, 2, 0 and so on.
            indexDraw++
            if (indexDraw == listIconBitmap.size) {
                indexDraw = 0
            }
        }
    }

    /**
     * Latest snapshot, including the base picture as rendered; null before any stroke or after
     * every stroke has been undone.
     */
    fun getBitmap(): Bitmap? {
        return if (listCanvas.isNotEmpty()) {
            listCanvas[listCanvas.size - 1]
        } else {
            null
        }
    }

    /**
     * set bitmap Icon
     */
    fun setBitmapIcon(listIcon: ArrayList<String>, colorView: Boolean, size: Int) {
        // The size is set before loading so that the completion step resizes the icons to it.
        sizeDraw = size
        brushViewListener?.let {
            // Signals that loading has started; onProgress(true) follows when every icon has
            // arrived.
            it.onProgress(false)
        }
        isColorBrush = colorView
        listIconBitmap.clear()
        listBitmapDefault.clear()
        indexDraw = 0
        // Glide loads asynchronously, so icons are appended in load-completion order. Loading
        // counts as finished when every icon of the list has arrived, whatever the order; only
        // then are they all sized and coloured.
        listIcon.forEach { item ->
            Glide.with(this)
                .asBitmap()
                .load(item)
                .into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        listBitmapDefault.add(resource)
                        listIconBitmap.add(resource)

                        // If any load fails, onResourceReady is not called for it, the count never
                        // reaches listIcon.size, and onProgress(true) is never sent.
                        if (listBitmapDefault.size == listIcon.size) {
                            brushViewListener?.let {
                                it.onProgress(true)
                            }
                            setStrokeWidth(sizeDraw)
                            if (isColorBrush) {
                                setColor(colorViewDraw)
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * save canvas
     */
    private fun saveCanvasToBitmap() {
        // Needs a laid-out view, because Bitmap.createBitmap rejects a width or height of zero.
        // isSizeTouch is already false, so the circle is not captured.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        // The same bitmap goes into both lists, keeping listCanvas a prefix of listUndoRedo.
        listCanvas.add(bitmap)
        listUndoRedo.add(bitmap)
    }

    /**
     * Clamps the size to at least 10, so 5 becomes 10. A listener must be set first, because it is
     * called with !!.
     */
    fun setStrokeWidth(size: Int) {
        sizeDraw = (1 * size)
        if (sizeDraw < 10) {
            sizeDraw = 10
        }
        brushViewListener!!.sizeImage(sizeDraw, stateView)
        val list = arrayListOf<Bitmap>()
        for (i in listBitmapDefault.indices) {
            val it = BitmapUtils.getResizedBitmap(listBitmapDefault[i], sizeDraw, sizeDraw)
            list.add(it!!)
        }
        listIconBitmap.clear()
        listIconBitmap.addAll(list)
        // Recolours the newly resized icons when the colour brush is active.
        setColorA(colorViewDraw, list)
    }

    /**
     * Clears only the visible snapshots; listUndoRedo is kept.
     */
    fun clearListDraw() {
        listCanvas.clear()
        invalidate()
    }

    /**
     * Drops the last snapshot, which listUndoRedo still holds for redo. isDraw makes the next
     * touch cut that history.
     */
    fun undoClick() {
        Log.e("undoClick", "undoClick")

        if (listCanvas.size > 0) {
            try {
                Log.e("undoClick", "listCanvas.size = " + listCanvas.size)
                isDraw = true
                val list = arrayListOf<Bitmap>()
                list.addAll(listCanvas)
                list.removeAt(list.size - 1)
                listCanvas.clear()
                listCanvas.addAll(list)

                // Undo is disabled once no snapshots remain.
                if (listCanvas.isEmpty()) {
                    if (brushViewListener != null) {
                        brushViewListener!!.undoSelected(false)
                    }
                    if (brushViewListener != null) {
                        brushViewListener!!.redoSelect(true)
                    }
                } else {
                    if (brushViewListener != null) {
                        brushViewListener!!.undoSelected(true)
                    }
                    if (brushViewListener != null) {
                        brushViewListener!!.redoSelect(true)
                    }
                }
            } catch (e: Exception) {
                Log.d("undoClick", "e=$e")
                e.printStackTrace()
            }
            invalidate()
        }
    }

    /**
     * The next redo step is listUndoRedo[listCanvas.size]. With 5 history entries and 3 snapshots,
     * entry 3 is restored, and isDraw = 5 > 4 is true because another step remains.
     */
    fun redoClick() {
        Log.e("redoClick", "redoClick")

        if (listUndoRedo.size > 0) {
            isDraw = listUndoRedo.size > listCanvas.size + 1
            val list = arrayListOf<Bitmap>()
            // With nothing left to redo, only the button states are updated.
            if (listUndoRedo.size == listCanvas.size) {
                if (brushViewListener != null) {
                    brushViewListener!!.undoSelected(true)
                }
                if (brushViewListener != null) {
                    brushViewListener!!.redoSelect(false)
                }
            } else {
                list.addAll(listCanvas)
                list.add(listUndoRedo[listCanvas.size])
                listCanvas.clear()
                listCanvas.addAll(list)

                if (brushViewListener != null) {
                    brushViewListener!!.redoSelect(true)
                }
                if (brushViewListener != null) {
                    brushViewListener!!.undoSelected(true)
                }
                // After the last step is restored, redo is turned off.
                if (listUndoRedo.size == listCanvas.size) {
                    if (brushViewListener != null) {
                        brushViewListener!!.redoSelect(false)
                    }
                    if (brushViewListener != null) {
                        brushViewListener!!.undoSelected(true)
                    }
                }
            }
            invalidate()
        }
    }

    fun setOnBrushListener(callback: BrushViewListener) {
        this.brushViewListener = callback
    }

    /**
     * Rebuilds from the original icons, recolouring and then resizing. The swap happens when i
     * reaches the last index of the current listIconBitmap; when both lists are the same size that
     * is the final pass, after the list is complete.
     */
    fun setColor(color: String) {
        Log.d("Quill", "isColo:" + isColorBrush)
        if (isColorBrush) {
            this.colorViewDraw = color
            val list = arrayListOf<Bitmap>()
            for (i in listBitmapDefault.indices) {
                val bm = BitmapUtils.changeBitmapColor(listBitmapDefault[i], colorViewDraw)!!
                val item = BitmapUtils.getResizedBitmap(bm, sizeDraw, sizeDraw)
                if (item != null) {
                    list.add(item)
                }
                if (i == listIconBitmap.size - 1) {
                    listIconBitmap.clear()
                    listIconBitmap.addAll(list)
                }
            }
            invalidate()
        }
    }

    /**
     * Recolours the given list without resizing it, with the same rule for when the swap happens.
     */
    fun setColorA(color: String, listA: ArrayList<Bitmap>) {
        if (isColorBrush) {
            this.colorViewDraw = color
            val list = arrayListOf<Bitmap>()
            for (i in listA.indices) {
                val bm = BitmapUtils.changeBitmapColor(listA[i], colorViewDraw)!!
                list.add(bm)
                if (i == listIconBitmap.size - 1) {
                    listIconBitmap.clear()
                    listIconBitmap.addAll(list)
                }
            }
            invalidate()
        }
    }

    /**
     * onProgress reports loading start (false) and end (true), sizeImage reports the clamped size
     * and mode, undoSelected and redoSelect set the button states, and onTouchView is true on
     * touch-down and false on lift.
     */
    interface BrushViewListener {
        fun onProgress(view: Boolean)
        fun sizeImage(size: Int, stateView: String)
        fun undoSelected(state: Boolean)
        fun redoSelect(state: Boolean)
        fun onTouchView(state: Boolean)
    }

    companion object {
        /**
         * Shared by every instance; starts as "brush".
         */
        var stateView = "brush"
    }
}
