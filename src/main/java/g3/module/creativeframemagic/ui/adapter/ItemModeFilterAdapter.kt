/*
 * Shows DataMode titles as rows with one highlighted entry and passes taps to onItemClick along
 * with the row position. Each bind compares the row's position with positionItem. The click
 * handler changes no state, so the highlight moves only when the caller then calls
 * selectItemColor.
 */
package g3.module.creativeframemagic.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.DataMode
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mode_filter_creative_frame.*

class ItemModeFilterAdapter(
    private val listPhotoTab: ArrayList<DataMode>,
    private val onItemClick: (DataMode, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Index of the highlighted row. It starts at 0, so the first row is highlighted before any
    // tap, and -1 makes every row unselected.
    private var positionItem: Int = 0
    private var positionS: Int = -1
    private var isTypeFrame: Boolean = false
    private var isBitmapShow: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mode_filter_creative_frame, parent, false)
        return TabEditorHolder(inflaterView)
    }

    override fun getItemCount(): Int {
        return listPhotoTab.size
    }

    fun checkTypePhoto(isTypeFrame: Boolean) {
        this.isTypeFrame = isTypeFrame
        notifyDataSetChanged()
    }

    fun checkBitmapFrame(isBitmapShow: Boolean) {
        this.isBitmapShow = isBitmapShow
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listPhotoTab[position]
        if (holder is TabEditorHolder) {
            holder.container(item, position)
        }
    }

    // Rebinds only the new and old rows. For example, with positionItem at 0, selectItemColor(3)
    // sets positionS to 0 and positionItem to 3, then redraws rows 3 and 0.
    fun selectItemColor(position: Int) {
        positionS = positionItem
        positionItem = position
        notifyItemChanged(position)
        notifyItemChanged(positionS)
    }

    // Clears the selection without notifying, so rows on screen keep their look until they are
    // next bound. setDefaultPosition also rebinds every row at once.
    fun setDefaultPositionItem() {
        positionItem = -1
    }

    fun setDefaultPosition() {
        positionItem = -1
        notifyDataSetChanged()
    }

    inner class TabEditorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun container(item: DataMode, position: Int) {
            txtMode.text = item.titleMode
            // Both branches set the colour and the selected state, because a recycled holder may
            // still show the look of the row it last displayed.
            if (position == positionItem) {
                txtMode.setTextColor(
                    itemView.context.resources.getColor(R.color.c_creative_select_item)
                )
                rootItemModeFilterCreative.isSelected = true
            } else {
                rootItemModeFilterCreative.isSelected = false
                txtMode.setTextColor(
                    itemView.context.resources.getColor(R.color.c_creative_un_select_item)
                )
            }
            listener(item, position)
        }

        private fun listener(item: DataMode, position: Int) {
            // The lambda captures the position given at bind time, not the row's current adapter
            // position.
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }

        }
    }
}
