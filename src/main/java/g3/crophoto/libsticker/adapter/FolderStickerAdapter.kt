/*
 * Shows sticker folders in a RecyclerView and labels each row with its Vietnamese or English name.
 * It highlights the row whose folder name equals the selected title and reports taps to one
 * registered listener. The selected title comes from setItemPlayingPosition or from a tap. Locked
 * folder names are read from Hawk under the given key, once at construction and again on
 * getListLocked, and each tap reports whether its folder is among them.
 */
package g3.crophoto.libsticker.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.data.entities.FolderStickerName

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_sticcker.view.*

class FolderStickerAdapter(private val listColor: ArrayList<FolderStickerName>, private val folderCacheLocked: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Stays null until setOnFolderClick is called. Every call on it is null-safe, so rows still
    // bind and respond to taps without a listener.
    private var colorAdapterListener: FolderAdapterListener? = null
    // Folder name of the highlighted row. It starts empty, so no row is highlighted until a name
    // is set.
    private var title: String = ""
    private var listLocked = ArrayList<String>()

    init {
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
    }

    // Reloads the locked names from Hawk into the existing list and rebinds all rows. Taps check
    // only this in-memory copy, so call it after the stored list changes.
    fun getListLocked() {
        val list = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_sticcker, parent, false)
        )
    }

    override fun getItemCount(): Int = listColor.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorHolder).containerColor(listColor[position], position)
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun isLocked(isLocked: Boolean)
        fun scrollPosition(position: Int)
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerColor(item: FolderStickerName, position: Int) {
            // Example: with default language "vi" the row shows nameVi. Any other language, such
            // as "en", shows nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                with(containerView) {
                    txtFolderSticker.text = item.nameVi
                }
            } else {
                with(containerView) {
                    txtFolderSticker.text = item.nameEn
                }
            }
            containerView.ctViewSticker.setOnClickListener {
            }
            // Example: with title "animal" and rows ["food","animal"], row 1 is highlighted and
            // scrollPosition(1) is called. This happens on every bind of that row, including
            // rebinds from notifyDataSetChanged.
            if (item.nameFolder == title) {
                colorAdapterListener?.scrollPosition(position)
                containerView.txtFolderSticker.setTextColor(
                    itemView.context.resources.getColor(R.color.colorSaveFile_d_sticker)
                )
                containerView.ctViewSticker.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_sticker)
            } else {
                containerView.txtFolderSticker.setTextColor(
                    itemView.context.resources.getColor(R.color.color_sticker_while)
                )
                containerView.ctViewSticker.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_un_sticker)
            }
            // The tap handler is set again on each bind, so it captures this row's current
            // position and folder name instead of those of an item the holder showed earlier.
            listener(position, item.nameFolder)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Only the tapped row is restyled here. Title changes without a notify, so the
                // other rows keep their look until they are next bound.
                containerView.ctViewSticker.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_sticker)
                title = item
                colorAdapterListener?.folderClick(position, item)
                colorAdapterListener?.isLocked(isLocked(item))
            }
        }

        /**
         * Uses an exact, case-sensitive match against the cached names and returns false when the
         * list is empty.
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

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemPlayingPosition(name: String) {
        title = name
        Log.d("setItemPlayingPosition", "name=$name,,,title=$title")
        notifyDataSetChanged()
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
