/*
 * Shows a list of DataMode titles in a RecyclerView, highlighting one chosen row and reporting
 * taps. Each bind writes the title, picks highlighted or plain styling by comparing the row's
 * position with positionItem, and installs a click listener that passes the item and its position
 * to onItemClick. The caller drives the selection: selectItemColor moves the highlight and redraws
 * only the old and new rows, while setDefaultPosition clears it and redraws every row. The two
 * flag setters store their flag and force a full redraw.
 */
package g3.module.g3libfilter.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataMode
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mode_filter.view.*

@SuppressLint("NotifyDataSetChanged")
class ItemModeFilterAdapter(
    private val listPhotoTab: ArrayList<DataMode>,
    private val onItemClick: (item: DataMode, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Highlighted row, or -1 for none; each bind compares its position against this.
    private var positionItem: Int = -1
    // Previously highlighted row, kept so selectItemColor can redraw it after the highlight moves.
    private var positionS: Int = -1
    private var isTypeFrame = false
    private var isBitmapShow = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TabEditorHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mode_filter,
                parent,
                false
            )
        )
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

    // Example: with row 1 highlighted, selecting 3 stores 1 in positionS, sets positionItem to 3,
    // and rebinds rows 3 and 1, so only those two change style.
    fun selectItemColor(position: Int) {
        positionS = this.positionItem
        positionItem = position
        notifyItemChanged(position)
        notifyItemChanged(positionS)
    }

    // Clears the selection without notifying, so rows already drawn keep their highlight until
    // they are next rebound.
    fun setDefaultPositionItem() {
        positionItem = -1
    }

    fun setDefaultPosition() {
        positionItem = -1
        notifyDataSetChanged()
    }

    inner class TabEditorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: DataMode, position: Int) {
            itemView.txtMode.text = item.titleMode
            if (position == positionItem) {
                itemView.txtMode.setBackgroundResource(R.drawable.bg_mode_item_v3)
                itemView.txtMode.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                itemView.txtMode.setBackgroundColor(Color.parseColor("#00000000"))
                itemView.txtMode.setTextColor(Color.parseColor("#97A1BD"))
            }
            // The listener is set again on every bind because recycled views are reused for other
            // positions, so the captured position is always the one from this bind.
            listener(item, position)
        }

        private fun listener(item: DataMode, position: Int) {
            itemView.setOnClickListener {
                onItemClick(item,position)
            }
        }
    }
}
