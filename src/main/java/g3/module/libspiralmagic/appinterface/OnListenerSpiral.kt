/*
 * Callback contract with no default bodies, so implementers must handle all four events.
 */
package g3.module.libspiralmagic.appinterface

import android.graphics.Bitmap

interface OnListenerSpiral {
    fun onClickFocus(bitmap: Bitmap?)
    fun onClickApply(bitmap: Bitmap?)
    fun onClickCancel()
    fun onShowDialogLock()
}
