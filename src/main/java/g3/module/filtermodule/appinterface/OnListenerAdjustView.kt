/*
 * Callbacks for leaving an adjust view: cancel, or apply with a possibly null bitmap.
 */
package g3.module.filtermodule.appinterface

import android.graphics.Bitmap

interface OnListenerAdjustView {
    fun onClickCancel()
    fun onClickApply(mImageBitmapOri: Bitmap?)
}
