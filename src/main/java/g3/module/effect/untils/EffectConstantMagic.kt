/*
 * Keeps process-wide flags, preference key names and an API folder string for the effect module,
 * and loads images into bitmaps through Glide. FOLDER_API is empty until setUrlFrame stores a
 * value, and every reader sees whatever was stored last.
 */
package g3.module.effect.untils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object EffectConstantMagic {
    var isUnLockAds = false

    var isPremium = false
    const val KEY_EFFECT_SAVE = "KEY_EFFECT_SAVE"
    const val folderEffectVideo = "folderEffectVideo"
    var FOLDER_API = ""
    const val KEY_PHOTO_CALL_FROM_EMOJI = "KEY_PHOTO_CALL_FROM_EMOJI"
    const val KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER = "KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER"
    const val KEY_PHOTO_APPLY_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH"

    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
    }

    /**
     * The link is handed to Glide as it is, so any source type Glide can load works. The callback
     * runs only once a bitmap is ready, and nothing is reported if the load fails.
     */
    fun <T> loadBitmap(context: Context, link: T, bitmapSuccess: (Bitmap) -> Unit) {
        // Disk and memory caching are both turned off, so each call decodes the image from its
        // source again.
        Glide.with(context).asBitmap().load(link)
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapSuccess.invoke(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
    }

}
