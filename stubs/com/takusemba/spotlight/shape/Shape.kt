// Stands in for com.takusemba.spotlight.shape.Shape (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** The hole cut into the dimmed background; value runs 0..1 over [duration]. */
interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator?
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
