/*
 * Callbacks for tapping a sticker item (with its list position), plus the body-add and image-add
 * actions.
 */
package g3.module.libstickermagic.appinterface

import g3.module.libstickermagic.entities.sticker.ItemStickerModel

interface OnClickListenerSticker {
    fun onClickAddSticker(position: Int, sticker: ItemStickerModel)
    fun onClickAddBody()
    fun onClickAddImage()
}
