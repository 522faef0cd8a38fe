/*
 * Runs a grow, hold and shrink sequence on the second emoji overlay each time the timer fires. run
 * posts to the UI thread and chains three ViewAnimator runs through onStop. First Anim2 widens
 * from 0 to mWidthItemBanner. Then a run on Anim1 with no updater holds for the same time. Last, a
 * third run, also attached to Anim1, narrows Anim2 back to 0. The three animators are stored in
 * the holder's mEmoji fields, replacing those of the previous run; no hide call follows the last
 * step, so Anim2 keeps the visibility set at the start, with width 0.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.github.florent37.viewanimator.ViewAnimator

import g3.magic.module.homescreen.R

import java.util.TimerTask

/**
 * In the Emoji3 ImageView, the second overlay widens to full width and then shrinks back
 */
class Emoji3AnimTask (
    private val holder: MagicHomeRvAdapter.BannerHolder,
    private val adapter: MagicHomeRvAdapter
) : TimerTask() {

    /**
     * Called on the timer thread; view changes are posted to the UI thread through the holder's
     * context, which must be an Activity for the cast to succeed.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread(
            Runnable {
                // Opacity stays at 1; only the custom updater's width change is visible.
                holder.mEmojiAnimatorImg1 =
                    ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView)
                        .alpha(1f, 1f)
                        .onStart {
                            (
                                    holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView
                                    ).setVisibility(View.VISIBLE)
                        }
                        .onStop {
                            // No updater and no alpha change, so this step only delays the shrink
                            // by mTimeAnimationDelay1000.
                            holder.mEmojiAnimatorGone =
                                ViewAnimator.animate(holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim1) as ImageView)

                                    .alpha(1f, 1f)
                                    .onStart {

                                    }
                                    .onStop {
                                        // Although this animator is attached to Anim1, its updater
                                        // resizes Anim2, so Anim2 is what shrinks.
                                        holder.mEmojiAnimatorImg2 =
                                            ViewAnimator.animate((holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim1)) as ImageView)
                                                .alpha(1f, 1f)
                                                .onStart {

                                                }
                                                .onStop {

                                                }
                                                .custom(
                                                    { view, value ->
                                                        var width = adapter.mWidthItemBanner - (adapter.mWidthItemBanner * value).toInt()
                                                        // Clamps at 0 in case the value overshoots 1; at
                                                        // value 1 the width is exactly 0.
                                                        if (width < 0) {
                                                            width = 0
                                                        }
                                                        (holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView).layoutParams.width = width
                                                        (holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView).requestLayout()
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
                                // With W = 800 and value 0.75 the width is 600; the cap only
                                // matters if the value passes 1.
                                if (width > adapter.mWidthItemBanner){
                                    width = adapter.mWidthItemBanner
                                }
                                (holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView).layoutParams.width = width
                                (holder.containerView.findViewById(R.id.homeItemBannerBgEmoji3Anim2) as ImageView).requestLayout()
                            },

                            0f, 1f
                        )
                        .duration(holder.mTimeAnimationDelay1000)
                        .start()
            }
        )
    }
}
