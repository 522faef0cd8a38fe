/*
 * onApplyCrop takes a non-null Bitmap, so implementers need no null check.
 */
package g3.module.cropmagic.ui.listener

import android.graphics.Bitmap

/**
 * Told by CropMagicView when the user applies a crop (with the cropped bitmap) or closes it.
 */
interface ICropListenner {
    fun onApplyCrop(bitmap: Bitmap)
    fun onClose()
}
