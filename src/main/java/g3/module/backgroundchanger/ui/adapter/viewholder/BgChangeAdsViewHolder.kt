/*
 * Ad row holder whose item view is its own unattached inflation of the ads cell layout; the
 * adapter base puts the shared ad view into that container on attach.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R

class BgChangeAdsViewHolder(inflater: LayoutInflater, parent: ViewGroup, val view: View) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.bgchange_cate_item_ads_layout,
            parent,
            false
        )
    ) {


    fun bind(position: Int, cate: Any) {
    }

}
