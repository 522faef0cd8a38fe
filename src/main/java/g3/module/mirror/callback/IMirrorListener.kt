package g3.module.mirror.callback

import android.graphics.Bitmap

/**
 * Callback for mirror screen
 */
interface IMirrorListener {
    fun onCloseClick()
    /**
     * Receives the bitmap of the applied result.
     */
    fun onApplyClick(bitmap: Bitmap)
}
