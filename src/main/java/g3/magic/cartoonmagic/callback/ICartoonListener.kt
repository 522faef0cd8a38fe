/*
 * A callback with two outcomes: apply a bitmap, which may be null, or close.
 */
package g3.magic.cartoonmagic.callback

import android.graphics.Bitmap

interface ICartoonListener {
    fun onApply(bitmap: Bitmap?)
    fun onClose()
}
