/*
 * Groups a sticker set's title, icon, localized names, lock flag and IconImage list.
 */
package g3.crophoto.libsticker.data.entities

data class IconStickerData(
    val title: String,
    val icon: String,
    val nameEn: String,
    val nameVi: String,
    val locked: Boolean,
    val listImage: ArrayList<IconImage>
)
