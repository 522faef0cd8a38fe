/*
 * The index lives on the holder, so each run carries on from where the last one stopped, and the
 * bitmap is set on the UI thread.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.widget.ImageView
import g3.magic.module.homescreen.R
import java.util.TimerTask

/**
 * Timer task that moves to the next bitmap in the list and shows it, wrapping to the first after
 * the last.
 */
class MagicHomeRvAdapterBannerHolderContainerBannerHair1CycleTask(val holder: MagicHomeRvAdapter.BannerHolder,val adapter: MagicHomeRvAdapter) : TimerTask() {
    override fun run() {
        // The index is advanced on the timer thread before the UI post; the list must be
        // non-empty, or the lookup fails.
        if (holder.mPositionHair1 == adapter.mHomeDataBannerHair1.listBitmap.size - 1) {
            // For example, with 4 bitmaps, index 3 goes back to 0. An index already past the last
            // slot is only increased, so the list must not shrink below the holder's index.
            holder.mPositionHair1 = 0
        } else {
            holder.mPositionHair1++
        }
        (holder.itemView.context as Activity).runOnUiThread { holder.containerView.findViewById<ImageView>(R.id.homeItemBannerHair1Anim1).setImageBitmap(adapter.mHomeDataBannerHair1.listBitmap[holder.mPositionHair1]) }
    }
}
