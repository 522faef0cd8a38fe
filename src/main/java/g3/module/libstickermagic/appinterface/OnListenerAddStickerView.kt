/*
 * Callbacks for an add-sticker panel: the chosen sticker bitmap, close, apply, body and image add,
 * and a lock-dialog request.
 */
package g3.module.libstickermagic.appinterface

import android.graphics.Bitmap

interface OnListenerAddStickerView {
    fun onChooseSticker(bitmap: Bitmap)
    fun onClickClose()
    fun onClickApply()
    fun onClickAddBody()
    fun onClickAddImage()
    fun showDialogLock()
}
