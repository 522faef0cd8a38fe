// Stands in for com.takusemba.spotlight.effet.Effect (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight.effet

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** A repeating decoration drawn around the target on top of the dimmed background. */
interface Effect {
    val duration: Long
    val interpolator: TimeInterpolator
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
