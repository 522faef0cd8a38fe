/*
 * A RecyclerView row that previews a two-layer background edit: a background image is blended onto
 * the original bitmap with a PorterDuff mode, and an object bitmap is drawn on top of it. bind
 * sizes the row and wires the click and like callbacks. It then loads the thumb image, blends it
 * or reuses a cached blend from the two shared maps, and loads the object layer through Glide.
 * After that it loads the icon image, and the icon blend replaces the base layer. A bindToken
 * counter, captured by every async callback, discards results from an earlier bind once the holder
 * has been rebound.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.g3.basemvp.utils.Screen

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

/**
 * The two HashMaps are blend caches keyed by image path and are read and written by every row that
 * receives them, so a blend computed in one row is reused by the others.
 */
class DetailOverlayViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val mHashMapThumbFilter: HashMap<String, Bitmap>,
    private val mHashMapIconFilter: HashMap<String, Bitmap>,
    private val onItemClick: (pos: Int, data: T, succ: DataSuccess, dataUrl: DataUrl) -> Unit,
    private val onLikeClick: (pos: Int, data: T, succ: DataSuccess, dataUrl: DataUrl) -> Unit,
    private val showAdsDialog: (pos: Int, data: T) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.bgchange_detail_row_item_two_layer,
        parent, false
    )
) {

    private var imgPathThumb: String? = null
    private var imgPathIcon: String? = null
    /**
     * Incremented on each bind that has a DataUrl and non-null dataSuccess. Each callback keeps
     * the value it started with and returns early when the value has changed, so a recycled row
     * never shows another item's images.
     */
    private var bindToken = 0
    var displayInfo = BgChangeUtils.getDisplayInfo()
    val wItem = displayInfo.widthPixels / 2
    /**
     * animFilter fades in both image layers, and animRoot fades out the no-image placeholder.
     */
    private var animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private var animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)
    private var llRoot: ViewGroup? = itemView.findViewById(R.id.llRoot)
    private var ivUnlockBgItem: View? = itemView.findViewById(R.id.ivUnlockBgItem)
    private var bgchangeImageViewLikeUnlike: View? =
        itemView.findViewById(R.id.bgchangeLayoutLikeUnlike)

    private var ivLikeUnlike: ImageView? = itemView.findViewById(R.id.ivLikeUnlike)
    private var ivBgChangeOrigin: ImageView? = itemView.findViewById(R.id.ivBgChangeOrigin)
    private var bgchangeItemImageNoImage: View? =
        itemView.findViewById(R.id.bgchange_item_image_img_no_image)
    private var ivBgChangeObject: ImageView? = itemView.findViewById(R.id.ivBgChangeObject)

    /**
     * Does nothing unless detailItem is a DataUrl and dataSuccess is non-null. mPos is the index
     * into dataSuccess.array_mode that selects the blend mode.
     */
    fun bind(
        dataSuccess: DataSuccess?,
        isFavorite: Boolean,
        position: Int,
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T?,
        totalMaxIndexVIP: Int
    ) {
        // Favorites always use the first blend mode
        val mPos = if (isFavorite) 0 else position
        if (detailItem is DataUrl && dataSuccess != null) {
            val link = detailItem
            val token = ++bindToken
            imgPathThumb = link.link_thumb
            imgPathIcon = link.link_icon

            // With a null bitmapOrigin there is no sizing, no click wiring and no image loading,
            // so only the like state at the end is updated.
            if (bitmapOrigin != null) {
                checkTypeAds(link, totalMaxIndexVIP = totalMaxIndexVIP)

                llRoot?.let {
                    // Two columns with 15dp of total spacing and a 155:150 aspect ratio. For
                    // example, with a 1080px screen and 15dp = 45px, w = 517.5, the width becomes
                    // 517 and the height becomes 517*150/155 = 500.
                    val w: Float =
                        (Screen.width - UtilsView.convertDpToPixel(15f, itemView.context)) / 2
                    it.layoutParams.width = w.toInt()
                    it.layoutParams.height = ((it.layoutParams.width * 150) / 155)
                }

                itemView?.setOnClickListener {
                    detailItem?.let {
                        // The ad dialog opens only when all four lock conditions hold, which are
                        // the same conditions under which checkTypeAds shows the lock badge.
                        // Otherwise the item is opened.
                        if (!BackgroundChangerPresenterV2.isPremium
                            && !BackgroundChangerPresenterV2.isCacheVideo(link.name)
                            && link.index > totalMaxIndexVIP && !BackgroundChangerPresenterV2.isUnLockAds
                        ) {
                            showAdsDialog(position, it)
                        } else {
                            onItemClick(position, it, dataSuccess, link)
                        }
                    }
                }
                bgchangeImageViewLikeUnlike?.setOnClickListener {
                    detailItem?.let {
                        onLikeClick(position, it, dataSuccess, link)
                    }
                }

                // Clearing both layers first keeps the previous item's pictures from showing while
                // the new loads are pending.
                ivBgChangeOrigin?.setImageBitmap(null)
                ivBgChangeObject?.setImageBitmap(null)

                // The effect image is requested at a size derived from the original bitmap's
                // dimensions before it is blended with that bitmap.
                UtilsView.loadBitmapFilter(
                    itemView.context,
                    imgPathThumb!!, UtilsView.getSize(
                        bitmapOrigin.width,
                        bitmapOrigin.height
                    )
                ) thumbLoad@{ bmThumbEffect ->
                    if (token != bindToken) return@thumbLoad
                    try {
                        var resultThumb: Bitmap? = null

                        // The cache is checked in order: an icon blend for this item wins, then a
                        // thumb blend. A fresh blend is computed and stored in the thumb map only
                        // when neither exists and a mode is present for mPos.
                        if (mHashMapIconFilter.containsKey(imgPathIcon!!)) {
                            resultThumb = mHashMapIconFilter[imgPathIcon!!]
                        } else {
                            if (mHashMapThumbFilter.containsKey(imgPathThumb!!)) {
                                resultThumb = mHashMapThumbFilter[imgPathThumb!!]
                            } else {
                                // A null array_mode or an mPos past its end throws here. The empty
                                // catch below absorbs the exception, so both layers stay cleared.
                                if (dataSuccess?.array_mode!![mPos] != null) {
                                    val mode: PorterDuff.Mode? =
                                        dataSuccess?.array_mode!![mPos]
                                    Log.d(
                                        "TTT", "Mode = " +
                                                "" + mode
                                    )
                                    resultThumb = UtilsView.setBitmapFilterMode(
                                        bitmapOrigin,
                                        bmThumbEffect,
                                        mode!!,
                                        dataSuccess.appDefaultAlpha
                                    )
                                    mHashMapThumbFilter[imgPathThumb!!] = resultThumb
                                }
                            }
                        }
                        // Both layers are assigned together only when the object bitmap is ready,
                        // and only if the token still matches. resultThumb may be null if no mode
                        // was set for mPos.
                        Glide.with(itemView.context)
                            .asBitmap()
                            .priority(Priority.IMMEDIATE)
                            .load(bitmapObject)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    if (token != bindToken) return
                                    ivBgChangeOrigin?.setImageBitmap(resultThumb)
                                    ivBgChangeObject?.setImageBitmap(resource)
                                }

                                // No cleanup is done, because the target only ever hands its
                                // bitmap to the ImageViews.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                        ivBgChangeOrigin?.animation = animFilter
                        ivBgChangeObject?.animation = animFilter

                        // The placeholder is visible while animRoot runs and is hidden when it
                        // ends.
                        animRoot.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation) {
                                bgchangeItemImageNoImage?.visibility = View.GONE
                            }

                            override fun onAnimationStart(animation: Animation) {
                                bgchangeItemImageNoImage?.visibility = View.VISIBLE
                            }
                        })
                        bgchangeItemImageNoImage?.animation = animRoot

                        // This second load produces the icon-based blend, which overwrites the
                        // base layer set by the Glide callback. It runs inside the same try, after
                        // the Glide request has been started.
                        UtilsView.loadBitmapFilter(
                            itemView.context,
                            imgPathIcon!!, UtilsView.getSize(
                                bitmapOrigin.width,
                                bitmapOrigin.height
                            )
                        ) iconLoad@{ bmIconEffect ->
                            if (token != bindToken) return@iconLoad
                            var bmIcon: Bitmap? = null

                            // A blend computed here is stored in the icon map, so later binds of
                            // any row with this icon path take it in the first cache branch above.
                            if (!mHashMapIconFilter.containsKey(imgPathIcon!!)) {
                                val mode: PorterDuff.Mode? =
                                    dataSuccess.array_mode!![mPos]
                                if (mode != null) {
                                    bmIcon = UtilsView.setBitmapFilterMode(
                                        bitmapOrigin,
                                        bmIconEffect,
                                        mode,
                                        dataSuccess.appDefaultAlpha
                                    )
                                    mHashMapIconFilter[imgPathIcon!!] = bmIcon
                                }
                            } else {
                                bmIcon = mHashMapIconFilter[imgPathIcon!!]
                            }

                            // bmIcon is null when array_mode has no mode at mPos, and in that case
                            // the base layer is cleared.
                            ivBgChangeOrigin?.setImageBitmap(bmIcon)


                        }

                    } catch (e: Exception) {
                    }


                }
            }

            // Favorites always show as liked, while other rows follow the DataUrl's isLiked flag.
            if (isFavorite) {
                ivLikeUnlike?.isSelected = true
            } else {
                ivLikeUnlike?.isSelected = link.isLiked
            }
        }
    }

    /**
     * The branches are checked in order, so unlock-by-ads, premium and free-index each hide the
     * badge before the cache test is reached. Example: index 5 with totalMaxIndexVIP 3, no
     * premium, no ad unlock and no cached video shows the badge.
     */
    private fun checkTypeAds(item: DataUrl, totalMaxIndexVIP: Int) {
        when {

            BackgroundChangerPresenterV2.isUnLockAds -> {
                ivUnlockBgItem?.visibility = View.GONE

            }
            BackgroundChangerPresenterV2.isPremium -> {
                ivUnlockBgItem?.visibility = View.GONE
            }
            item.index <= totalMaxIndexVIP -> {
                ivUnlockBgItem?.visibility = View.GONE
            }
            !BackgroundChangerPresenterV2.isCacheVideo(item.name) -> {
                ivUnlockBgItem?.visibility = View.VISIBLE

            }
            else -> {
                ivUnlockBgItem?.visibility = View.GONE
            }

        }
    }

    /**
     * Updates only the heart state, so the like status can change without a full rebind and
     * without reloading the images.
     */
    fun refreshLikeStatus(isLiked: Boolean) {
        ivLikeUnlike?.isSelected = isLiked
    }
}
