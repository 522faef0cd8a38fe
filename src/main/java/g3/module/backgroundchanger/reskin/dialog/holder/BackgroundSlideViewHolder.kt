/*
 * Binds one cell of a horizontal background picker: it sizes the cell, marks the selected
 * position, routes taps to an ads callback or an item-click callback, and loads a thumbnail with
 * Glide according to the runtime type of the item. Three item types get a thumbnail:
 * BgImageHorizontal, BGChangeFavoriteEntity (its JSON value parsed into DBBackgroundValue) and
 * DataDetailEmoji. On a successful load, the Glide listener attaches a fade-out to the placeholder
 * view, sets the images itself, and returns true so Glide leaves the target alone. Nothing is
 * bound while bitmapOrigin is null.
 */
package g3.module.backgroundchanger.reskin.dialog.holder

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.list.data.entities.BgImageHorizontal

/**
 * Holder for any item type T; the two callbacks receive the adapter position and the item, and are
 * only invoked from the tap handler set in bind.
 */
class BackgroundSlideViewHolder<T>(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val onItemClick: ((position: Int, item: T) -> Unit),
        private val onShowAds: ((position: Int, item: T) -> Unit)
) : RecyclerView.ViewHolder(
        inflater.inflate(
                R.layout.adapter_bg_change_background_list,
                parent,
                false
        )
) {

    /**
     * Assigned once in init by id lookup and nullable, so every later use goes through a safe
     * call.
     */
    private var llRoot: ViewGroup? = null
    private var ivUnlockBgItem: View? = null
    internal var bgchangeItemImageNoImage: View? = null
    private var bgchangeImageViewLikeUnlike: View? = null
    private var ivBgChangeObject: ImageView? = null
    private var ivBgChangeOrigin: ImageView? = null
    private var ivBgChangeEmojiBg: RoundedImageView? = null
    private var ivLikeUnlike: ImageView? = null
    private var viewSelected: View? = null
    /**
     * Fade-in attached to both image views when a BgImageHorizontal thumbnail arrives; one
     * instance is shared by every bind of this holder.
     */
    private val animFilter: Animation =
            AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    /**
     * Fade-out for the placeholder; each successful load replaces its listener, so only the latest
     * load controls when the placeholder is hidden.
     */
    private val animRoot: Animation =
            AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)
    var displayInfo: DisplayMetrics = BgChangeUtils.getDisplayInfo()
    /**
     * Cell width scales with screen width at 40/360 using integer math, e.g. 1080 px wide gives
     * 1080*40/360 = 120 px.
     */
    val wItem = (displayInfo.widthPixels * 40 / 360)

    init {
        llRoot = itemView.findViewById(R.id.llRoot)
        ivUnlockBgItem = itemView.findViewById(R.id.ivUnlockStoryItem)
        bgchangeItemImageNoImage = itemView.findViewById(R.id.bgchange_item_image_img_no_image)
        ivBgChangeOrigin = itemView.findViewById(R.id.ivBgChangeOrigin)
        ivBgChangeEmojiBg = itemView.findViewById(R.id.ivBgChangeEmojiBg)
        ivBgChangeObject = itemView.findViewById(R.id.ivBgChangeObject)
        viewSelected = itemView.findViewById(R.id.viewSelected)

    }

    /**
     * Position and mCurrentPosition decide the selection marker; totalMaxIndexVIP is the highest
     * item index that stays free without ads.
     */
    fun bind(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?, detailItem: T, position: Int
             , mCurrentPosition:Int, totalMaxIndexVIP:Int) {
        if (bitmapOrigin != null) {
            if (llRoot != null) {
                val layoutParams = llRoot!!.layoutParams
                layoutParams.width = wItem
                // Height is 5/4 of the width, so a 120 px cell becomes 150 px tall.
                layoutParams.height = wItem * 5 / 4
                llRoot!!.layoutParams = layoutParams
            }
            // INVISIBLE rather than GONE keeps the marker's space, so cells do not shift when the
            // selection moves.
            if(mCurrentPosition==position){
                viewSelected?.visibility=View.VISIBLE
            }else{
                viewSelected?.visibility=View.INVISIBLE
            }

            itemView?.setOnClickListener {
                // Only DataDetailEmoji items react to taps; for every other type the listener does
                // nothing. The lock test reads the static flags at tap time, so it follows unlock
                // changes made after binding.
                if(detailItem!=null && detailItem is DataDetailEmoji){
                    // An item goes to onShowAds only if all four hold: the user is not premium,
                    // its category is not recorded in TimeAdsManage, its index is above
                    // totalMaxIndexVIP, and isUnLockAds is false. With totalMaxIndexVIP = 3, index
                    // 4 asks for ads and index 3 opens directly.
                    if (!BackgroundChangerPresenterV2.isPremium && !TimeAdsManage.getInstance().hasCate((detailItem as DataDetailEmoji).name)
                            && (detailItem as DataDetailEmoji).index>totalMaxIndexVIP
                            && !BackgroundChangerPresenterV2.isUnLockAds){
                        onShowAds(position,detailItem)
                    }else{
                        onItemClick(position,detailItem)
                    }
                }

            }

            if (ivBgChangeEmojiBg != null) {
                // The holder is recycled, so both images are cleared first; otherwise the previous
                // item's picture would show until the new load finishes.
                ivBgChangeEmojiBg?.setImageBitmap(null)
                ivBgChangeObject?.setImageBitmap(null)
                if(detailItem is BgImageHorizontal){
                    Glide.with(itemView.context)
                            .load((detailItem as BgImageHorizontal?)?.uriThumb)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        isFirstResource: Boolean,
                                ): Boolean {
                                    // Returning false lets Glide run its normal failure handling
                                    // on the target; the placeholder is never given the fade-out
                                    // in that case.
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                ): Boolean {
                                    // This branch is the only one that also fades in the two image
                                    // views.
                                    ivBgChangeEmojiBg?.setAnimation(animFilter)
                                    ivBgChangeObject?.setAnimation(animFilter)

                                    // Keeps the placeholder visible for the length of the
                                    // fade-out, then removes it from layout.
                                    animRoot.setAnimationListener(object : AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                        }

                                        override fun onAnimationEnd(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.GONE
                                        }

                                        override fun onAnimationRepeat(animation: Animation) {}
                                    })
                                    bgchangeItemImageNoImage?.setAnimation(animRoot)
                                    var bitmap:Bitmap? = null
                                    if(resource!=null){
                                        // The drawable is turned into a bitmap so it can be set
                                        // the same way as the overlay bitmap.
                                        bitmap = BgChangeUtils.drawableToBitmap(resource)
                                    }
                                    ivBgChangeEmojiBg?.setImageBitmap(bitmap)
                                    // bitmapObject is drawn over the thumbnail; bitmapOrigin only
                                    // gates binding and is never displayed.
                                    ivBgChangeObject?.setImageBitmap(bitmapObject)

                                    // Returning true means Glide does not set the drawable on the
                                    // target, so the images set above are the final state.
                                    return true
                                }
                            })
                            .into(ivBgChangeEmojiBg!!)
                } else if(detailItem is BGChangeFavoriteEntity){
                    // The favorite's value holds a JSON DBBackgroundValue; the result may be null,
                    // hence the safe call on urlThumb.
                    val itemFrameHorizontal = BgBlurUtils.gson
                            .fromJson(detailItem.value, DBBackgroundValue::class.java)
                    Glide.with(itemView.context)
                            .load(itemFrameHorizontal?.urlThumb)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        isFirstResource: Boolean,
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                ): Boolean {

                                    // Same placeholder handling as the first branch, without the
                                    // fade-in on the image views.
                                    animRoot.setAnimationListener(object : AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                        }

                                        override fun onAnimationEnd(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.GONE
                                        }

                                        override fun onAnimationRepeat(animation: Animation) {}
                                    })
                                    bgchangeItemImageNoImage?.setAnimation(animRoot)
                                    var bitmap:Bitmap? = null
                                    if(resource!=null){
                                        bitmap = BgChangeUtils.drawableToBitmap(resource)
                                    }
                                    ivBgChangeEmojiBg?.setImageBitmap(bitmap)
                                    ivBgChangeObject?.setImageBitmap(bitmapObject)
                                    return true
                                }
                            })
                            .into(ivBgChangeEmojiBg!!)
                } else if(detailItem is DataDetailEmoji){
                    // The lock badge is updated before loading, so it is correct even if the load
                    // fails.
                    checkTypeAds(detailItem,totalMaxIndexVIP)
                    // load Image
                    Glide.with(itemView.context)
                            .load(detailItem.urlFrames)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        isFirstResource: Boolean,
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                ): Boolean {
                                    // Mirror tiling on the rounded view controls how the
                                    // background drawable fills the cell.
                                    ivBgChangeEmojiBg?.setTileModeX(Shader.TileMode.MIRROR)
                                    ivBgChangeEmojiBg?.setTileModeY(Shader.TileMode.MIRROR)
                                    animRoot.setAnimationListener(object : AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                        }

                                        override fun onAnimationEnd(animation: Animation) {
                                            bgchangeItemImageNoImage?.visibility = View.GONE
                                        }

                                        override fun onAnimationRepeat(animation: Animation) {}
                                    })
                                    bgchangeItemImageNoImage?.setAnimation(animRoot)
                                    // The frame is shown as the view's background and every image
                                    // source is then cleared, so only the background is visible;
                                    // ivBgChangeObject stays empty from the reset above.
                                    ivBgChangeEmojiBg?.setBackground(resource)
                                    ivBgChangeEmojiBg?.setImageBitmap(null)
                                    ivBgChangeEmojiBg?.setImageResource(0)
                                    ivBgChangeEmojiBg?.setImageDrawable(null)
                                    return true
                                }
                            }).into(ivBgChangeEmojiBg!!)
                }
            }
        }
    }


    /**
     * Decides whether the lock badge shows, checking in order: ads unlocked, premium, index within
     * the free range. The first match hides the badge.
     */
    private fun checkTypeAds(item:DataDetailEmoji,totalMaxIndexVIP:Int){
        if(BackgroundChangerPresenterV2.isUnLockAds){
            ivUnlockBgItem?.visibility=View.GONE
            return
        }
        if(BackgroundChangerPresenterV2.isPremium){
            ivUnlockBgItem?.visibility=View.GONE
            return
        }
        // Indexes up to and including totalMaxIndexVIP are free, matching the strict greater-than
        // test in the tap handler.
        if(item.index<=totalMaxIndexVIP){
            ivUnlockBgItem?.visibility=View.GONE
            return
        }
        // For a locked item, the badge shows only while isCacheVideo returns false for the item's
        // name; once it returns true the badge is hidden, although the tap handler does not check
        // this flag.
        if(!BackgroundChangerPresenterV2.isCacheVideo(item.name)){
            ivUnlockBgItem?.visibility=View.VISIBLE
        }else{
            ivUnlockBgItem?.visibility=View.GONE
        }
    }
}
