/*
 * Callbacks reporting an applied result bitmap or that the tuner closed.
 */
package g3.module.bodytunermagic

import android.graphics.Bitmap

interface BodyTunerListener {
    fun onApplyBodyTuner(bitmap: Bitmap)
    fun onCloseBodyTuner()
}
