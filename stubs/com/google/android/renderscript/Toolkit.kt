// Stands in for com.google.android.renderscript.Toolkit (the RenderScript Intrinsics Replacement
// Toolkit, never published): blur only, in plain Kotlin.
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.exp
import kotlin.math.roundToInt

object Toolkit {

    /**
     * A Gaussian blur into a new mutable ARGB_8888 bitmap. As in the Toolkit, radius must be 1..25
     * and the kernel reaches radius pixels each way, with sigma = 0.4 * radius + 0.6. Colours are
     * blurred premultiplied, so transparent pixels do not bleed their colour.
     */
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius should be between 1 and 25. $radius provided." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val pixels = IntArray(w * h)
        inputBitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        val sigma = 0.4f * radius + 0.6f
        val kernel = FloatArray(2 * radius + 1) { exp(-((it - radius) * (it - radius)) / (2f * sigma * sigma)) }
        val sum = kernel.sum()
        for (i in kernel.indices) kernel[i] /= sum
        val tmp = FloatArray(w * h)

        fun blurPlane(plane: FloatArray) {
            for (y in 0 until h) {
                val row = y * w
                for (x in 0 until w) {
                    var acc = 0f
                    for (k in -radius..radius) acc += kernel[k + radius] * plane[row + (x + k).coerceIn(0, w - 1)]
                    tmp[row + x] = acc
                }
            }
            for (y in 0 until h) {
                for (x in 0 until w) {
                    var acc = 0f
                    for (k in -radius..radius) acc += kernel[k + radius] * tmp[(y + k).coerceIn(0, h - 1) * w + x]
                    plane[y * w + x] = acc
                }
            }
        }

        val alpha = FloatArray(w * h) { (pixels[it] ushr 24).toFloat() }
        blurPlane(alpha)
        val out = IntArray(w * h) { alpha[it].roundToInt().coerceIn(0, 255) shl 24 }
        val plane = FloatArray(w * h)
        for (shift in intArrayOf(16, 8, 0)) {
            for (i in pixels.indices) plane[i] = ((pixels[i] shr shift) and 0xFF) * (pixels[i] ushr 24) / 255f
            blurPlane(plane)
            for (i in out.indices) {
                val a = alpha[i]
                val v = if (a > 0f) (plane[i] * 255f / a).roundToInt().coerceIn(0, 255) else 0
                out[i] = out[i] or (v shl shift)
            }
        }
        // The result is always ARGB_8888 here, unlike the Toolkit, which returns an ALPHA_8 bitmap
        // for an ALPHA_8 input.
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(out, 0, w, 0, 0, w, h) }
    }
}
