/*
 * One sticker inside a folder, holding a link back to its FolderStickerModel.
 */
package g3.module.libstickermagic.entities.sticker

class ItemStickerModel(val type:Int,var intParent: Int,var urlImage:String,var itemStickerModel:FolderStickerModel)
