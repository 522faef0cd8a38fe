/*
 * Open base class for three editing callbacks, each a no-op by default, so a subclass overrides
 * only the ones it needs.
 */
package g3.magic.sky.module.appinterface

import android.graphics.Bitmap

open class MGSOnListenerActionMagicSky {
    open fun onShowDialogLock() {}
    open fun onClickApply(bitmap: Bitmap?) {}
    open fun onClickCancel(){}
}
