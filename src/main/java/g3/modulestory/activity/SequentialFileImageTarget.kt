/*
 * Glide target that sends a loaded bitmap to the onSuccess callback and shows an error toast when
 * the load fails.
 */
package g3.modulestory.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.modulestory.R
import g3.modulestory.utils.Toast

class SequentialFileImageTarget(
    private val onSuccess: (Bitmap) -> Unit,
    private val context: StoryMainEditorFragment
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onSuccess.invoke(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The message text is read through the fragment's resources.
        Toast.show(context.resources.getString(R.string.story_txt_load_image_error))
    }

    /**
     * Empty because the target itself keeps no reference to the bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
