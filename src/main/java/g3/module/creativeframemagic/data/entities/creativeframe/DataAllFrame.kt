/*
 * Holds one frame's thumbnail link, folder name, index, position and item data.
 */
package g3.module.creativeframemagic.data.entities.creativeframe

data class DataAllFrame(
    val linkThumb: String,
    val nameFolder:String,
    val index: Int,
    val position: Int,
    val itemFrame: ListPhotoFrameMagic
)
