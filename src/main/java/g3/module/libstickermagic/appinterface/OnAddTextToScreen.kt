/*
 * Callback pair telling a listener that a text sticker was added or updated.
 */
package g3.module.libstickermagic.appinterface

import g3.magic.module.stickerview.customview.sticker.TextSticker

interface OnAddTextToScreen {
    fun onAdd(sticker: TextSticker)
    fun onUpdate(sticker: TextSticker)
}
