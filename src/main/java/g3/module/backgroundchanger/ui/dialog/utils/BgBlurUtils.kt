/*
 * Gives the blur variant of the favorites and preview helpers, and holds the Gson instance that
 * the sibling utils share. The stored JSON holds only the blur value, so two items with equal
 * blurValue map to one favorite key. The preview loads both layers straight into their ImageViews
 * and calls back synchronously, with no loading indicator.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType

class BgBlurUtils {
    companion object {
        /**
         * BgBackgroundUtils and BgColorUtils use this instance too, so all three favorite types
         * serialize through one Gson configuration.
         */
        val gson = Gson()
        var bitmapBackground: Bitmap? = null

        @JvmStatic
        fun insertItemToDb(item: BgImage?, viewModel: MainViewModel?) :BGChangeFavoriteEntity? {
            return if(item !=null){
                var value= DBBlurValue(item.blurValue)
                // The entity is returned even when viewModel is null and the save is skipped.
                val entity = BGChangeFavoriteEntity(BGChangeType.TYPE_BLUR.ordinal, gson.toJson(value))
                viewModel?.saveDataIntoDb(entity)
                entity
            } else{
                null
            }
        }

        @JvmStatic
        fun deleteItemInDb(item: BgImage?, viewModel: MainViewModel?) {
            if (item != null) {
                var value= DBBlurValue(item.blurValue)
                viewModel?.deleteFavorite(gson.toJson(value))
            }
        }

        @JvmStatic
        fun getLayoutBitmapEffect(
            context: Context?, item: BgImage, bitmapObject: Bitmap,
            onBitmapResult: ((ViewGroup?) -> Unit)
        ) {
            context?.let {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.bgchange_two_layer_layout, null, false
                )
                // These are non-null types, so a layout lacking one of these ids fails here rather
                // than being skipped.
                var twolayerrootlayout: FrameLayout = view.findViewById(R.id.twolayerrootlayout)
                var ivBgChangeEmojiBg: ImageView = view.findViewById(R.id.ivBgChangeEmojiBg)
                var ivBgChangeObject: ImageView = view.findViewById(R.id.ivBgChangeObject)

                val animation =
                    AnimationUtils.loadAnimation(context, g3.dustscratchfilter.R.anim.anim_fade_in)
                ivBgChangeEmojiBg?.animation = animation

                Glide.with(context)
                    .asBitmap()
                    .load(bitmapObject)
                    .into(ivBgChangeObject)

                // Unlike the background variant, this is set before Glide loads. It holds
                // item.bitmap as soon as this runs and is never cleared here.
                bitmapBackground = item.bitmap
                Glide.with(context)
                    .asBitmap()
                    .load(item.bitmap)
                    .into(ivBgChangeEmojiBg)
                // Called before either Glide load completes; the views fill in afterwards.
                onBitmapResult(twolayerrootlayout)
            }

        }
    }
}
