/*
 * A RecyclerView row that previews an item as three stacked layers: an emoji frame loaded by URL
 * and shown as a rounded background, with the object and origin bitmaps drawn over it. bind sizes
 * the row from the screen width and wires the click handlers. It then sets the like state, clears
 * the old images and starts the Glide load. That load's listener builds the background, loads the
 * other two layers and hides the loading view. checkTypeAds shows the lock badge under the same
 * rule that sends a click to the ads dialog. refreshLikeStatus changes only the like icon.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.g3.basemvp.utils.Screen
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

/**
 * Each callback gets the holder's position at click time plus the bound item; which one fires
 * depends on the gating in the row click handler.
 */
class DetailEmojiViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (position: Int, item: DataDetailEmoji) -> Unit,
    private val onLikeClick: (position: Int, item: DataDetailEmoji) -> Unit,
    private val showAdsDialog: (position: Int, item: DataDetailEmoji) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.bgchange_detail_row_item_three_layer,
        parent, false
    )
) {
    /**
     * One fade-in Animation instance is shared by the emoji background and object views; it is
     * assigned to them in each bind, not started explicitly.
     */
    private val animFilter: Animation = AnimationUtils.loadAnimation(
        itemView.context,
        g3.dustscratchfilter.R.anim.anim_fade_in
    )
    /**
     * Fade-out used on the no-image placeholder; its listener, set in onResourceReady, shows the
     * placeholder when it starts and hides it when it ends.
     */
    private val animRoot: Animation = AnimationUtils.loadAnimation(
        itemView.context,
        g3.dustscratchfilter.R.anim.anim_fade_out
    )
    var displayInfo: DisplayMetrics = BgChangeUtils.getDisplayInfo()
    /**
     * Half the display width in pixels, e.g. 1080 gives 540; it is used only to size the
     * background bitmap.
     */
    val wItem: Int = displayInfo.widthPixels / 2
    private var llRoot: ViewGroup? = itemView.findViewById(R.id.llRoot)
    private var ivUnlockBgItem: View? = itemView.findViewById(R.id.ivUnlockBgItem)
    private var bgChangeLoadingItemDialog: View? =
        itemView.findViewById(R.id.bgChangeLoadingItemDialog)
    private var bgchangeImageViewLikeUnlike: View? =
        itemView.findViewById(R.id.bgchangeLayoutLikeUnlike)
    var bgchangeItemImageNoImage: View? =
        itemView.findViewById(R.id.bgchange_item_image_img_no_image)
    private var ivLikeUnlike: ImageView? = itemView.findViewById(R.id.ivLikeUnlike)
    private var ivBgChangeOrigin: ImageView? = itemView.findViewById(R.id.ivBgChangeOrigin)
    var ivBgChangeEmojiBg: RoundedImageView? = itemView.findViewById(R.id.ivBgChangeEmojiBg)
    private var ivBgChangeObject: ImageView? = itemView.findViewById(R.id.ivBgChangeObject)

    fun bind(
        isFavorite: Boolean,
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: DataDetailEmoji?,
        totalMaxIndexVIP: Int
    ) {
        // With a null origin bitmap or item nothing is bound, so a recycled row keeps its previous
        // content and listeners.
        if (bitmapOrigin != null && detailItem != null) {
            llRoot?.apply {
                // Row width is half of (screen width minus 15dp), and height is scaled by 150/155.
                // E.g. 1080px and 45px gives 517 wide and 517*150/155 = 500 high.
                val w: Float =
                    (Screen.width - UtilsView.convertDpToPixel(15f, itemView.context)) / 2
                layoutParams.width = w.toInt()
                layoutParams.height = layoutParams.width * 150 / 155
            }
            itemView.setOnClickListener {
                detailItem?.let {
                    // The flags are read when the row is clicked, not when it is bound. The ads
                    // dialog opens only when all four checks hold; otherwise the normal item click
                    // runs.
                    val flagShowAds = !BackgroundChangerPresenterV2.isPremium
                            && !BackgroundChangerPresenterV2.isCacheVideo(it.name)
                            && it.index > totalMaxIndexVIP
                            && !BackgroundChangerPresenterV2.isUnLockAds
                    if (flagShowAds) {
                        showAdsDialog.invoke(position, it)
                    } else {
                        onItemClick.invoke(position, it)
                    }
                }
            }

            bgchangeImageViewLikeUnlike?.setOnClickListener {
                detailItem?.let { onLikeClick.invoke(position, it) }
            }
            // A favorite forces the item's isLiked to true, changing the model itself; otherwise
            // the icon follows whatever isLiked already holds.
            if (isFavorite) {
                detailItem.isLiked = true
                ivLikeUnlike?.isSelected = true
            } else {
                ivLikeUnlike?.isSelected = detailItem.isLiked
            }

            ivBgChangeEmojiBg?.animation = animFilter
            ivBgChangeObject?.animation = animFilter

            // Shows the loading view and wipes every image and background source, so a recycled
            // row does not show the previous frame while the new one loads.
            bgChangeLoadingItemDialog?.visibility = View.VISIBLE
            ivBgChangeEmojiBg?.setBackgroundResource(0)
            ivBgChangeEmojiBg?.background = null
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeEmojiBg?.setImageResource(0)
            ivBgChangeEmojiBg?.setImageDrawable(null)
            checkTypeAds(detailItem, totalMaxIndexVIP)
            // The listener returns true on success, so Glide does not put the drawable into the
            // view itself; the frame appears only as the view's background. On failure it returns
            // false, and the loading view is left visible.
            Glide.with(itemView.context).load(detailItem.urlFrames)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource_D: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        animRoot.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                bgchangeItemImageNoImage?.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                bgchangeItemImageNoImage?.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                        })
                        bgchangeItemImageNoImage?.animation = animRoot
                        val resource = resource_D?.let { BgChangeUtils.drawableToBitmap(it) }
                        Log.d("TAG", "ivBgChangeEmojiBg onResourceReady")
                        // Tile size is rounded down to even values
                        var w = (wItem.toFloat() / 2).toInt()
                        if (w % 2 != 0) w--
                        var h =
                            (w.toFloat() * resource!!.height.toFloat() / resource.width.toFloat()).toInt()

                        if (h % 2 != 0) h--
                        val resizeB = BgChangeUtils.getResizedBitmap(resource, h, w)
                        val dr = BitmapDrawable(itemView.resources, resizeB)
                        dr.tileModeX = Shader.TileMode.MIRROR
                        dr.tileModeY = Shader.TileMode.MIRROR
                        // The rounded drawable is built from the resized bitmap, with its corner
                        // radius taken from the bgchange_radius_item dimension.
                        val roundedBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(itemView.resources, dr.bitmap)

                        roundedBitmapDrawable.cornerRadius =
                            itemView.resources.getDimension(R.dimen.bgchange_radius_item)
                        roundedBitmapDrawable.setAntiAlias(true)
                        ivBgChangeEmojiBg?.background = roundedBitmapDrawable
                        // The object and origin layers are loaded only after the frame is ready,
                        // so all three layers appear together.
                        ivBgChangeObject?.let {
                            Glide.with(itemView.context)
                                .asBitmap()
                                .load(bitmapObject)
                                .into(it)
                        }
                        ivBgChangeOrigin?.let {
                            Glide.with(itemView.context)
                                .asBitmap()
                                .load(bitmapOrigin)
                                .into(it)
                        }
                        bgChangeLoadingItemDialog?.visibility = View.GONE

                        // The image content is cleared again because this view shows the frame
                        // only through its background.
                        ivBgChangeEmojiBg?.setImageBitmap(null)
                        ivBgChangeEmojiBg?.setImageResource(0)
                        ivBgChangeEmojiBg?.setImageDrawable(null)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(ivBgChangeEmojiBg!!)
        }
    }

    /**
     * Used for partial rebinds: it updates only the icon, and leaves the item's isLiked unchanged.
     */
    fun refreshLikeStatus(payload: Boolean) {
        ivLikeUnlike?.isSelected = payload
    }

    /**
     * The checks run in order, and the first one that passes hides the badge. The badge is visible
     * only when ads are not unlocked, the user is not premium, the index is above totalMaxIndexVIP
     * and no video is cached for the item's name. E.g. index 5 with limit 5 stays hidden.
     */
    private fun checkTypeAds(item: DataDetailEmoji, totalMaxIndexVIP: Int) {

        if (BackgroundChangerPresenterV2.isUnLockAds) {
            ivUnlockBgItem?.visibility = View.GONE
        } else if (BackgroundChangerPresenterV2.isPremium) {
            ivUnlockBgItem?.visibility = View.GONE
        } else {
            if (item.index <= totalMaxIndexVIP) {
                ivUnlockBgItem?.visibility = View.GONE
            } else {
                if (!BackgroundChangerPresenterV2.isCacheVideo(item.name)) {
                    ivUnlockBgItem?.visibility = View.VISIBLE
                } else {
                    ivUnlockBgItem?.visibility = View.GONE
                }
            }
        }
    }
}
