/*
 * Shows sticker folders as icon rows in a RecyclerView. The row whose folder name equals the
 * selected title gets a distinct background, and taps go to one registered listener. Glide loads
 * each row's icon from linkIconFolder when its view is attached and clears the request when the
 * view is detached, so the image follows the item last bound into that holder. Locked folder names
 * come from Hawk under the given key, at construction and on getListLocked, and a tap reports
 * whether its folder is among them.
 */
package g3.crophoto.libsticker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.data.entities.FolderStickerName

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_sticcker_reskin.view.*

class FolderStickerReskinAdapter(private val listColor: ArrayList<FolderStickerName>, private val folderCacheLocked: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var colorAdapterListener: FolderAdapterListener? = null
    private var title: String = ""
    private var listLocked = ArrayList<String>()

    init {
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
    }

    // Refreshes the locked names from Hawk into the existing list and rebinds all rows. Taps read
    // only this cached copy.
    fun getListLocked() {
        val list = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_sticcker_reskin, parent, false)
        )
    }

    override fun getItemCount(): Int = listColor.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorHolder).containerColor(listColor[position], position)
    }

    // Clearing the Glide request when a row leaves the window cancels any pending load, so the
    // recycled view does not later receive an image for an item it no longer shows.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ColorHolder) {
            val imageViewBg: ImageView =
                holder.itemView.findViewById(R.id.txtFolderStickerReskin)
            Glide.with(holder.itemView.context).clear(imageViewBg)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ColorHolder) {
            val imageViewBg: ImageView =
                holder.itemView.findViewById(R.id.txtFolderStickerReskin)
            // itemBg holds the item from the latest bind, so the icon loaded here matches the
            // folder the row currently shows.
            Glide.with(holder.itemView.context).load(holder.itemBg?.linkIconFolder).into(imageViewBg)
        }
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Set on each bind so that the attach callback, which receives only the holder, knows
         * which icon to load.
         */
        var itemBg: FolderStickerName? = null
        fun containerColor(item: FolderStickerName, position: Int) {
            itemBg=item
            // Example: after setItemPlayingPosition("animal"), the row whose nameFolder is
            // "animal" gets custom_item_folder_reskin and asks the listener to scroll to its
            // position.
            if (item.nameFolder == title) {
                colorAdapterListener?.scrollPosition(position)
                containerView.ctViewStickerReskin.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_item_folder_reskin)
            } else {
                containerView.ctViewStickerReskin.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_sticker_reskin)
            }
            listener(position, item.nameFolder)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Title is updated without a notify, so the highlight moves only when rows are
                // next rebound.
                title = item
                colorAdapterListener?.folderClick(position, item)
                colorAdapterListener?.isLocked(isLocked(item))
            }
        }

        /**
         * Uses an exact, case-sensitive match and returns false when the locked list is empty.
         */
        private fun isLocked(name: String): Boolean {
            for (i in listLocked.indices) {
                if (name == listLocked[i]) {
                    return true
                }
            }
            return false
        }

    }
    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun isLocked(isLocked: Boolean)
        fun scrollPosition(position: Int)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
