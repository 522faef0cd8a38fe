// Stands in for com.takusemba.spotlight.Spotlight (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat

/**
 * A tutorial overlay: start() adds a dimmed layer to the container and spots the first target,
 * next() moves to the following one (finishing after the last), finish() fades the layer out,
 * removes it and reports onEnded.
 */
class Spotlight private constructor(
    private val view: SpotlightView,
    private val targets: Array<out Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?
) {
    private var current = -1
    private var finishing = false

    fun start() {
        if (view.parent != null) return
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.alpha = 0f
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            start()
        }
        listener?.onStarted()
        next()
    }

    fun next() {
        if (view.parent == null || finishing) return
        current++
        if (current < targets.size) view.showTarget(targets[current]) else finish()
    }

    fun finish() {
        if (view.parent == null || finishing) return
        finishing = true
        view.stopAnimators()
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(view)
                    listener?.onEnded()
                }
            })
            start()
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: Array<out Target> = emptyArray()
        private var backgroundColor = 0xB8000000.toInt()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets }

        /** Takes a colour resource id. */
        fun setBackgroundColor(colorRes: Int): Builder = apply {
            backgroundColor = ContextCompat.getColor(activity, colorRes)
        }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight = Spotlight(
            SpotlightView(activity, backgroundColor), targets, duration, interpolator,
            container ?: activity.window.decorView as ViewGroup, listener
        )
    }
}
