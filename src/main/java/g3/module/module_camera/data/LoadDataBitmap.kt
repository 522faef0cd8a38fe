/*
 * Loads an image source of any type Glide accepts as a Bitmap and passes it to the callback. The
 * request skips the disk cache and runs at immediate priority. The callback runs only when loading
 * succeeds, because no failure handler is defined.
 */
package g3.module.module_camera.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadDataBitmap {
    fun <T> readBitmap(context: Context, srcData: T, loadBitmapSuccess: ((bitmap: Bitmap) -> Unit)) {
        Glide.with(context).asBitmap()
            .load(srcData)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadBitmapSuccess.invoke(resource)
                }

                // Left empty because this target keeps no reference to the bitmap once it has been
                // handed on.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }
}
