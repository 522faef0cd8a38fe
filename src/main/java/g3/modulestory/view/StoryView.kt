/*
 * Renders a photo collage in which each cell is a mask bitmap with a start and end point, and lets
 * the user place, move, pinch, rotate, flip and swap photos inside those cells. setData sizes
 * everything to the frame and fills lists kept in step by cell index: photo, matrix, cached
 * composite, selection flag and add-button animation state. setPhotoWithPosition later fills a
 * cell. The touch listener picks a cell by its mask pixel and edits that cell's matrix. onDraw and
 * saveRealImage draw the photos, then the frame bitmaps, and onDraw adds a border around the
 * selected cell. setShouldResetDataPhoto must be called before setData, because setData reads the
 * flag it sets.
 */
package g3.modulestory.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import g3.modulestory.activity.StoryMainEditorFragment
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.utils.StoryZoomImageUtil

@SuppressLint("ClickableViewAccessibility")
class StoryView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Visible area read only by isMotionEventInsideView. Until it is assigned, that check reports
     * every event as inside.
     */
    lateinit var rectF: Rect
    private var shouldResetDataPhoto = true
    private lateinit var mStoryMainActivity: StoryMainEditorFragment
    /**
     * Gesture mode, one of NONE, DRAG or ZOOM from the companion object. onActionMove reads it to
     * choose between moving and pinching.
     */
    private var mModeView = 0
    private var mWidthBitmapFrame: Float = 0f
    private var mHeightBitmapFrame: Float = 0f
    private var mShowBtnAdd = true
    /**
     * Per-cell add-button animation state: whether the button is shrinking, and its current scale.
     * setData appends one entry per layer, and drawBtnAdd steps the scale.
     */
    private var mArrayCanScaleBtnAdd: ArrayList<Boolean> = ArrayList()
    private var mArrayScaleAddValue: ArrayList<Float> = ArrayList()
    private var mBmAdd: Bitmap? = null
    private var mAddMatrix: Matrix = Matrix()
    private var mCanScaleBtnFilter = false
    private var mScaleFilterValue: Float = 1f
    private var mBmFilter: Bitmap? = null
    private val mFilterMatrix: Matrix = Matrix()
    private var mCanScaleBtnChangePhoto = false
    private var mScaleChangePhotoValue: Float = 1f
    private var mBmChangePhoto: Bitmap? = null
    private val mChangePhotoMatrix: Matrix = Matrix()
    /**
     * Ratio of the frame width to the width of the first frame bitmap passed to setData. Cell
     * points and the filter and change-photo bitmaps are multiplied by it.
     */
    private var mScaleBitmap: Float = 0f
    private var mArrayBmFrame: ArrayList<Bitmap?> = ArrayList()
    /**
     * From here on, these lists are indexed by cell position and hold one entry per layer after
     * setData. mArrayCalculateBitmap caches each cell's masked composite, and null means it must
     * be rebuilt.
     */
    private var mArrayLayerPhoto: ArrayList<StoryLayerPhotoData> = ArrayList()
    private var mArrayPhoto: ArrayList<Bitmap?> = ArrayList()
    private var mArrayCalculateBitmap: ArrayList<Bitmap?> = ArrayList()
    private var mArrayMatrixOfPhoto: ArrayList<Matrix> = ArrayList()
    private var mArrayCanManipulation: ArrayList<Boolean> = ArrayList()
    /**
     * Index of the selected cell, or -1 when no cell is selected. The getters, currentMatrix and
     * the edit methods index the lists with it, so they need it set.
     */
    private var mCurrentPosPhotoCanManipulation: Int = -1
    /**
     * Identity matrix used to draw layer-sized bitmaps at the view origin.
     */
    private var mMatrixOrigin: Matrix = Matrix().apply {
        setTranslate(0F, 0F)
    }
    private val mPaintCutImage: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintDefault: Paint = Paint()
    private var mColor1 = "#FF83C4"
    private var mColor2 = "#8FB8FF"
    /**
     * Border paint for the selected cell. The gradient runs diagonally over 400 px and mirrors
     * beyond that, so large cells repeat the two colours.
     */
    private val mStrokeRec: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor(mColor1)
        strokeWidth = 5f
        shader = LinearGradient(
            0f, 0f, 400f, 400f, intArrayOf(
                Color.parseColor(mColor1),
                Color.parseColor(mColor2)
            ), null, Shader.TileMode.MIRROR
        )
    }
    /**
     * True only while saveRealImage draws, so drawPhoto leaves out the add buttons in the saved
     * image.
     */
    private var isSaving: Boolean = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        invalidate()
    }

    fun setMainActivity(act: StoryMainEditorFragment) {
        mStoryMainActivity = act
    }

    /**
     * When shouldReset is true, the button scale states are also reset at once. When it is false,
     * the next setData keeps the current photos and refits them to the new cells.
     */
    fun setShouldResetDataPhoto(shouldReset: Boolean) {
        shouldResetDataPhoto = shouldReset
        if (shouldReset) resetToChangeTypeCollage()
    }

    /**
     * Rebuilds all per-cell state for a frame of width × height px. Bitmaps are scaled to that
     * size, and the layers' points are scaled by mScaleBitmap.
     */
    fun setData(
        width: Int,
        height: Int,
        bmAdd: Bitmap?,
        bmFilter: Bitmap?,
        bmChangePhoto: Bitmap?,
        arrayBmFrame: ArrayList<Bitmap?>,
        arrayLayerPhoto: ArrayList<StoryLayerPhotoData>,
    ) {
        resetData()
        Log.d("TTTTT", "width = $width")
        Log.d("TTTTT", "height = $height")
        mWidthBitmapFrame = width.toFloat()
        mHeightBitmapFrame = height.toFloat()
        mArrayBmFrame.clear()
        for (i in arrayBmFrame.indices) {
            // Only the first frame sets the scale, so it must be non-null. With an empty frame
            // list the scale keeps its previous value. For example, a 1080 px frame over a 540 px
            // source gives 2, so a cell point at (100, 50) becomes (200, 100).
            if (i == 0) mScaleBitmap = mWidthBitmapFrame.toFloat() / arrayBmFrame[i]!!.width.toFloat()
            mArrayBmFrame.add(
                if (arrayBmFrame[i] != null) Bitmap.createScaledBitmap(
                    arrayBmFrame[i]!!, mWidthBitmapFrame.toInt(), mHeightBitmapFrame.toInt(), false
                ) else null
            )

        }
        // The add button is always 120×120 px, whatever mScaleBitmap is.
        mBmAdd = if (bmAdd != null) Bitmap.createScaledBitmap(bmAdd, 120, 120, false) else null
        mBmFilter = if (bmFilter != null) Bitmap.createScaledBitmap(
            bmFilter, (bmFilter.width * mScaleBitmap.toFloat()).toInt(), (bmFilter.height * mScaleBitmap.toFloat()).toInt(), false
        ) else null
        mBmChangePhoto = if (bmChangePhoto != null) Bitmap.createScaledBitmap(bmChangePhoto, (bmChangePhoto.width * mScaleBitmap.toFloat()).toInt(), (bmChangePhoto.height * mScaleBitmap.toFloat()).toInt(), false) else null
        mArrayLayerPhoto.clear()
        mArrayLayerPhoto.addAll(arrayLayerPhoto)
        // When photos are kept, mArrayPhoto keeps its old entries, padded with empty cells or cut
        // to the new layer count, so its indices line up with the new layer list.
        if (shouldResetDataPhoto) mArrayPhoto.clear()
        mArrayCalculateBitmap.clear()
        for (i in arrayLayerPhoto.indices) {
            // The mutated entries are the same objects the caller passed in, since
            // mArrayLayerPhoto holds those references, so their bitmaps and points are replaced in
            // place.
            mArrayLayerPhoto[i].bmLayer = if (arrayLayerPhoto[i].bmLayer != null) Bitmap.createScaledBitmap(
                arrayLayerPhoto[i].bmLayer!!, mWidthBitmapFrame.toInt(),
                mHeightBitmapFrame.toInt(), false
            ) else null
            mArrayLayerPhoto[i].pointStart = Point((arrayLayerPhoto[i].pointStart!!.x * mScaleBitmap.toFloat()).toInt(), (arrayLayerPhoto[i].pointStart!!.y * mScaleBitmap.toFloat()).toInt())
            mArrayLayerPhoto[i].pointEnd = Point((arrayLayerPhoto[i].pointEnd!!.x * mScaleBitmap.toFloat()).toInt(), (arrayLayerPhoto[i].pointEnd!!.y * mScaleBitmap.toFloat()).toInt())
            // In reset mode the photo list was cleared, so every cell starts empty. Otherwise only
            // cells beyond the old count are added as null.
            if (shouldResetDataPhoto || i >= mArrayPhoto.size) mArrayPhoto.add(null)
            // resetData cleared these lists first, so appending here leaves exactly one entry per
            // layer.
            mArrayCanScaleBtnAdd.add(false)
            mArrayScaleAddValue.add(1F)
            mArrayCalculateBitmap.add(null)
        }
        while (mArrayPhoto.size > mArrayLayerPhoto.size) mArrayPhoto.removeAt(mArrayPhoto.size - 1)

        // Each cell starts with an identity matrix. Cells that receive a photo later are fitted by
        // setMatrixForPhoto.
        for (i in mArrayLayerPhoto.indices) {
            val mm = Matrix().apply {
                setTranslate(0F, 0F)
            }
            mArrayMatrixOfPhoto.add(mm)
            mArrayCanManipulation.add(false)
        }

        // Kept photos are refitted to the new cell bounds. An exception stops the refit of later
        // cells, but setData still continues.
        if (!shouldResetDataPhoto) setMatrixFromPrevToNext()

        requestLayout()
    }

    /**
     * Goes through the cells in order. Empty cells are skipped inside setMatrixForPhoto.
     */
    private fun setMatrixFromPrevToNext() {
        try {
            for (i in mArrayPhoto.indices) setMatrixForPhoto(mArrayPhoto[i], i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the cell's matrix so the photo covers the cell and is centred in it, in view pixels.
     */
    private fun setMatrixForPhoto(bmPhoto: Bitmap?, position: Int) {
        if (bmPhoto != null) {
            try {
                val pointStart = mArrayLayerPhoto[position].pointStart
                val pointEnd = mArrayLayerPhoto[position].pointEnd
                val xStart = pointStart!!.x.toFloat()
                val yStart = pointStart.y.toFloat()
                val xEnd = pointEnd!!.x.toFloat()
                val yEnd = pointEnd.y.toFloat()
                val width = xEnd - xStart
                val height = yEnd - yStart
                val photoHeight = bmPhoto.height.toFloat()
                val photoWidth = bmPhoto.width.toFloat()
                // The scale starts by fitting the photo width to the cell width. If the height
                // then falls short of the cell, the photo is fitted to the cell height instead, so
                // it covers the cell. For example, a 100×100 cell with a 200×100 photo gives 0.5,
                // and then 100 / 100 = 1.
                var scale: Float = width / photoWidth
                if (photoHeight * scale <= height) {
                    scale = height / photoHeight
                }
                // Splits the overflow evenly on both sides. In the 100×100 cell example, the 200
                // px wide photo at scale 1 gets dx = -50, so 50 px are hidden on each side.
                val dx = xStart + (width - scale * photoWidth) / 2
                val dy = yStart + (height - scale * photoHeight) / 2
                mArrayMatrixOfPhoto[position].setTranslate(dx, dy)
                // Scaling about (dx, dy) keeps the photo's top-left corner at (dx, dy). The whole
                // scaled photo then sits at the centred offset.
                mArrayMatrixOfPhoto[position].postScale(scale, scale, dx, dy)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears only the lists that setData rebuilds from the layer count. Photos and frames are
     * handled in setData itself.
     */
    private fun resetData() {
        mArrayMatrixOfPhoto.clear()
        mArrayCanManipulation.clear()
        mArrayCanScaleBtnAdd.clear()
        mArrayScaleAddValue.clear()
        mArrayCalculateBitmap.clear()
    }

    /**
     * Clearing the cache makes the next draw rebuild the composite with the refitted matrix. An
     * out-of-range position is caught and logged, and nothing is drawn.
     */
    fun setPhotoWithPosition(bmPhoto: Bitmap, position: Int) {
        try {
            mArrayPhoto[position] = bmPhoto
            mArrayCalculateBitmap[position] = null
            setMatrixForPhoto(bmPhoto, position)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the photo but keeps its matrix, and it does not clear the cached composite.
     */
    fun setPhotoFilterWithPosition(bmFilter: Bitmap, position: Int) {
        mArrayPhoto[position] = bmFilter
        this.invalidate()
    }

    /**
     * Unselects every cell and resets all three button scale states, then redraws.
     */
    fun resetAllCanManipulation() {
        mArrayCanManipulation.clear()
        for (i in mArrayLayerPhoto.indices) {
            mArrayCanManipulation.add(false)
        }
        mCurrentPosPhotoCanManipulation = -1
        resetScaleFilter()
        resetScaleChangePhoto()
        resetScaleAdd()
        invalidate()
    }

    fun goneBtnAdd() {
        mShowBtnAdd = false
        invalidate()
    }

    fun resetScaleAdd() {
        for (i in mArrayCanScaleBtnAdd.indices) {
            mArrayCanScaleBtnAdd[i] = false
            mArrayScaleAddValue[i] = 1F
        }
    }

    fun resetScaleFilter() {
        mCanScaleBtnFilter = false
        mScaleFilterValue = 1F
    }

    fun resetScaleChangePhoto() {
        mCanScaleBtnChangePhoto = false
        mScaleChangePhotoValue = 1F
    }

    fun resetToChangeTypeCollage() {
        resetScaleChangePhoto()
        resetScaleFilter()
        resetScaleAdd()
    }

    /**
     * Order sets stacking: photos at the bottom, frames over them, then the border of the selected
     * cell on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            drawPhoto(canvas)
        }
        drawFrameImage(canvas)
        if (isNotDefaultPosition()) if (canvas != null) {
            drawAddFilterChangePhotoBorder(canvas)
        }
    }

    /**
     * True only when a cell is selected and that cell already has a composite, which means it
     * holds a photo that has been drawn.
     */
    private fun isNotDefaultPosition() =
        mCurrentPosPhotoCanManipulation != -1 && mArrayCalculateBitmap[mCurrentPosPhotoCanManipulation] != null

    fun resetDefault() {
        mCurrentPosPhotoCanManipulation = -1
        invalidate()
    }

    private fun drawFrameImage(canvas: Canvas?) {
        if (mArrayBmFrame != null) {
            for (i in mArrayBmFrame.indices) {
                val mBmFrame = mArrayBmFrame[i]
                if (mBmFrame != null && canvas != null) {
                    canvas.drawBitmap(mBmFrame, 0f, 0f, mPaintDefault)
                }
            }
        }
    }

    /**
     * Centres the add button in the cell and scales it about its own centre by the cell's
     * animation value. While the flag is set, the scale drops by 0.04 on each draw and a redraw is
     * requested. Once it falls below 0.8 it snaps back to 1 and the flag clears, so the button
     * shrinks for a few frames.
     */
    private fun drawBtnAdd(canvas: Canvas?, posOfPhoto: Int) {
        try {
            val pointStart = mArrayLayerPhoto[posOfPhoto].pointStart
            val pointEnd = mArrayLayerPhoto[posOfPhoto].pointEnd
            val widthBmAdd = mBmAdd!!.width
            val heightBmAdd = mBmAdd!!.height
            val xStart = pointStart!!.x.toFloat()
            val yStart = pointStart.y.toFloat()
            val xEnd = pointEnd!!.x.toFloat()
            val yEnd = pointEnd.y.toFloat()
            // For example, a cell from x 0 to 300 with the 120 px button gives 0 + (300 - 120) / 2
            // = 90.
            val xBtnAdd: Number = xStart + (xEnd - xStart - widthBmAdd) / 2
            val yBtnAdd: Number = yStart + (yEnd - yStart - heightBmAdd) / 2
            val mm = mBmAdd
            if (mm != null) {
                mAddMatrix.setTranslate(xBtnAdd.toFloat(), yBtnAdd.toFloat())
                mAddMatrix.postScale(
                    mArrayScaleAddValue[posOfPhoto], mArrayScaleAddValue[posOfPhoto], xBtnAdd.toFloat() + widthBmAdd / 2F, yBtnAdd.toFloat() + heightBmAdd / 2F
                )
                canvas?.drawBitmap(mm, mAddMatrix, mPaintDefault)

                if (mArrayCanScaleBtnAdd[posOfPhoto]) {
                    if (mArrayScaleAddValue[posOfPhoto] < 0.8F) {
                        mArrayCanScaleBtnAdd[posOfPhoto] = false
                        mArrayScaleAddValue[posOfPhoto] = 1F
                    } else {
                        mArrayScaleAddValue[posOfPhoto] -= 0.04F
                    }
                    this.invalidate()
                }
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("Error: ", it) }
        }
    }

    private fun drawAddFilterChangePhotoBorder(canvas: Canvas) {
        val pointStart = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointStart
        val pointEnd = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointEnd

        val xStart = pointStart!!.x.toFloat()
        val yStart = pointStart.y.toFloat()
        val xEnd = pointEnd!!.x.toFloat()
        val yEnd = pointEnd.y.toFloat()

        canvas.drawRect(RectF(xStart, yStart, xEnd, yEnd), mStrokeRec)
    }

    /**
     * Draws the photo into a blank layer-sized bitmap, then draws the layer mask with DST_IN. This
     * keeps the photo's pixels only where the mask is opaque, scaled by the mask's alpha. The
     * result is cached for the cell and drawn at the origin.
     */
    private fun drawPhotoWithLayer(
        canvas: Canvas?,
        bmLayer: Bitmap,
        bmPhoto: Bitmap,
        matrixDraw: Matrix,
        position: Int
    ) {
        val bitmapResult = Bitmap.createBitmap(bmLayer.width, bmLayer.height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(bitmapResult)
        mPaintCutImage.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        tempCanvas.drawBitmap(bmPhoto, matrixDraw, mPaintDefault)
        tempCanvas.drawBitmap(bmLayer, mMatrixOrigin, mPaintCutImage)
        // The shared paint is cleared again so later uses don't blend.
        mPaintCutImage.xfermode = null
        mArrayCalculateBitmap[position] = bitmapResult
        canvas!!.drawBitmap(bitmapResult, mMatrixOrigin, mPaintDefault)
    }

    /**
     * Hit test from the last layer to the first, so later layers take the touch where they
     * overlap. A cell is hit only if its mask pixel under the touch is exactly opaque white.
     * Touches outside the mask bounds throw, are caught, and the loop goes on to the next layer.
     */
    private fun checkDragPhotoOrClickButton(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        for (i in mArrayLayerPhoto.size - 1 downTo 0) {
            Log.e("TAG", "checkDragPhotoOrClickButton pos =  $i")
            try {
                val pixel = mArrayLayerPhoto[i].bmLayer!!.getPixel(x, y)
                if (Color.WHITE == pixel) {
                    Log.e("TAG", "checkDragPhotoOrClickButton pos =  $i == Color.WHITE")
                    // Tapping the cell that is already selected keeps its state. Tapping another
                    // cell first clears every flag and button scale.
                    if (mCurrentPosPhotoCanManipulation != i) {
                        resetAllCanManipulation()
                        mArrayCanManipulation[i] = true
                        mCurrentPosPhotoCanManipulation = i
                    }
                    return true
                } else {
                    Log.e("TAG", "checkDragPhotoOrClickButton pos =  $i # Color.WHITE")
                }
            } catch (e: Exception) {
                Log.e("TAG", "error " + e.message)
            }
        }
        return false
    }

    /**
     * With more than one cell, a multi-pick is requested with the cell count as its argument.
     * Otherwise a single photo is requested for this position.
     */
    private fun changePhotoWithPosition(position: Int) {
        if (mArrayPhoto.size > 1) {
            mStoryMainActivity.pickMultiImage(mArrayPhoto.size)
        } else {
            mStoryMainActivity.choosePhoto(position)
        }
    }

    /**
     * The listener goes on the given view, and its event coordinates are used directly as pixel
     * positions in this view's layer bitmaps and matrices.
     */
    fun setStoryViewTouch(view: View, onDown: () -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        val isCanManipulation: Boolean = checkDragPhotoOrClickButton(event)
                        var isClickButton = false

                        if (mCurrentPosPhotoCanManipulation != -1) {
                            // Tapping an empty cell plays the shrink animation on its add button.
                            // The picker opens 200 ms later so the animation can be seen. A tap on
                            // no cell opens no picker: it clears the selection below.
                            if (isCanManipulation && mArrayPhoto[mCurrentPosPhotoCanManipulation] == null) {
                                mArrayCanScaleBtnAdd[mCurrentPosPhotoCanManipulation] = true
                                invalidate()
                                val handler = Handler()
                                // The position is taken at the time of the tap, as a later tap may
                                // clear the selection before the delay fires.
                                val position = mCurrentPosPhotoCanManipulation
                                handler.postDelayed({
                                    changePhotoWithPosition(
                                        position
                                    )
                                }, 200)
                            } else {
                                // Runs when a cell with a photo is selected. A result of true
                                // keeps the selection even if the tap hit no cell.
                                isClickButton = checkClickChangePhotoOrFilter(
                                    event)
                            }
                        }

                        // A tap on no cell and no button clears the selection and all button
                        // scales.
                        if (!isCanManipulation && !isClickButton) {
                            resetAllCanManipulation()
                        }
                        onDown.invoke()
                        // Records the touch start and snapshots the selected cell's matrix. Every
                        // later move works from that snapshot.
                        onActionDown(event)
                        if (isNotDefaultPosition()) {
                            mStoryMainActivity.showBottomBarEdit()
                        }
                        return true
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        actionPointerDown(event)
                        return true
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        // Once one of two fingers lifts, moves do nothing until the next down, and
                        // clearing mLastEvent stops rotation.
                        mModeView = NONE
                        mLastEvent = null
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        onActionMove(event)
                        invalidate()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Hides the edit and sticker bars when no cell with a photo is selected.
                        if (!isNotDefaultPosition()) {
                            mStoryMainActivity.hideBottomBarEdit()
                            mStoryMainActivity.hideSelectSticker()
                        }
                        return true
                    }
                }
                return false
            }
        })
    }

    private fun checkClickChangePhotoOrFilter(event: MotionEvent): Boolean {
        return false
    }

    private fun onActionUp(event: MotionEvent) {
    }

    /**
     * Empty cells show the add button. A new photo is composited once. The selected cell is
     * recomposited on each draw because its matrix may change, and other cells reuse their cached
     * composite.
     */
    private fun drawPhoto(canvas: Canvas) {
        if (mArrayLayerPhoto == null || mArrayLayerPhoto.isEmpty()) {
            return
        }
        if (!mArrayPhoto.isEmpty()) {
            for (i in mArrayPhoto.indices) {
                // A cell with no photo shows the add button instead, or nothing while it is hidden.
                if (mArrayPhoto[i] == null) {
                    if (mShowBtnAdd && !isSaving) drawBtnAdd(canvas, i)
                } else {
                    if (mArrayCalculateBitmap[i] == null) {
                        drawPhotoWithLayer(
                            canvas,
                            mArrayLayerPhoto[i].bmLayer!!,
                            mArrayPhoto[i]!!,
                            mArrayMatrixOfPhoto[i],
                            i
                        )
                    } else {
                        if (mArrayCanManipulation[i]) {
                            drawPhotoWithLayer(
                                canvas,
                                mArrayLayerPhoto[i].bmLayer!!,
                                mArrayPhoto[i]!!,
                                mArrayMatrixOfPhoto[i],
                                i
                            )
                        } else {
                            val bitmap = mArrayCalculateBitmap[i]
                            canvas.drawBitmap(bitmap!!, mMatrixOrigin, mPaintDefault)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a selection. With -1 the list access throws.
     */
    fun getCurrentBitmapPhotoSelected(): Bitmap? = mArrayPhoto[mCurrentPosPhotoCanManipulation]

    fun setCurrentBitmapPhotoSelected(bitmap: Bitmap) {
        mArrayPhoto[mCurrentPosPhotoCanManipulation] = bitmap
    }

    val currentPositionSelected: Int
        get() = mCurrentPosPhotoCanManipulation

    private val currentMatrix: Matrix
        get() = mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation]

    private var mOldDist = 1f
    private val mDummyMatrix: Matrix = Matrix().apply {
        setTranslate(0F, 0F)
    }
    private val mMidPoint = PointF()
    /**
     * Starts a pinch only when the fingers are more than 10 px apart, which keeps the scale
     * ratio's divisor away from zero. It snapshots the matrix and records the midpoint used as the
     * pivot. The start angle is taken in every case, and later rotation is measured from it.
     */
    private fun actionPointerDown(event: MotionEvent) {
        try {
            mOldDist = StoryZoomImageUtil.spacing(event)
            if (mOldDist > 10f) {
                if (mCurrentPosPhotoCanManipulation != -1) {
                    mDummyMatrix.set(mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation])
                }
                StoryZoomImageUtil.midPoint(mMidPoint, event)
                mModeView = ZOOM
            }
        } catch (ex: Exception) {
            print(ex)
        }
        // Recorded on every pointer-down. Being non-null is what lets onActionMove apply rotation.
        mLastEvent = FloatArray(4)
        mLastEvent?.set(0, event.getX(0)) //event X pointer 1
        mLastEvent?.set(1, event.getX(1)) //event X pointer 2
        mLastEvent?.set(2, event.getY(0)) //event Y pointer 1
        mLastEvent?.set(3, event.getY(1)) //event Y pointer 2

        // calculate the deviantRotate
        mDeviantRotate = StoryZoomImageUtil.rotation(event)
    }

    /**
     * Shifts the view-relative point by rectF's origin and tests it against rectF, using left/top
     * inclusive and right/bottom exclusive. For example, with rectF (100, 200, 600, 900), an event
     * at (50, 60) maps to (150, 260) and is inside. An event at (600, 10) maps to (700, 210) and
     * is outside.
     */
    fun isMotionEventInsideView(event: MotionEvent): Boolean {
        if (!::rectF.isInitialized) {
            return true
        }
        val rectViewVisible = Rect(rectF.left, rectF.top, rectF.right, rectF.bottom)
        return rectViewVisible.contains(
            rectF.left + event.x.toInt(),
            rectF.top + event.y.toInt()
        )
    }

    private var mTouchStartX = 0f
    private var mTouchStartY = 0f
    private var mLastEvent: FloatArray? = null
    private var mDeviantRotate = 0f
    private var mNewRotate = 0f
    private var mRotateOld = 0f

    /**
     * Each move rebuilds the matrix from the snapshot instead of adding to the last frame, so any
     * drift can't build up.
     */
    private fun onActionMove(event: MotionEvent) {
        val touchX = event.x
        val touchY = event.y
        // The distance is total from the down point. A down at (100, 100) and a move to (130, 90)
        // apply (30, -10) to the snapshot.
        val disX = touchX - mTouchStartX
        val disY = touchY - mTouchStartY
        if (mModeView == DRAG) {
            if (mCurrentPosPhotoCanManipulation != -1) {
                mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].set(
                    mDummyMatrix)
                mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postTranslate(disX, disY)
            }
        }
        if (mModeView == ZOOM) {
            val newDist = StoryZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                if (mCurrentPosPhotoCanManipulation != -1) {
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].set(
                        mDummyMatrix)
                    // The ratio is measured from the distance at pointer-down. For example, 200 px
                    // growing to 300 px gives 1.5, and 200 px shrinking to 15 px gives 0.075,
                    // which is raised to 0.1.
                    var scale: Float = (newDist / mOldDist)
                    if (scale < LIMIT_ZOOM_OUT) scale = LIMIT_ZOOM_OUT
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postScale(
                        scale,
                        scale,
                        mMidPoint.x,
                        mMidPoint.y
                    )
                }
            }
            if (mLastEvent != null && event.pointerCount >= 2&& mCurrentPosPhotoCanManipulation!=-1) {
                mNewRotate = StoryZoomImageUtil.rotation(event)
                // Angle change since the pointer went down, applied after the scale above.
                val deltaRotate = mNewRotate - mDeviantRotate

                // The pivot is the fingers' midpoint at pointer-down, as for the pinch scale above.
                mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postRotate(deltaRotate, mMidPoint.x, mMidPoint.y)
                mRotateOld = deltaRotate
            }
        }
    }

    /**
     * Notifies the overlay listener, records the start point for dragging, and sets DRAG mode even
     * when no cell is selected. In that case onActionMove changes nothing.
     */
    private fun onActionDown(event: MotionEvent) {
        if (onDrawOverlayListener != null) onDrawOverlayListener!!.onTouchDown()
        mTouchStartX = event.x
        mTouchStartY = event.y
        if (mCurrentPosPhotoCanManipulation != -1) {
            mDummyMatrix.set(mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation])
        }
        mModeView = DRAG
    }

    private var onDrawOverlayListener: OnDrawOverlayListener? = null

    interface OnDrawOverlayListener {
        fun onTouchDown()
    }

    fun setOnDrawListener(callback: OnDrawOverlayListener) {
        onDrawOverlayListener = callback
    }

    /**
     * Replaces the selected photo with a copy rotated by -90 degrees, which swaps its width and
     * height. The cell's matrix is left as it was.
     */
    fun rotate() {
        getCurrentBitmapPhotoSelected()?.let {
            val matrix = Matrix()
            matrix.postRotate(-90F)
            setCurrentBitmapPhotoSelected(Bitmap.createBitmap(
                it, 0, 0,
                it.width, it.height, matrix, true
            ))
            invalidate()
        }
    }

    /**
     * Mirrors the selected photo left to right, as the x scale is -1.
     */
    fun flipV() {
        getCurrentBitmapPhotoSelected()?.let {
            val matrix = Matrix()
            matrix.preScale(-1F, 1F)
            setCurrentBitmapPhotoSelected(Bitmap.createBitmap(
                it, 0, 0,
                it.width, it.height, matrix, true
            ))
            invalidate()
        }
    }

    /**
     * Mirrors the selected photo top to bottom, as the y scale is -1.
     */
    fun flipH() {
        getCurrentBitmapPhotoSelected()?.let {
            val matrix = Matrix()
            matrix.preScale(1F, -1F)
            setCurrentBitmapPhotoSelected(Bitmap.createBitmap(
                it, 0, 0,
                it.width, it.height, matrix, true
            ))
            invalidate()
        }
    }

    /**
     * Needs a selection, since currentMatrix reads the cell's list entry before the null check on
     * the photo.
     */
    fun zoomIn() {
        val mCurrentMatrix: Matrix = currentMatrix
        getCurrentBitmapPhotoSelected()?.let {
            // The pivot is the bitmap's centre in bitmap pixels, so the scale is applied before the
            // cell's matrix and the photo zooms about its centre where it stands in the view.
            mCurrentMatrix.preScale(1.1F, 1.1F, it.width / 2F, it.height / 2F)
            invalidate()
        }
    }

    /**
     * Shrinks by 10% about the photo's centre, in the same way as zoomIn.
     */
    fun zoomOut() {
        val mCurrentMatrix: Matrix = currentMatrix
        getCurrentBitmapPhotoSelected()?.let {
            mCurrentMatrix.preScale(0.9F, 0.9F, it.width / 2F, it.height / 2F)
            invalidate()
        }
    }

    /**
     * Renders synchronously at the frame size on white, so white shows wherever no photo or frame
     * covers it. Add buttons and the selection border are left out. The callback gets the bitmap
     * before isSaving is cleared.
     */
    fun saveRealImage(onSavedBitmap: (Bitmap) -> Unit) {
        val bitmapResult = Bitmap.createBitmap(
            mWidthBitmapFrame.toInt(),
            mHeightBitmapFrame.toInt(),
            Bitmap.Config.ARGB_8888
        ).apply {
            eraseColor(Color.WHITE)
        }
        val tempCanvas = Canvas(bitmapResult)
        isSaving = true
        drawPhoto(tempCanvas)
        drawFrameImage(tempCanvas)
        onSavedBitmap.invoke(bitmapResult)
        isSaving = false
    }

    companion object {
        /**
         * Values for mModeView. LIMIT_ZOOM_OUT is the lowest pinch ratio that onActionMove
         * applies.
         */
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val LIMIT_ZOOM_OUT = .1f
        const val MAX_ZOOM = 8f
        const val MIN_ZOOM = 1f
    }
}
