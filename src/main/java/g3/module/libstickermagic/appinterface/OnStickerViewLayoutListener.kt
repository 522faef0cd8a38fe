/*
 * Sticker-view lifecycle callbacks with empty defaults; the focus event passes both the original
 * bitmap and the cut bitmap.
 */
package g3.module.libstickermagic.appinterface

import android.graphics.Bitmap

interface OnStickerViewLayoutListener {
    open fun onFinishAddSticker() {}

    open fun onStartAddSticker() {}

    open fun onStickerClickFocus(bmOrigin: Bitmap, bmCut: Bitmap) {}

}
