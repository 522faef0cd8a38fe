/*
 * Puts one of two caller-supplied ad views into the item's llAdsCateFilter container, choosing by
 * whether the position is even or odd. containerAds records the position in positionAds and clears
 * the container. It then detaches the chosen view from its current parent before adding it,
 * because a view can have only one parent.
 */
package g3.libstoryui.reskin

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import g3.modulestory.R

import kotlinx.android.extensions.LayoutContainer

class MyAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {


    var positionAds = 0
        set(value) {
            field = value
        }

    override val containerView: View?
        get() = itemView

    fun containerAds(position: Int, view: View,viewAds2: LinearLayout?) {
        viewAds2?.apply {
            // A second ad view with children makes the container visible. A null or empty one
            // leaves the visibility unchanged.
            if(childCount > 0)
                containerView!!.findViewById<LinearLayout>(R.id.llAdsCateFilter).visibility = View.VISIBLE
        }
        // Even positions show view and odd ones show viewAds2, so position 3 shows viewAds2.
        // viewAds2 must be non-null for odd positions.
        if (position % 2 == 0) {
            positionAds = position
            containerView!!.findViewById<LinearLayout>(R.id.llAdsCateFilter).apply {
                if (childCount > 0) {
                    removeAllViews()
                }
            }
            (view.parent as ViewGroup?)?.removeView(view)
            containerView!!.findViewById<LinearLayout>(R.id.llAdsCateFilter).addView(view)

        } else {
            positionAds = position
            containerView!!.findViewById<LinearLayout>(R.id.llAdsCateFilter).apply {
                if (childCount > 0) {
                    removeAllViews()
                }
            }
            (viewAds2!!.parent as ViewGroup?)?.removeView(viewAds2)
            containerView!!.findViewById<LinearLayout>(R.id.llAdsCateFilter).addView(viewAds2)
        }
    }
}
