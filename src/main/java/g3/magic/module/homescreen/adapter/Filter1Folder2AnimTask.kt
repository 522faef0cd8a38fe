/*
 * Steps a banner through its bitmap list: each timer run grows the Anim1 image over the root
 * image, then hands its bitmap to the root and loads the next one into Anim1. run posts to the UI
 * thread and chains two ViewAnimator runs. First Anim1 grows in height when size is 4 and in width
 * otherwise. Then a run on ImgRoot with no visible change waits mTimeAnimationDelay300 before the
 * swap. holder.mPositionFilter1Folder2 is the state shared across runs; it indexes
 * adapter.mHomeDataBannerFilter1.listBitmap and advances once per run.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.github.florent37.viewanimator.ViewAnimator

import g3.magic.module.homescreen.R

import java.util.TimerTask

/**
 * In the Filter1 Folder2 ImageView, the next bitmap grows over the current one,
 * vertically when size is 4 and horizontally otherwise
 */
class Filter1Folder2AnimTask (
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter,
    private val size: Int
) : TimerTask() {

    /**
     * Called on the timer thread; the Activity cast is needed to post view work to the UI thread.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread(
            Runnable {
                // Grows over mTimeAnimationDelay500, while the other banner tasks here use
                // mTimeAnimationDelay1000 for each step.
                holder.mFilter1Folder2ViewAnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView)
                        .alpha(1f, 1f)
                        .onStart {
                            (
                                    holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView
                                    ).setVisibility(View.VISIBLE)
                        }
                        .onStop {
                            // A pause only: alpha stays at 1 and nothing is resized.
                            holder.mFilter1Folder2ViewAnimatorGone =
                                ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2ImgRoot) as ImageView)

                                    .alpha(1f, 1f)
                                    .onStop {
                                        // The root takes the bitmap at the current position; after
                                        // a previous run this is the same bitmap Anim1 was given,
                                        // so the image that just grew in stays shown under Anim1.
                                        holder.goneViewAnimFilter1Folder2()
                                        (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2ImgRoot) as ImageView)
                                            .setImageBitmap(adapter.mHomeDataBannerFilter1.listBitmap[holder.mPositionFilter1Folder2])
                                        // Both branches wrap the position before Anim1 is loaded
                                        // with the next bitmap; listBitmap must hold an entry at
                                        // every position reached.
                                        if (size == 4) {
                                            // For size 4, position 3 wraps to 0, giving the cycle
                                            // 0, 1, 2, 3; the reset fires only on exact equality,
                                            // so the position must start at or below the limit.
                                            if (holder.mPositionFilter1Folder2 == size-1) {
                                                holder.mPositionFilter1Folder2 = 0
                                            } else {
                                                ++holder.mPositionFilter1Folder2
                                            }
                                        } else {
                                            // For size 5 the limit is size-2 = 3, so this branch
                                            // also cycles 0 to 3 and index 4 is never selected
                                            // here.
                                            if (holder.mPositionFilter1Folder2 == size-2) {
                                                // condition for size = 5
                                                holder.mPositionFilter1Folder2 = 0
                                            } else {
                                                ++holder.mPositionFilter1Folder2
                                            }
                                        }
                                        (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView)
                                            .setImageBitmap(adapter.mHomeDataBannerFilter1.listBitmap[holder.mPositionFilter1Folder2])
                                    }
                                    .duration(holder.mTimeAnimationDelay300)
                                    .start()
                        }
                        .custom(
                            { view, value ->
                                var width = 0
                                // With H = 400 and value 0.5, the size-4 branch sets height 200;
                                // the other branch sets width from mWidthItemBanner the same way,
                                // and neither is clamped.
                                var height = 0
                                if (size == 4) {
                                    // for this case size = 4
                                    height = (adapter.mHeightItemBanner * value).toInt()
                                    (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView).layoutParams.height = height
                                } else {
                                    // for this case size = 5
                                    width = (adapter.mWidthItemBanner * value).toInt()
                                    (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView).layoutParams.width = width
                                }

                                (holder.containerView.findViewById(R.id.homeItemBannerFilter1Folder2Anim1) as ImageView).requestLayout()
                            },

                            0f, 1f
                        )
                        .duration(holder.mTimeAnimationDelay500)
                        .start()
            }
        )
    }
}
