/*
 * Shows folder names as a selectable RecyclerView list, labelling each with its Vietnamese or
 * English name according to the device language. One row is highlighted with a selected background
 * and bold text. checkFolderPosition moves that highlight by rebinding the old and new rows, and
 * every bind of the highlighted row asks the listener to scroll to it.
 */
package g3.module.dripphoto.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.FolderNameHorizontal

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_reskin.view.*

class FolderReskinAdapter(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the highlighted row; it starts at 0, so the first row shows as selected until
    // checkFolderPosition is called.
    private var checkColorPosition = 0
    private var colorAdapterListener: FolderAdapterListener? = null
    // Last position passed to checkFolderPosition; its old value is rebound when the highlight
    // moves.
    private var mItemPlayingPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_folder_reskin, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    inner class ColorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            // Only the language code is compared, so any Vietnamese locale such as vi-VN uses
            // nameVi and every other language uses nameEn.
            if (Locale.getDefault().getLanguage() == LANGUAGE_VI) {
                containerView.txtFolder.text = item.nameVi
            } else {
                containerView.txtFolder.text = item.nameEn
            }
            if(position == checkColorPosition) {
                // Fires on every bind of this row, including rebinds after scrolling back into
                // view or after notifyDataSetChanged.
                colorAdapterListener?.scrollPosition(position)
                containerView.rootItemFolderBgDrip?.isSelected = true
                containerView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.c_title_item_select))
                containerView.txtFolder.setTypeface(null, Typeface.BOLD)
            } else {
                containerView.rootItemFolderBgDrip?.isSelected = false
                containerView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.c_title_item_normal))
                containerView.txtFolder.setTypeface(null, Typeface.NORMAL)
            }
            // The click listener is replaced on each bind, so it captures this bind's position and
            // item.
            listener(position,item)
        }

        private fun listener(position: Int, item: FolderNameHorizontal) {
            itemView.setOnClickListener {
                // Only the tapped label is recoloured here; bold text and the selected background
                // follow checkColorPosition, which a click does not change.
                containerView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.c_title_item_select))
                mTitle = item.title
                colorAdapterListener?.folderClick(position, item.title)
            }
        }
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String?)
        fun scrollPosition(position: Int)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    private var mTitle: String = ""

    fun setItemPlayingPosition(
        name: String
    ) {
        mTitle = name
        notifyDataSetChanged()
    }

    // Example: with the highlight on 0, calling with 3 rebinds row 0 twice (as previous playing
    // and previous highlighted position), then row 3, so row 0 turns normal and row 3 turns bold
    // and requests a scroll.
    fun checkFolderPosition(position: Int) {
        val prevPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (prevPlayingPosition != -1) {
            notifyItemChanged(prevPlayingPosition)
        }
        if(checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
