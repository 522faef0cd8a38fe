/*
 * Composites a filter bitmap over a photo with a chosen PorterDuff mode and opacity, on one of
 * five tabs selected by a string: the whole photo, only the people layer, only the background, a
 * movable shape mask, or freehand brush strokes. Callers hand in the photo and people layer
 * through setBitmapOrigin, the filter through setFilterBitmap, and a ratio and available size
 * through setRatio and setSizeView. The next onMeasure then fits the view to that ratio and
 * shrinks the photo and people layer to view size once. That resize also seeds the brush history
 * and the transparent template used for stroke masks. Touches move, scale and rotate the mask on
 * the map tab, or extend the stroke paths on the brush tab. For export, saveBitmapOrigin rebuilds
 * the all, people and background tabs at the full size of the untouched default bitmaps, while the
 * map and brush tabs return a capture of what the view shows.
 */
package g3.module.g3libfilter.ui.customview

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
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Two sets of bitmaps live side by side: the view-sized working copies drawn by onDraw, and the
 * *Default originals plus bitmapFilterSave and matrixFilterSave that only the save methods use.
 */
class G3FilterPhotoView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * Latest two-finger angle during a map-tab zoom; its difference from d is applied as the
     * mask's rotation.
     */
    private var newRot = 0f

    private var isDraw = false

    private var index = 0

    private var listDrawBitmap: java.util.ArrayList<Bitmap> = java.util.ArrayList()

    /**
     * Reset to identity before the photo is drawn on the brush tab.
     */
    private var matrixDraw = Matrix()

    /**
     * Filter resized against the full-size original by saveBitmapOrigin and placed with
     * matrixFilterSave.
     */
    var bitmapFilterSave: Bitmap? = null

    /**
     * Only the working filter is dropped; bitmapFilterDefault is kept, so an export can still use
     * the last filter that was set.
     */
    fun resetView(){
        this.bitmapFilter = null
    }

    private var paint = Paint()

    /**
     * Translation that centres bitmapFilterSave over the full-size original.
     */
    private var matrixFilterSave = Matrix()

    /**
     * When true, the next brush frame masks the filter with the first stored path instead of the
     * live one, and the flag is then cleared.
     */
    private var isUndo = false

    private var isRedo = false

    /**
     * Stops onMeasure from resizing the same photo twice and from seeding the history lists twice;
     * setBitmapOrigin clears it.
     */
    private var isReSize = false

    private var newHeight = 0

    private var brushViewListener: BrushViewListener? = null

    /**
     * Brush history: the resized photo is the base entry, followed by at most one render of the
     * latest finished stroke.
     */
    private var listBitmapBrush: java.util.ArrayList<Bitmap> = java.util.ArrayList()

    /**
     * Kept in step with listBitmapBrush; every add and every removal happens to both lists
     * together.
     */
    private var listBitmapUndoRedo: java.util.ArrayList<Bitmap> = java.util.ArrayList()

    /**
     * One of NONE, DRAG or ZOOM; onActionMove only changes the mask while it is DRAG or ZOOM.
     */
    private var modeView = 0
    private var newWidth = 0
    private var heightView = 0f
    /**
     * Space given by setSizeView; onMeasure reads it only when ratio is not zero.
     */
    private var withView = 0f

    /**
     * Picks both the draw path and the save path; a value matching none of the five tabs draws
     * nothing.
     */
    private var tabDetailFilter: String = "TAB_FILTER_ALL"

    /**
     * Width divided by height; zero leaves measuring to the parent's specs.
     */
    private var ratio = 0f

    /**
     * Positions of the first two pointers, stored as x0, x1, y0, y1 when a second finger goes
     * down; a non-null value turns on rotation in ZOOM.
     */
    private var lastEvent: FloatArray? = null

    /**
     * Angle between the two fingers when the second one went down.
     */
    private var d = 0f

    /**
     * Backup of matrixMask while saveMaskDefault rewrites it.
     */
    private var saveMatrixMask = Matrix()

    /**
     * Midpoint of the two fingers, the pivot for scaling and rotating the mask.
     */
    private var mid = PointF()

    /**
     * Finger spacing when the zoom began; the scale is the current spacing divided by it.
     */
    private var oldDist = 1f

    interface BrushViewListener {
        fun redoSelect(select: Boolean)

        fun undoSelected(select: Boolean)
    }

    /**
     * Requests layout so onMeasure refits the view and, if a new photo is pending, resizes it to
     * the new size.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    /**
     * Set to a zero translation in init, so the photo and people layer are drawn at the view's
     * origin.
     */
    private var matrixOrigin = Matrix()

    /**
     * Snapshot of matrixMask at touch down or second-finger down; every move starts again from it,
     * so offsets and scales do not pile up from one move event to the next.
     */
    private var savedFilter = Matrix()

    /**
     * Centring translation for bitmapFilter, set in resizeBitmapFilter.
     */
    private var matrixFilter = Matrix()

    /**
     * Fully transparent ARGB_8888 bitmap the size of the resized photo; copies of it become blank
     * canvases for stroke masks.
     */
    private var bitmapOriginTran: Bitmap? = null

    /**
     * Position, scale and rotation of the shape mask, changed by map-tab gestures.
     */
    private var matrixMask = Matrix()

    /**
     * The mask is resized to a square side of half the current view width, so its size depends on
     * the view having been laid out; null only clears it.
     */
    fun setBitmapMask(bitmap: Bitmap?) {
        this.bitmapMask = null
        bitmap?.let {
            this.bitmapMask = BitmapUtils.getResizedBitmap(it, this.width / 2, this.width / 2)
        }
        invalidate()
    }

    private var bitmapMask: Bitmap? = null

    /**
     * The bitmaps as passed in are kept as the defaults used by export, and clearing isReSize lets
     * the requested layout shrink the working copies.
     */
    fun setBitmapOrigin(bitmap: Bitmap, bitmapPeople: Bitmap) {
        resetView()
        isReSize = false
        this.bitmapOrigin = bitmap
        this.bitmapPeople = bitmapPeople

        bitmapOriginDefault = bitmap
        bitmapPeopleDefault = bitmapPeople
        invalidate()
        requestLayout()
    }

    /**
     * Working filter: a square whose side is the longer side of bitmapOrigin at the time
     * setFilterBitmap ran.
     */
    private var bitmapFilter: Bitmap? = null

    /**
     * Filter alpha on a 0 to 255 scale, starting at 77; bitmapPathMove also uses it as a stroke
     * width.
     */
    private var progressFilter = 77

    private var bitmapPeople: Bitmap? = null

    private var bitmapOrigin: Bitmap? = null

    private var bitmapOriginDefault: Bitmap? = null

    /**
     * Filter exactly as passed to setFilterBitmap, resized again for export by saveBitmapOrigin.
     */
    private var bitmapFilterDefault: Bitmap? = null
    private var bitmapPeopleDefault: Bitmap? = null

    fun setSizeView(with: Float, height: Float) {
        withView = with
        heightView = height
        requestLayout()
    }

    private var modeDraw: PorterDuff.Mode? = null

    fun setMode(mode: PorterDuff.Mode) {
        modeDraw = mode
        invalidate()
    }

    private var paintDraw = Paint()

    fun setTab(tab: String) {
        tabDetailFilter = tab
        invalidate()
    }

    /**
     * Both stroke paths are replaced with empty ones, so earlier brush strokes stop masking the
     * new filter; a non-null filter needs bitmapOrigin to be set already, since resizeBitmapFilter
     * unwraps it.
     */
    fun setFilterBitmap(mode: PorterDuff.Mode?, bitmap: Bitmap?) {
        modeDraw = mode
        bitmapFilterDefault = bitmap
        livePath = Path()
        livePathOrigin = Path()
        if (bitmap == null) {
            bitmapFilter = null
            invalidate()
            return
        }
        resizeBitmapFilter(bitmap)
        invalidate()
    }

    /**
     * Turns a percentage into alpha: 100 gives 255, and 30 gives 76.5, which toInt cuts to 76.
     */
    fun setOpacityFilterBitmap(progress: Int) {
        progressFilter = (progress * 2.55).toInt()
        invalidate()
    }

    /**
     * Stroke width in pixels for the brush mask paths.
     */
    fun setSizeBrush(progress: Int) {
        sizeBrushFilter = progress
        invalidate()
    }

    private var sizeBrushFilter = 77

    /**
     * Reused across frames, so the xfermode set on a normal brush frame is still in place when an
     * undo frame draws.
     */
    private var paintOpacityBrush = Paint()

    /**
     * Fits the filter to a square on the photo's longer side and centres it: a 800x600 photo gives
     * an 800x800 filter translated by (0, -100), so the top and bottom overhang are cropped by the
     * view.
     */
    private fun resizeBitmapFilter(bitmap: Bitmap) {
        bitmapFilter = if (this.bitmapOrigin!!.width > this.bitmapOrigin!!.height) {
            BitmapUtils.getResizedBitmap(bitmap, this.bitmapOrigin!!.width, this.bitmapOrigin!!.width)
        } else {
            BitmapUtils.getResizedBitmap(bitmap, this.bitmapOrigin!!.height, this.bitmapOrigin!!.height)
        }

        matrixFilter.setTranslate(
            (this.bitmapOrigin!!.width - bitmapFilter!!.width) / 2f,
            (this.bitmapOrigin!!.height - bitmapFilter!!.height) / 2f
        )
    }

    /**
     * Fits ratio inside the given space: with 1080x1500 and ratio 0.75, 1080 / 0.75 = 1440 is
     * below 1500, so the view becomes 1080x1440; with ratio 1.0 it would become 1080x1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Định nghĩa lại width, height tổng thể của View
        if (ratio != 0f) {
            val newWidth = withView.toInt()
            val newHeight = heightView.toInt()
            //So sánh width / ratio với height của View
            if (newWidth / ratio < newHeight) {
                //Sử dụng newWidth
                this.newWidth = newWidth
                this.newHeight = (newWidth / ratio).roundToInt()
            } else {
                //Sử dụng newHeight
                this.newHeight = newHeight
                this.newWidth = (newHeight * ratio).roundToInt()
            }
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    this.newWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    this.newHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            // Runs once per setBitmapOrigin: the working photo and people layer are scaled to the
            // measured size, passing height before width as BitmapUtils.getResizedBitmap is called
            // here.
            if (bitmapOrigin != null && !isReSize) {
                bitmapOrigin = bitmapOrigin?.let { BitmapUtils.getResizedBitmap(it, this.newHeight, this.newWidth) }
                bitmapPeople = BitmapUtils.getResizedBitmap(bitmapPeople, this.newHeight, this.newWidth)

                // The resized photo becomes the base history entry, which saveCanvasBrushToBitmap
                // never removes.
                listBitmapBrush.add(bitmapOrigin!!)
                listBitmapUndoRedo.add(bitmapOrigin!!)

                // Sized to the resized photo so every stroke mask lines up with it pixel for
                // pixel.
                bitmapOriginTran = Bitmap.createBitmap(
                    bitmapOrigin!!.width,
                    bitmapOrigin!!.height,
                    Bitmap.Config.ARGB_8888
                )
                isReSize = true
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        checkDrawFilter(canvas)
    }

    /**
     * Matches the exact tab strings; any other value leaves the canvas unchanged.
     */
    private fun checkDrawFilter(canvas: Canvas?) {
        when (tabDetailFilter) {
            "TAB_FILTER_ALL" -> {
                drawFilterAll(canvas)
            }
            "TAB_FILTER_PEOPLE" -> {
                drawFilterPeople(canvas)
            }
            "TAB_FILTER_MAP" -> {
                drawFilterMask(canvas)
            }
            "TAB_FILTER_BACKGROUND" -> {
                drawFilterBackground(canvas)
            }
            "TAB_FILTER_BRUSH" -> {
                drawBrush(canvas)
            }
            else -> {
            }
        }
    }

    /**
     * Only livePathOrigin, the path the brush mask draws, is emptied; livePath keeps its segments.
     */
    fun clearPath() {
        livePathOrigin = Path()
        invalidate()
    }

    /**
     * Receives the same segments as livePathOrigin, but is renewed after every finished stroke.
     */
    private var livePath = Path()

    /**
     * Path drawn by bitmapPathOrigin, so it is what shapes the brush mask on screen.
     */
    private var livePathOrigin = Path()

    /**
     * Index 0 holds the livePath created with the view, which bitmapPathMove draws; each finished
     * stroke appends a reference to livePathOrigin.
     */
    private var listPath = ArrayList<Path>()

    /**
     * A point joins the stroke only once it is 4 px or more from the last accepted point on either
     * axis; pathX and pathY stay put until then, so small moves add up.
     */
    private val touchLivePath = 4f

    init {
        listPath.add(livePath)
        matrixOrigin.setTranslate(0F, 0F)
        matrixMask.setTranslate(0F, 0F)
    }

    /**
     * Drawing happens only while the shared stateView is BRUSH; the photo is drawn once the
     * history has its base entry, and the stroke-masked filter goes on top.
     */
    private fun drawBrush(canvas: Canvas?) {
        if (stateView == BRUSH) {
            if (listBitmapBrush.size > 0) {
                matrixDraw.setTranslate(0f, 0f)
                canvas!!.drawBitmap(bitmapOrigin!!, matrixDraw, paint)
            }
            drawBrushBitmapFilter(canvas)
            for (bitmap in listDrawBitmap) {

            }
        }
    }

    /**
     * An undo frame uses the first stored path and is shown for a single draw, since the flag is
     * cleared right after.
     */
    private fun drawBrushBitmapFilter(canvas: Canvas?) {
        if (bitmapFilter != null) {
            if (isUndo) {
                //Draw bitmap mask và filter đã bọc lại để undo
                val bitmap = bitmapAddFilter(true)
                paintOpacityBrush.alpha = progressFilter
                canvas!!.drawBitmap(bitmap, 0f, 0f, paintOpacityBrush)
                isUndo = false
            } else {
                //Draw bitmap mask và filter đã bọc lại bình thường
                val bitmap = bitmapAddFilter(false)
                paintOpacityBrush.alpha = progressFilter
                paintOpacityBrush.xfermode = PorterDuffXfermode(modeDraw)
                canvas!!.drawBitmap(bitmap, 0f, 0f, paintOpacityBrush)
            }
        }
    }

    /**
     * SRC_IN keeps filter pixels only where the stroke bitmap has alpha, so the result is the
     * filter cut to the strokes, the size of the resized photo and drawn at (0, 0).
     */
    private fun bitmapAddFilter(undo: Boolean): Bitmap {
        //Lấy cả bitmap Path
        val maskBitmapPath = if (undo) bitmapPathMove() else maskBitmapPath()
        //Copy ra một bitmap mới
        val bitmap =
            maskBitmapPath.copy(maskBitmapPath.config, true)
        //Draw bitmap lên canvas
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(maskBitmapPath, 0f, 0f, paint)
        //Set xFermode để làm mask theo path
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        //Draw bitmap filter lên mask
        canvas.drawBitmap(bitmapFilter!!, matrixFilter, paint)
        return bitmap
    }

    /**
     * Strokes listPath[0] with a width equal to progressFilter and a SOLID blur of 5, giving a
     * hard-edged mask for undo frames.
     */
    private fun bitmapPathMove(): Bitmap {
        val paintBrush = Paint()
        //Tạo bitmap path
        val bitmap =
            bitmapOriginTran!!.copy(
                bitmapOriginTran!!.config,
                true
            )
        val canvas = Canvas(bitmap)
        paintBrush.strokeWidth = progressFilter.toFloat()
        paintBrush.maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID)
        paintBrush.style = Paint.Style.STROKE
        paintBrush.isAntiAlias = true
        paintBrush.strokeJoin = Paint.Join.ROUND
        paintBrush.strokeCap = Paint.Cap.ROUND
        paintBrush.color = Color.RED
        canvas.drawPath(listPath[0], paintBrush)
        return bitmap
    }

    /**
     * Same stroke bitmap as bitmapPathOrigin, but drawn from livePath and without a blur.
     */
    private fun bitmapPath(): Bitmap {
        val paintBrush = Paint()
        //Tạo bitmap path
        val bitmap =
            bitmapOriginTran!!.copy(
                bitmapOriginTran!!.config,
                true
            )
        val canvas = Canvas(bitmap)
        paintBrush.strokeWidth = sizeBrushFilter.toFloat()
        paintBrush.style = Paint.Style.STROKE
        paintBrush.isAntiAlias = true
        paintBrush.strokeJoin = Paint.Join.ROUND
        paintBrush.strokeCap = Paint.Cap.ROUND
        paintBrush.color = Color.RED
        canvas.drawPath(livePath, paintBrush)
        return bitmap
    }

    private fun maskBitmapPath(): Bitmap {
        return bitmapPathOrigin()
    }

    /**
     * Only the alpha of the red stroke matters, because SRC_IN reads the destination alpha; the
     * NORMAL blur of 15 softens the edge so the filter fades in at its borders.
     */
    private fun bitmapPathOrigin(): Bitmap {
        val paintBrush = Paint()
        //Tạo bitmap path
        val bitmap =
            bitmapOriginTran!!.copy(
                bitmapOriginTran!!.config,
                true
            )
        val canvas = Canvas(bitmap)
        paintBrush.strokeWidth = sizeBrushFilter.toFloat()
        paintBrush.style = Paint.Style.STROKE
        paintBrush.isAntiAlias = true
        paintBrush.strokeJoin = Paint.Join.ROUND
        paintBrush.strokeCap = Paint.Cap.ROUND
        paintBrush.color = Color.RED
        paintBrush.maskFilter = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)

        canvas.drawPath(livePathOrigin, paintBrush)
        return bitmap
    }

    fun setBrushViewListener(callback: BrushViewListener) {
        brushViewListener = callback
    }

    /**
     * Filter drawn over the photo with the chosen mode and alpha; with a square filter its
     * overhang beyond the photo stays outside the measured view.
     */
    private fun drawFilterAll(canvas: Canvas?) {
        bitmapOrigin?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        bitmapFilter?.let {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilter, paintDraw)
        }

    }

    /**
     * With a filter set, bitmapPeople must not be null, because both it and the filtered people
     * composite are unwrapped for BitmapUtils.maskBitmapPeople, whose result goes over the photo.
     */
    private fun drawFilterPeople(canvas: Canvas?) {
        bitmapOrigin?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        if (bitmapFilter != null) {
            val bitmap = BitmapUtils.maskBitmapPeople(bitmapPeople!!, drawPeopleMaskFilter()!!)
            canvas?.drawBitmap(bitmap, matrixOrigin, Paint())
        }
    }

    /**
     * Builds a copy of the people layer with the filter blended on it; it returns null only when
     * bitmapPeople is null.
     */
    private fun drawPeopleMaskFilter(): Bitmap? {
        val paint = Paint()
        //Tạo ra một bitmap đè phía trên bitmapPeople
        val bitmap = bitmapPeople?.copy(bitmapPeople!!.config, true)
        val canvas = bitmap?.let { Canvas(it) }
        bitmapPeople?.let {
            canvas?.drawBitmap(it, matrixOrigin, paint)
        }
        bitmapFilter?.let {
            paint.alpha = progressFilter
            paint.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilter, paint)
        }
        return bitmap
    }

    /**
     * The people layer is drawn unfiltered after the filter, so wherever it is opaque the person
     * covers the filter and only the rest of the photo shows it.
     */
    private fun drawFilterBackground(canvas: Canvas?) {
        bitmapOrigin?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        bitmapFilter?.let {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilter, paintDraw)
            bitmapPeople?.let { bitmap ->
                canvas?.drawBitmap(bitmap, matrixOrigin, Paint())
            }
        }
    }

    /**
     * White fill first, then the photo drawn with SRC, which replaces pixels; paintDraw is shared,
     * so alpha and xfermode are reset before each use.
     */
    private fun drawFilterMask(canvas: Canvas?) {
        canvas!!.drawColor(Color.WHITE)
        //Draw ảnh origin lên canvas
        paintDraw.alpha = 255
        paintDraw.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        bitmapOrigin?.let {
            canvas.drawBitmap(
                it,
                matrixOrigin,
                paintDraw
            )
        }

        if (bitmapMask != null && bitmapFilter != null) {
            //Tạo được bitmap có dạng shape nếu set mode MULTIPLY
            val bitmap =
                if (modeDraw === PorterDuff.Mode.MULTIPLY) maskShapeFilter() else bitmapMaskFilterOrigin()
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas.drawBitmap(bitmap, 0F, 0F, paintDraw)
        }
    }

    /**
     * Transparent bitmap the size of the resized photo with the mask placed by matrixMask, used as
     * the SRC_IN shape.
     */
    private fun bitmapMaskDefault(): Bitmap {
        val paint = Paint()
        val bitmap =
            bitmapOrigin!!.copy(bitmapOrigin!!.config, true)
        val canvas = Canvas(bitmap)
        bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
        bitmapMask?.let {
            canvas.drawBitmap(
                it,
                matrixMask,
                paint
            )
        }
        return bitmap
    }

    /**
     * The filter cut to the mask shape, built with the same SRC_IN steps as bitmapAddFilter.
     */
    private fun bitmapMaskFilterOrigin(): Bitmap {
        val paint = Paint()
        val maskDefault = bitmapMaskDefault()
        val bitmap = maskDefault.copy(maskDefault.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(maskDefault, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapFilter!!, matrixFilter, paint)
        return bitmap
    }

    /**
     * Returning true for these five actions keeps the gesture coming to this view; a second finger
     * lifting sets NONE, so the mask stays still until the next touch down.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                return true
            }

            MotionEvent.ACTION_UP -> {
                onActionUp()
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                modeView = NONE
                lastEvent = null
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown(event)
                return true
            }
        }
        return false
    }

    /**
     * Only a spread over 10 px switches to ZOOM, which keeps oldDist, the divisor of the scale,
     * away from zero.
     */
    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        if (oldDist > 10f) {
            savedFilter.set(matrixMask)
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

    /**
     * Last point accepted into the paths; it is the control point of the next quadratic segment.
     */
    private var pathX = 0f
    private var pathY = 0f
    /**
     * A stroke is committed to history only on the brush tab.
     */
    private fun onActionUp() {
        if (tabDetailFilter == "TAB_FILTER_BRUSH") {
            saveCanvasBrushToBitmap()
        }
    }

    /**
     * This renders the whole view, background included, into a view-sized bitmap after each brush
     * stroke ends, and keeps it as the last entry of both history lists in place of the previous
     * stroke's render.
     */
    private fun saveCanvasBrushToBitmap() {
        val bitmap: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bg: Drawable? = this.background
        if (bg != null){
            bg.draw(canvas)
        }
        else {
            canvas.drawColor(Color.TRANSPARENT)
        }
        // draw runs onDraw, so the capture holds the photo, the masked filter and the stroke just
        // finished.
        this.draw(canvas)


        // Removing only past the first entry keeps the resized photo as the base, so after any
        // number of strokes each list holds the base and the newest render.
        if (listBitmapBrush.size > 1) listBitmapBrush.removeAt(listBitmapBrush.size - 1)
        if (listBitmapUndoRedo.size > 1) listBitmapUndoRedo.removeAt(listBitmapUndoRedo.size - 1)
        listBitmapBrush.add(bitmap)
        listBitmapUndoRedo.add(bitmap)
        invalidate()
        // livePathOrigin is not replaced here, so later strokes keep adding to the same path and
        // the mask grows with every stroke; only livePath starts fresh.
        listPath.add(livePathOrigin)
        livePath = Path()
    }

    /**
     * The map tab is composited from bitmaps at the resized photo size; every other tab is a
     * capture of the whole view at view size, over the background drawable when one is set.
     */
    fun saveCanvasToBitmap(): Bitmap {
        if (tabDetailFilter == "TAB_FILTER_MAP"){
            return saveMultiShape()
        }
        val bitmap: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val bitmapCopy = bitmap.copy(bitmap.config, true)
        val canvas = Canvas(bitmapCopy)
        val background: Drawable? = this.background
        // setTint changes the view's own background drawable, so the white MULTIPLY tint stays on
        // it after the capture.
        background?.setTint(Color.WHITE)
        background?.setTintMode(PorterDuff.Mode.MULTIPLY)
        if (background != null){
            background.draw(canvas)
        }
        else {
            canvas.drawColor(Color.TRANSPARENT)
        }
        this.draw(canvas)
        return bitmapCopy
    }

    /**
     * Result is the resized photo with the mask composite blended on it using the chosen mode and
     * alpha, so its size is the photo's and not the view's.
     */
    private fun saveMultiShape(): Bitmap{
        //Tạo ra một bitmap đè phía trên bitmapOrigin
        val bitmap = bitmapOrigin?.copy(bitmapOrigin!!.config, true)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        canvas.drawBitmap(bitmapOrigin!!, 0F, 0F, paint)

        paint.alpha = progressFilter
        paint.xfermode = PorterDuffXfermode(modeDraw)
        //Tạo được bitmap có dạng shape nếu set mode MULTIPLY
        val bitmapMask =
            if (modeDraw === PorterDuff.Mode.MULTIPLY) maskShapeFilter() else bitmapMaskFilterOrigin()
        canvas.drawBitmap(bitmapMask, 0F, 0F, paint)
        return bitmap
    }

    /**
     * White fill, then the photo, then the filter cut to the mask drawn with SRC_ATOP at the
     * chosen alpha, so it lands only on pixels the bitmap already has.
     */
    private fun maskShapeFilter(): Bitmap {
        val bitmap =
            Bitmap.createBitmap(bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        //Draw nền trắng lên bitmap
        paint.color = Color.WHITE
        canvas.drawRect(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        canvas.drawBitmap(bitmapOrigin!!, 0F, 0F, paint)
        //Set modeXFermode để tạo ra bitmap có dạng shape
        paint.alpha = progressFilter
        paint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.SRC_ATOP
        )
        //Draw ảnh filter lên shape nếu dùng mode SRC_ATOP
        canvas.drawBitmap(bitmapMaskFilterOrigin(), 0F, 0F, paint)
        return bitmap
    }

    /**
     * Offsets are measured from touch down, so a drag from (100, 100) to (130, 90) moves the mask
     * by (30, -10) from its saved state.
     */
    private fun onActionMove(event: MotionEvent) {
        val xPass = event.x - downX
        val yPass = event.y - downY
        if (tabDetailFilter == "TAB_FILTER_MAP"){
            if(modeView == DRAG) {
                matrixMask.set(savedFilter)
                matrixMask.postTranslate(xPass, yPass)
            }
            if (modeView == ZOOM) {
                val newDist = ZoomImageUtil.spacing(event)
                if (newDist > 10f) {
                    matrixMask.set(savedFilter)
                    // Spacing 200 px at the start and 100 px now gives 0.5; 10 px would give 0.05,
                    // which is raised to 0.1.
                    var scale = newDist / oldDist
                    if (scale < LIMIT_ZOOM_OUT) {
                        scale = LIMIT_ZOOM_OUT
                    }
                    matrixMask.postScale(
                        scale,
                        scale,
                        mid.x,
                        mid.y
                    )
                }

                // Rotation is added after scaling, about the same midpoint.
                if (lastEvent != null && event.pointerCount >= 2) {
                    newRot = ZoomImageUtil.rotation(event)
                    val r = newRot - d
                    matrixMask.postRotate(
                        r,
                        mid.x,
                        mid.y
                    )
                }
            }
            invalidate()
        }

        if (tabDetailFilter == "TAB_FILTER_BRUSH") {
            val dx = Math.abs(event.x - pathX)
            val dy = Math.abs(event.y - pathY)
            if (dx >= touchLivePath || dy >= touchLivePath) {
                // Each segment ends halfway between the last accepted point and the touch: from x
                // 100 to 110 it curves to 105, which smooths the stroke.
                livePath.quadTo(pathX, pathY, (event.x + pathX) / 2, (event.y + pathY) / 2)
                livePathOrigin.quadTo(pathX, pathY, (event.x + pathX)/2, (event.y + pathY)/2)

                pathX = event.x
                pathY = event.y
            }
            invalidate()
        }
    }

    /**
     * Touch-down position, the base of drag offsets on the map tab.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Every touch down opens a new subpath in both stroke paths, on any tab, and snapshots the
     * mask matrix for dragging.
     */
    private fun onActionDown(event: MotionEvent) {
        downX = event.x
        downY = event.y
        pathX = event.x
        pathY = event.y
        livePath.moveTo(event.x, event.y)
        livePathOrigin.moveTo(event.x, event.y)
        modeView = DRAG
        savedFilter.set(matrixMask)
    }

    fun getMatrixFilterSave(): Matrix {
        return matrixFilterSave
    }

    /**
     * Returns null with no photo set; otherwise the filter is fitted to the full-size original,
     * e.g. 4000x3000 gives a 4000x4000 filter moved by (0, -500), and the tab is redrawn on a
     * blank canvas of that size.
     */
    fun saveBitmapOrigin(): Bitmap? {
        if (bitmapOriginDefault == null) return null
        val bitmap = bitmapOriginDefault?.let { bitmapOriginDefault?.height?.let { it1 ->
            Bitmap.createBitmap(
                it.width, it1, Bitmap.Config.ARGB_8888)
        } }
        val canvas = bitmap?.let { Canvas(it) }
        bitmapFilterSave = if (bitmap!!.width > bitmap.height){
            BitmapUtils.getResizedBitmap(bitmapFilterDefault, bitmap.width, bitmap.width)
        } else{
            BitmapUtils.getResizedBitmap(bitmapFilterDefault, bitmap.height, bitmap.height)
        }
        bitmapFilterSave?.let { matrixFilterSave.setTranslate(
            (bitmap.width - it.width) / 2f,
            (bitmap.height - it.height) / 2f
        ) }
        when (tabDetailFilter) {
            "TAB_FILTER_ALL" -> {
                canvas?.let { saveFilterAll(it) }
            }
            "TAB_FILTER_PEOPLE" -> {
                saveFilterPeople(canvas)
            }
            "TAB_FILTER_MAP" -> {
                // The map and brush tabs return saveCanvasToBitmap instead of the full-size
                // canvas.
                return saveCanvasToBitmap()
            }
            "TAB_FILTER_BACKGROUND" -> {
                saveFilterBackground(canvas)
            }
            "TAB_FILTER_BRUSH" -> {
                return saveCanvasToBitmap()

            }
            else -> {
            }
        }
        return bitmap
    }


    /**
     * Full-size version of drawFilterMask: the original photo plus the mask composite at the
     * chosen alpha, without a blend mode.
     */
    private fun saveFilterMask(canvas: Canvas?) {
        bitmapOriginDefault?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        if (bitmapFilterSave != null) {
            val bitmap = saveMaskFilterOrigin()
            paintDraw.alpha = progressFilter
            canvas?.drawBitmap(bitmap, 0F, 0F, paintDraw)
        }
    }

    /**
     * Scales the mask from view scale to full size: a 540 px mask on a 1080 px wide working photo
     * gives 0.5, so a 4000 px original gives 2000 px; this.bitmapMask and matrixMask are replaced,
     * so the view keeps the new mask afterwards.
     */
    private fun saveMaskDefault(): Bitmap {
        saveMatrixMask.set(matrixMask)
        this.bitmapMask?.let { bitmapMask ->
            val bitmap = bitmapMask.copy(
                bitmapMask.config,
                true
            )
            val f = FloatArray(9)
            matrixMask.getValues(f)
            val mCx: Float = f[Matrix.MTRANS_X]
            val mCy: Float = f[Matrix.MTRANS_Y]
            val ratioW = bitmapMask.width.toFloat() / bitmapOrigin!!.width.toFloat()
            val ratioH = bitmapMask.height.toFloat() / bitmapOrigin!!.height.toFloat()
            val newWidth = bitmapOriginDefault!!.width * ratioW
            val newHeight = bitmapOriginDefault!!.height * ratioH
            this.bitmapMask = BitmapUtils.getResizedBitmap(this.bitmapMask, newHeight.toInt(), newWidth.toInt())

            // Centring offset between the mask before and after resizing: 540 to 2000 gives -730,
            // added to the translation already in the saved matrix.
            val xx = (bitmap.width - this.bitmapMask!!.width) / 2f
            val yy = (bitmap.height - this.bitmapMask!!.height) / 2f
            matrixMask.set(saveMatrixMask)
            matrixMask.postTranslate(mCx + xx, mCy + yy)

        }
        val paint = Paint()
        val bitmap =
            bitmapOriginDefault!!.copy(bitmapOriginDefault!!.config, true)
        val canvas = Canvas(bitmap)
        bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
        bitmapMask?.let {
            canvas.drawBitmap(
                it,
                matrixMask,
                paint
            )
        }
        return bitmap
    }

    /**
     * Full-size counterpart of bitmapMaskFilterOrigin, cutting bitmapFilterSave to the rescaled
     * mask.
     */
    private fun saveMaskFilterOrigin(): Bitmap {
        val paint = Paint()
        val maskDefault = saveMaskDefault()
        val bitmap = maskDefault.copy(maskDefault.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(maskDefault, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapFilterSave!!, matrixFilterSave, paint)
        return bitmap
    }

    /**
     * Full-size counterpart of drawFilterPeople; it needs bitmapPeopleDefault whenever a saved
     * filter exists.
     */
    private fun saveFilterPeople(canvas: Canvas?) {
        bitmapOriginDefault?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        if (bitmapFilterSave != null) {
            val bitmap = BitmapUtils.maskBitmapPeople(bitmapPeopleDefault!!, savePeopleMaskFilter()!!)
            canvas?.drawBitmap(bitmap, matrixOrigin, Paint())
        }
    }

    /**
     * Uses the shared paintDraw, so the people layer is drawn with whatever alpha and xfermode
     * that paint last held.
     */
    private fun savePeopleMaskFilter(): Bitmap? {
        //Tạo ra một bitmap đè phía trên bitmapPeople
        val bitmap = bitmapPeopleDefault?.copy(bitmapPeopleDefault!!.config, true)
        val canvas = bitmap?.let { Canvas(it) }
        bitmapPeopleDefault?.let {
            canvas?.drawBitmap(it, matrixOrigin, paintDraw)
        }
        bitmapFilterSave?.let {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilterSave, paintDraw)
        }
        return bitmap
    }

    /**
     * Full-size counterpart of drawFilterAll, drawing the original at (0, 0) and the filter with
     * matrixFilterSave.
     */
    private fun saveFilterAll(canvas: Canvas?) {
        val paint = Paint()
        bitmapOriginDefault?.let {
            canvas?.drawBitmap(it, 0f, 0f, paint)
        }
        bitmapFilterSave?.let {
            paint.alpha = progressFilter
            paint.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilterSave, paint)
        }
    }

    /**
     * Full-size counterpart of drawFilterBackground: the people layer goes on top of the filter.
     */
    private fun saveFilterBackground(canvas: Canvas?) {
        bitmapOriginDefault?.let {
            canvas?.drawBitmap(it, matrixOrigin, Paint())
        }
        bitmapFilterSave?.let {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(it, matrixFilterSave, paintDraw)
            bitmapPeopleDefault?.let { bitmap ->
                canvas?.drawBitmap(bitmap, matrixOrigin, Paint())
            }
        }
    }

    /**
     * stateView sits in the companion object, so one value is shared by every instance, and
     * drawBrush draws only while it equals BRUSH.
     */
    companion object{
        const val BRUSH = "BRUSH"

        var stateView: String = BRUSH

        const val EASER = "easer"

        /**
         * Smallest scale a pinch can apply to the mask, taken from its saved state.
         */
        const val LIMIT_ZOOM_OUT = 0.1f

        /**
         * Values of modeView.
         */
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }
}
