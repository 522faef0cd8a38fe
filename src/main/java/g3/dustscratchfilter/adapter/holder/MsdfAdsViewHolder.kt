/*
 * View holder for the ads row type; it inflates the ads layout without attaching it to the parent,
 * and `bind` does nothing with its arguments.
 */
package g3.dustscratchfilter.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.R

class MsdfAdsViewHolder(inflater: LayoutInflater, parent: ViewGroup, val view: View) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.msdf_cate_item_ads_layout, parent, false)) {
    fun bind(position: Int, cate: Any) {

    }
}
