package g3.module.libspiralmagic.appinterface

import android.graphics.Bitmap

/**
 * Interface with empty default bodies, so callers override only the callbacks they need;
 * keyFocus is passed through unchanged.
 */
interface OnListenerApplySpiralFocus {
    fun onClickApply(bitmap: Bitmap?, keyFocus: String) {}
    fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {}
}
