/*
 * One sticker folder. The first seven properties map the named JSON keys. urlIcon, arraySticker
 * and pos have no annotation, so Gson matches them by property name. If Gson fills this class,
 * missing keys stay null despite the non-null types.
 */
package g3.module.libstickermagic.entities.sticker

import com.google.gson.annotations.SerializedName

class FolderStickerModel(@SerializedName("folder") var folder: String,
                         @SerializedName("icon") var icon: String,
                         @SerializedName("name_en") var name_en: String,
                         @SerializedName("name_vi") var name_vi: String,
                         @SerializedName("locked") var locked: Boolean,
                         @SerializedName("totalImage") var totalImage: Int,
                         @SerializedName("size_free") var size_free: Int,
                         var urlIcon: String,
                         var arraySticker: ArrayList<ItemStickerModel>,
                         var pos:Int)
