// Part of the stand-in for takusemba Spotlight 2.0.x (not served): the overlay view Spotlight adds
// to its container.
package com.takusemba.spotlight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.widget.FrameLayout

/** Dims everything below it, cuts the current target's shape out and shows the target's overlay. */
internal class SpotlightView(context: Context, private val dimColor: Int) : FrameLayout(context) {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: Target? = null
    private var shapeAnimator: ValueAnimator? = null
    private var effectAnimator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        // Touches outside the overlay's own views stop here instead of reaching the screen below.
        isClickable = true
    }

    fun showTarget(target: Target) {
        stopAnimators()
        this.target?.overlay?.let { removeView(it) }
        this.target = target
        target.overlay?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = target.shape.duration
            interpolator = target.shape.interpolator
            addUpdateListener { invalidate() }
            start()
        }
        target.effect?.let { effect ->
            effectAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = effect.duration
                interpolator = effect.interpolator
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { invalidate() }
                start()
            }
        }
        invalidate()
    }

    fun stopAnimators() {
        shapeAnimator?.cancel()
        effectAnimator?.cancel()
        shapeAnimator = null
        effectAnimator = null
    }

    override fun onDetachedFromWindow() {
        stopAnimators()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(dimColor)
        val current = target
        if (current == null) {
            canvas.restoreToCount(layer)
            return
        }
        val point = current.anchorIn(this)
        current.shape.draw(canvas, point, shapeAnimator?.animatedValue as Float? ?: 1f, shapePaint)
        canvas.restoreToCount(layer)
        current.effect?.draw(canvas, point, effectAnimator?.animatedValue as Float? ?: 0f, effectPaint)
    }
}
