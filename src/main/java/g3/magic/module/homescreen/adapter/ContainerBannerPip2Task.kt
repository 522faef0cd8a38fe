/*
 * Plays one picture-in-picture banner cycle when the timer fires. Anim2 widens while it scales
 * down, and the root image scales up alongside it. A one-second hold follows. Anim2 then narrows
 * and scales back up while the root scales back down. The stages are chained through onStop and
 * stored on the holder. All widths come from the adapter's banner width and mWidthLeftPip2, and
 * the holder's goneViewAnimSticker1 closes the cycle.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Each run starts a fresh chain and replaces the holder's stored animators, so a later tick
 * discards the earlier references.
 */
internal class ContainerBannerPip2Task(
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {
    /**
     * Timer callbacks are off the UI thread, so the work is posted through the Activity, which the
     * cast requires.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // apply makes the holder's animator fields, delay and hide method resolve without a
            // prefix.
            holder.apply {
                // Anim2 scales down from 1.3 while the root scales up to 1.3, so the two swap
                // emphasis over one second.
                mPIP2AnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerPip3Folder2Anim2))
                        .alpha(1f, 1f)
                        .scale(1.3f, 1.2f, 1f)
                        .onStart {
                            // Started inside onStart so the root scaling runs alongside the Anim2
                            // animation, not after it.
                            ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerPip3Folder2ImgRoot))
                                .scale(1f, 1.2f, 1.3f)
                                .duration(mTimeAnimationDelay1000.toLong())
                                .start()
                        }
                        .onStop {
                            // alpha(1f, 1f) makes this stage a pure one-second pause between the
                            // widen and narrow stages.
                            mPIP2AnimatorGone =
                                ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerSticker1ImgText))
                                    .alpha(1f, 1f)
                                    .onStop {
                                        // Narrowing stage. Its scale and the root's reversed scale
                                        // undo the first stage's scaling over the same second.
                                        mPIP2AnimatorImg2 =
                                            ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerPip3Folder2Anim2))
                                                .alpha(1f, 1f)
                                                .scale(1f, 1.2f, 1.3f)
                                                .onStart {
                                                    // Reverses the earlier scales so Anim2 and the root
                                                    // return to their starting sizes together.
                                                    ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerPip3Folder2ImgRoot))
                                                        .scale(1.3f, 1.2f, 1f)
                                                        .duration(mTimeAnimationDelay1000.toLong())
                                                        .start()
                                                }
                                                .onStop {
                                                    // Runs only after the final narrowing stage
                                                    // finishes.
                                                    goneViewAnimSticker1()
                                                }
                                                .custom({ target, index ->
                                                    var width: Int =
                                                        adapter.mWidthItemBanner - (adapter.mWidthItemBanner * index).toInt() - adapter.mWidthLeftPip2
                                                    // Floors the width at mWidthLeftPip2; e.g. banner
                                                    // 1000, margin 150 starts at 850 and stops at 150
                                                    // from index 0.7.
                                                    if (width < adapter.mWidthLeftPip2) {
                                                        // E.g. banner 1000, margin 150: index 0.5 gives 350,
                                                        // and at index 1 the raw value would be -150.
                                                        width = adapter.mWidthLeftPip2
                                                    }
                                                    // The target argument is unused; the width is always
                                                    // written to Anim2, found again on each frame.
                                                    holder.containerView.findViewById<ImageView>(
                                                        R.id.homeItemBannerPip3Folder2Anim2
                                                    )
                                                        .let { img ->
                                                            img.layoutParams.width = width
                                                            // Without the new layout pass, the changed width
                                                            // would not be applied.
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
                                adapter.mWidthLeftPip2 + (adapter.mWidthItemBanner * index).toInt()
                            // Caps the width at banner width minus mWidthLeftPip2, the width the
                            // narrowing stage later starts from.
                            if (width > adapter.mWidthItemBanner - adapter.mWidthLeftPip2) {
                                // E.g. banner 1000, margin 150: index 0 gives 150, index 0.5 gives
                                // 650, and from index 0.7 the width stays 850.
                                width = adapter.mWidthItemBanner - adapter.mWidthLeftPip2
                            }
                            // Same Anim2 that this stage animates, so size and scale change
                            // together.
                            holder.containerView.findViewById<ImageView>(R.id.homeItemBannerPip3Folder2Anim2)
                                .let { img ->
                                    img.layoutParams.width = width
                                    // Each animation frame requests its own layout pass.
                                    img.requestLayout()
                                }
                        }, 0f, 1f)
                        .duration(mTimeAnimationDelay1000.toLong())
                        .start()
            }

        }
    }

}
