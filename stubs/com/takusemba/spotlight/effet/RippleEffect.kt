// Stands in for com.takusemba.spotlight.effet.RippleEffect (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight.effet

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

/** A ring of [color] that spreads from [offset] to [radius] around the anchor and fades out. */
class RippleEffect @JvmOverloads constructor(
    private val offset: Float,
    private val radius: Float,
    private val color: Int,
    override val duration: Long = 1000L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(1f)
) : Effect {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.color = color
        paint.alpha = (Color.alpha(color) * (1f - value)).toInt()
        canvas.drawCircle(point.x, point.y, offset + (radius - offset) * value, paint)
    }
}
