package g3.module.libstickermagic.appinterface

import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker

/**
 * Empty defaults, so a listener overrides only the events it needs.
 */
interface OnListenerIconTool {
    open fun onDelete(sticker: Sticker) {

    }

    open fun onChoose(sticker: Sticker) {
    }

    open fun onEdit(sticker: TextSticker) {
    }
}
