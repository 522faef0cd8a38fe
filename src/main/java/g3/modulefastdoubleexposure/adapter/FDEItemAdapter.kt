/*
 * Shows a row of blend-mode previews for a double-exposure edit. Each item renders the same scaled
 * origin and overlay bitmaps through FDEUtilsView.setBitmapFilterMode, using that item's
 * FDEDataMode at the default alpha, and labels the item with the mode's name. Clicks hand the
 * bound position back to the caller through onItemClick. Item size comes from the width and height
 * passed in, and the first item is drawn twice as wide.
 */
package g3.modulefastdoubleexposure.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.utils.ConstantFDE
import g3.modulefastdoubleexposure.utils.FDEUtilsView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fde_item_mode.view.*

//Adapter cho list mode ghep anh
class FDEItemAdapter(
    // list mode
    private val mArrayMode: ArrayList<FDEDataMode>,
    //bitmap origin
    private val mBitmapOriginScaled: Bitmap,
    //bitmap overlay
    private val mBitmapOverlayScaled: Bitmap,
    //kich thuot item
    private val mWidthItem: Int,
    private val mHeightItem: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<FDEItemAdapter.ImageInFolderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageInFolderViewHolder {
        val viewHolder = ImageInFolderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fde_item_mode, parent, false)
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mArrayMode.size
    }

    // Position 0 gets its own view type, so its double-width holder is pooled apart from the
    // regular-width ones.
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: ImageInFolderViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class ImageInFolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        override val containerView: View?
            get() = itemView

        fun bindView(position: Int) {
            // The lambda captures the position at bind time, so a click reports the index as of
            // the most recent bind.
            itemView.setOnClickListener {
                onItemClick(position)
            }

            //mode - type mode - name mode
            val mode: FDEDataMode = mArrayMode[position]

            // resize item: the first item is twice as wide
            if (position == 0) {
                // The size is set on every bind in both branches, so a recycled holder never keeps
                // the width from its previous position.
                FDEUtilsView.resizeViewByPixel(
                    itemView.fde_item_mode_layout_root,
                    mWidthItem * 2,
                    mHeightItem
                )
            } else {
                FDEUtilsView.resizeViewByPixel(
                    itemView.fde_item_mode_layout_root,
                    mWidthItem,
                    mHeightItem
                )
            }

            // A new preview bitmap is computed on every bind. All items share the same two input
            // bitmaps, and only the mode type and the apply flag vary per item.
            val bitmapFilter = FDEUtilsView.setBitmapFilterMode(
                mBitmapOriginScaled,
                mBitmapOverlayScaled,
                mode.typeMode, ConstantFDE.FDE_DEFAULT_ALPHA, mode.isApplyMode
            )

            itemView.fde_item_mode_img_demo.setImageBitmap(bitmapFilter)
            itemView.fde_item_mode_name_mode.text = mode.nameMode
        }
    }
}
