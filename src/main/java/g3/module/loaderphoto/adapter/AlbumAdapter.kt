/*
 * Shows photo folders as RecyclerView rows, each with a cover thumbnail, a name and an item count,
 * and reports row taps through onUpdateSuccess with the folder and its position. Row 0 is drawn
 * from listAllPhoto as an all-photos entry instead of from its own folder, so the folder list is
 * expected to reserve its first slot for that entry.
 */
package g3.module.loaderphoto.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.loaderphoto.R

import kotlinx.android.extensions.LayoutContainer

class AlbumAdapter(
    private val listAlbumPhoto: ArrayList<PhotoFolder>, private val listAllPhoto: ArrayList<PhotoItem>,
    private val onUpdateSuccess: (PhotoFolder,Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_row_album_pic_photo_lic_pick, parent, false)
        return LibHolder(rootView)
    }

    override fun getItemCount(): Int {
        return listAlbumPhoto.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listAlbumPhoto[position]
        // onCreateViewHolder only ever returns LibHolder, so this branch binds every row.
        when (holder) {
            is LibHolder -> {
                holder.container(data, position)
            }
        }
    }

    inner class LibHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: PhotoFolder, position: Int) {
            // Position 0 shows the first photo of listAllPhoto and its total count under a fixed
            // label; listAllPhoto must hold at least one item, or index 0 throws.
            if (position == 0) {
                Glide.with(itemView.context).load(listAllPhoto[0].path)
                    .into(containerView.findViewById<RoundedImageView>(R.id.icon_album))
                containerView.findViewById<TextView>(R.id.name_album).text =itemView.context.getString(R.string.txt_all_photos)
                containerView.findViewById<TextView>(R.id.path_album).text = listAllPhoto.size.toString()
            } else {
                // Other rows use the folder's first item as cover, so a folder with no items
                // throws here.
                Glide.with(itemView.context).load(item.items[0].path)
                    .into(containerView.findViewById<RoundedImageView>(R.id.icon_album))
                containerView.findViewById<TextView>(R.id.name_album).text = item.name
                containerView.findViewById<TextView>(R.id.path_album).text = item.items.size.toString()
            }
            listener(item, position)
        }

        private fun listener(item: PhotoFolder, position: Int) {
            // The listener is replaced on every bind, so a recycled view reports the folder and
            // position it was last bound to.
            itemView.setOnClickListener {
                Log.d("AlbumAdapter", "position = " + position)
                onUpdateSuccess(item,position)
            }
        }

    }
}
