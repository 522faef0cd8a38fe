/*
 * Fits a picture to a given screen size, cuts a second, identically scaled picture into a 35 by 35
 * grid of shape-masked pieces, and animates those pieces relative to a draggable circle handle.
 * Call setWidthHeightScreen before setBitmapImage and setBitmapAnim, because getScale reads the
 * screen size. setBitmapImage must come before setListEffect, since shapes are sized from the
 * piece size, and setTypePlay needs the shapes loaded and an animation bitmap set. Each playBitmap
 * call advances one frame of the live entries, and onDraw paints the background, the entries and
 * the handle. genBitmapApply and genBitmapSave render pieces into a new bitmap, and playBitmapSave
 * steps a saved UndoRedoModelApply instead of the live list.
 */
package g3.module.libdispersioneffect.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.SurfaceView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.dialogmagic.FindImage
import g3.module.libdispersioneffect.R
import g3.module.libdispersioneffect.entities.BitmapChild
import g3.module.libdispersioneffect.entities.BitmapDraw
import g3.module.libdispersioneffect.entities.BitmapShape
import g3.module.libdispersioneffect.entities.EffectDispersionModel
import g3.module.libdispersioneffect.entities.UndoRedoModelApply
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.roundToInt
import kotlin.math.sqrt

class DrawImageCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    SurfaceView(context, attrs) {

    companion object {

        // Touch modes
        const val NONE = 0

        const val DRAG = 1
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Finger offset from the touch-down point, in pixels, recomputed on every move event.
     */
    private var dx = 0f
    /**
     * Height of one grid cell: drawn image height divided by 35 with integer division, so 700 and
     * 710 both give 20 and the last rows of pixels fall outside the grid.
     */
    private var mHeightBitmapChild = 0

    /**
     * Set to DRAG on touch down and back to NONE when a second finger lifts; actionMove only moves
     * the handle while it is DRAG.
     */
    private var mode: Int = NONE

    private var dy = 0f
    /**
     * Height bound used by getScale; together with mWidthScreen it must be set before any image is
     * scaled.
     */
    private var mHeightScreen: Int = 0
    /**
     * Exact size forced by onMeasure once both this and mNewWidth are non-zero.
     */
    private var mNewHeight = 0
    private var mNewWidth = 0
    /**
     * 100 by 100 handle bitmap, null until setBitmapImage runs; onTouchEvent ignores all touches
     * while it is null.
     */
    private var mBitmapCircle: Bitmap? = null
    /**
     * Image at its own resolution, drawn as the background of genBitmapApply.
     */
    private var mBitmapImage: Bitmap? = null
    /**
     * Animation source scaled with the same getScale as mBitmapImageDraw, so its grid cells line
     * up with the drawn image.
     */
    private var mBitmapImageAnim: Bitmap? = null
    /**
     * Image scaled by getScale; it is drawn centred in onDraw and sets the cell size and the
     * handle's drag limits.
     */
    private var mBitmapImageDraw: Bitmap? = null
    private var mWidthBitmapChild: Int = 0
    /**
     * When false, onTouchEvent returns false and the handle cannot move.
     */
    var mCanBeManipulated: Boolean = false
    /**
     * Handle position captured at touch down; the drag offset is added to it so the handle follows
     * the finger relative to where it started.
     */
    private var mCurrentDx1 = 0f
    private var mCurrentDy1 = 0f
    private var lastEvent: FloatArray? = null
    /**
     * Top-left corner of the handle bitmap in view coordinates.
     */
    private var mDx: Float = 0f
    private var mDy: Float = 0f
    private var mWidthScreen: Int = 0
    private var startX = 0f
    private var startY = 0f
    /**
     * Point that playBitmap and getDegreesBitmap measure entries against; actionMove sets it to
     * the handle's centre.
     */
    private var mYCurrent: Float = 0f
    private var mXCurrent: Float = 0f
    /**
     * Live entry list: filled by setTypePlay, stepped by playBitmap, drawn by onDraw and
     * genBitmapApply.
     */
    private var mListBitmapDrawSize: ArrayList<BitmapDraw> = ArrayList()
    /**
     * One slot per effect, null until Glide delivers that shape; splitBitmap reads the slot whose
     * index equals the play type.
     */
    private var mListBitmapShape: ArrayList<BitmapShape?> = ArrayList()
    private var mListEffect: ArrayList<EffectDispersionModel> = ArrayList()
    /**
     * Kept masked pieces; after splitBitmap shuffles it, each BitmapDraw.index is a position in
     * this list.
     */
    private var mListBitmapChildSize: ArrayList<BitmapChild> = ArrayList()
    /**
     * Two entries per kept piece, built by splitBitmap and then copied into mListBitmapDrawSize.
     */
    private var mListBitmapDraw: ArrayList<BitmapDraw> = ArrayList()
    private var mPaintDraw: Paint = Paint()
    /**
     * Extra factor on every entry's scale in onDraw and genBitmapApply.
     */
    private var mScale: Float = 1f
    /**
     * Fraction of mListBitmapDrawSize animated by playBitmap: with 1000 entries, 0.5 animates the
     * first 500 and holds the rest at their rest points.
     */
    private var mNumber: Float = 0.5f

    // Whether the circle handle is shown and can be dragged
    private var mShowCircle = true

    /**
     * Redraws so the change is reflected at once.
     */
    fun setCanBeManipulated(manipulated: Boolean) {
        this.mCanBeManipulated = manipulated
        invalidate()
    }

    /**
     * Stores the size onMeasure will force; requestLayout makes the view measure again.
     */
    fun setSizeLayoutDraw(width: Int, height: Int) {
        mNewWidth = width
        mNewHeight = height
        requestLayout(); //this will trigger onMeasure
    }

    /**
     * Must run before setBitmapImage or setBitmapAnim; with a zero width, getScale yields zero
     * sizes.
     */
    fun setWidthHeightScreen(width: Int, height: Int) {
        this.mWidthScreen = width
        this.mHeightScreen = height
        Log.e("Devlog", "setWidthHeightScreen: $width  +  $height")

    }

    /**
     * Scales the image to fit the screen, derives the cell size, loads the handle, reports the
     * scaled bitmap through the callback, forces the view to the scaled size and puts the handle's
     * bottom on the image's bottom edge.
     */
    fun setBitmapImage(bitmapImage: Bitmap, updateSizeBitmap: (bitmap: Bitmap, width: Int, height: Int) -> Unit) {
        this.mBitmapImage = bitmapImage
        mBitmapImageDraw = getResizedBitmap(
            bitmapImage,
            getScale(
                mBitmapImage!!.width.toFloat(),
                mBitmapImage!!.height.toFloat()
            ).first.toInt(),
            getScale(
                mBitmapImage!!.width.toFloat(),
                mBitmapImage!!.height.toFloat()
            ).second.toInt()
        )
        Log.e("TAG", "setBitmapImage: " + mBitmapImageDraw!!.width + " +  " + mBitmapImageDraw!!.height)
        // Cell size is a 35th of each side: a 1080 by 810 drawn image gives 30 by 23 cells (810 /
        // 35 = 23 with integer division).
        mWidthBitmapChild = mBitmapImageDraw!!.width / 35
        mHeightBitmapChild = mBitmapImageDraw!!.height / 35
        getBitmapCircle()
        updateSizeBitmap(mBitmapImageDraw!!, mBitmapImageDraw!!.width, mBitmapImageDraw!!.height)
        setSizeLayoutDraw(
            mBitmapImageDraw!!.width,
            mBitmapImageDraw!!.height
        )
        // The view is being sized to the drawn image, so height minus handle height puts the
        // handle at the bottom; mDx keeps its current value, so a new handle starts at the left.
        mDy = (mBitmapImageDraw!!.height - mBitmapCircle!!.height).toFloat()
        mCurrentDy1 = (mBitmapImageDraw!!.height - mBitmapCircle!!.height).toFloat()
        mYCurrent = (mBitmapImageDraw!!.height - mBitmapCircle!!.height).toFloat()
        invalidate()

    }

    /**
     * Uses the same fit as setBitmapImage so pieces cut from this bitmap match the drawn image;
     * loadSuccess runs synchronously before returning.
     */
    fun setBitmapAnim(bitmapAnim: Bitmap, loadSuccess: () -> Unit) {
        this.mBitmapImageAnim = getResizedBitmap(
            bitmapAnim, getScale(
                bitmapAnim.width.toFloat(), bitmapAnim.height.toFloat()
            ).first.toInt(), getScale(
                bitmapAnim.width.toFloat(), bitmapAnim.height.toFloat()
            ).second.toInt()
        )
        loadSuccess()
    }

    /**
     * Scale factors are target over source per axis, e.g. 2000 by 1000 to 1000 by 500 gives 0.5 on
     * both; filtering is off, so scaling does not smooth pixels.
     */
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height

        // Create a matrix for the manipulation
        val matrix = Matrix()
        // Resize the bit map
        matrix.postScale(scaleWidth, scaleHeight)

        // Recreate the new Bitmap
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    /**
     * Fits the given size to the screen width, limited by the screen height
     */
    private fun getScale(width: Float, height: Float): Pair<Float, Float> {
        // Fits to the screen width first: image 4000 by 3000 on a 1080 by 1920 screen gives 1080
        // by 810. Image 2000 by 4000 gives height 2160, over 1920, so both sides shrink by 1920 /
        // 2160 to 960 by 1920.
        var mWidth = mWidthScreen.toFloat()
        var mHeight = (height * mWidthScreen) / width
        if (mHeight > mHeightScreen) {
            val scale = mHeightScreen / mHeight
            mHeight = mHeightScreen.toFloat()
            mWidth *= scale
        }
        return Pair(mWidth, mHeight)
    }

    /**
     * Walks the 35 by 35 grid row by row, cuts each cell out of bitmapImage, masks it with the
     * shape for type, and keeps a cell only when FindImage's check returns true. After the last
     * cell it builds and shuffles the entry list and calls loadSuccess. type must index a loaded
     * shape, and every cell must lie inside bitmapImage or cutting it throws.
     */
    private fun splitBitmap(type: Int, bitmapImage: Bitmap, loadSuccess: () -> Unit) {
        // positionTopBitmap holds the horizontal centring offset from the view width;
        // positionLeftBitmap holds the vertical one. Once onMeasure has sized the view to the
        // drawn image, both are 0.
        val positionTopBitmap = ((width) - mBitmapImageDraw!!.width) / 2f
        val positionLeftBitmap = ((height) - mBitmapImageDraw!!.height) / 2f
        Log.e("TAG", "splitBitmap: $type + $positionTopBitmap + $positionLeftBitmap + $mWidthBitmapChild + $mHeightBitmapChild")
        //Set empty List when call command click
        mListBitmapChildSize.clear()
        mListBitmapDraw.clear()
        // Counts every cell, kept or not, so stored indexes run from 1 to 1225 with gaps where
        // cells were dropped.
        var index = 0
        var positionBitmapLeft = 0f
        var positionBitmapTop = 0f
        for (i in 0 until 35) {
            for (j in 0 until 35) {
                index++
                val positionTopDraw = positionTopBitmap + positionBitmapLeft
                val positionLeftDraw = positionLeftBitmap + positionBitmapTop
                //Create Bitmap from image default and split
                val bitmapChild = createBitmapChild(
                    bitmapImage,
                    positionTopDraw,
                    positionLeftDraw,
                    mWidthBitmapChild,
                    mHeightBitmapChild
                )
                //Remove Transparent when change shape
                if (FindImage().isBitmapTransparent(getBitmapShape(bitmapChild, mListBitmapShape[type]!!.bitmapShape1))) {
                    // Translation is the cell's place inside the grid only, without the centring
                    // offset.
                    val matrixBitmap = Matrix()
                    matrixBitmap.setTranslate(positionBitmapLeft, positionBitmapTop)
                    // Rest and current positions start equal; only the masked bitmap is stored,
                    // not the raw cell.
                    val positionList = BitmapChild(
                        index = index,
                        bitmap = getBitmapShape(
                            bitmapChild,
                            mListBitmapShape[type]!!.bitmapShape1
                        ),
                        yOld = positionLeftDraw,
                        xOld = positionTopDraw,
                        yDraw = positionLeftDraw,
                        xDraw = positionTopDraw,
                        alpha = 255f,
                        matrix = matrixBitmap
                    )
                    mListBitmapChildSize.add(positionList)
                }
                // Next column; positionBitmapLeft is reset after each row.
                positionBitmapLeft += mWidthBitmapChild

                // True only for the final cell, so entries are built and loadSuccess runs exactly
                // once, after the whole grid is scanned.
                if (j == 34 && i == 34) {
                    //Shuffle and Add Random BitmapDraw
                    mListBitmapChildSize.shuffle()
                    for (index1 in mListBitmapChildSize.indices) {
                        // First entry sits exactly on the piece, with random alpha 200 to 254 as
                        // both current and rest alpha.
                        mListBitmapDraw.add(
                            BitmapDraw(
                                index = index1,
                                xOld = mListBitmapChildSize[index1].xOld,
                                yOld = mListBitmapChildSize[index1].yOld,
                                xDraw = mListBitmapChildSize[index1].xDraw,
                                yDraw = mListBitmapChildSize[index1].yDraw,
                                alphaDraw = getRandomAlphaFloat(),
                                alphaOld = getRandomAlphaFloat(),
                                distance = mListBitmapChildSize[index1].distance,
                                checkMode = mListBitmapChildSize[index1].checkMode,
                                scale = getRadomScale()
                            )
                        )
                        // Second entry reuses the piece with each coordinate offset independently
                        // by -5 to 5, so its rest and current points can differ at the start, and
                        // its rest alpha is 0.
                        mListBitmapDraw.add(
                            BitmapDraw(
                                index = index1,
                                xOld = mListBitmapChildSize[index1].xOld + getRandomNumberFloat(),
                                yOld = mListBitmapChildSize[index1].yOld + getRandomNumberFloat(),
                                xDraw = mListBitmapChildSize[index1].xDraw + getRandomNumberFloat(),
                                yDraw = mListBitmapChildSize[index1].yDraw + getRandomNumberFloat(),
                                alphaDraw = getRandomAlphaFloat(),
                                alphaOld = 0f,
                                distance = mListBitmapChildSize[index1].distance,
                                checkMode = mListBitmapChildSize[index1].checkMode,
                                scale = getRadomScale()
                            )
                        )
                    }
                    // The final list holds 2N entries for N kept pieces; shuffling randomises the
                    // drawing order and which entries fall within the mNumber share.
                    mListBitmapDraw.shuffle()
                    loadSuccess()
                }
            }
            positionBitmapLeft = 0f

            // Next row of cells.
            positionBitmapTop += mHeightBitmapChild
        }

    }

    /**
     * Float positions are truncated to whole pixels; Bitmap.createBitmap throws if the cell
     * reaches past the source bounds.
     */
    private fun createBitmapChild(bitmap: Bitmap, xDraw: Float, yDraw: Float, widthDraw: Int, heightDraw: Int): Bitmap {
        return Bitmap.createBitmap(bitmap, xDraw.toInt(), yDraw.toInt(), widthDraw, heightDraw)
    }

    /**
     * Does nothing until setBitmapAnim has run; the live list is filled from the split's callback,
     * which runs before splitBitmap returns.
     */
    fun setTypePlay(type: Int) {
        if (mBitmapImageAnim != null) {
            mListBitmapDrawSize.clear()
            splitBitmap(type, mBitmapImageAnim!!) {
                mListBitmapDrawSize.addAll(mListBitmapDraw)
            }
        }
    }

    /**
     * One animation step. With mode true, an entry farther from its rest point than its distance
     * is put back at rest. With mode false, an entry is put back once it has moved past its rest
     * point toward the handle on either axis: with the handle left of and above the rest point,
     * any step left or up resets it. Every animated entry is then stepped by getDegreesBitmap.
     */
    fun playBitmap(mode: Boolean, speed: Float, isSaving: Boolean) {
        //Play Anim Item
        for (i in 0 until (mListBitmapDrawSize.size * mNumber).toInt()) {
            val itemCurrent = mListBitmapDrawSize[i]
            if (itemCurrent.isStart) {
                if (mode) {
                    val distanceBitmapToOld = sqrt(
                        ((abs(itemCurrent.xOld - itemCurrent.xDraw) * abs(itemCurrent.xOld - itemCurrent.xDraw)) + (abs(itemCurrent.yOld - itemCurrent.yDraw) * abs(itemCurrent.yOld - itemCurrent.yDraw))).toDouble()
                    ).toFloat()
                    if (distanceBitmapToOld > itemCurrent.distance) {
                        itemCurrent.xDraw = itemCurrent.xOld
                        itemCurrent.yDraw = itemCurrent.yOld
                        itemCurrent.alphaDraw = itemCurrent.alphaOld
                        itemCurrent.restart()
                    }
                } else {
                    if (mXCurrent < itemCurrent.xOld) {
                        if (mYCurrent < itemCurrent.yOld) {
                            if ((itemCurrent.yDraw - itemCurrent.yOld < 0f) or (itemCurrent.xDraw - itemCurrent.xOld < 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        } else {
                            if ((itemCurrent.yDraw - itemCurrent.yOld > 0f) or (itemCurrent.xDraw - itemCurrent.xOld < 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        }
                    } else {
                        if (mYCurrent < itemCurrent.yOld) {
                            if ((itemCurrent.yDraw - itemCurrent.yOld < 0f) or (itemCurrent.xDraw - itemCurrent.xOld > 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        } else {
                            if ((itemCurrent.yDraw - itemCurrent.yOld > 0f) or (itemCurrent.xDraw - itemCurrent.xOld > 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        }
                    }
                }
                getDegreesBitmap(itemCurrent, mode, speed)

            }
            //Redraw Canvas
            if (!isSaving)
                invalidate()
        }
        // Entries beyond the animated share sit at rest with alpha 1 of 255; (1001 * 0.5).toInt()
        // is 500, so the split point truncates.
        for (i in (mListBitmapDrawSize.size * mNumber).toInt() until mListBitmapDrawSize.size) {
            val itemCurrent1 = mListBitmapDrawSize[i]
            itemCurrent1.xDraw = itemCurrent1.xOld
            itemCurrent1.yDraw = itemCurrent1.yOld
            itemCurrent1.alphaDraw = 1f
        }
    }


    /**
     * Sends every entry to its rest point at alpha 1 of 255, then redraws.
     */
    fun pauseBitmapDraw() {
        for (i in mListBitmapDrawSize.indices) {
            val itemCurrent1 = mListBitmapDrawSize[i]
            itemCurrent1.xDraw = itemCurrent1.xOld
            itemCurrent1.yDraw = itemCurrent1.yOld
            itemCurrent1.alphaDraw = 1f
        }
        invalidate()
    }

    /**
     * Angle in degrees between the vertical and the line from the handle centre to the entry's
     * current point: dx 30 and dy 30 give 45. When dy is 0 the double division gives infinity and
     * the angle is 90; when both are 0 it is NaN. Direction is +1 when the handle is left of or
     * above the rest point, else -1.
     */
    private fun getDegreesBitmap(itemCurrent: BitmapDraw, modeIn: Boolean, speed: Float) {
        val mDegrees = Math.toDegrees(
            atan(
                abs(itemCurrent.xDraw - mXCurrent) / abs(itemCurrent.yDraw - mYCurrent).toDouble()
            )
        )
        val value = ((1L..2L).random())
        val valueDegree = ((1L..2L).random())
        val directionX = if (mXCurrent < itemCurrent.xOld) 1f else -1f
        val directionY = if (mYCurrent < itemCurrent.yOld) 1f else -1f

        // mode true runs the out animation and false the in animation, matching the reset rules in
        // playBitmap.
        if (modeIn) {
            itemCurrent.runAnimModeOut(mDegrees, directionX, directionY, speed)
        } else {
            itemCurrent.runAnimModeIn(mDegrees, directionX, directionY, speed)
        }
    }

    /**
     * Copies the shape into a mutable bitmap, then draws the source with SRC_IN, so source pixels
     * survive only where the shape is opaque and take its alpha. The result has the shape's size:
     * a 30 by 23 cell with a 23 by 23 shape loses its right 7 columns.
     */
    private fun getBitmapShape(bitmapOrigin: Bitmap, bitmapShape: Bitmap): Bitmap {
        val copyBitmap = bitmapShape.copy(bitmapShape.config, true)
        val mPaint = Paint()
        val mCanvas = Canvas(copyBitmap)
        mCanvas.drawBitmap(copyBitmap, 0f, 0f, mPaint)
        mPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        mCanvas.drawBitmap(bitmapOrigin, 0f, 0f, mPaint)
        return copyBitmap
    }

    /**
     * Read on the next draw; no redraw is requested here.
     */
    fun setScale(scale: Float) {
        mScale = scale
    }

    /**
     * Read by the next playBitmap call.
     */
    fun setNumber(number: Float) {
        mNumber = number
    }

    // Loads the circle handle bitmap at 100x100
    private fun getBitmapCircle() {
        // The drawable must be a BitmapDrawable or the cast throws.
        mBitmapCircle = getResizedBitmap(
            (resources.getDrawable(R.drawable.ic_circle_despersion) as BitmapDrawable).bitmap,
            100,
            100
        )
    }


    /**
     * Returns false, passing touches on, until the handle exists and manipulation is enabled;
     * otherwise returns true so later move events arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //Set Listener Touch Circle draw image
        if (mBitmapCircle == null) {
            return false
        }
        if (!mCanBeManipulated) {
            return false
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                actionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                downX = event.x
                downY = event.y
                actionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                actionUp(event)
            }
            // Lifting a second finger ends the drag; further moves are ignored until the next
            // touch down.
            MotionEvent.ACTION_POINTER_UP -> {
                mode = NONE
                lastEvent = null
            }
        }
        return true
    }

    /**
     * Records the finger and handle positions that actionMove offsets from.
     */
    private fun actionDown(event: MotionEvent) {
        mode = DRAG
        mCurrentDx1 = mDx
        mCurrentDy1 = mDy
        startX = event.x
        startY = event.y
    }

    /**
     * Moves the handle by the finger offset, clamped so its centre stays on the drawn image. With
     * a 100-pixel handle and a 1080-wide view sized to the image, mDx stays within -50 to 1030, so
     * the centre runs from 0 to 1080.
     */
    private fun actionMove(event: MotionEvent) {
        dx = event.x - startX
        dy = event.y - startY
        // The offset is computed first, but the handle only moves while dragging with the handle
        // shown.
        if (mode != DRAG || !mShowCircle) {
            return
        }

        mDx = mCurrentDx1 + dx
        mDy = mCurrentDy1 + dy
        // Keep the circle inside the drawn image
        if (mDx < (mBitmapCircle!!.width / 2 * -1 + ((width) - mBitmapImageDraw!!.width) / 2f)) {
            mDx = (mBitmapCircle!!.width / 2 * -1 + ((width) - mBitmapImageDraw!!.width) / 2f)
        } else if (mDx > (width) - (mBitmapCircle!!.width / 2) - ((width) - mBitmapImageDraw!!.width) / 2f) {
            mDx = ((width) - mBitmapCircle!!.width / 2 - ((width) - mBitmapImageDraw!!.width) / 2f)
        }

        if (mDy < (mBitmapCircle!!.height / 2 * -1 + ((height) - mBitmapImageDraw!!.height) / 2f)) {
            mDy = (mBitmapCircle!!.height / 2 * -1 + ((height) - mBitmapImageDraw!!.height) / 2f)
        } else if (mDy > mBitmapImageDraw!!.height - (mBitmapCircle!!.height / 2) + ((height) - mBitmapImageDraw!!.height) / 2f) {
            mDy = (mBitmapImageDraw!!.height - mBitmapCircle!!.height / 2 + ((height) - mBitmapImageDraw!!.height) / 2f)
        }
        if (mBitmapCircle != null) {
            // Handle centre, used as the reference point by the animation.
            mXCurrent = mDx + (mBitmapCircle!!.width / 2f)
            mYCurrent = mDy + (mBitmapCircle!!.height / 2f)
        }
        invalidate()
    }

    private fun actionUp(event: MotionEvent) {
    }

    /**
     * Hiding the handle also stops dragging, since actionMove returns early.
     */
    fun setOnOffCircle(par: Boolean) {
        mShowCircle = par
        invalidate()
    }

    /**
     * Keeps a copy of the effects and starts loading their shapes; action runs later, from the
     * Glide callback, once every shape has arrived.
     */
    fun setListEffect(listEffect: ArrayList<EffectDispersionModel>, action: () -> Unit) {
        mListEffect.clear()
        mListEffect.addAll(listEffect)
        createListShapeEffect(listEffect) {
            action()
        }
    }

    /**
     * Smaller side of the cell: 30 by 23 gives 23, so the square shape fits in both directions.
     */
    private fun getSquareEdge(width: Int, height: Int): Int {
        return if (width > height) {
            height
        } else {
            width
        }
    }

    /**
     * Fills one null per effect first so each asynchronous result can write its own slot in any
     * order; completion is detected when no null remains. An empty list, or a load that never
     * delivers, leaves createSuccess uncalled.
     */
    private fun createListShapeEffect(listEffect: ArrayList<EffectDispersionModel>, createSuccess: () -> Unit) {
        val squareEdge = getSquareEdge(mWidthBitmapChild, mHeightBitmapChild)
        mListBitmapShape.clear()
        for (i in listEffect.indices) {
            mListBitmapShape.add(null)
        }
        for (index in mListBitmapShape.indices) {
            Glide.with(context)
                .asBitmap()
                .load(listEffect[index].resource)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Each shape is resized to a square matching the smaller side of a cell.
                        mListBitmapShape[index] =
                            BitmapShape(index, getResizedBitmap(resource, squareEdge, squareEdge)!!)
                        // All shapes are loaded
                        if (!mListBitmapShape.contains(null)) {
                            createSuccess()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    /**
     * getRadomScale
     */
    private fun getRadomScale(): Double {
        // Uniform in 0.5 inclusive to 1.0 exclusive.
        val min = 0.5
        val max = 1.0
        val random = Math.random()
        return min + (random * (max - min))
    }

    /**
     * get random offset from -5 to 5
     */
    private fun getRandomNumberFloat(): Int {
        //Max 10
        return (0..10).random() - 5
    }

    /**
     * get random number Float from 200 to 254
     */
    private fun getRandomAlphaFloat(): Float {
        // Whole values 200 to 254 inclusive, used as paint alpha on the 0 to 255 scale.
        return ((200..254).random() * (13 / 13)).toFloat()
    }


    /*-------------------------Save File------------------------*/
    fun genBitmapSave(widthOut: Int, heightOut: Int, mUndoRedoModelApply: UndoRedoModelApply): Bitmap {
        // Renders a saved state into a transparent bitmap of the given size, without a background.
        // Ratios map drawn-image coordinates to the output, e.g. 2160 out over 1080 drawn gives 2.
        // Each entry is scaled by the saved size, its own scale and the ratio, then rotated and
        // placed; mSize must be non-null.
        val bm = Bitmap.createBitmap(widthOut, heightOut, Bitmap.Config.ARGB_8888)
        val mPaintCanvas = Canvas(bm)
        val ratioScaleWidth: Float = widthOut / (1.0f * (mBitmapImageDraw!!.width * 1.0f))
        val ratioScaleHeight: Float = heightOut / (1.0f * (mBitmapImageDraw!!.height * 1.0f))
        for (ItemListDraw in mUndoRedoModelApply.mListBitmapDrawSize) {
            if (ItemListDraw.isStart) {
                mPaintDraw.alpha = (ItemListDraw.alphaDraw).roundToInt()
                //Xoay
                val matrixBitmap = Matrix()
                matrixBitmap.setScale(
                    (mUndoRedoModelApply.mSize!! * ItemListDraw.scale * ratioScaleWidth).toFloat(),
                    (mUndoRedoModelApply.mSize!! * ItemListDraw.scale * ratioScaleHeight).toFloat()
                )
                // Rotation is the entry's index in degrees about the piece's top-left corner, so
                // index 90 turns it a quarter turn; it happens before the translation, so the
                // piece turns in place.
                matrixBitmap.postRotate(ItemListDraw.index.toFloat())
                matrixBitmap.postTranslate(ItemListDraw.xDraw * ratioScaleWidth, ItemListDraw.yDraw * ratioScaleHeight)
                mPaintCanvas.drawBitmap(
                    mUndoRedoModelApply.mListBitmapChildSize[ItemListDraw.index].bitmap,
                    matrixBitmap,
                    mPaintDraw
                )
            }
        }
        return bm
    }

    /**
     * Renders the live entries over the full-resolution image. Ratios map drawn coordinates to
     * image pixels, e.g. 3000 / 1080, about 2.78, and scale also includes mScale.
     */
    fun genBitmapApply(): Bitmap {
        val output = Bitmap.createBitmap(
            mBitmapImage!!.width,
            mBitmapImage!!.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val ratioScaleWidth: Float = mBitmapImage!!.width / (1.0f * (mBitmapImageDraw!!.width * 1.0f))
        val ratioScaleHeight: Float = mBitmapImage!!.height / (1.0f * (mBitmapImageDraw!!.height * 1.0f))
        canvas.drawBitmap(mBitmapImage!!, 0f, 0f, Paint())
        for (ItemListDraw in mListBitmapDrawSize) {
            if (ItemListDraw.isStart) {
                mPaintDraw.alpha = (ItemListDraw.alphaDraw).roundToInt()
                //Xoay
                val matrixBitmap = Matrix()
                matrixBitmap.setScale(
                    (ItemListDraw.scale * ratioScaleWidth * mScale).toFloat(),
                    (ItemListDraw.scale * ratioScaleHeight * mScale).toFloat()
                )
                matrixBitmap.postRotate(ItemListDraw.index.toFloat())
                matrixBitmap.postTranslate(ItemListDraw.xDraw * ratioScaleWidth, ItemListDraw.yDraw * ratioScaleHeight)
                canvas.drawBitmap(mListBitmapChildSize[ItemListDraw.index].bitmap, matrixBitmap, mPaintDraw)
            }
        }
        return output
    }

    /**
     * Same step as playBitmap but on a saved state's list and share, with no redraw. The reset
     * tests and angles still use the live handle centre, and mNumber must be non-null.
     */
    fun playBitmapSave(mode: Boolean, speed: Float, mUndoRedoModelApply: UndoRedoModelApply) {
        //Play Anim Item
        for (i in 0 until (mUndoRedoModelApply.mListBitmapDrawSize.size * mUndoRedoModelApply.mNumber!!).toInt()) {
            val itemCurrent = mUndoRedoModelApply.mListBitmapDrawSize[i]
            if (itemCurrent.isStart) {
                if (mode) {
                    val distanceBitmapToOld = sqrt(
                        ((abs(itemCurrent.xOld - itemCurrent.xDraw) * abs(itemCurrent.xOld - itemCurrent.xDraw)) + (abs(itemCurrent.yOld - itemCurrent.yDraw) * abs(itemCurrent.yOld - itemCurrent.yDraw))).toDouble()
                    ).toFloat()
                    if (distanceBitmapToOld > itemCurrent.distance) {
                        itemCurrent.xDraw = itemCurrent.xOld
                        itemCurrent.yDraw = itemCurrent.yOld
                        itemCurrent.alphaDraw = itemCurrent.alphaOld
                        itemCurrent.restart()
                    }
                } else {
                    if (mXCurrent < itemCurrent.xOld) {
                        if (mYCurrent < itemCurrent.yOld) {
                            if ((itemCurrent.yDraw - itemCurrent.yOld < 0f) or (itemCurrent.xDraw - itemCurrent.xOld < 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        } else {
                            if ((itemCurrent.yDraw - itemCurrent.yOld > 0f) or (itemCurrent.xDraw - itemCurrent.xOld < 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        }
                    } else {
                        if (mYCurrent < itemCurrent.yOld) {
                            if ((itemCurrent.yDraw - itemCurrent.yOld < 0f) or (itemCurrent.xDraw - itemCurrent.xOld > 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        } else {
                            if ((itemCurrent.yDraw - itemCurrent.yOld > 0f) or (itemCurrent.xDraw - itemCurrent.xOld > 0f)) {
                                itemCurrent.xDraw = itemCurrent.xOld
                                itemCurrent.yDraw = itemCurrent.yOld
                                itemCurrent.alphaDraw = itemCurrent.alphaOld
                                itemCurrent.checkMode = true
                                itemCurrent.restart()
                            }
                        }
                    }
                }
                getDegreesBitmap(itemCurrent, mode, speed)

            }
        }
        // Entries beyond the saved share are held at rest with alpha 1 of 255.
        for (i in (mUndoRedoModelApply.mListBitmapDrawSize.size * mUndoRedoModelApply.mNumber!!).toInt() until mUndoRedoModelApply.mListBitmapDrawSize.size) {
            val itemCurrent1 = mUndoRedoModelApply.mListBitmapDrawSize[i]
            itemCurrent1.xDraw = itemCurrent1.xOld
            itemCurrent1.yDraw = itemCurrent1.yOld
            itemCurrent1.alphaDraw = 1f
        }
    }

    /**
     * Current pieces of the split image
     */
    fun getListBitmapChildSize(): ArrayList<BitmapChild> {
        // Returns the live list itself, so changes made by the caller show on the next draw.
        return mListBitmapChildSize
    }

    fun getListBitmapDrawSize(): ArrayList<BitmapDraw> {
        // Live list, shared with playBitmap and onDraw.
        return mListBitmapDrawSize
    }

    /**
     * Draws the image, the animated pieces and the circle handle
     */
    override fun onDraw(canvas: Canvas) {
        System.gc()
        canvas.save()
        // Before setBitmapImage, only the handle can be drawn.
        if (mBitmapImageDraw != null) {
            //Draw Background
            canvas.drawBitmap(
                mBitmapImageDraw!!,
                ((width) - mBitmapImageDraw!!.width) / 2f,
                ((height) - mBitmapImageDraw!!.height) / 2f, Paint()
            )

            // Entries are drawn at their current points in view coordinates, scaled by mScale
            // times their own scale, rotated by their index in degrees, with alpha rounded from
            // alphaDraw.
            for (ItemListDraw in mListBitmapDrawSize) {
                //Is Visible Draw Image
                if (ItemListDraw.isStart) {
                    val matrixBitmap = Matrix()
                    matrixBitmap.setScale(
                        (mScale * ItemListDraw.scale).toFloat(),
                        (mScale * ItemListDraw.scale).toFloat()
                    )
                    matrixBitmap.postRotate(ItemListDraw.index.toFloat())
                    canvas.save()
                    matrixBitmap.postTranslate(ItemListDraw.xDraw, ItemListDraw.yDraw)
                    mPaintDraw.alpha = ItemListDraw.alphaDraw.roundToInt()
                    canvas.drawBitmap(mListBitmapChildSize[ItemListDraw.index].bitmap, matrixBitmap, mPaintDraw)
                }
            }
        }
        // The handle is drawn last, so it stays above the pieces, with mDx and mDy as its top-left
        // corner.
        if (mShowCircle) {
            if (mBitmapCircle != null) {
                canvas.drawBitmap(mBitmapCircle!!, mDx, mDy, Paint())
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once setSizeLayoutDraw has given both sizes, the view takes exactly that size, which
        // keeps the drawn image's centring offsets at 0.
        if (mNewWidth != 0 && mNewHeight != 0) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    mNewWidth,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    mNewHeight,
                    MeasureSpec.EXACTLY
                )
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Clears entries and pieces so only the background and handle are drawn; images, shapes and
     * the handle position are kept.
     */
    fun resetView() {
        mListBitmapDrawSize.clear()
        mListBitmapChildSize.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SurfaceView skips onDraw by default; this enables it.
        setWillNotDraw(false)
    }

}
