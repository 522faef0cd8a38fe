/*
 * Turning is driven by one Runnable on a main-looper Handler, which reposts itself while
 * autoScroll is true. scheduleNext always removes any pending post first, so at most one turn is
 * queued. Touch, detach and attach remove or re-queue that post. autoScroll is set only by
 * startAutoScroll, and nothing in this class sets it back to false.
 */
package g3.magic.module.homescreen.ui.autoviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns its pages by itself every [interval] ms in [direction]. With [cycle] it
 * wraps around at the last (or first) page, with a smooth scroll when the border animation is on.
 * A touch pauses the turning until the finger is lifted; in TO_PARENT mode a swipe past the first
 * or last page goes to the parent.
 */
class MagicAutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    enum class Direction { LEFT, RIGHT }
    enum class SlideBorderMode { NONE, TO_PARENT }

    var interval: Long = 1500
    var direction = Direction.RIGHT
    var cycle = true
    private var borderAnimation = true
    private var slideBorderMode = SlideBorderMode.NONE
    private var autoScroll = false
    private var downX = 0f
    private val handlerScroll = Handler(Looper.getMainLooper())
    /**
     * This runs on the main thread. It reschedules even when scrollOnce did nothing (no adapter,
     * one page, or a border with cycle off), so the check repeats every interval.
     */
    private val scrollOnce = Runnable {
        scrollOnce()
        if (autoScroll) scheduleNext()
    }

    fun setBorderAnimation(animation: Boolean) {
        borderAnimation = animation
    }

    fun setSlideBorderMode(mode: SlideBorderMode) {
        slideBorderMode = mode
    }

    fun startAutoScroll() {
        autoScroll = true
        scheduleNext()
    }

    private fun scheduleNext() {
        handlerScroll.removeCallbacks(scrollOnce)
        handlerScroll.postDelayed(scrollOnce, interval)
    }

    private fun scrollOnce() {
        // For example, with 5 pages at item 4 going RIGHT, next is 5: it wraps to 0 with cycle on
        // and stays put with cycle off.
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = if (direction == Direction.LEFT) currentItem - 1 else currentItem + 1
        when {
            // Only the wrap jump uses borderAnimation; ordinary steps always scroll smoothly.
            next < 0 -> if (cycle) setCurrentItem(count - 1, borderAnimation)
            next == count -> if (cycle) setCurrentItem(0, borderAnimation)
            else -> setCurrentItem(next, true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                if (autoScroll) handlerScroll.removeCallbacks(scrollOnce)
            }
            MotionEvent.ACTION_MOVE -> if (slideBorderMode == SlideBorderMode.TO_PARENT) {
                val count = adapter?.count ?: 0
                // Past the border means dragging right on the first page or left on the last.
                // Returning false without calling super keeps the pager from handling this move
                // and lets the parent take the gesture.
                val pastBorder = (currentItem == 0 && ev.x > downX) || (currentItem == count - 1 && ev.x < downX)
                if (pastBorder) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
            // Lifting the finger restarts a full interval, not what was left of the old one.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (autoScroll) scheduleNext()
        }
        return super.onTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handlerScroll.removeCallbacks(scrollOnce)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) scheduleNext()
    }
}
