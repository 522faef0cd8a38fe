/*
 * Plain value holder for a sticker folder's names, icon link and lock flag.
 */
package g3.crophoto.libsticker.data.entities

data class FolderStickerName(
    val nameFolder: String,
    val linkIconFolder: String,
    val nameEn: String,
    val nameVi: String,
    val locked: Boolean
)
