/*
 * Shows a fixed palette of color swatches, each tinted from a hex string, and enlarges and
 * check-marks the selected one. A tap only reports the hex string and index through onItemClick
 * and does not move the selection. The caller must call setItemPlayingPosition to move the mark;
 * it rebinds the old and new rows so their scale and check icon update.
 */
package g3.module.brush.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import g3.module.brush.R

import kotlinx.android.extensions.LayoutContainer

class ColorAdapterBrush(private val onItemClick : (String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Palette of 71 hex strings, filled once in init; each must be in a form Color.parseColor
     * accepts, or binding that row throws.
     */
    private val listColor = ArrayList<String>()
    private var checkColorPosition = 0
    /**
     * Starts at 0, like checkColorPosition, so the first setItemPlayingPosition call rebinds row 0
     * as the previous row.
     */
    private var mItemPlayingPosition: Int = 0

    init {
        listColor.addAll(arrayListOf(
            "#FFFFFF","#F5F5F5","#E0E0E0","#9E9E9E","#616161","#212121",
            "#FFF9C4","#FFF176", "#FFEB3B","#FBC02D","#F57F17",
            "#FFECB3","#FFD54F", "#FFC107","#FFA000","#FF6F00",
            "#FFCCBC","#FF8A65", "#FF5722","#E64A19","#BF360C",
            "#F0F4C3","#DCE775", "#CDDC39","#AFB42B","#827717",
            "#DCEDC8","#AED581", "#8BC34A","#689F38","#33691E",
            "#C8E6C9","#81C784", "#4CAF50","#388E3C","#1B5E20",
            "#B2DFDB","#4DB6AC", "#009688","#00796B","#004D40",
            "#B2EBF2","#4DD0E1", "#00BCD4","#0097A7","#006064",
            "#BBDEFB","#64B5F6", "#2196F3","#1976D2","#0D47A1",
            "#C5CAE9","#7986CB", "#3F51B5","#303F9F","#1A237E",
            "#D1C4E9","#9575CD", "#673AB7","#512DA8","#311B92",
            "#E1BEE7","#BA68C8", "#9C27B0","#7B1FA2","#4A148C",
            "#F8BBD0","#F06292", "#E91E63","#C2185B","#880E4F")
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_brush, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount() = listColor.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorHolder).containerColor(listColor[position], position)
    }

    inner class ColorHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerColor(item: String, position: Int) {
            // Tints the rounded swatch with this row's color instead of loading an image.
            containerView.findViewById<RoundedImageView>(R.id.viewBackgroundBrush).setColorFilter(Color.parseColor(item))
            listener(position, item)
            // Both branches set the scale and visibility, because a recycled holder keeps the
            // values from its previous row.
            if (position == checkColorPosition) {
                containerView.findViewById<ImageView>(R.id.viewColorSelectBrush).visibility = View.VISIBLE
                itemView.scaleX = 1.1F
                itemView.scaleY = 1.1F
            } else {
                containerView.findViewById<ImageView>(R.id.viewColorSelectBrush).visibility = View.GONE
                itemView.scaleX = 1.0F
                itemView.scaleY = 1.0F
            }
        }

        /**
         * Replaces the click listener on every bind, so the captured item and position always
         * match the row that was last bound.
         */
        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                onItemClick(item, position)
            }
        }

    }

    /**
     * Example: from the start (0, 0), choosing 4 rebinds row 0 twice and then row 4. The -1 checks
     * only skip work if -1 was passed earlier.
     */
    fun setItemPlayingPosition(position: Int) {
        val previous = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }
        val previous1 = checkColorPosition
        if (previous1 != -1) {
            notifyItemChanged(previous1)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

}
