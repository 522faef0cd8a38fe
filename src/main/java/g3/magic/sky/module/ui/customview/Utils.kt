/*
 * Stateless helpers for the sky tool: fitting a bitmap into a box, reading the screen size and
 * measuring touch distances.
 */
package g3.magic.sky.module.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import kotlin.math.hypot

/**
 * The sky tool's sizing helpers, called by MagicSkyView and MGSTouchView.
 */
object Utils {

    /**
     * Fits the bitmap inside width x height and keeps its aspect ratio: the width first, then both
     * sides shrink if the height overflows. A 100x200 bitmap in 300x300 gives 150x300.
     */
    fun calScaleBm(bm: Bitmap, width: Int, height: Int): Pair<Float, Float> {
        var widthNew = width.toFloat()
        // The height that keeps the aspect ratio at full width.
        var heightNew = bm.height * widthNew / bm.width
        if (heightNew > height) {
            // Shrinks both sides by the same factor: 100x400 in 300x300 first gives 300x1200, then
            // a width of 300*300/1200 = 75 and a height of 300.
            widthNew *= height / heightNew
            heightNew = height.toFloat()
        }
        return Pair(widthNew, heightNew)
    }

    /**
     * The display's size in pixels, width as x and height as y.
     */
    fun getDisplayWidthPixels(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * The distance between two points.
     */
    fun lineSpace(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Euclidean distance: (0,0) to (3,4) gives 5.
        return hypot((x1 - x2).toDouble(), (y1 - y2).toDouble())
    }
}
