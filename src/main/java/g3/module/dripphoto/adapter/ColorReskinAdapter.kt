/*
 * Shows a fixed palette of hex colour strings as tiles, all built from one layout and one holder
 * type. Each bind tints viewBackground with the parsed colour and shows viewColorSelect only on
 * checkColorPosition. A click passes the row's position and hex string to ColorAdapterListener.
 * The highlight moves when the caller calls setItemPlayingPosition, which rebinds the old and new
 * rows. getColorPosition maps an index back to its hex string.
 */
package g3.module.dripphoto.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.dripphoto.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_color_reskin.*

class ColorReskinAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listColor = ArrayList<String>()

    init {
        // Every entry uses the "#RRGGBB" form that Color.parseColor accepts at bind time. List
        // order defines the positions reported by clicks and read by getColorPosition.
        listColor.addAll(arrayListOf("#FFFFFF", "#F5F5F5", "#E0E0E0", "#9E9E9E", "#616161", "#212121", "#FFF9C4",
                "#FFF176", "#FFEB3B", "#FBC02D", "#F57F17", "#FFECB3", "#FFD54F", "#FFC107", "#FFA000", "#FF6F00", "#FFCCBC",
                "#FF8A65", "#FF5722", "#E64A19", "#BF360C", "#F0F4C3", "#DCE775", "#CDDC39", "#AFB42B", "#827717", "#DCEDC8",
                "#AED581", "#8BC34A", "#689F38", "#33691E", "#C8E6C9", "#81C784", "#4CAF50", "#388E3C", "#1B5E20",
                "#B2DFDB", "#4DB6AC", "#009688", "#00796B", "#004D40",
                "#B2EBF2", "#4DD0E1", "#00BCD4", "#0097A7", "#006064",
                "#BBDEFB", "#64B5F6", "#2196F3", "#1976D2", "#0D47A1",
                "#C5CAE9", "#7986CB", "#3F51B5", "#303F9F", "#1A237E",
                "#D1C4E9", "#9575CD", "#673AB7", "#512DA8", "#311B92",
                "#E1BEE7", "#BA68C8", "#9C27B0", "#7B1FA2", "#4A148C",
                "#F8BBD0", "#F06292", "#E91E63", "#C2185B", "#880E4F"))
    }

    private var colorAdapterListener: ColorAdapterListener? = null
    // Previous position passed to setItemPlayingPosition. It mirrors checkColorPosition after each
    // call.
    private var mItemPlayingPosition = 0
    // Index of the highlighted colour; 0 selects the first palette entry before any call.
    private var checkColorPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_color_reskin, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to ColorHolder always holds, because onCreateViewHolder creates no other holder
        // type.
        val color: String = listColor[position]
        (holder as g3.module.dripphoto.adapter.ColorReskinAdapter.ColorHolder).containerColor(color, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun containerColor(item: String, position: Int) {
            // Color.parseColor throws IllegalArgumentException for a malformed string, so every
            // palette entry must parse.
            viewBackground.setColorFilter(Color.parseColor(item))
            listener(position, item)
            if (position == checkColorPosition) {
                viewColorSelect.visibility = View.VISIBLE
            } else {
                viewColorSelect.visibility = View.GONE
            }
        }

        private fun listener(position: Int, item: String) {
            // Captures this bind's position and hex string; a rebind replaces the listener, so
            // recycled tiles report their current row.
            itemView.setOnClickListener {
                colorAdapterListener?.colorClick(position, item)
            }
        }
    }

    fun setOnColorClick(callback: ColorAdapterListener) {
        this.colorAdapterListener = callback
    }

    // Example moving from 0 to 5: row 0 is notified twice, then checkColorPosition becomes 5 and
    // row 5 is notified. Rebinding row 0 hides its ring, and rebinding row 5 shows it.
    fun setItemPlayingPosition(position: Int) {
        val prevPlayingPos = mItemPlayingPosition
        mItemPlayingPosition = position

        if (prevPlayingPos != -1) {
            notifyItemChanged(prevPlayingPos)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // Throws IndexOutOfBoundsException for any index outside 0 until getItemCount().
    fun getColorPosition(position: Int): String {
        return listColor[position]
    }

    interface ColorAdapterListener {
        fun colorClick(position: Int, color: String)

    }

}
