/*
 * Callback contract a frame view uses to report cancel, lock-dialog and apply events.
 */
package g3.module.libframemagic.appinterface

import android.graphics.Bitmap

interface OnListenerFrameView {
    fun onClickCancel()
    fun onShowDialogLock()
    fun onClickApply(bitmap: Bitmap?)
}
