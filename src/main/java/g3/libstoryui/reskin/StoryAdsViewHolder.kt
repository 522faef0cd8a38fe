/*
 * Holder for ad rows. It inflates story_cate_item_ads_layout as its item view and keeps the passed
 * view, and bind does nothing.
 */
package g3.libstoryui.reskin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.modulestory.R

class StoryAdsViewHolder(inflater: LayoutInflater, parent: ViewGroup, val view: View)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.story_cate_item_ads_layout, parent, false)) {

    fun bind(position: Int, cate: Any) {

    }
}
