/*
 * On each run, starts on the UI thread a chain of five animations that reveal images 2 to 6 of the
 * second background changer in turn. Each image's layout width grows from 0 to the adapter's
 * mWidthItemBanner over holder.mTimeAnimationDelay1000. Each step is started from the previous
 * step's onStop, and its animator is stored in a holder field, replacing what that field held
 * before. The alpha(1f, 1f) calls leave the image's look unchanged; the custom width callback does
 * the visible work. After image 6, a hold of mTimeAnimationDelay500 follows, and then the holder's
 * goneViewAnimBackgroundChanger2 runs, so one run lasts five times the first delay plus the
 * second.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task that plays a chain of reveal animations over the banner's changer images.
 */
class MagicHomeRvAdapterBannerHolderContainerBannerBackgroundChanger2RevealTask(val holder: MagicHomeRvAdapter.BannerHolder,val adapter: MagicHomeRvAdapter) : TimerTask() {
    /**
     * TimerTask.run executes on the Timer's own thread, so the whole chain is started from a block
     * posted to the Activity's UI thread, where views and animators must be used. The cast throws
     * ClassCastException when the item view's context is not itself an Activity. If the timer
     * fires again before a chain has ended, a second chain starts on image 2, and the holder
     * fields then point to the newer animators.
     */
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // Reveals images 2 to 6 one after another by widening each to the banner width
            holder.mBackgroundChanger2AnimatorImg2 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim2) as View?)
                    .alpha(1f, 1f)
                    .onStart {
                        // Each image is made visible only when its own animation starts, so images
                        // still waiting stay in their earlier state.
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim2).visibility = View.VISIBLE
                    }.onStop {
                        // Each next image starts in the previous one's onStop, so the reveals run
                        // strictly one after another, each lasting mTimeAnimationDelay1000.
                        holder.mBackgroundChanger2AnimatorImg3 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim3) as View?)
                                .alpha(1f, 1f)
                                .onStart {
                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim3).visibility = View.VISIBLE
                                }.onStop {
                                    // Image 4 starts only when the third link ends. With
                                    // mTimeAnimationDelay1000 at 1000 ms, it begins about 2000 ms
                                    // after image 2 started, and image 6 finishes about 5000 ms
                                    // after that start.
                                    holder.mBackgroundChanger2AnimatorImg4 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim4) as View?)
                                            .alpha(1f, 1f)
                                            .onStart {
                                                holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim4).visibility = View.VISIBLE
                                            }.onStop {
                                                // In the fourth link, image 5 starts once image 4's
                                                // width animation has stopped, and its animator
                                                // replaces the value in
                                                // mBackgroundChanger2AnimatorImg5.
                                                holder.mBackgroundChanger2AnimatorImg5 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim5) as View?)
                                                        .alpha(1f, 1f)
                                                        .onStart {
                                                            holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim5).visibility = View.VISIBLE
                                                        }.onStop {
                                                            // Image 6's animator goes into
                                                            // mBackgroundChanger2AnimatorImg1, not a field of
                                                            // its own, so that field holds the last step rather
                                                            // than the first.
                                                            holder.mBackgroundChanger2AnimatorImg1 = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim6) as View?)
                                                                    .alpha(1f, 1f)
                                                                    .onStart {
                                                                        // The onStart callbacks set only visibility and
                                                                        // never touch the width, so an image keeps any width
                                                                        // from an earlier run until the first frame of its
                                                                        // own animation writes a new one.
                                                                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim6).visibility = View.VISIBLE
                                                                    }.onStop {
                                                                        // This last animation changes nothing visible (alpha
                                                                        // stays 1); it only waits mTimeAnimationDelay500
                                                                        // with image 6 fully shown before the reset.
                                                                        holder.mBackgroundChanger2AnimatorGone = ViewAnimator.animate(holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim6) as View?)
                                                                                .alpha(1f, 1f)


                                                                                .onStop {
                                                                                    // The holder resets the changer views once the whole
                                                                                    // chain has finished.
                                                                                    holder.goneViewAnimBackgroundChanger2()
                                                                                }.duration(holder.mTimeAnimationDelay500)
                                                                                .start()
                                                                    }
                                                                    .custom({ view, value ->
                                                                        var w = (adapter.mWidthItemBanner * value).toInt()
                                                                        // The animated value can overshoot 1, so the width
                                                                        // is capped at the banner width; at value 0.75 and a
                                                                        // width of 400 the image is 300 wide.
                                                                        if (w > adapter.mWidthItemBanner) {
                                                                            // An overshoot example: a value of 1.02 with a
                                                                            // banner width of 400 gives 408, which is cut back
                                                                            // to 400.
                                                                            w = adapter.mWidthItemBanner
                                                                        }
                                                                        // The width is written into the existing layout
                                                                        // params, and requestLayout is needed for the new
                                                                        // width to be applied on screen.
                                                                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim6).layoutParams.width = w
                                                                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim6).requestLayout()
                                                                    }, 0f, 1f)
                                                                    .duration(holder.mTimeAnimationDelay1000)
                                                                    .start()
                                                        }
                                                        .custom({ view, value ->
                                                            var w = (adapter.mWidthItemBanner * value).toInt()
                                                            // The width is read from adapter.mWidthItemBanner on
                                                            // every frame, so a change to it mid-animation shows
                                                            // on the next frame. At 0 the image stays 0 wide,
                                                            // but the chain still goes on to image 6.
                                                            if (w > adapter.mWidthItemBanner) {
                                                                w = adapter.mWidthItemBanner
                                                            }
                                                            // Assigning layoutParams.width needs the view to
                                                            // already have layout params. The pixel width set
                                                            // here replaces any MATCH_PARENT or WRAP_CONTENT
                                                            // value the params held, and it stays after the
                                                            // animation ends.
                                                            holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim5).layoutParams.width = w
                                                            holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim5).requestLayout()
                                                        }, 0f, 1f)
                                                        .duration(holder.mTimeAnimationDelay1000)
                                                        .start()
                                            }
                                            .custom({ view, value ->
                                                var w = (adapter.mWidthItemBanner * value).toInt()
                                                // toInt truncates toward zero, so a value of 0.333
                                                // with a width of 400 gives 133, not 133.2.
                                                if (w > adapter.mWidthItemBanner) {
                                                    w = adapter.mWidthItemBanner
                                                }
                                                // The callback's view argument is not used. The
                                                // image is looked up by id again on every frame, so
                                                // the width goes to whatever view containerView
                                                // holds under that id at that moment.
                                                holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim4).layoutParams.width = w
                                                holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim4).requestLayout()
                                            }, 0f, 1f)
                                            .duration(holder.mTimeAnimationDelay1000)
                                            .start()
                                }
                                .custom({ view, value ->
                                    var w = (adapter.mWidthItemBanner * value).toInt()
                                    // Images 3 to 6 use the same width rule as image 2, with only
                                    // the id differing, so a change to the rule has to be made in
                                    // all five callbacks.
                                    if (w > adapter.mWidthItemBanner) {
                                        w = adapter.mWidthItemBanner
                                    }
                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim3).layoutParams.width = w
                                    holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim3).requestLayout()
                                }, 0f, 1f)
                                .duration(holder.mTimeAnimationDelay1000)
                                .start()
                    }
                    .custom({ view, value ->
                        var w = (adapter.mWidthItemBanner * value).toInt()
                        // Image 2's animation is the only one started directly by this run; every
                        // later image waits for the previous link's onStop.
                        if (w > adapter.mWidthItemBanner) {
                            w = adapter.mWidthItemBanner
                        }
                        // At value 0 the width is 0, so each image grows from no width to the full
                        // banner width.
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim2).layoutParams.width = w
                        holder.containerView.findViewById<ImageView>(R.id.homeItemBannerBackgroundChanger2Anim2).requestLayout()
                    }, 0f, 1f)
                    .duration(holder.mTimeAnimationDelay1000)
                    .start()

        }
    }
}
