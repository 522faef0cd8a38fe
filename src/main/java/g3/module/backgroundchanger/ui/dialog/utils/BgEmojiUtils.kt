/*
 * Builds favorite records for emoji backgrounds and a three-layer preview view. insertItemToDb and
 * deleteItemInDb both serialize a DBEmojiValue from the item's icon and frames URLs with the
 * shared Gson, so deletion passes the same JSON string that insertion saved. getLayoutBitmapEffect
 * inflates the three-layer layout and hands its root FrameLayout to the callback at once. The
 * layers fill in later: the frame image is loaded with Glide and tiled as the middle layer's
 * background, then the object and origin bitmaps are loaded and the loading view is hidden.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBEmojiValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BgEmojiUtils {
    companion object {

        /**
         * Holds the last full-size frame bitmap loaded by getLayoutBitmapEffect, not the resized
         * tile; it is shared across calls and overwritten on each load.
         */
        var emoji: Bitmap? = null

        /**
         * Returns the entity it built even when viewModel is null and nothing is saved; a null
         * item gives null.
         */
        @JvmStatic
        fun insertItemToDb(item: DataDetailEmoji?, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
            if (item != null) {
                val overlayValue = DBEmojiValue(item.urlIcon, item.urlFrames)
                val overlayStringValue = BgBlurUtils.gson.toJson(overlayValue)
                val favorite = BGChangeFavoriteEntity(
                    BGChangeType.TYPE_EMOJI.ordinal,
                    overlayStringValue
                )

                viewModel?.saveDataIntoDb(favorite)
                return favorite
            }
            return null
        }

        /**
         * Rebuilds the key exactly as insertItemToDb does, so the same icon and frames URLs
         * produce the same JSON string; a null item or viewModel does nothing.
         */
        @JvmStatic
        fun deleteItemInDb(item: DataDetailEmoji?, viewModel: MainViewModel?) {
            if (item != null) {
                val emoji = DBEmojiValue(item.urlIcon, item.urlFrames)
                val overlayStringValue = BgBlurUtils.gson.toJson(emoji)
                viewModel?.deleteFavorite(overlayStringValue)
            }
        }

        /**
         * A null context does nothing, and the callback is then never called.
         */
        @JvmStatic
        fun getLayoutBitmapEffect(
            context: Context?,
            item: DataDetailEmoji,
            bitmapOrigin: Bitmap,
            bitmapObject: Bitmap,
            widthViewGroup: Int,
            size: Int = -1,
            rotate: Int = -1,
            alpha: Int = -1,
            onBitmapResult: ((ViewGroup) -> Unit),
        ) {
            if (context != null) {
                val inflater = LayoutInflater.from(context)
                val parentView =
                    inflater.inflate(R.layout.bgchange_three_layer_layout, null, false)

                val loadingView =
                    parentView.findViewById<View>(R.id.bgChangeLoadingItemDialog)
                val rootLayout: FrameLayout =
                    parentView.findViewById(R.id.threelayerrootlayout)
                val ivBgChangeOrigin: ImageView =
                    parentView.findViewById(R.id.ivBgChangeOrigin)
                val ivBgChangeEmojiBg: ImageView =
                    parentView.findViewById(R.id.ivBgChangeEmojiBg)
                val ivBgChangeObject: ImageView =
                    parentView.findViewById(R.id.ivBgChangeObject)

                // The loading view stays visible until showLayers runs, after the frame load
                // either succeeds or fails.
                loadingView?.visibility = View.VISIBLE

                val emojiAnim = AnimationUtils.loadAnimation(context, g3.dustscratchfilter.R.anim.anim_fade_in)
                var wItem = 0
                ivBgChangeEmojiBg?.animation = emojiAnim

                // The layout was inflated without a parent, so the posted block waits until the
                // view is attached; the frame load does not start before then.
                rootLayout.post {
                    // Each emoji tile is scaled to half the container width
                    wItem = try {
                        // For example, a width of 1080 gives a 540-pixel tile, while a width of 0
                        // or 1 gives 0, which skips resizing and tiles the full-size frame.
                        widthViewGroup / 2
                    } catch (e: Exception) {
                        0
                    }

                    Glide.with(context)
                        .asBitmap()
                        .priority(Priority.IMMEDIATE)
                        .load(item.urlFrames)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val bitmap = if (wItem != 0) {
                                    // Keeps the frame's aspect ratio; a 200x300 frame with wItem
                                    // 540 gives 540 * 300 / 200 = 810. Multiplying before dividing
                                    // keeps integer truncation to the last step.
                                    val hM = wItem * resource.height / resource.width
                                    BgChangeUtils.getResizedBitmap(resource, hM, wItem)
                                } else {
                                    null
                                }

                                // Clears any foreground bitmap so that only the tiled background
                                // drawable shows in this layer.
                                ivBgChangeEmojiBg?.setImageBitmap(null)
                                val drawable = if (bitmap != null) {
                                    BitmapDrawable(context.resources, bitmap)
                                } else {
                                    BitmapDrawable(context.resources, resource)
                                }

                                // MIRROR repeats the tile flipped in both directions, so a tile
                                // half the container's width fills it with two mirrored copies
                                // side by side.
                                drawable.setTileModeX(Shader.TileMode.MIRROR)
                                drawable.setTileModeY(Shader.TileMode.MIRROR)

                                // Stores the full-size resource, not the resized tile.
                                emoji = resource

                                ivBgChangeEmojiBg?.background = drawable

                                showLayers()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}

                            // On failure the middle layer gets no background, but the object and
                            // origin layers still load.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                showLayers()
                            }

                            // Loads the object and origin layers and hides the loading view,
                            // whether the emoji frame came or not.
                            private fun showLayers() {
                                ivBgChangeObject?.let {
                                    Glide.with(context)
                                        .asBitmap()
                                        .load(bitmapObject)
                                        .into(it)
                                }

                                ivBgChangeOrigin?.let {
                                    Glide.with(context)
                                        .asBitmap()
                                        .load(bitmapOrigin)
                                        .into(it)
                                }

                                loadingView?.visibility = View.GONE
                            }
                        })
                }

                // Runs right after the post is queued, before the posted block, so the caller
                // receives the root while every layer is still empty.
                onBitmapResult(rootLayout)
            }
        }
    }
}
