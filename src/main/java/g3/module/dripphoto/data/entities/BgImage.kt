/*
 * Pairs a uri string with a name; it has no serialization annotations.
 */
package g3.module.dripphoto.data.entities

data class BgImage(
    val uri: String,
    val name: String
)
