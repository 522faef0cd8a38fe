/*
 * Both methods copy the whole bitmap into an int array with getPixels and judge each pixel by
 * alpha alone; any non-zero alpha counts as visible. isBitmapTransparent returns as soon as enough
 * samples are visible, while findPointImage must scan every pixel to build one bounding box.
 */
package g3.module.dialogmagic

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Finds the visible content of a cut-out (a bitmap where everything but the subject is fully
 * transparent).
 */
class FindImage {

    /** Bounding box of the visible pixels: left, top, right and bottom edges (end exclusive). */
    data class PointBitmap(val startX: Int, val startY: Int, val endX: Int, val endY: Int)

    /**
     * True when the cut-out holds enough visible content. Every second pixel of every second row
     * is sampled, and the visible ones are counted against half the pixel count (the measure the
     * module's other copies use), so a fully visible bitmap scores about 50 and percent 2 needs
     * about 4% of the samples visible.
     */
    fun isBitmapTransparent(bitmap: Bitmap, percent: Int = 2): Boolean {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        /**
         * coerceAtLeast keeps a 1x1 bitmap, where w * h / 2 is 0, from dividing by zero.
         */
        val half = (w * h / 2).coerceAtLeast(1)
        var visible = 0
        for (y in 0 until h step 2) {
            for (x in 0 until w step 2) {
                // Example: in a 100x100 bitmap half is 5000, so with percent 2 the test passes at
                // 100 visible samples out of the 2500 sampled.
                if (Color.alpha(pixels[y * w + x]) > 0) {
                    visible++
                    if (visible * 100 / half >= percent) return true
                }
            }
        }
        /**
         * A percent of 0 or below passes at the first visible sample, but a fully transparent
         * bitmap still gives false.
         */
        return false
    }

    /** One box around all visible pixels, or an empty list when the bitmap is fully transparent. */
    fun findPointImage(bitmap: Bitmap): List<PointBitmap> {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var left = w
        var top = h
        var right = -1
        var bottom = -1
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (Color.alpha(pixels[y * w + x]) == 0) continue
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                // Rows run top to bottom, so the last row with a visible pixel is the bottom edge
                // and needs no comparison.
                bottom = y
            }
        }
        // right stays -1 only when no pixel had non-zero alpha.
        if (right < 0) return emptyList()
        return listOf(PointBitmap(left, top, right + 1, bottom + 1))
    }
}
