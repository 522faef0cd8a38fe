/*
 * Every public entry point ends in setPressedFeedback, which builds an OnCustomTouchListener from
 * an apply function (scale or alpha), the pressed value and whether other events release the view,
 * then installs a touch listener routing each MotionEvent to it. The bounds are taken per view on
 * ACTION_DOWN and tested on every later event before up or other handling. The () -> Unit
 * overloads wrap their block with clickOf, and the View extensions forward to the static versions.
 */
package g3.module.libclickanim.clickutils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for views used as buttons: the view shrinks (or fades) while pressed and the
 * click fires only when the finger is lifted inside it. Each helper also exists as a View
 * extension and, where callers pass a plain block, with a () -> Unit click.
 */
class LibClickAnimUtils {
    companion object {
        /**
         * Pressed views shrink to 90% of their size; 1f restores them.
         */
        private const val SCALE_PRESSED = 0.9f
        private const val ALPHA_PRESSED = 0.5f

        /** Any event other than down resets the scale, so moving inside the view releases it. */
        @JvmStatic
        fun setOnCustomTouchViewScale(view: View, onCustomClickListener: OnCustomClickListener) =
            setPressedFeedback(view, onCustomClickListener, ::scale, SCALE_PRESSED, true)

        /** Like setOnCustomTouchViewScale, but the view stays pressed while the finger moves in it. */
        @JvmStatic
        fun setOnCustomTouchViewScaleNotOther(view: View, onCustomClickListener: OnCustomClickListener) =
            setPressedFeedback(view, onCustomClickListener, ::scale, SCALE_PRESSED, false)

        @JvmStatic
        fun setOnCustomTouchViewScaleNotOther(view: View, onClick: () -> Unit) =
            setOnCustomTouchViewScaleNotOther(view, clickOf(onClick))

        /** Fades the view to half while pressed; moving inside the view keeps it faded. */
        @JvmStatic
        fun setOnCustomTouchViewAlphaNotOther(view: View, onCustomClickListener: OnCustomClickListener) =
            setPressedFeedback(view, onCustomClickListener, { v, a -> v.alpha = a }, ALPHA_PRESSED, false)

        @JvmStatic
        fun setOnCustomTouchViewAlphaNotOther(view: View, onClick: () -> Unit) =
            setOnCustomTouchViewAlphaNotOther(view, clickOf(onClick))

        @JvmName("setOnCustomTouchViewScaleOn")
        fun View.setOnCustomTouchViewScale(onCustomClickListener: OnCustomClickListener) =
            setOnCustomTouchViewScale(this, onCustomClickListener)

        @JvmName("setOnCustomTouchViewScaleNotOtherOn")
        fun View.setOnCustomTouchViewScaleNotOther(onCustomClickListener: OnCustomClickListener) =
            setOnCustomTouchViewScaleNotOther(this, onCustomClickListener)

        /**
         * The view and event are dropped: the block only learns that a click happened.
         */
        private fun clickOf(onClick: () -> Unit) = OnCustomClickListener { _, _ -> onClick() }

        private fun scale(view: View, scale: Float) {
            view.scaleX = scale
            view.scaleY = scale
        }

        /**
         * Once the finger leaves the bounds taken at ACTION_DOWN, the view is released and later
         * events are not consumed, so lifting outside never clicks.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setPressedFeedback(
            view: View,
            listener: OnCustomClickListener,
            apply: (View, Float) -> Unit,
            pressed: Float,
            releaseOnOther: Boolean
        ) {
            val touch = object : OnCustomTouchListener {
                override fun onCustomTouchDown(v: View, event: MotionEvent) = apply(v, pressed)

                override fun onCustomTouchMoveOut(v: View, event: MotionEvent) = apply(v, 1f)

                override fun onCustomTouchUp(v: View, event: MotionEvent) {
                    apply(v, 1f)
                    listener.onCustomClick(v, event)
                }

                override fun onCustomTouchOther(v: View, event: MotionEvent) {
                    // A cancel always restores the view, so it never stays pressed when a parent
                    // takes over the gesture.
                    if (releaseOnOther || event.actionMasked == MotionEvent.ACTION_CANCEL) apply(v, 1f)
                }
            }
            // One rect per installed listener; it stays null until the first ACTION_DOWN, so
            // earlier events skip the bounds test.
            var rect: Rect? = null
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The view's edges are in parent coordinates while event x and y are relative
                    // to the view, hence v.left and v.top added below: for a view spanning 100 to
                    // 300, a touch at x 250 maps to 350 and is outside.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    touch.onCustomTouchDown(v, event)
                } else if (rect?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
                    touch.onCustomTouchMoveOut(v, event)
                    // The event is not consumed and goes to the view's own handling; an up outside
                    // the bounds also lands here, so the view is restored without a click.
                    return@setOnTouchListener false
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // An up inside the bounds restores the view first, then clicks.
                    touch.onCustomTouchUp(v, event)
                } else {
                    touch.onCustomTouchOther(v, event)
                }
                // Consuming the down keeps the later events of the gesture coming to this
                // listener.
                true
            }
        }
    }
}
