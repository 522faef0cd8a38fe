/*
 * On each run, posts to the UI thread a two-stage sweep of the first collage image. The image is
 * made visible and its layout width grows from 0 to the adapter's mWidthItemBanner; then a second
 * animator, started in the first one's onStop, shrinks it back to 0, and
 * holder.goneViewAnimCreativeCollage2 runs at the end. Both stages last mTimeAnimationDelay1000
 * and are kept in mCreativeCollage2AnimatorImg1 and mCreativeCollage2AnimatorImg2. The alpha(1f,
 * 1f) steps leave the image's look unchanged; the width callbacks and requestLayout do the work.
 * The cast to Activity throws when the item's context is not an Activity.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

class MagicHomeRvAdapterBannerHolderContainerBannerCreativeCollage2SweepTask(val holder: MagicHomeRvAdapter.BannerHolder,val adapter: MagicHomeRvAdapter) : TimerTask() {
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // Widens the image to the banner width, then shrinks it back to zero
            holder.mCreativeCollage2AnimatorImg1 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1) as View?)
                    .alpha(1f, 1f)
                    .onStart {
                        // Visibility is set only here. The shrink stage never hides the image, so
                        // when it ends the image is visible but 0 wide until the holder's reset
                        // runs.
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1).visibility = View.VISIBLE
                    }.onStop {
                        // Second stage starts only after the widening finishes, and the holder
                        // keeps the animator so it can be cancelled later.
                        holder.mCreativeCollage2AnimatorImg2 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1) as View?)
                                .alpha(1f, 1f)
                                .onStart {

                                }
                                .onStop {
                                    // After the shrink finishes, the holder resets the collage
                                    // views.
                                    holder.goneViewAnimCreativeCollage2()
                                }
                                .custom({ view, value ->
                                    var w = (adapter.mWidthItemBanner - adapter.mWidthItemBanner * value).toInt()
                                    // Guards against a negative width if the animated value runs
                                    // past 1; at value 0.25 and a banner width of 400 the width is
                                    // 300.
                                    if (w < 0) {
                                        w = 0
                                    }
                                    // The width is the banner width times (1 - value), so at value
                                    // 0 the image is still full width and the shrink starts where
                                    // the growth ended, with no jump.
                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1).layoutParams.width = w
                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1).requestLayout()
                                }, 0f, 1f)
                                .duration(holder.mTimeAnimationDelay1000)
                                .start()
                    }
                    .custom({ view, value ->
                        var w = (adapter.mWidthItemBanner * value).toInt()
                        // Clamps to the banner width in case the value overshoots 1; at value 0.5
                        // and a width of 400 the width is 200.
                        if (w > adapter.mWidthItemBanner) {
                            w = adapter.mWidthItemBanner
                        }
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1).layoutParams.width = w
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim1).requestLayout()
                    }, 0f, 1f)
                    .duration(holder.mTimeAnimationDelay1000)
                    .start()


        }
    }
}
