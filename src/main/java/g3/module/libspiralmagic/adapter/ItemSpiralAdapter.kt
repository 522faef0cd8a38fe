/*
 * Shows the items of one spiral folder in a RecyclerView and decides for each row whether it is
 * unlocked. An item is unlocked when SpiralConstant.isPremium or isUnLockAds is set, when its
 * index is within size_free, or when TimeAdsManage reports its nameFolder category. Unlocked rows
 * hide the VIP badge and report clicks through ItemSpiralAdapterListener, while locked rows show
 * the badge and pass clicks to the showAdsType lambda. mPositionCheck marks the single row whose
 * action layout is visible. Each row's center image is loaded when it attaches to the window and
 * its Glide request is cleared when it detaches.
 */
package g3.module.libspiralmagic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libspiralmagic.R
import g3.module.libspiralmagic.apputils.SpiralConstant
import g3.module.libspiralmagic.apputils.SpiralUtils
import g3.module.libspiralmagic.entities.ItemSpiralModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_spiral_item_spiral.view.*

@SuppressLint("NotifyDataSetChanged")
class ItemSpiralAdapter(
    private val mListItem: ArrayList<ItemSpiralModel>,
    private val showAdsType: (data: ItemSpiralModel, itemPosition: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onListenerItemSpiral: ItemSpiralAdapterListener? = null
    // Position of the row that shows its action layout; -1 means no row does.
    private var mPositionCheck = -1

    private var listCacheVideo = Hawk.get("folderSpiralVideo", ArrayList<String>())
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.mg_spiral_item_spiral, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListItem[position]
        (holder as ItemHolder).containerColor(item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemCate(position: Int) {
        listCacheVideo = Hawk.get("folderSpiralVideo", ArrayList())
        // Rebinds every row so the lock badges and click routing are checked again against the
        // current unlock state.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListItem.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            val iv = holder.itemView.findViewById<ImageView>(R.id.mgSpiralItemIvSpiral)
            // Cancels this ImageView's Glide load so a recycled view does not receive the image of
            // an item it no longer shows.
            Glide.with(holder.itemView.context).clear(iv)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemHolder) {
            val iv = holder.itemView.findViewById<ImageView>(R.id.mgSpiralItemIvSpiral)
            // Uses the item stored by the last bind; if the holder was never bound, itemSpiral is
            // null and a null URL is passed.
            SpiralUtils().setImage(
                iv,
                holder.itemSpiral?.urlImageCenter
            )
        }
    }

    private fun isCacheVideo(nameFolder: String): Boolean {
        return TimeAdsManage.getInstance().hasCate(nameFolder)
    }

    // Unlocked items scroll into view and select on click; locked items go through the ads callback.
    private fun listener(
        itemView: View,
        positionParent: Int,
        urlFront: String,
        urlBack: String,
        position: Int,
        item: ItemSpiralModel
    ) {
        // These are the unlock conditions, and checkTypeAds uses the same ones for the badge. For
        // example, with size_free 3, items at index 1 to 3 are free, while index 4 needs one of
        // the other conditions.
        if (SpiralConstant.isPremium || isCacheVideo(item.nameFolder) || SpiralConstant.isUnLockAds || item.index <= item.size_free) {
            if (onListenerItemSpiral != null) {
                // This runs while the row is being bound, not on click, so every bind of an
                // unlocked row asks the listener to scroll to positionParent.
                onListenerItemSpiral?.scrollRcv(positionParent)
            }
            itemView.setOnClickListener {
                if (onListenerItemSpiral != null) {
                    onListenerItemSpiral?.onClickItem(positionParent, urlFront, urlBack)
                }
                // Moves the action-layout highlight to the clicked row after the listener has been
                // told about the click.
                notifyItemSpiralPosition(position)
            }
        } else {
            itemView.setOnClickListener {
                showAdsType(item, position)
            }
        }
    }

    interface ItemSpiralAdapterListener {
        fun onClickItem(position: Int, urlFront: String, urlBack: String)
        fun scrollRcv(position: Int)
    }

    fun setOnItemClick(callback: ItemSpiralAdapterListener) {
        onListenerItemSpiral = callback
    }

    fun notifyItemSpiralPosition(position: Int) {
        val oldColor = mPositionCheck
        mPositionCheck = position
        // Skips the old row on the first selection, when the previous value is -1; going from row
        // 2 to row 5 rebinds only rows 2 and 5.
        if (oldColor != -1) {
            notifyItemChanged(oldColor)
        }
        notifyItemChanged(mPositionCheck)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetView() {
        mPositionCheck = -1
        notifyDataSetChanged()
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        var itemSpiral: ItemSpiralModel? = null
        override val containerView: View?
            get() = itemView

        @SuppressLint("UseCompatLoadingForDrawables")
        fun containerColor(item: ItemSpiralModel, position: Int) {
            // Stored so that onViewAttachedToWindow can reload this item's center image.
            itemSpiral = item
            if (position == mPositionCheck) {
                containerView!!.mpSpiralItemLayoutAction.visibility = View.VISIBLE
            } else {
                containerView!!.mpSpiralItemLayoutAction.visibility = View.GONE
            }
            listener(
                itemView,
                item.posParent,
                item.urlImageFront,
                item.urlImageBack,
                position,
                item
            )
            checkTypeAds(item, position)

        }

        private fun checkTypeAds(item: ItemSpiralModel, position: Int) {
            // Any one unlock condition hides the badge; it shows only for an item past size_free
            // with no premium, no ads unlock and no recorded category.
            if (SpiralConstant.isUnLockAds) {
                containerView!!.imgVipElement.visibility = View.GONE
                return
            }
            if (SpiralConstant.isPremium) {
                containerView!!.imgVipElement.visibility = View.GONE
                return
            }
            if (item.index <= item.size_free) {
                containerView!!.imgVipElement.visibility = View.GONE
                return
            }
            if (isCacheVideo(item.nameFolder)) {
                containerView!!.imgVipElement.visibility = View.GONE
            } else {
                containerView!!.imgVipElement.visibility = View.VISIBLE
            }

        }
    }
}
