/*
 * Fades in and widens the Filter1 Folder1 overlay, holds it, then fades it out while it narrows,
 * each time the timer fires. run posts to the UI thread and chains three ViewAnimator runs by
 * onStop. First Anim1 goes from alpha 0 and width 0 to alpha 1 and full banner width. Then a run
 * on ImgRoot with no visible change holds for the same duration. Last, Anim1 returns to alpha 0
 * and width 0, and then goneViewAnimFilter1Folder1 is called. Each animator is stored in a holder
 * field, replacing the previous run's.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.github.florent37.viewanimator.ViewAnimator

import g3.magic.module.homescreen.R

import java.util.TimerTask

/**
 * In the Filter1 ImageView, the ImageView on the right moves to the ImageView on the left to cancel
 */
class Filter1Folder1AnimTask (
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter,
) : TimerTask() {

    /**
     * Runs on the timer thread, so views are only touched inside runOnUiThread; the holder's
     * context must be an Activity.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread(
            Runnable {
                // Alpha and width rise together over mTimeAnimationDelay1000: halfway through, the
                // overlay is half opaque and half the banner width.
                holder.mFilter1Folder1ViewAnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView)
                        .alpha(0f, 1f)
                        .onStart {
                            (
                                    holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView
                                    ).setVisibility(View.VISIBLE)
                        }
                        .onStop {
                            // Alpha stays at 1 and nothing else changes, so this step is a pause
                            // before the fade-out.
                            holder.mFilter1Folder1ViewAnimatorGone =
                                ViewAnimator.animate((holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1ImgRoot)) as ImageView)

                                    .alpha(1f, 1f)
                                    .onStart {

                                    }
                                    .onStop {
                                        // Reverses the first step: alpha falls from 1 to 0 while
                                        // the width falls from W to 0, so with W = 720 at value
                                        // 0.5 the overlay is half transparent and 360 wide.
                                        holder.mFilter1Folder1ViewAnimatorImg2 =
                                            ViewAnimator.animate((holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1)) as ImageView)
                                                .alpha(1f, 0f)
                                                .onStart {

                                                }
                                                .onStop {
                                                    // Called only after the fade-out ends, closing the
                                                    // sequence.
                                                    holder.goneViewAnimFilter1Folder1()
                                                }
                                                .custom(
                                                    { view, value ->
                                                        var width = adapter.mWidthItemBanner - (adapter.mWidthItemBanner * value).toInt()
                                                        // Guards against a negative width when the value
                                                        // goes past 1.
                                                        if (width < 0) {
                                                            width = 0
                                                        }
                                                        (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView).layoutParams.width = width
                                                        (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView).requestLayout()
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
                                // Keeps the width at or below the banner width; with W = 720 and
                                // value 1 it is exactly 720.
                                if (width > adapter.mWidthItemBanner){
                                    width = adapter.mWidthItemBanner
                                }
                                (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView).layoutParams.width = width
                                (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder1Anim1) as ImageView).requestLayout()
                            },

                            0f, 1f
                        )
                        .duration(holder.mTimeAnimationDelay1000)
                        .start()
            }
        )
    }
}
