/*
 * Describes one sticker image by its URI string, name and locked flag.
 */
package g3.crophoto.libsticker.data.entities

data class IconImage(
    val uri: String,
    val locked: Boolean,
    val name: String
)
