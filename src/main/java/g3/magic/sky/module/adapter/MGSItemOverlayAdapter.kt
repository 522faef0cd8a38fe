/*
 * Lists overlay models in a RecyclerView with their names, flags the ones locked behind ads, and
 * decides per row whether a tap selects the overlay or asks for an ad. Binding runs through
 * ItemHolder.containerColor, which fills the name, sets the action layout and VIP badge, and then
 * wires clicks through listener. Selection lives in mPositionCheck and mPositionCheckOld. A select
 * tap updates both and rebinds the two rows involved; resetView sets both back to -1. Image
 * loading follows the window lifecycle: it starts in onViewAttachedToWindow from the bound model
 * and is cancelled in onViewDetachedFromWindow.
 */
package g3.magic.sky.module.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.magic.sky.module.R
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.magic.sky.module.apputil.MGSSkyConstant
import g3.magic.sky.module.entities.MGSItemOverlayModel
import g3.module.dialogmagic.unlock.TimeAdsManage

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

/**
 * The lambda is the only path for taps on locked rows; it gets the model and the adapter position
 * at bind time.
 */
class MGSItemOverlayAdapter(
    private val mListItem: ArrayList<MGSItemOverlayModel>,
    private val showAdsType: (itemOverlay: MGSItemOverlayModel, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is set by setOnItemClick; while it is null, select taps still move the highlight, but
     * the host hears nothing.
     */
    private var onListenerItemOverlay: ItemOverlayAdapterListener? = null
    /**
     * This holds -1 when nothing is selected; containerColor compares each bound position against
     * it to show or hide the action layout.
     */
    var mPositionCheck = -1
    /**
     * This keeps the previous selection so the tap handler can rebind the row that loses its
     * action layout.
     */
    var mPositionCheckOld = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mg_new_sky_layout_item_overlay,
                parent,
                false
            )
        )
    }

    /**
     * This ignores position and rebinds every row, which also recomputes badges and click
     * handlers.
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
     * Cancelling the load here keeps a late image from showing on a holder already rebound to
     * another overlay.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            val mgSkyItemIvOverlay =
                holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvOverlay)

            Glide.with(holder.itemView.context).clear(mgSkyItemIvOverlay)
        }
    }

    /**
     * This relies on containerColor having stored itemOverlay during bind; the thumbnail is sized
     * from 40 and 50 dp for the current screen density.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemHolder) {
            val mgSkyItemIvOverlay =
                holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvOverlay)

            MGSSkyAppUtils().setImage(
                mgSkyItemIvOverlay,
                holder.itemOverlay?.thumbUrl,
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
        var itemOverlay: MGSItemOverlayModel? = null
        override val containerView: View
            get() {
                return itemView
            }

        fun containerColor(item: MGSItemOverlayModel, position: Int) {
            itemOverlay = item

            // itemOverlay was assigned the non-null item on the line above, so the !! cannot throw
            // here.
            containerView.findViewById<TextView>(R.id.mgSkyItemTvOverlay).text =
                itemOverlay!!.name



            // Only the row equal to mPositionCheck shows the action layout; after resetView, with
            // -1, no row matches.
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
         * The badge is hidden in every case except one: ads not unlocked, not premium, index
         * greater than size_free, and no "Overlay" unlock entry. With size_free 3, index 3 stays
         * free and index 4 is badged. position is unused.
         */
        private fun checkTypeAds(item: MGSItemOverlayModel, position: Int) {
            if (MGSSkyConstant.isUnLockAds) {
                containerView.findViewById<ImageView>(R.id.imgVipOverlay).visibility =
                    View.GONE
            } else {
                if (MGSSkyConstant.isPremium) {
                    containerView.findViewById<ImageView>(R.id.imgVipOverlay).visibility =
                        View.GONE
                } else {
                    if (item.index > item.size_free) {
                        if (!isCacheVideo(item.nameFolder + "Overlay")) {
                            containerView.findViewById<ImageView>(R.id.imgVipOverlay).visibility =
                                View.VISIBLE
                        } else {
                            containerView.findViewById<ImageView>(R.id.imgVipOverlay).visibility =
                                View.GONE
                        }
                    } else {
                        containerView.findViewById<ImageView>(R.id.imgVipOverlay).visibility =
                            View.GONE
                    }
                }
            }

        }

    }

    /**
     * Overlay keys end in "Overlay", so an unlock recorded for a folder's elements does not unlock
     * its overlays.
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
        item: MGSItemOverlayModel
    ) {
        // If either premium or the folder's unlock entry holds, the lock logic is skipped and the
        // final branch wires normal selection.
        if (!MGSSkyConstant.isPremium && !isCacheVideo(item.nameFolder + "Overlay")) {
            if (MGSSkyConstant.isUnLockAds) {
                // This is called during binding, so the host may be asked to scroll each time a
                // selectable row is bound, not only on a tap.
                onListenerItemOverlay?.scrollRcv(
                    positionParent
                )
                // After notifying the host, the old selection is copied before mPositionCheck
                // changes; both positions are then rebound. Tapping the selected row again makes
                // old and new equal, so that row is notified twice and stays selected.
                itemView.setOnClickListener {
                    onListenerItemOverlay?.onClickItem(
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
                    onListenerItemOverlay?.onClickAcion()
                }
            } else {
                // Without unlocked ads, rows past size_free get only the ads callback; they
                // trigger no scroll and no action-layout click.
                if (item.index > item.size_free) {
                    itemView.setOnClickListener {
                        showAdsType(item, position)
                    }
                } else {
                    onListenerItemOverlay?.scrollRcv(
                        positionParent
                    )
                    itemView.setOnClickListener {
                        onListenerItemOverlay?.onClickItem(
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
                        onListenerItemOverlay?.onClickAcion()
                    }
                }
            }
        } else {

            onListenerItemOverlay?.scrollRcv(
                positionParent
            )
            itemView.setOnClickListener {
                onListenerItemOverlay?.onClickItem(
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
                onListenerItemOverlay?.onClickAcion()
            }
        }
    }

    fun setOnItemClick(callback: ItemOverlayAdapterListener) {
        onListenerItemOverlay = callback
    }

    fun resetView() {
        mPositionCheckOld = -1
        mPositionCheck = -1
        notifyDataSetChanged()
    }

    /**
     * The host must implement these three callbacks: a select tap, a scroll request made during
     * bind, and a tap on the action layout.
     */
    interface ItemOverlayAdapterListener {
        fun onClickItem(positionParent: Int, urlThumb: String, alpha: Int, position: Int)
        fun scrollRcv(position: Int)
        fun onClickAcion()
    }

}
