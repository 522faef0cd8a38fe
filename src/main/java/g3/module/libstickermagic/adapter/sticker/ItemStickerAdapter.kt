/*
 * Shows a grid of square cells. Position 0 is an add-body action, position 1 is an add-image
 * action, and every later position is a sticker. Binding stores the model on the holder, sets the
 * ads badge and routes taps. The badge and the tap both depend on the premium flag, the ads-unlock
 * flag, the item's size_free limit and whether its folder is cached in TimeAdsManage. Locked
 * stickers go to onShowVip instead of the OnClickListenerSticker. Sticker images are cleared when
 * a cell leaves the window and reloaded from the stored model when it returns.
 */
package g3.module.libstickermagic.adapter.sticker

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnClickListenerSticker
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.entities.sticker.ItemStickerModel

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_sticker_layout_item_sticker.view.*

class ItemStickerAdapter(
    private val mListItem: ArrayList<ItemStickerModel>,
    private val onShowVip: (model: ItemStickerModel, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Side length of every cell, shared by all holders and the attach hook. Holds 0 until the
    // first holder is created.
    var mWidth: Int = 0

    private var onListenerItemSticker: OnClickListenerSticker? = null

    // Redraws every cell so that badges and lock checks pick up changed global flags or newly
    // cached folders.
    fun updateItemCate() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Screen width minus 40 dp, divided by 5 and truncated. For example, at 3x density: (1080
        // - 120) / 5 = 192 px.
        mWidth = ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - StickerAppUtils().convertDpToPix(
            40f,
            parent.context
        )) / 5).toInt()

        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mg_sticker_layout_item_sticker,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).containerColor(mListItem[position], position)
    }

    override fun getItemCount(): Int {
        return mListItem.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels and clears any Glide load on a cell that has left the window.
        // onViewAttachedToWindow reloads it.
        if (holder is ItemHolder) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.mgStickerIvSticker)
            Glide.with(holder.itemView.context).clear(imageView)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is ItemHolder) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.mgStickerIvSticker)
            // itemSticker is set during binding, which RecyclerView does before attaching. The
            // image is reloaded for the two action cells as well, even though their sticker layout
            // is hidden.
            StickerAppUtils().setImage(imageView        , holder.itemSticker!!.urlImage, mWidth, mWidth)
        }
    }

    inner class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Last bound model, read later by the click handler and the attach hook.
         */
        var itemSticker: ItemStickerModel? = null
        fun containerColor(item: ItemStickerModel, position: Int) {

            itemSticker = item
            // Sets an initial badge state; the checks at the end of this method set the final one.
            checkTypeAds(item,position)
            StickerAppUtils().resizeViewByPixel(containerView.mgStickerLayoutItemRoot, mWidth, mWidth)
            // Clears all three layouts first, so a recycled cell shows only the one chosen for
            // this position.
            hideAllLayoutItem()

            // Position 0 adds a body, position 1 adds an image, the rest are stickers
            when (position) {
                0 -> {
                    containerView.mgStickerLayoutAddBody.visibility = View.VISIBLE
                }

                1 -> {
                    containerView.mgStickerLayoutAddImage.visibility = View.VISIBLE
                }

                else -> {
                    containerView.mgStickerLayoutSticker.visibility = View.VISIBLE
                }
            }

            itemView.setOnClickListener {
                // blockFastClick is applied to throttle repeat taps before the view is scaled.
                StickerAppUtils().blockFastClick(itemView, 100)
                StickerAppUtils().scaleView(itemView)

                when (position) {
                    0 -> {
                        // The non-null assertion throws on the two action cells if setOnItemClick
                        // was never called, whereas sticker taps use a safe call.
                        onListenerItemSticker!!.onClickAddBody()
                    }

                    1 -> {
                        onListenerItemSticker!!.onClickAddImage()
                    }

                    else -> {
                        // size_free is compared with the adapter position, which counts the two
                        // action cells. With size_free 5, positions 2 to 5 are free. Position 6
                        // opens onShowVip unless the user is premium, the folder is cached or ads
                        // are unlocked.
                        if (StickerConstant.isPremium
                            || isCacheVideo(item.itemStickerModel.folder)
                            || StickerConstant.isUnLockAds
                            || position <= item.itemStickerModel.size_free) {
                            onListenerItemSticker?.onClickAddSticker(
                                position,
                                itemSticker!!
                            )
                        } else {
                            onShowVip.invoke(item,position)
                        }

                    }
                }
            }

            Log.d(
                "LOC_VP_STICKER",
                "item=" + item.itemStickerModel.size_free
            )
            // These checks run last, so their result is what stays on screen. The badge is hidden
            // for premium, for positions up to size_free, or for a cached folder, and shown
            // otherwise.
            if (StickerConstant.isPremium) {
                containerView.imgAds.visibility = View.GONE
            } else if (position <= item.itemStickerModel.size_free) {
                containerView.imgAds.visibility = View.GONE
            } else if (!isCacheVideo(item.itemStickerModel.folder)) {
                containerView.imgAds.visibility = View.VISIBLE
            } else {
                containerView.imgAds.visibility = View.GONE
            }
        }


        /**
         * Checks in order: ads unlocked, premium, free position, cached folder. The first match
         * hides the badge and returns early.
         */
        private fun checkTypeAds(item: ItemStickerModel, position: Int) {

            if (StickerConstant.isUnLockAds){
                containerView.imgAds.visibility = View.GONE
                return
            }

            Log.d(
                "LOC_VP_STICKER",
                "item=" + item.itemStickerModel.size_free
            )

            if (StickerConstant.isPremium) {
                containerView.imgAds.visibility = View.GONE
                return
            }

            if (position <= item.itemStickerModel.size_free) {
                containerView.imgAds.visibility = View.GONE
                return

            }

            // A folder counts as cached when TimeAdsManage holds its category key.
            if (isCacheVideo(item.itemStickerModel.folder)) {
                containerView.imgAds.visibility = View.GONE
                return
            } else containerView.imgAds.visibility = View.VISIBLE

        }

        private fun isCacheVideo(nameFolder: String): Boolean {
            // The key is StickerConstant.folderCacheSticker followed directly by the folder name,
            // with no separator.
            return TimeAdsManage.getInstance().hasCate(getNameItemCate(nameFolder))
        }

        private fun getNameItemCate(nameFolder: String): String {
            return StickerConstant.folderCacheSticker + nameFolder
        }

        /**
         * All three layouts start hidden, and the position then decides which one becomes visible.
         */
        private fun hideAllLayoutItem() {
            containerView.mgStickerLayoutSticker.visibility = View.GONE
            containerView.mgStickerLayoutAddImage.visibility = View.GONE
            containerView.mgStickerLayoutAddBody.visibility = View.GONE
        }

    }

    // Must be called before the first two cells are tapped, because their handlers assert the
    // callback is non-null.
    fun setOnItemClick(callback: OnClickListenerSticker) {
        onListenerItemSticker = callback

    }


}
