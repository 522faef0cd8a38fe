package g3.module.libspiralmagic.appinterface

import android.graphics.Bitmap

/**
 * Open class with empty bodies, so callers override only the callbacks they need; keyFocus is
 * passed through unchanged.
 */
open class OnListenerApplySpiralFocus {
    open fun onClickApply(bitmap: Bitmap?, keyFocus: String) {}
    open fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {}
}
