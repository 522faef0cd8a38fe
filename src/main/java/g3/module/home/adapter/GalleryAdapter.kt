/*
 * Shows gallery images in cells one third of the screen width wide and loads each path with Glide.
 * A tap reports the path and position. The first long press turns on selection mode for the whole
 * adapter, marks that item and redraws every row with a pick marker. Selection mode is shared
 * state in mSelectKeyLongClick; updateViewLongClick clears it but does not redraw, so the caller
 * has to trigger a refresh afterwards.
 */
package g3.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import g3.module.home.R
import g3.module.home.model.GalleryModel
import g3.module.home.utils.HomeUtils

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class GalleryAdapter(private val mListImage: ArrayList<GalleryModel>, var onClick: (src: String, position: Int) -> Unit, var onLOngClick: (isLongPress: Boolean, position: Int, path: String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One flag shared by every row; while true, each bound row shows its pick marker.
     */
    var mSelectKeyLongClick = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_image_gallery,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position
        // Returns early on -1 rather than indexing the list.
        if (index == -1) return
        val item = mListImage[index]
        when (holder) {
            is GalleryHolder -> holder.container(item, index)
        }
    }

    override fun getItemCount(): Int {
        return mListImage.size
    }

    inner class GalleryHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: GalleryModel, position: Int) {
            // Cells are square, e.g. 360 x 360 px on a 1080 px wide screen.
            HomeUtils().resizeViewByPixel(
                containerView.findViewById<ImageView>(R.id.mgImgLoadGallery),
                HomeUtils().displayMetrics.widthPixels / 3,
                HomeUtils().displayMetrics.widthPixels / 3
            )

            Glide.with(itemView.context)
                .load(mListImage[position].mPath)
                .transition(
                    DrawableTransitionOptions.withCrossFade()
                )
                .into(containerView.findViewById<ImageView>(R.id.mgImgLoadGallery));
            onListener(item, position)
            // Outside selection mode each item's selected flag is cleared when it is bound, so
            // leaving the mode and refreshing drops every earlier selection.
            if (mSelectKeyLongClick) {
                itemView.findViewById<ImageView>(R.id.mgImagePick).visibility = View.VISIBLE
            } else {
                item.mSelectItemClick = false
                containerView.findViewById<ImageView>(R.id.mgImagePick).visibility = View.GONE
            }

            // Picks the checked or unchecked marker drawable from the item's flag, so a selection
            // made elsewhere shows up on the next bind.
            if (item.mSelectItemClick) {
                Glide.with(itemView.context)
                    .load(R.drawable.ic_pick_gallery_image_new)
                    .into(containerView.findViewById<ImageView>(R.id.mgImagePick));
            } else {
                Glide.with(itemView.context)
                    .load(R.drawable.ic_no_pick_gallery_image_new)
                    .into(containerView.findViewById<ImageView>(R.id.mgImagePick));
            }
        }

        /**
         * Listeners are set again on every bind and capture the bound position, so a row that has
         * moved reports its old position until it is rebound.
         */
        private fun onListener(item: GalleryModel, position: Int) {
            itemView.setOnClickListener {
                onClick(mListImage[position].mPath, position)
            }

            itemView.setOnLongClickListener {
                // Only the first long press acts; while selection mode is already on, long presses
                // are consumed and do nothing.
                if (!mSelectKeyLongClick) {
                    item.mSelectItemClick = true;
                    mSelectKeyLongClick = true
                    onLOngClick(true, position, mListImage[position].mPath)
                    // Rebinds every row so all of them show the pick marker, not just the one
                    // pressed.
                    notifyDataSetChanged()
                }
                // Returning true consumes the long press, so the normal click handling does not
                // run after it.
                return@setOnLongClickListener true
            }
        }
    }

    fun updateViewLongClick() {
        mSelectKeyLongClick = false
    }

}
