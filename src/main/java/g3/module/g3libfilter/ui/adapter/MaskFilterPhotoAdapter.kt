/*
 * Lists numbered mask images from one folder and loads the tapped one as a Bitmap for the caller.
 * The row count comes from the total of the first DataShapeFilter, and every row binds against
 * that same first entry, building its image path from startLink, root_folder and the row position.
 * Row 0 is a none entry that shows a local drawable and reports null. positionSelect marks the row
 * whose selection view is visible, and taps move it and redraw the old and new rows.
 * checkFolderPosition tracks a separate pair of positions that only trigger redraws.
 */
package g3.module.g3libfilter.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataShapeFilter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mask_filter.view.*

class MaskFilterPhotoAdapter(
    private val listColor: ArrayList<DataShapeFilter>,
    private val onBitmapClick: (bitmap: Bitmap?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title: String = ""
    // Positions that checkFolderPosition uses for redraws; binding does not read them.
    private var checkColorPosition = 0
    private var mItemPlayingPosition = 0
    // Row showing the selection view; it starts at 0, the none entry.
    private var positionSelect: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mask_filter,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the first list entry is read, so the row position alone picks which numbered image
        // is shown.
        val item = listColor[0]
        (holder as ColorHolder).containerColor(item, position)
    }

    fun checkFolderPosition(position: Int) {
        val tempPlaying = mItemPlayingPosition
        mItemPlayingPosition = position
        // A value of -1 means there is no earlier row to redraw; otherwise the previous and new
        // tracked rows are both rebound.
        if (tempPlaying != -1) {
            notifyItemChanged(tempPlaying)
        }
        if (checkColorPosition != -1) notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows; otherwise positions run from 0 to the first entry's total
        // minus 1.
        return if (listColor.isEmpty()) 0 else listColor[0].total
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerColor(item: DataShapeFilter, position: Int) {
            // Example: position 5 gives startLink + root_folder + "5.png"; the path is built for
            // row 0 too, but that row loads the drawable and its listener never uses the path.
            val pathChildFolder = item.startLink + item.root_folder + position + ".png"
            // Position 0 is the "no filter" entry
            if (position == 0) {
                Glide.with(itemView.context).load(R.drawable.ic_none_filter_v3).into(itemView.imgFilterMask)
            } else {
                Glide.with(itemView.context).load(pathChildFolder).into(itemView.imgFilterMask)
            }

            if (positionSelect == position) {
                itemView.viewSelectFilter.visibility = View.VISIBLE
            } else {
                itemView.viewSelectFilter.visibility = View.GONE
            }
            listener(position, pathChildFolder)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // The none row moves the selection at once and hands null to the caller, with no
                // image load.
                if (position == 0) {
                    onBitmapClick(null)
                    val tempPositionSelect = positionSelect
                    positionSelect = position
                    notifyItemChanged(tempPositionSelect)
                    notifyItemChanged(positionSelect)
                } else {
                    // Loads the full bitmap at IMMEDIATE priority; the selection change and the
                    // callback wait for the result.
                    Glide.with(itemView.context).asBitmap().load(item)
                        .priority(Priority.IMMEDIATE)
                        .into(object : CustomTarget<Bitmap>() {

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The selection moves only once the bitmap arrives, so a load that
                                // never completes leaves the old row marked and the caller is not
                                // called.
                                val tempPositionSelect = positionSelect
                                positionSelect = position
                                notifyItemChanged(tempPositionSelect)
                                notifyItemChanged(positionSelect)
                                onBitmapClick(resource)
                            }

                        })
                }
            }
        }
    }
}
