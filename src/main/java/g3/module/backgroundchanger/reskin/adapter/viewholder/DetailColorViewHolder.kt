/*
 * Draws one tile of a background-color picker grid, stacking three layers: the original bitmap, a
 * solid or gradient background, and the cut-out object bitmap on top. It also draws a like toggle
 * and a lock badge. bind sets the click handlers and fills the layers. checkTypeAds and the item
 * click listener apply the same lock rule: a tile is locked only when the user is not premium, ads
 * are not unlocked, the item's name has no TimeAdsManage category and its index exceeds
 * totalMaxIndexVIP. A locked tile shows the badge, and tapping it calls showAdsDialog instead of
 * onItemClick. refreshLikeStatus updates just the heart for partial rebinds.
 */
package g3.module.backgroundchanger.reskin.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.g3.basemvp.utils.Screen
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.dialogmagic.unlock.TimeAdsManage

/**
 * Callbacks receive the item typed as T, but bind only draws when the item is a ColorItemModel and
 * the origin bitmap is non-null; any other case leaves the recycled row's previous content and
 * listeners in place.
 */
class DetailColorViewHolder<T>(inflater: LayoutInflater, parent: ViewGroup,
    private val onItemClick: (position: Int, item: T, data: BgChangeColorModel) -> Unit,
    private val onLikeClick: (position: Int, item: T, data: BgChangeColorModel) -> Unit,
    private val showAdsDialog: (indexParent: Int, item: ColorItemModel) -> Unit,) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.bgchange_detail_row_item_three_layer, parent, false
        )
    ) {

    private var llRoot: ViewGroup? = itemView.findViewById(R.id.llRoot)
    private var bgChangeLoadingItemDialog: View? =
        itemView.findViewById(R.id.bgChangeLoadingItemDialog)
    private var ivUnlockBgItem: View? = itemView.findViewById(R.id.ivUnlockBgItem)
    private var bgchangeImageViewLikeUnlike: View? =
        itemView.findViewById(R.id.bgchangeLayoutLikeUnlike)
    private var bgchangeItemImageNoImage: View? =
        itemView.findViewById(R.id.bgchange_item_image_img_no_image)
    private var ivLikeUnlike: ImageView? = itemView.findViewById(R.id.ivLikeUnlike)
    private var ivBgChangeOrigin: ImageView? = itemView.findViewById(R.id.ivBgChangeOrigin)
    var ivBgChangeEmojiBg: RoundedImageView? = itemView.findViewById(R.id.ivBgChangeEmojiBg)
    private var ivBgChangeObject: ImageView? = itemView.findViewById(R.id.ivBgChangeObject)

    private val animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)

    var displayInfo: DisplayMetrics = BgChangeUtils.getDisplayInfo()
    val wItem = displayInfo.widthPixels / 2

    init {
        // Two items per row; height keeps a 155:150 aspect ratio
        llRoot?.apply {
            layoutParams.width =
                ((Screen.width - UtilsView.convertDpToPixel(15f, itemView.context)) / 2).toInt()
            // Float width is truncated to Int before the integer ratio, e.g. a 1080px screen with
            // 15dp = 45px gives (1080 - 45) / 2 = 517 wide and 517 * 150 / 155 = 500 high.
            layoutParams.height = layoutParams.width * 150 / 155
        }
    }

    fun bind(
        isFavorite: Boolean,
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T,
        data: BgChangeColorModel,
        totalMaxIndexVIP: Int
    ) {


        if (detailItem is ColorItemModel && bitmapOrigin != null) {
            // position is read when the tap happens, not at bind time, so the callbacks get the
            // holder's position at the moment of the tap.
            itemView?.setOnClickListener {
                detailItem?.let {
                    if (!BackgroundChangerPresenterV2.isPremium) {
                        if (!TimeAdsManage.getInstance().hasCate(detailItem.name)) {
                            // Only items past the VIP threshold can be locked, e.g. with
                            // totalMaxIndexVIP = 5, index 6 is gated while index 5 opens directly.
                            if (detailItem.index > totalMaxIndexVIP) {
                                if (!BackgroundChangerPresenterV2.isUnLockAds)
                                    showAdsDialog(position, detailItem)
                                else
                                    onItemClick(position, detailItem, data)
                            } else {
                                onItemClick(position, detailItem, data)
                            }
                        } else {
                            onItemClick(position, detailItem, data)
                        }
                    } else {
                        onItemClick(position, detailItem, data)
                    }
                }
            }

            // Badge visibility is recomputed on every bind so a recycled holder does not keep a
            // stale lock icon.
            checkTypeAds(detailItem, totalMaxIndexVIP)

            bgchangeImageViewLikeUnlike?.setOnClickListener {
                detailItem?.let {
                    onLikeClick.invoke(position, detailItem, data)
                }
            }

            // A favorite row writes isLiked = true back into the model, so the liked state stays
            // on it for later binds even if isFavorite changes.
            if (isFavorite) {
                detailItem.isLiked = true
                ivLikeUnlike?.isSelected = true
            } else {
                ivLikeUnlike?.isSelected = detailItem.isLiked
            }

            ivBgChangeEmojiBg?.animation = animFilter
            ivBgChangeObject?.animation = animFilter

            // All background and image sources are cleared first because the holder is reused, and
            // an earlier tile's colors must not show through.
            bgChangeLoadingItemDialog?.visibility = View.VISIBLE
            ivBgChangeEmojiBg?.setBackgroundResource(0)
            ivBgChangeEmojiBg?.background = null
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeEmojiBg?.setImageResource(0)
            ivBgChangeEmojiBg?.setImageDrawable(null)

            // The background is only set when bitmapObject is non-null; with a null object bitmap
            // the tile keeps the cleared, empty background.
            bitmapObject?.apply {
                // SINGLE_COLOR paints hueColor flat, and every other type builds a start-to-end
                // gradient; both get the same corner radius so the tiles match.
                if (detailItem.type == "SINGLE_COLOR") {
                    ivBgChangeEmojiBg?.background =
                        GradientDrawable().apply {
                            setColor(detailItem.hueColor)
                            cornerRadius =
                                itemView.context.resources.getDimension(R.dimen.bgchange_radius_item)
                        }
                } else {
                    ivBgChangeEmojiBg?.background =
                        BgChangeUtils.getGradientColor(
                            detailItem.startColor,
                            detailItem.endColor,
                            detailItem.gradientOrientation
                        ).apply {
                            cornerRadius =
                                itemView.context.resources.getDimension(R.dimen.bgchange_radius_item)

                        }
                }
            }
            // Glide is given the in-memory bitmaps directly, and each load replaces whatever
            // request was on that ImageView before.
            ivBgChangeObject?.let { Glide.with(itemView.context).asBitmap().load(bitmapObject).into(it) }
            ivBgChangeOrigin?.let { Glide.with(itemView.context).asBitmap().load(bitmapOrigin).into(it) }

            bgChangeLoadingItemDialog?.visibility = View.GONE
        }
    }


    /**
     * Only the heart's selected state changes, so a like toggle can refresh without reloading the
     * bitmaps.
     */
    fun refreshLikeStatus(payload: Boolean) {
        ivLikeUnlike?.isSelected = payload
    }

    /**
     * Each branch sets the visibility explicitly, GONE or VISIBLE, because a reused holder may
     * still carry the badge from another item.
     */
    private fun checkTypeAds(item: ColorItemModel, totalMaxIndexVIP: Int) {
        if (BackgroundChangerPresenterV2.isUnLockAds) {
            ivUnlockBgItem?.visibility = View.GONE
        } else {
            if (BackgroundChangerPresenterV2.isPremium) {
                ivUnlockBgItem?.visibility = View.GONE
            } else {
                if (item.index > totalMaxIndexVIP) {
                    if (!TimeAdsManage.getInstance().hasCate(item.name)) {
                        ivUnlockBgItem?.visibility = View.VISIBLE
                    } else {
                        ivUnlockBgItem?.visibility = View.GONE
                    }
                } else {
                    ivUnlockBgItem?.visibility = View.GONE
                }
            }
        }
    }
}
