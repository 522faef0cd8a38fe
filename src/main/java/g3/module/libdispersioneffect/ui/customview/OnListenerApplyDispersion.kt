/*
 * Implemented by the dispersion view's host; onClickApply hands the result over and onClickCancel
 * leaves without one.
 */
package g3.module.libdispersioneffect.ui.customview

import android.graphics.Bitmap

/**
 * The dispersion view's answer to its host: the applied bitmap (null while "none" is selected)
 * or a cancel.
 */
interface OnListenerApplyDispersion {
    fun onClickApply(bitmap: Bitmap?)
    fun onClickCancel()
}
