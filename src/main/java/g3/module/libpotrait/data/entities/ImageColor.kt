/*
 * Pairs a name string with an Int image value; both immutable.
 */
package g3.module.libpotrait.data.entities

data class ImageColor(
        val name : String,
        val image : Int
)
