/*
 * Plays one background-effect cycle on a banner item when the timer fires. The shrink, hold and
 * grow stages are chained through onStop callbacks, so each one starts only after the previous one
 * ends. Every custom callback resizes the same Anim2 image, using widths derived from the
 * adapter's banner width and blur margin. The stage animators are stored on the holder, and the
 * holder's goneViewAnimBackgroundEffect1 is called when the last stage ends.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Each run builds a new chain of animators and overwrites the holder's references to the previous
 * chain.
 */
internal class ContainerBannerBackgroundEffect1Task(
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {
    /**
     * Runs on a timer thread, so every view change is posted to the UI thread; the context must be
     * an Activity or the cast throws.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            //effect1
            holder.apply {
                // Three chained stages, each started from the previous onStop: shrink Anim2, a
                // one-second hold, then grow Anim2 back.
                mBackgroundEffect1AnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundEffect1Anim2))
                        .alpha(1f, 1f)
                        .onStart {
                        }
                        .onStop {
                            // alpha(1f, 1f) changes nothing visible, so this stage only waits one
                            // duration before the next starts.
                            mBackgroundEffect1AnimatorGone =
                                ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundEffect1Anim1))
                                    .alpha(1f, 1f)
                                    .onStart {
                                    }
                                    .onStop {
                                        // Grow stage. It animates Anim1 only for timing, while its
                                        // custom callback widens Anim2 from the blur margin.
                                        mBackgroundEffect1AnimatorImg2 =
                                            ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundEffect1Anim1))
                                                .alpha(1f, 1f)
                                                .onStart {
                                                }
                                                .onStop {
                                                    // Called only after the grow stage ends, never after
                                                    // the earlier stages.
                                                    goneViewAnimBackgroundEffect1()
                                                }
                                                .custom({ target, index ->
                                                    var width: Int =
                                                        (adapter.mWidthItemBanner * index).toInt() + adapter.mWidthLeftBgBlur
                                                    // Caps the width at banner width minus the blur
                                                    // margin, so growth stops short of the right edge.
                                                    if (width >= adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur) {
                                                        // E.g. banner 1000, margin 100: index 0 gives 100,
                                                        // index 0.5 gives 600, and from index 0.8 the width
                                                        // stays 900.
                                                        width = adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur
                                                    }
                                                    // The target argument is ignored; the width goes to
                                                    // Anim2 even though this stage animates Anim1.
                                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundEffect1Anim2)
                                                        .let { img ->
                                                            img.layoutParams.width = width
                                                            // Requested on every animation frame, so each value
                                                            // change is laid out.
                                                            img.requestLayout()
                                                        }
                                                }, 0f, 1f)
                                                .duration(mTimeAnimationDelay1000.toLong())
                                                .start()
                                    }
                                    .duration(mTimeAnimationDelay1000.toLong())
                                    .start()
                        }
                        .custom({ target, index ->
                            var width: Int =
                                adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur - (adapter.mWidthItemBanner * index).toInt()
                            // Floors the width at the blur margin so the image never shrinks below
                            // it; e.g. banner 1000, margin 100 gives 900 at index 0, then 100 from
                            // index 0.8 on.
                            if (width <= adapter.mWidthLeftBgBlur) {
                                // The shrink ends at the same width the grow stage later starts
                                // from, index 0 giving exactly the margin.
                                width = adapter.mWidthLeftBgBlur
                            }
                            // Same Anim2 that this stage animates, looked up again on every frame.
                            holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundEffect1Anim2)
                                .let { img ->
                                    img.layoutParams.width = width
                                    // Changing layoutParams.width has no effect until a new layout
                                    // pass is requested.
                                    img.requestLayout()
                                }
                        }, 0f, 1f)
                        .duration(mTimeAnimationDelay1000.toLong())
                        .start()
            }
        }
    }

}
