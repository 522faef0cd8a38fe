/*
 * Shows DataAllFrame thumbnails in a strip where one item at a time can be selected, tracked in
 * positionSelect. Each bind reports the item's folder through updatePosition, sizes the thumbnail
 * from the screen width, and switches between the title and the selection overlay. A tap on a
 * locked item goes to showAdsType. Otherwise, the first tap selects the item and calls
 * onClickItem, and a second tap on the selected item calls openDetail. Locking compares the item's
 * own index, not its adapter position, with the category's size_free.
 */
package g3.module.creativeframemagic.ui.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataAllFrame
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.dialogmagic.unlock.TimeAdsManage

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_data_frame_magic.view.*

class FrameAllDataAdapter(
    private var listDataFrame: ArrayList<DataAllFrame>,
    private val onClickItem: (DataAllFrame, Int) -> Unit,
    private val updatePosition: (String) -> Unit,
    private val openDetail: () -> Unit,
    private val showAdsType: (DataAllFrame,Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 means nothing is selected yet.
    private var positionSelect = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_data_frame_magic, parent, false)
        return FrameDataHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrameDataHolder) {
            holder.container(position)
        }
    }

    fun updateItemCate(position: Int) {
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listDataFrame.size
    }

    // Only the old and the new rows are redrawn, which is enough because only those two change
    // their selection look.
    fun setPositionSelect(position: Int) {
        val oldPosition = positionSelect
        positionSelect = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(positionSelect)
    }

    inner class FrameDataHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(position: Int) {
            // index is already one-based (set from 1 in configData) and is shown as it is in the title.
            val intCurrent = listDataFrame[position].index
            // Runs on every bind, including binds caused by scrolling and by notifyItemChanged, so
            // the callback sees the folder of each row as it binds.
            updatePosition(listDataFrame[position].nameFolder)
            Glide.with(itemView.context)
                .load(listDataFrame[position].linkThumb)
                .into(containerView?.imgItemData!!)
            val imgItem = containerView?.imgItemData!!
            updateSizeView(imgItem)

            // The category view is shown only on the item whose index is 1, and it is hidden on
            // every other item because rows are recycled.
            if (listDataFrame[position].index == 1) {
                containerView?.viewCateMagic?.visibility = View.VISIBLE
            } else {
                containerView?.viewCateMagic?.visibility = View.GONE
            }

            // The selected row hides its title and shows the selection overlay instead. Every
            // other row shows the reverse.
            if (position == positionSelect) {
                containerView?.txtTitleFrame?.visibility = View.GONE
                containerView?.rlViewSelectFilter?.visibility = View.VISIBLE
            } else {
                containerView?.rlViewSelectFilter?.visibility = View.GONE
                containerView?.txtTitleFrame?.visibility = View.VISIBLE
            }
            // nameFolder must be at least two characters, otherwise substring throws. A folder
            // "ab…" with index 4 shows "ab4".
            containerView?.txtTitleFrame?.text = listDataFrame[position].nameFolder.substring(0,2) + "" + intCurrent


            checkTypeAds(listDataFrame[position],position)

            itemView.setOnClickListener {
                if (!ConstantCreativeFrame.isPremium()) {
                    val isCacheVideo = isCacheVideo(listDataFrame[position].itemFrame.folder)
                    // Example: size_free 5 and index 6 with no cache, unlock or premium goes to
                    // showAdsType, while index 5 goes on to selection.
                    if (!isCacheVideo
                        && !ConstantCreativeFrame.isUnLockAds()
                        && listDataFrame[position].index > listDataFrame[position].itemFrame.size_free
                    ) {
                        showAdsType.invoke(listDataFrame[position],position)
                        return@setOnClickListener
                    }
                }

                // A second tap on the selected item opens its detail
                if (position == positionSelect) {
                    openDetail.invoke()
                } else {
                    // setPositionSelect runs before onClickItem, so the callback already sees the
                    // new selection.
                    setPositionSelect(position)
                    onClickItem.invoke(listDataFrame[position], position)
                }

            }

        }

        /**
         * Uses the same decision order as the click gate, so the VIP badge shows exactly on the
         * items whose tap would go to showAdsType.
         */
        private fun checkTypeAds(item: DataAllFrame, position: Int) {
            Log.e("TAG", " item.index = " + item.index )
            Log.e("TAG", " item.itemFrame.size_free = " + item.itemFrame.size_free )
            if (ConstantCreativeFrame.isUnLockAds()) {
                containerView?.imgVipStart?.visibility = View.GONE
            } else {
                if (ConstantCreativeFrame.isPremium()) {
                    containerView?.imgVipStart?.visibility = View.GONE
                } else {
                    if (item.index > item.itemFrame.size_free) {
                        if (!isCacheVideo(item.itemFrame.folder)) {
                            containerView?.imgVipStart?.visibility = View.VISIBLE
                        } else {
                            containerView?.imgVipStart?.visibility = View.GONE
                        }
                    } else {
                        containerView?.imgVipStart?.visibility = View.GONE
                    }

                }
            }
        }

        private fun isCacheVideo(nameFolder: String):Boolean {
            return TimeAdsManage.getInstance().hasCate(nameFolder)
        }

        // Item is about a ninth of the screen width with a 4:5 aspect ratio
        private fun updateSizeView(view: View) {
            // The cast assumes the row was inflated with an Activity context. Any other context
            // throws ClassCastException.
            val metrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            // Example: a 1080-pixel-wide screen gives a width of 1080 × 11.111 / 100 = 119.99,
            // which becomes 119, and a height of 119 / 0.8 = 148.75, which becomes 148.
            val itemWidth = (metrics.widthPixels * 11.111 / 100).toInt()
            view.layoutParams.width = itemWidth
            view.layoutParams.height = (itemWidth / 0.8).toInt()
        }

        private fun updateTitle(item: ListPhotoFrameMagic) {
            val languageCode = Locale.getDefault().language
            return if (languageCode == "vi") {
            } else {
            }
        }
    }
}
