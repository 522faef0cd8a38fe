/*
 * Each call shows the cartoon view with the same bitmap it was given, however often it runs.
 */
package g3.magic.magic.beauty

import android.graphics.Bitmap

/**
 * Bitmap is captured at construction, so later activity changes are not seen.
 */
internal class BeautyEditorActivityTensorflowApplyCropCartoonCallback(
    private val activity: BeautyEditorActivity,
    private val bitmap: Bitmap
) :
    () -> Unit  {
    override fun invoke() {
        activity.showCartoonView(bitmap)
    }
}
