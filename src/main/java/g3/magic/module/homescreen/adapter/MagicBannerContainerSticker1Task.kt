/*
 * Plays one sticker-banner cycle when the timer fires. Anim2 widens and scales down while the root
 * scales up. The text image then serves as a one-second hold. Anim2 narrows and scales up while
 * the root scales back. Each stage starts from the previous onStop and is stored on the holder.
 * Widths come from the adapter's banner width and mWidthLeftSticker1, and goneViewAnimSticker1
 * ends the cycle.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task for the sticker banner: the overlay widens while the root scales up, pauses 1000 ms,
 * then narrows while the root scales back.
 */
class MagicBannerContainerSticker1Task(
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {
    /**
     * Views are touched only on the UI thread; the holder's context must be an Activity for the
     * cast to succeed.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // The overlay scales 1.3 to 1 while onStart scales the root 1 to 1.3, so the two move
            // against each other for the same duration.
            holder.mSticker1AnimatorImg1 = ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1Anim2))
                .alpha(1f, 1f)
                .scale(1.3f, 1.2f, 1f)
                .onStart {
                    // Runs beside the overlay stage with the same duration and is not kept in any
                    // holder field.
                    ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1ImgRoot))
                        .scale(1f, 1.2f, 1.3f)
                        .duration(holder.mTimeAnimationDelay1000)
                        .start()
                }
                .onStop {
                    // This alpha 1 to 1 run on the text image is only a timed pause that chains
                    // into the shrink phase.
                    holder.mSticker1AnimatorGone =
                        ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1ImgText))
                            .alpha(1f, 1f)
                            .onStop {
                                // Shrink stage, started only once the hold ends; it starts at
                                // banner minus left, where the growth cap left off.
                                holder.mSticker1AnimatorImg2 =
                                    ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1Anim2))
                                        .alpha(1f, 1f)
                                        .scale(1f, 1.2f, 1.3f)
                                        .onStart {
                                            // Scales the root from 1.3 back to 1, undoing the
                                            // first stage.
                                            ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1ImgRoot))
                                                .scale(1.3f, 1.2f, 1f)
                                                .duration(holder.mTimeAnimationDelay1000)
                                                .start()
                                        }
                                        .onStop {
                                            // Called only after the shrink stage completes.
                                            holder.goneViewAnimSticker1()
                                        }
                                        .custom({ _, value ->
                                            var startWidthCustom: Int =
                                                adapter.mWidthItemBanner - (adapter.mWidthItemBanner * value).toInt() - adapter.mWidthLeftSticker1

                                            // Only a floor is applied here: banner 1000, left 80,
                                            // value 0.95 gives 1000-950-80 = -30, raised to 80.
                                            if (startWidthCustom < adapter.mWidthLeftSticker1) {
                                                // With a banner under twice mWidthLeftSticker1, this
                                                // floor can exceed the starting width.
                                                startWidthCustom = adapter.mWidthLeftSticker1
                                            }

                                            // Writes Anim2's width and requests a layout pass on
                                            // every animation frame.
                                            holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1Anim2).run {
                                                layoutParams.width = startWidthCustom
                                                requestLayout()
                                            }
                                        }, 0f, 1f)
                                        .duration(holder.mTimeAnimationDelay1000)
                                        .start()
                            }
                            .duration(holder.mTimeAnimationDelay1000)
                            .start()
                }
                .custom({ _, value ->
                    var startWidthCustom =
                        (adapter.mWidthItemBanner * value).toInt() + adapter.mWidthLeftSticker1

                    // Width starts at mWidthLeftSticker1 and is capped at banner minus left, e.g.
                    // banner 1000, left 80, value 0.9 gives 980, clamped to 920.
                    if (startWidthCustom > adapter.mWidthItemBanner - adapter.mWidthLeftSticker1) {
                        // Reached from value 0.84 with banner 1000 and left 80, since 840 + 80 =
                        // 920.
                        startWidthCustom =
                            adapter.mWidthItemBanner - adapter.mWidthLeftSticker1
                    }

                    // Same Anim2 the stage animates, so width and scale change together.
                    holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerSticker1Anim2).run {
                        layoutParams.width = startWidthCustom
                        requestLayout()
                    }
                }, 0f, 1f)
                .duration(holder.mTimeAnimationDelay1000)
                .start()
        }
    }
}
