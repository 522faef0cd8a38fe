/*
 * Blends a texture into a photo and shows the result stretched to the view. Every setter stores
 * its input and calls update, which rebuilds bitmapResult from scratch. With no texture, the
 * result is the photo itself. Otherwise blend crops a cover-scaled texture to the photo and
 * weights each pixel by opacity, texture alpha and, when the body option is on, the mask alpha.
 * mix then applies the chosen mode. onDraw and saveBitmapWidthFilter only read the cached result.
 */
package g3.magic.module.doubleexposure.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * The double exposure: a texture that covers the photo (scaled and centred) is blended into it
 * with a PorterDuff mode at an opacity; with the body applied, only where the cut-out subject is.
 */
class DeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmapOrigin: Bitmap? = null
    private var bitmapFilter: Bitmap? = null
    private var bitmapPeople: Bitmap? = null
    private var isApplyBody = false
    /**
     * Percent, default 70. blend maps it to 0..255 with integer division, so 70 becomes 178.
     */
    private var opacity = 70
    private var mode = PorterDuff.Mode.SCREEN
    /**
     * Last computed output; when no texture is set, it is the photo bitmap object itself.
     */
    private var bitmapResult: Bitmap? = null

    fun setBitmapOrigin(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        update()
    }

    /**
     * Writes into the existing layoutParams, so the view must already have them. Only the drawn
     * size changes; the result is not recomputed.
     */
    fun setSizeFilterView(width: Int, height: Int) {
        layoutParams.width = width
        layoutParams.height = height
        requestLayout()
    }

    /** Until the subject is known, a body-only blend leaves the photo as it is. */
    fun setApplyBody(isApply: Boolean) {
        isApplyBody = isApply
        update()
    }

    fun setBitmapPeople(bitmap: Bitmap?) {
        bitmapPeople = bitmap
        update()
    }

    fun setNewFilterBitmap(bitmap: Bitmap) {
        bitmapFilter = bitmap
        update()
    }

    fun setNullFilterBitmap() {
        bitmapFilter = null
        update()
    }

    /** Opacity in percent, as the opacity bar gives it. */
    fun setOpacityFilterBitmap(progress: Int) {
        opacity = progress
        update()
    }

    fun setPorterDuffModeFilterBitmap(mode: PorterDuff.Mode) {
        this.mode = mode
        update()
    }

    /**
     * Returns the cached field as it is, null until a photo has been set.
     */
    fun saveBitmapWidthFilter(): Bitmap? = bitmapResult

    /**
     * Runs the whole per-pixel blend synchronously on every setter call. Without a photo it
     * returns early and keeps the previous result.
     */
    private fun update() {
        val origin = bitmapOrigin ?: return
        val filter = bitmapFilter
        bitmapResult = if (filter == null) origin else blend(origin, filter)
        invalidate()
    }

    private fun blend(origin: Bitmap, filter: Bitmap): Bitmap {
        val w = origin.width
        val h = origin.height
        // Cover scale takes the larger ratio so the texture fills both sides. E.g. photo 1000x800
        // and texture 500x500 give scale 2, a 1000x1000 texture, dx 0 and dy 100.
        val scale = max(w.toFloat() / filter.width, h.toFloat() / filter.height)
        // ceil keeps float rounding from leaving the scaled texture a pixel short, so the w by h
        // window read at dx, dy stays inside it.
        val cover = Bitmap.createScaledBitmap(filter, ceil(filter.width * scale).toInt(), ceil(filter.height * scale).toInt(), true)
        val dx = (cover.width - w) / 2
        val dy = (cover.height - h) / 2
        val pixels = IntArray(w * h)
        val texture = IntArray(w * h)
        origin.getPixels(pixels, 0, w, 0, 0, w, h)
        cover.getPixels(texture, 0, w, dx, dy, w, h)
        val body = if (isApplyBody) IntArray(w * h) else null
        val people = bitmapPeople
        if (body != null && people != null) {
            // Scaled to exactly w by h so that body[i] lines up with pixels[i].
            Bitmap.createScaledBitmap(people, w, h, true).getPixels(body, 0, w, 0, 0, w, h)
        }
        for (i in pixels.indices) {
            val d = pixels[i]
            val s = texture[i]
            // Weight 0..255*255*255: opacity, the texture's alpha and, for the body, the subject's.
            val weight = opacity * 255 / 100 * Color.alpha(s) * (if (body == null) 255 else Color.alpha(body[i]))
            // Zero weight leaves transparent texture pixels, and pixels outside the subject,
            // exactly as in the photo.
            if (weight == 0) continue
            pixels[i] = Color.argb(
                Color.alpha(d),
                mix(Color.red(d), Color.red(s), weight),
                mix(Color.green(d), Color.green(s), weight),
                mix(Color.blue(d), Color.blue(s), weight)
            )
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Moves d toward the mode result by weight over 255 cubed. E.g. SCREEN with d 100 and s 200
     * gives 222. At opacity 70, full alpha and no body the weight is 11574450, so d becomes 100 +
     * 122*11574450/16581375 = 185.
     */
    private fun mix(d: Int, s: Int, weight: Int): Int {
        // Modes not listed fall back to the plain texture value, a normal blend.
        val blended = when (mode) {
            PorterDuff.Mode.OVERLAY -> if (d < 128) 2 * s * d / 255 else 255 - 2 * (255 - s) * (255 - d) / 255
            PorterDuff.Mode.SCREEN -> s + d - s * d / 255
            PorterDuff.Mode.LIGHTEN -> max(s, d)
            PorterDuff.Mode.ADD -> min(255, s + d)
            PorterDuff.Mode.MULTIPLY -> s * d / 255
            PorterDuff.Mode.DARKEN -> min(s, d)
            else -> s
        }
        // Long because 255 times the full weight exceeds Int range.
        return d + ((blended - d).toLong() * weight / (255L * 255 * 255)).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmapResult ?: return
        val matrix = Matrix()
        // Scales each axis on its own, so the result fills the view and is stretched if the aspect
        // ratios differ.
        matrix.setScale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        canvas.drawBitmap(bitmap, matrix, null)
    }
}
