/*
 * Plays one portrait-banner cycle when the timer fires, resizing only the overlay Anim1 and never
 * scaling. The first stage grows Anim1 from the blur margin. A pause on the root image follows.
 * The final stage makes the root visible and shrinks Anim1 back down. Each stage is started from
 * the previous onStop, its animator is stored on the holder, and goneViewAnimPortrait1 ends the
 * cycle.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task for the portrait banner: the overlay widens, a 1000 ms alpha-only pause follows, then
 * it narrows and the holder hides it.
 */
class MagicBannerContainerPortrait1Task(
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {
    /**
     * The timer thread must not touch views, so the work is posted to the UI thread; the context
     * is cast to Activity.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // Growth stage on Anim1. It has no scale, so only its custom width callback changes
            // anything visible.
            holder.mPortrait1AnimatorImg1 = ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2Anim1))
                .alpha(1f, 1f)
                .onStart {
                }
                .onStop {
                    // Both animations here keep alpha at 1, so they act as timed steps that chain
                    // the phases through onStop.
                    holder.mPortrait1AnimatorGone =
                        ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2ImgRoot))
                            .alpha(1f, 1f)
                            .onStart {}
                            .onStop {
                                // Shrink stage. The animator runs on the root image, but its
                                // custom callback resizes Anim1.
                                holder.mPortrait1AnimatorImg2 =
                                    ViewAnimator.animate(holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2ImgRoot))
                                        .alpha(1f, 1f)
                                        .onStart {
                                            // The root image is made visible at the start of the
                                            // shrink phase.
                                            holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2ImgRoot).visibility =
                                                View.VISIBLE
                                        }
                                        .onStop {
                                            // Called only after the shrink stage finishes.
                                            holder.goneViewAnimPortrait1()
                                        }
                                        .custom({ _, value ->
                                            var startWidthCustom: Int =
                                                adapter.mWidthItemBanner - (adapter.mWidthItemBanner * value).toInt()

                                            // Width is clamped on both sides: at most banner minus
                                            // mWidthLeftBgBlur, at least mWidthLeftBgBlur.
                                            if (startWidthCustom > adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur) {
                                                // Example: banner 1000, blur 100, value 0 gives 1000
                                                // before clamping, which is cut to 900.
                                                startWidthCustom =
                                                    adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur
                                            }
                                            // Near value 1 the raw width drops toward 0, so this
                                            // floor stops the overlay from vanishing.
                                            if (startWidthCustom < adapter.mWidthLeftBgBlur) {
                                                // The floor is checked after the cap. If the banner
                                                // is narrower than twice mWidthLeftBgBlur, the floor
                                                // wins and the width is mWidthLeftBgBlur.
                                                startWidthCustom = adapter.mWidthLeftBgBlur
                                            }

                                            // The target argument is ignored; the width goes to
                                            // Anim1, not to the root being animated.
                                            holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2Anim1).run {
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
                        (adapter.mWidthItemBanner * value).toInt() + adapter.mWidthLeftBgBlur

                    // Growth starts at mWidthLeftBgBlur and only has an upper cap; banner 1000,
                    // blur 100, value 0.85 gives 950, clamped to 900.
                    if (startWidthCustom > adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur) {
                        // Reached from value 0.8 with banner 1000 and blur 100, since 800 + 100 =
                        // 900.
                        startWidthCustom =
                            adapter.mWidthItemBanner - adapter.mWidthLeftBgBlur
                    }

                    // Anim1 is looked up again on every frame, and each width change requests a
                    // layout pass.
                    holder.containerView!!.findViewById<ImageView>(R.id.homeItemBannerPortrait1Folder2Anim1).run {
                        layoutParams.width = startWidthCustom
                        requestLayout()
                    }
                }, 0f, 1f)
                .duration(holder.mTimeAnimationDelay1000)
                .start()
        }
    }

}
