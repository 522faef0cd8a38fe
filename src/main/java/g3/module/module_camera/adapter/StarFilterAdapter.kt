/*
 * Lists camera filters, each row showing a thumbnail and name from FilterTypeHelper plus two
 * toggles held in Hawk-backed stores: hawkCheckFilter drives the tick icon and hawkUtils drives
 * the star icon, both keyed by the filter's toString(). The click handlers keep starring behind
 * ticking, so a star can only be added to a ticked filter and unticking also removes its star. A
 * tap on an already starred filter's star goes to itemClick instead of changing either store.
 */
package g3.module.module_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seu.magicfilter.filter.helper.MagicFilterType

import g3.module.module_camera.R
import g3.module.module_camera.helper.FilterTypeHelper
import g3.module.module_camera.widget.HawkUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_list_filter_camera.view.*

class StarFilterAdapter(
    private val filters: Array<MagicFilterType>,
    private val hawkUtils: HawkUtils<String>,
    private val hawkCheckFilter: HawkUtils<String>,
    private val itemClick: (String) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_list_filter_camera, parent, false)
        return FilterStarHolder(v)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is created as a FilterStarHolder, so this cast holds for all positions.
        val item = holder as FilterStarHolder
        item.containerFilter(position)
    }

    inner class FilterStarHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerFilter(position: Int) {
            containerView.imgFilter.setImageResource(
                FilterTypeHelper.FilterType2Thumb(filters[position])
            )
            containerView.txtFilter.text = FilterTypeHelper.FilterType2Name(filters[position])
            // Both icons are recomputed from the stores on every bind, so each handler only has to
            // change a store and call notifyItemChanged.
            if (hawkUtils.isItemExist(filters[position].toString())) {
                containerView.imgStar.setImageDrawable(itemView.context.resources.getDrawable( R.drawable.ic_rotatecam_select))
            } else containerView.imgStar.setImageDrawable(
                itemView.context.resources
                    .getDrawable(R.drawable.ic_rotatecam_unselect)
            )
            if (hawkCheckFilter.isItemExist(filters[position].toString())) {
                containerView.imgCheckList.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.mg_camera_ic_filter_choose))
            } else
                containerView.imgCheckList.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.ic_tickblack))

            // A star tap on an unticked filter ticks it first, a second tap on the now-ticked
            // filter stars it, and a third goes to itemClick. position is the value captured at
            // bind, so the handlers act on that index until the row is bound again.
            containerView.imgStar.setOnClickListener {
                if (hawkUtils.isItemExist(filters[position].toString())) {
                    itemClick.invoke(filters[position].toString())
                } else {
                    if (!hawkCheckFilter.isItemExist(filters[position].toString())) {
                        hawkCheckFilter.addCacheItem(filters[position].toString())
                    } else {
                        hawkUtils.addCacheItem(filters[position].toString())
                    }
                }
                notifyItemChanged(position)
            }
            containerView.imgCheck.setOnClickListener {
                // The filter at position 0 cannot be ticked or unticked from here.
                if (position > 0) {
                    if (hawkCheckFilter.isItemExist(filters[position].toString())) {
                        hawkCheckFilter.removeItem(filters[position].toString())
                        // Removing the star along with the tick keeps every starred filter ticked.
                        if(hawkUtils.isItemExist(filters[position].toString())){
                            hawkUtils.removeItem(filters[position].toString())
                        }
                    } else {
                        hawkCheckFilter.addCacheItem(filters[position].toString())
                    }
                    notifyItemChanged(position)
                }
            }
        }
    }
}
