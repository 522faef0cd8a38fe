/*
 * Shows each photo of listAllPhoto as a thumbnail row in a RecyclerView, loading the image by its
 * path with Glide, and passes the tapped PhotoItem to onItemClick.
 */
package g3.module.loaderphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.loaderphoto.R

import kotlinx.android.extensions.LayoutContainer

class AllPhotoAdapter(private val listAllPhoto:ArrayList<PhotoItem>, private val onItemClick : (PhotoItem) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.piclist_row_list_album_pick, parent, false)
        return LibHolder(rootView)
    }
    override fun getItemCount(): Int {
        return listAllPhoto.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listAllPhoto[position]
        // onCreateViewHolder always returns LibHolder, so this branch binds every row.
        when (holder) {
            is LibHolder -> {
                holder.container(data, position)
            }
        }
    }
    inner class LibHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: PhotoItem, position: Int) {
            // The inflated row layout must contain imageFrame as a RoundedImageView for Glide to
            // load into.
            Glide.with(itemView.context).load(item.path)
                .into(containerView.findViewById<RoundedImageView>(R.id.imageFrame))
            listener(item)
        }
        private fun listener(item: PhotoItem) {
            // Rebinding replaces the listener, so a recycled row reports the item it now shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
