/*
 * Binds one grid cell that shows a background thumbnail with an object bitmap layered on top. The
 * item is either a BgImageHorizontal or a BGChangeFavoriteEntity whose JSON value is parsed into
 * DBBackgroundValue. bind works in one pass: it sizes the cell, wires the item and like callbacks,
 * sets the like and lock state, then loads the thumbnail with Glide. The Glide listener places
 * both bitmaps itself and fades out the placeholder. Lock and click decisions read the static
 * flags on BackgroundChangerPresenterV2 at bind or click time.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.g3.basemvp.utils.Screen

import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.list.data.entities.BgImageHorizontal

/**
 * Each callback gets the adapter position at click time and the bound item; showAdsDialog replaces
 * onItemClick for locked items.
 */
class DetailBackGroundViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Int, T) -> Unit,
    private val onLikeClick: (Int, T) -> Unit,
    private val showAdsDialog: (Int,T) -> Unit
) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.bgchange_detail_row_item_three_layer,
            parent,
            false
        )
    ) {

    /**
     * Loaded once per holder and reused on every bind: animFilter goes on the two image layers,
     * animRoot on the placeholder.
     */
    private val animFilter = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)

    private var llRoot: ViewGroup? = itemView?.findViewById(R.id.llRoot)
    private var ivUnlockBgItem: View? = itemView?.findViewById(R.id.ivUnlockBgItem)

    private var bgchangeImageViewLikeUnlike: View? = itemView?.findViewById(R.id.bgchangeLayoutLikeUnlike)
    /**
     * Placeholder layer that is shown while animRoot runs and hidden when it ends.
     */
    var bgchangeItemImageNoImage: View? =
        itemView?.findViewById(R.id.bgchange_item_image_img_no_image)


    private var ivLikeUnlike: ImageView? = itemView?.findViewById(R.id.ivLikeUnlike)

    private var ivBgChangeOrigin: ImageView? = itemView?.findViewById(R.id.ivBgChangeOrigin)
    private var ivBgChangeEmojiBg: ImageView? = itemView?.findViewById(R.id.ivBgChangeEmojiBg)
    private var ivBgChangeObject: ImageView? = itemView?.findViewById(R.id.ivBgChangeObject)

    /**
     * Shows the lock badge only when ads are not unlocked, the user is not premium, the index is
     * past totalMaxIndexVIP and the video is not cached. With totalMaxIndexVIP 10, index 11
     * without a cached video shows the badge, while index 10 hides it.
     */
    private fun checkTypeAds(item: BgImageHorizontal, totalMaxIndexVIP: Int) {
        if (BackgroundChangerPresenterV2.isUnLockAds) {
            ivUnlockBgItem?.visibility = View.GONE
            return
        }

        if (BackgroundChangerPresenterV2.isPremium) {
            ivUnlockBgItem?.visibility = View.GONE
        } else {
            if (item.index > totalMaxIndexVIP) {
                if (BackgroundChangerPresenterV2.isCacheVideo(item.name)) {
                    ivUnlockBgItem?.visibility = View.GONE
                } else {
                    ivUnlockBgItem?.visibility = View.VISIBLE
                }
            } else {
                ivUnlockBgItem?.visibility = View.GONE
            }
        }
    }

    fun bind(
        isFavorite: Boolean,
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T?,
        totalMaxIndexVIP: Int
    ) {
        // bitmapOrigin is only checked for null and never drawn; when it is null nothing is bound,
        // so a recycled holder keeps what it showed before.
        if (bitmapOrigin != null) {
            llRoot?.run {
                // Two columns share the screen width minus 15dp, and the height keeps a 150:155
                // ratio. On a 1080px screen at density 3: (1080 - 45) / 2 = 517.5 gives width 517,
                // and 517 * 150 / 155 gives height 500.
                val width =
                    (Screen.width.toFloat() - UtilsView.convertDpToPixel(
                        15f,
                        itemView.context
                    )) / 2
                layoutParams.width = width.toInt()
                layoutParams.height = this.layoutParams.width * 150 / 155
            }

            // The same rule as checkTypeAds applies here. Premium or a cached video always opens
            // the item. An index past totalMaxIndexVIP opens it only when ads are unlocked,
            // otherwise the ads dialog is shown. Lower indexes open directly. Items that are not
            // BgImageHorizontal get no click action.
            itemView?.setOnClickListener {
                detailItem?.let {
                    if (it is BgImageHorizontal) {
                        if (BackgroundChangerPresenterV2.isPremium || BackgroundChangerPresenterV2.isCacheVideo(it.name)) {
                            onItemClick.invoke(position, it)
                        } else if (it.index > totalMaxIndexVIP) {
                            if (BackgroundChangerPresenterV2.isUnLockAds) {
                                onItemClick.invoke(position, it)
                            } else {
                                showAdsDialog.invoke(position, it)
                            }
                        } else {
                            onItemClick.invoke(position, it)
                        }
                    }
                }

            }

            bgchangeImageViewLikeUnlike?.setOnClickListener {
                detailItem?.let {
                    onLikeClick.invoke(position, it)
                }
            }

            // A favorite forces the selected state. Otherwise only a BgImageHorizontal sets it
            // from isLiked, and other items keep the state the view already had.
            if (isFavorite) {
                ivLikeUnlike?.isSelected = true
            } else {
                if (detailItem is BgImageHorizontal) {
                    ivLikeUnlike?.isSelected = (detailItem as BgImageHorizontal).isLiked
                }
            }

            ivBgChangeEmojiBg?.also {
                // Both layers are cleared before loading so a recycled holder does not show the
                // previous item's images while Glide fetches the new thumbnail.
                it.setImageBitmap(null)
                ivBgChangeObject?.setImageBitmap(null)
                if (detailItem is BgImageHorizontal) {
                    checkTypeAds(detailItem,totalMaxIndexVIP)
                    Glide.with(itemView.context)
                        .load((detailItem as BgImageHorizontal).uriThumb)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {


                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target, and the layers stay cleared.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {


                                // setAnimation attaches the animation without starting it at once,
                                // unlike startAnimation.
                                ivBgChangeEmojiBg?.apply {
                                    setAnimation(animFilter)
                                }

                                ivBgChangeObject?.apply {
                                    setAnimation(animFilter)
                                }

                                // animRoot is shared by every bind of this holder, so its listener
                                // is replaced on each load; only the latest one shows the
                                // placeholder at start and hides it at the end.
                                animRoot.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                        bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        bgchangeItemImageNoImage?.visibility = View.GONE
                                    }

                                })

                                bgchangeItemImageNoImage?.run {

                                    setAnimation(animRoot)

                                }

                                // The drawable is turned into a bitmap and set here directly,
                                // because returning true stops Glide from setting it on the
                                // target.
                                ivBgChangeEmojiBg?.setImageBitmap(
                                    resource?.let { it1 -> BgChangeUtils.drawableToBitmap(it1) }
                                )
                                ivBgChangeObject?.setImageBitmap(
                                    bitmapObject)

                                return true
                            }

                        }).into(it)
                } else if (detailItem is BGChangeFavoriteEntity) {
                    // The favorite's stored JSON value is parsed to get the thumbnail URL, which
                    // is read with a safe call in case parsing yields null.
                    val dbBackgroundValue =
                        BgBlurUtils.gson.fromJson((detailItem as BGChangeFavoriteEntity).value, DBBackgroundValue::class.java)

                    // Unlike the BgImageHorizontal branch, this path does not update the lock
                    // badge or fade in the image layers; only the placeholder fades out.
                    Glide.with(itemView.context)
                        .load(dbBackgroundValue?.urlThumb)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {


                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                animRoot.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                        bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        bgchangeItemImageNoImage?.visibility = View.GONE
                                    }

                                })

                                bgchangeItemImageNoImage?.run {

                                    setAnimation(animRoot)

                                }

                                ivBgChangeEmojiBg?.setImageBitmap(
                                    resource?.let { it1 -> BgChangeUtils.drawableToBitmap(it1) }
                                )
                                ivBgChangeObject?.setImageBitmap(
                                    bitmapObject)

                                return true
                            }

                        }).into(it)
                }
            }
        }
    }

    /**
     * Updates only the like icon, so a like toggle can be shown without rebinding the whole cell.
     */
    fun refreshLikeStatus(isLiked: Boolean) {
        ivLikeUnlike?.isSelected = isLiked
    }
}
