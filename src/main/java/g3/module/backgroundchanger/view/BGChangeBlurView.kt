/*
 * A view that paints a background bitmap, blurred according to a progress value, and draws an
 * object bitmap over it at the same top-left position. setSizeView must come before setBitmap,
 * because setBitmap fits both bitmaps to the stored view size. setBitmap then runs ten radius-25
 * blur passes on an io thread and, back on the main thread, redraws and calls its callback. onDraw
 * blurs the view-sized background copy again whenever setProgress changes the derived radius.
 * saveImageBitmapOriginBlur instead composes, at full size, the first bitmaps ever given to
 * setBitmap.
 */
package g3.module.backgroundchanger.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.View

import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.reskin.travel.utils.BaseRx
import g3.module.backgroundchanger.reskin.travel.utils.BitmapUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BGChangeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    /**
     * Identity transform shared by every drawBitmap call, so both layers are drawn unscaled from
     * the view's top-left corner.
     */
    private val mMatrixBackground = Matrix()
    private var mBitmapBackground: Bitmap? = null
    private var mBitmapDefaultBackground: Bitmap? = null
    private var mBitmapDefaultOrigin: Bitmap? = null
    /**
     * Radius last applied in drawBackground; it is compared with progressBlur / 4 so the costly
     * blur runs only when the derived radius changes.
     */
    private var mCurrentBlurValue = 0
    /**
     * Raw progress value; the blur radius is this divided by 4 in integer math.
     */
    private var progressBlur = 0
    private var mBitmapObject: Bitmap? = null
    private var bitmapBgResize: Bitmap? = null
    private var bitmapBlur: Bitmap? = null
    private var bitmapObjectResize: Bitmap? = null
    /**
     * isCutBlur stops the blur chain from running twice, and isBlur stops a second redraw and
     * callback; setBitmap resets both.
     */
    private var isCutBlur: Boolean = false
    private var isBlur: Boolean = false
    private var mWidthScreen = 0  //widthview
    private var mHeightScreen = 0 //heightview
    /**
     * Always equals mHeightScreen once setSizeView has run; setBitmap compares it with the width
     * to pick how to fit.
     */
    private var newHeight = 0
    /**
     * Target size that setBitmap computes and applies to both bitmaps.
     */
    private var widthBitmap = 0
    private var heightBitmap = 0

    companion object {
        const val TAG = "BGChangeBlurView"
    }

    init {
        mMatrixBackground.setTranslate(0f, 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw called")
        // The background goes first so the object bitmap paints over it.
        drawBackground(canvas)
        drawBitmapObject(canvas)
    }

    private fun drawBackground(canvas: Canvas?) {
        if (mBitmapBackground != null && mBitmapDefaultBackground != null) {
            // Integer division: progress 50 gives radius 12, and progress 3 gives 0.
            val blurValue = progressBlur / 4
            if (mCurrentBlurValue != blurValue) {
                mCurrentBlurValue =blurValue
                    // The blur always starts from the unblurred resized copy, so moving the slider
                    // down lowers the blur instead of stacking it, and below 4 shows that copy.
                    mBitmapBackground = if (blurValue > 0)
                        BitmapUtils.blurBitmap(context, bitmapBgResize!!, blurValue) else bitmapBgResize

            }
            canvas?.drawBitmap(mBitmapBackground!!, mMatrixBackground, null)
        }
    }

    private fun drawBitmapObject(canvas: Canvas?) {
        if (mBitmapObject != null && mBitmapDefaultOrigin != null && canvas != null) {
            canvas.drawBitmap(mBitmapObject!!, mMatrixBackground, null)
        }
    }

    fun setSizeView(width: Int, height: Int) {
        mWidthScreen = width
        mHeightScreen = height
        newHeight = height
    }

    fun setBitmap(
        bitmapOrigin: Bitmap,
        bitmapObject: Bitmap,
        blurvalue: Int,
        afterCheck: () -> Unit
    ) {
        progressBlur = blurvalue
        // Each call blurs, redraws and calls afterCheck anew, also a second call on this view.
        isCutBlur = false
        isBlur = false
        mCurrentBlurValue = 0
        // Only the first call's bitmaps are kept as defaults, so saveImageBitmapOriginBlur keeps
        // using them, at their original size, after later calls.
        if (mBitmapDefaultBackground == null) {
            mBitmapDefaultBackground = bitmapOrigin
        }
        if (mBitmapDefaultOrigin == null) {
            mBitmapDefaultOrigin = bitmapObject
        }
        mBitmapBackground = bitmapOrigin
        mBitmapObject = bitmapObject

        // Portrait view, fit to width: view 1080x1920 with a 2000x1000 bitmap gives aspect 2.0, so
        // the target is 1080 wide and 540 high.
        if (mWidthScreen < newHeight) {
            val aspectRatio: Float = bitmapOrigin.width.toFloat() / mBitmapBackground!!.height
            heightBitmap = (mWidthScreen / aspectRatio).toInt()
            widthBitmap = mWidthScreen
            mBitmapBackground = getResizedBitmap(mBitmapBackground, heightBitmap, widthBitmap)
            // The object is stretched to the background's box whatever its own aspect ratio.
            mBitmapObject = getResizedBitmap(mBitmapObject, heightBitmap, widthBitmap)
        } else {
            // Fit to height: view 1920x1080 with a 1000x2000 bitmap gives aspect 0.5, so 540 wide
            // and 1080 high. If setSizeView never ran, both sizes are 0 and getResizedBitmap
            // returns the bitmaps unchanged.
            val aspectRatio: Float = bitmapOrigin.width.toFloat() / mBitmapBackground!!.height
            heightBitmap = (newHeight)
            widthBitmap = (mHeightScreen * aspectRatio).toInt()
            mBitmapBackground = getResizedBitmap(mBitmapBackground, heightBitmap, widthBitmap)
            mBitmapObject = getResizedBitmap(mBitmapObject, heightBitmap, widthBitmap)
        }


        // Both scale factors are 1 here, so this copy keeps the fitted size; drawBackground blurs
        // from it each time.
        bitmapBgResize =
            getResizedBitmap(mBitmapBackground, mBitmapBackground!!.height, mBitmapBackground!!.width)
        bitmapObjectResize =
            getResizedBitmap(mBitmapObject, mBitmapObject!!.height, mBitmapObject!!.width)


        val bm: Bitmap?
        if (mBitmapBackground != null) {
            // A mutable copy of the fitted background starts the blur chain.
            bm = mBitmapBackground!!.copy(mBitmapBackground!!.config, true)
        } else bm = null

        // Errors in the chain, such as a null from blurBitmap reaching !!, end in the empty error
        // handler, so no redraw happens and afterCheck is not called.
        val rx = BaseRx()
        // Blur the background ten times in a row off the main thread, then redraw once
        rx.composite.add(
            Observable.create(ObservableOnSubscribe<Bitmap> { emitter ->
                if (!isCutBlur) {
                    // On a later setBitmap, bitmapBlur still holds the last pass from the earlier
                    // call, so the chain continues from it rather than from bm.
                    val refBitmap: Bitmap? = if (bitmapBlur != null) bitmapBlur else bm
                    val bitmapList: ArrayList<Bitmap> = ArrayList()

                    bitmapBlur = if (refBitmap != null) BitmapUtils.blurBitmap(
                        context,
                        refBitmap,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)
                    bitmapBlur = if (bitmapBlur != null) BitmapUtils.blurBitmap(
                        context,
                        bitmapBlur!!,
                        25
                    ) else null
                    bitmapList.add(bitmapBlur!!)

                    // The flag is set only after all ten passes have produced a bitmap, so this
                    // block runs only once for each setBitmap.
                    if (bitmapList.size == 10) {
                        // The emitted bitmap serves the subscriber only as a signal; drawing still
                        // uses mBitmapBackground.
                        emitter.onNext(bitmapBlur!!)
                        Log.d("LOCVP", "bm=" + bitmapList.size)
                        isCutBlur = true
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete { Log.d("LOCVP", "bm=$") }
                .subscribe({ bm ->
                    if (!isBlur) {
                        // Runs on the main thread because of observeOn, so invalidate and
                        // afterCheck are called from the UI thread; isBlur limits this to once per
                        // setBitmap.
                        Log.d("LOCVP", "bm=$bm")
                        isBlur = true
                        invalidate()
                        afterCheck()
                    }

            }, {})
        )

    }

    /**
     * Parameters are height then width. A null bitmap returns null, and a zero or negative target
     * returns bm unchanged; otherwise a filtered scaled copy, e.g. 2000x1000 to 1080x540 scales by
     * 0.54 on both axes.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (newWidth > 0 && newHeight > 0) {
            val bitmap = bm ?: return bm
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
        return bm
    }

    /**
     * With isBlurSelected false the radius stays as it was, but a redraw is still requested.
     */
    fun setProgress(progress: Int, isBlurSelected: Boolean = true) {
        if (isBlurSelected) {
            progressBlur = progress
        }

        invalidate()
    }

    /**
     * Returns null until setBitmap has run once.
     */
    fun saveImageBitmapOriginBlur(): Bitmap? {

        if (mBitmapDefaultBackground != null && mBitmapDefaultOrigin != null) {

            // The canvas takes the object bitmap's size; the background is drawn unscaled at the
            // top-left, so any part of a larger background beyond those bounds is cut off.
            val bitmapResult = Bitmap.createBitmap(
                mBitmapDefaultOrigin!!.width,
                mBitmapDefaultOrigin!!.height,
                bitmapConfig(mBitmapDefaultOrigin!!)
            )
            val canvas = bitmapResult?.let { Canvas(it) }
            val blurValue = progressBlur / 4
            // The blur is applied to the full-size default background at the same radius as the
            // screen. The result stays local, so the next onDraw still shows the view-sized one.
            var bitmapBackground = mBitmapDefaultBackground
            if (blurValue > 0) {
                bitmapBackground =
                    BitmapUtils.blurBitmap(context, mBitmapDefaultBackground!!, blurValue)

            }
            canvas?.drawBitmap(bitmapBackground!!, mMatrixBackground, null)
            // Drawn second so the object covers the blurred background.
            canvas?.drawBitmap(mBitmapDefaultOrigin!!, mMatrixBackground, null)

            return bitmapResult
        }

        return null

    }

}
