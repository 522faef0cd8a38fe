/*
 * Binds a list of sticker folders into equal-width cells, each with an icon and a selection
 * marker. Two pieces of shared state decide how every cell is drawn: the selected index (set by
 * setPositionSelected, cleared by setNoneSelected) and the cache flag from hasCacheItem. Each
 * setter redraws the whole list. A tap passes the cell's position and the folder's name_en to the
 * callback from setOnFolderClick.
 */
package g3.module.libstickermagic.adapter.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libstickermagic.R
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.entities.sticker.FolderStickerModel

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_sticker_layout_item_folder.view.*

class FolderStickerAdapter(
    private val mListFolder: ArrayList<FolderStickerModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // Starts at 0, so the first folder is marked as selected until another index is set.
    private var checkColorPosition = 0
    var mWidthItem: Int = 0
    private var onListenerFolderSticker: FolderStickerAdapterListener? = null
    private var isHasCacheItem: Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recomputed for each new holder: screen width minus a 0 dp margin, divided by 8.5 and
        // truncated. For example, 1080 px / 8.5 = 127 px.
        mWidthItem = ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - StickerAppUtils().dpToPx(
            0f,
            parent.context
        )) / 8.5f).toInt()

        return FolderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mg_sticker_layout_item_folder,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mListFolder[position]
        (holder as FolderHolder).containerColor(model, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    fun hasCacheItem(cache: Boolean) {
        isHasCacheItem = cache
        notifyDataSetChanged()
    }

    inner class FolderHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun containerColor(item: FolderStickerModel, position: Int) {
            StickerAppUtils().resizeViewWidthByPixel(containerView.mgStickerLayoutFolder, mWidthItem)
            // Both branches set visibility, because a recycled holder would otherwise keep the
            // previous cell's marker.
            if (position == checkColorPosition) {
                containerView.mgStickerViewFolder.visibility = View.VISIBLE
            } else {
                containerView.mgStickerViewFolder.visibility = View.GONE
            }

            // The first folder shows the recent icon when cached stickers exist
            if (position == 0 ) {
                // The recent icon follows the selection, so a selected first cell gets the
                // selected variant of the drawable.
                if (isHasCacheItem) {
                    if (position == checkColorPosition) {
                        StickerAppUtils().setImageResource(
                            containerView.mgStickerIvFolder,
                            R.drawable.mg_sticker_ic_recent_selected
                        )
                    } else {
                        StickerAppUtils().setImageResource(
                            containerView.mgStickerIvFolder,
                            R.drawable.mg_sticker_ic_recent
                        )
                    }
                } else {
                    // With no cached stickers, the first cell loads its own folder icon like every
                    // other cell.
                    StickerAppUtils().setImage(
                        containerView.mgStickerIvFolder, item.urlIcon,
                        mWidthItem, mWidthItem
                    )
                }
            } else {

                StickerAppUtils().setImage(
                    containerView.mgStickerIvFolder, item.urlIcon,
                    mWidthItem, mWidthItem
                )
            }

            // The click handler is replaced on every bind, so it holds the position and name from
            // the latest bind.
            listener(itemView, position, item.name_en)


        }
    }

    /**
     * -- Listener --
     */
    private fun listener(itemView: View, position: Int, item: String) {
        itemView.setOnClickListener {
            // The safe call means taps do nothing until setOnFolderClick has been called.
            onListenerFolderSticker?.onClickFolder(position, item)
        }
    }

    fun setOnFolderClick(callback: FolderStickerAdapterListener) {
        onListenerFolderSticker = callback
    }

    interface FolderStickerAdapterListener {
        fun onClickFolder(position: Int, item: String)
    }

    fun setPositionSelected(pos: Int) {
        checkColorPosition = pos
        notifyDataSetChanged()
    }

    fun setNoneSelected() {
        // -1 matches no adapter position, so every marker hides and the first cell shows the
        // unselected recent icon.
        checkColorPosition = -1
        notifyDataSetChanged()
    }
}
