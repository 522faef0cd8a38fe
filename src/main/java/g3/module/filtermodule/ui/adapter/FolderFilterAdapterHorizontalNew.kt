/*
 * Shows a horizontal list of folder names, labelling each row with its Vietnamese or English name
 * by device locale and highlighting one row with a color and semi-bold font. The owner registers a
 * FolderAdapterListener through setOnFolderClick. A tap reports the row's position and title
 * through folderClick, and each bind of the highlighted row reports scrollPosition. The owner
 * moves the highlight with checkFolderPosition, which marks the old and new rows changed so they
 * rebind with the new styling.
 */
package g3.module.filtermodule.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.filtermodule.R
import g3.module.filtermodule.respone.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mp_preset_layout_item_folder_horizontal.*

class FolderFilterAdapterHorizontalNew(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title = ""
    private var mItemPlayingPosition = 0
    // Index of the highlighted row; it starts at 0, so the first folder is highlighted before any
    // checkFolderPosition call.
    private var checkColorPosition = 0
    companion object {
        const val LANGUAGE_VI = "vi"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mp_preset_layout_item_folder_horizontal, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        val viewHolder = holder as ColorHolder
        viewHolder.containerColor(item, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: FolderNameHorizontal, position: Int) {

            // Only a default locale whose language code is "vi" shows nameVi; every other locale
            // falls back to nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                mpPresetTvFolder.text = item.nameVi
            } else {
                mpPresetTvFolder.text = item.nameEn
            }

            if (position == checkColorPosition) {
                // Fires on every bind of the highlighted row, including rebinds caused by
                // checkFolderPosition, so the owner can scroll it into view.
                colorAdapterListener?.scrollPosition(position)
                mpPresetTvFolder.setTextColor(itemView.context.resources.getColor(R.color.color_7E85F9))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.segoe_ui_semi_bold
                )
                mpPresetTvFolder.typeface = font!!
            } else {
                mpPresetTvFolder.setTextColor(itemView.context.resources.getColor(R.color.color_A4A7CD))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.segoe_ui_regular
                )
                mpPresetTvFolder.typeface = font!!
            }
            // The click listener is set again on every bind, so a recycled row reports the
            // position and title of the item it now shows.
            listener(position,item.title)

        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                title = item
                colorAdapterListener?.folderClick(position,item)
            }
        }
    }

    private var colorAdapterListener: FolderAdapterListener? = null

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    // Stores the name in title and rebinds every row, while the highlight itself still comes from
    // checkColorPosition.
    fun setItemPlayingPosition(name: String) {
        this.title = name
        notifyDataSetChanged()
    }

    // Example: with row 2 highlighted, checkFolderPosition(5) notifies row 2 twice, through both
    // trackers, then sets both trackers to 5 and notifies row 5, so row 2 rebinds as regular and
    // row 5 as semi-bold.
    fun checkFolderPosition(position: Int) {
        val preItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (preItemPlayingPosition != -1) {
            notifyItemChanged(preItemPlayingPosition)
        }
        val colorItemChange = checkColorPosition
        if (colorItemChange != -1) {
            notifyItemChanged(colorItemChange)
        }
        // Rebinds run on the next layout pass and read this field then, so it must hold the new
        // index before that pass.
        checkColorPosition= position
        notifyItemChanged(mItemPlayingPosition)
    }

}
