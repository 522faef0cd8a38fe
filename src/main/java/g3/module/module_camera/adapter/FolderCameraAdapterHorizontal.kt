/*
 * Lists camera filter folders horizontally. Each row shows the folder's Vietnamese name when the
 * default locale language is vi, and the English name otherwise. The selected row is tracked by
 * index in checkColorPosition: it is drawn in color_star_select and reports scrollPosition while
 * binding, and all other rows are white. checkFolderPosition moves that index and refreshes the
 * old and new rows. A tap only passes the position and title to folderClick, leaving the highlight
 * unchanged until the caller moves it.
 */
package g3.module.module_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.module.module_camera.R
import g3.module.module_camera.data.entities.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class FolderCameraAdapterHorizontal(
    private val listFolder: ArrayList<FolderNameHorizontal>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    /**
     * Holds the last index given to checkFolderPosition. It starts at 0, like checkColorPosition,
     * so the first row is highlighted before any selection is made.
     */
    private var mItemPlayingPosition = 0
    private var colorAdapterListener: FolderAdapterListener? = null
    private var checkColorPosition = 0
    private var title = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_camera_filter_camera, parent, false)

        return ColorHolder(view)
    }

    override fun getItemCount(): Int = listFolder.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listener = listFolder[position]
        (holder as ColorHolder).containerColor(listener, position)
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
                itemView.findViewById<TextView>(R.id.txtFolder).text = item.nameVi
            } else {
                itemView.findViewById<TextView>(R.id.txtFolder).text = item.nameEn
            }
            if (position == checkColorPosition) {
                // This fires on every rebind of the selected row, including after each notify
                // call, not only when the selection changes.
                colorAdapterListener?.scrollPosition(position)
                itemView.findViewById<TextView>(R.id.txtFolder)
                    .setTextColor(itemView.context.resources.getColor(R.color.color_star_select))
            } else {
                itemView.findViewById<TextView>(R.id.txtFolder)
                    .setTextColor(itemView.context.resources.getColor(R.color.white))
            }
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                title = item
                colorAdapterListener?.folderClick(position, title)
            }
        }
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    /**
     * Stores the name and redraws every row, but the highlight still follows checkColorPosition,
     * not title.
     */
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    /**
     * For example, with the selection at 2, a call with 5 refreshes row 2 twice, since both
     * trackers hold 2, and then refreshes row 5.
     */
    fun checkFolderPosition(position: Int) {
        // Refresh the previously selected items, then the newly selected one
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) notifyItemChanged(previousItem)
        if (checkColorPosition != -1) notifyItemChanged(checkColorPosition)
        checkColorPosition = position

        notifyItemChanged(mItemPlayingPosition)
    }
}
