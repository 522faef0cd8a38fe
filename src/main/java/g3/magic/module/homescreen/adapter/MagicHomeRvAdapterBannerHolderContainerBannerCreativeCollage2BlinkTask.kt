/*
 * Keeps no state of its own: each run reads the image's current visibility on the UI thread and
 * flips it, so the blink phase lives in the view.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task that flips the second collage image between shown and hidden on each run, so a
 * repeating schedule makes it blink.
 */
class MagicHomeRvAdapterBannerHolderContainerBannerCreativeCollage2BlinkTask(val holder: MagicHomeRvAdapter.BannerHolder) : TimerTask() {
    override fun run() {
        (holder.itemView.context as Activity).runOnUiThread {
            // TimerTask runs off the main thread, so the view change is posted to the UI thread;
            // the cast assumes the item view's context is an Activity.
            if (holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim2).visibility == View.VISIBLE) {
                // GONE, rather than INVISIBLE, also removes the image from layout while it is
                // hidden.
                holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim2).visibility = View.GONE
            } else {
                // INVISIBLE leads here as well as GONE, so a run that finds the image INVISIBLE
                // shows it.
                holder.containerView.findViewById<ImageView>(R.id.homeItemBannerCollageCreate2Anim2).visibility = View.VISIBLE
            }
        }
    }
}
