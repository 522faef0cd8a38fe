/*
 * Binds one grid cell that shows a background picture with a cut-out object image on top of it,
 * plus a like toggle and fade animations. bind takes the original bitmap, the object bitmap and a
 * generic item, then branches on the item's runtime type. A BgImage gets its background blurred by
 * its blurValue once, and the result is cached on the item. A BGChangeFavoriteEntity shows its
 * stored bitmap instead. Taps on the cell and on the like area go to the two callbacks.
 * refreshLikeStatus changes only the like icon.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.g3.basemvp.utils.Screen

import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.reskin.travel.utils.BitmapUtils
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

/**
 * Only BgImage and BGChangeFavoriteEntity items get a background image. Any other T gets only the
 * click handlers, the object layer and the animations.
 */
class DetailBlurViewHolder<T>(inflater: LayoutInflater, parent: ViewGroup, private val onItemClick: (position: Int, item: T) -> Unit, private val onLikeClick: (position: Int, item: T) -> Unit) : RecyclerView.ViewHolder(inflater.inflate(R.layout.bgchange_detail_row_item_two_layer, parent, false)) {

    /**
     * Both animations are loaded once per holder and reused on every bind. The one fade-in
     * animation is shared by both image layers.
     */
    private val animFilter = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)

    var displayInfo: DisplayMetrics = BgChangeUtils.getDisplayInfo()

    val wItem = displayInfo.widthPixels / 2

    private val llRoot: ViewGroup? = itemView.findViewById(R.id.llRoot)
    private var bgchangeIvLikeUnlike: View? = itemView.findViewById(R.id.bgchangeLayoutLikeUnlike)
    private var ivLikeUnlike: ImageView? = itemView.findViewById(R.id.ivLikeUnlike)
    private var bgchangeItemImageNoImage: View? = itemView.findViewById(R.id.bgchange_item_image_img_no_image)
    private var ivBgChangeOrigin: ImageView? = itemView.findViewById(R.id.ivBgChangeOrigin)
    private var ivBgChangeObject: ImageView? = itemView.findViewById(R.id.ivBgChangeObject)

    fun bind(
        isFavorite: Boolean, bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?, detailItem: T?
    ) {
        // Without an original bitmap nothing is bound, including the click listeners and the
        // images.
        if (bitmapOrigin == null) {
            return
        }
        if (llRoot != null) {
            // Two columns across the screen, keeping a 155:150 aspect ratio
            val wItem = (Screen.width - UtilsView.convertDpToPixel(15f, itemView.context)) / 2

            // If Screen.width is 1080 and 15dp converts to 45px, the width is (1080 - 45) / 2 =
            // 517.5, which becomes 517. The height is then 517 * 150 / 155 = 500 with integer
            // division.
            llRoot.layoutParams.width = wItem.toInt()
            llRoot.layoutParams.height = llRoot.layoutParams.width * 150 / 155
        }

        if (itemView != null) {
            // The item is captured at bind time, but position is read only when the tap happens.
            itemView.setOnClickListener { if (detailItem != null) onItemClick.invoke(position, detailItem) }
        }

        if (bgchangeIvLikeUnlike != null) {
            bgchangeIvLikeUnlike!!.setOnClickListener {
                if (detailItem != null) onLikeClick.invoke(position, detailItem)
            }
        }

        if (ivBgChangeObject != null) {
            Glide.with(itemView.context).asBitmap().load(bitmapObject).into(ivBgChangeObject!!)
        }

        // The favorite flag takes precedence over the item's own state. Only a BgImage supplies an
        // isLiked value; for other types the icon keeps whatever selected state it already had.
        if (isFavorite) {
            if (ivLikeUnlike != null) {
                ivLikeUnlike!!.isSelected = true
            }
        } else if (detailItem != null) {
            if (detailItem is BgImage) {
                Log.d("Blur Adapter", " " + detailItem.blurValue + " - " + detailItem.isLiked)
                if (ivLikeUnlike != null) {
                    ivLikeUnlike!!.isSelected = detailItem.isLiked
                }
            }
        }

        if (ivBgChangeOrigin != null) {
            ivBgChangeOrigin!!.animation = animFilter
        }
        if (ivBgChangeObject != null) {
            ivBgChangeObject!!.animation = animFilter
        }

        // The listener is replaced on each bind. It shows the no-image placeholder while the
        // fade-out runs and hides it when the fade-out ends.
        animRoot.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (bgchangeItemImageNoImage != null) {
                    bgchangeItemImageNoImage!!.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (bgchangeItemImageNoImage != null) {
                    bgchangeItemImageNoImage!!.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        if (bgchangeItemImageNoImage != null) {
            bgchangeItemImageNoImage!!.animation = animRoot
        }

        if (detailItem != null) {
            if (detailItem is BgImage) {
                // A cached blurred bitmap is reused, so the blur work happens only the first time
                // an item is bound.
                if ((detailItem as BgImage).bitmap != null) {
                    if (ivBgChangeOrigin != null) {
                        Glide.with(itemView.context).asBitmap().load((detailItem as BgImage).bitmap).into(ivBgChangeOrigin!!)
                    }
                } else {

                    // Blur lazily and cache the result on the item
                    val bitmap = BitmapUtils.blurBitmap(itemView.context, bitmapOrigin, (detailItem as BgImage).blurValue)
                    (detailItem as BgImage).bitmap = bitmap

                    // If the blur yields null, the background view is left unchanged and the next
                    // bind will try the blur again.
                    if ((detailItem as BgImage).bitmap != null) {
                        if (ivBgChangeOrigin != null) {
                            Glide.with(itemView.context).asBitmap().load((detailItem as BgImage).bitmap).into(ivBgChangeOrigin!!)
                        }
                    }
                }
            }
            // A favorite's bitmap is shown without any blurring. If that bitmap is null, the
            // background is left as it was.
            if (detailItem is BGChangeFavoriteEntity) {
                if ((detailItem as BGChangeFavoriteEntity).bitmap != null) {
                    if (ivBgChangeOrigin != null) {
                        Glide.with(itemView.context).asBitmap().load((detailItem as BGChangeFavoriteEntity).bitmap).into(ivBgChangeOrigin!!)
                    }
                }

            }
        }
    }

    /**
     * Sets only the like icon's selected state from payload. Images, listeners and animations are
     * left untouched.
     */
    fun refreshLikeStatus(payload: Boolean) {
        if (ivLikeUnlike != null) {
            ivLikeUnlike!!.isSelected = payload
        }
    }
}
