/*
 * Callback that takes a bitmap and ignores it, doing nothing.
 */
package g3.modulestory.activity

import android.graphics.Bitmap

object OnEventGetMultiImageBitmapCallback : (Bitmap) -> Unit {
    override fun invoke(bmMedia: Bitmap) {}
}
