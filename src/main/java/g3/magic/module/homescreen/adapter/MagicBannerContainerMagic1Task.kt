/*
 * Plays one magic-banner cycle when the timer fires. The overlay Anim1 widens while scaling down
 * and the root image scales up. After a short hold, Anim1 narrows while scaling up and the root
 * scales back. Each stage starts in the previous stage's onStop, and its animator is kept on the
 * holder. Widths are derived from the adapter's banner width and mWidthLeftMagic;
 * goneViewAnimMagic1Folder2 ends the cycle.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task that plays one banner cycle: the overlay grows in width, a hold step follows, then it
 * shrinks back and the holder hides it.
 */
class MagicBannerContainerMagic1Task(
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {
    /**
     * TimerTask runs on a timer thread, so every view touch is posted to the UI thread; the
     * context must be an Activity or the cast throws.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // Phase one keeps alpha at 1 and scales the overlay 1.3 to 1, while the root image
            // scales the other way over the same duration.
            holder.mMagic1Folder2AnimatorImg1 = ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2Anim1))
                .alpha(1f, 1f)
                .scale(1.3f, 1.2f, 1f)
                .onStart {
                    // The root's scale-up runs in parallel with the overlay stage and is not
                    // stored in any holder field.
                    ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2ImgRoot))
                        .scale(1f, 1.2f, 1.3f)
                        .duration(holder.mTimeAnimationDelay1000)
                        .start()
                }
                .onStop {
                    // An alpha 1 to 1 animation changes nothing visible; it only serves as a 300
                    // ms pause before phase two.
                    holder.mMagic1Folder2AnimatorGone =
                        ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2ImgRoot))
                            .alpha(1f, 1f)
                            .onStop {
                                // Shrink stage, started only after the hold finishes; its animator
                                // replaces any earlier one on the holder.
                                holder.mMagic1Folder2AnimatorImg2 =
                                    ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2Anim1))
                                        .alpha(1f, 1f)
                                        .scale(1f, 1.2f, 1.3f)
                                        .onStart {
                                            // Returns the root from 1.3 to 1, so it ends at the
                                            // size phase one started from.
                                            ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2ImgRoot))
                                                .scale(1.3f, 1.2f, 1f)
                                                .duration(holder.mTimeAnimationDelay1000)
                                                .start()
                                        }
                                        .onStop {
                                            // Runs once, after the shrink stage completes.
                                            holder.goneViewAnimMagic1Folder2()
                                        }
                                        .custom({ _, value ->
                                            holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2Anim1).run {
                                                // Width falls from full banner width toward zero as
                                                // value goes 0 to 1, minus the left margin, floored
                                                // at mWidthLeftMagic so the overlay never collapses.
                                                layoutParams.width = if (adapter.mWidthItemBanner -
                                                    adapter.mWidthItemBanner * value - adapter.mWidthLeftMagic < adapter.mWidthLeftMagic
                                                )
                                                    // Example: banner 1000, left 100, value 0.9 gives
                                                    // 1000-900-100 = 0 < 100, so the width stays 100.
                                                    adapter.mWidthLeftMagic
                                                else
                                                    ((adapter.mWidthItemBanner -
                                                            adapter.mWidthItemBanner * value).toInt() - adapter.mWidthLeftMagic)

                                                // Changing layoutParams alone does not resize the
                                                // view until a new layout pass is requested.
                                                requestLayout()
                                            }
                                        }, 0f, 1f)
                                        .duration(holder.mTimeAnimationDelay1000)
                                        .start()
                            }
                            .duration(holder.mTimeAnimationDelay300)
                            .start()
                }
                .custom({ _, value ->
                    holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerMagic1Folder2Anim1).run {
                        // Width grows from mWidthLeftMagic by value times (banner minus left),
                        // capped at banner minus left; with banner 1000, left 100, value 0.5 the
                        // width is 450+100 = 550.
                        layoutParams.width = if ((adapter.mWidthItemBanner - adapter.mWidthLeftMagic) * value + adapter.mWidthLeftMagic > adapter.mWidthItemBanner - adapter.mWidthLeftMagic)
                            // The cap is reached once (W - L) * value exceeds W - 2L. With banner
                            // 1000 and left 100 that is value above 0.889, so the width holds at
                            // 900.
                            adapter.mWidthItemBanner - adapter.mWidthLeftMagic
                        else (((adapter.mWidthItemBanner - adapter.mWidthLeftMagic) * value).toInt() + adapter.mWidthLeftMagic)

                        // As in the shrink stage, one layout pass is requested per animation
                        // frame.
                        requestLayout()
                    }
                }, 0f, 1f)
                .duration(holder.mTimeAnimationDelay1000)
                .start()
        }
    }
}
