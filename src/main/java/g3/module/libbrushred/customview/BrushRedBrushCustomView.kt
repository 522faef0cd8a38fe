/*
 * Implements a touch-driven mask editor: finger strokes either paint a half-transparent red
 * overlay or erase it, and each finished gesture is saved as a full-view bitmap snapshot. Touch
 * handling builds two live paths (brush and erase). onDraw composes the newest snapshot, the live
 * path, an optional magnified zoom window and a size cursor. On ACTION_UP the whole view is
 * rendered into a new bitmap and appended to listCanvas. Undo and redo move bitmaps between
 * listCanvas and listUndoRedo, and the save methods turn the newest snapshot into a mask through
 * BrushRedBitmapUtil.
 */
package g3.module.libbrushred.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import g3.module.libbrushred.R
import g3.module.libbrushred.apputils.BaseRx
import g3.module.libbrushred.apputils.BrushRedBitmapUtil
import g3.module.libbrushred.apputils.BrushRedConstant
import g3.module.libbrushred.apputils.BrushRedFindHorizon
import g3.module.libbrushred.apputils.BrushRedZoomImageUtil
import g3.module.libbrushred.entities.BrushRedBitmapDraw

import kotlin.math.abs

/**
 * Expected call order: setSizeLayoutBrush before any snapshot or zoom, because the bitmaps are
 * created at mNewWidth x mNewHeight and zero sizes make Bitmap.createBitmap throw. setBitmap is
 * also needed before touches are handled. A first snapshot is needed before erasing has anything
 * to clear.
 */
class BrushRedBrushCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private lateinit var paintDrawBitmap: Paint
    private lateinit var paintErase: Paint
    private lateinit var paintZoomBrush: Paint
    private var mBitmapOrigin: Bitmap?=null
    private var eventDrawX: Float = 0f
    private var eventDrawY: Float = 0f
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    /**
     * Movement threshold in pixels, used both to extend the live path during a move and to tell a
     * stroke from a tap on release.
     */
    private val touchLivePath = 4f
    private var pathX: Float = 0f
    private var pathY: Float = 0f
    private var mCheckBrush =false
    private var brushViewListener: BrushViewListener?=null
    private var _refX: Float = 0.0f
    private var _refY: Float = 0.0f
    /**
     * Committed snapshots, each the size of the view; the last one is what onDraw shows and what
     * the save methods read.
     */
    private val listCanvas = ArrayList<Bitmap>()
    /**
     * Erase previews for the current gesture only; the newest is drawn in place of the last
     * snapshot until the gesture is committed.
     */
    private val listErase = ArrayList<Bitmap>()
    /**
     * Redo stack, filled by undoClick and emptied whenever a new stroke is saved.
     */
    private val listUndoRedo = ArrayList<Bitmap>()
    /**
     * Stroke and cursor diameter in pixels; setSizeLayoutBrush resets it to a tenth of the given
     * width, and setStrokeWidth scales it from sizeDrawDefault.
     */
    private var sizeDraw : Int = 80
    private var sizeDrawDefault : Int = 80
    /**
     * Paint for drawing the snapshot in onDraw; its alpha can be dropped to 127 and persists until
     * the object is replaced.
     */
    private var paint : Paint?= Paint()
    /**
     * With checkVisibleBrush, requests one half-alpha redraw; checkFirstBrush keeps that alpha in
     * erase state instead of resetting the paint.
     */
    private var checkVisibleBrush = false
    private var checkFirstBrush = false

    private val matrixDraw = Matrix()
    private val matrixCircle = Matrix()
    private val paintCircle = Paint()
    private var isSizeTouch = false
    private var colorViewDraw = "#FFFFFF"
    private var listBitmapDefault:ArrayList<Bitmap> = ArrayList()
    private var mNewWidth : Int = 0
    private var mNewHeight : Int = 0
    /**
     * Chooses between brush and erase in both touch handling and drawing.
     */
    private var stateView = BrushRedConstant.BRUSH
    /**
     * Vertical offset added to every recorded point and to the cursor, e.g. finger y = 500 with
     * distance 100 puts the stroke at y = 600.
     */
    private var distancePy : Int = 0
    /**
     * Time of the last tap-like release, used to drop a new ACTION_DOWN that arrives within 300
     * ms.
     */
    private var mTimeClick = 0L

    private val listDrawBitmap: ArrayList<BrushRedBitmapDraw> = ArrayList()

    private var livePathErase: Path = Path()
    private var livePathBrush: Path = Path()

    private val bitmapSize: Bitmap =
        BrushRedBitmapUtil.drawableToBitmap(context.resources.getDrawable(R.drawable.custom_circle))
    private val bitmapRec: Bitmap =
        BrushRedBitmapUtil.drawableToBitmap(context.resources.getDrawable(R.drawable.mp_vanishing_ic_rec))
    /**
     * Cursor image, resized to sizeDraw on touch down and shrunk to 1x1 on release.
     */
    private var bitmapCircle: Bitmap? = BrushRedZoomImageUtil.getResizedBitmap(
        bitmapSize, sizeDraw, sizeDraw
    )
    /**
     * While true, the zoom window shows the snapshot at half alpha; the first committed stroke
     * sets it false.
     */
    private var mCheckFirstZoom = true
    private val paintZoomErase = Paint()

    /**
     * Turns the magnifier window on or off for onDraw.
     */
    private var mCheckZoom = false

    init {
        paintCircle.isAntiAlias = true
        initPaintDrawBitmap()
        initPaintErase()
        initPaintZoom()
    }


    private fun initPaintErase() {
        paintErase = Paint()
        paintErase.strokeWidth = sizeDraw.toFloat()
        paintErase.style = Paint.Style.STROKE
        paintErase.isAntiAlias = true
        paintErase.strokeJoin = Paint.Join.ROUND
        paintErase.strokeCap = Paint.Cap.ROUND
        // CLEAR makes every stroked pixel fully transparent, so drawing livePathErase onto a
        // snapshot copy cuts holes in the overlay.
        paintErase.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvasA: Canvas?) {
        super.onDraw(canvasA)
        canvasA?.save()
        mBitmapOrigin?.let { it ->
            canvasA?.let {
                it.drawColor(Color.TRANSPARENT)
                // In brush state the newest snapshot is drawn, then the live brush path on top of
                // it.
                if (stateView == BrushRedConstant.BRUSH) {
                    if (listCanvas.size > 0) {
                        matrixDraw.setTranslate(0f, 0f)
                        // The half alpha is applied once, and checkVisibleBrush is reset. Because
                        // paint keeps its alpha, later frames stay at 127 until a new Paint is
                        // assigned.
                        if (checkFirstBrush && checkVisibleBrush) {
                            paint?.alpha = 127
                            checkVisibleBrush = false
                        }

                        it.drawBitmap(listCanvas[listCanvas.size - 1], matrixDraw, paint)
                    }
                    bitmapDraw(it)
                } else {
                    // In erase state a fresh Paint restores full opacity unless setStateView or
                    // setAlpha125 marked checkFirstBrush.
                    if (checkFirstBrush) {
                        if (checkVisibleBrush) {
                            paint?.alpha = 127
                            checkVisibleBrush = false
                        }
                    } else {
                        paint = Paint()
                    }
                    // An erase preview, if any, replaces the last snapshot, so holes appear while
                    // the finger moves.
                    if (listErase.size > 0) {
                        matrixDraw.setTranslate(0f, 0f)
                        it.drawBitmap(listErase[listErase.size - 1], matrixDraw, paint)
                    } else if (listCanvas.size > 0) {
                        matrixDraw.setTranslate(0f, 0f)
                        it.drawBitmap(listCanvas[listCanvas.size - 1], matrixDraw, paint)
                    }
                    bitmapDraw(it)
                }
                // The zoom is drawn after the content so it sits above the stroke, and the cursor
                // is drawn last so it stays on top.
                drawZoom(it)
                if (isSizeTouch) {
                    bitmapCircle?.let { it1 -> it.drawBitmap(it1, matrixCircle, paintCircle) }
                }
            }
        }
        canvasA?.restore()
    }

    /**
     * pathY is shifted by distancePy so the magnified area centres on the drawn point rather than
     * on the finger; mCheckBrush, true only between a move and release, decides whether the window
     * is placed on screen.
     */
    private fun drawZoom(canvasA: Canvas) {
        if (mCheckZoom) {
            if (stateView == BrushRedConstant.BRUSH) {
                if (mCheckBrush) zoomBrush(
                    pathX.toInt(),
                    pathY.toInt() + distancePy,
                    canvasA,
                    true
                )
                else  zoomBrush(pathX.toInt(), pathY.toInt() + distancePy, canvasA, false)
            } else {
                if (mCheckBrush) zoomErase(
                    pathX.toInt(),
                    pathY.toInt() + distancePy,
                    canvasA,
                    true
                )
                else  zoomErase(pathX.toInt(), pathY.toInt() + distancePy, canvasA, false)
            }
        }
    }

    private fun bitmapDraw(canvasA: Canvas) {
        paintDrawBitmap.strokeWidth = sizeDraw.toFloat()
        canvasA.drawPath(livePathBrush, paintDrawBitmap)
    }

    private fun bitmapDrawErase(canvasA: Canvas) {
        paintDrawBitmap.strokeWidth = sizeDraw.toFloat()
        canvasA.drawPath(livePathErase, paintZoomErase)
    }


    private fun initPaintDrawBitmap() {
        paintDrawBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        paintDrawBitmap.strokeWidth = sizeDraw.toFloat()
        // The alpha set on the next line replaces the alpha of the parsed colour, so the stroke is
        // drawn at 127.
        paintDrawBitmap.color = Color.parseColor("#1FFF0000")
        paintDrawBitmap.alpha = 127
        paintDrawBitmap.style = Paint.Style.STROKE
        paintDrawBitmap.isAntiAlias = true
        paintDrawBitmap.isDither = true
        paintDrawBitmap.strokeJoin = Paint.Join.ROUND
        paintDrawBitmap.strokeCap = Paint.Cap.ROUND
        paintDrawBitmap.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        mBitmapOrigin?.let {
            val temp: Boolean
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Debounce after a tap: a release at t = 1000 ms followed by a down at t =
                    // 1200 ms gives 200 ≤ 300, so the event is not consumed and no stroke starts.
                    temp = if (System.currentTimeMillis() - mTimeClick > 300) {
                        onActionDown(event)
                        invalidate()
                        true
                    } else {
                        false
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Exceptions from a move are printed and the event is still consumed, so the
                    // gesture continues.
                    try {
                        onActionMove(event)
                        invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return true

                }
                MotionEvent.ACTION_UP -> {
                    onActionUp(event)
                    return true
                }
                else -> {
                    temp = super.onTouchEvent(event)
                }
            }
            return temp

        }
        // Before setBitmap is called, touches fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    /**
     * Example: widthS = 1080 gives sizeDraw = 108, which also becomes the base that setStrokeWidth
     * scales.
     */
    fun setSizeLayoutBrush(width: Int, height: Int, widthS: Int) {
        mNewWidth = width
        mNewHeight = height
        sizeDraw = widthS / 10
        sizeDrawDefault = sizeDraw
        requestLayout()
    }

    /**
     * Once both sizes are set, the view is measured exactly to them, ignoring the parent's specs,
     * so snapshots and view match pixel for pixel.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mNewWidth != 0 && mNewHeight != 0) {
            val width = MeasureSpec.makeMeasureSpec(mNewWidth, MeasureSpec.EXACTLY)
            val height = MeasureSpec.makeMeasureSpec(mNewHeight, MeasureSpec.EXACTLY)
            super.onMeasure(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }


    private fun onActionUp(event: MotionEvent) {
        val dx: Float = abs(event.x - touchStartX)
        val dy: Float = abs(event.y - touchStartY)
        // Only the start and end points are compared. A gesture that ends within 4 px of where it
        // began on both axes takes the tap branch and saves nothing.
        if (dx > touchLivePath || dy > touchLivePath) {
            // The cursor and the on-screen zoom are turned off before saveCanvasToBitmap, because
            // that call renders this view through onDraw and would otherwise bake them into the
            // snapshot.
            mCheckFirstZoom = false
            if(isSizeTouch) {
                brushViewListener?.undoSelected(true)
            }
            isSizeTouch = false
            matrixCircle.setTranslate(0f, 0f)
            bitmapCircle = BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, 1, 1)
            mCheckBrush =false
            invalidate()
            saveCanvasToBitmap()
            // The erase previews and live paths are cleared only after the snapshot, which already
            // contains them. Clearing them earlier would lose the stroke.
            listDrawBitmap.clear()
            listErase.clear()
            livePathErase = Path()
            livePathBrush = Path()
            checkFirstBrush = false
            checkVisibleBrush = false
            brushViewListener?.onTouchView(false)
            invalidate()
        } else {
            isSizeTouch = false
            matrixCircle.setTranslate(0f, 0f)
            bitmapCircle = BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, 1, 1)
            mCheckBrush =false
            invalidate()
            mTimeClick = System.currentTimeMillis()
        }

    }


    /**
     * The cursor follows the finger centred on it, shifted by distancePy like the path.
     */
    private fun onActionMove(event: MotionEvent) {
        matrixCircle.setTranslate(
            event.x - bitmapCircle!!.width / 2,
            event.y - bitmapCircle!!.height / 2 + distancePy
        )
        actionMove(event)
    }

    /**
     * Copies the newest snapshot into a mutable bitmap and clears the whole live erase path from
     * it. Callers must make sure listCanvas is not empty.
     */
    private fun bitmapClear(): Bitmap {
        val mBitmap :Bitmap = if(listCanvas[listCanvas.size-1]!= null) {
            listCanvas[listCanvas.size-1].copy(listCanvas[listCanvas.size-1].config, true)
        }else {
            Bitmap.createBitmap(listCanvas[listCanvas.size-1].width, listCanvas[listCanvas.size-1].height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(mBitmap)
        canvas.drawARGB(0,0,0,0)
        paintErase.strokeWidth = sizeDraw.toFloat()
        canvas.drawPath(livePathErase, paintErase)
        return mBitmap
    }

    private fun actionMove(event: MotionEvent) {
        mCheckBrush =true
        // Distances are measured from the last recorded point, not from the touch start.
        val dx: Float = abs(event.x - pathX)
        val dy: Float = abs(event.y - pathY)
        if (dx >= touchLivePath || dy >= touchLivePath) {
            if(stateView== BrushRedConstant.ERASE){
                // The control point is the previous point and the end is the midpoint, which
                // smooths the curve: previous (100, 100) and event (110, 100) with offset 0 add a
                // curve ending at (105, 100).
                livePathErase.quadTo(
                    pathX,
                    pathY + distancePy,
                    (event.x + pathX) / 2,
                    (event.y + pathY) / 2 + distancePy
                )
            }else {
                livePathBrush.quadTo(
                    pathX,
                    pathY + distancePy,
                    (event.x + pathX) / 2,
                    (event.y + pathY) / 2 + distancePy
                )
            }
            pathX = event.x
            pathY = event.y
        }
        // Every move in erase state rebuilds a full-size preview from the newest snapshot, even
        // when the path was not extended.
        if(stateView== BrushRedConstant.ERASE && listCanvas.size>0 ){
            val newBitmap = bitmapClear()
            // Once the list holds 5 previews it is emptied before the next add, so it never holds
            // more than 5; only the last one is drawn.
            if(listErase.size>4){
                listErase.clear()
            }
            listErase.add(newBitmap)
        }


    }

    /**
     * Tells the listener a touch started, records the start point and begins a new contour on both
     * paths, so either state can continue the gesture.
     */
    private fun onActionDown(event: MotionEvent) {
        brushViewListener?.onTouchView(true)

        isSizeTouch = true
        touchStartX = event.x
        touchStartY = event.y
        eventDrawY = event.y
        pathX = event.x
        pathY = event.y
        _refX = event.x
        _refY = event.y
        eventDrawX = touchStartX
        livePathErase.moveTo(eventDrawX, touchStartY + distancePy)
        livePathBrush.moveTo(touchStartX, touchStartY + distancePy)

        // The cursor is rebuilt at the current sizeDraw, so a size change takes effect from the
        // next touch.
        bitmapCircle =
            BrushRedZoomImageUtil.getResizedBitmap(bitmapSize, sizeDraw, sizeDraw)

        matrixCircle.setTranslate(
            event.x - bitmapCircle!!.width / 2,
            event.y - bitmapCircle!!.height / 2 + distancePy
        )

    }


    /**
     * Renders the whole view as it would appear on screen into a new view-sized bitmap and appends
     * it as the newest snapshot.
     */
    private fun saveCanvasToBitmap() {
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)

        // A fresh Paint is swapped in for the render so the snapshot is drawn at full opacity. The
        // display paint is then restored, keeping any half-alpha state on screen.
        val displayPaint = paint
        paint = Paint()
        draw(canvas)
        paint = displayPaint
        listCanvas.add(resultBitmap)
        // A new stroke makes redo history invalid, so it is dropped and the listener disables
        // redo.
        if (listUndoRedo.isNotEmpty()) {
            listUndoRedo.clear()
            brushViewListener?.redoSelect(false)
        }
    }

    /**
     * SRC_IN keeps the red rectangle only where the mask already has pixels, with its alpha scaled
     * by the mask alpha, giving a half-transparent red copy of the mask shape as the first
     * snapshot.
     */
    fun saveCanvasFirstBitmap(bitmapMask: Bitmap) {
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(bitmapMask, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.color = Color.RED
        paint.alpha = 127
        canvas.drawRect(0f, 0f, mNewWidth.toFloat(), mNewHeight.toFloat(), paint)
        listCanvas.add(resultBitmap)
    }

    /**
     * SRC_OUT keeps red only where the mask is transparent, so the overlay covers the inverse of
     * the mask. The result is added as a snapshot and then passed to onSuccess.
     */
    fun saveCanvasFirstBitmapSky(bitmapMask: Bitmap, onSuccess: (Bitmap) -> Unit) {
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(bitmapMask, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        paint.color = Color.RED
        paint.alpha = 127
        canvas.drawRect(0f, 0f, mNewWidth.toFloat(), mNewHeight.toFloat(), paint)
        listCanvas.add(resultBitmap)
        if (listCanvas.size > 0) {
            onSuccess.invoke(resultBitmap)
        }
    }

    /**
     * Builds the same inverted red overlay as saveCanvasFirstBitmapSky, appends resultBitmap2 as a
     * snapshot and hands it to onSuccess.
     */
    fun saveCanvasFirstBitmapSky2(
        bitmapMask: Bitmap,
        bitmapOrigin: Bitmap,
        onSuccess: (Bitmap) -> Unit
    ) {
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.drawBitmap(bitmapMask, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        paint.color = Color.RED
        paint.alpha = 127
        canvas.drawRect(0f, 0f, mNewWidth.toFloat(), mNewHeight.toFloat(), paint)

        val resultBitmap2 = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(resultBitmap2)
        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas2.drawBitmap(bitmapMask, 0f, 0f, null)
        paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        paint2.color = Color.RED
        paint2.alpha = 127
        canvas2.drawRect(0f, 0f, mNewWidth.toFloat(), mNewHeight.toFloat(), paint2)
        listCanvas.add(resultBitmap2)
        if (listCanvas.size > 0) {
            onSuccess.invoke(resultBitmap2)
        }

    }

    /**
     * Example: sizeDrawDefault 108 and scale 0.5 give sizeDraw 54. The listener receives the new
     * size together with the current state.
     */
    fun setStrokeWidth(scale: Float) {
        this.sizeDraw = (sizeDrawDefault * scale).toInt()
        brushViewListener?.sizeImage(sizeDraw, stateView)
        val listBitmapNew = ArrayList<Bitmap>()
        for (i in 0 until listBitmapDefault.size) {
            val bitmapItem = listBitmapDefault[i]
            val bitmapNewScale = BrushRedZoomImageUtil.getResizedBitmap(
                bitmapItem,
                sizeDraw,
                sizeDraw
            )
            listBitmapNew.add(bitmapNewScale!!)
        }
        setColorA(colorViewDraw, listBitmapNew)
    }


    /**
     * Switching state while a half-alpha redraw is pending sets checkFirstBrush, so erase state
     * keeps the half alpha instead of resetting the paint.
     */
    fun setStateView(state: BrushRedConstant) {
        if (checkVisibleBrush) {
            checkFirstBrush = true
        }
        this.stateView = state
    }

    fun getStateView(): BrushRedConstant {
        return this.stateView
    }

    /**
     * Moves the newest snapshot onto the redo stack. Undo stays enabled only while snapshots
     * remain; this can also remove a snapshot added by saveCanvasFirstBitmap.
     */
    fun undoClick() {
        checkFirstBrush = false
        if (listCanvas.size > 0) {
            try {

                val listTemp = ArrayList<Bitmap>()
                listTemp.addAll(listCanvas)
                listUndoRedo.add(listTemp.last())
                listTemp.removeLast()
                listCanvas.clear()
                listCanvas.addAll(listTemp)
                if (listCanvas.isEmpty()) {
                    brushViewListener?.undoSelected(false)
                    brushViewListener?.redoSelect(true)
                } else {
                    brushViewListener?.undoSelected(true)
                    brushViewListener?.redoSelect(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            invalidate()
        }

    }

    /**
     * Pops the newest redo entry back onto listCanvas. Undo is then always enabled, and redo stays
     * enabled only while entries remain.
     */
    fun redoClick() {
        checkFirstBrush = false
        if (listUndoRedo.size > 0) {
            val listTemp = ArrayList<Bitmap>()
            listTemp.addAll(listUndoRedo)
            listUndoRedo.removeLast()
            listCanvas.add(listTemp.last())
            if (listUndoRedo.isEmpty()) {
                brushViewListener?.undoSelected(true)
                brushViewListener?.redoSelect(false)
            } else {
                brushViewListener?.undoSelected(true)
                brushViewListener?.redoSelect(true)
            }
            invalidate()
        }
    }

    fun setOnBrushListener(callback: BrushViewListener) {
        this.brushViewListener = callback
    }

    fun setColorA(color: String, listA: ArrayList<Bitmap>) {
        this.colorViewDraw = color
        val listImageChange = ArrayList<Bitmap>()
        for (i in listA) {
            val bitmapChange =
                BrushRedZoomImageUtil.changeBitmapColor(i, colorViewDraw)
            listImageChange.add(bitmapChange!!)
        }
        invalidate()

    }


    fun setBitmap(bitmap: Bitmap) {
        mBitmapOrigin = bitmap
        invalidate()
    }

    /**
     * Builds a mask from mBitmapOrigin and the newest snapshot, and emits it only when it is not
     * null; onSuccess and bitmapFail are handed to BaseRx. It needs at least one snapshot.
     */
    fun saveFile(onSuccess: (Bitmap) -> Unit, bitmapFail: () -> Unit) {
        val rx: BaseRx = BaseRx()
        rx.observableCreate<Bitmap>({ e ->
            val bitmapMask = BrushRedBitmapUtil.makeMaskImage(mBitmapOrigin, listCanvas[listCanvas.size - 1])
            if (bitmapMask != null) {
                e.onNext(bitmapMask)
            }
        }, {
            onSuccess.invoke(it)
        }, {
            bitmapFail.invoke()
        })
    }

    /**
     * Like saveFile, but uses the fully opaque copy from saveAlpha and feathers the mask by 5
     * before emitting it.
     */
    fun saveFileSpiral(bitmapSuccess: (Bitmap) -> Unit, bitmapFail: () -> Unit) {
        val rx: BaseRx = BaseRx()
        rx.observableCreate<Bitmap>({ e ->
            val bitmapMask = BrushRedBitmapUtil.makeMaskImage(mBitmapOrigin, saveAlpha())
            val bitmapFeath = BrushRedFindHorizon().feather(bitmapMask, 5)
            if (bitmapMask != null) {
                e.onNext(bitmapFeath)
            }
        }, {
            bitmapSuccess.invoke(it)
        }, {
            bitmapFail.invoke()
        })
    }

    /**
     * Uses makeMaskImageSky with the opaque snapshot copy from saveAlpha.
     */
    fun saveFileSky(bitmapSuccess: (Bitmap) -> Unit, bitmapFail: () -> Unit) {
        val rx: BaseRx = BaseRx()
        rx.observableCreate<Bitmap>({ e ->
            val bitmapMask =
                BrushRedBitmapUtil.makeMaskImageSky(mBitmapOrigin, saveAlpha())
            if (bitmapMask != null) {
                e.onNext(bitmapMask)
            }
        }, {
            bitmapSuccess.invoke(it)
        }, {
            bitmapFail.invoke()
        })

    }

    /**
     * Returns a copy of the newest snapshot in which every pixel with any alpha becomes fully
     * opaque, keeping its colour: (a 127, r 255, g 0, b 0) becomes (255, 255, 0, 0), and
     * transparent pixels stay as they are. It reads each pixel once, e.g. 1080 x 1440 gives about
     * 1.55 million getPixel calls.
     */
    private fun saveAlpha(): Bitmap {
        Log.e("TAG", "saveAlpha: " + listCanvas.size)
        val data = listCanvas[listCanvas.size - 1].copy(listCanvas[listCanvas.size - 1].config, true)
        val width: Int = data.width
        val height: Int = data.height
        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixelColor = data.getPixel(x, y)
                val a: Int = Color.alpha(pixelColor)
                val r: Int = Color.red(pixelColor)
                val g: Int = Color.green(pixelColor)
                val b: Int = Color.blue(pixelColor)
                if (a > 0) {
                    data.setPixel(x, y, Color.argb(255, r, g, b))
                }
            }
        }
        return data
    }

    /**
     * True requests the one-off half-alpha draw of the snapshot in onDraw.
     */
    fun setVisibleBrush(check: Boolean) {
        checkVisibleBrush = check
        invalidate()
    }


    /**
     * Returns null when there are no snapshots; otherwise an opaque copy when check is true, or
     * the stored snapshot object itself when it is false.
     */
    fun getLastListCanvas(check: Boolean): Bitmap?{
        var temp :Bitmap?=null
        if(listCanvas.isEmpty()){
        }else{
            temp = if(check) saveAlpha() else listCanvas.last()
        }
        return temp
    }

    private fun adjustOpacity(bitmap: Bitmap, opacity: Int): Bitmap? {
        var bitmap = bitmap
        val mutableBitmap = bitmap.isMutable
        if (!mutableBitmap) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        val canvas = Canvas(bitmap)
        val colour = opacity and 0xFF shl 24
        canvas.drawColor(colour, PorterDuff.Mode.DST_IN)
        return bitmap
    }

    /**
     * Adds the bitmap as the newest snapshot unchanged; it should match the view size, because
     * onDraw draws it at the origin.
     */
    fun setBitmapListCanvas(bitmap: Bitmap) {
        listCanvas.add(bitmap)
        invalidate()
    }

    /**
     * Sets both flags, so the next draw shows the snapshot at alpha 127 in either state.
     */
    fun setAlpha125(check: Boolean){
        checkVisibleBrush = check
        checkFirstBrush = check
        invalidate()
    }

    /**
     * Renders origin, the newest erase preview or snapshot, and the cursor into a view-sized
     * bitmap, then shows a square cut of it around the touch point.
     */
    private fun zoomErase(pathX: Int, pathY: Int, canvasA: Canvas, check: Boolean){
        // Example: width 900 gives a 300 px window. At pathX 100 the left edge 100 − 150 = −50 is
        // clamped to 0, so the cut stays inside the bitmap as long as the height is at least 300.
        val newWBitmap = mNewWidth / 3
        // top-left corner of the zoom window, kept inside the view
        var startX = pathX - newWBitmap / 2
        var startY = pathY - newWBitmap / 2
        if (startX < 0) startX = 0
        if (startX > mNewWidth - newWBitmap) startX = mNewWidth - newWBitmap
        if (startY < 0) startY = 0
        if (startY > mNewHeight - newWBitmap) startY = mNewHeight - newWBitmap
        val bitmapRecScale = BrushRedZoomImageUtil.getResizedBitmap(
            bitmapRec,
            newWBitmap,
            newWBitmap
        )
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        canvas.drawBitmap(mBitmapOrigin!!, 0f, 0f, null)

        paintZoomErase.alpha = 127

        // Before the first committed stroke the overlay is shown at alpha 127 inside the zoom, and
        // at full opacity after it.
        if (listErase.size > 0) {
            if(mCheckFirstZoom) canvas.drawBitmap(listErase[listErase.size - 1], 0f, 0f, paintZoomErase)
            else canvas.drawBitmap(listErase[listErase.size - 1], 0f, 0f, Paint())
        } else if (listCanvas.size > 0) {
            if(mCheckFirstZoom) canvas.drawBitmap(listCanvas[listCanvas.size - 1], 0f, 0f, paintZoomErase)
            else canvas.drawBitmap(listCanvas[listCanvas.size - 1], 0f, 0f, Paint())
        }

         bitmapCircle?.let { canvas.drawBitmap(it, matrixCircle, paintCircle) }

        val resultBitmapZoom = Bitmap.createBitmap(resultBitmap, startX, startY, newWBitmap, newWBitmap)
        // The window goes to the opposite half from the finger: width 900, height 1200 and point
        // (100, 200) give xT = 600 and yT = 900, the bottom-right corner. With check false it is
        // drawn at x = −1000.
        if(check) {
            val xT = if (pathX < mNewWidth / 2) mNewWidth - newWBitmap else 0
            val yT = if (pathY < mNewHeight / 2) mNewHeight - newWBitmap else 0
            canvasA.drawBitmap(resultBitmapZoom, xT.toFloat(), yT.toFloat(), Paint())
            canvasA.drawBitmap(bitmapRecScale!!, xT.toFloat(), yT.toFloat(), Paint())
        }else{
            canvasA.drawBitmap(resultBitmapZoom, -1000f, 0f, Paint())
            canvasA.drawBitmap(bitmapRecScale!!, -1000f, 0f, Paint())
        }
    }

    /**
     * Same layout as zoomErase, but the live brush path is drawn into the magnified image with
     * paintZoomBrush.
     */
    private fun zoomBrush(pathX: Int, pathY: Int, canvasA: Canvas, check: Boolean){
        val newWBitmap = mNewWidth / 3
        // top-left corner of the zoom window, kept inside the view
        var startX = pathX - newWBitmap / 2
        var startY = pathY - newWBitmap / 2
        if (startX < 0) startX = 0
        if (startX > mNewWidth - newWBitmap) startX = mNewWidth - newWBitmap
        if (startY < 0) startY = 0
        if (startY > mNewHeight - newWBitmap) startY = mNewHeight - newWBitmap
        val bitmapRecScale = BrushRedZoomImageUtil.getResizedBitmap(
            bitmapRec,
            newWBitmap,
            newWBitmap
        )
        val resultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        canvas.drawBitmap(mBitmapOrigin!!, 0f, 0f, null)


        // The stroke width follows sizeDraw so the magnified path has the same thickness as on
        // screen.
        paintZoomBrush.strokeWidth = sizeDraw.toFloat()
        if (listCanvas.size > 0) {
            if(mCheckFirstZoom) canvas.drawBitmap(listCanvas.last(), 0f, 0f, paintZoomBrush)
            else canvas.drawBitmap(listCanvas.last(), 0f, 0f, Paint())
        }

        canvas.drawPath(livePathBrush, paintZoomBrush)


        bitmapCircle?.let { canvas.drawBitmap(it, matrixCircle, paintCircle) }

        val resultBitmapZoom = Bitmap.createBitmap(resultBitmap, startX, startY, newWBitmap, newWBitmap)
        if(check) {
            val xT = if (pathX < mNewWidth / 2) mNewWidth - newWBitmap else 0
            val yT = if (pathY < mNewHeight / 2) mNewHeight - newWBitmap else 0
            canvasA.drawBitmap(resultBitmapZoom, xT.toFloat(), yT.toFloat(), Paint())
            canvasA.drawBitmap(bitmapRecScale!!, xT.toFloat(), yT.toFloat(), Paint())
        }else{
            canvasA.drawBitmap(resultBitmapZoom, -1000f, 0f, Paint())
            canvasA.drawBitmap(bitmapRecScale!!, -1000f, 0f, Paint())
        }
    }

    private fun initPaintZoom() {
        paintZoomBrush = Paint(Paint.ANTI_ALIAS_FLAG)
        paintZoomBrush.color = Color.parseColor("#FF0000")
        paintZoomBrush.alpha = 127
        paintZoomBrush.style = Paint.Style.STROKE
        paintZoomBrush.isAntiAlias = true
        paintZoomBrush.isDither = true
        paintZoomBrush.strokeJoin = Paint.Join.ROUND
        paintZoomBrush.strokeCap = Paint.Cap.ROUND
    }



    /**
     * Turns the magnifier on or off and redraws at once.
     */
    fun setCheckZoom(check: Boolean){
        mCheckZoom = check
        invalidate()
    }

    private fun makeMaskImage(bg: Bitmap?, mask: Bitmap, onSuccess: (Bitmap) -> Unit) {
        val resultBitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG) // smooths
        paint.isAntiAlias = true
        paint.alpha = 255
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) // IN blend type
        canvas.drawBitmap(bg!!, 0f, 0f, null)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        onSuccess.invoke(resultBitmap)
    }
    /**
     * Lets the caller restore or remove the half-alpha snapshot in the zoom window.
     */
    fun setCheckFirstZoom(check: Boolean){
        mCheckFirstZoom = check
        invalidate()
    }
    /**
     * Removes all snapshots without filling the redo stack, so this cannot be undone.
     */
    fun clearListCanvas(){
        listCanvas.clear()
        invalidate()
    }
    /**
     * Callbacks: undoSelected and redoSelect report whether undo and redo should be enabled,
     * onTouchView reports when a gesture starts and when a committed stroke ends, and sizeImage
     * reports a new stroke size.
     */
    interface BrushViewListener {
        fun undoSelected(check : Boolean)
        fun redoSelect(check : Boolean)
        fun onTouchView(check : Boolean)
        fun onProgress(check : Boolean)
        fun sizeImage(size: Int, state: BrushRedConstant)
    }

    /**
     * Takes effect from the next touch; points already recorded keep their old offset.
     */
    fun setDistanceTouch(distance: Int){
        distancePy = distance
    }
}
