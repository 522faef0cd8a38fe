/*
 * Runs a three-step width animation on a banner overlay each time the timer fires. run moves to
 * the UI thread, then chains three ViewAnimator runs through onStop callbacks. First the Anim1
 * overlay grows from width 0 to the adapter's mWidthItemBanner. Next, a run on the ImgRoot view
 * that changes nothing holds the result for the same duration. Last, the overlay shrinks back to
 * 0, and then goneViewAnimBgBlur1 is called on the holder. Each step starts only after the
 * previous one stops, and each animator is stored in a holder field, replacing what the previous
 * run stored there.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.github.florent37.viewanimator.ViewAnimator

import g3.magic.module.homescreen.R

import java.util.TimerTask

/**
 * In the BgBlur1 ImageView, the overlay widens to full width and then shrinks back to cancel
 */
class BgBlur1AnimTask (
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter,
) : TimerTask() {

    /**
     * TimerTask calls this on the timer's thread, so all view work is posted to the UI thread; the
     * holder's context must be an Activity or the cast throws.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread(
            Runnable {
                // The alpha of 1 to 1 leaves opacity unchanged; the visible effect comes from the
                // custom width updater below, driven from 0 to 1 over mTimeAnimationDelay1000.
                holder.mBackgroundEffect1AnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView)
                        .alpha(1f, 1f)
                        .onStart {
                            (
                                    holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView
                                    ).setVisibility(View.VISIBLE)
                        }
                        .onStop {
                            // This run targets the root image but its alpha stays at 1 and it has
                            // no updater, so it acts as a pause of mTimeAnimationDelay1000 between
                            // growing and shrinking.
                            holder.mBackgroundEffect1AnimatorGone =
                                ViewAnimator.animate((holder.containerView.findViewById(R.id.homeItemBannerBgBlur1ImgRoot)) as ImageView)

                                    .alpha(1f, 1f)
                                    .onStart {

                                    }
                                    .onStop {
                                        // Shrinks the overlay with width = W - W*value; with W =
                                        // 600 and value 0.25 the width is 600 - 150 = 450.
                                        holder.mBackgroundEffect1AnimatorImg2 =
                                            ViewAnimator.animate((holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1)) as ImageView)
                                                .alpha(1f, 1f)
                                                .onStart {

                                                }
                                                .onStop {
                                                    // Runs only after the shrink completes, ending the
                                                    // sequence.
                                                    holder.goneViewAnimBgBlur1()
                                                }
                                                .custom(
                                                    { view, value ->
                                                        var width = adapter.mWidthItemBanner - (adapter.mWidthItemBanner * value).toInt()
                                                        // Keeps the width from going negative if the
                                                        // animated value passes 1.
                                                        if (width < 0) {
                                                            width = 0
                                                        }
                                                        (holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView).layoutParams.width = width
                                                        (holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView).requestLayout()
                                                    },

                                                    0f, 1f
                                                )
                                                .duration(holder.mTimeAnimationDelay1000)
                                                .start()
                                    }
                                    .duration(holder.mTimeAnimationDelay1000)
                                    .start()
                        }
                        .custom(
                            { view, value ->
                                var width = (adapter.mWidthItemBanner * value).toInt()
                                // Caps the width at the banner width should the value pass 1; with
                                // W = 600 and value 0.5 the width is 300, below the cap.
                                if (width > adapter.mWidthItemBanner){
                                    width = adapter.mWidthItemBanner
                                }
                                (holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView).layoutParams.width = width
                                (holder.containerView.findViewById(R.id.homeItemBannerBgBlur1Anim1) as ImageView).requestLayout()
                            },

                            0f, 1f
                        )
                        .duration(holder.mTimeAnimationDelay1000)
                        .start()
            }
        )
    }
}
