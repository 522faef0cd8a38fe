/*
 * Callback that delivers a tapped sticker as a Bitmap.
 */
package g3.crophoto.libsticker.ui.fragment

import android.graphics.Bitmap

interface ItemStickerListener {
    fun onStickerClick(bitmap: Bitmap)
}
