/*
 * Immutable description of one overlay image: source, mode, folder, position, radius flags, color,
 * alpha and size.
 */
package g3.module.filtermodule.modle

class ItemOverlayModel(
    val uriImage: String,
    val mode: String,
    val nameFolder: String,
    val positionImage: Int,
    val startRadius: Boolean,
    val endRadius: Boolean,
    val color: Int,
    val default_alpha: Int,
    val sizeCate: Int
)
