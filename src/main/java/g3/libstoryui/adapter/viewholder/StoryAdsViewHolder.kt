/*
 * Holds one RecyclerView row inflated from the ads item layout. The inflater does not attach it,
 * so RecyclerView attaches it, and bind sets nothing.
 */
package g3.libstoryui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.modulestory.R

class StoryAdsViewHolder(inflater: LayoutInflater, parent: ViewGroup, val view: View) : RecyclerView.ViewHolder(inflater.inflate(
    R.layout.storyframe_cate_item_ads_layout, parent, false)) {

    fun bind(position: Int, cate: Any) {
    }
}
