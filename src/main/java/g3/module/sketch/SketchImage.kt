/*
 * Turns one photo into pencil-drawing looks and blends between any two of them. The pixels are
 * read once into original. gray, sketch and softSketch are arrays of levels 0..255, one per pixel;
 * each is built on first use and then kept, so later calls of getImageAs reuse it. getImageAs
 * picks two looks, turns level arrays into colours with grayColors or colored, and blends the pair
 * pixel by pixel with mix into a new bitmap. Every array is row-major: pixel (x, y) sits at y *
 * width + x.
 */
package g3.module.sketch

import android.content.Context
import android.graphics.Bitmap

import g3.module.sketch.utils.Constants

/**
 * The pencil looks of one photo, computed per pixel. Each type of Constants goes from one look to
 * another (original, gray, sketch, colored sketch, soft sketch, soft colored sketch), and the
 * value 0..100 is how far: 0 gives the first look, 100 the second.
 * The sketch is the gray image color-dodged with its blurred negative.
 */
class SketchImage private constructor(private val source: Bitmap) {
    private val width = source.width
    private val height = source.height
    private val original = IntArray(width * height).also { source.getPixels(it, 0, width, 0, 0, width, height) }
    private val gray by lazy { IntArray(original.size) { luminance(original[it]) } }
    /**
     * sketch reads radius, which is set further down. This works only because sketch is lazy and
     * is first read after construction, when radius already holds its value. Where a pixel matches
     * its neighbourhood, gray plus the blurred negative is close to 255, so the dodge gives near
     * white; edges come out darker.
     */
    private val sketch by lazy { dodge(gray, blur(IntArray(gray.size) { 255 - gray[it] }, radius)) }
    /**
     * Halves each pixel's darkness: level 0 gives 255 - 127 = 128, and level 255 stays 255.
     */
    private val softSketch by lazy { IntArray(sketch.size) { 255 - (255 - sketch[it]) / 2 } }
    /**
     * About a fortieth of the shorter side, at least 1: a 1200 x 800 photo gives 20, so each blur
     * window is 41 pixels wide.
     */
    private val radius = maxOf(1, minOf(width, height) / 40)

    class Builder(private val context: Context, private val bitmap: Bitmap) {
        fun build() = SketchImage(bitmap)
    }

    fun getImageAs(type: Int, value: Int): Bitmap {
        val (from, to) = when (type) {
            Constants.KEY_ORIGINAL_TO_GRAY -> original to grayColors(gray)
            Constants.KEY_ORIGINAL_TO_SKETCH -> original to grayColors(sketch)
            Constants.KEY_ORIGINAL_TO_COLORED_SKETCH -> original to colored(sketch)
            Constants.KEY_ORIGINAL_TO_SOFT_SKETCH -> original to grayColors(softSketch)
            Constants.KEY_ORIGINAL_TO_SOFT_COLOR_SKETCH -> original to colored(softSketch)
            Constants.KEY_GRAY_TO_SKETCH -> grayColors(gray) to grayColors(sketch)
            Constants.KEY_GRAY_TO_COLORED_SKETCH -> grayColors(gray) to colored(sketch)
            Constants.KEY_GRAY_TO_SOFT_SKETCH -> grayColors(gray) to grayColors(softSketch)
            Constants.KEY_GRAY_TO_SOFT_COLOR_SKETCH -> grayColors(gray) to colored(softSketch)
            Constants.KEY_SKETCH_TO_COLOR_SKETCH -> grayColors(sketch) to colored(sketch)
            else -> original to original
        }
        val t = value.coerceIn(0, 100)
        val out = IntArray(from.size) { mix(from[it], to[it], t) }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * The weights sum to 1000, so white (255, 255, 255) stays 255; alpha is dropped.
     */
    private fun luminance(c: Int) = (299 * (c shr 16 and 0xFF) + 587 * (c shr 8 and 0xFF) + 114 * (c and 0xFF)) / 1000

    private fun grayColors(levels: IntArray) = IntArray(levels.size) {
        (original[it] and 0xFF000000.toInt()) or (levels[it] * 0x010101)
    }

    /** The photo's colors darkened where the sketch has strokes. */
    private fun colored(levels: IntArray) = IntArray(levels.size) {
        val c = original[it]
        val l = levels[it]
        (c and 0xFF000000.toInt()) or ((c shr 16 and 0xFF) * l / 255 shl 16) or ((c shr 8 and 0xFF) * l / 255 shl 8) or ((c and 0xFF) * l / 255)
    }

    private fun dodge(base: IntArray, blend: IntArray) = IntArray(base.size) {
        // A blend of 255 would divide by zero, so it gives white. Base 100 with blend 55 gives
        // 25500 / 200 = 127.
        if (blend[it] >= 255) 255 else minOf(255, base[it] * 255 / (255 - blend[it]))
    }

    /** A box blur, rows then columns. */
    private fun blur(levels: IntArray, r: Int): IntArray {
        val rows = IntArray(levels.size)
        for (y in 0 until height) for (x in 0 until width) {
            var sum = 0
            // Columns past the edge are clamped to the border column, so edge pixels are averaged
            // with copies of themselves.
            for (k in -r..r) sum += levels[y * width + (x + k).coerceIn(0, width - 1)]
            rows[y * width + x] = sum / (2 * r + 1)
        }
        return IntArray(levels.size) { i ->
            val x = i % width
            val y = i / width
            var sum = 0
            for (k in -r..r) sum += rows[(y + k).coerceIn(0, height - 1) * width + x]
            sum / (2 * r + 1)
        }
    }

    private fun mix(a: Int, b: Int, t: Int): Int {
        // Each colour channel moves linearly from a to b, and alpha stays a's: channel 200 to 100
        // at t = 25 gives (200 * 75 + 100 * 25) / 100 = 175.
        fun ch(shift: Int) = ((a shr shift and 0xFF) * (100 - t) + (b shr shift and 0xFF) * t) / 100 shl shift
        return (a and 0xFF000000.toInt()) or ch(16) or ch(8) or ch(0)
    }
}
