/*
 * Layers several bitmaps into one custom View: a background image, a square sky bitmap with a
 * five-times-blurred copy, a horizon strip, an overlay, a sky-focus layer, a body layer and a
 * sticker element that the user can drag, pinch, rotate, flip and delete. Each layer is kept at
 * source resolution for saveOrigin and scaled to the view for onDraw, and the two paths draw in
 * the same order. setBitmap must run first, because it fixes mWidthScreen, mHeightScreen and
 * mBmOrigin, which the layer setters, onMeasure and the save path depend on. dispatchTouchEvent
 * edits the focused sticker's Matrix, and drawing refreshes the first sticker's mapped corner
 * points, which the hit tests read.
 */
package g3.magic.sky.module.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.magic.sky.module.R
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.module.libbrushred.apputils.BrushRedZoomImageUtil

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds all layer state directly in fields. Most setters change fields and then call invalidate()
 * to redraw, and saveOrigin reads the same fields.
 */
class MGSTouchView : View {
    /**
     * Fields ending in Scaled are sized from mBmOriginScaled and drawn by onDraw. Those ending in
     * Origin are sized from mBmOrigin and drawn by saveOrigin. The sky, blur, overlay and horizon
     * bitmaps are squares whose side is the longer edge of their reference image.
     */
    var mBitmapSkyServerBlurScaled: Bitmap? = null
    var mBmSkyServerScaled: Bitmap? = null
    var mBmBodyScaled: Bitmap? = null
    var mBmOriginScaled: Bitmap? = null
    var mBmOrigin: Bitmap? = null
    var mBmBodyOrigin: Bitmap? = null
    var mBmSkyOrigin: Bitmap? = null
    var mBmSkyFocusOrigin: Bitmap? = null
    var mBmSkyFocusScaled: Bitmap? = null
    var mBmSkyServerOrigin: Bitmap? = null
    var mBitmapSkyServerBlurOrigin: Bitmap? = null
    /**
     * Holds only a translation. setBitmapSkyServer centers the square sky in the view, and
     * setProgressXSky and setProgressYSky replace one axis at a time. Both the sky and its blurred
     * copy are drawn through it, and saveOrigin rescales its offset to source resolution.
     */
    var mMatrixOfBmSkyServer = Matrix()
    var mPaintSkyServer = Paint()
    var mPaintSkyServerBlur = Paint()
    /**
     * Paint alpha on the 0..255 scale. It is written by setBitmapSkyServer and setProgressAlphaSky
     * and applied to mPaintSkyServer at each draw.
     */
    var mAlphaSky = 0
    private var mBitmapHorizonScaled: Bitmap? = null
    private var mChangBitmap: Bitmap? = null
    private var mChangeHeight = 0f
    private var mChangeWidth = 0f
    private var mControllerHeight = 0f
    private var mControllerWidth = 0f
    private var mDeleteHeight = 0f
    private var mDeleteWidth = 0f

    //    Origin image horizon
    private var mBitmapHorizonOrigin: Bitmap? = null
    /**
     * Alpha (0..255) for the blurred sky. resetView restores this same starting value of 60.
     */
    private var mAlphaSkyBlur = 60
    private var mAlphaOverlay = 0
    private var mAlphaElement = 0
    /**
     * View size in pixels, chosen by calScaleBm to fit the source image's aspect ratio into the
     * size passed to setBitmap. Once both values are positive, onMeasure forces the view to
     * exactly this size.
     */
    var mWidthScreen = 0
    var mHeightScreen = 0
    /**
     * Row of the detected horizon. It is measured separately on the source-size and view-size
     * sky-focus bitmaps rather than scaled from one to the other. The horizon strip is drawn with
     * its top at this row minus the slider offset.
     */
    private var mYHorizonOrigin = 0f
    private var mYHorizonScaled = 0f
    private var mBitmapOverlayScaled: Bitmap? = null
    private var mModeOfElement: PorterDuff.Mode? = null
    private var mBitmapOverlayOrigin: Bitmap? = null
    private var mMatrixOfBmOverlayServer = Matrix()
    private var mPaintOverlay = Paint()
    /**
     * Sticker list. Whenever the list is non-empty, setFocusSticker moves the focused sticker to
     * the end, so focusStickerPosition is the last index.
     */
    private val mStickerElement: MutableList<Sticker> = ArrayList()
    private var mPaintElement = Paint()
    private var mControllerBitmap: Bitmap? = null
    private var mDeleteBitmap: Bitmap? = null
    /**
     * Gesture flags, set during ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
     * mInController means the drag started on the rotate/scale icon, mInMove means it started
     * inside the sticker body, and mInDelete means the delete icon was hit.
     */
    private var mInController = false
    private var mInMove = false
    /**
     * Selects the compositing order. When true, the sticker is drawn beneath the sky-focus and
     * body layers. When false, it is drawn under the body and again above it, clipped to the body.
     */
    private var mIsScene = false
    private var mInDelete = false
    /**
     * Scratch corners that isInContent overwrites on every hit test. Their values are only
     * meaningful during that call.
     */
    private val mContentDstLeftTopPoint = PointF()
    private val mContentDstRightTopPoint = PointF()
    private val mContentDstLeftBottomPoint = PointF()
    private val mContentDstRightBottomPoint = PointF()
    private var mLastPointX = 0f
    private var mLastPointY = 0f
    /**
     * Index of the focused sticker, or -1 when the list is empty (at start or after a delete).
     * dispatchTouchEvent ignores touches while it is negative.
     */
    private var focusStickerPosition = -1
    /**
     * One of NONE, DRAG or ZOOM from the companion object. movePoint acts only in DRAG or ZOOM,
     * and ACTION_POINTER_UP returns it to NONE.
     */
    private var modeView = 0
    /**
     * Copy of the sticker matrix taken when a drag or pinch starts. movePoint restores it before
     * each move, so every move applies the total change since the gesture began rather than adding
     * up per-event deltas.
     */
    private var savedElement = Matrix()
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * Pointer separation at the start of a pinch. In movePoint, newDist / oldDist gives the scale,
     * and a pinch is set up only when this value exceeds 10.
     */
    private var oldDist = 1f
    /**
     * Pointer coordinates at pinch start, stored as x0, x1, y0, y1. movePoint only checks that the
     * array is non-null before applying rotation, and ACTION_POINTER_UP clears it.
     */
    private var lastEvent: FloatArray? = null
    private val mid = PointF()
    /**
     * Angle returned by ZoomImageUtil.rotation when the second pointer went down. movePoint
     * rotates by the difference between the current angle and this value.
     */
    private var d = 0f
    private var newRot = 0f
    /**
     * Difference between the finger's distance from the pivot and the delete corner's distance
     * from it, taken when a controller drag starts. Subtracting it later keeps the first move from
     * jumping to the finger's distance.
     */
    private var deviation = 0f
    /**
     * Upward shift of the horizon strip in view pixels, three per slider step.
     */
    private var mProgressHorizon = 0f
    private var modeOverlay: PorterDuff.Mode? = null
    private var mModeOfSkyBlur: PorterDuff.Mode = PorterDuff.Mode.OVERLAY

    /**
     * extra touch area around the sticker control icons
     */
    private val sizeTouch = 50

    /**
     * Only the XML-inflation constructor is provided. It loads the three control icons at once, so
     * they exist before any touch or draw.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViewElement()
    }

    /**
     * set images for view
     *
     * @param bmOrigin : background
     * @param bmSky    : sky view
     * @param bmBody   : people
     */
    fun setBitmap(bmOrigin: Bitmap?, bmSky: Bitmap?, bmBody: Bitmap?, widthScreen: Int, heightScreen: Int) {
        // A null bmOrigin leaves every field untouched. When bmOrigin is non-null, bmBody must
        // also be non-null because it is scaled with !!. The body is stretched to the same view
        // size as the background, so both share the view's pixel coordinates.
        if (bmOrigin != null) {
            mBmOrigin = bmOrigin
            mBmBodyOrigin = bmBody
            // The fitted floats are truncated to whole pixels below, e.g. 640.0 x 1920.0 becomes
            // 640 x 1920. See calScaleBm for worked numbers.
            val widthHeight = calScaleBm(
                    bmOrigin, widthScreen.toFloat(), heightScreen.toFloat()
            )
            mWidthScreen = widthHeight.first!!.toInt()
            mHeightScreen = widthHeight.second!!.toInt()
            mBmOriginScaled = Bitmap.createScaledBitmap(mBmOrigin!!, mWidthScreen, mHeightScreen, true)
            mBmBodyScaled = Bitmap.createScaledBitmap(mBmBodyOrigin!!, mWidthScreen, mHeightScreen, true)
            // Must come after the size assignments above, because setBitmapSkyFocus scales to
            // mWidthScreen x mHeightScreen. Must come before loadImageHorizon, which searches the
            // sky-focus bitmaps for the horizon row.
            setBitmapSkyFocus(bmSky)
            loadImageHorizon()
            // Triggers onMeasure, which now forces the view to the fitted size.
            requestLayout()
        }
    }

    /**
     * Runs the horizon search synchronously, then loads the horizon drawable asynchronously. Until
     * Glide delivers it, drawBitmapDataSky draws whatever horizon bitmap is already set, or none.
     */
    private fun loadImageHorizon() {
        findPointFirstHorizon()
        Glide.with(context)
            .asBitmap().load(R.drawable.mg_sky_img_horizon).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                ) {
                    reSizeBitmapHorizon(resource)
                }

                // Nothing is released here; the delivered bitmap is only used to make scaled
                // copies in reSizeBitmapHorizon.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Detection is skipped when no sky-focus bitmap is set, so the horizon rows keep their
     * previous values. For a non-null argument, setBitmapSkyFocus creates the scaled copy together
     * with the origin, so both exist here.
     */
    private fun findPointFirstHorizon() {
        if (mBmSkyFocusOrigin != null) {
            mYHorizonOrigin = MGSFindHorizon().find(mBmSkyFocusOrigin!!).y.toFloat()
            mYHorizonScaled = MGSFindHorizon().find(mBmSkyFocusScaled!!).y.toFloat()
        }
    }

    /**
     * reSize bitmap horizon
     *
     * @param bitmap : horizon
     */
    private fun reSizeBitmapHorizon(bitmap: Bitmap) {
        // Scales the strip to a square whose side is the longer edge of the background. For
        // example, a 4000 x 3000 source gives a 4000 x 4000 origin strip, and its 1080 x 810 view
        // image gives a 1080 x 1080 scaled strip. This runs in the Glide callback, so mBmOrigin
        // must still be set when the load completes.
        if (mBmOrigin!!.width > mBmOrigin!!.height) {
            mBitmapHorizonOrigin = Bitmap.createScaledBitmap(bitmap, mBmOrigin!!.width, mBmOrigin!!.width, true)
            mBitmapHorizonScaled =
                    Bitmap.createScaledBitmap(bitmap, mBmOriginScaled!!.width, mBmOriginScaled!!.width, true)
        } else {
            mBitmapHorizonOrigin =
                    Bitmap.createScaledBitmap(bitmap, mBmOrigin!!.height, mBmOrigin!!.height, true)
            mBitmapHorizonScaled =
                    Bitmap.createScaledBitmap(bitmap, mBmOriginScaled!!.height, mBmOriginScaled!!.height, true)
        }
        invalidate()
    }

    /**
     * set Bitmap for view
     *
     * @param bmSkyFocus
     */
    fun setBitmapSkyFocus(bmSkyFocus: Bitmap?) {
        // mWidthScreen and mHeightScreen must already be set, so call setBitmap first. Like the
        // body layer, the sky-focus layer is stretched to exactly the view size.
        mBmSkyFocusOrigin = bmSkyFocus
        if (bmSkyFocus != null) {
            mBmSkyFocusScaled = Bitmap.createScaledBitmap(bmSkyFocus, mWidthScreen, mHeightScreen, true)
        }
        invalidate()
    }

    fun getBitmapSkyOrigin(): Bitmap? {
        return mBmSkyOrigin
    }

    fun setBitmapSkyOrigin(sky: Bitmap?) {
        mBmSkyOrigin = sky
    }

    /**
     * set overlay bitmap for view
     *
     * @param bitmapOverlay : overlay
     */
    fun setOverlayBitmap(bitmapOverlay: Bitmap?, alpha: Int, mode: PorterDuff.Mode) {
        // A null overlay clears only the scaled copy. onDraw then skips the overlay, and
        // saveOrigin skips it too because it needs the scaled copy alongside the origin one. Alpha
        // and mode are stored even when the bitmap is null.
        mAlphaOverlay = alpha
        modeOverlay = mode
        mBitmapOverlayScaled = null
        if (bitmapOverlay != null) {
            if (mBmOrigin!!.width > mBmOrigin!!.height) {
                mBitmapOverlayOrigin =
                        Bitmap.createScaledBitmap(bitmapOverlay, mBmOrigin!!.width, mBmOrigin!!.width, true)
                mBitmapOverlayScaled =
                        Bitmap.createScaledBitmap(bitmapOverlay, mBmOriginScaled!!.width, mBmOriginScaled!!.width, true)
            } else {
                mBitmapOverlayOrigin =
                        Bitmap.createScaledBitmap(bitmapOverlay, mBmOrigin!!.height, mBmOrigin!!.height, true)
                mBitmapOverlayScaled = Bitmap.createScaledBitmap(
                        bitmapOverlay, mBmOriginScaled!!.height, mBmOriginScaled!!.height, true
                )
            }
            // Centers the square overlay on the view. With a 1080 x 810 view and a 1080 square, x0
            // is 0 and y is (810 - 1080) / 2 = -135, so the overlay overhangs the top and bottom
            // equally.
            val x0 = (mWidthScreen - mBitmapOverlayScaled!!.width) / 2.0f
            mMatrixOfBmOverlayServer.setTranslate(x0, (mHeightScreen - mBitmapOverlayScaled!!.height) / 2.0f)
        }
        invalidate()
    }

    /**
     * set element sticker
     *
     * @param bitmap : element
     */
    fun setElementBitmap(bitmap: Bitmap?, alpha: Int, mode: PorterDuff.Mode) {
        // Replaces all stickers with one new sticker built from bitmap, or leaves the list empty
        // when bitmap is null. Alpha and mode are stored in both cases.
        mAlphaElement = alpha
        mModeOfElement = mode
        mStickerElement.clear()
        if (bitmap != null) {
            if (mStickerElement.isNotEmpty()) {
                mStickerElement.clear()
            }
            // scaleElement calls back synchronously, so the sticker exists before the invalidate()
            // below runs.
            scaleElement(bitmap) { ratioScaleX: Float, ratioScaleY: Float, widthSticker: Float, heightSticker: Float ->
                val displayWidthPixels = Utils.getDisplayWidthPixels(context)
                val sticker = Sticker(bitmap, displayWidthPixels!!.x, displayWidthPixels.x)
                mStickerElement.add(sticker)
                focusStickerPosition = mStickerElement.size - 1
                // Scales about the center of the view image, which also moves the sticker's
                // top-left corner. With a 1080 x 810 view and factor 0.5, the corner at (0,0)
                // moves to (270, 202.5), so a 720 x 480 bitmap covers x 270..630 and y
                // 202.5..442.5.
                mStickerElement[focusStickerPosition].getmMatrix()
                        .postScale(ratioScaleX, ratioScaleY, mBmOriginScaled!!.width / 2f, mBmOriginScaled!!.height / 2f)
                // Marks the new sticker as focused so drawLineElement draws its border and control
                // icons.
                setFocusSticker(focusStickerPosition)
                postInvalidate()
            }
        }
        invalidate()
    }

    /**
     * set alpha for element
     *
     * @param alpha : alpha
     */
    fun setAlphaElement(alpha: Int) {
        mAlphaElement = alpha
        invalidate()
    }

    /**
     * set scene high light
     *
     * @param mIsScene: change scene true or false
     */
    fun changeScene(mIsScene: Boolean) {
        this.mIsScene = mIsScene
        invalidate()
    }

    /**
     * Scale Sticker Show
     *
     * @param bitmap:
     */
    private fun scaleElement(bitmap: Bitmap, ratioScale: (Float, Float, Float, Float) -> Unit) {
        // Sizes the sticker to one third of the view image's width and keeps the bitmap's aspect
        // ratio. For a 720 x 480 bitmap on a 1080-wide view, widthSticker is 360, the ratio is
        // 1.5, heightSticker is 240 and both scale factors are 0.5.
        val widthSticker: Float = mBmOriginScaled!!.width.toFloat() / 3
        val ratioWidthHeightElement = bitmap.width.toFloat() / bitmap.height
        val ratioScaleX = widthSticker / bitmap.width
        val heightSticker = widthSticker / ratioWidthHeightElement
        val ratioScaleY = heightSticker / bitmap.height
        ratioScale.invoke(
                ratioScaleX, ratioScaleY, widthSticker, heightSticker
        )
    }

    /**
     * set focus for sticker
     *
     * @param position : position Sticker
     */
    private fun setFocusSticker(position: Int) {
        // Marks only the sticker at position as focusable and moves it to the end of the list. If
        // position matches no index, such as -1, every sticker is unfocused and the last one is
        // re-appended, so the order does not change. Example: [A, B, C] with position 0 becomes
        // [B, C, A], with A focused and focusStickerPosition 2.
        if (mStickerElement.size > 0) {
            var focusIndex = mStickerElement.size - 1
            for (i in 0 until mStickerElement.size) {
                if (i == position) {
                    mStickerElement[i].setFocusable(true)
                    focusIndex = i
                } else {
                    mStickerElement[i].setFocusable(false)
                }
            }
            // removeAt returns the removed sticker and add appends it, so the list keeps its size.
            mStickerElement.add(mStickerElement.removeAt(focusIndex))
            focusStickerPosition = mStickerElement.size - 1
        }
    }

    /**
     * set Bitmap Sky for view
     *
     * @param bmSkyServer : bitmap image choose
     */
    fun setBitmapSkyServer(bmSkyServer: Bitmap?, alpha: Int) {
        // A null sky clears the scaled and blurred copies, so no sky is drawn or saved, while
        // mBmSkyServerOrigin keeps its last value; saveOrigin also needs the scaled copy. alpha is
        // on the 0..255 scale.
        mAlphaSky = alpha
        mBmSkyServerScaled = null
        mBitmapSkyServerBlurOrigin = null
        mBitmapSkyServerBlurScaled = null
        if (bmSkyServer != null) {
            // Both copies are squares on the background's longer edge, so the sky always covers
            // the whole image whatever its orientation.
            if (mBmOrigin!!.width > mBmOrigin!!.height) {
                mBmSkyServerOrigin =
                        Bitmap.createScaledBitmap(bmSkyServer, mBmOrigin!!.width, mBmOrigin!!.width, true)
                mBmSkyServerScaled =
                        Bitmap.createScaledBitmap(bmSkyServer, mBmOriginScaled!!.width, mBmOriginScaled!!.width, true)
            } else {
                mBmSkyServerOrigin =
                        Bitmap.createScaledBitmap(bmSkyServer, mBmOrigin!!.height, mBmOrigin!!.height, true)
                mBmSkyServerScaled = Bitmap.createScaledBitmap(
                        bmSkyServer, mBmOriginScaled!!.height, mBmOriginScaled!!.height, true
                )
            }
            // Centers the square. A portrait 640 x 1920 view with a 1920 square gives x0 = -640
            // and y 0, which is also where setProgressXSky returns at progress 50.
            val x0 = (mWidthScreen - mBmSkyServerScaled!!.width) / 2.0f
            mMatrixOfBmSkyServer.setTranslate(x0, (mHeightScreen - mBmSkyServerScaled!!.height) / 2.0f)
            // Blurs the source-size sky five times in a row, each pass taking the previous result.
            // The final blur is then scaled to the scaled sky's size, so onDraw can draw it with
            // the same matrix as the sky. All of this runs on the calling thread each time a sky
            // is set.
            mBitmapSkyServerBlurOrigin = MGSSkyAppUtils().blurBitmap(context, mBmSkyServerOrigin!!, 25)
            mBitmapSkyServerBlurOrigin = MGSSkyAppUtils().blurBitmap(context, mBitmapSkyServerBlurOrigin!!, 25)
            mBitmapSkyServerBlurOrigin = MGSSkyAppUtils().blurBitmap(context, mBitmapSkyServerBlurOrigin!!, 25)
            mBitmapSkyServerBlurOrigin = MGSSkyAppUtils().blurBitmap(context, mBitmapSkyServerBlurOrigin!!, 25)
            mBitmapSkyServerBlurOrigin = MGSSkyAppUtils().blurBitmap(context, mBitmapSkyServerBlurOrigin!!, 25)
            mBitmapSkyServerBlurScaled = Bitmap.createScaledBitmap(
                    mBitmapSkyServerBlurOrigin!!, mBmSkyServerScaled!!.width, mBmSkyServerScaled!!.height, true
            )
        }
        invalidate()
    }

    /**
     * Fits the bitmap inside widthS x heightS while keeping its aspect ratio: it first matches the
     * width, then shrinks both sides if the height overflows. A 4000 x 3000 bitmap in 1080 x 1920
     * gives 1080 x 810. A 1000 x 3000 bitmap gives height 3240 > 1920, so the factor is 1920 /
     * 3240 ≈ 0.593 and the result is about 640 x 1920.
     */
    private fun calScaleBm(bm: Bitmap, widthS: Float, heightS: Float): Pair<Float?, Float?> {
        val w = bm.width.toFloat()
        val h = bm.height.toFloat()
        var heightNew = h * widthS / w
        var widthNew: Float
        if (heightNew > heightS) {
            val tsNew = heightS / heightNew
            heightNew = heightS
            widthNew = widthS * tsNew
        } else {
            widthNew = widthS
        }
        return Pair(widthNew, heightNew)
    }

    /**
     * set mode blur
     */
    var modePaint: PorterDuff.Mode
        get() = mModeOfSkyBlur
        set(mode) {
        // Setting a mode redraws at once. drawBitmapBlur and saveOrigin build a new
        // PorterDuffXfermode from it each time they run.
        mModeOfSkyBlur = mode
        invalidate()
    }

    /**
     * set alpha for overlay
     *
     * @param alpha : alpha
     */
    fun setOverlayAlpha(alpha: Float) {
        // The float is truncated toward zero (127.9 becomes 127) and used directly as the 0..255
        // paint alpha.
        mAlphaOverlay = alpha.toInt()
        invalidate()
    }

    /**
     * set alpha for sky
     *
     * @param progress : progress 0..100
     */
    fun setProgressAlphaSky(progress: Int) {
        // Maps a 0..100 slider to 0..255 paint alpha: 100 gives 255 and 50 gives 127.
        mAlphaSky = (progress * 2.55f).toInt()
        invalidate()
    }

    /**
     * set Progress Sky X
     */
    fun setProgressXSky(progress: Int) {
        // Slides the sky horizontally and keeps the current vertical offset (matrix value 5). defX
        // is the centered offset, which is zero or negative. Progress 50 recenters, 0 gives 0 and
        // 100 gives 2 * defX. With defX = -640, progress 0 aligns the left edges and 100 gives
        // -1280, aligning the right edges. For a landscape image defX is 0, so the slider has no
        // horizontal effect.
        if (mBmSkyServerScaled != null) {
            val defX = (mWidthScreen - mBmSkyServerScaled!!.width) / 2f
            val matrixValue = FloatArray(9)
            mMatrixOfBmSkyServer.getValues(matrixValue)
            // setTranslate replaces the whole matrix, but the matrix only ever holds a
            // translation, so nothing else is lost.
            mMatrixOfBmSkyServer.setTranslate(defX + defX * 2 * (progress - 50) / 100, matrixValue[5])
            invalidate()
        }
    }

    /**
     * set Progress Sky Y
     */
    fun setProgressYSky(progress: Int) {
        // Vertical counterpart of setProgressXSky; it keeps matrix value 2. For a portrait image
        // the square is as tall as the view, so defY is 0 and the slider has no effect, while
        // landscape images get the full range.
        if (mBmSkyServerScaled != null) {
            val defY = (mHeightScreen - mBmSkyServerScaled!!.height) / 2f
            val matrixValue = FloatArray(9)
            mMatrixOfBmSkyServer.getValues(matrixValue)
            mMatrixOfBmSkyServer.setTranslate(matrixValue[2], defY + defY * 2 * (progress - 50) / 100)
            invalidate()
        }
    }

    /**
     * set alpha for sky blur
     */
    fun setAlphaMode(alpha: Int) {
        // Maps 0..100 to 0..255 alpha. Nothing is redrawn here, so the change appears at the next
        // invalidate.
        mAlphaSkyBlur = (alpha * 2.55).toInt()
    }

    /**
     * set progress horizon seekBar
     *
     * @param progress :
     */
    fun setProgressHorizon(progress: Int) {
        // Each step raises the horizon strip by three view pixels. saveOrigin scales this offset
        // up to source resolution.
        mProgressHorizon = progress * 3f
        invalidate()
    }

    /*
      * Handle event
      *
      */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Handles every event itself without calling super, so onTouchEvent and touch listeners
        // are never reached. Nothing happens unless a sticker exists and one is focused.
        // ACTION_DOWN decides the gesture (delete, flip, controller or body drag), ACTION_MOVE
        // applies it, and up or cancel clears the flags.
        if (mStickerElement.size > 0) {
            if (focusStickerPosition >= 0) {
                val xTouch = event.x
                val yTouch = event.y
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Delete is tested first. With mInDelete set, the body-drag and controller
                        // branches below are skipped until ACTION_UP clears it.
                        if (isInDelete(xTouch, yTouch)) {
                            mInDelete = true
                            doDeleteSticker()
                        }
                        // A body drag starts only when the touch falls inside a sticker.
                        // isFocusSticker also refocuses the hit sticker, or unfocuses all stickers
                        // when nothing is hit.
                        if (!mInDelete) {
                            if (!mInController) {
                                if (isFocusSticker(xTouch, yTouch)) {
                                    mLastPointY = yTouch
                                    mLastPointX = xTouch
                                    mInMove = true
                                    onActionDown(event)
                                    invalidate()
                                }
                            }
                        }
                        // Runs after the body-drag test, which can refocus stickers, and relies on
                        // isInChange, which requires the focused sticker to be marked focusable. A
                        // hit replaces the first sticker's bitmap with the one returned by
                        // createFlippedBitmap and leaves its matrix unchanged.
                        if (isInChange(xTouch, yTouch)) {
                            mStickerElement[0].setBitmap(
                                    mStickerElement[0].createFlippedBitmap(mStickerElement[0].getBitmap(), true, false)
                            )
                        }
                        // The controller icon sits at mapped points 4 and 5. A hit starts the
                        // combined rotate/scale drag and records the start point and the deviation
                        // that ACTION_MOVE uses.
                        if (isInController(xTouch, yTouch)) {
                            if (!mInDelete) {
                                if (!mInController) {
                                    mInController = true
                                    mLastPointY = yTouch
                                    mLastPointX = xTouch
                                    // Example: if the delete corner is 100 px from the pivot and
                                    // the touch is 130 px from it, deviation is 30.
                                    val lenght = calculateLength(
                                            mStickerElement[focusStickerPosition].getMapPointsDst()[0],
                                            mStickerElement[focusStickerPosition].getMapPointsDst()[1]
                                    )
                                    deviation = calculateLength(xTouch, yTouch) - lenght
                                    // Re-asserts focus on the current sticker so it stays last and
                                    // marked focusable during the drag.
                                    setFocusSticker(focusStickerPosition)
                                }
                            }
                        }
                        invalidate()
                    }
                    // A second finger on a sticker starts a pinch. The hit test uses only the
                    // first pointer's coordinates from event.x and event.y.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        //check stick focus.
                        if (isFocusSticker(xTouch, yTouch)) {
                            actionPointerDown(event)
                        }
                    }
                    // Lifting an extra finger ends the pinch and returns early. mInMove stays set,
                    // so later moves still reach movePoint, which does nothing in NONE mode.
                    MotionEvent.ACTION_POINTER_UP -> {
                        modeView = NONE
                        lastEvent = null
                        return true
                    }
                    // Both the controller and body-drag branches can run on the same event, since
                    // a down can set both flags. The branch returns true itself, so moves never
                    // reach the shared return below.
                    MotionEvent.ACTION_MOVE -> {
                        if (mInController) {
                            // Rotates about mapped points 8 and 9 by the angle the finger swept
                            // around that pivot since the previous event; going from 30° to 40°
                            // gives +10°.
                            val pRotate = rotation(event)
                            mStickerElement[focusStickerPosition]
                                    .getmMatrix()
                                    .postRotate(
                                            pRotate,
                                            mStickerElement[focusStickerPosition].getMapPointsDst()[8],
                                            mStickerElement[focusStickerPosition].getMapPointsDst()[9]
                                    )
                            // length1 is the current pivot-to-delete-corner length, and
                            // deviationHelp is the finger's length minus the start deviation;
                            // their ratio scales the sticker. With length1 at 100 and the finger
                            // now 160 px out, deviationHelp is 130 and tsFinal is 1.3. The draw
                            // methods refresh the mapped points, so length1 reflects the last
                            // drawn frame.
                            val length1 = calculateLength(
                                    mStickerElement[focusStickerPosition].getMapPointsDst()[0],
                                    mStickerElement[focusStickerPosition].getMapPointsDst()[1]
                            )
                            val deviationHelp = calculateLength(xTouch, yTouch) - deviation
                            // The square root of a square is the absolute difference, so this test
                            // passes whenever the two lengths differ.
                            if (Math.sqrt((length1 - deviationHelp).toDouble().pow(2.0)) > 0) {
                                val tsFinal = deviationHelp / length1
                                // The sticker's tracked scale size is multiplied by the same
                                // factor, so it stays in step with the matrix.
                                val tsExpect = mStickerElement[focusStickerPosition].getScaleSize() * tsFinal
                                mStickerElement[focusStickerPosition]
                                        .getmMatrix()
                                        .postScale(
                                                tsFinal,
                                                tsFinal,
                                                mStickerElement[focusStickerPosition].getMapPointsDst()[8],
                                                mStickerElement[focusStickerPosition].getMapPointsDst()[9]
                                        )
                                mStickerElement[focusStickerPosition].setScaleSize(tsExpect)
                            }
                            invalidate()
                            // Saving this event's point makes the next rotation incremental,
                            // measured from here rather than from the down point.
                            mLastPointX = xTouch
                            mLastPointY = yTouch
                        }
                        if (mInMove) {
                            movePoint(event)
                            invalidate()
                        }
                        return true
                    }
                    // Clears the gesture flags. modeView and savedElement keep their values, but
                    // they only matter while mInMove is set, and the next drag overwrites them.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        mLastPointX = 0f
                        mLastPointY = 0f
                        mInController = false
                        mInMove = false
                        mInDelete = false
                    }
                }
            }
        }
        // Down, pointer-down and up events end here. Consuming them keeps the rest of the gesture
        // coming to this view.
        return true
    }

    /**
     * start pinch zoom and rotate with second pointer
     */
    private fun actionPointerDown(event: MotionEvent) {
        // Saves the matrix and midpoint and switches to ZOOM only when the fingers are more than
        // 10 apart by ZoomImageUtil.spacing. The start angle and lastEvent are stored either way,
        // but movePoint uses them only in ZOOM mode.
        oldDist = ZoomImageUtil.spacing(event)
        if (oldDist > 10f) {
            savedElement.set(mStickerElement[focusStickerPosition].getmMatrix())
            ZoomImageUtil.midPoint(mid, event)
            modeView = ZOOM
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        // Rotation baseline: the pinch's later rotation is the current ZoomImageUtil.rotation
        // minus this value.
        d = ZoomImageUtil.rotation(event)
    }

    /***
     * move point multi touch
     */
    private fun movePoint(event: MotionEvent) {
        // dx and dy are the first pointer's offset from where the drag began. A down at (200, 300)
        // with the finger now at (260, 280) gives (60, -20).
        dx = event.x - touchStartX
        dy = event.y - touchStartY
        // Restoring savedElement before translating makes the move absolute, so the sticker sits
        // exactly dx, dy from where the drag began.
        if (modeView == DRAG) {
            mStickerElement[focusStickerPosition].getmMatrix().set(savedElement)
            mStickerElement[focusStickerPosition].getmMatrix().postTranslate(dx, dy)
        }
        // Rebuilds from savedElement, then scales about the pinch midpoint by newDist / oldDist,
        // never below LIMIT_ZOOM_OUT. Fingers going from 200 to 300 apart give 1.5; going to 10.5
        // apart gives 0.0525, which is raised to 0.1. A spacing of 10 or less skips the rebuild.
        if (modeView == ZOOM) {
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                mStickerElement[focusStickerPosition].getmMatrix().set(savedElement)
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT) {
                    scale = LIMIT_ZOOM_OUT
                }
                mStickerElement[focusStickerPosition].getmMatrix().postScale(scale, scale, mid.x, mid.y)
            }
            // Rotation is added on top of the scale, about the same midpoint. It runs only while
            // at least two pointers remain and lastEvent was set by actionPointerDown.
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                val r = newRot - d
                mStickerElement[focusStickerPosition].getmMatrix().postRotate(r, mid.x, mid.y)
            }
        }
    }

    /**
     * calculator rotation view touch event
     *
     * @param event: event touch
     * @return rotation
     */
    private fun rotation(event: MotionEvent): Float {
        // Signed angle in degrees, around the sticker pivot, from the last recorded point to the
        // current touch. The raw difference is used, so crossing the ±180° line gives about ±360°
        // plus the small turn, which is the same rotation modulo a full turn.
        val elh = calculateDegree(mLastPointX, mLastPointY)
        val elt = calculateDegree(event.x, event.y)
        return elt - elh
    }

    /**
     * atan2 works in screen coordinates, where y grows downward, so increasing angles turn
     * clockwise on screen, the same direction as positive Matrix.postRotate angles.
     */
    private fun calculateDegree(x: Float, y: Float): Float {
        val tx = x.toDouble() - mStickerElement[focusStickerPosition].getMapPointsDst()[8]
        val ty = y.toDouble() - mStickerElement[focusStickerPosition].getMapPointsDst()[9]
        val degree = Math.toDegrees(atan2(ty, tx))
        return degree.toFloat()
    }

    /**
     * check touch position in delete sticker
     *
     * @param x: coordinator x
     * @param y: coordinator y
     * @return:
     */
    private fun isInDelete(x: Float, y: Float): Boolean {
        // The hit box is the delete icon's size plus sizeTouch on each side, centered on mapped
        // points 0 and 1; for an 80 x 80 icon the box is 180 x 180. Only a sticker marked
        // focusable can be deleted.
        if (mStickerElement.size > 0 && mStickerElement[focusStickerPosition].isFocusable()) {
            val xDelete: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[0]
            val yDelete: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[1]
            val rectDelete = RectF(
                    xDelete - mDeleteWidth / 2 - sizeTouch, yDelete - mDeleteHeight / 2 - sizeTouch,
                    xDelete + mDeleteWidth / 2 + sizeTouch, yDelete + mDeleteHeight / 2 + sizeTouch
            )
            return rectDelete.contains(x, y)
        }
        return false
    }

    /**
     * check touch position in controller sticker
     *
     * @param x: coordinator x
     * @param y: coordinator y
     * @return:
     */
    private fun isInController(x: Float, y: Float): Boolean {
        // Same box shape, around mapped points 4 and 5 and using the controller icon's size.
        // Unlike the delete and flip tests, it does not require the sticker to be marked
        // focusable.
        if (mStickerElement.size > 0) {
            val xController: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[4]
            val yController: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[5]
            val rectController = RectF(
                    xController - mControllerWidth / 2 - sizeTouch, yController - mControllerHeight / 2 - sizeTouch,
                    xController + mControllerWidth / 2 + sizeTouch, yController + mControllerHeight / 2 + sizeTouch
            )
            return rectController.contains(x, y)
        }
        return false
    }

    /**
     * check touch position change mirror
     *
     * @param x: coordinator x
     * @param y: coordinator y
     * @return:
     */
    private fun isInChange(x: Float, y: Float): Boolean {
        // Flip hit box around mapped points 2 and 3, built the same way as the delete box.
        if (mStickerElement.size > 0 && mStickerElement[focusStickerPosition].isFocusable()) {
            val xChange: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[2]
            val yChange: Float = mStickerElement[focusStickerPosition].getMapPointsDst()[3]
            val rectChange = RectF(
                    xChange - mChangeWidth / 2 - sizeTouch, yChange - mChangeHeight / 2 - sizeTouch,
                    xChange + mChangeWidth / 2 + sizeTouch, yChange + mChangeHeight / 2 + sizeTouch
            )
            return rectChange.contains(x, y)
        }
        return false
    }

    /**
     * Delete Sticker when click Delete sticker
     */
    private fun doDeleteSticker() {
        // Removes the focused sticker and points the index at the new last sticker without marking
        // it focusable. With a single sticker, the list becomes empty and the index becomes -1,
        // which stops further touch handling.
        mStickerElement.removeAt(focusStickerPosition)
        focusStickerPosition = mStickerElement.size - 1
        invalidate()
    }

    /**
     * check Focus for sticker
     *
     * @param x: coordinator touch
     * @param y: coordinator touch
     * @return: true in else false
     */
    private fun isFocusSticker(x: Float, y: Float): Boolean {
        // Tests stickers from the end of the list, which holds the focused one, so it wins where
        // stickers overlap. The first hit is focused and moved to the end. A miss calls
        // setFocusSticker(-1), which unfocuses every sticker.
        if (mStickerElement.size > 0) {
            var i = mStickerElement.size - 1
            while (i >= 0) {
                val find: Boolean = isInContent(x, y, mStickerElement[i])
                if (find) {
                    setFocusSticker(i)
                    return true
                }
                --i
            }
        }
        setFocusSticker(-1)
        return false
    }

    /**
     * on Action Down
     */
    private fun onActionDown(event: MotionEvent) {
        // Records the drag start point and the current matrix, so movePoint can rebuild each frame
        // from them, and enters DRAG mode.
        touchStartX = event.x
        touchStartY = event.y
        savedElement.set(mStickerElement[focusStickerPosition].getmMatrix())
        modeView = DRAG
    }

    /**
     * check coordinator click in here element
     * @param touchX: coordinator touch
     * @param touchY: coordinator touch
     * @return : true in else
     */
    private fun isInContent(touchX: Float, touchY: Float, currentSticker: Sticker): Boolean {
        // Works from the current matrix instead of the cached mapped points, so the test is exact
        // even before the next draw. Each bitmap corner (x, y) maps to (x*m0 + y*m1 + m2, x*m3 +
        // y*m4 + m5); the perspective row is not used.
        val matrix0 = FloatArray(9)
        currentSticker.getmMatrix()!!.getValues(matrix0)
        // PointF.set(x, y) is called through Kotlin's index-set syntax: the bracket holds the new
        // x and the right-hand side the new y. The corners are (0,0), (w,0), (0,h) and (w,h) of
        // the sticker bitmap.
        mContentDstLeftTopPoint[0.toFloat() * matrix0[0] + 0.toFloat() * matrix0[1] + matrix0[2]] =
                0.toFloat() * matrix0[3] + 0.toFloat() * matrix0[4] + matrix0[5]
        mContentDstRightTopPoint[currentSticker.getBitmap()!!.width.toFloat() * matrix0[0] + 0.toFloat() * matrix0[1] + matrix0[2]] =
                currentSticker.getBitmap()!!.width.toFloat() * matrix0[3] + 0.toFloat() * matrix0[4] + matrix0[5]
        mContentDstLeftBottomPoint[0.toFloat() * matrix0[0] + currentSticker.getBitmap()!!.height.toFloat() * matrix0[1] + matrix0[2]] =
                0.toFloat() * matrix0[3] + currentSticker.getBitmap()!!.height.toFloat() * matrix0[4] + matrix0[5]
        mContentDstRightBottomPoint[currentSticker.getBitmap()!!.width.toFloat() * matrix0[0] + currentSticker.getBitmap()!!.height.toFloat() * matrix0[1] + matrix0[2]] =
                currentSticker.getBitmap()!!.width.toFloat() * matrix0[3] + currentSticker.getBitmap()!!.height.toFloat() * matrix0[4] + matrix0[5]
        val xTouch = PointF(touchX, touchY)
        // Ordered around the perimeter (LT, RT, RB, LB), so consecutive points form the four edges
        // under any affine matrix.
        val polygonPoints: Array<PointF> = arrayOf(
                mContentDstLeftTopPoint,
                mContentDstRightTopPoint,
                mContentDstRightBottomPoint,
                mContentDstLeftBottomPoint
        )
        // ray casting: count edges crossed to the right of the touch point
        var touches = 0
        var i = 0
        val polygonPointsLength = polygonPoints.size
        while (i < polygonPointsLength) {
            val dst = polygonPoints[i]
            val dstJ = polygonPoints[(i + 1) % polygonPoints.size]
            // Horizontal edges are skipped, and the half-open range [min, max) counts a vertex
            // shared by two edges only once. The point is inside when a rightward ray crosses an
            // odd number of edges; for example, a point inside an axis-aligned square crosses only
            // its right edge, once.
            if (dst.y != dstJ.y &&
                    xTouch.y >= min(dst.y, dstJ.y) &&
                    xTouch.y < max(dst.y, dstJ.y)) {
                // The x at which the edge crosses the touch's row, by linear interpolation between
                // the edge's endpoints.
                val xIntersection =
                        (xTouch.y - dst.y).toDouble() * (dstJ.x - dst.x) / (dstJ.y - dst.y) + dst.x
                if (xIntersection > xTouch.x) touches++
            }
            i++
        }
        return touches % 2 == 1
    }

    /**
     * calculator length point
     *
     * @param x: coordinator
     * @param y: coordinator
     * @return: length
     */
    private fun calculateLength(x: Float, y: Float): Float {
        // Length, as returned by Utils.lineSpace, between (x, y) and the focused sticker's pivot
        // at mapped points 8 and 9. The controller drag uses it to compare finger and corner
        // distances.
        return Utils.lineSpace(
                x, y, mStickerElement[focusStickerPosition].getMapPointsDst()[8],
                mStickerElement[focusStickerPosition].getMapPointsDst()[9]
        ).toFloat()
    }

    /**
     * reset bitmaps, paints and stickers of the view.
     */
    fun resetView() {
        // Drops bitmap references, replaces the paints (which discards their alpha and xfermode),
        // empties the sticker list, and restores the default alphas and horizon offset. The view
        // size, matrices, element and blur modes, mIsScene and focusStickerPosition keep their
        // values, and no redraw is requested here.
        mBmOrigin = null
        mBmSkyOrigin = null
        mBmOriginScaled = null
        mBmBodyOrigin = null
        mBmBodyScaled = null
        mBmBodyOrigin = null
        mBmBodyScaled = null
        mBmBodyOrigin = null
        mBmBodyScaled = null
        mBmSkyOrigin = null
        mBmSkyFocusOrigin = null
        mBmSkyFocusScaled = null
        mBmSkyServerOrigin = null
        mBmSkyServerScaled = null
        mBitmapSkyServerBlurOrigin = null
        mBitmapSkyServerBlurScaled = null
        mBitmapOverlayOrigin = null
        mBitmapOverlayScaled = null
        mBitmapHorizonOrigin = null
        mBitmapHorizonScaled = null
        mPaintSkyServer = Paint()
        mPaintOverlay = Paint()
        mPaintElement = Paint()
        mPaintSkyServerBlur = Paint()
        mStickerElement.clear()
        mAlphaSkyBlur = 60
        mProgressHorizon = 0f
        mAlphaSky = 0
        mAlphaOverlay = 0
        modeOverlay = null
        mAlphaElement = 0
    }

    /**
     * draw sky and horizon
     *
     * @param canvas: Canvas
     */
    private fun drawBitmapDataSky(canvas: Canvas) {
        // The horizon strip is drawn only together with a sky, at x 0 and at its full square size,
        // with its top at the detected row raised by the slider offset.
        if (mBmSkyServerScaled != null) {
            mPaintSkyServer.alpha = mAlphaSky
            canvas.drawBitmap(mBmSkyServerScaled!!, mMatrixOfBmSkyServer, mPaintSkyServer)
            if (mBitmapHorizonScaled != null) {
                canvas.drawBitmap(mBitmapHorizonScaled!!, 0f, mYHorizonScaled - mProgressHorizon, null)
            }
        }
    }

    /**
     * draw element
     *
     * @param canvas: Canvas
     */
    private fun drawElement(canvas: Canvas) {
        // Scene mode draws the first sticker with the element mode and alpha, then draws the
        // sky-focus and body layers over it, so the sticker shows through only where those layers
        // are transparent. Otherwise the sky-focus layer comes first, then the sticker at full
        // alpha, then the body, then a body-clipped copy of the sticker on top.
        if (mIsScene) {
            if (mStickerElement.isNotEmpty()) {
                mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
                mPaintElement.alpha = mAlphaElement
                // Mapping the source points here refreshes the mapped points that the hit tests
                // and drawLineElement read.
                mStickerElement[0].getmMatrix().mapPoints(
                        mStickerElement[0].getMapPointsDst(),
                        mStickerElement[0].getMapPointsSrc()
                )
                canvas.drawBitmap(mStickerElement[0].getBitmap()!!, mStickerElement[0].getmMatrix(), mPaintElement)
            }
            if (mBmSkyFocusScaled != null) canvas.drawBitmap(mBmSkyFocusScaled!!, 0f, 0f, null)
            if (mBmBodyScaled != null) canvas.drawBitmap(mBmBodyScaled!!, 0f, 0f, null)
        } else {
            if (mBmSkyFocusScaled != null) canvas.drawBitmap(mBmSkyFocusScaled!!, 0f, 0f, null)
            drawBitmapBodyElement(canvas)
            drawPeopleAndElement(canvas)
        }
    }

    /**
     * draw line for sticker
     *
     * @param canvas: Canvas
     */
    private fun drawLineElement(canvas: Canvas) {
        // Draws a border through corners (0,1), (2,3), (4,5) and (6,7) and back to the start. It
        // then centers the controller, delete and flip icons on (4,5), (0,1) and (2,3), the same
        // spots the hit tests use. Only stickers marked focusable get controls.
        for (i in 0 until mStickerElement.size) {
            if (mStickerElement[i].isFocusable()) {
                canvas.drawLine(
                        mStickerElement[i].getMapPointsDst()[0],
                        mStickerElement[i].getMapPointsDst()[1], mStickerElement[i].getMapPointsDst()[2],
                        mStickerElement[i].getMapPointsDst()[3], mStickerElement[i].getmBorderPaint()
                )
                canvas.drawLine(
                        mStickerElement[i].getMapPointsDst()[2],
                        mStickerElement[i].getMapPointsDst()[3], mStickerElement[i].getMapPointsDst()[4],
                        mStickerElement[i].getMapPointsDst()[5], mStickerElement[i].getmBorderPaint()
                )
                canvas.drawLine(
                        mStickerElement[i].getMapPointsDst()[4],
                        mStickerElement[i].getMapPointsDst()[5], mStickerElement[i].getMapPointsDst()[6],
                        mStickerElement[i].getMapPointsDst()[7], mStickerElement[i].getmBorderPaint()
                )
                canvas.drawLine(
                        mStickerElement[i].getMapPointsDst()[6],
                        mStickerElement[i].getMapPointsDst()[7], mStickerElement[i].getMapPointsDst()[0],
                        mStickerElement[i].getMapPointsDst()[1], mStickerElement[i].getmBorderPaint()
                )
                canvas.drawBitmap(
                        mControllerBitmap!!,
                        mStickerElement[i].getMapPointsDst()[4] - mControllerWidth / 2,
                        mStickerElement[i].getMapPointsDst()[5] - mControllerHeight / 2, null
                )
                canvas.drawBitmap(
                        mDeleteBitmap!!,
                        mStickerElement[i].getMapPointsDst()[0] - mDeleteWidth / 2,
                        mStickerElement[i].getMapPointsDst()[1] - mDeleteHeight / 2, null
                )
                canvas.drawBitmap(
                        mChangBitmap!!,
                        mStickerElement[i].getMapPointsDst()[2] - mChangeWidth / 2,
                        mStickerElement[i].getMapPointsDst()[3] - mChangeHeight / 2, null
                )
            }
        }
    }

    /**
     * Draw Bitmap Overlay
     *
     * @param canvas: Canvas
     */
    private fun draBitmapOverlay(canvas: Canvas) {
        // The xfermode is set only for a non-null mode and stays on mPaintOverlay until it is
        // replaced; resetView swaps in a fresh paint.
        if (mBitmapOverlayScaled != null) {
            mPaintOverlay.alpha = mAlphaOverlay
            if (modeOverlay != null) {
                mPaintOverlay.xfermode = PorterDuffXfermode(modeOverlay)
            }
            canvas.drawBitmap(mBitmapOverlayScaled!!, mMatrixOfBmOverlayServer, mPaintOverlay)
        }
    }

    /**
     * Draw Bitmap Blur
     *
     * @param canvas: Canvas
     */
    private fun drawBitmapBlur(canvas: Canvas) {
        // Drawn through the sky's matrix, so it follows the position sliders. Unless changed, the
        // mode is OVERLAY and the alpha is 60.
        if (mBitmapSkyServerBlurScaled != null) {
            mPaintSkyServerBlur.xfermode = PorterDuffXfermode(mModeOfSkyBlur)
            mPaintSkyServerBlur.alpha = mAlphaSkyBlur
            canvas.drawBitmap(mBitmapSkyServerBlurScaled!!, mMatrixOfBmSkyServer, mPaintSkyServerBlur)
        }
    }

    /**
     * draw Bitmap Body add element background
     *
     * @param canvas
     */
    private fun drawBitmapBodyElement(canvas: Canvas) {
        // Draws the first sticker beneath the body at full opacity, ignoring mAlphaElement. The
        // xfermode is cleared afterwards, so later uses of mPaintElement start without it.
        if (mStickerElement.isNotEmpty()) {
            if (mModeOfElement != null) {
                mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
            }
            mPaintElement.alpha = 255
            mStickerElement[0].getmMatrix()
                    .mapPoints(mStickerElement[0].getMapPointsDst(), mStickerElement[0].getMapPointsSrc())
            canvas.drawBitmap(mStickerElement[0].getBitmap()!!, mStickerElement[0].getmMatrix(), mPaintElement)
            mPaintElement.xfermode = null
        }
    }

    /**
     * drawPeople And element
     */
    private fun drawPeopleAndElement(canvas: Canvas) {
        // Draws the body, then the sticker clipped to the body's shape with the element mode and
        // alpha, so this copy appears over the body only.
        if (mBmBodyScaled != null) canvas.drawBitmap(mBmBodyScaled!!, 0f, 0f, null)
        if (mStickerElement.isNotEmpty()) {
            if (mModeOfElement != null) {
                mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
            }
            mPaintElement.alpha = mAlphaElement
            val maskElementToPeople = maskPeopleToElement()
            if (maskElementToPeople != null) {
                canvas.drawBitmap(maskElementToPeople, 0f, 0f, mPaintElement)
                mPaintElement.xfermode = null
            }
        }
    }

    /**
     * add image people for background element
     */
    private fun maskPeopleToElement(): Bitmap? {
        // The body is drawn first, then the sticker-only layer with SRC_IN, which keeps sticker
        // pixels only where the body has alpha, weighted by that alpha. Every frame that reaches
        // here allocates two view-size ARGB bitmaps.
        val maskElement = maskElementToView()
        if (maskElement != null) {
            val paintElement = Paint()
            val outputBitmap = Bitmap.createBitmap(
                    maskElement.width, maskElement.height,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(outputBitmap)
            canvas.drawBitmap(mBmBodyScaled!!, 0f, 0f, paintElement)
            paintElement.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(maskElement, 0f, 0f, paintElement)
            return outputBitmap
        }
        return null
    }

    /**
     * mask element to View
     */
    private fun maskElementToView(): Bitmap? {
        // Renders the first sticker alone, with its matrix and no paint, onto a transparent bitmap
        // the size of the body layer. Returns null when there is no body.
        if (mBmBodyScaled != null) {
            val maskedBitmap = Bitmap.createBitmap(
                    mBmBodyScaled!!.width, mBmBodyScaled!!.height,
                    Bitmap.Config.ARGB_8888
            )
            val maskedCanvas = Canvas(maskedBitmap)
            mStickerElement[0].getmMatrix()
                    .mapPoints(mStickerElement[0].getMapPointsDst(), mStickerElement[0].getMapPointsSrc())
            maskedCanvas.drawBitmap(mStickerElement[0].getBitmap()!!, mStickerElement[0].getmMatrix(), null)
            return maskedBitmap
        }
        return null
    }

    /**
     * Once setBitmap has set a size, the parent's specs are replaced by EXACTLY specs of the
     * fitted size, so the view matches the scaled image that the draw methods place at 0,0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidthScreen > 0 && mHeightScreen > 0) {
            val fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidthScreen, MeasureSpec.EXACTLY)
            val fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeightScreen, MeasureSpec.EXACTLY)
            super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Save Image with ratio origin
     *
     * @param onSaveSuccess: listen callback image
     */
    fun saveOrigin(onSaveSuccess: (Bitmap) -> Unit) {
        // creat bitmap = origin (background)
        val resBitmap =
                Bitmap.createBitmap(mBmOrigin!!.width, mBmOrigin!!.height, Bitmap.Config.ARGB_8888)
        // Rebuilds the onDraw stack at the background's resolution and passes the result to
        // onSaveSuccess synchronously, before returning. mBmOrigin and mBmOriginScaled must be
        // set. The sky-focus and body originals are drawn unscaled at (0,0), so they must be the
        // background's size. The shared paints get their alpha and mode changed here, just as in
        // drawing.
        val resCanvas = Canvas(resBitmap)
        //draw origin
        if (mBmOrigin != null) {
            resCanvas.drawBitmap(mBmOrigin!!, 0f, 0f, null)
        }
        // draw bitmap sky for color mode
        if (mBmSkyServerOrigin != null) {
            if (mBmSkyServerScaled != null) {
                // The sky original is already the source-size square, so only the translation is
                // converted. For a 4000-wide source shown 1080 wide, the factor is about 3.70,
                // turning an offset of -135 into about -500.
                val ratioMatrix = ratioMatrixSave(mMatrixOfBmSkyServer, mBmSkyServerOrigin!!, mBmSkyServerScaled!!, false)
                mPaintSkyServer.alpha = mAlphaSky
                resCanvas.drawBitmap(mBmSkyServerOrigin!!, ratioMatrix, mPaintSkyServer)
                //draw horizon
                if (mBitmapHorizonOrigin != null) {
                    // Converts the slider offset by the background's width ratio; 60 view pixels
                    // at 4000 / 1080 become about 222.
                    val mProgressHorizonReal = mProgressHorizon * (mBmOrigin!!.width.toFloat() / mBmOriginScaled!!.width)
                    resCanvas.drawBitmap(mBitmapHorizonOrigin!!, 0f, mYHorizonOrigin - mProgressHorizonReal, null)
                }
            }
        }
        // Uses the same two layer orders as drawElement, so the saved image matches the preview.
        if (mIsScene) {
            // draw bitmap Element radio matrix
            if (mStickerElement.isNotEmpty()) {
                mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
                mPaintElement.alpha = mAlphaElement
                val matrixElement = mStickerElement[0].getmMatrix()
                // With isCheckAngle true, scale and rotation are rebuilt from the preview matrix,
                // and scale and translation are multiplied by the source-to-view ratio, since the
                // sticker bitmap itself is at its own size.
                var ratioMatrix = ratioMatrixSave(
                        matrixElement, mBmOrigin!!, mBmOriginScaled!!, true
                )
                resCanvas.drawBitmap(mStickerElement[0].getBitmap()!!, ratioMatrix, mPaintElement)
            }
            // draw bitmap sky for mask sky
            if (mBmSkyFocusOrigin != null) {
                resCanvas.drawBitmap(mBmSkyFocusOrigin!!, 0f, 0f, null)
            }
            // draw people
            if (mBmBodyOrigin != null) {
                resCanvas.drawBitmap(mBmBodyOrigin!!, 0f, 0f, null)
            }
        } else {
            // draw sky bitmap mask
            if (mBmSkyFocusOrigin != null) {
                resCanvas.drawBitmap(mBmSkyFocusOrigin!!, 0f, 0f, null)
            }
            // draw bitmap Element Bg
            if (mStickerElement.isNotEmpty()) {
                if (mModeOfElement != null) {
                    mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
                }
                // Full-opacity underlay, as in drawBitmapBodyElement.
                mPaintElement.alpha = 255
                val matrixElement = mStickerElement[0].getmMatrix()
                val ratioMatrix = ratioMatrixSave(matrixElement, mBmOrigin!!, mBmOriginScaled!!, true)
                resCanvas.drawBitmap(mStickerElement[0].getBitmap()!!, ratioMatrix, mPaintElement)
                mPaintElement.xfermode = null
            }
            // draw bitmap people
            if (mBmBodyOrigin != null) {
                resCanvas.drawBitmap(mBmBodyOrigin!!, 0f, 0f, null)
            }
            // draw element Top people
            if (mStickerElement.isNotEmpty()) {
                //draw bitmap element front
                if (mModeOfElement != null) {
                    mPaintElement.xfermode = PorterDuffXfermode(mModeOfElement)
                }
                mPaintElement.alpha = mAlphaElement
                // mask element and body
                val maskedBitmap: Bitmap? =
                        if (mBmBodyOrigin != null) {
                            // Source-size counterpart of maskElementToView and
                            // maskPeopleToElement. The sticker is rendered alone and then
                            // intersected with the body through SRC_IN before being drawn with the
                            // element mode and alpha.
                            val bitmap = Bitmap.createBitmap(
                                    mBmBodyOrigin!!.width, mBmBodyOrigin!!.height,
                                    Bitmap.Config.ARGB_8888
                            )
                            val maskedCanvas = Canvas(bitmap)
                            val matrixElement = mStickerElement[0].getmMatrix()
                            val ratioMatrix = ratioMatrixSave(matrixElement, mBmOrigin!!, mBmOriginScaled!!, true)
                            maskedCanvas.drawBitmap(mStickerElement[0].getBitmap()!!, ratioMatrix, null)
                            bitmap
                        } else {
                            null
                        }
                if (maskedBitmap != null) {
                    val paint = Paint()
                    val outputBitmap = Bitmap.createBitmap(
                            maskedBitmap.width, maskedBitmap.height,
                            Bitmap.Config.ARGB_8888
                    )
                    val target = Canvas(outputBitmap)
                    target.drawBitmap(mBmBodyOrigin!!, 0f, 0f, paint)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    target.drawBitmap(maskedBitmap, 0f, 0f, paint)
                    paint.xfermode = null
                    resCanvas.drawBitmap(outputBitmap, 0f, 0f, mPaintElement)
                    mPaintElement.xfermode = null
                }
            }
        }
        // draw bitmap overlay
        if (mBitmapOverlayOrigin != null) {
            // As in the preview, the overlay is saved only when both copies exist. Its matrix is a
            // centering translation, so only the offset is converted.
            mPaintOverlay.alpha = mAlphaOverlay
            if (modeOverlay != null) {
                mPaintOverlay.xfermode = PorterDuffXfermode(modeOverlay)
            }
            if (mBitmapOverlayScaled != null) {
                val matrixOfBmOverlayServer: Matrix =
                        ratioMatrixSave(mMatrixOfBmOverlayServer, mBitmapOverlayOrigin!!, mBitmapOverlayScaled!!)
                resCanvas.drawBitmap(
                        mBitmapOverlayOrigin!!, matrixOfBmOverlayServer, mPaintOverlay
                )
            }
        }

        // draw bitmap Blur
        if (mBitmapSkyServerBlurOrigin != null) {
            // The blur is drawn with the translation converted from the sky's origin and scaled
            // pair, so it lines up with the saved sky.
            mPaintSkyServerBlur.xfermode = PorterDuffXfermode(mModeOfSkyBlur)
            mPaintSkyServerBlur.alpha = mAlphaSkyBlur
            if (mBmSkyServerOrigin != null) {
                if (mBmSkyServerScaled != null) {
                    val matrixOfBmOverlayServer: Matrix =
                            ratioMatrixSave(mMatrixOfBmSkyServer, mBmSkyServerOrigin!!, mBmSkyServerScaled!!)
                    resCanvas.drawBitmap(
                            mBitmapSkyServerBlurOrigin!!, matrixOfBmOverlayServer, mPaintSkyServerBlur
                    )
                }
            }
        }
        onSaveSuccess.invoke(resBitmap)
    }

    /**
     * calculator ratio matrix view ratio origin
     */
    private fun ratioMatrixSave(p: Matrix?, origin: Bitmap, scaled: Bitmap, isCheckAngle: Boolean = false): Matrix {
        // Extracts the translation (values 2 and 5) and one scale from the first column, √(m0² +
        // m3²). With isCheckAngle, it also takes an angle from atan2(m1, m0) and rebuilds scale,
        // rotation about the origin and translation, in that order. For a rotation by θ with scale
        // s, m0 = s·cosθ and m1 = −s·sinθ, so atan2 gives −θ and the negation restores θ. Only
        // translation, one scale and one angle are carried over.
        val matrixValue = FloatArray(9)
        p!!.getValues(matrixValue)
        val mTransX = matrixValue[2]
        val mTransY = matrixValue[5]
        val mScaleX = matrixValue[0]
        val mSkewY = matrixValue[3]
        val mScale = sqrt(mScaleX * mScaleX + mSkewY * mSkewY)
        val mRotate = if (isCheckAngle) (atan2(matrixValue[1].toDouble(), matrixValue[0].toDouble())
                * (180 / PI)).toFloat() else 1f
        val ratioMatrix = Matrix()
        ratioMatrix.setTranslate(0f, 0f)
        // Per-axis ratios between the two bitmaps. Callers pass pairs with matching aspect ratios,
        // so the two are nearly equal; 4000/1080 and 3000/810 are both ≈ 3.70.
        val ratioCor = origin.width.toFloat() / scaled.width
        val ratioCorY = origin.height.toFloat() / scaled.height
        // Without isCheckAngle the result is a pure translation, which suits bitmaps already
        // resized to source resolution.
        if (isCheckAngle) {
            ratioMatrix.postScale(mScale * ratioCor, mScale * ratioCorY)
            ratioMatrix.postRotate(mRotate * -1)
        }
        ratioMatrix.postTranslate(mTransX * ratioCor, mTransY * ratioCorY)
        return ratioMatrix
    }

    /**
     * Draws in a fixed order: background, sky and horizon, element with sky-focus and body,
     * overlay, blur, then sticker controls. Each layer blends onto everything beneath it, and
     * saveOrigin repeats the order without the controls.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBmOriginScaled != null) {
            canvas.drawBitmap(mBmOriginScaled!!, 0f, 0f, null)
        }
        /*
         * Draw image sky for color mode
         * */
        drawBitmapDataSky(canvas)
        /*
         * Draw element
         */
        drawElement(canvas)

        /*
         * Draw image Overlay for color mode
         */
        draBitmapOverlay(canvas)
        /*
         * Draw sky blur
         */
        drawBitmapBlur(canvas)
        /*
         * Draw border and controls of focused sticker
         */
        if (mStickerElement.isNotEmpty()) {
            // Controls are drawn last, so they stay visible above the blur and overlay, and
            // saveOrigin never draws them.
            drawLineElement(canvas)
        }
    }

    /*
     * initialization bitmap for view element
     */
    private fun initViewElement() {
        // Loads and resizes the controller, delete and flip icons. Their measured sizes center the
        // icons on sticker corners and size the hit boxes.
        mControllerBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.mg_sky_ic_move_new
        )
        mControllerBitmap = BrushRedZoomImageUtil.getResizedBitmap(mControllerBitmap!!, 80, 80)
        mControllerWidth = mControllerBitmap!!.width.toFloat()
        mControllerHeight = mControllerBitmap!!.height.toFloat()
        mDeleteBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.mg_sky_ic_x_sticker_new
        )
        mDeleteBitmap = BrushRedZoomImageUtil.getResizedBitmap(mDeleteBitmap!!, 80, 80)
        mDeleteWidth = mDeleteBitmap!!.width.toFloat()
        mDeleteHeight = mDeleteBitmap!!.height.toFloat()
        mChangBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.mg_sky_ic_flip_new
        )
        mChangBitmap = BrushRedZoomImageUtil.getResizedBitmap(mChangBitmap!!, 80, 80)
        mChangeWidth = mDeleteBitmap!!.width.toFloat()
        mChangeHeight = mDeleteBitmap!!.height.toFloat()
    }

    companion object {
        /**
         * Smallest factor a pinch may apply, relative to the sticker's size when the pinch
         * started.
         */
        const val LIMIT_ZOOM_OUT = 0.1f
        const val HALF_HORIZONTAL_VERTICAL = 50
        // We can be in one of these 3 states
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }
}
