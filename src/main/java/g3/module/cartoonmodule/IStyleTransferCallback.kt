/*
 * Close and apply events from the style-transfer view; the bitmap may be null.
 */
package g3.module.cartoonmodule

import android.graphics.Bitmap

interface IStyleTransferCallback {
    fun onClose()
    fun onApply(bitmap: Bitmap?)
}
