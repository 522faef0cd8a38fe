package lib.admob

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * Fills this set with an alpha, a scale (about the view's centre) and a vertical move, each run
 * backwards: from the second value of its pair to the first. Alpha is given in percent (0..100).
 * The move starts at fromY, kept within maxY, and ends at toY. Returns this set.
 */
fun AnimationSet.createAllAnimationReverse(
    alphaEnd: Float, alphaStart: Float,
    scaleXEnd: Float, scaleXStart: Float,
    scaleYEnd: Float, scaleYStart: Float,
    duration: Long, fromY: Float, toY: Float, maxY: Float,
    fillAfter: Boolean, repeat: Boolean
): AnimationSet? {
    addAnimation(AlphaAnimation(alphaStart / 100f, alphaEnd / 100f))
    addAnimation(ScaleAnimation(scaleXStart, scaleXEnd, scaleYStart, scaleYEnd,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
    addAnimation(TranslateAnimation(0f, 0f, minOf(fromY, maxY), toY))
    this.duration = duration
    this.fillAfter = fillAfter
    if (repeat) {
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
    return this
}
