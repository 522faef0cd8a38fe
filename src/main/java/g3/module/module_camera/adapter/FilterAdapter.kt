/*
 * Binds one cell per FilterType and tracks a single selected index, drawn in the star colour while
 * the others are white. Whether a cell takes room is read from hawkListFilter on each bind, so a
 * change there shows after the next refresh.
 */
package g3.module.module_camera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seu.magicfilter.filter.helper.MagicFilterType

import g3.module.module_camera.R
import g3.module.module_camera.data.entities.FilterType
import g3.module.module_camera.helper.FilterTypeHelper
import g3.module.module_camera.widget.HawkUtils

import kotlinx.android.synthetic.main.item_filter_camera.view.*

/**
 * The camera's live filter strip: a thumbnail and a name per entry. Filters that are not ticked in
 * the filter list (hawkListFilter) take no room in the strip. A tap selects the entry and reports
 * its type and position to the listener.
 */
class FilterAdapter(
    private val context: Context,
    private val filters: ArrayList<FilterType>,
    hawkStar: HawkUtils<String>,
    private val hawkListFilter: HawkUtils<String>
) : RecyclerView.Adapter<FilterAdapter.FilterHolder>() {

    interface onFilterChangeListener {
        fun onFilterChanged(type: MagicFilterType, position: Int)
    }

    private var listener: onFilterChangeListener? = null
    // Starts at 0, the first entry.
    private var itemSelect = 0

    fun setOnFilterChangeListener(listener: onFilterChangeListener) {
        this.listener = listener
    }

    fun setItemSelect(position: Int) {
        // Only stores the index; the colour changes on the next bind.
        itemSelect = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_camera, parent, false))
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val type = filters[position].type
        val view = holder.itemView
        // A width of 0 hides the cell but keeps it in the adapter, so positions still match
        // indices in filters.
        view.layoutParams.width =
            if (hawkListFilter.isItemExist(type.toString())) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        view.imgFilterCamera.setImageResource(FilterTypeHelper.FilterType2Thumb(type))
        view.txtFilterCamera.text = FilterTypeHelper.FilterType2Name(type)
        val color = if (position == itemSelect) R.color.color_star_select else R.color.white
        view.txtFilterCamera.setTextColor(context.resources.getColor(color))
        view.setOnClickListener {
            // Read at tap time, as the holder may since have been bound to another position.
            val selected = holder.adapterPosition
            itemSelect = selected
            // A full refresh turns the previous selection back to white and re-reads every cell's
            // width.
            notifyDataSetChanged()
            listener?.onFilterChanged(filters[selected].type, selected)
        }
    }

    // Holds no fields; the views are reached through itemView.
    class FilterHolder(view: View) : RecyclerView.ViewHolder(view)
}
