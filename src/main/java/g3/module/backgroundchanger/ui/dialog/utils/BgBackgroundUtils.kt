/*
 * Turns a horizontal background-list item into a favorites row and back, and builds the two-layer
 * preview layout for it. Insert and delete both serialize a DBBackgroundValue through the Gson
 * held by BgBlurUtils, so a delete finds its row by the same JSON text an insert stored. The
 * preview path inflates the layout and hands its root to the caller at once. Glide then fills the
 * background layer and, after that, the object layer. The loaded background is also kept in the
 * shared bitmapBackground field until Glide clears it.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.list.data.entities.BgImageHorizontal

class BgBackgroundUtils {
    companion object {
        var bitmapBackground: Bitmap? = null

        @JvmStatic
        fun insertItemToDb(item: BgImageHorizontal?, viewModel: MainViewModel?) :BGChangeFavoriteEntity? {
            return if(item !=null){
                var value = DBBackgroundValue(item.uriThumb, item.uri, item.name)
                val entity = BGChangeFavoriteEntity(
                    BGChangeType.TYPE_BACKGROUND.ordinal, BgBlurUtils.gson.toJson(value)
                )
                viewModel?.saveDataIntoDb(entity)
                entity
            } else{
                null
            }
        }

        @JvmStatic
        fun deleteItemInDb(item: BgImageHorizontal?, viewModel: MainViewModel?) {
            if (item != null) {
                // Built from the same three fields as in insertItemToDb; a change to one must go
                // to the other, or deletes stop matching the stored JSON.
                var value = DBBackgroundValue(item.uriThumb, item.uri, item.name)
                viewModel?.deleteFavorite(BgBlurUtils.gson.toJson(value))
            }
        }

        @JvmStatic
        fun getLayoutBitmapEffect(
            context: Context?, item: BgImageHorizontal, bitmapObject: Bitmap,
            onBitmapResult: ((ViewGroup?) -> Unit)
        ) {
            // With a null context nothing is inflated and onBitmapResult is never called.
            context?.let {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.bgchange_two_layer_layout, null, false
                )
                var bgChangeLoadingItemDialog =
                    view.findViewById<View>(R.id.bgChangeLoadingItemDialog)
                var twolayerrootlayout = view.findViewById<FrameLayout>(R.id.twolayerrootlayout)
                var ivBgChangeEmojiBg = view.findViewById<ImageView>(R.id.ivBgChangeEmojiBg)
                var ivBgChangeObject = view.findViewById<ImageView>(R.id.ivBgChangeObject)

                val animation =
                    AnimationUtils.loadAnimation(context, g3.dustscratchfilter.R.anim.anim_fade_in)
                ivBgChangeEmojiBg?.animation = animation
                // The loading view stays visible until the background bitmap arrives in
                // onResourceReady.
                bgChangeLoadingItemDialog?.visibility = View.VISIBLE
                Glide.with(context)
                    .asBitmap()
                    .load(item.uri)
                    .into(object : CustomTarget<Bitmap>() {
                        private var loaded: Bitmap? = null

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            ivBgChangeEmojiBg?.setImageBitmap(resource)
                            // This field is shared across calls, so a later preview overwrites it
                            // with its own background.
                            bitmapBackground = resource
                            loaded = resource
                            // The object layer is only requested once the background has been set,
                            // so the object is never requested before the background is set.
                            ivBgChangeObject?.let {
                                Glide.with(context)
                                    .asBitmap()
                                    .load(bitmapObject)
                                    .into(ivBgChangeObject)
                            }
                            bgChangeLoadingItemDialog?.visibility = View.GONE
                        }

                        // The bitmap goes back to Glide here, so every reference to it is dropped.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            ivBgChangeEmojiBg?.setImageDrawable(placeholder)
                            // Identity check: if another preview has since replaced
                            // bitmapBackground, that newer bitmap is left alone and only this
                            // target's own reference is dropped.
                            if (bitmapBackground === loaded) {
                                bitmapBackground = null
                            }
                            loaded = null
                        }
                    })
                // The layout is handed out right away; the images fill in once loaded.
                twolayerrootlayout?.let {
                    onBitmapResult(it)
                }
            }
        }
    }
}
