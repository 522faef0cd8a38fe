package g3.module.backgroundchanger.reskin.callback

import android.graphics.Bitmap

/**
 * Host callbacks for showing a lock dialog and for closing, plus one method per background mode
 * that hands over the resulting bitmap.
 */
interface IBgChangeCallback {
    fun showDialogLock()
    fun onClose()

    fun onApplyEmoji(bitmap: Bitmap)
    fun onApplyBlur(bitmap: Bitmap)
    fun onApplyGradientColor(bitmap: Bitmap)
    fun onApplySingleColor(bitmap: Bitmap)
    fun onApplyEffect(bitmap: Bitmap)
    fun onApplyBGChange(bitmap: Bitmap)

}
