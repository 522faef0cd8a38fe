/*
 * Shows every frame of every category as one list, binding the thumbnail, a short title, a
 * category header and a lock badge. The positionSelect field is shared between binding and the
 * click handler. Binding uses it to swap the title for a selection overlay. A click first checks
 * premium, the ad unlock, the category's cached-unlock state and the free-count limit, and calls
 * showAdsType if the frame is locked. Otherwise the first tap selects the item and reports it
 * through onClickItem, and a second tap on the selected item calls openDetail.
 */
package g3.module.pipframemagic.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.pipframemagic.R
import g3.module.pipframemagic.data.entities.DataAllFrame
import g3.module.pipframemagic.data.entities.ListPipFrame
import g3.module.pipframemagic.utils.PipUtils

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_data_pip_magic.view.*

class PipFrameAllDataAdapter(
    private var listDataFrame: ArrayList<DataAllFrame>,
    private val onClickItem: (item: DataAllFrame, position: Int) -> Unit,
    private val updatePosition: (cate: String) -> Unit,
    private val openDetail: () -> Unit,
    private val showAdsType: (item: DataAllFrame, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // -1 means nothing is selected yet.
    private var positionSelect = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_pip_magic, parent, false)
        return FrameDataHolder(view)
    }

    // The position argument is not used; every item is rebound.
    fun updateItemCate(position: Int) {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrameDataHolder) {
            holder.container(position)
        }
    }

    override fun getItemCount(): Int = if (listDataFrame.isNotEmpty()) {
        listDataFrame.size
    } else {
        0
    }

    // Both the old and the new rows are rebound, so the old one drops its overlay and the new one
    // shows it.
    fun setPositionSelect(positionSelect: Int) {
        val positionOld = this.positionSelect
        this.positionSelect = positionSelect
        notifyItemChanged(positionOld)
        notifyItemChanged(this.positionSelect)
    }

    inner class FrameDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView get() = itemView
        fun container(position: Int) {
            // Index 1 marks the first frame of a category, so the category header appears only
            // above it.
            val index = listDataFrame[position].index
            if (index == 1) {
                containerView.viewCateData.visibility = View.VISIBLE
            } else {
                containerView.viewCateData.visibility = View.GONE
            }

            // Built from the first two characters of the folder name plus the index, so "summer"
            // with index 3 gives "su3". A folder name shorter than two characters throws.
            containerView.txtTitleFrame.text = listDataFrame[position].nameFolder.substring(0, 2) + index
            // Runs on every bind, so it reports the category of whichever item is being bound, for
            // example while scrolling.
            updatePosition(listDataFrame[position].nameFolder)
            Glide.with(itemView.context)
                .load(listDataFrame[position].linkThumb)
                .into(containerView.imgItemData)

            if (position == positionSelect) {
                containerView.txtTitleFrame.visibility = View.GONE
                containerView.rlViewSelectFilter.visibility = View.VISIBLE
            } else {
                containerView.rlViewSelectFilter.visibility = View.GONE
                containerView.txtTitleFrame.visibility = View.VISIBLE
            }
            checkTypeAds(listDataFrame[position], position)

            // The position is captured when the item is bound, and the listener reads the current
            // positionSelect when tapped.
            itemView.setOnClickListener {
                if (!PipUtils.isPremium) {
                    if (!isCacheVideo(listDataFrame[position].itemFrame.folder!!)) {
                        if (!PipUtils.isUnLockAds) {
                            // A frame is free while its index is at most size_free; only frames
                            // beyond that limit lead to the ad prompt.
                            if (listDataFrame[position].index > listDataFrame[position].itemFrame.size_free!!) {
                                showAdsType.invoke(listDataFrame[position], position)
                                return@setOnClickListener
                            }
                        }
                    }
                }

                if (position == positionSelect) {
                    openDetail()
                } else {
                    setPositionSelect(position)
                    onClickItem.invoke(listDataFrame[position], position)
                }
            }
        }

        /**
         * Follows the same rules as the click check. For example, with size_free 2, frames 1 and 2
         * have no badge, and frame 3 shows it unless the category is unlocked in TimeAdsManage or
         * either global flag is set.
         */
        private fun checkTypeAds(item: DataAllFrame, position: Int) {
            if (PipUtils.isUnLockAds) {
                containerView.imgVipStart.visibility = View.GONE
                return
            }
            if (PipUtils.isPremium) {
                containerView.imgVipStart.visibility = View.GONE
            } else {
                if (item.index <= item.itemFrame.size_free!!) {
                    containerView.imgVipStart.visibility = View.GONE
                } else {
                    if (!isCacheVideo(item.itemFrame.folder!!)) {
                        containerView.imgVipStart.visibility = View.VISIBLE
                    } else {
                        containerView.imgVipStart.visibility = View.GONE
                    }
                }
            }
        }


        /**
         * True when TimeAdsManage already records this category, which treats all of its frames as
         * unlocked.
         */
        private fun isCacheVideo(nameFolder: String?): Boolean {
            if (TimeAdsManage.getInstance().hasCate(nameFolder)) {
                return true
            }
            return false
        }

        private fun updateTitle(item: ListPipFrame?) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
            }
        }
    }

    companion object {
        /**
         * Compared with the default locale's language code.
         */
        const val LANGUAGE_VI = "vi"
    }
}
