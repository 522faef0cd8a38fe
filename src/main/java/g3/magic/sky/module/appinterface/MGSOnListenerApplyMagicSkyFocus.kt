/*
 * Callback pair that reports an apply with both a cut bitmap and an original bitmap, or a cancel.
 */
package g3.magic.sky.module.appinterface

import android.graphics.Bitmap

interface MGSOnListenerApplyMagicSkyFocus {
    fun onClickApply(bitmapCut: Bitmap?, bitmapOrigin: Bitmap?)
    fun onClickCancel()
}
