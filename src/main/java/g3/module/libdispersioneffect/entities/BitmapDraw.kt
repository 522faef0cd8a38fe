/*
 * Animates one dispersion fragment: a random delay gates its start, then each runAnim call fades
 * its alpha and shifts its draw position along an angle-derived vector, outward or back in.
 */
package g3.module.libdispersioneffect.entities

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class BitmapDraw(
    val index: Int,
    val xOld: Float,
    val yOld: Float,
    var xDraw: Float,
    var yDraw: Float,
    var alphaOld: Float,
    var alphaDraw: Float,
    var distance: Int = 100,
    var checkMode: Boolean = true,
    var scale: Double,
    var isStartDraw: Boolean = false,
    var countForStart: Int = 0,
    var randomMAX: Int = (0..100).random()
) {

    /**
     * Each read counts a frame; once the count exceeds randomMAX (0 to 100), the fragment starts
     * and regains alphaOld.
     */
    val isStart: Boolean get() {
        return if (isStartDraw) {
            true
        } else {
            countForStart++
            if (countForStart > randomMAX) {
                isStartDraw = true
                alphaDraw = alphaOld
            }
            isStartDraw
        }
    }

    /**
     * Returns to the waiting state at alpha 0, so the start delay counts again.
     */
    fun restart() {
        countForStart = 0
        isStartDraw = false
        alphaDraw = 0f
    }

    fun runAnimModeOut(degrees: Double, ratioX: Float, ratioY: Float, speed: Float) {
        // For non-negative degrees this gives 100 to 1000; degrees 37 gives (7+1)*100 = 800.
        distance = ((degrees.toInt() % 10) + 1) * 100
        // The fade per call is speed*scale/distance*255, e.g. 1*1/800*255 ≈ 0.32, then clamped to
        // 0..255.
        alphaDraw -= 1f * speed * scale.toFloat() / distance * 255
        if (alphaDraw <= 0) alphaDraw = 0f
        if (alphaDraw >= 255) alphaDraw = 255f
        // Because of abs, each step moves the same way for any angle quadrant, set only by the
        // signs of ratioX and ratioY.
        val moveX = abs(sin(Math.toRadians(degrees))) * ratioX
        val moveY = abs(cos(Math.toRadians(degrees))) * ratioY
        xDraw += moveX.toFloat() * speed * scale.toFloat()
        yDraw += moveY.toFloat() * speed * scale.toFloat()
    }

    fun runAnimModeIn(degrees: Double, ratioX: Float, ratioY: Float, speed: Float) {
        distance = ((degrees.toInt() % 10) + 1) * 100
        alphaDraw -= 1f * speed * scale.toFloat() / distance * 255
        if (alphaDraw <= 0) alphaDraw = 0f
        if (alphaDraw >= 255) alphaDraw = 255f
        val moveX = abs(sin(Math.toRadians(degrees))) * ratioX
        val moveY = abs(cos(Math.toRadians(degrees))) * ratioY
        // On the first step, jump out by the full distance so the shape flies back in
        if (checkMode) {
            xDraw += (moveX * distance).toFloat()
            yDraw += (moveY * distance).toFloat()
            checkMode = false
        }
        // Each call steps back toward the start by the per-call offset.
        xDraw -= moveX.toFloat() * speed * scale.toFloat()
        yDraw -= moveY.toFloat() * speed * scale.toFloat()
    }
}
