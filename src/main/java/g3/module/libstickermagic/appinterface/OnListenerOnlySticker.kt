/*
 * Callbacks for a sticker-only editor; close and apply both pass a result bitmap that may be null.
 */
package g3.module.libstickermagic.appinterface

import android.graphics.Bitmap

interface OnListenerOnlySticker {
    fun onClickClose(bitmap: Bitmap?)
    fun onClickApply(bitmap: Bitmap?)
    fun onPickImage()
    fun onShowDialogLock()
}
