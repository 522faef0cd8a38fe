/*
 * Holds at most one bitmap and repaints whenever it changes.
 */
package nv.module.changebackgroundsdk.views.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the preview: shows a transactor's result stretched to the view until clear().
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var graphic: Bitmap? = null

    fun show(bitmap: Bitmap) {
        graphic = bitmap
        // postInvalidate works from any thread, so show may be called from an analysis callback.
        postInvalidate()
    }

    fun clear() {
        graphic = null
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rect takes the whole bitmap and scales it into the view's bounds without
        // keeping its aspect ratio.
        graphic?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }
}
