/*
 * Circular Spotlight shape whose drawn radius grows with the animation progress, easing out over
 * half a second by default.
 */
package g3.dustscratchfilter.dialog

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

import com.takusemba.spotlight.shape.Shape

import java.util.concurrent.TimeUnit

class MsdfMyTutorialCircle @JvmOverloads constructor(
    private val radius: Float,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : Shape {

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.isAntiAlias = true
        // Progress scales the radius, so a radius of 100 at value 0.5 draws a circle of radius 50.
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }

    companion object {
        // configure default values
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        /**
         * A factor of 2 decelerates more sharply than the default factor of 1.
         */
        val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
