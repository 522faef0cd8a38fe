/*
 * Single callback that passes the tapped sticker model, without its list position.
 */
package g3.module.libstickermagic.appinterface

import g3.module.libstickermagic.entities.sticker.ItemStickerModel

interface OnClickStickerItem {
    fun onClickStickerItem(sticker: ItemStickerModel)
}
