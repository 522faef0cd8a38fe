// Stands in for com.takusemba.spotlight.Target (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

/** One spot: where it is (a view's centre or a point in window coordinates), its shape, effect and overlay. */
class Target private constructor(
    private val anchorView: View?,
    private val anchorPoint: PointF,
    val shape: Shape,
    val effect: Effect?,
    val overlay: View?
) {

    /** The anchor in the coordinates of [view]. */
    internal fun anchorIn(view: View): PointF {
        val origin = IntArray(2).also { view.getLocationInWindow(it) }
        val point = anchorView?.let {
            val loc = IntArray(2).also { l -> it.getLocationInWindow(l) }
            PointF(loc[0] + it.width / 2f, loc[1] + it.height / 2f)
        } ?: PointF(anchorPoint.x, anchorPoint.y)
        point.offset(-origin[0].toFloat(), -origin[1].toFloat())
        return point
    }

    class Builder {
        private var anchorView: View? = null
        private var anchorPoint = PointF()
        private var shape: Shape = Circle(100f)
        private var effect: Effect? = null
        private var overlay: View? = null

        fun setAnchor(view: View): Builder = apply { anchorView = view }

        fun setAnchor(x: Float, y: Float): Builder = apply {
            anchorView = null
            anchorPoint = PointF(x, y)
        }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setEffect(effect: Effect): Builder = apply { this.effect = effect }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchorView, anchorPoint, shape, effect, overlay)
    }
}
