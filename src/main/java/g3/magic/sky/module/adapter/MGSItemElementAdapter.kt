/*
 * Shows element models in a RecyclerView, marks each row as locked or free, and sends taps either
 * to a host listener or to the ads callback given to the constructor. onBindViewHolder passes each
 * model to ItemHolder.containerColor. That method sets the action layout and VIP badge visibility,
 * then calls listener to attach click handlers. The shared state is the selected position,
 * mPositionCheck: a tap on a selectable row moves it and rebinds the old and new rows, and
 * resetView clears it. Thumbnails load when a row is attached and are cleared when it is detached.
 */
package g3.magic.sky.module.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.magic.sky.module.R
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.magic.sky.module.apputil.MGSSkyConstant
import g3.magic.sky.module.entities.MGSItemElementModel
import g3.module.dialogmagic.unlock.TimeAdsManage

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

/**
 * showAdsType receives the model and its adapter position, and only when a tap lands on a row
 * judged locked.
 */
class MGSItemElementAdapter(
    private val mListItem: ArrayList<MGSItemElementModel>,
    private val showAdsType: (itemElement: MGSItemElementModel, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setOnItemClick is called; every call through it uses ?., so earlier
     * callbacks are dropped.
     */
    private var onListenerItemElement: ItemElementAdapterListener? = null
    /**
     * This is the adapter position of the selected row, or -1 for none; only that row shows its
     * action layout.
     */
    var mPositionCheck = -1
    var mPositionCheckOld = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mg_new_sky_layout_item_element,
                parent,
                false
            )
        )
    }

    /**
     * The position argument is unused; all rows are rebound, so lock state is read again from
     * isPremium, isUnLockAds and the unlock cache.
     */
    fun updateItemCate(position: Int) {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mListItem[position]
        (holder as ItemHolder).containerColor(model, position)


    }

    override fun getItemCount(): Int {
        return mListItem.size
    }

    /**
     * Clearing the Glide request stops a pending load from landing on a recycled view that now
     * shows another model.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            val mgSkyItemIvElement =
                holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvElement)

            Glide.with(holder.itemView.context).clear(mgSkyItemIvElement)
        }
    }

    /**
     * RecyclerView binds before it attaches, so itemElement is already set here; the image is
     * requested at 40 by 50 dp converted to pixels.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemHolder) {
            val mgSkyItemIvElement =
                holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvElement)

            MGSSkyAppUtils().setImage(
                mgSkyItemIvElement,
                holder.itemElement?.thumbUrl,
                MGSSkyAppUtils().convertDpToPixel(
                    40f,
                    holder.itemView.context
                ),
                MGSSkyAppUtils().convertDpToPixel(
                    50f,
                    holder.itemView.context
                )
            )
        }
    }

    inner class ItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
        var itemElement: MGSItemElementModel? = null
        override val containerView: View
            get() {
                return itemView
            }

        fun containerColor(item: MGSItemElementModel, position: Int) {
            itemElement = item

            // For example, with mPositionCheck at 3, only row 3 shows the action layout, and every
            // other row is set to GONE, so a recycled view keeps no stale highlight.
            if (position == mPositionCheck) {
                containerView.findViewById<RelativeLayout>(R.id.mpSkyItemLayoutAction).visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.mpSkyItemLayoutAction).visibility =
                    View.GONE
            }
            checkTypeAds(item, position)

            listener(
                itemView,
                containerView.findViewById(R.id.mpSkyItemLayoutAction),
                item.positionParent,
                item.priviewUrl,
                position,
                item.alpha,
                item
            )
        }

        /**
         * The badge shows only when ads are not unlocked, the user is not premium, index is above
         * size_free, and the folder has no unlock entry; with size_free 5 and index 6 it shows
         * until hasCate returns true.
         */
        private fun checkTypeAds(item: MGSItemElementModel, position: Int) {
            if (MGSSkyConstant.isUnLockAds) {
                containerView.findViewById<ImageView>(R.id.imgVipElement).visibility =
                    View.GONE
            } else {
                if (MGSSkyConstant.isPremium) {
                    containerView.findViewById<ImageView>(R.id.imgVipElement).visibility =
                        View.GONE
                } else {
                    if (item.index > item.size_free) {
                        if (!isCacheVideo(item.nameFolder + "Element")) {
                            containerView.findViewById<ImageView>(R.id.imgVipElement).visibility =
                                View.VISIBLE
                        } else {
                            containerView.findViewById<ImageView>(R.id.imgVipElement).visibility =
                                View.GONE
                        }
                    } else {
                        containerView.findViewById<ImageView>(R.id.imgVipElement).visibility =
                            View.GONE
                    }
                }
            }

        }

    }

    /**
     * The key already carries the "Element" suffix, so element unlocks are looked up apart from
     * overlay unlocks with the same folder name.
     */
    private fun isCacheVideo(nameFolder: String): Boolean {
        return TimeAdsManage.getInstance().hasCate(nameFolder)
    }

    // Locked items open the ads prompt; unlocked ones select the item.
    private fun listener(
        itemView: View,
        mpSkyItemLayoutAction: RelativeLayout,
        positionParent: Int,
        urlPreview: String,
        position: Int,
        alpha: Int,
        item: MGSItemElementModel
    ) {
        // Premium, or an unlock entry for this folder, skips all lock checks and takes the select
        // branch at the end.
        if (!MGSSkyConstant.isPremium && !isCacheVideo(item.nameFolder + "Element")) {
            if (MGSSkyConstant.isUnLockAds) {
                // This runs at bind time, not on a tap, so each bind of a selectable row asks the
                // host to scroll to positionParent.
                onListenerItemElement?.scrollRcv(
                    positionParent
                )
                // The host hears the tap first; the old value is then saved before mPositionCheck
                // moves, so both rows rebind. Moving from 2 to 5 hides row 2's action layout and
                // shows row 5's. position is the value captured at bind.
                itemView.setOnClickListener {
                    onListenerItemElement?.onClickItem(
                        positionParent,
                        urlPreview,
                        alpha,
                        position
                    )
                    mPositionCheckOld = mPositionCheck
                    mPositionCheck = position
                    notifyItemChanged(mPositionCheckOld)
                    notifyItemChanged(mPositionCheck)
                }
                mpSkyItemLayoutAction.setOnClickListener {
                    onListenerItemElement?.onClickAcion()
                }
            } else {
                // This is the same index-above-size_free test as checkTypeAds; locked rows get no
                // scrollRcv and no action handler.
                if (item.index > item.size_free) {
                    itemView.setOnClickListener {
                        showAdsType(item, position)
                    }
                } else {
                    onListenerItemElement?.scrollRcv(
                        positionParent
                    )
                    itemView.setOnClickListener {
                        onListenerItemElement?.onClickItem(
                            positionParent,
                            urlPreview,
                            alpha,
                            position
                        )
                        mPositionCheckOld = mPositionCheck
                        mPositionCheck = position
                        notifyItemChanged(mPositionCheckOld)
                        notifyItemChanged(mPositionCheck)
                    }
                    mpSkyItemLayoutAction.setOnClickListener {
                        onListenerItemElement?.onClickAcion()
                    }
                }
            }
        } else {

            onListenerItemElement?.scrollRcv(
                positionParent
            )
            itemView.setOnClickListener {
                onListenerItemElement?.onClickItem(
                    positionParent,
                    urlPreview,
                    alpha,
                    position
                )
                mPositionCheckOld = mPositionCheck
                mPositionCheck = position
                notifyItemChanged(mPositionCheckOld)
                notifyItemChanged(mPositionCheck)
            }
            mpSkyItemLayoutAction.setOnClickListener {
                onListenerItemElement?.onClickAcion()
            }
        }
    }

    fun setOnItemClick(callback: ItemElementAdapterListener) {
        onListenerItemElement = callback
    }

    fun resetView() {
        mPositionCheckOld = -1
        mPositionCheck = -1
        notifyDataSetChanged()
    }

    /**
     * onClickItem fires on a select tap, scrollRcv fires while selectable rows bind, and
     * onClickAcion fires on a tap of the action layout.
     */
    interface ItemElementAdapterListener {
        fun onClickItem(positionParent: Int, urlThumb: String, alpha: Int, position: Int)
        fun scrollRcv(position: Int)
        fun onClickAcion()
    }

}
