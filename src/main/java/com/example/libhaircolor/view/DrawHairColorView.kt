/*
 * Shows a photo with a recoloured hair layer blended on top, and can export the same blend at the
 * photo's full size. setBitmap stores the photo and a second bitmap in two sets: a display set
 * that onMeasure scales to the fitted view size, and a default set kept at the given size for
 * saving. onMeasure fits the view to the ratio from setRatio, then a background thread builds
 * feathered hair masks and reports the size through DrawHairListener. setBitmapHair supplies the
 * colour bitmap. Both onDraw and saveBitmapS clip it to a mask, apply the alpha, and draw it in
 * OVERLAY mode over the photo.
 */
package com.example.libhaircolor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import g3.module.libpotrait.utils.BaseRx
import g3.module.dialogmagic.FindImage as FindImages
import com.example.libhaircolor.utils.HairUtils
import kotlin.math.roundToInt

class DrawHairColorView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * Shared by onDraw and saveBitmapS. Each one sets its xfermode back to null first, because the
     * previous pass leaves OVERLAY on it.
     */
    private var paintDraw = Paint()
    private var bitmapHairPreview: Bitmap? = null
    /**
     * Display-size photo. The measure thread replaces it with a copy scaled to newWidth by
     * newHeight, and bitmapOutOrigin is replaced the same way.
     */
    private var bitmapOrigin: Bitmap? = null
    private var bitmapOutOrigin: Bitmap? = null
    private var bitmapIntHair: Bitmap? = null
    private var bitmapFilterHair: Bitmap? = null

    /*DEFAULT*/
    private var bitmapDefaultOrigin: Bitmap? = null
    /**
     * The default set keeps the size passed to setBitmap, and only the save path reads it.
     */
    private var bitmapDefaultOutOrigin: Bitmap? = null
    private var bitmapDefaultIntHair: Bitmap? = null
    private var bitmapDefaultFilter: Bitmap? = null

    /**
     * Upper bounds from setSizeMaxView. onMeasure fits the ratio inside them.
     */
    private var withView: Int = 0
    private var heightView: Int = 0
    /**
     * Width divided by height. Zero makes onMeasure fall back to normal measuring and skip the
     * resize work.
     */
    private var ratio: Float = 0f

    private var newWidth: Int = 0
    private var newHeight: Int = 0

    /**
     * Cleared by setBitmap, so the next measure with a non-zero ratio scales and masks the new
     * bitmaps again.
     */
    private var isResize = false
    private var drawHairListener: DrawHairListener? = null
    /**
     * Opacity on the 0 to 255 paint scale, taken from a percentage. The default of 30 gives 76.5,
     * and the paint alpha becomes 76.
     */
    private var alpha = 30.0 * 2.55
    /**
     * Drops the colour layer and resets alpha and ratio. The photo bitmaps and isResize are left
     * as they are.
     */
    fun clearAllData() {
        bitmapDefaultFilter = null
        bitmapFilterHair = null
        alpha = 30.0 * 2.55
        ratio = 0.0f
    }


    /**
     * Must be called before setBitmapHair and saveBitmap, which dereference the default bitmaps
     * with !!.
     */
    fun setBitmap(bitmapOrigin: Bitmap, bitmapOutOrigin: Bitmap) {
        this.isResize = false
        this.bitmapOrigin = bitmapOrigin
        this.bitmapOutOrigin = bitmapOutOrigin

        this.bitmapDefaultOrigin = bitmapOrigin
        this.bitmapDefaultOutOrigin = bitmapOutOrigin


    }

    fun setSizeMaxView(width: Int, height: Int) {
        this.withView = width
        this.heightView = height
    }

    /**
     * requestLayout leads to onMeasure, which starts the scaling and masking when isResize is
     * false.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    /**
     * For example, 100 gives 255 and 50 gives 127.5, which the paint truncates to 127.
     */
    fun setAlpha(alpha: Int) {
        this.alpha = alpha * 2.55
        invalidate()
    }

    fun setBitmapHair(bitmap: Bitmap?) {
        if (bitmap == null) {
            bitmapFilterHair = null
            bitmapDefaultFilter = null
        } else {

            // The display-size colour layer is built only after the measure thread has made
            // bitmapIntHair. Otherwise only the save-size layer is set.
            if (this.bitmapIntHair != null) {
                this.bitmapFilterHair =
                    HairUtils.getResizedBitmap(bitmap, bitmapIntHair!!.height, bitmapIntHair!!.width)
            }

            bitmapDefaultFilter =
                HairUtils.getResizedBitmap(bitmap, bitmapDefaultOrigin!!.height, bitmapDefaultOrigin!!.width)
        }

        invalidate()
    }

    /**
     * With bounds 1080x1920 and ratio 0.75, 1080/0.75 is 1440, which is under 1920, so the size is
     * 1080x1440. With ratio 0.5, 2160 is not under 1920, so the size is 960x1920.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0.0f) {
            if (withView / ratio < heightView) {
                newWidth = withView
                newHeight = (withView / ratio).roundToInt()
            } else {
                newHeight = heightView
                newWidth = (heightView * ratio).roundToInt()
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
            if (!isResize) {
                // The flag is set before the thread starts, so a measure pass arriving before or
                // during the work does not start a second thread.
                isResize = true
                // Scale the bitmaps to the measured size and build the feathered hair masks off the UI thread
                Thread {
                    // Runs on a worker thread while onDraw can read the same fields on the UI
                    // thread.
                    if (this.bitmapOrigin != null) {
                        this.bitmapOrigin = HairUtils.getResizedBitmap(bitmapOrigin, newHeight, newWidth)

                        // Built from the default bitmaps, so its size is the original size and
                        // matches the save-size colour layer.
                        val hairMaskSave = this.maskOriginHairSave()
                        var isNotTruck = false
                        try {
                            bitmapDefaultIntHair = FindHorizon().feather(hairMaskSave, 12)

                            // The out bitmap is scaled to the new size before maskOriginHair,
                            // which draws both bitmaps at 0,0 on a canvas of bitmapOrigin's size.
                            this.bitmapOutOrigin = HairUtils.getResizedBitmap(bitmapOutOrigin, newHeight, newWidth)

                            this.bitmapIntHair = FindHorizon().feather(maskOriginHair(), 12)

                            // Crops the display mask to the first rectangle returned by
                            // findPointImage. isBitmapTransparent with 5 then decides isNotTruck.
                            val rectangle = FindImages().findPointImage(this.bitmapIntHair!!)
                            val bitmapAction = Bitmap.createBitmap(
                                this.bitmapIntHair!!,
                                rectangle[0].startX,
                                rectangle[0].startY,
                                rectangle[0].endX - rectangle[0].startX,
                                rectangle[0].endY - rectangle[0].startY
                            )

                            if (!FindHorizon().isBitmapTransparent(
                                    bitmapAction, 5
                                )
                            ) {
                                isNotTruck = true
                            }


                        } catch (e: Exception) {
                            // Any failure while masking or cropping also reports isNotTruck as
                            // true.
                            isNotTruck = true
                        }
                        // Invalidation has to run on the UI thread. The listener gets the final
                        // size and flag 500 ms after that.
                        post {
                            invalidate()
                            Handler().postDelayed({
                                drawHairListener?.updateSizeView(
                                    newWidth,
                                    newHeight,
                                    isNotTruck
                                )
                            }, 500)
                        }
                    }
                }.start()
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The colour layer is drawn only when a display-size colour bitmap exists, which setBitmapHair
     * allows only once bitmapIntHair is set.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paintDraw.xfermode = null
        if (this.bitmapOrigin != null) {
            canvas!!.drawBitmap(this.bitmapOrigin!!, 0f, 0f, paintDraw)
            if (bitmapFilterHair != null) {
                val hairFilter = maskFilterHair()
                // OVERLAY blends the masked colour with the photo already on the canvas, instead
                // of covering it.
                paintDraw.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                if (hairFilter != null) {
                    canvas.drawBitmap(hairFilter, 0f, 0f, paintDraw)
                }
            }
        }

    }

    /**
     * Repeats the onDraw blend on a new bitmap at the original size, using the default set.
     */
    private fun saveBitmapS() :Bitmap{
        val bitmapOut =
            Bitmap.createBitmap(
                bitmapDefaultOrigin!!.width,
                bitmapDefaultOrigin!!.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmapOut)
        paintDraw.xfermode = null
        if (this.bitmapDefaultOrigin != null) {
            canvas.drawBitmap(this.bitmapDefaultOrigin!!, 0f, 0f, paintDraw)
            if (bitmapDefaultFilter != null) {
                val hairFilter = maskFilterHairSave()
                paintDraw.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                if (hairFilter != null) {
                    canvas.drawBitmap(hairFilter, 0f, 0f, paintDraw)
                }
            }
        }
        return bitmapOut
    }

     /**
      * The emitter produces the save-size blend and passes it to onSuccess. The error handler is
      * empty, so on failure onSuccess is not called.
      */
     fun saveBitmap(onSuccess: (bit: Bitmap) -> Unit) {
        val rx = BaseRx()
        rx.observableCreate<Bitmap>({
            it.onNext(saveBitmapS())
        }, {
            onSuccess.invoke(it)
        }, {
        })
    }

    /**
     * Creates the hair mask at the original size: the photo minus every pixel where the out bitmap
     * is opaque.
     */
    fun maskOriginHairSave(): Bitmap {
        val bitmapOut: Bitmap =
            Bitmap.createBitmap(
                bitmapDefaultOrigin!!.width,
                bitmapDefaultOrigin!!.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bitmapOut)
        canvas.drawBitmap(this.bitmapDefaultOrigin!!, 0f, 0f, paint)
        // DST_OUT keeps the photo only where the out bitmap is transparent, scaling its alpha by
        // one minus the out bitmap's alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(this.bitmapDefaultOutOrigin!!, 0f, 0f, paint)
        return bitmapOut
    }


    /**
     * Same as maskOriginHairSave, but at display size. Both bitmaps must already share that size.
     */
    private fun maskOriginHair(): Bitmap {
        val bitmapOut: Bitmap =
            Bitmap.createBitmap(
                bitmapOrigin!!.width,
                bitmapOrigin!!.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bitmapOut)
        canvas.drawBitmap(this.bitmapOrigin!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(this.bitmapOutOrigin!!, 0f, 0f, paint)
        return bitmapOut
    }


    /**
     * Clips the colour bitmap to the feathered display mask and applies the current alpha.
     */
    private fun maskFilterHair(): Bitmap {
        val bitmapOut: Bitmap =
            Bitmap.createBitmap(
                bitmapOrigin!!.width,
                bitmapOrigin!!.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bitmapOut)
        canvas.drawBitmap(this.bitmapIntHair!!, 0f, 0f, paint)
        // SRC_IN keeps colour pixels only where the mask has alpha, so the feathered edges fade
        // the colour out.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha.toInt()
        canvas.drawBitmap(this.bitmapFilterHair!!, 0f, 0f, paint)
        return bitmapOut
    }

    /**
     * Save-size version of maskFilterHair. It needs bitmapDefaultIntHair from the measure thread
     * and bitmapDefaultFilter from setBitmapHair.
     */
    private fun maskFilterHairSave(): Bitmap {
        val bitmapOut: Bitmap =
            Bitmap.createBitmap(
                bitmapDefaultOrigin!!.width,
                bitmapDefaultOrigin!!.height,
                Bitmap.Config.ARGB_8888
            )
        val paint = Paint()
        val canvas = Canvas(bitmapOut)
        canvas.drawBitmap(this.bitmapDefaultIntHair!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha.toInt()
        canvas.drawBitmap(this.bitmapDefaultFilter!!, 0f, 0f, paint)
        return bitmapOut
    }

    fun setDrawHairListener(callbacks: DrawHairListener) {
        this.drawHairListener = callbacks
    }

    /**
     * Called on the UI thread after each resize pass, with the fitted size and the isNotTruck
     * result.
     */
    interface DrawHairListener {
        fun updateSizeView(width: Int, height: Int, isNotTruck: Boolean)
    }
}
