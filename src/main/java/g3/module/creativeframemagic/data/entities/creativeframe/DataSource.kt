/*
 * Couples a TypeData tag with a link, a position and frame data.
 */
package g3.module.creativeframemagic.data.entities.creativeframe

data class DataSource(
    val typeData: TypeData,
    val linkString: String,
    val itemPosition: Int,
    val listPhotoFrameMagic: ListPhotoFrameMagic
)
