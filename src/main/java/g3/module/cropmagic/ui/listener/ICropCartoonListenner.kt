/*
 * Carries the two callbacks of ICropListenner plus onSkipClick, but does not extend that
 * interface.
 */
package g3.module.cropmagic.ui.listener

import android.graphics.Bitmap

/**
 * Told by CropMagicCartoonView when the user applies a crop, skips cropping or closes.
 */
interface ICropCartoonListenner {
    fun onApplyCrop(bitmap: Bitmap)
    fun onClose()
    fun onSkipClick()
}
