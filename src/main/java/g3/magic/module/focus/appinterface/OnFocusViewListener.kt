/*
 * Callbacks for a close or an apply action, each passing a nullable bitmap.
 */
package g3.magic.module.focus.appinterface

import android.graphics.Bitmap

interface OnFocusViewListener {

    fun onClickClose(bitmap: Bitmap?)
    fun onClickApply(bitmap: Bitmap?)

}
